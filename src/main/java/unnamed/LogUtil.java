/*
 * Two families of static Android logging helpers share one global `enabled` switch. The first
 * family (warn, logInfo, logVerbose, logDebugChunked and others) checks `isLoggable`, which also
 * consults `LogFilter`. It runs tags through `prefixTag`, splits long messages into several `Log`
 * calls, and can add a line to a log file. The second family (logDebugTagged, logErrorTagged,
 * logErrorThrowable and their one-argument wrappers) checks only `enabled` and uses `buildTag`,
 * which appends the caller's file name and line number taken from the stack. Every timed method
 * reads the clock at entry and exit, and prints the elapsed time plus a fixed suffix to standard
 * output only when it exceeds the threshold constant.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import config.LogConfig;

/**
 * 日志工具类
 */

public final class LogUtil {

    /**
     * Throws on every call, so even a reflective instantiation fails and the class stays a pure
     * static holder.
     */
    private LogUtil() {
        throw new RuntimeException(LogUtil.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * A tag that already starts with this value is passed through `prefixTag` unchanged.
     */
    private static final String tagPrefix = /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/;
    /**
     * Starts false, so both logging families stay silent until `setEnabled(true)` is called.
     */
    private static boolean enabled = false;
    /**
     * The largest piece, in characters, that the chunking loops send in one `Log` call.
     */
    public static final int MAX_CHUNK_LENGTH = 4000;
    /**
     * The chunking loops run while their counter is at most this value (or twice it in
     * `logDebugLong`), so they emit at most 5 (or 9) full pieces.
     */
    public static final int MAX_CHUNK_COUNT = 4;

    /**
     * Sends one warning line, without chunking, when `isLoggable` accepts the raw tag; the
     * prefixed tag is used only for output.
     */
    public static void warn(String tag, String message) {
        // The same start/elapsed/threshold print pattern appears in every timed method and does
        // not affect the logging result.
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            // A null message is dropped silently, with no `Log` call, even though the tag passed
            // the filter.
            if (message == null) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716174040467L) {
                    System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
                }
                return;
            }
            Log.w(tag, message);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040467L) {
            System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
        }
    }

    /**
     * Delegates to `logInfoWithFile` with file output off, so it gets the same filtering,
     * prefixing and chunking.
     */
    public static void logInfo(String tag, String message) {
        long startTime = System.currentTimeMillis();
        logInfoWithFile(tag, message, false);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040467L) {
            System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
        }
    }

    /**
     * Writes the shared flag read by `isLoggable`, `isEnabled` and all of the second family.
     */
    public static void setEnabled(boolean enable) {
        long startTime = System.currentTimeMillis();
        enabled = enable;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040467L) {
            System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
        }
    }

    /**
     * Logs at info level with chunking, and when `logFile` is true also appends a line built from
     * the tag and message to the file path taken from `LogConfig`.
     */
    public static void logInfoWithFile(String tag, String message, boolean logFile) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            if (message == null) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716174040467L) {
                    System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
                }
                return;
            }
            // 超长的log分段输出，每段最多4000个字符
            else if (message.length() > MAX_CHUNK_LENGTH) {
                int counter = 0;
                // For example, a 10,500-character message logs 4000, then 4000, and leaves 2500
                // for the call below. A 30,000-character message stops after five pieces (counter
                // 0 to 4) and leaves 10,000 characters for one final call.
                while (message.length() > MAX_CHUNK_LENGTH && counter <= MAX_CHUNK_COUNT) {
                    Log.i(tag, message.substring(0, MAX_CHUNK_LENGTH));
                    counter++;
                    message = message.substring(MAX_CHUNK_LENGTH);
                }
            }
            // Logs whatever `message` holds now: the whole text if it was short, or only the
            // remainder after chunking.
            Log.i(tag, message);
            if (logFile) {
                // Because `message` was reassigned inside the loop, a chunked message contributes
                // only its last remainder to the file line. The line ends with CRLF.
                message = /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/ + tag + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/ + message + "\r\n";
                FileLogWriter.appendTextInBackground(((LogConfig)null).logFilePath, message);
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040467L) {
            System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
        }
    }

    /**
     * Single debug call that passes `throwable` to `Log.d`, which writes the message followed by
     * the throwable's stack trace.
     */
    public static void logDebugThrowable(String tag, String message, Throwable throwable) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            if (message == null) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716174040467L) {
                    System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
                }
                return;
            }
            Log.d(tag, message, throwable);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040467L) {
            System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
        }
    }

    /**
     * Emits five separate `warn` calls that frame the message between fixed lines. Each call
     * re-runs `isLoggable` and `prefixTag` on its own.
     */
    public static void warnBlock(String tag, String message) {
        long startTime = System.currentTimeMillis();
        warn(tag, /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
        warn(tag, /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
        // String concatenation turns a null `message` into the text "null", so this line is still
        // logged, whereas `warn` called directly with null logs nothing.
        warn(tag, /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/ + message);
        warn(tag, /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
        warn(tag, /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040467L) {
            System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
        }
    }

    /**
     * Gate for the first family: false whenever `enabled` is false; otherwise the negation of
     * `LogFilter.isTagEnabled` for the raw, unprefixed tag.
     */
    private static boolean isLoggable(String tag) {
        long startTime = System.currentTimeMillis();
        if (enabled) {
            // Note the negation: logging proceeds only when the filter reports the tag as not
            // enabled.
            boolean result = !LogFilter.getInstance().isTagEnabled(tag);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716174040467L) {
                System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
            }
            return result;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040467L) {
            System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
        }
        return false;
    }

    /**
     * Same as `logDebugChunked` but allows twice as many full pieces before the final call.
     */
    public static void logDebugLong(String tag, String message) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            if (message == null) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716174040467L) {
                    System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
                }
                return;
            }
            else if (message.length() > MAX_CHUNK_LENGTH) {
                int counter = 0;
                // The counter runs from 0 to 8 here, so up to 9 pieces of 4000 (36,000 characters)
                // precede the remainder call.
                while (message.length() > MAX_CHUNK_LENGTH && counter <= MAX_CHUNK_COUNT * 2) {
                    Log.d(tag, message.substring(0, MAX_CHUNK_LENGTH));
                    counter++;
                    message = message.substring(MAX_CHUNK_LENGTH);
                }
            }
            Log.d(tag, message);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040467L) {
            System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
        }
    }

    /**
     * Verbose-level counterpart of `logDebugChunked`, with the same five-piece limit and
     * null-message drop.
     */
    public static void logVerbose(String tag, String message) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            if (message == null) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716174040467L) {
                    System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
                }
                return;
            }
            // 超长的log分段输出，每段最多4000个字符
            else if (message.length() > MAX_CHUNK_LENGTH) {
                int counter = 0;
                while (message.length() > MAX_CHUNK_LENGTH && counter <= MAX_CHUNK_COUNT) {
                    Log.v(tag, message.substring(0, MAX_CHUNK_LENGTH));
                    counter++;
                    message = message.substring(MAX_CHUNK_LENGTH);
                }
            }
            Log.v(tag, message);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040467L) {
            System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
        }
    }

    /**
     * Debug-level chunked logging gated by `isLoggable`; it never writes to file.
     */
    public static void logDebugChunked(String tag, String message) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            if (message == null) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716174040467L) {
                    System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
                }
                return;
            }
            // 超长的log分段输出，每段最多4000个字符
            else if (message.length() > MAX_CHUNK_LENGTH) {
                int counter = 0;
                while (message.length() > MAX_CHUNK_LENGTH && counter <= MAX_CHUNK_COUNT) {
                    Log.d(tag, message.substring(0, MAX_CHUNK_LENGTH));
                    counter++;
                    message = message.substring(MAX_CHUNK_LENGTH);
                }
            }
            Log.d(tag, message);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040467L) {
            System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
        }
    }

    /**
     * Info-level counterpart of `warnBlock`, going through `logInfo` and therefore through
     * chunking, but never to file.
     */
    public static void logInfoBlock(String tag, String message) {
        long startTime = System.currentTimeMillis();
        logInfo(tag, /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
        logInfo(tag, /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
        logInfo(tag, /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/ + message);
        logInfo(tag, /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
        logInfo(tag, /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040467L) {
            System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
        }
    }

    /**
     * Reports a throwable's message at error level through `logError`, which checks `isLoggable` a
     * second time and applies the tag prefix.
     */
    public static void logException(String tag, Throwable throwable) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            // `throwable` must be non-null; a null argument fails here once the tag passes the
            // gate.
            String message = throwable.getMessage();
            // Only a null message takes this path, which prints the full trace to standard error
            // and bypasses the tag. An empty message goes to `logError` and is logged as an empty
            // line.
            if (message == null) {
                throwable.printStackTrace();
            }
            else {
                logError(tag, message);
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040467L) {
            System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
        }
    }

    /**
     * Creates a new `LogFileWriter` on every call; nothing is cached, and the tag is forwarded as
     * given, possibly null.
     */
    public static LogFileWriter createLogger(@Nullable String logTag) {
        long startTime = System.currentTimeMillis();
        LogFileWriter result = new LogFileWriter(logTag);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040467L) {
            System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
        }
        return result;
    }

    /**
     * Reads only the flag; it does not consult `LogFilter`, so it can be true while `isLoggable`
     * rejects a tag.
     */
    public static boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040467L) {
            System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
        }
        return result;
    }

    /**
     * Error-level counterpart of `logInfoWithFile`, with the same file-line format.
     */
    public static void logErrorWithFile(String tag, String message, boolean logFile) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            if (message == null) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716174040467L) {
                    System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
                }
                return;
            }
            // Unlike the info path, this has no chunking: the message is passed to `Log.e` in one
            // call whatever its length.
            Log.e(tag, message);
            if (logFile) {
                message = /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/ + tag + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/ + message + "\r\n";
                FileLogWriter.appendTextInBackground(((LogConfig)null).logFilePath, message);
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040467L) {
            System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
        }
    }

    /**
     * Normalises a tag for the first family: empty or null gives a fixed tag, an already-prefixed
     * tag is kept, and anything else gets a fixed prefix.
     */
    private static String prefixTag(String tag) {
        long startTime = System.currentTimeMillis();
        // `TextUtils.isEmpty` treats both null and "" as empty, so a null tag never reaches
        // `startsWith` below.
        if (TextUtils.isEmpty(tag)) {
            String result = /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716174040467L) {
                System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
            }
            return result;
        }
        else if (tag.startsWith(tagPrefix)) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716174040467L) {
                System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
            }
            return tag;
        }
        else {
            // The prefix string is built here and is not reused from `tagPrefix`.
            String result = /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/ + tag;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716174040467L) {
                System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
            }
            return result;
        }
    }

    /**
     * Error counterpart of `logInfo(String, String)`: filtered and prefixed, with file output off.
     */
    public static void logError(String tag, String message) {
        long startTime = System.currentTimeMillis();
        logErrorWithFile(tag, message, false);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040467L) {
            System.out.println(cost + /*{{*/StringDecoder.li1llI1ll(new byte[]{},new byte[]{}) /*}}*/);
        }
    }


    /**
     * Forwards to `logErrorThrowable` under a fixed tag, so only `enabled` gates it, not
     * `LogFilter`.
     */
    public static void logException(Throwable t) {
        final long methodStartTime = System.currentTimeMillis();
        logErrorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), t);
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to `logThrowableTagged` under a fixed tag.
     */
    public static void logThrowable(Throwable t) {
        final long methodStartTime = System.currentTimeMillis();
        logThrowableTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), t);
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When enabled, shows `msg` as a toast using the application context from `AppBootstrap2`,
     * then logs it at error level under a fixed tag.
     */
    public static void logErrorWithTrace(String msg) {
        final long methodStartTime = System.currentTimeMillis();
        // The toast is shown before the log call; because `logErrorTagged` checks the same flag,
        // both happen or neither does.
        if (enabled) {
            ToastUtils2.showToast(AppBootstrap2.getAppContext(), msg);
        }
        logErrorTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * One-argument error log under a fixed tag; the tag then gains the caller location in
     * `buildTag`.
     */
    public static void logError(String msg) {
        final long methodStartTime = System.currentTimeMillis();
        logErrorTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * One-argument form that forwards to `logInfoTagged` under a fixed tag.
     */
    public static void logInfo(String msg) {
        final long methodStartTime = System.currentTimeMillis();
        logInfoTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回调用本类方法的第一个外部栈帧
     */
    @Nullable
    private static StackTraceElement findCallerElement() {
        // Relies on being reached from inside LogUtil: it looks for the first LogUtil frame on the
        // current thread's stack and returns the frame right after the last consecutive LogUtil
        // frame, which is the outside caller.
        final long methodStartTime = System.currentTimeMillis();
        StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        String className = LogUtil.class.getName();
        boolean found = false;
        // Frames before the first LogUtil frame, such as the `getStackTrace` machinery, are
        // skipped because `found` is still false.
        for (StackTraceElement aSte : ste) {
            if (aSte.getClassName().equals(className)) {
                found = true;
                continue;
            }
            if (found) {
                final long methodEndTime = System.currentTimeMillis();
                if (methodEndTime - methodStartTime > 1716174046422L) {
                    System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return aSte;
            }
        }
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when no LogUtil frame is present or every frame after one also belongs to
        // LogUtil; `buildTag` then leaves the location off.
        return null;
    }

    /**
     * Debug log under a fixed tag, gated only by `enabled`.
     */
    public static void logDebug(String msg) {
        final long methodStartTime = System.currentTimeMillis();
        logDebugTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Thin alias with no timing of its own; the timing happens inside `logDebugTagged`.
     */
    public static void logDebug(String tag, String msg) {
        logDebugTagged(tag, msg);
    }

    public static void logInfoTagged(String tag, String msg) {
        final long methodStartTime = System.currentTimeMillis();
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error-logs a throwable's message under a tag that includes the caller location; it does
     * nothing while disabled, and `t` must be non-null.
     */
    public static void logErrorThrowable(String tag, Throwable t) {
        final long methodStartTime = System.currentTimeMillis();
        if (!enabled) {
            final long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1716174046422L) {
                System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Both a null and an empty message fall back to printing the trace to standard error
        // instead of `Log.e`.
        if (TextUtils.isEmpty(t.getMessage())) {
            t.printStackTrace();
        } else {
            Log.e(buildTag(tag), t.getMessage());
        }
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error-level log, gated only by `enabled`; the message is logged without a null check or
     * chunking.
     */
    public static void logErrorTagged(String tag, String msg) {
        final long methodStartTime = System.currentTimeMillis();
        if (!enabled) {
            final long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1716174046422L) {
                System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Log.e(buildTag(tag), msg);
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logThrowableTagged(String tag, Throwable t) {
        final long methodStartTime = System.currentTimeMillis();
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Debug-level counterpart of `logErrorTagged`, with the same gating and tag building.
     */
    public static void logDebugTagged(String tag, String msg) {
        final long methodStartTime = System.currentTimeMillis();
        if (!enabled) {
            final long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1716174046422L) {
                System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Log.d(buildTag(tag), msg);
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logWarnTagged(String tag, String msg) {
        final long methodStartTime = System.currentTimeMillis();
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the second family's tag: a fixed default for null or empty input, a fixed two-part
     * prefix when the tag does not already start with a fixed marker, then the caller's file and
     * line between fixed separators.
     */
    @NonNull
    private static String buildTag(@Nullable String tag) {
        final long methodStartTime = System.currentTimeMillis();
        // Both null and a zero-length tag take the default branch, so the code below always has a
        // non-null string.
        if (tag == null || tag.length() == 0) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (!tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{})
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(tag);
        }
        // Called from within `buildTag`, so the LogUtil frames needed by the stack search are
        // present.
        StackTraceElement sif = findCallerElement();
        if (sif != null) {
            // The line number is converted with `String.valueOf`, so a negative value such as -1
            // is appended as "-1".
            tag = tag.concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(sif.getFileName())
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(String.valueOf(sif.getLineNumber()))
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tagged form of `logErrorWithTrace`: a toast when enabled, then an error log under the given
     * tag.
     */
    public static void logErrorAndTrace(String tag, String msg) {
        final long methodStartTime = System.currentTimeMillis();
        if (enabled) {
            ToastUtils2.showToast(AppBootstrap2.getAppContext(), msg);
        }
        logErrorTagged(tag, msg);
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * One-argument form that forwards to `logWarnTagged` under a fixed tag.
     */
    public static void logWarn(String msg) {
        final long methodStartTime = System.currentTimeMillis();
        logWarnTagged(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046422L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
