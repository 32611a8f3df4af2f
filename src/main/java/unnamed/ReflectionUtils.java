/*
 * Reads a field by name through reflection and returns null instead of throwing.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectionUtils {

    /**
     * getDeclaredField looks only at fields declared directly on clazz, not at inherited ones, so
     * clazz must be the declaring class. object may be null for a static field. A null clazz, a
     * missing name or a wrong object type all produce null, which looks the same as a field that
     * holds null.
     */
    public static Object getFieldValue(Object object, Class<?> clazz, String fieldName) {
        long startTime = System.currentTimeMillis();
        if (clazz == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039512L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            Object value = field.get(object);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039512L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } catch (Throwable tr) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039512L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }
}
