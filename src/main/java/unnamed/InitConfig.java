/*
 * Holds an on/off flag and a RequestParams value that can only be set through the nested
 * SwitchSettingsBuilder, because the constructor is private. Callers get a builder from
 * newBuilder, set values on it in any order, then call build(). build() creates a fresh InitConfig
 * and copies the builder's values in through the static setters, config first and then enabled.
 * Afterwards the instance exposes only getters, so its fields change only when something calls
 * those static setters again.
 */
package unnamed;

public final class InitConfig {
    /**
     * 是否开启
     */
    private boolean enabled;
    /**
     * 配置项
     */
    private RequestParams config;

    /** 创建SwitchSettingsBuilder */
    public static SwitchSettingsBuilder newBuilder() {
        // Every method here records a start time, does its one step, and prints the elapsed
        // milliseconds with a decoded suffix only when elapsed exceeds the fixed threshold. The
        // step's result is returned either way.
        long currentTimeMillis = System.currentTimeMillis();
        SwitchSettingsBuilder switchSettingsBuilder = new SwitchSettingsBuilder();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174046423L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Each call returns a new builder, so settings made by one caller never leak into another
        // caller's builder.
        return switchSettingsBuilder;
    }

    /** SwitchSettingsBuilder使用 */
    public static boolean setEnabled(InitConfig initConfig, boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        // Writes the private field of the given instance directly; build() relies on this because
        // the outer class has no instance setter. A null initConfig throws NullPointerException.
        initConfig.enabled = enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174046423L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the value just stored, not the previous one.
        return enabled;
    }

    /** SwitchSettingsBuilder使用 */
    public static RequestParams setConfig(InitConfig initConfig, RequestParams requestParams) {
        long currentTimeMillis = System.currentTimeMillis();
        // No null check: a null requestParams is stored as is and later returned by getConfig.
        initConfig.config = requestParams;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174046423L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestParams;
    }

    /**
     * 是否开启
     */
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // Stays false unless the builder's setEnabled(true) was called before build(), since both
        // fields default to false.
        boolean enabled = this.enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174046423L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * 配置项
     */
    public RequestParams getConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        // Null when the builder's setConfig was never called; the reference is the builder's own
        // object, not a copy.
        RequestParams requestParams = this.config;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174046423L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestParams;
    }

    /**
     * 默认构造函数
     */
    private InitConfig() {
    }

    /**
     * 构建者
     */
    public static class SwitchSettingsBuilder {
        /**
         * 是否开启
         */
        private boolean enabled;
        /**
         * 配置项
         */
        private RequestParams config;

        /**
         * 设置是否开启
         */
        public SwitchSettingsBuilder setEnabled(boolean enabled) {
            long currentTimeMillis = System.currentTimeMillis();
            // Returns this so calls can be chained; a later call overwrites an earlier one.
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174046423L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置配置项
         */
        public SwitchSettingsBuilder setConfig(RequestParams config) {
            long currentTimeMillis = System.currentTimeMillis();
            // Only the reference is kept, so changes made to the RequestParams object after
            // build() are visible through getConfig.
            this.config = config;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174046423L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 构建实例
         */
        public InitConfig build() {
            long currentTimeMillis = System.currentTimeMillis();
            // A new instance per build() call, so one builder can produce several configs, and
            // changing the builder later does not alter configs already built.
            InitConfig initConfig = new InitConfig();
            InitConfig.setConfig(initConfig, this.config);
            InitConfig.setEnabled(initConfig, this.enabled);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174046423L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return initConfig;
        }

        /**
         * Private, so newBuilder is the only way to obtain a builder.
         */
        private SwitchSettingsBuilder() {
        }
    }
}
