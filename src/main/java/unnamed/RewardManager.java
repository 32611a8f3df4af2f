/*
 * Runs one reward attempt: it checks whether rewards are allowed, waits up to five seconds for a
 * time value if none has arrived, loads a reward ad with that time, then reports the ad's details
 * to a server and records the grant. onTimeReceived and processReward share pendingTime and
 * waiting, so the time may arrive before or after processReward and either order ends in a request
 * or a failure. Results go through notifyResult, or finishWaiting on timeout, and both refresh the
 * reward component and post a sticky AdStateEvent. A single instance from getInstance holds this
 * state.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RewardManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile RewardManager instance;

    private RewardManager() {
    }

    /**
     * Null until isRewardAvailable first runs; after that the stored answer is returned, as no
     * method here clears it.
     */
    private Boolean cachedAvailable;

    private void postAdState(boolean finished) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + finished;
        ComponentManager.Companion.getInstance().getRewardComponent().refresh();
        // Sticky, so a subscriber that registers later still receives the latest state.
        EventBus.getDefault().postSticky(new AdStateEvent(finished));
    }
    private void notifyResult(boolean attempted, boolean granted) {
        // The posted state carries granted, not attempted, so a failed attempt posts false; both
        // flags go on to onRewardResult.
        postAdState(granted);
        ComponentManager.Companion.getInstance().getRewardComponent().onRewardResult(attempted, granted);
    }

    private boolean tryLocalReward() {
        // This path is for debug builds only: a non-empty override other than one decoded value is
        // parsed as the ecpm of a synthetic reward-video ad, e.g. "12.5" sends a reward with ecpm
        // 12.5; text that fails to parse returns false, so requestReward falls back to a real ad
        // load.
        if (DebugConfig.isDebug()) {
            String rewardOverride = InformationEdit.getRewardOverride();
            if (!TextUtils.isEmpty(rewardOverride)) {
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(rewardOverride)) {
                    AdInfo2 info = new AdInfo2();
                    info.setAdId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.setPositionId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
                    info.setSourceName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    try {
                        info.setEcpm(Double.parseDouble(rewardOverride));
                    } catch (NumberFormatException e) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return false;
                    }

                    sendReward(info);
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Marks a time that arrived as unavailable; pendingTime uses 0 for no time received yet, and
     * any other value is passed to the ad loader.
     */
    public static final long NO_VALUE = -1;
    /**
     * Holds the live loader; the ad listener reads this field back, so it must be cleared whenever
     * its loader is destroyed.
     */
    public AdLoader2 rewardRequest;

    public static RewardManager getInstance() {
        if (instance == null) {
            synchronized (RewardManager.class) {
                if (instance == null) {
                    instance = new RewardManager();
                }
            }
        }
        return instance;
    }

    private Disposable timerDisposable;
    /**
     * pendingTime holds a time that arrived before processReward, while waiting is true only
     * during processReward's timer and tells onTimeReceived to act at once.
     */
    private final AtomicLong pendingTime = new AtomicLong(0);

    private AtomicBoolean waiting = new AtomicBoolean(false);

    public boolean isRewardAvailable() {
        // The checks run in order: ads off gives false, the enabled flag gives true even for a
        // tagged user, then a non-empty user tag or the disabled flag gives false, and otherwise
        // the result is true.
        if (cachedAvailable == null) {
            if (!UserPrefs.getInstance().shouldShowAd()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedAvailable = false;
                return false;
            }

            if (UserPrefs.getInstance().isEnabledDefaultFalse()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedAvailable = true;
                return true;
            }

            if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getUserService().getUserTag()) || UserPrefs.getInstance().isDisabledDefaultFalse()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedAvailable = false;
                return false;
            }
            cachedAvailable = true;
        }
        return cachedAvailable;
    }

    public void onTimeReceived(long time) {
        // With no wait in progress, the time is stored for the next processReward; otherwise the
        // timer is cancelled and the time is used directly without being stored.
        if (!waiting.get()) {
            pendingTime.set(time);
        } else {
            waiting.set(false);
            cancelTimer();
            if (time != NO_VALUE) {
                requestReward(time);
            } else {
                notifyResult(false, false);
            }
        }
    }

    /**
     * 开始处理奖励
     */
    public void processReward() {
        if (isRewardAvailable()) {
            long time;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingTime.get();
            // For example, pendingTime 0 starts the five-second wait, -1 reports a failure at
            // once, and 30 requests an ad with time 30.
            if ((time = pendingTime.get()) == 0) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                waiting.set(true);
                startTimer();
            } else if (time == NO_VALUE) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                waiting.set(false);
                notifyResult(false, false);
            } else {
                waiting.set(false);
                requestReward(time);
            }
        } else {
            waiting.set(false);
            notifyResult(false, false);
        }
    }

    private void startTimer() {
        // Fires once after 5000 ms on the io scheduler; if onTimeReceived has not cancelled it
        // first, the wait ends without a reward request.
        timerDisposable = Observable.timer(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onTimerFired);
    }

    public void cancelTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    private void onTimerFired(Long aLong) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        waiting.set(false);
        // Ends the wait through onWaitTimeout rather than onRewardResult, after posting a false ad
        // state.
        finishWaiting();
    }

    private void finishWaiting() {
        postAdState(false);
        ComponentManager.Companion.getInstance().getRewardComponent().onWaitTimeout();
    }

    private void requestReward(long time) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // A debug override takes the place of the ad load entirely.
        if (tryLocalReward()) return;

        // Any earlier loader is destroyed first, so rewardRequest holds only the new one.
        releaseRequest();
        AdConfig adConfig = new AdConfig();
        adConfig.setContext(AppHelper.getApplication());
        adConfig.setTime(time);
        rewardRequest = ComponentManager.Companion.getInstance().getAdComponent().createRewardLoader(adConfig);
        rewardRequest.setListener(new AdListener2() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Reads the field rather than a captured loader, so if the field has been cleared
                // the load is reported as failed.
                AdLoader2 request = RewardManager.this.rewardRequest;
                if (request == null) {
                    notifyResult(true, false);
                    return;
                }

                AdInfo2 info = request.getAdInfo();
                if (info == null) {
                    notifyResult(true, false);
                    return;
                }

                sendReward(info);
            }

            @Override
            public void onAdFailed(String errInfo) {
                super.onAdFailed(errInfo);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                notifyResult(true, false);
            }
        });
        rewardRequest.load();
    }

    private void sendReward(AdInfo2 info) {
        try {
            JSONObject object = new JSONObject();
            // Four fields of the ad info are sent: source id, ecpm, position id and request id.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getSourceId());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getEcpm());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getPositionId());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getRequestId());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString();

            EncryptedReporter.getInstance().sendWithTimeout(object, response -> onRewardSuccess(info, response), error -> onRequestError(error));
        } catch (Exception e) {
            e.printStackTrace();
            notifyResult(true, false);
        }
    }

    private void onRequestError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        notifyResult(true, false);
    }

    private void onRewardSuccess(AdInfo2 info, JSONObject response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // After the server accepts, the grant is recorded in UserPrefs and the ecpm is stored in
        // its string form, e.g. 12.5 as "12.5", before the result is reported as granted.
        UserPrefs.getInstance().setBoolPref(true);
        UserPrefs.getInstance().setStringPrefNoCommit(String.valueOf(info.getEcpm()));
        notifyResult(true, true);
    }

    private void releaseRequest() {
        // The field is nulled after destroy, so it does not keep pointing at a destroyed loader.
        if (this.rewardRequest != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            this.rewardRequest.destroy();
            this.rewardRequest = null;
        }
    }
}
