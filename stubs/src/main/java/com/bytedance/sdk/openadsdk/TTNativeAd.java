// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTNativeAd (a self-rendered ad), from the project's
// callers. A placeholder: plain texts, no images, and a coloured TextView reading "AD" as its view;
// registerViewForInteraction reports it shown on the main looper and clicks on the given views as clicks.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTNativeAd {
    private final TextView adView;

    TTNativeAd(Context context) {
        adView = new TextView(context);
        adView.setText("AD");
        adView.setGravity(Gravity.CENTER);
        adView.setBackgroundColor(Color.rgb(200, 220, 255));
    }

    public String getTitle() { return "AD"; }

    public String getDescription() { return ""; }

    public String getButtonText() { return ""; }

    public String getSource() { return ""; }

    public TTImage getIcon() { return null; }

    public List<TTImage> getImageList() { return new ArrayList<>(); }

    /** 4 would be an app download ad; the placeholder opens a page. */
    public int getInteractionType() { return 3; }

    public View getAdView() { return adView; }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }

    public void setDownloadListener(TTAppDownloadListener listener) { }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (listener == null) return;
        if (clickViews != null) {
            for (View v : clickViews) v.setOnClickListener(view -> listener.onAdClicked(view, this));
        }
        if (creativeViews != null) {
            for (View v : creativeViews) v.setOnClickListener(view -> listener.onAdCreativeClick(view, this));
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdShow(this));
    }

    public void destroy() { }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
