package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Layer over a web page that holds its feed ads, placed at the positions the page reports.
 */
public class FeedAdContainerView extends FrameLayout {

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds the ad view with the given width (px), not yet shown. */
    public void attachAdView(int width, ViewGroup adView) {
        detach(adView);
        adView.setVisibility(View.INVISIBLE);
        addView(adView, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
    }

    /** Shows an attached ad view, fading it in when asked. */
    public void showAdView(ViewGroup adView, Boolean animate) {
        adView.setVisibility(View.VISIBLE);
        if (Boolean.TRUE.equals(animate)) {
            adView.setAlpha(0f);
            adView.animate().alpha(1f).setDuration(200).start();
        }
    }

    /** Moves an ad view to window position (x, y); {@code visible} shows or hides it, {@code transparent} dims it out. */
    public void moveAdView(ViewGroup adView, int x, int y, Boolean visible, boolean transparent) {
        int[] own = new int[2];
        getLocationInWindow(own);
        adView.setTranslationX(x - own[0]);
        adView.setTranslationY(y - own[1]);
        adView.setVisibility(Boolean.FALSE.equals(visible) ? View.INVISIBLE : View.VISIBLE);
        adView.setAlpha(transparent ? 0f : 1f);
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
