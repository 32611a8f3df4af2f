/*
 * Builds and shows a one-button notice using the privacy policy layout, with a title from
 * StringDecoder and the content the caller passes in. It can't be cancelled, so only its agree
 * button closes it.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.talratra.guang.R;

import unnamed.StringDecoder;

/** Tells the user that the privacy policy changed, with the server's text. */
public final class PrivacyPolicyVChangeDialog {
    private PrivacyPolicyVChangeDialog() {
    }

    public static Dialog show(Activity activity, String content) {
        // A null or finishing activity gives null and shows nothing, so callers must check the
        // result.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.guang_privacy_policy_dialog);
        ((TextView) dialog.findViewById(R.id.privacy_title)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((TextView) dialog.findViewById(R.id.privacy_content)).setText(content);
        // Hiding the decline button leaves acknowledgement as the only choice.
        dialog.findViewById(R.id.privacy_disagree).setVisibility(View.GONE);
        dialog.findViewById(R.id.privacy_agree).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }
}
