/*
 * Shows a non-cancellable dialog on the privacy policy layout, with a title and text from
 * StringDecoder. The agree button keeps the consent and runs onKeep, and the disagree button runs
 * onRevoke; each dismisses the dialog first.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.talratra.guang.R;

import unnamed.StringDecoder;

/** Asks whether to withdraw the consent to the privacy policy: keeping it or withdrawing is told to the caller. */
public final class RevokePrivacyPolicyDialog {
    private RevokePrivacyPolicyDialog() {
    }

    public static Dialog show(Activity activity, Runnable onKeep, Runnable onRevoke) {
        // For a null or finishing activity nothing is shown and null is returned, so callers must
        // handle null.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.guang_privacy_policy_dialog);
        ((TextView) dialog.findViewById(R.id.privacy_title)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((TextView) dialog.findViewById(R.id.privacy_content)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Either callback may be null, in which case its button only closes the dialog.
        dialog.findViewById(R.id.privacy_agree).setOnClickListener(v -> {
            dialog.dismiss();
            if (onKeep != null) {
                onKeep.run();
            }
        });
        dialog.findViewById(R.id.privacy_disagree).setOnClickListener(v -> {
            dialog.dismiss();
            if (onRevoke != null) {
                onRevoke.run();
            }
        });
        dialog.show();
        return dialog;
    }
}
