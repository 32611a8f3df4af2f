/*
 * onCreate removes the title, sets the layout and calls init. show runs the in animation on the
 * content root. dismiss runs the out animation and, when it ends, posts callDismiss, which by
 * default calls dismissNoAnimation to really close the dialog. The dismissing flag blocks repeat
 * calls while the out animation plays, and show and dismissNoAnimation reset it.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;

/**
 * Dialog whose content ({@link #getLayoutResource()}) scales in when shown and fades out on
 * {@link #dismiss()}, then closes through {@link #callDismiss()}; {@link #init()} binds its views once the content is set.
 */
public abstract class AnimationDialog extends Dialog {

    /**
     * Kept because onBackPressed needs the flag and Dialog offers no getter for it.
     */
    private boolean cancelable = true;
    /**
     * True from the start of the out animation until dismissNoAnimation runs.
     */
    private boolean dismissing;

    public AnimationDialog(@NonNull Context context) {
        super(context);
    }

    public AnimationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected abstract int getLayoutResource();

    /** Binds the views of the content layout. */
    protected void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutResource());
        init();
    }

    @Override
    public void show() {
        // super.show first, so onCreate has already set the content before contentView() looks it
        // up.
        super.show();
        dismissing = false;
        View content = contentView();
        AnimationSet in = getInAnimation();
        if (content != null && in != null) {
            content.startAnimation(in);
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
    }

    /**
     * The back key goes through the animated dismiss instead of Dialog.cancel, so a cancel
     * listener is not called from the back key.
     */
    @Override
    public void onBackPressed() {
        if (cancelable) {
            dismiss();
        }
    }

    /**
     * The out animation, then {@link #callDismiss()}, where the subclasses run their close actions (their buttons call
     * dismiss() and pick the action to run, before or after).
     */
    @Override
    public void dismiss() {
        // A second dismiss during the out animation, or a dismiss on a hidden dialog, does
        // nothing.
        if (dismissing || !isShowing()) {
            return;
        }
        View content = contentView();
        AnimationSet out = getOutAnimation();
        // With no content or no out animation (a subclass may return null), the dialog still
        // closes through a posted callDismiss, so the close always happens later, not inside this
        // call.
        if (content == null || out == null) {
            dismissing = true;
            new Handler(Looper.getMainLooper()).post(this::callDismiss);
            return;
        }
        dismissing = true;
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting moves callDismiss out of the animation callback to a later message.
                content.post(AnimationDialog.this::callDismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        content.startAnimation(out);
    }

    /** Closes the dialog, after its out animation. */
    public void callDismiss() {
        // Subclasses override this to run their close actions before or after the real close.
        dismissNoAnimation();
    }

    /** Closes the dialog at once. */
    public void dismissNoAnimation() {
        // The flag is cleared even if the dialog is already hidden, so the next show and dismiss
        // work normally.
        dismissing = false;
        // The isShowing check makes a late posted call harmless after the dialog has closed
        // another way.
        if (isShowing()) {
            super.dismiss();
        }
    }

    protected AnimationSet getInAnimation() {
        AnimationSet set = new AnimationSet(true);
        // The content scales from 80% to full size around its centre and fades in over 200 ms.
        // AnimationSet(true) makes both parts share one interpolator.
        set.addAnimation(new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(200);
        return set;
    }

    protected AnimationSet getOutAnimation() {
        AnimationSet set = new AnimationSet(true);
        // A 150 ms fade to fully transparent; dismiss closes the dialog when it ends.
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(150);
        return set;
    }

    /**
     * The first child of android.R.id.content is the root of the inflated layout; this returns
     * null if the window or that child is missing.
     */
    private View contentView() {
        Window window = getWindow();
        if (window == null) {
            return null;
        }
        ViewGroup root = window.findViewById(android.R.id.content);
        return root != null && root.getChildCount() > 0 ? root.getChildAt(0) : null;
    }
}
