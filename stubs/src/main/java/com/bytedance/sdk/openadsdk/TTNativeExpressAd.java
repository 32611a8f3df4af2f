// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTNativeExpressAd (a template-rendered banner, feed,
// draw or interstitial ad), from the project's callers. render() answers render success on the main looper with
// the placeholder view (a coloured TextView reading "AD"); the view reports the ad shown when it is attached to a
// window; showInteractionExpressAd shows it as an interstitial: shown, then dismissed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class TTNativeExpressAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final TextView view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(200, 255, 200));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, 2);
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow(v, 2);
            }

            @Override
            public void onViewDetachedFromWindow(View v) { }
        });
    }

    public View getExpressAdView() { return view; }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }

    public void setDownloadListener(TTAppDownloadListener listener) { }

    public void setCanInterruptVideoPlay(boolean canInterrupt) { }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) { this.listener = listener; }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { }

    public void render() {
        main.post(() -> {
            if (listener != null) listener.onRenderSuccess(view, 0f, 0f);
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        main.post(() -> {
            if (listener == null) return;
            listener.onAdShow(view, 2);
            if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
        });
    }

    public void destroy() { listener = null; }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
