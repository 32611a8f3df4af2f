/*
 * Initializes AppHelper with the application once; later calls return early because the static
 * field is already set.
 */
package unnamed;

import android.app.Application;

/**
 * 其余组件的初始化：在 SDK 初始化之后、配置中心初始化之前执行。
 */
public class ExtraInitializer {
    private static Application application;

    public static void initialize(Application app) {
        if (application != null) {
            return;
        }
        application = app;
        AppHelper.init(app);
    }
}
