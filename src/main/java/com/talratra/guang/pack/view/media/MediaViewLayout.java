/*
 * A FrameLayout that treats its first child as its content, so callers can reach the wrapped media
 * view.
 */
package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 媒体视图外层布局：内容是它的第一个子视图
 */
public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        super(context);
    }

    public MediaViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null when nothing has been added yet; index 0 is the first child added or inflated.
     */
    public View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
