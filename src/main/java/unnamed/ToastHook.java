/*
 * Replaces the Handler inside a Toast's inner object with a HandlerProxy that wraps the original,
 * using fields looked up once by reflection in the static block.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastHook extends Toast {
    private static Field tnField;
    private static Field handlerField;

    static {
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tnField.setAccessible(true);

            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignored) {
        }
    }

    public ToastHook(Context context) {
        super(context);
    }

    // Toast 静态toast hook TN Handler
    public static void hookToast(Toast toast) {
        try {
            // If the static lookup failed, tnField is null and the resulting NullPointerException
            // is caught below, leaving the toast unchanged.
            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new HandlerProxy(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
