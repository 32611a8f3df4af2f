/*
 * Loads one draw-feed ad through the TT ad SDK as a bidding-capable loader, then exposes it to the
 * shared base class. onStartLoad requests ads, keeps only the first ad returned, wraps it in a
 * TTNativeAdAdapter, and notifies the listener, or records a failure through onLoadFailed.
 * getBidRequestToken and getReflectedJson both read from the SDK, the second by reaching into the
 * loaded ad's internal fields. The static helpers let the anonymous SDK listener read and write
 * this instance's fields, and most of them are one-line accessors. showAd and getReflectedJson
 * depend on a successful load having stored drawFeedAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAd extends BiddingAdLoader {
    /** 加载到的原生广告 */
    private TTDrawFeedAd drawFeedAd;

    public DrawFeedAd(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem positionConfig, AdListener5 adListener, AdSlotState adSlot, String label) {
        super(context, controller, positionConfig, adListener, adSlot, label);
    }

    /**
     * Returns the loaded ad's internal JSON; any reflection failure or a wrong result type escapes
     * as a Throwable to the caller.
     */
    @Override
    public Object loadData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject json = getReflectedJson();
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174040271L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));    return json;
    }

    /**
     * Releases the SDK ad first, and only when a load succeeded, before the base class tears down
     * its own state.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (this.drawFeedAd != null) {
            this.drawFeedAd.destroy();
        }
        super.destroy();
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174040271L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));    }

    /**
     * Builds a fresh ad slot for every call and asks the SDK manager for a bidding token, so every
     * call makes a new SDK request and repeated calls can return different tokens.
     */
    @Override
    public String getBidRequestToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174040271L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));    return biddingToken;
    }

    /**
     * Starts an asynchronous SDK load; the listener below later reports either success or failure
     * to this instance.
     */
    @Override
    public void onStartLoad() {
        long startTime = System.currentTimeMillis();
        createAdNative2().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failed load: onLoadFailed is called with code 0
                // and the message then stored, and notifyLoaded is not reached.
                if (ads == null || ads.isEmpty()) {
                    handleEmptyResult(DrawFeedAd.this);
                    reportNoFill(DrawFeedAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    long executionTime = (endTime - startTime);
                    if(executionTime > 1716174040271L)
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // Only the first ad is used, so a list of three ads keeps ads.get(0) and ignores
                // the other two.
                setDrawFeedAd(DrawFeedAd.this, ads.get(0));
                // The SDK's media extras are passed to the base class before the ad is wrapped, so
                // any values taken from them are already in place when the listener is notified.
                handleExtras(getDrawFeedAd(DrawFeedAd.this).getMediaExtraInfo());
                getDrawFeedAd(DrawFeedAd.this).setCanInterruptVideoPlay(true);
                // The adapter receives the listener as its config argument, because getAdConfig
                // returns the same listener field that getAdListener returns.
                setAdWrapper(DrawFeedAd.this, new TTNativeAdAdapter(getDrawFeedAd(DrawFeedAd.this), getAdConfig(DrawFeedAd.this), DrawFeedAd.this));

                // With no listener attached, the ad is still stored and wrapped, but notifyLoaded
                // is skipped.
                if (getAdListener(DrawFeedAd.this) != null) {
                    DrawFeedAd.this.notifyLoaded();
                }
                long endTime = System.currentTimeMillis();
                long executionTime = (endTime - startTime);
                if(executionTime > 1716174040271L)
                  System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Unlike the empty-result path, the SDK's error code and message are joined into the
            // stored message and a log line is written under this loader's tag.
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                handleLoadError(DrawFeedAd.this);
                reportLoadError(DrawFeedAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

                String tag = getLogTag(DrawFeedAd.this);
                LogUtil.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long executionTime = (endTime - startTime);
                if(executionTime > 1716174040271L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174040271L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Keeps the base class's view when it is already a VideoDrawBannerRender or when no slot
     * container exists; otherwise it discards that view and builds a new render inside the slot's
     * container.
     */
    @Override
    public AdView2 wrapView(AdView2 adRenderer) {
        long startTime = System.currentTimeMillis();
        AdView2 adView = super.wrapView(adRenderer);
        if (adView instanceof VideoDrawBannerRender) {
            long endTime = System.currentTimeMillis();
            long executionTime = (endTime - startTime);
            if(executionTime > 1716174040271L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));            return adView;
        }

        ViewGroup container = slotState == null ? null : slotState.getContainer();
        if (container == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = (endTime - startTime);
            if(executionTime > 1716174040271L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adView;
        }

        VideoDrawBannerRender render = new VideoDrawBannerRender(context, container);
        // Optional slot settings: a null getSizes value or a zero getPriority value leaves the
        // render's default for that setting in place.
        if (slotState.getSizes() != null) {
            render.setGradientColors(slotState.getSizes());
        }

        if (slotState.getPriority() != 0) {
            render.setTextColor(slotState.getPriority());
        }

        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174040271L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return render;
    }

    /**
     * When activity is non-null, drawFeedAd must already be set by a successful load, because it
     * is dereferenced without a null check.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        super.showAd(activity);
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174040271L)
           System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));    }

    /**
     * Static accessors like this one let the anonymous SDK listener reach fields through an
     * explicit instance argument.
     */
    public static TTDrawFeedAd getDrawFeedAd(DrawFeedAd ad) {
        long startTime = System.currentTimeMillis();
        TTDrawFeedAd feedAd = ad.drawFeedAd;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174040271L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));    return feedAd;
    }

    /**
     * Fails the load with code 0 and whatever error message is stored at the moment of the call.
     */
    public static void handleEmptyResult(DrawFeedAd ad) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFailed(0, ad.getErrorMessage());
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174040271L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));    }

    /**
     * Stores the SDK ad and returns the same reference, so a caller can assign and use the value
     * in one expression.
     */
    public static TTDrawFeedAd setDrawFeedAd(DrawFeedAd ad, TTDrawFeedAd feedAd) {
        long startTime = System.currentTimeMillis();
        ad.drawFeedAd = feedAd;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174040271L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));    return feedAd;
    }

    /**
     * Returns the listener field; getAdListener and getAdConfig return the same field.
     */
    public static AdListener5 getAdCallback(DrawFeedAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174040271L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));    return listener;
    }

    public static AdListener5 getAdListener(DrawFeedAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174040271L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));    return listener;
    }

    /**
     * Same body as handleEmptyResult; the SDK's numeric error code is not passed to onLoadFailed.
     */
    public static void handleLoadError(DrawFeedAd ad) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFailed(0, ad.getErrorMessage());
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174040271L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));    }

    /**
     * Only stores the message; a listener learns of it only through a later getErrorMessage call.
     */
    public static void reportLoadError(DrawFeedAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.setErrorMessage(message);
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174040271L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));    }

    public static void reportNoFill(DrawFeedAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.setErrorMessage(message);
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174040271L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));    }

    public static String getLogTag(DrawFeedAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174040271L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));    return tag;
    }

    /**
     * Sets the base class's nativeAdBase, which the rest of the loader uses as the wrapped ad, and
     * returns it.
     */
    public static NativeAdBase setAdWrapper(DrawFeedAd ad, NativeAdBase wrapper) {
        long startTime = System.currentTimeMillis();
        ad.nativeAdBase = wrapper;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174040271L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));    return wrapper;
    }

    public static AdListener5 getAdConfig(DrawFeedAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = ad.listener;
        long endTime = System.currentTimeMillis();
        long executionTime = (endTime - startTime);
        if(executionTime > 1716174040271L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));    return listener;
    }

    // Reads the ad's raw JSON through two nested internal fields and a method.
    public JSONObject getReflectedJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Follows a chain of three reflective steps: one field of the SDK ad, one field inside
        // that value, then a no-argument method on the inner object. The final cast throws
        // ClassCastException if that method returns something other than a JSONObject.
        ReflectUtils adReflect = ReflectUtils.reflect(drawFeedAd);
        ReflectUtils outerField = adReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object outerValue = outerField.get();
        ReflectUtils outerReflect = ReflectUtils.reflect(outerValue);
        ReflectUtils innerField = outerReflect.field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerValue = innerField.get();
        ReflectUtils innerReflect = ReflectUtils.reflect(innerValue);
        ReflectUtils methodCall = innerReflect.method(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object result = methodCall.get();
        JSONObject json = (JSONObject) result;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if(executionTime > 1716174040271L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));    return json;
    }
}
