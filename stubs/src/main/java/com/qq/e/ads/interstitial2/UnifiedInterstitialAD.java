// Stand-in for Tencent GDT's com.qq.e.ads.interstitial2.UnifiedInterstitialAD, from the project's callers.
// A placeholder: loading answers received, video cached, rendered (on the main looper); showing it reports
// opened, exposed, the video's start and end, then closed. Its price is the placeholder 0.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public class UnifiedInterstitialAD implements IBidding {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> extra, String token) {
        this.listener = listener;
    }

    /**
     * The video option is ignored here, unlike in GDT.
     */
    public void setVideoOption(VideoOption option) { }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) { this.mediaListener = listener; }

    /**
     * No ad is fetched, so onNoAD and onRenderFail are never reported.
     */
    public void loadAD() {
        main.post(() -> {
            if (listener == null) return;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() { loadAD(); }

    /**
     * Unlike GDT, nothing is displayed. Every callback fires in one main-loop task, so closed
     * follows opened at once, and no click is ever reported.
     */
    public void show(Activity activity) {
        main.post(() -> {
            if (listener != null) {
                listener.onADOpened();
                listener.onADExposure();
            }
            if (mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoComplete();
            }
            if (listener != null) listener.onADClosed();
        });
    }

    public void showFullScreenAD(Activity activity) { show(activity); }

    public int getECPM() { return 0; }

    public String getECPMLevel() { return ""; }

    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }

    public void destroy() { }

    @Override
    public void sendWinNotification(int price) { }

    @Override
    public void sendLossNotification(int price, int reason, String winnerId) { }
}
