/*
 * A FrameLayout that is its own control component: attach stores the ControlWrapper handed over by
 * the controller, and getView returns the layout itself so the controller adds it directly. The
 * visibility, play state, player state, progress and lock callbacks are all empty, so the player's
 * state changes do not alter this layer.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * The control layer of one page of the short-video feed, added to the TikTokController while the page plays.
 */
public class TikTokView extends FrameLayout implements IControlComponent {
    /**
     * Set by attach; null until then.
     */
    private ControlWrapper controlWrapper;

    public TikTokView(Context context) {
        super(context);
    }

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
