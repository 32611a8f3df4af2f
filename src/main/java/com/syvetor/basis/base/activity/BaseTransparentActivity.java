package com.syvetor.basis.base.activity;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * Activity over a see-through window: the window shows {@link #activityBackgroundColor()},
 * the content root {@link #backgroundColor()} (both colour resources).
 */
public abstract class BaseTransparentActivity extends BaseActivity {

    /** The content root of the page (the layout's root view), set by setContentView. */
    protected View baseContentMain;

    @Override
    protected void initBeforeContentView() {
        super.initBeforeContentView();
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, activityBackgroundColor())));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View content = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        baseContentMain = content;
        if (content != null) {
            content.setBackgroundColor(ContextCompat.getColor(this, backgroundColor()));
        }
    }

    /** Colour resource of the window behind the content. */
    protected int activityBackgroundColor() {
        return android.R.color.transparent;
    }

    /** Colour resource of the content root. */
    protected int backgroundColor() {
        return android.R.color.transparent;
    }
}
