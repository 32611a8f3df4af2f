// Stand-in for com.kwad.sdk.api.KsFeedAd (a template feed ad), from the project's callers. Its view is a
// coloured TextView reading "AD" (one per ad); attaching it to a window reports the ad shown.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class KsFeedAd {
    private AdInteractionListener listener;
    private TextView view;

    KsFeedAd() { }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }

    /**
     * The body is empty, so sound is never switched, while the SDK turns the feed video's sound on
     * or off.
     */
    public void setVideoSoundEnable(boolean enable) { }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public View getFeedView(Context context) {
        if (view == null) {
            view = new TextView(context);
            view.setText("AD");
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.rgb(220, 220, 255));
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) { }
            });
        }
        return view;
    }

    /**
     * This stub never calls onDislikeClicked or the download-tip methods.
     */
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
