package unnamed;

/**
 * Builds the initializer of the Baidu content SDK from its app id and the app name (with the init timeout asked for).
 */
public final class BaiduSdkBuilder {

    private final String appId;
    private int timeout;

    private BaiduSdkBuilder(String appId) {
        this.appId = appId;
    }

    public static BaiduSdkBuilder createInstance(String appId) {
        return new BaiduSdkBuilder(appId);
    }

    public BaiduSdkBuilder setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public BaiduSdkInitializer build(String appName) {
        return new BaiduSdkInitializer(appId, appName);
    }
}
