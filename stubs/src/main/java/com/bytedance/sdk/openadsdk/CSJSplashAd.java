// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.CSJSplashAd, written from the project's callers.
// A placeholder splash: its view is a plain coloured TextView reading "AD"; showSplashView adds it to the
// container, then (on the main looper) reports it shown and, as a finished countdown would, closed; when the app
// asked for the click-eye (a click-eye listener is set), it first reports the click-eye ready to show.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CSJSplashAd {
    /** closeType the listener gets when the countdown ends. */
    private static final int CLOSE_TYPE_COUNT_DOWN_OVER = 2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TextView view;
    private SplashAdListener splashAdListener;
    private SplashClickEyeListener clickEyeListener;

    CSJSplashAd(Context context) {
        view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(255, 200, 120));
    }

    public int getInteractionType() { return 2; }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }

    public View getSplashView() { return view; }

    public int[] getSplashClickEyeSizeToDp() { return null; }

    public void setDownloadListener(TTAppDownloadListener listener) { }

    public void setSplashAdListener(SplashAdListener listener) { this.splashAdListener = listener; }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) { this.clickEyeListener = listener; }

    public void showSplashView(ViewGroup container) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        main.post(() -> {
            if (splashAdListener != null) splashAdListener.onSplashAdShow(this);
        });
        main.post(() -> {
            if (clickEyeListener != null) clickEyeListener.onSplashClickEyeReadyToShow(this);
            if (splashAdListener != null) splashAdListener.onSplashAdClose(this, CLOSE_TYPE_COUNT_DOWN_OVER);
        });
    }

    public void showSplashClickEyeView(ViewGroup container) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        main.post(() -> {
            if (clickEyeListener != null) clickEyeListener.onSplashClickEyeClose();
        });
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }
}
