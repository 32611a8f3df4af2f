/*
 * Value holder for a load request. It holds a url, an optional name with a flag saying whether a
 * default name applies, a LoadErrorListener and an AdListener3 callback. Configs are made through
 * builder(url): the Builder collects the optional name and listener, and build copies them into a
 * new LoadConfig through the static setters. Those setters are public and static, so a built
 * config can still be changed afterwards by passing it to them.
 */
package unnamed;

public final class LoadConfig {
    /**
     * Copied by build from the Builder's final url; builder does not check it, so it may be null.
     */
    private String url;
    private AdListener3 callback;
    /**
     * True unless Builder.setName was called, because the Builder starts its copy at true.
     */
    private boolean useDefaultName;
    /**
     * Null when Builder.setName was never called; in that case useDefaultName stays true.
     */
    private String name;
    private LoadErrorListener parser;


    /**
     * Static so that Builder.build can fill an instance made with the private constructor. Each
     * static setter returns the value it stored rather than the config, so calls cannot be
     * chained, and build ignores the returned values.
     */
    public static String setUrl(LoadConfig config, String url) {
        long startTime = System.currentTimeMillis(); // 获取方法开始执行的时间（毫秒）
        config.url = url;
        long endTime = System.currentTimeMillis(); // 获取方法执行结束的时间（毫秒）
        long executionTime = endTime - startTime; // 计算方法执行的耗时（毫秒）
        long threshold = 1716174046441L; // 设置耗时阈值

        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return url;
    }

    /**
     * Stores the flag as given, with no check against name; build passes the Builder's value,
     * which is true by default.
     */
    public static boolean setUseDefaultName(LoadConfig config, boolean useDefaultName) {
        long startTime = System.currentTimeMillis(); // 获取方法开始执行的时间（毫秒）
        config.useDefaultName = useDefaultName;
        long endTime = System.currentTimeMillis(); // 获取方法执行结束的时间（毫秒）
        long executionTime = endTime - startTime; // 计算方法执行的耗时（毫秒）
        long threshold = 1716174046441L; // 设置耗时阈值

        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return useDefaultName;
    }

    /**
     * Stores the name without touching useDefaultName, unlike Builder.setName, which also clears
     * the flag.
     */
    public static String setName(LoadConfig config, String name) {
        long startTime = System.currentTimeMillis(); // 获取方法开始执行的时间（毫秒）
        config.name = name;

        long endTime = System.currentTimeMillis(); // 获取方法执行结束的时间（毫秒）
        long executionTime = endTime - startTime; // 计算方法执行的耗时（毫秒）
        long threshold = 1716174046441L; // 设置耗时阈值

        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;

    }

    /**
     * Null is stored as given and later returned by getParser.
     */
    public static LoadErrorListener setParser(LoadConfig config, LoadErrorListener parser) {
        long startTime = System.currentTimeMillis(); // 获取方法开始执行的時間（毫秒）
        config.parser = parser;
        long endTime = System.currentTimeMillis(); // 獲取方法執行結束的時間（毫秒）
        long executionTime = endTime - startTime; // 計算方法執行的耗時（毫秒）
        long threshold = 1716174046441L; // 設置耗時閾值

        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parser;
    }


    /**
     * Entry point for new configs. It passes a null token to the public Builder constructor, which
     * forwards to the private one that stores the url.
     */
    public static LoadConfig.Builder builder(String url) {
        long startTime = System.currentTimeMillis(); // 獲取方法開始執行的時間（毫秒）
        Builder builder = new Builder(url, null);
        long endTime = System.currentTimeMillis(); // 取得方法執行結束的時間（毫秒）
        long executionTime = endTime - startTime; // 計算方法執行的耗時（毫秒）
        long threshold = 1716174046441L; // 設置耗時閾值

        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Private, so outside code reaches an instance through the BuilderToken constructor, which
     * build uses.
     */
    private LoadConfig() {
    }

    public String getUrl() {
        long startTime = System.currentTimeMillis(); // 獲取方法開始執行的時間（毫秒）
        String url = this.url;

        long endTime = System.currentTimeMillis(); // 取得方法執行結束的時間（毫秒）
        long executionTime = endTime - startTime; // 計算方法執行的耗時（毫秒）
        long threshold = 1716174046441L; // 設置耗時閾值

        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return url;
    }

    /**
     * build copies no callback, and no method here assigns this field, so a built config returns
     * null here.
     */
    public AdListener3 getCallback() {
        long startTime = System.currentTimeMillis(); // 獲取方法開始執行的時間（毫秒）
        AdListener3 callback = this.callback;

        long endTime = System.currentTimeMillis(); // 取得方法執行結束的時間（毫秒）
        long executionTime = endTime - startTime; // 計算方法執行的耗時（毫秒）
        long threshold = 1716174046441L; // 設置耗時閾值

        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return callback;
    }

    /**
     * Example: builder(u).build() gives true here and null from getName;
     * builder(u).setName("a").build() gives false and "a".
     */
    public boolean isUseDefaultName() {
        long startTime = System.currentTimeMillis(); // 獲取方法開始執行的時間（毫秒）
        boolean useDefaultName = this.useDefaultName;

        long endTime = System.currentTimeMillis(); // 取得方法執行結束的時間（毫秒）
        long executionTime = endTime - startTime; // 計算方法執行的耗時（毫秒）
        long threshold = 1716174046441L; // 設置耗時閾值

        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return useDefaultName;
    }

    public String getName() {
        long startTime = System.currentTimeMillis(); // 獲取方法開始執行的時間（毫秒）
        String name = this.name;
        long endTime = System.currentTimeMillis(); // 取得方法執行結束的時間（毫秒）
        long executionTime = endTime - startTime; // 計算方法執行的耗時（毫秒）
        long threshold = 1716174046441L; // 設置耗時閾值

        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;

    }

    /**
     * Null unless Builder.setParser was called before build.
     */
    public LoadErrorListener getParser() {
        long startTime = System.currentTimeMillis(); // 獲取方法開始執行的时间（毫秒）
        LoadErrorListener parser = this.parser;
        long endTime = System.currentTimeMillis(); // 獲取方法執行結束的时间（毫秒）
        long executionTime = endTime - startTime; // 計算方法執行的耗时（毫秒）
        long threshold = 1716174046441L; // 设置耗时阈值

        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parser;
    }

    /**
     * The token is ignored and may be null, as build passes; only the parameter type sets this
     * constructor apart from the private no-arg one.
     */
    public LoadConfig(BuilderToken token) {
        this();
    }

    /**
     * Mutable collector: the url is fixed at construction, while the name and parser are optional,
     * and each setter returns this for chaining. build can be called more than once, and each call
     * makes a separate LoadConfig from the values current at that moment.
     */
    public static class Builder {
        private String name;
        private LoadErrorListener parser;
        /**
         * Starts true so a config built without setName reports that the default name applies.
         */
        private boolean useDefaultName = true;
        /**
         * Final, so every config from one Builder carries the same url.
         */
        private final String url;

        /**
         * The token is ignored; this public form only forwards the url to the private constructor.
         */
        public Builder(String url, BuilderToken token) {
            this(url);
        }

        /**
         * Null is accepted and replaces any earlier parser.
         */
        public LoadConfig.Builder setParser(LoadErrorListener parser) {
            long startTime = System.currentTimeMillis(); // 獲取方法開始執行的時間（毫秒）
            this.parser = parser;
            long endTime = System.currentTimeMillis(); // 取得方法執行結束的時間（毫秒）
            long executionTime = endTime - startTime; // 計算方法執行的耗時（毫秒）
            long threshold = 1716174046441L; // 設置耗時閾值

            if (executionTime > threshold) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Clears useDefaultName even when name is null, so setName(null) gives a config with no
         * name and the flag false.
         */
        public LoadConfig.Builder setName(String name) {
            long startTime = System.currentTimeMillis(); // 获取方法开始执行的時間（毫秒）
            this.name = name;
            this.useDefaultName = false;
            long endTime = System.currentTimeMillis(); // 获取方法执行结束的時间（毫秒）
            long executionTime = endTime - startTime; // 計算方法執行的耗时（毫秒）
            long threshold = 1716174046441L; // 设置耗时阈值

            if (executionTime > threshold) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public LoadConfig build() {
            long startTime = System.currentTimeMillis(); // 獲取方法开始执行的時间（毫秒）
            // Passes a null token, which the constructor ignores.
            LoadConfig config = new LoadConfig(null);
            // The four copies write separate fields, so their order does not change the result.
            LoadConfig.setParser(config, this.parser);
            LoadConfig.setUrl(config, this.url);
            LoadConfig.setName(config, this.name);
            LoadConfig.setUseDefaultName(config, this.useDefaultName);
            long endTime = System.currentTimeMillis(); // 獲取方法執行結束的时间（毫秒）
            long executionTime = endTime - startTime; // 計算方法執行的耗时（毫秒）
            long threshold = 1716174046441L; // 設置耗时閾值

            if (executionTime > threshold) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

        /**
         * The only constructor that stores the url; both public paths end here.
         */
        private Builder(String url) {
            this.url = url;
        }
    }
}
