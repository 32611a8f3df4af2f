/*
 * Wraps a UnifiedInterstitialAD from the com.qq.e SDK in the RewardVideoBidAd base so that it can
 * be loaded, priced, shown and torn down like the base class's other ads. onStartLoad builds the
 * SDK object with an anonymous listener and starts a full-screen load. When the SDK answers with
 * onADReceive, the listener copies eCPM and extra info into the base class, marks the ad loaded
 * and notifies; onNoAD reports failure instead. The interstitialAd field is the shared state: it
 * stays null until onStartLoad runs with an activity present, and showAd, destroy and the two
 * notification methods skip their SDK call while it is null. readExtraInfo, reached through
 * loadData, dereferences the field directly, so it needs a prior successful onStartLoad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Although the base is the reward-video bid class, this subclass drives the SDK's full-screen
 * interstitial calls, loadFullScreenAD and showFullScreenAD.
 */
public class TencentInterstitialAd extends RewardVideoBidAd {
    /**
     * SDK ad object shared by every method here; it is assigned only in onStartLoad and is
     * replaced each time that method gets past its activity check.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Passes every argument unchanged to the base class and creates no SDK object, so nothing can
     * be shown or priced until onStartLoad runs.
     */
    public TencentInterstitialAd(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdSlotState slotState, String tag) {
        super(context, baseAdController, positionConfigItem, adListener, slotState, tag);
    }

    /**
     * Reports availability without consulting the loaded flag or the SDK, so the result is true in
     * every case.
     */
    @Override
    public boolean isAvailable() {
        // Timing pattern repeated in every method of the class: the start time is taken first, and
        // the elapsed time is printed with a decoded suffix only when it exceeds the fixed
        // threshold; it never changes what the method returns.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the JSON object found by readExtraInfo, typed as Object for the base class; any
     * reflection failure propagates to the caller as a Throwable.
     */
    @Override
    public Object loadData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extraInfoObject = readExtraInfo();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfoObject;
    }

    /**
     * Despite the name, this tells the SDK the ad lost: the price and requestId go to
     * sendLossNotification with reason code 1, after a chunked debug log of source name, codeId,
     * requestId and price. Nothing happens while onStartLoad has not created the ad.
     */
    @Override
    public void sendBidRequest(String requestId, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            LogUtil.logDebugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            this.interstitialAd.sendLossNotification(price, 1, requestId);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Base cleanup runs first, then the SDK object is destroyed; the field keeps its reference
     * afterwards.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a win to the SDK using the inherited winPrice and does not start a load; with
     * winPrice at 500, for example, the SDK receives sendWinNotification(500). Skipped while
     * interstitialAd is null.
     */
    @Override
    public void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            this.interstitialAd.sendWinNotification(this.winPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a load, which needs an activity from getActivity; without one the load fails at once
     * and no SDK object is made.
     */
    @Override
    public void onStartLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // Failure path: it logs the decoded message, reports failure through onLoadFailed with
        // code 0 and the error message held before this call, then stores the new message. A toast
        // appears only when the app config has debug enabled.
        if (getActivity() == null) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logInfo(this.logTag, string);
            onLoadFailed(0, getErrorMessage());
            setErrorMessage(string);
            if (AppBootstrap2.getAppConfig().isDebugEnabled()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + " " + string, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039425L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Bridges SDK callbacks to the inherited listener; each forward checks listener for null
        // because none may be attached.
        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TencentInterstitialAd.this.listener != null) {
                    TencentInterstitialAd.this.listener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039424L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing is forwarded as two calls in a fixed order, onAdClosing and then onAdClosed.
            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TencentInterstitialAd.this.listener != null) {
                    TencentInterstitialAd.this.listener.onAdClosing();
                    TencentInterstitialAd.this.listener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039424L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Exposure is the event mapped to onAdShowed; onADOpened below only logs.
            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TencentInterstitialAd.this.listener != null) {
                    TencentInterstitialAd.this.listener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039424L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039424L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039424L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path, in a set order: price and extras are copied into the base before
            // loaded is set and notifyLoaded runs, so by the time of the load notice the base
            // already holds them.
            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getECPM and getECPMLevel are read from the field rather than from a parameter,
                // so this relies on interstitialAd having been assigned before the SDK calls back.
                TencentInterstitialAd.this.applyPrice(TencentInterstitialAd.this.interstitialAd.getECPM(), TencentInterstitialAd.this.interstitialAd.getECPMLevel());
                TencentInterstitialAd.this.applyExtras(TencentInterstitialAd.this.interstitialAd.getExtraInfo());
                TencentInterstitialAd.this.loaded = true;
                // notifyLoaded is called only when a listener is present, while loaded is set in
                // either case.
                if (TencentInterstitialAd.this.listener != null) {
                    TencentInterstitialAd.this.notifyLoaded();
                }
                // The media listener is registered only after a successful receive, so video
                // events before this point are not seen here. Of its callbacks, only
                // onVideoComplete forwards (as onVideoFinish), and the rest just log.
                TencentInterstitialAd.this.interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (TencentInterstitialAd.this.listener != null) {
                            TencentInterstitialAd.this.listener.onVideoFinish();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716174039424L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // adError may be null here, so its message and code are appended only when
                        // it is present.
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716174039424L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716174039423L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716174039423L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716174039424L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716174039424L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716174039424L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The duration is logged as received, with no conversion or check.
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716174039423L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716174039423L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039424L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // No-fill path: it sends a tracking request with an empty string, 0 and 3, then
            // reports failure code 0 with the previously stored error message, and finally stores
            // the code joined to the message from adError.
            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                TencentInterstitialAd.this.sendTrackingRequest("", 0, 3);
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                TencentInterstitialAd.this.onLoadFailed(0, TencentInterstitialAd.this.getErrorMessage());
                TencentInterstitialAd.this.setErrorMessage(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039424L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Render outcomes are accepted but produce no log or forward.
            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039424L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039424L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Caching only logs; the base learned of the load earlier, through onADReceive.
            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039424L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // TextUtils.isEmpty treats null and "" alike, so either case uses the three-argument
        // constructor; otherwise the five-argument form passes null as the fourth argument and
        // adPositionId last.
        Activity activity = getActivity();
        if (TextUtils.isEmpty(this.adPositionId)) {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.codeId, unifiedInterstitialADListener);
        } else {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.codeId, unifiedInterstitialADListener, null, this.adPositionId);
        }
        // The outcome is not returned here; it arrives later through onADReceive or onNoAD on the
        // listener above.
        this.interstitialAd.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Not marked as an override, and returns true unconditionally.
     */
    public boolean supportsFullScreen() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Shows the ad full screen in the given activity, which need not be the one used for loading.
     * It does nothing before onStartLoad and does not check the loaded flag.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            this.interstitialAd.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Reads a JSON object from the SDK's internals through a chain of reflected fields. */
    public JSONObject readExtraInfo() throws Throwable {
        // Needs interstitialAd set by onStartLoad; a null field, or a null value at any link of
        // the chain, ends in a NullPointerException from getClass.
        long currentTimeMillis = System.currentTimeMillis();
        // Chain of five field reads. The first field is looked up on the grandparent class of the
        // SDK object, the next three on each value's own runtime class, and the last on the
        // superclass of the fourth value. The result is cast to JSONObject, so a value of another
        // type raises ClassCastException.
        Object fieldValue = ReflectionUtils.getFieldValue(this.interstitialAd, this.interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue1 = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectionUtils.getFieldValue(fieldValue1, fieldValue1.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectionUtils.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject extraInfoObject = (JSONObject) ReflectionUtils.getFieldValue(fieldValue3, fieldValue3.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfoObject;
    }
}
