package com.syvetor.basis.base.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Loading dialog that covers the page while something (an ad) is being fetched.
 */
public class CoverPageLoadingDialog extends LoadingV2Dialog {

    public CoverPageLoadingDialog(@NonNull Activity activity, String hint, boolean cancelable, boolean canceledOnTouchOutside) {
        super(activity);
        setHint(hint);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }
}
