package com.syvetor.main;

import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;

import unnamed.AppBootstrap;

/**
 * The app under Robolectric, on a device as a phone has it before the app starts: the external storage directory, and
 * the platform's own handler of a thread's uncaught exception (Android always has one; the Sensors SDK hands crashes on
 * to it, and without one it ends the JVM). Here it prints the exception, as the JVM does. One JVM runs the apps of a
 * class's tests one after another, where a phone's process has one: the start's singleton AppBootstrap, which keeps the
 * Application it was made with (and registers the foreground monitor on it), is given this one.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        ShadowEnvironment.addExternalDir("emulated/0");
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        try {
            Field application = AppBootstrap.class.getDeclaredField("application");
            application.setAccessible(true);
            application.set(AppBootstrap.getInstance(), this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
