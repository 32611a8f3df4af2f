/*
 * Swaps the Handler inside a Toast's inner object for a SafeHandler that wraps the original. It
 * uses two fields that are looked up once by reflection.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastCompat extends Toast {

    private static Field innerField;
    private static Field handlerField;

    static {
        try {
            innerField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            innerField.setAccessible(true);
            handlerField = innerField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public ToastCompat(Context context) {
        super(context);
    }

    /**
     * If the static lookup failed, the null field makes get throw. The catch prints the exception
     * and leaves the toast unchanged.
     */
    public static void replaceHandler(final Toast toast) {
        long startTime = System.currentTimeMillis();
        try {
            Object inner = innerField.get(toast);

            Handler preHandler = (Handler) handlerField.get(inner);
            handlerField.set(inner, new SafeHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040471L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
