/*
 * Wraps the Baidu express interstitial ad so the shared ad loader framework can load it, show it
 * and report bidding results to it. loadAd creates the SDK ad and attaches a listener that passes
 * exposure, click and close events on to the listener field. It signals a finished load only once
 * the ad material has downloaded, and may record an eCPM first. showAd only works after loadAd has
 * run and the SDK reports the ad as ready. loadData and reportBiddingFailure both act on the same
 * SDK object that loadAd created.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduInterstitialAdapter extends AbstractAdLoader {

    /**
     * Set only by loadAd and replaced on every call, so it stays null until the first load, which
     * showAd and reportBiddingFailure check for.
     */
    private ExpressInterstitialAd interstitialAd;

    public BaiduInterstitialAdapter(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdSlotState adSlotState, String positionId) {
        super(context, baseAdController, positionConfigItem, adListener, adSlotState, positionId);
    }

    @Override
    public boolean isEnabled() {
        // Only delegates, so this adapter adds no extra condition of its own.
        return super.isEnabled();
    }

    @Override
    public AdSourceType getSourceType() {
        // Interstitials are classed as the interaction source type.
        return AdSourceType.INTERACTION;
    }

    @Override
    public void loadAd() {
        // The context and codeId used here come from the base class.
        interstitialAd = new ExpressInterstitialAd(context, codeId); // 传入广告位ID
        // The value from getBalance on the global app config is passed to the SDK as its app sid.
        interstitialAd.setAppSid(AppBootstrap2.getAppConfig().getBalance()); // 设置百度联盟的AppSid
        // 初始化广告加载事件回调对象
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {

            /**
             * 广告加载完成
             */
            @Override
            public void onADLoaded() {
                // This only logs, because the loaded signal is sent later from
                // onVideoDownloadSuccess.
                LogUtil.logInfo(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 广告曝光
             */
            @Override
            public void onADExposed() {
                LogUtil.logInfo(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With no listener attached, exposure, click and close events are dropped without
                // any notice.
                if (listener != null) {
                    listener.onAdShowed();
                }
            }

            /**
             * 广告点击
             */
            @Override
            public void onAdClick() {
                LogUtil.logInfo(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            /**
             * 广告关闭
             */
            @Override
            public void onAdClose() {
                LogUtil.logInfo(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            /**
             * 落地页关闭
             */
            @Override
            public void onLpClosed() {
                LogUtil.logInfo(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 广告加载失败
             *
             * @param i   错误码
             * @param s   错误原因
             */
            @Override
            public void onAdFailed(int i, String s) {
                LogUtil.logInfo(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The SDK's code and message go to onLoadFailed, followed by a second call with
                // code 0 and the base class error message.
                onLoadFailed(i, s);
                onLoadFailed(0, getErrorMessage());
            }

            /**
             * 广告素材加载完成
             */
            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                // The eCPM is parsed from the SDK's level value and stored only when isStatusFive
                // holds, so that it is in place before notifyLoaded runs.
                if (isStatusFive()) {
                    double parsedEcpm = parseRatio(interstitialAd.getECPMLevel());
                    setEcpm(parsedEcpm);
                }
                // notifyLoaded fires only while a listener is attached, so a load with no listener
                // finishes without any notice.
                if (listener != null) {
                    LogUtil.logInfo(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduInterstitialAdapter.this.notifyLoaded();
                }
            }

            /**
             * 广告素材加载失败
             */
            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                LogUtil.logInfo(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 无广告返回
             */
            @Override
            public void onNoAd(int i, String s) {
                LogUtil.logInfo(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty response is handled the same way as a failed load, with the same two
                // onLoadFailed calls.
                onLoadFailed(i, s);
                onLoadFailed(0, getErrorMessage());
            }

            /**
             * 广告曝光失败
             */
            @Override
            public void onADExposureFailed() {
                // A failed exposure is reported with code -100, the same code showAd uses.
                reportFailure(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 下载广告数据成功
             */
            @Override
            public void onAdCacheSuccess() {
                LogUtil.logInfo(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * 下载广告数据失败
             */
            @Override
            public void onAdCacheFailed() {
                LogUtil.logInfo(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        interstitialAd.setRequestParameters(createRequestBuilder().build()); // 设置请求参数
        interstitialAd.load(); // 开始加载广告数据
    }

    @Override
    public void showAd(Activity activity) {
        // Two separate cases report -100 here: loadAd was never called, or the ad was loaded but
        // is not yet ready.
        if (interstitialAd != null) {
            if (interstitialAd.isReady()) {
                // 以Activity作为入参，展示插屏广告
                interstitialAd.show(activity);
            } else {
                reportFailure(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            reportFailure(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object loadData() throws Throwable {
        // 通过反射逐层取出SDK内部的广告对象
        Object innerAd = ReflectUtils.reflect(interstitialAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // The second reflective step reads a field of the object taken out in the first step. A
        // missing field throws, and the error goes to the caller through the throws clause.
        return ReflectUtils.reflect(innerAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void reportBiddingFailure(AdLoader adLoader) {
        // The base class handling always runs, but the SDK is told only if an ad object was
        // created.
        super.reportBiddingFailure(adLoader);
        if (interstitialAd != null) {
            String statusText = getStatusText();
            HashMap statusMap = collectStatusMap(adLoader);
            LogUtil.logDebugChunked(codeId, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getSlotState().getListener()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + codeId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + statusText + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + statusMap.toString());
            // The status text and map, which come from the competing loader through base class
            // helpers, are passed on to the SDK unchanged.
            interstitialAd.biddingFail(statusText, statusMap);
        }
    }
}
