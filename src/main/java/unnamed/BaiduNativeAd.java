/*
 * Adapts a Baidu NativeResponse, which the base class holds as host, to the accessor methods of
 * NativeAdBase, answering each one from a response field or a bundled resource. onRegisterViews
 * hands the ad's views to the response's registerViewForInteraction. Its exposure callback records
 * an impression and dispatches the shown event, and its click callback dispatches a click.
 * getIconView builds and caches a video view, which needs the context that the constructor stores
 * first. prepareViews routes a single click view through onRegisterViews when a reflective lookup
 * on the base class fails.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends NativeAdBase<NativeResponse> {
    /**
     * Read only by getIconView; while it is null, getIconView returns null and builds no video
     * view.
     */
    private Context context;
    /**
     * Cached by getIconView and built at most once per instance, so later calls return the same
     * view even if the context changes.
     */
    public XNativeView videoView;

    /**
     * The base constructor receives the response and listener, and host then refers to that
     * response; the context is stored only through setContext.
     */
    public BaiduNativeAd(Context context, NativeResponse response, AdListener5 listener) {
        super(response, listener);
        setContext(context);
    }

    /**
     * Returns the wrapped response typed as Object; the exposure callback casts it back to
     * NativeResponse to record the impression.
     */
    public static Object getAd(BaiduNativeAd nativeAd) {
        long start = System.currentTimeMillis();
        NativeResponse ad = nativeAd.host;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040166L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ad;
    }

    @Override
    public String getAdvertiser() {
        long start = System.currentTimeMillis();
        String desc = this.host.getDesc();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040166L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return desc;
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        String description = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040166L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return description;
    }

    @Override
    public void refreshContent() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040165L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Replacing the context affects only a video view not yet built, because getIconView reuses an
     * existing videoView.
     */
    public void setContext(Context context) {
        long start = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040165L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public int getIconRes() {
        long start = System.currentTimeMillis();
        int logoRes = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040166L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return logoRes;
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> views) {
        long start = System.currentTimeMillis();
        ViewGroup target = container;
        if (this.host != null && views != null && views.size() > 0) {
            // When no container is given, the target falls back to the first view if it is a
            // ViewGroup, else that view's parent, else null. For example, a lone TextView inside a
            // LinearLayout makes the LinearLayout the target.
            if (container == null) {
                View firstView = views.get(0);
                if (firstView instanceof ViewGroup) {
                    target = (ViewGroup) firstView;
                } else if (firstView.getParent() != null) {
                    target = (ViewGroup) firstView.getParent();
                } else {
                    target = null;
                }
            }

            // Copied into a variable that is never reassigned, because target is reassigned above
            // and so cannot be captured by the anonymous listener.
            View impressionView = target;
            // The same list is passed for both view-list parameters, so every given view is handed
            // to the SDK in both roles.
            this.host.registerViewForInteraction(target, views, views, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long callbackStart = System.currentTimeMillis();
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) BaiduNativeAd.getAd(BaiduNativeAd.this)).recordImpression(impressionView);
                    BaiduNativeAd.this.dispatchAdShown();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716174040165L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onADExposureFailed(int errorCode) {
                    long callbackStart = System.currentTimeMillis();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716174040165L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onADStatusChanged() {
                    long callbackStart = System.currentTimeMillis();
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716174040165L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onAdClick() {
                    long callbackStart = System.currentTimeMillis();
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduNativeAd.this.dispatchClick();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716174040165L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onAdUnionClick() {
                    long callbackStart = System.currentTimeMillis();
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716174040165L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040165L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public String getActionText() {
        long start = System.currentTimeMillis();
        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.host.getBaiduLogoUrl());
        String logoUrl = this.host.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040166L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return logoUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        if (this.impressionUrls == null) {
            this.impressionUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(this.host.getImageUrl())) {
                this.impressionUrls.add(this.host.getImageUrl());
            } else if (this.host.getMultiPicUrls() != null && this.host.getMultiPicUrls().size() > 0) {
                this.impressionUrls.addAll(this.host.getMultiPicUrls());
            }
        }

        List<String> urls = this.impressionUrls;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040166L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return urls;
    }

    @Override
    public String getButtonText() {
        long start = System.currentTimeMillis();
        String iconUrl = this.host.getIconUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040166L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return iconUrl;
    }

    @Override
    public String getPrice() {
        long start = System.currentTimeMillis();
        int textRes;
        if (this.hasVideo()) {
            textRes = R.string.baidu_ad_btn_ad_download;
        } else {
            textRes = R.string.baidu_ad_btn_ad_detail;
        }

        String text = AppBootstrap2.getAppContext().getResources().getString(textRes);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040166L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return text;
    }

    @Override
    public String getStoreName() {
        long start = System.currentTimeMillis();
        String brandName = this.host.getBrandName();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040166L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return brandName;
    }

    @Override
    public View getIconView() {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(this.host.getVideoUrl()) && this.host.getDuration() > 0) {
            // Returns null without building anything, so a call made after setContext can still
            // create the view.
            if (this.context == null) {
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174040166L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return null;
            } else {
                // Created once; the progress bar is shown one dp high, with the colour ints
                // -7829368 and -16777216 as bar and background.
                if (this.videoView == null) {
                    this.videoView = new XNativeView(this.context);
                    this.videoView.setShowProgress(true);
                    this.videoView.setProgressBarColor(-7829368);
                    this.videoView.setProgressBackgroundColor(-16777216);
                    this.videoView.setProgressHeightInDp(1);
                    this.videoView.setNativeItem(this.host);
                    // Rendering happens after the response is attached with setNativeItem, so the
                    // view draws this ad.
                    this.videoView.render();
                }

                XNativeView view = this.videoView;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174040166L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return view;
            }
        } else {
            LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174040166L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    @Override
    public void prepareViews(@NonNull ViewGroup container, @NonNull View clickActionView) {
        long start = System.currentTimeMillis();
        boolean hasFind = false;
        // Registers the single view only when the base class does not declare the looked-up (ViewGroup, List) method.
        try {
            // getDeclaredMethod checks only methods declared on NativeAdBase itself, not inherited
            // ones, and needs exact parameter types. A miss throws NoSuchMethodException, whose
            // stack trace is printed before the fallback.
            NativeAdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasFind = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!hasFind) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(clickActionView);
            // The click view is wrapped in a one-element list, so only that view is registered
            // inside the given container.
            onRegisterViews(container, views);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174040165L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public String getCallToAction() {
        long start = System.currentTimeMillis();
        String title = this.host.getTitle();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040166L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return title;
    }

    @Override
    public boolean hasVideo() {
        long start = System.currentTimeMillis();
        boolean isDownload;
        if (this.host.getAdActionType() == 2) {
            isDownload = true;
        } else {
            isDownload = false;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040166L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isDownload;
    }
}
