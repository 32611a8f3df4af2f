/*
 * Reads a boolean flag from a singleton found by reflection: a static no-argument method supplies
 * the instance, and a second no-argument method on it supplies the value. Only a Boolean true
 * gives true. Versions below Lollipop, a null instance, a non-Boolean result or any Throwable all
 * give false, and the stack trace is printed only in debug builds.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * 通过反射读取一个布尔标志
 */
public class ReflectedFlagChecker {

    public static boolean isEnabled(){
        try {
            if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP){
                return false;
            }
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method instanceGetter = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(instanceGetter == null){
                return false;
            }
            Object instance = instanceGetter.invoke(null);
            if(instance == null){
                return false;
            }
            Method flagGetter = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(flagGetter == null){
                return false;
            }
            Object isEnabledObj = flagGetter.invoke(instance);
            if(isEnabledObj instanceof Boolean){
                return (boolean) isEnabledObj;
            }
            return false;
        } catch (Throwable e) {
            if (DebugConfig.isDebug()) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
