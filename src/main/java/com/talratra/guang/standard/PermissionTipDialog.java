/*
 * Shows a modal alert with OK and Cancel buttons; each button dismisses the dialog, then runs its
 * own callback if one was given.
 */
package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/** Tells why a permission is needed: a title, the reason, a confirm action (e.g. open the settings) and a cancel one. */
public class PermissionTipDialog {
    private final Activity activity;

    public PermissionTipDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String title, String message, Runnable onConfirm, Runnable onCancel) {
        // No dialog is shown for a missing or finishing activity, and neither callback runs in
        // that case.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Because the dialog cannot be cancelled, back presses and outside taps do nothing, and it
        // closes only through one of the two buttons.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                    if (onCancel != null) {
                        onCancel.run();
                    }
                })
                .show();
    }
}
