/*
 * Every method checks DebugConfig.isDebug first and writes nothing outside debug mode.
 */
package unnamed;

import android.util.Log;

/**
 * 调试日志（仅调试模式输出），长日志分段输出
 */
public class Logger {
    private static final int MAX_CHUNK_LENGTH = 4000;

    public static void logDebug(String tag, String msg) {
        if (DebugConfig.isDebug() && msg != null) {
            Log.d(tag, msg);
        }
    }

    public static void logDebugChunked(String tag, String msg) {
        if (!DebugConfig.isDebug() || msg == null) {
            return;
        }
        // Splits the text into 4000-char pieces, printed in order. A 9000-char message prints as
        // 4000, 4000 and then 1000 chars.
        while (msg.length() > MAX_CHUNK_LENGTH) {
            Log.d(tag, msg.substring(0, MAX_CHUNK_LENGTH));
            msg = msg.substring(MAX_CHUNK_LENGTH);
        }
        Log.d(tag, msg);
    }

    public static void logError(String tag, String msg) {
        if (DebugConfig.isDebug() && msg != null) {
            Log.e(tag, msg);
        }
    }

    /**
     * Behaves the same as logError.
     */
    public static void error(String tag, String msg) {
        if (DebugConfig.isDebug() && msg != null) {
            Log.e(tag, msg);
        }
    }

    /**
     * Unlike the other methods, this one skips the null check, so a null message is logged as the
     * text "null" together with the throwable.
     */
    public static void error(String tag, Throwable throwable, String msg) {
        if (DebugConfig.isDebug()) {
            Log.e(tag, String.valueOf(msg), throwable);
        }
    }
}
