/*
 * Player view with one constructor plus restart and stopPlayback, both of which act only when the
 * inherited mMediaPlayer exists; before a player is set up they do nothing.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 短剧自有播放页的播放器
 */
public class InnerVideoView extends BaseVideoView {

    public InnerVideoView(@NonNull Context context) {
        super(context);
    }

    /** 不在播放状态时从当前位置重新准备并播放 */
    public void restart() {
        if (mMediaPlayer != null) {
            replay(false);
        }
    }

    /** 停止当前播放 */
    public void stopPlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }
}
