// Stand-in for Baidu Mobads' com.baidu.mobads.sdk.api.SplashAd, from the project's callers: load answers
// loaded and cached on the main looper; show puts a coloured view reading "AD" over the activity's content and
// reports present, then dismissed, as a finished countdown would.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

public class SplashAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters params, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void setAppSid(String appSid) { }

    public void load() {
        main.post(() -> {
            if (listener == null) return;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(Activity activity) {
        ViewGroup container = activity.findViewById(android.R.id.content);
        TextView view = new TextView(container.getContext());
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(255, 210, 210));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick();
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        main.post(() -> {
            if (listener == null) return;
            listener.onAdPresent();
            listener.onAdDismissed();
        });
    }

    public String getECPMLevel() { return ""; }

    public void biddingSuccess(String price) { }

    public void biddingFail(String reason, HashMap<String, Object> info) { }

    public void destroy() { }
}
