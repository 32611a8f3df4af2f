package unnamed;

import android.util.Log;

/**
 * Log of the ad core (loaders, CPU content listeners, request config): plain logcat lines under the caller's tag.
 */
public class AdLogger {
    /** Logcat drops the end of a line longer than this; longer messages go out in pieces. */
    private static final int CHUNK = 3000;

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logVerbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    /** Logs a long message in pieces that logcat keeps whole. */
    public static void logDebugChunked(String tag, String msg) {
        String text = String.valueOf(msg);
        for (int start = 0; start < text.length(); start += CHUNK) {
            Log.d(tag, text.substring(start, Math.min(text.length(), start + CHUNK)));
        }
    }
}
