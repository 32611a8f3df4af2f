/*
 * Holds log settings built through the nested Builder. Each setter stores one value and returns
 * the builder for chaining, and build copies the four values into final fields.
 */
package unnamed;

/**
 * LogSink 的输出配置（AppBootstrap.initSensorsConfig 用 builder 构造）
 */
public class LogConfig {
    public final boolean debug;
    /**
     * This is the lowest android.util.Log priority that LogSink prints. If it is never set it
     * stays 0, which is below Log.VERBOSE (2), so nothing is dropped by level.
     */
    public final int level;
    public final int maxDepth;
    /**
     * LogSink uses this tag when a call passes none; if it is unset, LogSink falls back to an
     * empty tag.
     */
    public final String tag;

    /**
     * Values are copied when build runs, so later builder changes do not reach a config that is
     * already built.
     */
    private LogConfig(Builder builder) {
        this.debug = builder.debug;
        this.level = builder.level;
        this.maxDepth = builder.maxDepth;
        this.tag = builder.tag;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean debug;
        private int level;
        private int maxDepth;
        private String tag;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setMaxDepth(int maxDepth) {
            this.maxDepth = maxDepth;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
