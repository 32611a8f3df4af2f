// Stand-in for Tencent GDT's com.qq.e.ads.banner2.UnifiedBannerView, from the project's callers: a placeholder
// banner (a coloured frame reading "AD"). loadAD answers received on the main looper; being attached to a
// window reports the exposure; a tap reports a click.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> extra, String token) {
        super(activity);
        this.listener = listener;
        TextView text = new TextView(activity);
        text.setText("AD");
        text.setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 240, 200));
        addView(text);
        setOnClickListener(v -> {
            if (this.listener != null) this.listener.onADClicked();
        });
    }

    /**
     * The refresh interval is ignored here; GDT uses it to rotate banners.
     */
    public void setRefresh(int seconds) { }

    /**
     * No ad is requested from GDT's servers. onADReceive always follows on the next main-loop
     * turn, and onNoAD is never reported.
     */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onADReceive();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) listener.onADExposure();
    }

    public void destroy() { }

    /**
     * GDT returns the bid price here; this stub always gives 0, and the win and loss notices below
     * do nothing.
     */
    public int getECPM() { return 0; }

    public String getECPMLevel() { return ""; }

    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }

    @Override
    public void sendWinNotification(int price) { }

    @Override
    public void sendLossNotification(int price, int reason, String winnerId) { }
}
