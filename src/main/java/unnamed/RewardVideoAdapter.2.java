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

public class RewardVideoAdapter extends BiddingAdLoader {

    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public RewardVideoAdapter(Context context, BaseAdController baseController, PositionConfigBean.PositionConfigItem positionConfig, AdListener5 adListener, AdSlotState adSlotConfig, String unitId) {
        super(context, baseController, positionConfig, adListener, adSlotConfig, unitId);
    }

    private AdSlot buildAdSlot9() {
        long __start = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setExpressViewAcceptedSize(500.0f, 500.0f).setSupportDeepLink(true).setOrientation(1);
        if (!TextUtils.isEmpty(this.bidId)) {
            builder.withBid(this.bidId);
        }
        configureBuilder(builder);
        AdSlot adSlot = builder.build();
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));; return adSlot;
    }

    public static void notifyAdClosed(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        rewardVideoAdapter.onLoadError();
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdListener5 getShowListener(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    public static String getAdUnitId(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.adUnitId;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static AdListener5 getCloseListener(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener = rewardVideoAdapter.interactionListener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return fullScreenVideoAdInteractionListener;
    }

    public static Application getApplication(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        Application application = rewardVideoAdapter.application;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return application;
    }

    public static Application getAppContext(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        Application application = rewardVideoAdapter.application;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return application;
    }

    public static String getTag(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static AdListener5 getLoadListener(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    public static String getUnitId(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.adUnitId;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static String getCodeId(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.codeId;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static AdListener5 getCloseCallback(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    public static String getTagAlt(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(RewardVideoAdapter rewardVideoAdapter, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        long __start = System.currentTimeMillis();
        rewardVideoAdapter.interactionListener = fullScreenVideoAdInteractionListener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return fullScreenVideoAdInteractionListener;
    }

    public static void notifyError(RewardVideoAdapter rewardVideoAdapter, String str) {
        long __start = System.currentTimeMillis();
        rewardVideoAdapter.onLoadFailed(str);
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getSkipTag(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static String getUnitIdLog(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.adUnitId;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static AdListener5 getSkipCallback(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    public static TTFullScreenVideoAd setFullScreenVideoAd(RewardVideoAdapter rewardVideoAdapter, TTFullScreenVideoAd ad) {
        long __start = System.currentTimeMillis();
        rewardVideoAdapter.fullScreenVideoAd = ad;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));; return ad;
    }

    public static AdListener5 getRewardCallback(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    public static String getCachedTag(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static String getCodeIdLog(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.codeId;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static String getClickTag(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static AdListener5 getClickListener(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    public static String getLoadTag(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static String getBarClickTag(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static AdListener5 getSkipListener(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    public static AdSlotState getSlotConfig(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdSlotState slotState = rewardVideoAdapter.slotConfig;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return slotState;
    }

    public static String getCodeIdTag(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.codeId;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static TTFullScreenVideoAd getFullScreenVideoAd(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        TTFullScreenVideoAd ad = rewardVideoAdapter.fullScreenVideoAd;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return ad;
    }

    public static AdListener5 getRewardListener(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    public static AdListener5 getSkipVideoListener(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    public static AdListener5 getCompleteListener(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    public static AdSlotState getAdData(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdSlotState slotState = rewardVideoAdapter.slotConfig;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return slotState;
    }

    public static String getCloseTag(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return str;
    }

    public static AdListener5 getLoadedListener(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    public static AdListener5 getCompleteCallback(RewardVideoAdapter rewardVideoAdapter) {
        long __start = System.currentTimeMillis();
        AdListener5 adListener = rewardVideoAdapter.listener;
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adListener;
    }

    @Override
    public boolean isReady() {
        long __start = System.currentTimeMillis();
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return true;
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long __start = System.currentTimeMillis();
        JSONObject jsonObject = readExtraInfo();long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return jsonObject;
    }

    @Override
    public String getBidRequestToken() {
        long __start = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), true, 8);long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return biddingToken;
    }

    @Override
    public void onStartLoad() {
        long __start = System.currentTimeMillis();
        final AdSlot adSlot = buildAdSlot9();
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
            public void onError(int i, String str) {
                long __start = System.currentTimeMillis();
                LogUtil.logError(RewardVideoAdapter.getTag(RewardVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getUnitId(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getCodeIdTag(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                RewardVideoAdapter.notifyAdClosed(RewardVideoAdapter.this);
                RewardVideoAdapter.notifyError(RewardVideoAdapter.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long __start = System.currentTimeMillis();
                LogUtil.logInfo(RewardVideoAdapter.getLoadTag(RewardVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getUnitIdLog(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getCodeIdLog(RewardVideoAdapter.this));
                RewardVideoAdapter.setFullScreenVideoAd(RewardVideoAdapter.this, ad);
                RewardVideoAdapter rewardVideoAdapter = RewardVideoAdapter.this;
                rewardVideoAdapter.handleExtras(RewardVideoAdapter.getFullScreenVideoAd(rewardVideoAdapter).getMediaExtraInfo());
                RewardVideoAdapter.getFullScreenVideoAd(RewardVideoAdapter.this).setDownloadListener(new AdDownloadListener(RewardVideoAdapter.this));
                RewardVideoAdapter.setInteractionListener(RewardVideoAdapter.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onAdShow() {
                        long __start = System.currentTimeMillis();
                        LogUtil.logInfo(RewardVideoAdapter.getTagAlt(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getAdUnitId(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getCodeId(RewardVideoAdapter.this));
                        if (RewardVideoAdapter.getShowListener(RewardVideoAdapter.this) != null) {
                            RewardVideoAdapter.getRewardCallback(RewardVideoAdapter.this).onAdShowed();
                        }
                        ContextSingleton.getInstance(RewardVideoAdapter.getApplication(RewardVideoAdapter.this)).track(RewardVideoAdapter.getAdData(RewardVideoAdapter.this) != null ? RewardVideoAdapter.getSlotConfig(RewardVideoAdapter.this).getRequestId() : "");
                        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onAdVideoBarClick() {
                        long __start = System.currentTimeMillis();
                        LogUtil.logInfo(RewardVideoAdapter.getBarClickTag(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdapter.getClickListener(RewardVideoAdapter.this) != null) {
                            RewardVideoAdapter.getRewardListener(RewardVideoAdapter.this).onAdClicked();
                        }
                        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onAdClose() {
                        long __start = System.currentTimeMillis();
                        LogUtil.logInfo(RewardVideoAdapter.getCloseTag(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdapter.getCloseCallback(RewardVideoAdapter.this) != null) {
                            RewardVideoAdapter.getCloseListener(RewardVideoAdapter.this).onRewardFinish();
                            RewardVideoAdapter.getSkipCallback(RewardVideoAdapter.this).onAdClosed();
                        }
                        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onVideoComplete() {
                        long __start = System.currentTimeMillis();
                        LogUtil.logInfo(RewardVideoAdapter.getClickTag(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdapter.getCompleteListener(RewardVideoAdapter.this) != null) {
                            RewardVideoAdapter.getCompleteCallback(RewardVideoAdapter.this).onVideoFinish();
                        }
                        ContextSingleton.getInstance(RewardVideoAdapter.getAppContext(RewardVideoAdapter.this)).reset();
                        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
                    public void onSkippedVideo() {
                        long __start = System.currentTimeMillis();
                        LogUtil.logInfo(RewardVideoAdapter.getSkipTag(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdapter.getSkipListener(RewardVideoAdapter.this) != null) {
                            RewardVideoAdapter.getSkipVideoListener(RewardVideoAdapter.this).onSkippedVideo();
                        }
                        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                RewardVideoAdapter.getFullScreenVideoAd(RewardVideoAdapter.this).setFullScreenVideoAdInteractionListener(RewardVideoAdapter.getInteractionListener(RewardVideoAdapter.this));
                if (RewardVideoAdapter.getLoadedListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getLoadListener(RewardVideoAdapter.this).onAdLoaded();
                }
                long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
            public void onFullScreenVideoCached() {
                long __start = System.currentTimeMillis();
                LogUtil.logInfo(RewardVideoAdapter.getCachedTag(RewardVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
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
    public AdSourceType getAdSourceType() {
        long __start = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return adSourceType;
    }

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
        JSONObject jsonObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long __end = System.currentTimeMillis(); if (__end - __start > 1716174040266L) System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{})); ; return jsonObject;
    }
}
