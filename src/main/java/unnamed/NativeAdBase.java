/*
 * Base for a native ad wrapping a host object of type T: subclasses supply the ad's content
 * through the abstract getters, and this class handles view binding and listener callbacks.
 * Binding goes bindView, then prepareViews, then a delayed renderOnMain, then registerViews, then
 * onRegisterViews, and the rendered flag lets that last step run once per instance. The dispatch
 * methods pass each listener notification to ThreadUtils2.postToMain, and toJson copies five
 * getter values into a JSONObject.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NativeAdBase<T> {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set on the first registerViews call and never cleared, so onRegisterViews runs at most once
     * for this instance.
     */
    private boolean rendered;
    public AdListener5 adListener;
    public AdView2 adBinder;
    public List<String> impressionUrls;
    public T host;
    public Handler mainHandler;

    public NativeAdBase(T host, @Nullable AdListener5 adListener) {
        this.host = host;
        setAdListener(adListener);
        // Bound to the main looper, so the delayed registration from bindView runs on the UI
        // thread.
        mainHandler = new Handler(Looper.getMainLooper());
        rendered = false;
    }

    public abstract void refreshContent();

    public abstract boolean hasVideo();

    @DrawableRes
    public abstract int getIconRes();

    public abstract String getStoreName();

    public abstract String getDescription();

    public abstract String getPrice();

    public abstract String getCallToAction();

    public abstract String getButtonText();

    public abstract List<String> getImageUrls();

    public abstract View getIconView();

    public String getBody() {
        return null;
    }

    public String getSource() {
        return null;
    }

    public abstract String getAdvertiser();

    /**
     * Registers the click view after a short delay unless {@link #registerViews} was called first.
     */
    public void bindView(@NonNull ViewGroup adContainer, @NonNull View clickView) {
        prepareViews(adContainer, clickView);
        // Registration waits 200 ms; calling registerViews directly within that window cancels
        // this posted task through removeCallbacksAndMessages.
        mainHandler.postDelayed(() -> renderOnMain(clickView, adContainer), 200);
    }

    private void renderOnMain(View clickView, ViewGroup adContainer) {
        List<View> clickViews = new ArrayList<>();
        clickViews.add(clickView);
        registerViews(adContainer, clickViews);
        LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void prepareViews(@NonNull ViewGroup adContainer, @NonNull View clickView) {

    }

    public void registerViews(@NonNull ViewGroup adContainer, @NonNull List<View> clickViews) {
        // Passing null clears every pending callback and message on mainHandler, which here drops
        // any delayed renderOnMain queued by bindView.
        mainHandler.removeCallbacksAndMessages(null);
        // A second call, whether direct or from the delayed task, only logs a warning and skips
        // onRegisterViews.
        if (!rendered) {
            rendered = true;
            onRegisterViews(adContainer, clickViews);
        } else {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ViewGroup findAdContainer(ViewGroup parent) {
        return null;
    }

    /**
     * Empty hook for subclasses, reached only through the first registerViews call.
     */
    public void onRegisterViews(@NonNull ViewGroup adContainer, @NonNull List<View> clickViews) {
    }

    public void setAdBinder(AdView2 adBinder) {
        this.adBinder = adBinder;
    }

    private void notifyDataLoaded(AdPlatformInfo platformInfo) {
        if (adListener != null) {
            // Listeners that are also AdListener4 receive the platform info; plain listeners get
            // the argument-free onAdLoaded.
            if (adListener instanceof AdListener4) {
                ((AdListener4) adListener).onAdLoadedAt(platformInfo);
            } else {
                adListener.onAdLoaded();
            }
        }
    }

    private void notifyAdShown() {
        if (adListener != null) {
            adListener.onAdShown();
        }
    }

    private void notifyAdClicked() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    private void notifyAdClosed() {
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }

    public void setAdListener(AdListener5 adListener) {
        this.adListener = adListener;
    }

    public void dispatchClick() {
        // Every notification goes through ThreadUtils2.postToMain, and each notify method skips a
        // null listener.
        ThreadUtils2.postToMain(() -> {
            notifyAdClicked();
        }, false);
    }

    public void dispatchDataLoaded(AdPlatformInfo platformInfo) {
        ThreadUtils2.postToMain(() -> notifyDataLoaded(platformInfo), false);
    }

    public int getRenderTagId() {
        return R.id.tag_native_render;
    }

    @Nullable
    public AdListener5 getAdListener() {
        return adListener;
    }

    public void dispatchAdClosed() {
        ThreadUtils2.postToMain(() -> notifyAdClosed(), false);
    }

    public void dispatchAdShown() {
        ThreadUtils2.postToMain(() -> notifyAdShown(), false);
    }

    public String getActionText() {
        return null;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // A JSONException is ignored, so the object keeps whichever keys were put before the
        // failing call.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCallToAction());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdvertiser());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getButtonText());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrls());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getPrice());
        } catch (JSONException ignore) {
        }
        return jsonObject;
    }
}
