// Stand-in for com.kwad.sdk.api.KsNativeAd (a self-rendered Kuaishou ad), from the project's callers.
// A placeholder: plain texts, no images; its video view is a coloured TextView reading "AD";
// registerViewForInteraction reports it shown on the main looper and taps on the given views as clicks.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KsNativeAd {
    KsNativeAd() { }

    public String getAdDescription() { return "AD"; }

    public String getAppName() { return ""; }

    public String getAppIconUrl() { return ""; }

    public String getActionDescription() { return ""; }

    public String getAdSource() { return ""; }

    /** 1 is an app download ad; the placeholder is a page ad. */
    public int getInteractionType() { return 2; }

    public List<KsImage> getImageList() { return new ArrayList<>(); }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }

    public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(255, 230, 180));
        return view;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        if (listener == null) return;
        if (clickViews != null) {
            for (View v : clickViews) v.setOnClickListener(view -> listener.onAdClicked(view, this));
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdShow(this));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener clickListener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
