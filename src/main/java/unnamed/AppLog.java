/*
 * Wraps android.util.Log so that each level method writes only when the shared LevelChecker
 * accepts its level. Every written message gets its tag from buildTag. Overloads that take a
 * context object put that object's class name and the calling method's name in front of the tag.
 * Overloads that take a Throwable hand it on to Log unchanged. isLoggable and getStackTraceString
 * forward straight to Log and never consult config.
 */
package unnamed;

import android.util.Log;

public final class AppLog {
    /**
     * These values equal android.util.Log's priority constants, VERBOSE (2) through ASSERT (7), so
     * they can be passed to Log.println and checked against config.
     */
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_ASSERT = 7;
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * One static instance serves every method here, so any change to its level affects all callers
     * at once.
     */
    private static LevelChecker config = new LevelChecker();

    public static final void error(String tag, String msg) {
        if (config.isLevelAtLeast(LEVEL_ERROR)) {
            Log.e(buildTag(tag, null), msg);
        }
    }

    public static final void debug(String tag, String msg) {
        if (config.isLevelAtLeast(LEVEL_DEBUG)) {
            Log.d(buildTag(tag, null), msg);
        }
    }

    public static final void debug(String tag, String msg, Object context) {
        if (config.isLevelAtLeast(LEVEL_DEBUG)) {
            Log.d(buildTag(tag, context), msg);
        }
    }

    public static final void info(String tag, String msg) {
        if (config.isLevelAtLeast(LEVEL_INFO)) {
            Log.i(buildTag(tag, null), msg);
        }
    }

    public static final void warn(String tag, String msg, Throwable t) {

        if (config.isLevelAtLeast(LEVEL_WARN)) {
            Log.w(buildTag(tag, null), msg, t);
        }
    }

    public static final void warn(String tag, String msg, Object context) {
        if (config.isLevelAtLeast(LEVEL_WARN)) {
            Log.w(buildTag(tag, context), msg);
        }
    }

    public static final void error(String tag, String msg, Object context) {
        if (config.isLevelAtLeast(LEVEL_ERROR)) {
            Log.e(buildTag(tag, context), msg);
        }
    }

    public static final void info(String tag, String msg, Object context) {
        if (config.isLevelAtLeast(LEVEL_INFO)) {
            Log.i(buildTag(tag, context), msg);
        }
    }

    public static final void debug(String tag, String msg, Throwable t) {
        if (config.isLevelAtLeast(LEVEL_DEBUG)) {
            Log.d(buildTag(tag, null), msg, t);
        }
    }

    public static final void verbose(String tag, String msg, Object context) {
        if (config.isLevelAtLeast(LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, context), msg);
        }
    }

    public static final void error(String tag, String msg, Throwable throwable) {
        if (config.isLevelAtLeast(LEVEL_ERROR)) {
            Log.e(buildTag(tag, null), msg, throwable);
        }
    }

    public static final boolean isPrintable() {
        return config.isRestricted();
    }

    public static final void info(String tag, String msg, Throwable t) {
        if (config.isLevelAtLeast(LEVEL_INFO)) {
            Log.i(buildTag(tag, null), msg, t);
        }
    }

    public static final void warn(String tag, String msg) {
        if (config.isLevelAtLeast(LEVEL_WARN)) {
            Log.w(buildTag(tag, null), msg);
        }
    }

    /**
     * The answer comes from Android's per-tag setting, not from config, so it can differ from
     * whether the methods here actually write.
     */
    public static final boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static final String getStackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    public static final void verbose(String tag, String msg, Throwable t) {
        if (config.isLevelAtLeast(LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, null), msg, t);
        }
    }

    public static final void verbose(String tag, String msg) {
        if (config.isLevelAtLeast(LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, null), msg);
        }
    }

    /**
     * The priority goes straight to config and to Log.println, so pass one of the LEVEL_
     * constants. The result is -1 when config filters the message; otherwise it is Log.println's
     * own return value.
     */
    public static final int println(int priority, String tag, String msg) {
        if (config.isLevelAtLeast(priority)) {
            return Log.println(priority, buildTag(tag, null), msg);
        } else {
            return -1;
        }
    }

    /**
     * The result comes straight from config.isSupported(); no level is checked.
     */
    public static final boolean isEnabled() {
        return config.isSupported();
    }

    // With a context object, the tag also carries its class and the calling method's name.
    private static final String buildTag(String tag, Object context) {
        String baseTag = StringDecoder.decode(new byte[]{},
                new byte[]{});

        // If anything in this block throws, the exception is swallowed and the tag built so far is
        // returned, which may lack the caller's tag.
        try {

            // With a null context, only the caller's tag is appended to the base string.
            if (context != null) {
                baseTag += context.getClass().getName();
                baseTag += StringDecoder.decode(new byte[]{}, new byte[]{});
                // Frame 0 is buildTag and frame 1 is the public AppLog method, so frame 2 is its
                // caller. Routing a call through one more helper inside AppLog would shift this to
                // the wrong method.
                baseTag += new Exception().getStackTrace()[2].getMethodName();
                baseTag += StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            baseTag += tag;

        } catch (Exception ex) {
        }
        return baseTag;

    }
}
