package com.syvetor.basis.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the app's activities: window set-up before the content view, the layout of
 * {@link #layoutResID()} (when one is given), then {@link #initView()}.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBeforeContentView();
        int layoutId = layoutResID();
        if (layoutId != 0) {
            setContentView(layoutId);
            initView();
        }
    }

    /** Window settings that must precede setContentView. */
    protected void initBeforeContentView() {
    }

    /** The content layout; 0 when the activity sets its content itself. */
    protected int layoutResID() {
        return 0;
    }

    /** Binds the views of the content layout. */
    protected void initView() {
    }
}
