/*
 * Wraps one native express ad from the ad SDK in the app's bidding ad base class. onStartLoad
 * builds an SDK listener, sizes the ad to the slot container's width and requests a single ad.
 * When the SDK calls onADLoaded, the first returned view is stored in adView, its price and extras
 * are recorded, the wrapper is marked loaded and the listener is told. Exposure, click and close
 * callbacks go to that same listener. showAd needs a loaded adView: it renders the view and places
 * it, centered, inside a new frame in the container, while requestAd and sendBidRequest report win
 * and loss for that view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAdWrapper extends RewardVideoBidAd {

    /**
     * Null until onADLoaded (or setAdView) stores a view. showAd, requestAd, sendBidRequest,
     * destroyAdView and the reflection walk all read it.
     */
    private NativeExpressADView adView;

    public NativeExpressAdWrapper(Context rawContext, BaseAdController controller, PositionConfigBean.PositionConfigItem configItem, AdListener5 listener, AdSlotState params, String sdkAdId) {
        super(rawContext, controller, configItem, listener, params, sdkAdId);
    }

    @Override
    public void onStartLoad() {
        NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty or null list releases the wrapper and returns without setting loaded or
                // notifying the listener.
                if (adList == null || adList.isEmpty()) {
                    callRelease2(NativeExpressAdWrapper.this);
                    return;
                }
                // Only index 0 is used, which matches the single ad requested by loadAD(1).
                adView = adList.get(0);
                AdData adData = adView.getBoundData();
                // Price is applied only when the view carries bound data; otherwise the earlier
                // price stays as it was.
                if (adData != null) {
                    applyPrice(adData.getECPM(), adData.getECPMLevel());
                }
                applyExtras(adView.getExtraInfo());
                // The wrapper is marked loaded before the listener is notified, so a listener that
                // checks the loaded state sees true.
                setAdLoaded(NativeExpressAdWrapper.this, true);
                if (getLoadListener(NativeExpressAdWrapper.this) != null) {
                    NativeExpressAdWrapper.this.notifyLoaded();
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderFail(NativeExpressADView view) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getExposureListener and getExposureListenerRef both return the same listener
                // field, so this is a plain null check before the call.
                if (getExposureListener(NativeExpressAdWrapper.this) != null) {
                    getExposureListenerRef(NativeExpressAdWrapper.this).onAdExposure();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListener(NativeExpressAdWrapper.this) != null) {
                    getClickListenerRef(NativeExpressAdWrapper.this).onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListener(NativeExpressAdWrapper.this) != null) {
                    getCloseListenerRef(NativeExpressAdWrapper.this).onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView view) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                sendTrackingRequest("", 0, 3);
                // The wrapper is released before onLoadFailed reports the SDK error code joined
                // with its message.
                callRelease(NativeExpressAdWrapper.this);
                onLoadFailed(0, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };
        // An activity context is preferred, and the stored context is the fallback when there is
        // none.
        Context context = getActivity();
        if (context == null) {
            context = this.context;
        }

        // The ad width is in dp. When the container has been laid out, its inner width replaces
        // the default of 320. For example, 1080 px minus 24 px of padding on each side gives 1032
        // px, which is 344 dp at a density of 3.
        int expectWidth = 320;
        if (slotState != null && slotState.getContainer() != null) {
            ViewGroup container = slotState.getContainer();
            int allWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            // A container that is not yet laid out reports width 0, so the default width is kept.
            if (allWidth > 0) {
                expectWidth = SizeUtils.px2dp(allWidth);
            }
        }

        NativeExpressAD nativeExpressAD;
        // The position id is passed to the SDK constructor only when it is non-empty.
        if (TextUtils.isEmpty(adPositionId)) {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(expectWidth, -2), codeId, adListener);
        } else {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(expectWidth, -2), codeId, adListener, adPositionId);
        }
        // Video ads autoplay muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build());
        nativeExpressAD.loadAD(1);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // The method returns early if nothing is loaded, or if the view already has a parent,
        // because Android will not add a view that already has a parent.
        if (adView == null || adView.getParent() != null) {
            return;
        }
        if (slotState == null) {
            return;
        }
        ViewGroup container = slotState.getContainer();
        if (container != null) {
            // render is called before the view is attached. onRenderSuccess and onRenderFail only
            // log.
            adView.render();
            // The outer frame fills the container's width and wraps its height, and the ad view is
            // centered inside it.
            FrameLayout.LayoutParams outerParam = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            FrameLayout outerViewGroup = new FrameLayout(activity);

            outerParam.gravity = Gravity.CENTER;
            container.addView(outerViewGroup, outerParam);

            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); //真正的原生广告viewgroup
            param.gravity = Gravity.CENTER;
            outerViewGroup.addView(adView, param);

            // destroyAdView is handed to RemoveListenerHelper along with the outer frame and the
            // ad view, so the ad is released through that callback rather than when showAd
            // returns.
            RemoveListenerHelper.bindRemoveListener(outerViewGroup, adView, this::destroyAdView);
        }
    }

    private void destroyAdView() {
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void requestAd() {
        // Nothing is sent if no ad was loaded. winPrice comes from the base class.
        if (adView != null) {
            adView.sendWinNotification(winPrice);
        }
    }

    @Override
    public Object loadData() throws Throwable {
        // This needs a loaded adView, because getNativeAdInfo dereferences it directly.
        return getNativeAdInfo();
    }

    // Walks the SDK's internal objects by reflection to reach the ad's JSON data.
    public JSONObject getNativeAdInfo() throws Throwable {
        // Each step reads a named field from the previous result: first on the runtime class, then
        // twice on the superclass. A null at any step throws.
        Object adObj = ReflectionUtils.getFieldValue(adView, adView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adObject = ReflectionUtils.getFieldValue(adObj, adObj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adObject2 = ReflectionUtils.getFieldValue(adObject, adObject.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adObject3 = ReflectionUtils.getFieldValue(adObject2, adObject2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final field must hold a JSONObject, otherwise the cast throws ClassCastException.
        return (JSONObject) adObject3;
    }

    @Override
    public void sendBidRequest(String topId, int price) {
        // The loss is reported only for a loaded view. It logs the ad source, code id, top id and
        // price, then passes the price, the constant 1 and topId to the SDK.
        if (adView != null) {
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + topId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            adView.sendLossNotification(price, 1, topId);
        }
    }

    /**
     * These static helpers read or write the wrapper's fields for outside callers. The listener
     * getters all return the same listener field, and the tag getters all return logTag.
     */
    public static String getClickTag(NativeExpressAdWrapper ad) {
        return ad.logTag;
    }

    public static AdListener5 getClickListenerRef(NativeExpressAdWrapper ad) {
        return ad.listener;
    }

    public static NativeExpressADView getAdView(NativeExpressAdWrapper ad) {
        return ad.adView;
    }

    public static AdListener5 getExposureListenerRef(NativeExpressAdWrapper ad) {
        return ad.listener;
    }

    public static String getRenderSuccessTag(NativeExpressAdWrapper ad) {
        return ad.logTag;
    }

    public static AdListener5 getLoadListenerRef(NativeExpressAdWrapper ad) {
        return ad.listener;
    }

    public static String getLoadedTag(NativeExpressAdWrapper ad) {
        return ad.logTag;
    }

    /**
     * The argument is returned unchanged, so the call can be used as an expression.
     */
    public static boolean setAdLoaded(NativeExpressAdWrapper ad, boolean loaded) {
        ad.loaded = loaded;
        return loaded;
    }

    public static AdListener5 getLoadListener(NativeExpressAdWrapper ad) {
        return ad.listener;
    }

    public static NativeExpressADView setAdView(NativeExpressAdWrapper ad, NativeExpressADView adView) {
        ad.adView = adView;
        return adView;
    }

    /**
     * callRelease2 and callRelease both just call release(). onADLoaded uses the first on an empty
     * list, and onNoAD uses the second.
     */
    public static void callRelease2(NativeExpressAdWrapper ad) {
        ad.release();
    }

    public static String getLeaveTag(NativeExpressAdWrapper ad) {
        return ad.logTag;
    }

    public static AdListener5 getCloseListenerRef(NativeExpressAdWrapper ad) {
        return ad.listener;
    }

    public static void callRelease(NativeExpressAdWrapper ad) {
        ad.release();
    }

    public static String getNoAdTag(NativeExpressAdWrapper ad) {
        return ad.logTag;
    }

    public static AdListener5 getCloseListener(NativeExpressAdWrapper ad) {
        return ad.listener;
    }

    public static String getCloseTag(NativeExpressAdWrapper ad) {
        return ad.logTag;
    }

    public static String getRenderFailTag(NativeExpressAdWrapper ad) {
        return ad.logTag;
    }

    public static AdListener5 getClickListener(NativeExpressAdWrapper ad) {
        return ad.listener;
    }

    public static AdListener5 getExposureListener(NativeExpressAdWrapper ad) {
        return ad.listener;
    }

    public static String getExposureTag(NativeExpressAdWrapper ad) {
        return ad.logTag;
    }

    /**
     * Only the message is stored. No listener is notified here.
     */
    public static void callNotifyError(NativeExpressAdWrapper ad, String message) {
        ad.setErrorMessage(message);
    }
}
