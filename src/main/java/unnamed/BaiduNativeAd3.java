/*
 * Adapts a Baidu NativeResponse, held by the base class as host, to the NativeAdBase accessors,
 * mapping each getter onto one response field or a fixed resource. getIconView lazily builds and
 * caches an XNativeView bound to the response, which needs the context stored at construction.
 * onRegisterViews hands the clickable views to the SDK and forwards its exposure and click
 * callbacks to the base's dispatchAdShown and dispatchClick. prepareViews calls onRegisterViews
 * only when a reflective lookup on NativeAdBase finds no matching method. getImageUrls caches its
 * list in impressionUrls after the first call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd3 extends NativeAdBase<NativeResponse> {

    /**
     * Created on the first getIconView call that has a context, then reused; stays null while
     * context is null.
     */
    private XNativeView nativeView;
    /**
     * Set once by the constructor through setContext; getIconView returns null whenever this is
     * null.
     */
    private Context context;

    public BaiduNativeAd3(Context context, NativeResponse nativeResponse, AdListener5 adListener) {
        super(nativeResponse, adListener);
        setContext(context);
    }

    /**
     * Static accessor for the inherited host field, used by the listener in onRegisterViews to
     * reach the response through the outer instance.
     */
    public static Object getHost(BaiduNativeAd3 ad) {
        long s_time = System.currentTimeMillis();
        Object temp = ad.host;
        long elapsed = System.currentTimeMillis() - s_time;
        // Every method wraps its body in this same timing check, which prints only when the
        // measured time exceeds the constant and never changes the returned value.
        if (elapsed > 1716174040167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public String getAdvertiser() {
        long s_time = System.currentTimeMillis();
        // The advertiser value is the response's description text.
        String temp = host.getDesc();
        long elapsed = System.currentTimeMillis() - s_time;
        if (elapsed > 1716174040167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public String getDescription() {
        long s_time = System.currentTimeMillis();
        // Does not read host; it returns whatever StringDecoder yields for the two empty arrays.
        String temp = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - s_time;
        if (elapsed > 1716174040167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public void refreshContent() {
        // No content is reloaded; the body is only the timing check.
        long s_time = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - s_time;
        if (elapsed > 1716174040167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setContext(Context context) {
        long s_time = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - s_time;
        if (elapsed > 1716174040167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long s_time = System.currentTimeMillis();
        int temp = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - s_time;
        if (elapsed > 1716174040167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup container, @NonNull final List<View> views) {
        // extButtons follows the container chosen below and becomes the view passed to
        // recordImpression on exposure.
        View extButtons = container;
        long s_time = System.currentTimeMillis();
        // With no host or an empty or null view list nothing is registered, so no shown or click
        // events are ever dispatched.
        if (null != host &&
                null != views && views.size() > 0) {
            // Fallback when container is null: a ViewGroup first view becomes the container;
            // otherwise its parent is used, e.g. views=[button] inside a LinearLayout gives that
            // LinearLayout; a detached non-group view leaves container and targetView null.
            if (null == container) {
                View firstView = views.get(0);
                if (firstView instanceof ViewGroup) {
                    container = (ViewGroup) firstView;
                    extButtons = container;
                } else if (firstView.getParent() != null) {
                    container = (ViewGroup) firstView.getParent();
                    extButtons = container;
                } else {
                    container = null;
                    extButtons = null;
                }
            }
            // A final copy is needed so the anonymous listener can capture the chosen view.
            final View targetView = extButtons;
            // The same list is passed for both list parameters of registerViewForInteraction.
            host.registerViewForInteraction(container, views, views, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long s_time = System.currentTimeMillis();
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) BaiduNativeAd3.getHost(BaiduNativeAd3.this)).recordImpression(targetView);
                    BaiduNativeAd3.this.dispatchAdShown();
                    long elapsed = System.currentTimeMillis() - s_time;
                    if (elapsed > 1716174040167L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    long s_time = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - s_time;
                    if (elapsed > 1716174040167L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long s_time = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - s_time;
                    if (elapsed > 1716174040167L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long s_time = System.currentTimeMillis();
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only this click callback reaches the base through dispatchClick.
                    BaiduNativeAd3.this.dispatchClick();
                    long elapsed = System.currentTimeMillis() - s_time;
                    if (elapsed > 1716174040167L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long s_time = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - s_time;
                    if (elapsed > 1716174040167L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - s_time;
        if (elapsed > 1716174040167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getActionText() {
        long s_time = System.currentTimeMillis();
        // The action text is the response's Baidu logo URL.
        String temp = host.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - s_time;
        if (elapsed > 1716174040167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public List<String> getImageUrls() {
        long s_time = System.currentTimeMillis();
        // Built once: a non-empty single image URL wins, otherwise the multi-picture list is
        // copied; e.g. empty image URL and multi-pics [a, b] give [a, b], and when both are
        // missing an empty list is cached and returned on later calls.
        if (null == impressionUrls) {
            impressionUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(host.getImageUrl())) {
                impressionUrls.add(host.getImageUrl());
            } else if (null != host.getMultiPicUrls() && host.getMultiPicUrls().size() > 0) {
                impressionUrls.addAll(host.getMultiPicUrls());
            }
        }
        List<String> temp = impressionUrls;
        long elapsed = System.currentTimeMillis() - s_time;
        if (elapsed > 1716174040167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public String getButtonText() {
        long s_time = System.currentTimeMillis();
        // The button text is the response's icon URL.
        String temp = host.getIconUrl();
        long elapsed = System.currentTimeMillis() - s_time;
        if (elapsed > 1716174040167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public String getPrice() {
        long s_time = System.currentTimeMillis();
        // Reads the string through the application context from AppBootstrap2, not the stored
        // context; the resource chosen depends on hasVideo.
        String temp = AppBootstrap2.getAppContext().getResources().getString(hasVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
        long elapsed = System.currentTimeMillis() - s_time;
        if (elapsed > 1716174040167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public String getStoreName() {
        long s_time = System.currentTimeMillis();
        // The store name is the response's brand name.
        String temp = host.getBrandName();
        long elapsed = System.currentTimeMillis() - s_time;
        if (elapsed > 1716174040167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public View getIconView() {
        long s_time = System.currentTimeMillis();
        // Without a context no view can be built, so a warning is logged and null returned.
        if (null == context) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - s_time;
            if (elapsed > 1716174040167L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The progress bar is configured as a 1 dp gray bar on black, and setNativeItem binds the
        // response before render draws it.
        if (null == nativeView) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);

            nativeView.setNativeItem(host);

            nativeView.render();
        }
        XNativeView temp = nativeView;
        long elapsed = System.currentTimeMillis() - s_time;
        if (elapsed > 1716174040167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long s_time = System.currentTimeMillis();
        // getDeclaredMethod searches only NativeAdBase's own declarations, not this subclass; when
        // the method is found, has becomes true and no views are registered here, and when it is
        // not, the exception's stack trace is printed.
        boolean has = false;
        //检查是否实现了父类方法：
        try {
            NativeAdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            has = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        //未实现父类方法：
        if (!has) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(view);
            // The single view is wrapped in a new list so it becomes the only registered view,
            // with viewGroup as the container.
            onRegisterViews(viewGroup, clickViews);// 注册原生互动区域
        }
        long elapsed = System.currentTimeMillis() - s_time;
        if (elapsed > 1716174040167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getCallToAction() {
        long s_time = System.currentTimeMillis();
        // The call-to-action value is the response's title.
        String temp = host.getTitle();
        long elapsed = System.currentTimeMillis() - s_time;
        if (elapsed > 1716174040167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public boolean hasVideo() {
        long s_time = System.currentTimeMillis();
        // True only when the action type equals 2; this also decides which button string getPrice
        // returns.
        boolean temp = host.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - s_time;
        if (elapsed > 1716174040167L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

}
