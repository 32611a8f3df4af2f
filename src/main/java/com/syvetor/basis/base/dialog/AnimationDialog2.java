package com.syvetor.basis.base.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * {@link AnimationDialog} whose view binding hook is {@link #bindViews()}.
 */
public abstract class AnimationDialog2 extends AnimationDialog {

    public AnimationDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void init() {
        bindViews();
    }

    /** Binds the views of the content layout. */
    protected void bindViews() {
    }
}
