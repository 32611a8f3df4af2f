/*
 * Every level method funnels into print. print picks a tag, asks the shared static filter, checks
 * the configured level, then writes through Log.println.
 */
package unnamed;

import android.util.Log;

/**
 * 全局日志输出：按 setFilter 设置的过滤器（及其 LogConfig 的 tag、level）决定是否输出
 */
public class LogSink {
    private static LogFilter filter;

    public static void setFilter(LogFilter logFilter) {
        filter = logFilter;
    }

    public static void debug(String msg) {
        print(Log.DEBUG, null, msg);
    }

    public static void info(String msg) {
        print(Log.INFO, null, msg);
    }

    public static void warn(String msg) {
        print(Log.WARN, null, msg);
    }

    public static void error(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    private static void print(int priority, String tag, String msg) {
        // The filter is read once into a local, so a concurrent setFilter cannot switch filters
        // partway through one call.
        LogFilter current = filter;
        LogConfig config = current != null ? current.config : null;
        if (tag == null || tag.isEmpty()) {
            tag = config != null && config.tag != null ? config.tag : "";
        }
        if (current != null && !current.shouldLog(priority, tag)) {
            return;
        }
        // Example: with level 5 (Log.WARN), info (4) and debug (3) are dropped, while warn and
        // error still print.
        if (config != null && priority < config.level) {
            return;
        }
        // String.valueOf turns a null message into the text "null".
        Log.println(priority, tag, String.valueOf(msg));
    }
}
