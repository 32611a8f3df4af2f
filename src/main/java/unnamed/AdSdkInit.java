package unnamed;

import android.app.Application;

/**
 * Start settings of the ad module: the main business service (initAdModule) builds them with the application and
 * the ad app id, then starts the module.
 */
public class AdSdkInit {

    private static Builder config;
    private static boolean initialized;

    public static void initialize() {
        if (config == null || initialized) {
            return;
        }
        initialized = true;
    }

    public static class Builder {
        private final Application application;
        private String appId;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder build() {
            config = this;
            return this;
        }
    }
}
