/*
 * Wraps an SDK rewarded-video ad as a bid-capable ad slot: onStartLoad builds the SDK ad with a
 * listener and starts loading it, and the listener's callbacks feed price, extras, show, click,
 * reward, close and error events back to the base class and its listener. Bidding results go back
 * to the SDK through sendBidRequest (a loss) and requestAd (a win at winPrice). showAd registers
 * this instance's report keys with the shared AdActivityTracker under uniqueKey, and onADShow or a
 * post-load onError later releases that key. Every method measures its own elapsed time and prints
 * it only when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdapter extends RewardVideoBidAd {
    /**
     * Set by the first onADLoad and used to ignore later duplicate load callbacks; onError also
     * reads it to tell a show-time error from a load failure. It is separate from the superclass's
     * loaded field, which onADLoad sets as well.
     */
    private boolean loaded;
    /**
     * Created in onStartLoad; it stays null until then, and the methods that use it check for
     * null, except extractSdkJson.
     */
    private RewardVideoAD rewardVideoAD;
    /**
     * Becomes true on the first showAd call that reaches the SDK and never goes back to false, so
     * each adapter instance shows at most once.
     */
    private boolean showRequested;
    /**
     * Identifies this instance in AdActivityTracker; showAd registers reportKeys under it, and
     * onADShow or a post-load onError releases it.
     */
    private String uniqueKey;
    /**
     * Four fixed strings that showAd hands to the tracker as the rule list for uniqueKey.
     */
    private ArrayList<String> reportKeys;

    /**
     * Builds the adapter in its unloaded, unshown state; no SDK object exists until onStartLoad
     * runs.
     */
    public RewardVideoAdapter(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdSlotState adSlotState, String str) {

        super(context, baseAdController, positionConfigItem, adListener, adSlotState, str);
        this.loaded = false;
        this.showRequested = false;
        // The key joins a fixed prefix, the position type and hashCode(): a position type of 3 and
        // a hash of 12345 give the prefix followed by "312345". The hash part keeps two adapters
        // with the same position type apart, as long as their hashes differ.
        this.uniqueKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();
        this.reportKeys = new ArrayList<>();
        this.reportKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Always returns true; the timing block never changes the result.
     */
    public boolean isHidden() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039433L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * Returns the JSON pulled out of the SDK ad by extractSdkJson, so it has the same precondition
     * that onStartLoad has already created rewardVideoAD.
     */
    @Override
    public Object loadData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject extractSdkJson = extractSdkJson();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039433L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extractSdkJson;
    }

    /**
     * Counts as shown once showAd has asked for a show, or once the SDK ad itself reports
     * hasShown(). With no SDK ad and no show request it returns false.
     */
    @Override
    public boolean isShown() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = true;
        // showRequested is checked first, so a show that was requested but not yet confirmed by
        // the SDK already counts as shown.
        if (!this.showRequested && (this.rewardVideoAD == null || !this.rewardVideoAD.hasShown())) {
            z = false;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039433L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Reports a lost auction to the SDK ad. It passes i, a fixed reason value of 1 and str to
     * sendLossNotification after logging the source type, code id, str and i. If no SDK ad exists
     * yet, nothing is sent.
     */
    @Override
    public void sendBidRequest(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.rewardVideoAD != null) {
            LogUtil.logDebugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            this.rewardVideoAD.sendLossNotification(i, 1, str);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039432L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the SDK's internal JSON payload through a chain of reflective field lookups.
    public JSONObject extractSdkJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Class cls = this.rewardVideoAD.getClass();
        Object fieldValue = ReflectionUtils.getFieldValue(this.rewardVideoAD, cls.getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectionUtils.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject = (JSONObject) ReflectionUtils.getFieldValue(fieldValue3, fieldValue3.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039433L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Reports a won auction to the SDK ad with the price held in winPrice, which the base class
     * keeps. If no SDK ad exists yet, nothing is sent.
     */
    @Override
    public void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.rewardVideoAD != null) {
            this.rewardVideoAD.sendWinNotification(this.winPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039433L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the SDK ad with the listener below and starts loading it. Every later callback runs
     * against this instance's fields, so calling this again replaces rewardVideoAD, and a later
     * onADLoad still sees the old loaded flag.
     */
    @Override
    public void onStartLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoADListener rewardListener = new RewardVideoADListener() {
            @Override
            public void onADClick() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logDebugChunked(RewardVideoAdapter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter.this.listener != null) {
                    // The tracker's tap state is copied into statBean before the listener hears of
                    // the click, so the click report carries it.
                    RewardVideoAdapter.this.statBean.setEnabled2(AdActivityTracker.getInstance().isTapped());
                    RewardVideoAdapter.this.listener.onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174039432L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClose() {
                long currentTimeMillis = System.currentTimeMillis();
                // When a listener is present it gets both onAdClose and onAdClosed for a single
                // SDK close event, and the tap state is stored in statBean between the two.
                LogUtil.logDebugChunked(RewardVideoAdapter.this.logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter.this.listener != null) {
                    RewardVideoAdapter.this.listener.onAdClose();
                    RewardVideoAdapter.this.statBean.setEnabled2(AdActivityTracker.getInstance().isTapped());
                    RewardVideoAdapter.this.listener.onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174039432L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs the exposure; listener notification for a display happens in onADShow.
            @Override
            public void onADExpose() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logDebugChunked(RewardVideoAdapter.this.logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.this.codeId);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174039432L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoad() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logDebugChunked(RewardVideoAdapter.this.logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.this.codeId);
                // The SDK may call onADLoad more than once; after the first call the adapter only
                // logs and returns, so price, extras and notifyLoaded are applied once.
                if (RewardVideoAdapter.this.loaded) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716174039431L) {
                        PrintStream printStream = System.out;
                        printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                RewardVideoAdapter.this.loaded = true;
                // ECPM and ECPM level are read here because the SDK only has them after loading;
                // they must be applied before notifyLoaded so the listener sees a priced ad.
                RewardVideoAdapter.this.applyPrice(RewardVideoAdapter.this.rewardVideoAD.getECPM(), RewardVideoAdapter.this.rewardVideoAD.getECPMLevel());
                RewardVideoAdapter.this.applyExtras(RewardVideoAdapter.this.rewardVideoAD.getExtraInfo());
                // The superclass's own loaded flag is set as well as this adapter's field, because
                // the two are distinct fields.
                RewardVideoAdapter.super.loaded = true;
                if (RewardVideoAdapter.this.listener != null) {
                    // notifyLoaded is skipped when no listener is attached, though price and
                    // extras are still stored.
                    RewardVideoAdapter.this.notifyLoaded();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1716174039431L) {
                    PrintStream printStream2 = System.out;
                    printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADShow() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logDebugChunked(RewardVideoAdapter.this.logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.this.codeId);
                // Releasing the key that showAd registered returns whether the tracker still held
                // it, and statBean keeps that result as its preset flag.
                boolean releaseKey = AdActivityTracker.getInstance().releaseKey(RewardVideoAdapter.this.uniqueKey);
                RewardVideoAdapter.this.statBean.setPresetFlag(releaseKey);
                // Asks the tracker whether this statBean's crowd id repeats a value already seen
                // under a fixed category, and stores the answer as the archived flag.
                boolean isDuplicateValue = AdActivityTracker.getInstance().isDuplicateValue(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardVideoAdapter.this.statBean.getCrowdId());
                RewardVideoAdapter.this.statBean.setArchived(isDuplicateValue);
                if (RewardVideoAdapter.this.listener != null) {
                    RewardVideoAdapter.this.listener.onAdShow();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174039431L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // If the SDK passes a null error, i and str keep their defaults (500 and an empty
            // message), but neither branch below runs, so nothing is reported. With a non-null
            // error, for example code 5004 with message "no fill" before loading, the load-failure
            // path runs and sends a tracking request of type 3.
            @Override
            public void onError(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                int i = 500;
                String str = "";
                if (adError != null) {
                    i = adError.getErrorCode();
                    str = adError.getErrorMsg();
                }
                LogUtil.logDebugChunked(RewardVideoAdapter.this.logTag, new StringBuilder().append(RewardVideoAdapter.this.toString()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(RewardVideoAdapter.this.codeId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(RewardVideoAdapter.this.codeId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adError != null ? adError.getErrorMsg() : "").toString());
                if (adError != null) {
                    // After a successful load the error comes from showing, so the tracker key is
                    // released and dispatchError receives the SDK's code and message.
                    if (RewardVideoAdapter.this.loaded) {
                        AdActivityTracker.getInstance().releaseKey(RewardVideoAdapter.this.uniqueKey);
                        RewardVideoAdapter.this.setErrorMessage(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        RewardVideoAdapter.this.dispatchError(i, str);
                    } else {
                        // Before loading, the failure is tracked and then passed to onLoadFailed
                        // with code 0; the SDK's code survives only in the error message text, as
                        // "code" + separator + "message".
                        RewardVideoAdapter.this.sendTrackingRequest("", 0, 3);
                        RewardVideoAdapter.this.setErrorMessage(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        RewardVideoAdapter.this.onLoadFailed(0, RewardVideoAdapter.this.getErrorMessage());
                    }
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174039432L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logDebugChunked(RewardVideoAdapter.this.logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reads one entry from the SDK's reward map for logging only; listener.onReward
                // receives no data from the map.
                Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logDebugChunked(RewardVideoAdapter.this.logTag, RewardVideoAdapter.this.toString() + obj);
                if (RewardVideoAdapter.this.listener != null) {
                    RewardVideoAdapter.this.listener.onReward();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174039432L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video caching is only logged; readiness is announced earlier by onADLoad.
            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logDebugChunked(RewardVideoAdapter.this.logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174039431L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Completion of playback is forwarded separately from onReward, so the listener may
            // receive both.
            @Override
            public void onVideoComplete() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logDebugChunked(RewardVideoAdapter.this.logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter.this.listener != null) {
                    RewardVideoAdapter.this.listener.onVideoComplete();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174039432L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The ad is built with the current codeId and adPositionId; loadAD then returns at once,
        // and the result arrives through onADLoad or onError.
        this.rewardVideoAD = createRewardVideoAd(context, this.codeId, rewardListener, this.adPositionId);
        this.rewardVideoAD.loadAD();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039432L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true; the timing block never changes the result.
     */
    public boolean canPreload() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039433L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always returns true; the timing block never changes the result.
     */
    @Override
    public boolean isCacheable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039433L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * Shows the loaded SDK ad at most once. A second call only logs a warning, and so does a call
     * when the SDK reports the ad as already shown; with no SDK ad it does nothing. The activity
     * parameter is not used.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.showRequested) {
            LogUtil.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174039433L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (this.rewardVideoAD != null) {
            if (!this.rewardVideoAD.hasShown()) {
                // The flag is set and the keys are registered before showAD, so onADShow, which
                // may run during or after showAD, finds uniqueKey in the tracker and isShown
                // already reports true.
                this.showRequested = true;
                AdActivityTracker.getInstance().putKeywordRule(this.uniqueKey, this.reportKeys);
                this.rewardVideoAD.showAD();
            } else {
                LogUtil.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716174039433L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
