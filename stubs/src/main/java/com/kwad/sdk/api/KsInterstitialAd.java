// Stand-in for com.kwad.sdk.api.KsInterstitialAd, from the project's callers. Showing it reports, on the main
// looper, shown, video start, video end, closed, page dismissed.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class KsInterstitialAd {
    private AdInteractionListener listener;

    KsInterstitialAd() { }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    /**
     * The activity and config are ignored and nothing is shown, while the SDK displays the ad and
     * reports each step as it happens.
     */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdInteractionListener l = listener;
            if (l == null) return;
            l.onAdShow();
            l.onVideoPlayStart();
            l.onVideoPlayEnd();
            l.onAdClosed();
            l.onPageDismiss();
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }
}
