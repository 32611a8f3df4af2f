/*
 * Calls its OnRemoveListener whenever the view is detached from the window, which also happens
 * when a parent holding it is removed.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.view.View;

/**
 * 不可见的观察视图：被加到容器里，容器被移除（视图脱离窗口）时通知监听者
 */
public class ObservableRemoveView extends View {

    private OnRemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(OnRemoveListener listener) {
        this.removeListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With no listener, nothing is called. If the view is attached again, a later detach calls
        // the listener again.
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }

    public interface OnRemoveListener {
        void onRemove();
    }
}
