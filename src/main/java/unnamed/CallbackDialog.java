/*
 * Dialog that keeps one result callback; setResultCallback overwrites any earlier callback, and
 * passing null clears it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class CallbackDialog extends Dialog {
    public interface ResultCallback {
        void onResult(String res);
    }

    private ResultCallback listener;

    public CallbackDialog(Context context, String msg) {
        super(context);

    }


    public void setResultCallback(ResultCallback callback) {
        this.listener = callback;
    }

}
