/*
 * Reaches classes by decoded name through Class.forName and calls decoded method names through
 * java.lang.reflect. callStringMethod is the shared path for string lookups: it gets an instance
 * from a static no-arg method, then calls a method taking two Strings on that instance.
 * getVersionCode, getConfigString and getTestChannel are thin wrappers around it with different
 * decoded arguments. The other public methods construct or fetch an instance and call a single
 * method on it. Exceptions are caught and printed, then turned into null, -1 or a plain return.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ReflectBridge {

    /**
     * 通过反射获取单例，并调用其带两个 String 参数的方法
     *
     * @param key          第一个参数
     * @param defaultValue 第二个参数
     * @return 方法执行结果的字符串，如果执行过程中出现异常则返回 null
     */
    private static String callStringMethod(String key, String defaultValue) {
        long currentTimeMillis = System.currentTimeMillis();
        String result;
        try {
            // Class and method names are decoded on every call, and nothing is cached, so each
            // call repeats Class.forName and getDeclaredMethod.
            Class<?> clientClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method clinetDeclaredMethod = clientClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null receiver works only for a static method. This accessor is invoked without
            // setAccessible, while the target method below is opened with it.
            Object instance = clinetDeclaredMethod.invoke(null);
            Method targetMethod = clientClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            targetMethod.setAccessible(true);
            // If the result is not a String, the cast throws ClassCastException, which is caught
            // below and also gives null.
            result = (String) targetMethod.invoke(instance, key, defaultValue);
        } catch (Exception e) {
            // Any Exception in the chain ends here with null. That includes a missing class or
            // method, denied access, and an exception thrown by the invoked method arriving
            // wrapped in InvocationTargetException.
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039910L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039910L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 通过反射取得字符串并解析为整数
     *
     * @return 解析结果，如果获取或解析失败则返回 -1
     */
    public static int getVersionCode() {
        long currentTimeMillis = System.currentTimeMillis();
        int result;
        try {
            String packageVersion = callStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null from callStringMethod maps to -1 without parsing. A non-numeric string makes
            // parseInt throw NumberFormatException, which also gives -1. For example, "120" gives
            // 120 but "1.2" gives -1, and a stored "-1" looks the same as a failure.
            result = packageVersion != null ? Integer.parseInt(packageVersion) : -1;
        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039909L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 通过反射用 Activity 创建实例并调用其无参方法
     *
     * @param activity 要使用的 Activity
     */
    public static void startWithActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Class<?> clientClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Needs a declared constructor that takes exactly an Activity. The new instance is
            // used for one call and then dropped.
            Constructor<?> constructor = clientClass.getDeclaredConstructor(Activity.class);
            Object instance = constructor.newInstance(activity);
            Method busMethod = clientClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The method is opened with setAccessible but the constructor is not. Any exception is
            // only printed, so the caller gets no sign that the call failed.
            busMethod.setAccessible(true);
            busMethod.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039909L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取配置字符串
     *
     * @return 配置字符串，如果获取失败则返回 null
     */
    public static String getConfigString() {
        long currentTimeMillis = System.currentTimeMillis();
        // A null result may come from a failed reflective call or from the reflected method
        // returning null, and callers cannot tell the two apart.
        String result = callStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039909L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 调试时取得配置的测试渠道号
     *
     * @return 测试渠道号，如果获取失败则返回 null
     */
    public static String getTestChannel() {
        // Unlike the other wrappers, this one has no timing check and returns callStringMethod's
        // result directly.
        return callStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * 获取日志配置列表
     *
     * @return 日志配置列表，如果获取失败则返回 null
     */
    public static LogConfigE[] getLogConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        LogConfigE[] configs;
        try {
            Class<?> clientClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method clinetDeclaredMethod = clientClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This is a static no-arg method invoked with a null receiver. A result of another
            // type fails the LogConfigE[] cast and gives null through the catch.
            clinetDeclaredMethod.setAccessible(true);
            configs = (LogConfigE[]) clinetDeclaredMethod.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039909L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039909L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * 通过反射获取单例，并以 Application 调用其初始化方法
     *
     * @param app Application 实例
     */
    public static void initWithApplication(Application app) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Class<?> clientClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The instance accessor and the init method are both opened with setAccessible before
            // use.
            Method getInstanceMethod = clientClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getInstanceMethod.setAccessible(true);
            Object instance = getInstanceMethod.invoke(null);
            // getDeclaredMethod matches parameter types exactly, so only a method declared with an
            // Application parameter is found.
            Method initMethod = clientClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Application.class);
            initMethod.setAccessible(true);
            initMethod.invoke(instance, app);
        } catch (Exception e) {
            // Failures are only printed, so nothing tells the caller whether the init method ran.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039909L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
