/*
 * Keeps a per-instance set of enabled log tags, starts it from a fixed default set, and reports
 * whether a tag string contains any enabled tag's value. The shared instance comes from the holder
 * class and is built without a config; other instances carry a LogConfig for a sink. disableTags
 * resets the set to the defaults before removing the given tags, so removals from earlier calls do
 * not carry over. shouldLog in this base class accepts every message.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class LogFilter {

    private static final Set<LogConfigE> DEFAULT_TAGS = new HashSet<>();


    /**
     * Always a subset of DEFAULT_TAGS, because it is only ever filled from the defaults and then
     * pruned.
     */
    private final Set<LogConfigE> enabledTags = new HashSet<>();

    /** LogSink 的输出配置（用 LogFilter(LogConfig) 构造时才有） */
    final LogConfig config;

    static {
        DEFAULT_TAGS.add(LogConfigE.USER_TAG);
        DEFAULT_TAGS.add(LogConfigE.AD_LOAD);
        DEFAULT_TAGS.add(LogConfigE.AUTO_AD_LOAD);
        DEFAULT_TAGS.add(LogConfigE.HIGH_ECPM);
        DEFAULT_TAGS.add(LogConfigE.AD_SOURCE);
        DEFAULT_TAGS.add(LogConfigE.AD_STATIST_LOG);
        DEFAULT_TAGS.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        DEFAULT_TAGS.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        DEFAULT_TAGS.add(LogConfigE.NET_REQUEST);
        DEFAULT_TAGS.add(LogConfigE.INNER_SENSORS_DATA);
        DEFAULT_TAGS.add(LogConfigE.WIND_CONTROL);
        DEFAULT_TAGS.add(LogConfigE.BEHAVIOR);
        DEFAULT_TAGS.add(LogConfigE.PUSH);
        DEFAULT_TAGS.add(LogConfigE.AD_LOADER_INTERCEPT);
        DEFAULT_TAGS.add(LogConfigE.AD_CACHE_NOTIFY);
        DEFAULT_TAGS.add(LogConfigE.AD_CACHE_POOL);
    }


    /**
     * Holder idiom: INSTANCE is created when the holder class is first initialized, so class
     * initialization makes creation thread-safe.
     */
    public static class SingletonHolder {
        private static final LogFilter INSTANCE = new LogFilter();

        private SingletonHolder() {}

        public static LogFilter getInstance() {
            return INSTANCE;
        }
    }


    private LogFilter() {
        this(null);
    }

    /** 给 LogSink 用的过滤器：子类通过 shouldLog 决定某条日志是否输出 */
    public LogFilter(LogConfig config) {
        this.config = config;
        enabledTags.addAll(DEFAULT_TAGS);
    }

    public boolean shouldLog(int priority, String tag) {
        return true;
    }

    public static LogFilter getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 恢复默认标签后，不再显示传入标签的日志
     *
     * @param tagsToNotDisplay 不显示的标签，可为null
     */
    public void disableTags(LogConfigE[] tagsToNotDisplay) {
        enabledTags.clear();
        enabledTags.addAll(DEFAULT_TAGS);
        if (tagsToNotDisplay != null) {
            for (LogConfigE tagToNotDisplay : tagsToNotDisplay) {
                enabledTags.remove(tagToNotDisplay);
            }
        }
    }


    public boolean isTagEnabled(String tag) {
        if (tag == null) {
            return false;
        }
        for (LogConfigE enabledTag : enabledTags) {
            // Substring match: if an enabled tag's value were "net", a tag "net_req" would count
            // as enabled.
            if (tag.contains(enabledTag.getValue())) {
                return true;
            }
        }
        return false;
    }

}
