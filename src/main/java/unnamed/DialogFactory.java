/*
 * Creates a progress dialog for the given context and returns it as an AlertDialog without showing
 * it, so the caller must show and dismiss it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class DialogFactory {
    public static AlertDialog createProgressDialog(final Context cxt) {
        long startTime = System.currentTimeMillis();
        final AlertDialog dialog = new ProgressDialog(cxt);
        // Non-cancelable, so the back key does not close it and the code must dismiss it.
        dialog.setCancelable(false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040421L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dialog;
    }
}
