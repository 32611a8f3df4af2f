/*
 * Loads one Baidu native feed ad sized to the screen width at a 16:9 ratio, keeps the first
 * response and wraps it in a BaiduNativeAd3 for display. When isStatusFive() holds, the response's
 * ECPM level is parsed into this loader's price. The response is then reported back to the SDK as
 * a bidding win when shown, or as a loss against another loader. The response is read by loadData,
 * showAd and reportBiddingFailure, so those only act after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * @Description: 百度原生信息流
 */
public class BaiduFeedAdLoader extends AbstractAdLoader {
    /**
     * Built once per loader from the slot's codeId and reused for every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list, so code that reads it must check for null
     * first.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem configItem, AdListener5 listener, AdSlotState slotState, String appId) {
        super(context, controller, configItem, listener, slotState, appId);
        nativeManager = new BaiduNativeManager(context, this.codeId, true);
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public boolean isBiddingSupported() {
        return true;
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.FEED;
    }


    @Override
    public void loadAd() {
        int width = ScreenUtils.getAppScreenWidth();
        // Height is width divided by 16/9 and truncated by the int cast, e.g. width 1080 gives
        // 607.
        int height = (int) (width / 1.7777778f);
        RequestParameters parameters = createRequestBuilder()
                .setWidth(width)
                .setHeight(height)
                .build();
        // The app sid is set again before each request, from the current app config rather than a
        // value fixed at construction.
        nativeManager.setAppSid(AppBootstrap2.getAppConfig().getBalance());
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first response is kept; a null or empty list is treated as a load
                // failure with code 0.
                if (list != null && !list.isEmpty()) {
                    nativeResponse = list.get(0);
                    if (isStatusFive()) {
                        // The ECPM level from the SDK is parsed into the price used for bidding,
                        // but only when isStatusFive() holds.
                        double temp = parseRatio(nativeResponse.getECPMLevel());
                        setEcpm(temp);
                    }
                    nativeAdBase = new BaiduNativeAd3(context, nativeResponse, listener);
                    // 加载信息流视频
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                    // With a null listener the ad is still built, but no load notification is
                    // sent.
                    if (listener != null) {
                        BaiduFeedAdLoader.this.notifyLoaded();
                    }
                } else {
                    setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    onLoadFailed(0, getErrorMessage());
                    return;
                }

            }

            @Override
            public void onNativeFail(int i, String s) {
                // The SDK code and message are joined into one text; onLoadFailed always gets 0
                // rather than the SDK code.
                String info = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
                setErrorMessage(info);
                onLoadFailed(0, getErrorMessage());
            }

            @Override
            public void onNoAd(int i, String s) {
                String info = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
                setErrorMessage(info);
                onLoadFailed(0, getErrorMessage());
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public Object loadData() throws Throwable {
        // Reads a field of the stored response by reflection, so a successful load must come
        // first.
        Object obj = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return obj;
    }


    @Override
    public void showAd(Activity activity) {
        // A display container is required; its absence is reported through the load-failure path.
        if (slotState == null || slotState.getContainer() == null) {
            String info = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logError(logTag, info);
            setErrorMessage(info);
            onLoadFailed(0, getErrorMessage());
            return;
        }
        if (nativeAdBase != null) {
            if (nativeAdBase instanceof BaiduNativeAd3) {
                // 切换activity之后需要修改信息流广告曝光的Context
                ((BaiduNativeAd3) nativeAdBase).setContext(activity);
            }
            // Wraps the existing listener so the start event still reaches it (super.onAdStart
            // runs first) and then reports the win.
            nativeAdBase.setAdListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdStart() {
                    super.onAdStart();
                    if (isStatusFive() && nativeResponse != null) {
                        //拿到实际竞得的广告接口中的 Ecpm 值
                        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdData().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        // Passes the response's own ECPM level back as the winning price.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        // Runs after the wrapper listener is installed, so a start event raised during display is
        // already caught.
        super.showAd(activity);
    }

    @Override
    public void reportBiddingFailure(AdLoader loser) {
        // The base class handles the loss first; the SDK is told only if a response was loaded.
        super.reportBiddingFailure(loser);
        if (nativeResponse == null) {
            return;
        }
        String reason = getStatusText();
        HashMap map = collectStatusMap(loser);
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdData().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
        // Sends the status text as the reason, with the details gathered from the winning loader.
        nativeResponse.biddingFail(reason, map);
    }
}
