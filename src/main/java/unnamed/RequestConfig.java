/*
 * Holds the settings for one request (a URL, a body, several on/off flags, a retry count and three
 * listener objects) and builds them through the nested Builder. A caller starts with builder(url),
 * chains Builder setters, then calls build. build creates a RequestConfig through the private
 * constructor and fills each field through the class's public static setters. Those static setters
 * take the target config plus a value, store it and hand the value back, so a built config can
 * still be changed through them later. The instance getters only read fields, and the timing check
 * in every method never alters what is stored or returned.
 */
package unnamed;

/**
 * Instances come only from Builder.build, because the constructor is private. Fields stay unset
 * until build copies the Builder's values in.
 */
public final class RequestConfig {

    /**
     * These primitive fields hold Java's defaults (false, and 0 for retryCount) only until build
     * runs. After build they carry the Builder's values, which default differently for most flags.
     */
    private boolean enabled;
    private boolean secure;
    /**
     * Reference fields (cookies, auth, interceptor, body) hold whatever object the Builder was
     * given, and null when none was set. The reference itself is stored, so the object is shared
     * with the Builder and with any other config built from it.
     */
    private PlayerListener cookies;
    private boolean keepAlive;
    private boolean compressed;
    private String url;
    private ReportListener auth;
    private boolean logging;
    private LoadErrorListener interceptor;
    private boolean followRedirects;
    private Body body;
    /**
     * No range is enforced here or in either setter, so zero and negative counts are stored as
     * given.
     */
    private int retryCount;

    /**
     * Static rather than instance so that build can fill a fresh config. It writes enabled on the
     * given config and returns the same boolean. A null config fails with a NullPointerException
     * at the assignment. Like every static setter below, the measure-and-compare around the
     * assignment does not affect the result.
     */
    public static boolean setEnabled(RequestConfig config, boolean value) {
        long start = System.currentTimeMillis();
        config.enabled = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Only entry point to a Builder, since the Builder constructor is private. The url is fixed
     * for the Builder's lifetime and copied into each config it builds. A null url is accepted
     * without a check.
     */
    public static RequestConfig.Builder builder(String url) {
        long start = System.currentTimeMillis();
        RequestConfig.Builder builder = new RequestConfig.Builder(url);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Overwrites keepAlive on an existing config and echoes the value back, so callers can assign
     * and test in one expression.
     */
    public static boolean setKeepAlive(RequestConfig config, boolean value) {
        long start = System.currentTimeMillis();
        config.keepAlive = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the listener reference as given, including null, and returns that same reference.
     */
    public static LoadErrorListener setInterceptor(RequestConfig config, LoadErrorListener value) {
        long start = System.currentTimeMillis();
        config.interceptor = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the URL on an already built config. This is the only way to change it after build,
     * since the Builder's url is final.
     */
    public static String setUrl(RequestConfig config, String value) {
        long start = System.currentTimeMillis();
        config.url = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the body reference unchanged. A null value clears any body previously set.
     */
    public static Body setBody(RequestConfig config, Body value) {
        long start = System.currentTimeMillis();
        config.body = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the cookies listener and returns the new reference. Any config built from the same
     * Builder still holds its own earlier reference.
     */
    public static PlayerListener setCookies(RequestConfig config, PlayerListener value) {
        long start = System.currentTimeMillis();
        config.cookies = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes the count with no bounds check and returns it. For example, setRetryCount(config, -1)
     * stores and returns -1.
     */
    public static int setRetryCount(RequestConfig config, int value) {
        long start = System.currentTimeMillis();
        config.retryCount = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Sets compressed on the given config and returns the value unchanged.
     */
    public static boolean setCompressed(RequestConfig config, boolean value) {
        long start = System.currentTimeMillis();
        config.compressed = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the auth listener reference, null included, and returns it.
     */
    public static ReportListener setAuth(RequestConfig config, ReportListener value) {
        long start = System.currentTimeMillis();
        config.auth = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Sets logging on the given config and returns the value passed in.
     */
    public static boolean setLogging(RequestConfig config, boolean value) {
        long start = System.currentTimeMillis();
        config.logging = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Sets secure on the given config. It is the one flag whose Builder default is false.
     */
    public static boolean setSecure(RequestConfig config, boolean value) {
        long start = System.currentTimeMillis();
        config.secure = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Sets followRedirects on the given config and returns the value.
     */
    public static boolean setFollowRedirects(RequestConfig config, boolean value) {
        long start = System.currentTimeMillis();
        config.followRedirects = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the URL captured from the Builder at build time, or the later value if setUrl
     * changed it. It is null if the Builder was created with null.
     */
    public String getUrl() {
        long start = System.currentTimeMillis();
        String result = this.url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads keepAlive, which is true for a config built without calling the Builder's
     * setKeepAlive.
     */
    public boolean getKeepAlive() {
        long start = System.currentTimeMillis();
        boolean result = this.keepAlive;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored reference itself. Changes made through it are visible to every holder of
     * the same object.
     */
    public ReportListener getAuth() {
        long start = System.currentTimeMillis();
        ReportListener result = this.auth;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046446L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads logging, which defaults to true through the Builder.
     */
    public boolean getLogging() {
        long start = System.currentTimeMillis();
        boolean result = this.logging;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads followRedirects, which defaults to true through the Builder.
     */
    public boolean getFollowRedirects() {
        long start = System.currentTimeMillis();
        boolean result = this.followRedirects;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns 0 when the Builder's setRetryCount was never called, because the Builder field has
     * no initializer.
     */
    public int getRetryCount() {
        long start = System.currentTimeMillis();
        int result = this.retryCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * May return null when no body was given to the Builder.
     */
    public Body getBody() {
        long start = System.currentTimeMillis();
        Body result = this.body;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Defaults to false when built without setSecure(true).
     */
    public boolean getSecure() {
        long start = System.currentTimeMillis();
        boolean result = this.secure;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Defaults to true through the Builder, although the field itself starts false before build
     * fills it.
     */
    public boolean getEnabled() {
        long start = System.currentTimeMillis();
        boolean result = this.enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the interceptor reference, or null if none was set.
     */
    public LoadErrorListener getInterceptor() {
        long start = System.currentTimeMillis();
        LoadErrorListener result = this.interceptor;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the cookies reference, or null if none was set.
     */
    public PlayerListener getCookies() {
        long start = System.currentTimeMillis();
        PlayerListener result = this.cookies;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads compressed, which defaults to true through the Builder.
     */
    public boolean getCompressed() {
        long start = System.currentTimeMillis();
        boolean result = this.compressed;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174046447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Private so that build, and any other code inside this class, is the only way to create an
     * instance.
     */
    private RequestConfig() {
    }

    /**
     * Collects values through chained setters and turns them into a RequestConfig. A Builder can
     * be reused: each build call makes a new config from its current values.
     */
    public static class Builder {

        /**
         * The defaults here are what a config gets when a setter is skipped. For example,
         * builder("u").setRetryCount(3).build() yields followRedirects, logging, compressed,
         * keepAlive and enabled all true, secure false, retryCount 3, and null body and listeners.
         */
        private boolean followRedirects = true;
        private ReportListener auth;
        private boolean logging = true;
        private LoadErrorListener interceptor;
        private Body body;
        private boolean compressed = true;
        private PlayerListener cookies;
        private boolean keepAlive = true;
        private boolean enabled = true;
        /**
         * No initializer, so the Java default of 0 applies until setRetryCount is called.
         */
        private int retryCount;
        private boolean secure = false;
        /**
         * Final and set only by the constructor, so no Builder setter exists for it. To change it
         * after build, call RequestConfig.setUrl.
         */
        private final String url;

        /**
         * Like every Builder setter, stores the value on this Builder and returns this Builder for
         * chaining. Calling it again before build simply overwrites the earlier value.
         */
        public RequestConfig.Builder setLogging(boolean value) {
            long start = System.currentTimeMillis();
            this.logging = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174046446L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Keeps the auth reference. A later build hands this same object to the new config.
         */
        public RequestConfig.Builder setAuth(ReportListener value) {
            long start = System.currentTimeMillis();
            this.auth = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174046446L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Accepts any int, negative included. build copies it without checks.
         */
        public RequestConfig.Builder setRetryCount(int value) {
            long start = System.currentTimeMillis();
            this.retryCount = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174046446L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Creates a new config on each call and copies all twelve Builder fields into it through
         * the static setters. Each setter writes a distinct field, so the order of these calls
         * does not change the result. Builder state is left as it was, so later setter calls
         * affect only later builds.
         */
        public RequestConfig build() {
            long start = System.currentTimeMillis();
            // Goes through the private constructor, which is reachable here because Builder is
            // nested in RequestConfig.
            RequestConfig config = new RequestConfig();
            RequestConfig.setInterceptor(config, this.interceptor);
            RequestConfig.setBody(config, this.body);
            RequestConfig.setFollowRedirects(config, this.followRedirects);
            RequestConfig.setLogging(config, this.logging);
            RequestConfig.setCompressed(config, this.compressed);
            RequestConfig.setEnabled(config, this.enabled);
            RequestConfig.setKeepAlive(config, this.keepAlive);
            RequestConfig.setRetryCount(config, this.retryCount);
            RequestConfig.setSecure(config, this.secure);
            // Copies the final url set when builder(url) created this Builder.
            RequestConfig.setUrl(config, this.url);
            RequestConfig.setAuth(config, this.auth);
            RequestConfig.setCookies(config, this.cookies);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174046446L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returns a config with no link back to this Builder, apart from the shared reference
            // objects.
            return config;
        }

        /**
         * Overrides the default of true.
         */
        public RequestConfig.Builder setKeepAlive(boolean value) {
            long start = System.currentTimeMillis();
            this.keepAlive = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174046446L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Overrides the default of true.
         */
        public RequestConfig.Builder setEnabled(boolean value) {
            long start = System.currentTimeMillis();
            this.enabled = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174046446L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Keeps the cookies listener reference for the next build.
         */
        public RequestConfig.Builder setCookies(PlayerListener value) {
            long start = System.currentTimeMillis();
            this.cookies = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174046446L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Overrides the default of true.
         */
        public RequestConfig.Builder setFollowRedirects(boolean value) {
            long start = System.currentTimeMillis();
            this.followRedirects = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174046446L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Keeps the body reference. A config built afterwards shares the same object.
         */
        public RequestConfig.Builder setBody(Body value) {
            long start = System.currentTimeMillis();
            this.body = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174046446L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Keeps the interceptor reference for the next build.
         */
        public RequestConfig.Builder setInterceptor(LoadErrorListener value) {
            long start = System.currentTimeMillis();
            this.interceptor = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174046446L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Overrides the default of true.
         */
        public RequestConfig.Builder setCompressed(boolean value) {
            long start = System.currentTimeMillis();
            this.compressed = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174046446L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Overrides the default of false.
         */
        public RequestConfig.Builder setSecure(boolean value) {
            long start = System.currentTimeMillis();
            this.secure = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174046446L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Private so that RequestConfig.builder is the only way to create a Builder. It only
         * records the url, leaving the other fields at their declared defaults.
         */
        private Builder(String url) {
            this.url = url;
        }
    }
}
