/*
 * Builds in code a frame with one button centred in it. setRefrshBtClickListner sets what a tap on
 * the button does. No text is set on the button here.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * The load-failed layout of the content pages, with a button that loads again.
 */
public class CommonErrorView extends FrameLayout {
    private final Button refreshButton;

    public CommonErrorView(Context context) {
        this(context, null);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshButton = new Button(context);
        addView(refreshButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setRefrshBtClickListner(View.OnClickListener listener) {
        // Each call replaces the previous listener, and null removes it.
        refreshButton.setOnClickListener(listener);
    }
}
