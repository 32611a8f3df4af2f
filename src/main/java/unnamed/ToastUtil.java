/*
 * show and showToast display a short toast on the application context, skipping a null context or
 * an empty message; makeText and makeToast only build a toast with the given context and duration,
 * with no checks, and leave showing it to the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static Toast makeText(Context context, String message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast makeToast(Activity activity, String message, int duration) {
        return Toast.makeText(activity, message, duration);
    }
}
