/*
 * Replaces the process-wide default uncaught-exception handler with one that first gives an
 * optional CrashCallback the exception's class name, message and printed stack trace. It then
 * passes the same thread and throwable on to the handler that was installed before.
 * initCrashReport also keeps its key, device, model, version, channel and debug arguments in
 * static fields.
 */
package unnamed;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

/**
 * 崩溃上报：接管未捕获异常，先交给回调（可写本地日志、附加信息），再交回原来的处理器
 */
public class CrashReporter2 {
    public static final int CRASH_TYPE_JAVA = 0;

    private static String appKey;
    private static String deviceInfo;
    private static String model;
    private static String version;
    private static String channel;
    private static boolean debug;

    public static void initCrashReport(Context context, String key, String device, String deviceModel,
                                       String versionName, String channelName, boolean isDebug,
                                       final CrashCallback callback) {
        appKey = key;
        deviceInfo = device;
        model = deviceModel;
        version = versionName;
        channel = channelName;
        debug = isDebug;
        // Read before the new handler is set so the chain can reach it. A second call to
        // initCrashReport makes the new handler forward to the first, so both callbacks run.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // Any Throwable from building the stack text or from the callback is swallowed, so the
            // previous handler still runs.
            try {
                if (callback != null) {
                    StringWriter stack = new StringWriter();
                    throwable.printStackTrace(new PrintWriter(stack));
                    callback.onCrashHandleStart2(CRASH_TYPE_JAVA, throwable.getClass().getName(),
                            String.valueOf(throwable.getMessage()), stack.toString());
                }
            } catch (Throwable ignored) {
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    public abstract static class CrashCallback {
        /** 崩溃处理开始时回调，返回要附加到报告里的键值 */
        public abstract Map<String, String> onCrashHandleStart2(int crashType, String errorType, String errorMessage, String errorStack);
    }
}
