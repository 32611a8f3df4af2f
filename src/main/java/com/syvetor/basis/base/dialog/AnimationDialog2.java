package com.syvetor.basis.base.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * {@link AnimationDialog} whose view binding hook is {@link #lIilIlI1()}.
 */
public abstract class AnimationDialog2 extends AnimationDialog {

    public AnimationDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void init() {
        lIilIlI1();
    }

    /** Binds the views of the content layout. */
    protected void lIilIlI1() {
    }
}
