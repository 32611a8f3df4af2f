package com.syvetor.main;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * The app under Robolectric, on a device as a phone has it before the app starts: the external storage directory, and
 * the platform's own handler of a thread's uncaught exception (Android always has one; the Sensors SDK hands crashes on
 * to it, and without one it ends the JVM). Here it prints the exception, as the JVM does.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        ShadowEnvironment.addExternalDir("emulated/0");
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        super.onCreate();
    }
}
