// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTRewardVideoAd, from the project's callers.
// Showing it plays nothing: on the main looper it reports shown, video complete, reward verified, reward arrived,
// closed, as the SDK does after a watched video.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TTRewardVideoAd {
    /** Keys of onRewardArrived's extra info. */
    public static final String REWARD_EXTRA_KEY_REWARD_NAME = "reward_extra_key_reward_name";
    public static final String REWARD_EXTRA_KEY_REWARD_AMOUNT = "reward_extra_key_reward_amount";
    public static final String REWARD_EXTRA_KEY_REWARD_PROPOSE = "reward_extra_key_reward_propose";
    public static final String REWARD_EXTRA_KEY_ERROR_CODE = "reward_extra_key_error_code";
    public static final String REWARD_EXTRA_KEY_ERROR_MSG = "reward_extra_key_error_msg";

    private final long expirationTimestamp = System.currentTimeMillis() + 60 * 60 * 1000L;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() { }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }

    public long getExpirationTimestamp() { return expirationTimestamp; }

    public void setDownloadListener(TTAppDownloadListener listener) { }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }

    /**
     * Nothing plays in this stub: one main-looper post calls show, complete, verify, arrival and
     * close with fixed arguments, and arrival's Bundle is empty, so it lacks the REWARD_EXTRA_KEY
     * entries the SDK fills in.
     */
    public void showRewardVideoAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            RewardAdInteractionListener l = listener;
            if (l == null) return;
            l.onAdShow();
            l.onVideoComplete();
            l.onRewardVerify(true, 1, "", 0, "");
            l.onRewardArrived(true, 1, new Bundle());
            l.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
