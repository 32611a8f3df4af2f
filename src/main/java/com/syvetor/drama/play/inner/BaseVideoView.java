/*
 * Subclass of the player library's VideoView that adds the three usual view constructors and
 * declares isInPlaybackState public, returning the parent's answer unchanged.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 自有播放器的视频控件（DKPlayer 的 VideoView），状态监听见 {@link OnStateChangeListener}
 */
public class BaseVideoView extends VideoView {

    public BaseVideoView(@NonNull Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from XML.
     */
    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isInPlaybackState() {
        return super.isInPlaybackState();
    }
}
