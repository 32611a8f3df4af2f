/*
 * Controller with no layout file, as getLayoutId returns 0; it holds no control until
 * initComponents adds a VodControlView, and each further call adds another one.
 */
package com.syvetor.drama.play.inner.videocontroller;

import android.content.Context;

import androidx.annotation.NonNull;

import com.syvetor.drama.play.inner.videocontroller.component.VodControlView;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * 自有播放页的控制器：底部进度条
 */
public class InnerVideoController extends BaseVideoController {

    public InnerVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public void initComponents() {
        addControlComponent(new VodControlView(getContext()));
    }
}
