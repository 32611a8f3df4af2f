// Stand-in for Baidu Mobads' com.baidu.mobads.sdk.api.FullScreenVideoAd, from the project's callers: load
// answers loaded and video downloaded on the main looper; show plays nothing and reports shown, play
// completion, closed.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class FullScreenVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void setAppSid(String appSid) { }

    public void setRequestParameters(RequestParameters params) { }

    public void load() {
        main.post(() -> {
            if (listener == null) return;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    /**
     * Plays no video: posts shown, completion and close at play scale 1 together, so onAdClick and
     * onAdSkip never fire.
     */
    public void show() {
        main.post(() -> {
            if (listener == null) return;
            listener.onAdShow();
            listener.playCompletion();
            listener.onAdClose(1f);
        });
    }

    public String getECPMLevel() { return ""; }

    public void biddingSuccess(String price) { }

    public void biddingFail(String reason, HashMap<String, Object> info) { }

    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void onAdSkip(float playScale);

        void playCompletion();

        void onAdClose(float playScale);
    }
}
