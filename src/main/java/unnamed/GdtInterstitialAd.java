/*
 * Wraps the com.qq.e SDK's UnifiedInterstitialAD full-screen ad in the app's bidding ad base
 * class. onStartLoad creates the SDK ad with the current Activity and a listener, applies the
 * sound setting and starts the load. The listener records eCPM and extras, marks the ad loaded,
 * and passes exposure, click, close and video-end events to the shared listener. sendBidRequest
 * reports a loss to the SDK and requestAd reports a win. These methods, along with showAd and
 * destroy, act on the interstitialAd field, which stays null until a load has created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class GdtInterstitialAd extends RewardVideoBidAd {

    /**
     * Null until onStartLoad gets past its Activity check, and each later onStartLoad replaces it,
     * so every SDK call below first checks it for null.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAd(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem config, AdListener5 listener, AdSlotState state, String source) {
        super(context, controller, config, listener, state, source);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public Object loadData() throws Throwable {
        // Returns the JSON that extractJsonObject reads out of the SDK object, so onStartLoad must
        // already have created interstitialAd or that walk fails on its first getClass call.
        return extractJsonObject();
    }

    @Override
    public void sendBidRequest(String adId, int price) {
        if (interstitialAd != null) {
            // Before the SDK is told of the loss, logs the source name, codeId, the other bidder's
            // adId and the price.
            LogUtil.logDebugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // The same price and adId go to the SDK together with the fixed value 1.
            interstitialAd.sendLossNotification(price, 1, adId);
        }
    }

    @Override
    public void destroy() {
        // The base class is torn down first, and then the SDK ad is destroyed only if a load has
        // created it.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void requestAd() {
        if (interstitialAd != null) {
            // Passes the winPrice held by the base class to the SDK as the winning price.
            interstitialAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public void onStartLoad() {
        // The SDK ad needs an Activity, so without one the load ends at once as a failure and the
        // SDK is never called.
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logInfo(logTag, msg);
            // onLoadFailed receives the message that was stored before this call, because msg is
            // stored only on the next line.
            onLoadFailed(0, getErrorMessage());
            setErrorMessage(msg);
            // The toast appears only when the app config has debug enabled, and it shows the
            // source name beside the message.
            if (AppBootstrap2.getAppConfig().isDebugEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {

            @Override
            public void onADExposure() {
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdExposure();
                }
            }

            @Override
            public void onADReceive() {
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price and extras are read from the SDK object only once it reports a received
                // ad, before loaded is set and before the listener hears of it.
                applyPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyExtras(interstitialAd.getExtraInfo());
                loaded = true;

                if (listener != null) {
                    // notifyLoaded is called only when a listener is set, but loaded stays true
                    // either way.
                    GdtInterstitialAd.this.notifyLoaded();
                }
                // The media listener is attached only after the ad is received. Of its callbacks,
                // only onVideoComplete reaches the shared listener, while the others just log.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) { // 播放完毕
                            listener.onVideoEnd();
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode() : ""));
                    }

                    @Override
                    public void onVideoInit() {
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPause() {
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long l) {
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }

            @Override
            public void onNoAD(AdError error) {
                // Sends a tracking request with an empty string, 0 and 3 before the failure is
                // reported.
                sendTrackingRequest("", 0, 3);
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                // As in onStartLoad, the failure is passed on with the earlier message, and the
                // SDK's code and message are stored only afterwards.
                onLoadFailed(0, getErrorMessage());
                setErrorMessage(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess() {
                /** 模版广告，渲染成功回调 **/
            }

            @Override
            public void onRenderFail() {
                /** 模版广告，渲染失败回调 **/
            }

            @Override
            public void onADClicked() {
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // onClosingAd always runs before onAdClosed, and neither runs when no listener
                    // is set.
                    listener.onClosingAd();
                    listener.onAdClosed();
                }
            }

            @Override
            public void onVideoCached() {
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };

        Activity activity = getActivity();

        // An empty or null adPositionId selects the three-argument constructor. Otherwise the
        // five-argument form receives null and the position id.
        if (TextUtils.isEmpty(adPositionId)) {
            interstitialAd = new UnifiedInterstitialAD(
                    activity,
                    codeId,
                    adListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(
                    activity,
                    codeId,
                    adListener,
                    null,
                    adPositionId);
        }
        // The video option has to be set after the SDK object exists and before the load starts.
        applyVideoOption();
        interstitialAd.loadFullScreenAD();
    }

    /**
     * soundMode 0 leaves the video settings to the SDK. 1 gives muted true, and any other value
     * such as 2 gives muted false, so autoplay and the detail page play with sound.
     */
    private void applyVideoOption() {
        // 0 leaves the SDK default, 1 mutes playback
        if (interstitialAd != null && soundMode != 0) {
            final boolean muted = soundMode == 1;
            VideoOption.Builder builder = new VideoOption.Builder()
                    .setAutoPlayMuted(muted)
                    .setDetailPageMuted(muted);
            VideoOption videoOption = builder.build();
            interstitialAd.setVideoOption(videoOption);
        }
    }

    @Override
    public boolean isAdReady() {
        // Returns true whatever state the ad is in, so callers cannot use it to tell whether a
        // load has finished.
        return true;
    }

    @Override
    public AdSourceType getSourceType() {
        // The source type reported is REWARD_VIDEO even though this class shows a full-screen
        // interstitial.
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            // Does nothing when no load has created the SDK ad yet.
            interstitialAd.showFullScreenAD(activity);
        }
    }

    public JSONObject extractJsonObject() throws Throwable {
        // Walks five private fields by reflection. The first is read on the class two levels above
        // interstitialAd's runtime class, and each next field is read on the runtime class of the
        // object just found.
        Object interstitialADImpl = ReflectionUtils.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fullScreenImpl = ReflectionUtils.getFieldValue(interstitialADImpl, interstitialADImpl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object interstitialAD = ReflectionUtils.getFieldValue(fullScreenImpl, fullScreenImpl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object interstitialAdImpl = ReflectionUtils.getFieldValue(interstitialAD, interstitialAD.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is read on the superclass of the fourth object and cast to JSONObject.
        // Any null step along the way throws, and the Throwable goes to the caller.
        JSONObject jsonObject = (JSONObject) ReflectionUtils.getFieldValue(interstitialAdImpl, interstitialAdImpl.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return jsonObject;
    }
}
