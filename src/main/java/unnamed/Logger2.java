/*
 * Gates logging behind a debug flag: debug, info and warning messages go to LogSink, and errors go
 * to the Android log.
 */
package unnamed;

import android.util.Log;

public class Logger2 {
    public static final String tag = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Read once at class initialisation, so a later change to the debug setting does not turn
     * logging on or off.
     */
    public static final boolean enabled = DebugConfig.isDebug();

    public static void logDebug(String msg) {
        if (enabled) {
            LogSink.debug(msg);
        }
    }

    public static void logInfo(String msg) {
        if (enabled) {
            LogSink.info(msg);
        }
    }

    public static void logWarning(String msg) {
        if (enabled) {
            LogSink.warn(msg);
        }
    }

    public static void logError(String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }
}
