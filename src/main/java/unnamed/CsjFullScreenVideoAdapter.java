/*
 * Loads and shows a full-screen video ad through the open ad SDK (TTAdSdk) as a bidding ad loader.
 * onStartLoad builds an AdSlot and starts an asynchronous load. On success the SDK callback stores
 * the ad and hands its media extras to the superclass. It then builds an interaction listener that
 * forwards show, click, close, completion and skip events to the shared AdListener5, and reports
 * the load. showAd reuses the stored ad and listener later, so it shows nothing until a load has
 * succeeded. The many static getters and setters let the anonymous callback classes reach the
 * adapter's fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * The fields read here (codeId, adMarkup, listener, logTag, slotState) and the helpers
 * createAdNative2, configureBuilder, handleExtras, onLoadFailed and notifyLoaded come from
 * BiddingAdLoader.
 */
public class CsjFullScreenVideoAdapter extends BiddingAdLoader {

    /**
     * Null until onFullScreenVideoAdLoad stores it. showAd checks for null, and readExtraInfo
     * reflects on whatever is stored here.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load and attached to the ad straight away. showAd attaches it
     * again before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument to the superclass unchanged; this class adds no setup of its own.
     */
    public CsjFullScreenVideoAdapter(Context context, BaseAdController baseController, PositionConfigBean.PositionConfigItem positionConfig, AdListener5 adListener, AdSlotState adSlotConfig, String unitId) {
        super(context, baseController, positionConfig, adListener, adSlotConfig, unitId);
    }

    /**
     * Builds the slot used for both the bid token and the real load. It sets the code id, a 500 by
     * 500 express size, deep link support and orientation 1. The bid markup is added only when
     * adMarkup is neither null nor empty, so with no markup the slot loads without a bid.
     */
    private AdSlot buildAdSlot9() {
        // Every method here times its body in this way. The elapsed time is printed only past the
        // fixed threshold, and the value returned does not depend on it.
        long __start = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setExpressViewAcceptedSize(500.0f, 500.0f).setSupportDeepLink(true).setOrientation(1);
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }
        // Called before build() so the superclass can still change the builder.
        configureBuilder(builder);
        AdSlot adSlot = builder.build();
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));; return adSlot;
    }

    /**
     * Reports a load failure with code 0 and the loader's current error message from
     * getErrorMessage(). It does not close anything.
     */
    public static void notifyAdClosed(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        rewardVideoAdapter.onLoadFailed(0, rewardVideoAdapter.getErrorMessage());
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This and every other AdListener5 getter below return the same listener field. So a null
     * check through one getter guards the call made through another.
     */
    public static AdListener5 getShowListener(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    /**
     * getAdUnitId, getUnitId, getCodeId, getUnitIdLog, getCodeIdLog and getCodeIdTag all return
     * codeId. Log lines that use two of them print the same id twice.
     */
    public static String getAdUnitId(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.codeId;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static AdListener5 getCloseListener(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    /**
     * Returns null until setInteractionListener has run during a successful load.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener = rewardVideoAdapter.interactionListener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return fullScreenVideoAdInteractionListener;
    }

    /**
     * getApplication and getAppContext both ignore the adapter and return
     * AppBootstrap2.getAppContext().
     */
    public static Application getApplication(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        Application application = AppBootstrap2.getAppContext();
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return application;
    }

    public static Application getAppContext(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        Application application = AppBootstrap2.getAppContext();
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return application;
    }

    /**
     * getTag and the other String getters named with Tag all return logTag.
     */
    public static String getTag(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.logTag;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static AdListener5 getLoadListener(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    public static String getUnitId(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.codeId;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static String getCodeId(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.codeId;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static AdListener5 getCloseCallback(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    public static String getTagAlt(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.logTag;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    /**
     * Stores the listener and returns the same object, so the call can be used as an expression.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(CsjFullScreenVideoAdapter rewardVideoAdapter, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        long __start = System.currentTimeMillis();
        rewardVideoAdapter.interactionListener = fullScreenVideoAdInteractionListener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return fullScreenVideoAdInteractionListener;
    }

    /**
     * Reports a load failure with code 0 and the given text as its message.
     */
    public static void notifyError(CsjFullScreenVideoAdapter rewardVideoAdapter, String str) {
        long __start = System.currentTimeMillis();
        rewardVideoAdapter.onLoadFailed(0, str);
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getSkipTag(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.logTag;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static String getUnitIdLog(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.codeId;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static AdListener5 getSkipCallback(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    /**
     * Stores the loaded ad and returns it. Later getFullScreenVideoAd calls in the load callback
     * depend on this having run first.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(CsjFullScreenVideoAdapter rewardVideoAdapter, TTFullScreenVideoAd ad) {
        long __start = System.currentTimeMillis();
        rewardVideoAdapter.fullScreenVideoAd = ad;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));; return ad;
    }

    public static AdListener5 getRewardCallback(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    public static String getCachedTag(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.logTag;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static String getCodeIdLog(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.codeId;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static String getClickTag(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.logTag;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static AdListener5 getClickListener(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    public static String getLoadTag(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.logTag;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static String getBarClickTag(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.logTag;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static AdListener5 getSkipListener(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    /**
     * getSlotConfig and getAdData both return slotState.
     */
    public static AdSlotState getSlotConfig(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdSlotState slotState = rewardVideoAdapter.slotState;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return slotState;
    }

    public static String getCodeIdTag(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.codeId;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static TTFullScreenVideoAd getFullScreenVideoAd(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        TTFullScreenVideoAd ad = rewardVideoAdapter.fullScreenVideoAd;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return ad;
    }

    public static AdListener5 getRewardListener(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    public static AdListener5 getSkipVideoListener(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    public static AdListener5 getCompleteListener(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    public static AdSlotState getAdData(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdSlotState slotState = rewardVideoAdapter.slotState;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return slotState;
    }

    public static String getCloseTag(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.logTag;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static AdListener5 getLoadedListener(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    public static AdListener5 getCompleteCallback(CsjFullScreenVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    /**
     * Returns true without looking at fullScreenVideoAd, so the answer is the same before and
     * after a load.
     */
    @Override
    public boolean isReady() {
        long __start = System.currentTimeMillis();
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return true;
    }

    /**
     * The result is the reflected extra-info object. Any Throwable thrown by readExtraInfo passes
     * straight out to the caller.
     */
    @Override
    public Object loadData() throws Throwable {
        long __start = System.currentTimeMillis();
        JSONObject jsonObject = readExtraInfo();long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return jsonObject;
    }

    @Override
    public String getBidRequestToken() {
        long __start = System.currentTimeMillis();
        // Asks the SDK ad manager for a bidding token for the same slot a load would use, passing
        // true and 8 as the other two arguments. If adMarkup is already set, that slot carries it.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), true, 8);long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return biddingToken;
    }

    /**
     * Starts an asynchronous load. Success, failure and caching arrive later on the listener
     * below, not in the return of this method.
     */
    @Override
    public void onStartLoad() {
        long __start = System.currentTimeMillis();
        final AdSlot adSlot = buildAdSlot9();
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
            public void onError(int i, String str) {
                long __start = System.currentTimeMillis();
                LogUtil.logError(CsjFullScreenVideoAdapter.getTag(CsjFullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + CsjFullScreenVideoAdapter.getUnitId(CsjFullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + CsjFullScreenVideoAdapter.getCodeIdTag(CsjFullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                CsjFullScreenVideoAdapter.notifyAdClosed(CsjFullScreenVideoAdapter.this);
                CsjFullScreenVideoAdapter.notifyError(CsjFullScreenVideoAdapter.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long __start = System.currentTimeMillis();
                LogUtil.logInfo(CsjFullScreenVideoAdapter.getLoadTag(CsjFullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + CsjFullScreenVideoAdapter.getUnitIdLog(CsjFullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + CsjFullScreenVideoAdapter.getCodeIdLog(CsjFullScreenVideoAdapter.this));
                CsjFullScreenVideoAdapter.setFullScreenVideoAd(CsjFullScreenVideoAdapter.this, ad);
                CsjFullScreenVideoAdapter rewardVideoAdapter = CsjFullScreenVideoAdapter.this;
                // Hands the SDK's media extra info for this ad to the superclass's handleExtras.
                rewardVideoAdapter.handleExtras(CsjFullScreenVideoAdapter.getFullScreenVideoAd(rewardVideoAdapter).getMediaExtraInfo());
                // A fresh AdDownloadListener wraps this adapter. showAd attaches another one
                // before each show.
                CsjFullScreenVideoAdapter.getFullScreenVideoAd(CsjFullScreenVideoAdapter.this).setDownloadListener(new AdDownloadListener(CsjFullScreenVideoAdapter.this));
                // The listener is stored in the field before it is attached, so showAd can reuse
                // the same instance.
                CsjFullScreenVideoAdapter.setInteractionListener(CsjFullScreenVideoAdapter.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onAdShow() {
                        long __start = System.currentTimeMillis();
                        LogUtil.logInfo(CsjFullScreenVideoAdapter.getTagAlt(CsjFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + CsjFullScreenVideoAdapter.getAdUnitId(CsjFullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + CsjFullScreenVideoAdapter.getCodeId(CsjFullScreenVideoAdapter.this));
                        if (CsjFullScreenVideoAdapter.getShowListener(CsjFullScreenVideoAdapter.this) != null) {
                            CsjFullScreenVideoAdapter.getRewardCallback(CsjFullScreenVideoAdapter.this).onAdShowed();
                        }
                        // getAdData and getSlotConfig read the same slotState field, so the null
                        // check covers the getRequestId call.
                        ContextSingleton.getInstance(CsjFullScreenVideoAdapter.getApplication(CsjFullScreenVideoAdapter.this)).track(CsjFullScreenVideoAdapter.getAdData(CsjFullScreenVideoAdapter.this) != null ? CsjFullScreenVideoAdapter.getSlotConfig(CsjFullScreenVideoAdapter.this).getRequestId() : "");
                        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onAdVideoBarClick() {
                        long __start = System.currentTimeMillis();
                        LogUtil.logInfo(CsjFullScreenVideoAdapter.getBarClickTag(CsjFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (CsjFullScreenVideoAdapter.getClickListener(CsjFullScreenVideoAdapter.this) != null) {
                            CsjFullScreenVideoAdapter.getRewardListener(CsjFullScreenVideoAdapter.this).onAdClicked();
                        }
                        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onAdClose() {
                        long __start = System.currentTimeMillis();
                        LogUtil.logInfo(CsjFullScreenVideoAdapter.getCloseTag(CsjFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (CsjFullScreenVideoAdapter.getCloseCallback(CsjFullScreenVideoAdapter.this) != null) {
                            CsjFullScreenVideoAdapter.getCloseListener(CsjFullScreenVideoAdapter.this).onRewardFinish();
                            CsjFullScreenVideoAdapter.getSkipCallback(CsjFullScreenVideoAdapter.this).onAdClosed();
                        }
                        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onVideoComplete() {
                        long __start = System.currentTimeMillis();
                        LogUtil.logInfo(CsjFullScreenVideoAdapter.getClickTag(CsjFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (CsjFullScreenVideoAdapter.getCompleteListener(CsjFullScreenVideoAdapter.this) != null) {
                            CsjFullScreenVideoAdapter.getCompleteCallback(CsjFullScreenVideoAdapter.this).onVideoFinish();
                        }
                        ContextSingleton.getInstance(CsjFullScreenVideoAdapter.getAppContext(CsjFullScreenVideoAdapter.this)).reset();
                        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onSkippedVideo() {
                        long __start = System.currentTimeMillis();
                        LogUtil.logInfo(CsjFullScreenVideoAdapter.getSkipTag(CsjFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (CsjFullScreenVideoAdapter.getSkipListener(CsjFullScreenVideoAdapter.this) != null) {
                            CsjFullScreenVideoAdapter.getSkipVideoListener(CsjFullScreenVideoAdapter.this).onSkippedVideo();
                        }
                        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                // Attaches the listener just stored, so events are delivered even if the SDK shows
                // the ad before showAd attaches it again.
                CsjFullScreenVideoAdapter.getFullScreenVideoAd(CsjFullScreenVideoAdapter.this).setFullScreenVideoAdInteractionListener(CsjFullScreenVideoAdapter.getInteractionListener(CsjFullScreenVideoAdapter.this));
                // The loaded event is reported only when a listener is set. With a null listener
                // the load finishes silently, but the ad stays stored and showAd can still use it.
                if (CsjFullScreenVideoAdapter.getLoadedListener(CsjFullScreenVideoAdapter.this) != null) {
                    CsjFullScreenVideoAdapter.this.notifyLoaded();
                }
                long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
            public void onFullScreenVideoCached() {
                long __start = System.currentTimeMillis();
                LogUtil.logInfo(CsjFullScreenVideoAdapter.getCachedTag(CsjFullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long __start = System.currentTimeMillis();
                long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdSourceType getSourceType() {
        long __start = System.currentTimeMillis();
        // Reports REWARD_VIDEO as the source type of this adapter.
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adSourceType;
    }

    /**
     * Does nothing when no ad has loaded yet or the activity is null. Otherwise it attaches a new
     * download listener and the stored interaction listener again, then shows the ad in the
     * GAME_GIFT_BONUS scene with no custom scene string.
     */
    @Override
    public void showAd(Activity activity) {
        long __start = System.currentTimeMillis();
        if (this.fullScreenVideoAd != null && activity != null) {
            this.fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L){ System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    // Reads the ad's internal extra info object through two nested fields and a method, by reflection.
    public JSONObject readExtraInfo() throws Throwable {
        long __start = System.currentTimeMillis();
        // The two field names and the method name are decoded by StringDecoder at run time. Any
        // lookup that fails throws out of this method, and loadData passes the error on.
        JSONObject jsonObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return jsonObject;
    }
}
