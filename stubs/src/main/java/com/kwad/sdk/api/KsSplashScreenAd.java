// Stand-in for com.kwad.sdk.api.KsSplashScreenAd, from the project's callers. getView gives a coloured TextView
// reading "AD"; when it is attached to a window the listener hears show start, then (on the main looper) show end.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class KsSplashScreenAd {
    KsSplashScreenAd() { }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }

    /**
     * Unlike the SDK's splash, which runs a countdown and offers a skip button before ending, this
     * stub reports show end on the next main-loop turn after the first attach, and never reports
     * skip or an error.
     */
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(255, 180, 180));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private boolean shown;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown || listener == null) return;
                shown = true;
                listener.onAdShowStart();
                new Handler(Looper.getMainLooper()).post(listener::onAdShowEnd);
            }

            @Override
            public void onViewDetachedFromWindow(View v) { }
        });
        return view;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
