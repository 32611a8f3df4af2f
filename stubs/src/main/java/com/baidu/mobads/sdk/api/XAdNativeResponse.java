// Stand-in for Baidu Mobads' com.baidu.mobads.sdk.api.XAdNativeResponse: the placeholder feed ad behind
// NativeResponse (see there), plus the video preload call the project makes.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XAdNativeResponse implements NativeResponse {
    XAdNativeResponse() { }

    @Override public String getTitle() { return "AD"; }
    @Override public String getDesc() { return ""; }
    @Override public String getIconUrl() { return ""; }
    @Override public String getImageUrl() { return ""; }
    @Override public List<String> getMultiPicUrls() { return new ArrayList<>(); }
    @Override public String getBaiduLogoUrl() { return ""; }
    @Override public String getBrandName() { return ""; }
    @Override public String getVideoUrl() { return ""; }
    @Override public int getDuration() { return 0; }
    @Override public int getStyleType() { return 0; }
    /**
     * Fixed: always a page-opening ad, never a download.
     */
    @Override public int getAdActionType() { return 1; }
    @Override public String getAppVersion() { return ""; }
    @Override public String getPublisher() { return ""; }
    @Override public String getAppPrivacyLink() { return ""; }
    @Override public String getAppPermissionLink() { return ""; }
    @Override public String getECPMLevel() { return ""; }
    @Override public void biddingSuccess(String price) { }
    @Override public void biddingFail(String reason, HashMap<String, Object> info) { }

    @Override public void recordImpression(View view) { }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (listener == null) return;
        List<View> all = new ArrayList<>();
        if (clickViews != null) all.addAll(clickViews);
        if (creativeViews != null) all.addAll(creativeViews);
        // Replaces any click listener already set on those views.
        for (View v : all) v.setOnClickListener(view -> listener.onAdClick());
        // Exposure is posted at once, whether or not the views are ever shown.
        new Handler(Looper.getMainLooper()).post(listener::onADExposed);
    }

    public void preloadVideoMaterial() { }
}
