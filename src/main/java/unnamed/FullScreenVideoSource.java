/*
 * Wraps a Baidu full-screen video ad as an ad loader. loadAd builds the SDK ad with a callback
 * listener, attaches request parameters and an app sid, then starts the load. The callbacks
 * forward click, close, show, skip and completion to the shared listener, and send both SDK
 * failure paths to onLoadFailed. The loader counts as loaded only after the video download
 * succeeds. Bidding results go back to the SDK: success when the ad shows, and failure through
 * reportBiddingFailure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class FullScreenVideoSource extends AbstractAdLoader {

    /**
     * Null until loadAd runs. showAd and loadData use it without a null check, so both need loadAd
     * to have run first.
     */
    private FullScreenVideoAd fullScreenAd;

    public FullScreenVideoSource(Context ctx, BaseAdController controller, PositionConfigBean.PositionConfigItem adConfigItem, AdListener5 listener, AdSlotState slot, String adPosId) {
        super(ctx, controller, adConfigItem, listener, slot, adPosId);
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public void loadAd() {
        fullScreenAd = new FullScreenVideoAd(context, codeId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdClick() {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(float playScale) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String reason) {
                LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // Both failure callbacks store the message and report code 0, so the two causes
                // differ only by their message text.
                setErrorMessage(reason);
                onLoadFailed(0, getErrorMessage());
            }


            @Override
            public void onAdLoaded() {
                // Only logs here. Readiness is reported from onVideoDownloadSuccess, so the loader
                // is not marked loaded before the video has downloaded.
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdShow() {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdShow();
                }
                if (fullScreenAd != null) {
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + fullScreenAd.getECPMLevel());
                    // Bidding success is reported when the ad is shown, using the ad's own eCPM
                    // level as the winning price.
                    fullScreenAd.biddingSuccess(fullScreenAd.getECPMLevel());
                }
            }

            @Override
            public void onAdSkip(float v) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                onLoadFailed(0, getErrorMessage());
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The SDK's eCPM level is parsed into this loader's ecpm only when isStatusFive
                // holds. Otherwise any earlier ecpm value is left in place.
                if (isStatusFive()) {
                    double ecpm = parseRatio(fullScreenAd.getECPMLevel());
                    setEcpm(ecpm);
                }
                // notifyLoaded runs only when a listener is set, so a loader without a listener
                // never signals that it has loaded.
                if (listener != null) {
                    FullScreenVideoSource.this.notifyLoaded();
                }
            }

            @Override
            public void playCompletion() {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdComplete();
                }
            }
        }, false);
        // Request parameters and the app sid are set after construction but before load(), so that
        // the request carries them.
        fullScreenAd.setRequestParameters(createRequestBuilder().build());
        fullScreenAd.setAppSid(AppBootstrap2.getAppConfig().getBalance());
        fullScreenAd.load();
    }

    @Override
    public void showAd(Activity activity) {
        // With no null check, calling this before loadAd throws a NullPointerException.
        fullScreenAd.show();
    }

    // Reads a nested field of the SDK ad object through reflection
    @Override
    public Object loadData() throws Throwable {
        // Works in two steps: it reads one field from fullScreenAd, then reads a second field from
        // that result. Any reflection failure propagates out as a Throwable.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void reportBiddingFailure(AdLoader winer) {
        // Base-class bookkeeping runs first. The SDK is told of the loss only if an ad object was
        // created by loadAd.
        super.reportBiddingFailure(winer);
        if (fullScreenAd != null) {
            // The failure code is this loader's status text, and the map holds details gathered by
            // collectStatusMap about the winning loader.
            String failCode = getStatusText();
            HashMap<String, Object> map = collectStatusMap(winer);
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + failCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            fullScreenAd.biddingFail(failCode, map);
        }
    }
}
