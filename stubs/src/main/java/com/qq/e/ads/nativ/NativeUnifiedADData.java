// Stand-in for Tencent GDT's com.qq.e.ads.nativ.NativeUnifiedADData (one self-rendered ad), from the project's
// callers. A placeholder: title "AD", no images, not an app ad (so no compliance info); binding it to a
// container reports the exposure on the main looper and taps on the given views as clicks.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.IBidding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeUnifiedADData implements IBidding {
    private NativeADEventListener eventListener;

    NativeUnifiedADData() { }

    public String getTitle() { return "AD"; }

    public String getDesc() { return ""; }

    public String getIconUrl() { return ""; }

    public String getImgUrl() { return ""; }

    public List<String> getImgList() { return new ArrayList<>(); }

    public boolean isAppAd() { return false; }

    /** 2 is a video ad; the placeholder is an image ad. */
    public int getAdPatternType() { return 1; }

    public AppMiitInfo getAppMiitInfo() { return null; }

    public void setNativeAdEventListener(NativeADEventListener listener) { this.eventListener = listener; }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> {
                    if (eventListener != null) eventListener.onADClicked();
                });
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (eventListener != null) eventListener.onADExposed();
        });
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) { }

    public void resume() { }

    public void destroy() { eventListener = null; }

    public int getECPM() { return 0; }

    public String getECPMLevel() { return ""; }

    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }

    @Override
    public void sendWinNotification(int price) { }

    @Override
    public void sendLossNotification(int price, int reason, String winnerId) { }

    /** The app compliance info of an app ad. */
    public static class AppMiitInfo {
        public String getAppName() { return ""; }
        public String getAuthorName() { return ""; }
        public String getVersionName() { return ""; }
        public String getPrivacyAgreement() { return ""; }
        public String getPermissionsUrl() { return ""; }
    }
}
