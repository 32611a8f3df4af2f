/*
 * Shows the privacy policy in a dialog that can't be cancelled, so it closes only through its two
 * buttons. show(onAgree, onDisagree) stores the callbacks before showing. Each button dismisses
 * the dialog and then runs its callback.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.talratra.guang.R;

import unnamed.StringDecoder;

/** The privacy policy shown at the first start: agreeing or declining is told to the caller. */
public class PrivacyPolicyDialog extends Dialog {
    private Runnable onAgree;
    private Runnable onDisagree;

    public PrivacyPolicyDialog(Activity activity) {
        super(activity);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guang_privacy_policy_dialog);
        ((TextView) findViewById(R.id.privacy_title)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((TextView) findViewById(R.id.privacy_content)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The listeners read the fields at click time, so callbacks set by a later show(Runnable,
        // Runnable) call still apply. A plain show() leaves them null, and the buttons then only
        // close the dialog.
        findViewById(R.id.privacy_agree).setOnClickListener(v -> {
            dismiss();
            if (onAgree != null) {
                onAgree.run();
            }
        });
        findViewById(R.id.privacy_disagree).setOnClickListener(v -> {
            dismiss();
            if (onDisagree != null) {
                onDisagree.run();
            }
        });
    }

    public void show(Runnable onAgree, Runnable onDisagree) {
        this.onAgree = onAgree;
        this.onDisagree = onDisagree;
        show();
    }
}
