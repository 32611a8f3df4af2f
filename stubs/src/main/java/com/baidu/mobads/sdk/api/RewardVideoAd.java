// Stand-in for Baidu Mobads' com.baidu.mobads.sdk.api.RewardVideoAd, from the project's callers: load answers
// loaded and video downloaded on the main looper; show plays nothing and reports shown, play completion,
// reward verified, closed, as after a watched video.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class RewardVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void setAppSid(String appSid) { }

    public void setRequestParameters(RequestParameters params) { }

    /**
     * This and the next two setters are ignored.
     */
    public void setDownloadAppConfirmPolicy(int policy) { }

    public void setExtraInfo(String extra) { }

    public void setUserId(String userId) { }

    public void load() {
        main.post(() -> {
            if (listener == null) return;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    /**
     * Plays nothing and always grants the reward: posts shown, completion, onRewardVerify(true)
     * and close at scale 1.
     */
    public void show() {
        main.post(() -> {
            if (listener == null) return;
            listener.onAdShow();
            listener.playCompletion();
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        });
    }

    public String getECPMLevel() { return ""; }

    public void biddingSuccess(String price) { }

    public void biddingFail(String reason, HashMap<String, Object> info) { }

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void onAdSkip(float playScale);

        void playCompletion();

        void onRewardVerify(boolean rewardVerify);

        void onAdClose(float playScale);
    }
}
