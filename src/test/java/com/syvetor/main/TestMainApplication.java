package com.syvetor.main;

import org.robolectric.shadows.ShadowEnvironment;

/** The app under Robolectric: the device has its shared storage (as a real one does) before the app starts. */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        ShadowEnvironment.addExternalDir("emulated/0");
        // the runtime's own uncaught-exception handler (Android always has one): SDKs that chain to it (Sensors) would
        // otherwise call System.exit when a background thread fails, ending the test JVM
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        }
        super.onCreate();
    }
}
