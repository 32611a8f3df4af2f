package com.syvetor.main;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

import unnamed.AdRequestConfig;
import unnamed.AppBootstrap;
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
        // MMKV, the analytics pre-start and the foreground monitor first: initApp's session start reads them.
        AppBootstrap.getInstance().initSdksInMainThread();
        AppBootstrap.getInstance().initApp(launchConfig);
        // Not called here: AppBootstrap2.initMainProcess. On the main looper its BlackBoxManager report asks the device
        // info for the phone service by a hidden name (DeviceInfo4.getDeviceId2 line 282, getSystemService("") is null),
        // and the start ends there.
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
