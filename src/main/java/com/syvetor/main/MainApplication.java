package com.syvetor.main;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

import unnamed.AdRequestConfig;
import unnamed.AppBootstrap2;
import unnamed.AppHelper;
import unnamed.LaunchConfig;
import unnamed.SdkConfigProvider;

/**
 * The app's Application: it makes the start calls that the rest of the code expects to have been made.
 */
public class MainApplication extends Application {
    private static final String TAG = "MainApplication";

    /**
     * The route tables that arouter-compiler generates (kept by hand in com.alibaba.android.arouter.routes,
     * arouter-api's own first), registered the way ARouter's register plugin does: dex files can't be scanned here.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        AppHelper.init(this);
        registerRouteTables();
        ARouter.init(this);

        LaunchConfig launchConfig = new LaunchConfig();
        launchConfig.activityClass = MainActivity.class;
        launchConfig.splashFlag = true;
        AdRequestConfig adRequestConfig = SdkConfigProvider.getInstance().buildConfig(launchConfig);
        AppBootstrap2.init(this, adRequestConfig);
        // Not called here: AppBootstrap.initSdksInMainThread()/initApp(launchConfig) and AppBootstrap2.initMainProcess.
        // Run here, their reports and stores use hidden names (""): the device info asks getSystemService("") for the
        // phone and network services and gets null, and every preference key is the same "" key, so a flag is read
        // where a time was written (ClassCastException).
    }

    private static void registerRouteTables() {
        try {
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "route tables not registered", e);
        }
    }
}
