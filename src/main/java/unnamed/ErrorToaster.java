/*
 * Turns an exception into short toast text and shows it on the main thread. showException and
 * showErrorObject both pass a null custom message into showErrorToast, so they always show
 * type-based or default text. For a VolleyError the exception type picks the text and any caller
 * message is replaced. For other errors the caller's message is kept, with a fallback when it is
 * null or blank. The boolean result reports only whether the error was a VolleyError, not whether
 * a toast appeared.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.StarbabaServerError;

/**
 * 异常统一处理工具类
 *
 * 功能：处理异常并显示错误提示
 */
public class ErrorToaster {

    /**
     * 显示错误提示（带错误消息参数）
     * @param context 上下文
     * @param error 异常对象
     * @param toastMessage 自定义提示消息，VolleyError时按异常类型替换，为空时使用默认提示
     * @return 是否为VolleyError异常
     */
    public static boolean showErrorToast(Context context, Exception error, String toastMessage) {
        // With a null context the method returns false right away, even when the error is a
        // VolleyError, and no toast is shown.
        if (context == null) {
            return false;
        }
        boolean isVolleyError = false;
        String message = toastMessage;

        if (error != null && error instanceof VolleyError) {
            isVolleyError = true;
            // StarbabaServerError is tested first and shows the exception's own message. If that
            // message is null or blank, the default text below replaces it.
            if (error instanceof StarbabaServerError) {
                message = error.getMessage();
            } else if (error instanceof TimeoutError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof ServerError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof ParseError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof NetworkError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof AuthFailureError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        // The check trims first, so a message of only spaces also falls back to the default text.
        if (message == null || TextUtils.isEmpty(message.trim())) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        final String finalToastMessage = message;
        // A Toast needs a Looper thread, so calls from other threads are posted through
        // MainThreadRunner. finalToastMessage gives the Runnable a final copy of the chosen text.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtil.makeText(context, finalToastMessage, Toast.LENGTH_SHORT).show();
        } else {
            MainThreadRunner.post(new Runnable() {
                @Override
                public void run() {
                    if (context == null) {
                        return;
                    }
                    ToastUtil.makeText(context, finalToastMessage,
                            Toast.LENGTH_SHORT).show();
                }
            });
        }
        return isVolleyError;
    }

    /**
     * 显示错误提示（接受异常对象）
     * @param context 上下文
     * @param e 异常对象
     * @return 是否为VolleyError异常
     */
    public static boolean showException(Context context, Exception e) {
        return showErrorToast(context, e, null);
    }

    /**
     * 显示错误提示（接受任意错误对象）
     * @param context 上下文
     * @param error 错误对象（可能是Exception或其他类型）
     * @return 是否为VolleyError异常
     */
    public static boolean showErrorObject(Context context, Object error) {
        Exception exception = null;
        // A non-Exception object, such as a java.lang.Error, becomes null here. It is then handled
        // as a non-Volley error and shows the default text.
        if (error != null && error instanceof Exception) {
            exception = (Exception) error;
        }
        return showErrorToast(context, exception, null);
    }
}
