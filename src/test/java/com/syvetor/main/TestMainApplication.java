package com.syvetor.main;

import org.robolectric.shadows.ShadowEnvironment;

/** The app under Robolectric: the device has its shared storage (as a real one does) before the app starts. */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        ShadowEnvironment.addExternalDir("emulated/0");
        super.onCreate();
    }
}
