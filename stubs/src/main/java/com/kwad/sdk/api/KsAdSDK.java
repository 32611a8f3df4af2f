// Stand-in for Kuaishou's ad SDK entry com.kwad.sdk.api.KsAdSDK, written from the project's callers.
// init succeeds; getLoadManager() gives the loader of placeholder ads and of the local-file tube pages.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() { }

    public static boolean init(Context context, SdkConfig config) {
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    public static void setPersonalRecommend(boolean enabled) { }

    public static void pauseCurrentPlayer() {
        KsContentPage.pauseCurrent();
    }

    public static void resumeCurrentPlayer() {
        KsContentPage.resumeCurrent();
    }
}
