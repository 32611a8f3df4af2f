/*
 * Turns a network or other error into a toast message and reports whether the error was a Volley
 * error. showErrorMessage picks the text and falls back to the generic network-error string when
 * the text is blank. It shows the toast directly on the main thread, or posts it there through
 * ThreadUtils2 when called from another thread. showErrorObject and showErrorException are thin
 * wrappers that pass no caller message.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class NetErrorToaster {

    /**
     * Returns false without showing anything when context is null. Otherwise a toast is always
     * shown, and the return value only tells whether e was a VolleyError; a non-Volley exception
     * with message "Retry" shows Retry and returns false.
     */
    public static boolean showErrorMessage(final Context context, Exception e, final String message) { long __cost_st = System.currentTimeMillis();
        if (context == null) {long __cost = System.currentTimeMillis() - __cost_st; if (__cost > 1716174040443L) {System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));} return false;
        }

        boolean handled = false;
        String displayMessage = message;
        // The instanceof chain takes the first match, so a type tested earlier wins over one
        // tested later. For every Volley error, the caller's message is replaced.
        if (e != null && e instanceof VolleyError) {
            handled = true;
            if (e instanceof YGServerError) {
                // getMessage() may be null or blank; the fallback below then substitutes the
                // generic text.
                displayMessage = ((YGServerError) e).getMessage();

            } else if (e instanceof TimeoutError) {
                displayMessage = context.getString(R.string.yg_sdk_network_error_timeout_tips);

            } else if (e instanceof ServerError) {
                displayMessage = context.getString(R.string.yg_sdk_network_error_server_error_tips);

            } else if (e instanceof ParseError) {
                displayMessage = context.getString(R.string.yg_sdk_network_error_parse_error_tips);

            } else if (e instanceof NetworkError) {
                displayMessage = context.getString(R.string.yg_sdk_net_work_error);

            } else if (e instanceof AuthFailureError) {
                displayMessage = context.getString(R.string.yg_sdk_net_work_error);

            } else {
                displayMessage = context.getString(R.string.yg_sdk_net_work_error);
            }
        }


        // Covers a null caller message, a null server message and text made only of whitespace.
        if (displayMessage == null || TextUtils.isEmpty(displayMessage.trim())) {
            displayMessage = context.getString(R.string.yg_sdk_net_work_error);
        }

        // Copied into a final local so the Runnable below can capture it.
        final String messageText = displayMessage;
        // On the main looper's thread the toast is shown directly. From any other thread it is
        // posted to the main thread, so this method can return before the toast appears.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.makeToast(context, messageText, 0).show();
        } else {
            ThreadUtils2.runOnMain(new Runnable() {
                @Override
                public void run() { long __cost_st = System.currentTimeMillis();
                    if (context != null) {
                        ToastUtils2.makeToast(context, messageText, 0).show();
                    } long __cost = System.currentTimeMillis() - __cost_st; if (__cost > 1716174040443L) {System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }
            });
        } long __cost = System.currentTimeMillis() - __cost_st; if (__cost > 1716174040443L) {System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));} return handled;
    }


    public static boolean showErrorObject(Context context, Object object) { long __cost_st = System.currentTimeMillis();
        Exception e = null;
        // Anything that is not an Exception, including null, becomes a null error, so the generic
        // text is shown and false is returned.
        if (object != null && object instanceof Exception) {
            e = (Exception) object;
        }
        boolean handled = showErrorMessage(context, e, null); long __cost = System.currentTimeMillis() - __cost_st; if (__cost > 1716174040443L) {System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));} return handled;
    }


    /**
     * Passes no message, so a non-Volley exception's own text is ignored and the generic
     * network-error string is shown.
     */
    public static boolean showErrorException(Context context, Exception e) { long __cost_st = System.currentTimeMillis();
        boolean handled = showErrorMessage(context, e, null); long __cost = System.currentTimeMillis() - __cost_st; if (__cost > 1716174040443L) {System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));} return handled;
    }


}
