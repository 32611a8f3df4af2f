package com.syvetor.main;

import org.robolectric.shadows.ShadowEnvironment;

/** The app under Robolectric: the device has its shared storage (as a real one does) before the app starts. */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        ShadowEnvironment.addExternalDir("emulated/0");
        // an error on an app background thread (e.g. the stat table's hidden SQL) is printed, not System.exit'ed by
        // SensorsData's crash handler, which exits the JVM when no default handler was set before it
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        super.onCreate();
    }
}
