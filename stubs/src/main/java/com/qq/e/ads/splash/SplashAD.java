// Stand-in for Tencent GDT's com.qq.e.ads.splash.SplashAD, from the project's callers. fetchAdOnly answers
// loaded on the main looper; showAd puts a coloured view reading "AD" in the container and reports present,
// exposure, the last tick and dismissed, as a finished countdown would. Its price is the placeholder 0.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public class SplashAD implements IBidding {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int timeoutMillis) {
        this(context, posId, listener, timeoutMillis, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int timeoutMillis, String token) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        main.post(() -> {
            if (listener != null) listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
        });
    }

    public void showAd(ViewGroup container) {
        TextView view = new TextView(container.getContext());
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(255, 220, 160));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onADClicked();
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        main.post(() -> {
            if (listener == null) return;
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(0L);
            listener.onADDismissed();
        });
    }

    public int getECPM() { return 0; }

    public String getECPMLevel() { return ""; }

    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }

    @Override
    public void sendWinNotification(int price) { }

    @Override
    public void sendLossNotification(int price, int reason, String winnerId) { }
}
