// Stand-in for Baidu Mobads' com.baidu.mobads.sdk.api.ExpressResponse (a template-rendered feed ad), from the
// project's callers: its view is a coloured TextView reading "AD"; render() answers render success on the main
// looper, attaching the view reports the exposure, a tap a click.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

public class ExpressResponse {
    private final TextView view;
    private ExpressInteractionListener listener;

    ExpressResponse(Context context) {
        view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(230, 250, 210));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick();
        });
        // Reports an exposure on every attach to a window, so re-attaching the view reports again.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdExposed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) { }
        });
    }

    public View getExpressAdView() { return view; }

    public int getStyleType() { return 0; }

    /**
     * Fixed values here: style 0, always available, empty eCPM.
     */
    public boolean isAdAvailable() { return true; }

    public String getECPMLevel() { return ""; }

    public void biddingSuccess(String price) { }

    public void biddingFail(String reason, HashMap<String, Object> info) { }

    public void bindInteractionActivity(Activity activity) { }

    public void setInteractionListener(ExpressInteractionListener listener) { this.listener = listener; }

    public void render() {
        // Always posts success, with width and height 0.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdRenderSuccess(view, 0f, 0f);
        });
    }

    public interface ExpressInteractionListener {
        void onAdExposed();

        void onAdClick();

        void onAdUnionClick();

        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String reason, int code);
    }
}
