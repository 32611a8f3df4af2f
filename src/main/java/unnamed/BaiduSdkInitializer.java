package unnamed;

import android.app.Application;

import com.baidu.mobads.sdk.api.BDAdConfig;

/**
 * Starts the Baidu content SDK with the app id and name it was built with; ready once the SDK took the settings.
 */
public final class BaiduSdkInitializer {

    private final String appId;
    private final String appName;
    private boolean ready;

    BaiduSdkInitializer(String appId, String appName) {
        this.appId = appId;
        this.appName = appName;
    }

    public void start(Application application) {
        new BDAdConfig.Builder()
                .setAppName(appName)
                .setAppsid(appId)
                .build(application)
                .init();
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }
}
