/*
 * Loads one Baidu express feed ad through BaiduNativeManager and keeps the first response
 * returned. That response gets an eCPM when isStatusFive is true, then interaction callbacks, and
 * is then rendered; the load counts as successful only when rendering succeeds. showAd later adds
 * the rendered view to the slot container, sizing it by style type. The expressResponse field is
 * shared by showAd, loadData and the bidding reports, so loadAd has to complete first. Load
 * failure, no-ad and render failure each store an error text and call onLoadFailed with code 0.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告加载器
 */
public class ExpressAdLoader extends AbstractAdLoader {

    /**
     * Compared with getStyleType() in showAd; a matching ad is narrowed to three quarters of the
     * screen width instead of filling its parent.
     */
    private static final int STYLE_TYPE_FEED = 41;

    /**
     * Created once per loader and reused by every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad stores a result, and replaced on each later successful load; showAd,
     * loadData and reportBiddingFailure all read it.
     */
    private ExpressResponse expressResponse;

    public ExpressAdLoader(Context context, BaseAdController controller,
                           PositionConfigBean.PositionConfigItem positionConfig, AdListener5 adListener,
                           AdSlotState container, String positionId) {
        super(context, controller, positionConfig, adListener, container, positionId);
        // Runs after super(...), so it uses whatever codeId the superclass constructor left
        // behind.
        this.nativeManager = new BaiduNativeManager(context, this.codeId);
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        RequestParameters params = createRequestBuilder().build();
        // The app sid is set again from the app config on every load, just before the request is
        // sent.
        nativeManager.setAppSid(AppBootstrap2.getAppConfig().getBalance());
        nativeManager.loadExpressAd(params, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onLpClosed() {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                // The SDK error code and message are joined into one text, but onLoadFailed always
                // receives 0, so callers never see the SDK code directly.
                String errorLog = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorLog);
                setErrorMessage(errorLog);
                onLoadFailed(0, getErrorMessage());
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty result goes down the same failure path as an SDK error.
                if (list == null || list.size() == 0) {
                    setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    onLoadFailed(0, getErrorMessage());
                    return;
                }
                // Only index 0 is kept; with three responses, the other two are dropped.
                expressResponse = list.get(0);
                if (isStatusFive()) {
                    // parseRatio turns the SDK's eCPM level string into the number handed to
                    // setEcpm.
                    double ecpm = parseRatio(expressResponse.getECPMLevel());
                    setEcpm(ecpm);
                }
                // 设置广告交互监听
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdExposed() {
                        LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdShowed();
                        }
                        if (expressResponse == null) {
                            return;
                        }
                        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + expressResponse.getECPMLevel());
                        // The response's own eCPM level is reported back to the SDK as the winning
                        // price once the ad has been exposed.
                        expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                    }

                    @Override
                    public void onAdClick() {
                        LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdRenderFail(View view, String errorTip, int code) {
                        String errorLog = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorTip;
                        LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorLog);
                        setErrorMessage(errorLog);
                        // A render failure also ends the load as failed, because success is only
                        // signalled from onAdRenderSuccess.
                        onLoadFailed(0, getErrorMessage());
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                        // notifyLoaded is only called when a listener exists, so with no listener
                        // a successful render signals nothing.
                        if (listener != null) {
                            ExpressAdLoader.this.notifyLoaded();
                        }
                    }
                });
                // Rendering has to start after the interaction listener is set, since its outcome
                // arrives through that listener's render callbacks.
                expressResponse.render();
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                String errorLog = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorLog);
                setErrorMessage(errorLog);
                onLoadFailed(0, getErrorMessage());
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Code -100 is reported when no response was kept or the SDK says the ad is no longer
        // available.
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            reportFailure(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            View adView = expressResponse.getExpressAdView();
            // The same -100 failure applies when the slot has no container or the SDK returns no
            // view.
            if (slotState.getContainer() == null || adView == null) {
                reportFailure(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                ViewGroup.LayoutParams layoutParams;
                if (expressResponse.getStyleType() == STYLE_TYPE_FEED) {
                    // this style is shown at three quarters of the screen width
                    int width = ScreenUtils.getScreenWidth() * 3 / 4;
                    layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The activity is bound before the view goes into the container, so interactions
                // with the shown view use this activity.
                expressResponse.bindInteractionActivity(activity);
                slotState.getContainer().addView(adView, layoutParams);
            }
        }
    }

    @Override
    public Object loadData() throws Throwable {
        // Reads a private field of the response by reflection, using a decoded field name; any
        // reflection error propagates through the throws clause.
        return ReflectUtils.reflect(expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void reportBiddingFailure(AdLoader other) {
        // The shared bidding-loss handling in the superclass runs first; the SDK is only told of
        // the loss when a response exists, with getStatusText as the reason and
        // collectStatusMap(other) as the details.
        super.reportBiddingFailure(other);
        if (expressResponse != null) {
            String reason = getStatusText();
            HashMap<String, Object> map = collectStatusMap(other);
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            expressResponse.biddingFail(reason, map);
        }
    }
}
