/*
 * Wraps a GDT UnifiedBannerView as a bidding ad. onStartLoad needs an Activity, builds the view
 * with an anonymous listener and starts loading. The SDK callbacks then set the price and extras,
 * notify listeners, or record a single failure. requestAd and sendBidRequest report the auction
 * result to the SDK. showAd attaches the view to the slot container, and destroy tears it down.
 * loadData reads the raw ad JSON out of the SDK's objects by reflection, so it needs a view that
 * onStartLoad has already created.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * GDT Banner Ad
 */
public class GdtBannerAd extends RewardVideoBidAd {
    /**
     * Null until onStartLoad creates it, so the notification, show and destroy paths check it
     * before use.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set by the first onNoAD that is handled, so a repeated no-ad callback does not track, finish
     * or report twice; this class never resets it.
     */
    private boolean loadFailed;

    public GdtBannerAd(Context context, BaseAdController controller,
                       PositionConfigBean.PositionConfigItem positionConfig,
                       AdListener5 adListener, AdSlotState adSlot, String posId) {
        super(context, controller, positionConfig, adListener, adSlot, posId);
    }

    @Override
    public Object loadData() throws Throwable {
        return extractBannerJson();
    }

    @Override
    public void sendBidRequest(String lossReason, int secondPrice) {
        if (bannerView != null) {
            // Logs the source, app id, loss reason and second price, chunked under codeId, before
            // forwarding lossReason and secondPrice to the SDK's loss notification.
            LogUtil.logDebugChunked(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossReason + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPrice);
            bannerView.sendLossNotification(secondPrice, 1, lossReason);
        }
    }

    @Override
    public void destroy() {
        super.destroy();

        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void requestAd() {
        if (bannerView != null) {
            // Here this only sends the SDK a win notification with the inherited winPrice; no ad
            // is loaded.
            bannerView.sendWinNotification(winPrice);
        }
    }

    @Override
    public boolean isAvailable() {
        // Always reports ready; the result does not depend on whether the load succeeded.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // The getParent() == null check keeps the view from being added twice; Android's addView
        // throws IllegalStateException for a child that already has a parent.
        if (bannerView != null && slotState != null && slotState.getContainer() != null && bannerView.getParent() == null) {
            slotState.getContainer().addView(bannerView);
            // Passes this::destroy to RemoveListenerHelper together with the container and the
            // banner.
            RemoveListenerHelper.bindRemoveListener(slotState.getContainer(), bannerView, this::destroy);
        }
    }

    @Override
    public void onStartLoad() {
        // Without an Activity the view cannot be built, so the load finishes at once with an error
        // message; a Toast appears only when the app config enables debug.
        if (getActivity() == null) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logInfo(codeId, errorMsg);
            finishLoad();
            setErrorMessage(errorMsg);
            if (AppBootstrap2.getAppConfig().isDebugEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // The callbacks reach this ad's private state through the static accessors below, passing
        // GdtBannerAd.this.
        UnifiedBannerADListener listener = new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogUtil.logInfo(getPlacementId(GdtBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                // Only the first failure sends the tracking request ("", 0, 3), finishes the load
                // and stores the error as the code, a separator and the SDK message.
                if (!isLoadFailed(GdtBannerAd.this)) {
                    sendTrackingRequest("", 0, 3);
                    releaseAd(GdtBannerAd.this);
                    reportError(GdtBannerAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    setLoadFailed(GdtBannerAd.this, true);
                }
            }

            @Override
            public void onADReceive() {
                // Price (eCPM and its level) and extras are applied before notifyLoaded, so they
                // are already set when success is announced.
                applyPrice(getBannerView(GdtBannerAd.this).getECPM(), getBannerView(GdtBannerAd.this).getECPMLevel());
                applyExtras(getBannerView(GdtBannerAd.this).getExtraInfo());

                if (getLoadedListenerOrNull(GdtBannerAd.this) != null) {
                    GdtBannerAd.this.notifyLoaded();
                }
            }

            @Override
            public void onADExposure() {
                // Exposure, close and click each forward to the single listener field, and only
                // when it is non-null.
                if (getExposureListenerOrNull(GdtBannerAd.this) != null) getExposureListener(GdtBannerAd.this).onAdExposure();
            }

            @Override
            public void onADClosed() {
                if (getCloseListenerOrNull(GdtBannerAd.this) != null) getCloseListener(GdtBannerAd.this).onAdClosed();
            }

            @Override
            public void onADClicked() {
                if (getClickListenerOrNull(GdtBannerAd.this) != null) getClickListener(GdtBannerAd.this).onAdClicked();
            }

            @Override
            public void onADLeftApplication() {
                // Empty implementation
            }
        };

        Activity currentActivity = getActivity();
        // An empty codeId uses the constructor without a position id; otherwise null and codeId
        // are passed as the extra arguments.
        if (TextUtils.isEmpty(codeId)) {
            bannerView = new UnifiedBannerView(currentActivity, getAppId(), listener);
        } else {
            bannerView = new UnifiedBannerView(currentActivity, getAppId(), listener, null, codeId);
        }

        // The refresh interval is set to 0 before loadAD, so the banner does not rotate to new ads
        // on its own.
        bannerView.setRefresh(0);
        bannerView.loadAD();
    }

    /**
     * Every listener getter, including the OrNull variants, returns the same listener field; the
     * OrNull ones serve only as the callbacks' null checks.
     */
    public static AdListener5 getLoadedListener(GdtBannerAd ad) {
        return ad.listener;
    }

    public static boolean isLoadFailed(GdtBannerAd ad) {
        return ad.loadFailed;
    }

    public static AdListener5 getExposureListener(GdtBannerAd ad) {
        return ad.listener;
    }

    /**
     * Returns the value it stored, so the call can be used as an expression.
     */
    public static boolean setLoadFailed(GdtBannerAd ad, boolean value) {
        ad.loadFailed = value;
        return value;
    }

    public static AdListener5 getClickListener(GdtBannerAd ad) {
        return ad.listener;
    }

    public static String getPlacementId(GdtBannerAd ad) {
        return ad.codeId;
    }

    public static void reportError(GdtBannerAd ad, String error) {
        ad.setErrorMessage(error);
    }

    public static UnifiedBannerView getBannerView(GdtBannerAd ad) {
        return ad.bannerView;
    }

    public static AdListener5 getCloseListener(GdtBannerAd ad) {
        return ad.listener;
    }

    public static AdListener5 getLoadedListenerOrNull(GdtBannerAd ad) {
        return ad.listener;
    }

    public static AdListener5 getExposureListenerOrNull(GdtBannerAd ad) {
        return ad.listener;
    }

    public static AdListener5 getCloseListenerOrNull(GdtBannerAd ad) {
        return ad.listener;
    }

    public static AdListener5 getClickListenerOrNull(GdtBannerAd ad) {
        return ad.listener;
    }

    /**
     * Ends the load through finishLoad only; the view is not destroyed here.
     */
    public static void releaseAd(GdtBannerAd ad) {
        ad.finishLoad();
    }

    // Walks the SDK's internal object chain by reflection down to the raw ad JSON.
    public JSONObject extractBannerJson() throws Throwable {
        // Each step reads one named field, looked up on the class passed in: the object's own
        // class, its superclass or its grandparent. A null object at any step throws
        // NullPointerException from getClass(), and loadData propagates it.
        Object delegate = ReflectionUtils.getFieldValue(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object bannerImpl = ReflectionUtils.getFieldValue(delegate, delegate.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object bannerCore = ReflectionUtils.getFieldValue(bannerImpl, bannerImpl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adapterObj = ReflectionUtils.getFieldValue(bannerCore, bannerCore.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adapterField = ReflectionUtils.getFieldValue(adapterObj, adapterObj.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adData = ReflectionUtils.getFieldValue(adapterField, adapterField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adInfo = ReflectionUtils.getFieldValue(adData, adData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adModel = ReflectionUtils.getFieldValue(adInfo, adInfo.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object modelBase = ReflectionUtils.getFieldValue(adModel, adModel.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is cast to JSONObject; a value of any other type throws
        // ClassCastException.
        return (JSONObject) ReflectionUtils.getFieldValue(modelBase, modelBase.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
