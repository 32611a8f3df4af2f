package com.syvetor.basis.base.activity;

import android.os.Build;

import androidx.core.content.ContextCompat;

import unnamed.TitleBarOptions;

/**
 * Activity with the app's status bar: its colour resource {@link #statusBarColor()}, or a
 * see-through bar when {@link #isNeedTranslateBar()}; {@link #titleBarOptions()} describes the
 * title bar (null: none). T is the page's presenter type.
 */
public abstract class BaseTitleBarActivity<T> extends BaseActivity {

    @Override
    protected void initBeforeContentView() {
        super.initBeforeContentView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isNeedTranslateBar()) {
                getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
            } else if (statusBarColor() != 0) {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, statusBarColor()));
            }
        }
    }

    protected TitleBarOptions titleBarOptions() {
        return null;
    }

    protected boolean isNeedTranslateBar() {
        return false;
    }

    /** Colour resource of the status bar (0: the theme's). */
    protected int statusBarColor() {
        return statusBarMColor();
    }

    /** Colour resource of the status bar on Android M and later (0: the theme's). */
    protected int statusBarMColor() {
        return 0;
    }
}
