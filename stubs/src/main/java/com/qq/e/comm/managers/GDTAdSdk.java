// Stand-in for Tencent GDT's com.qq.e.comm.managers.GDTAdSdk, from its callers: init succeeds; the manager has
// no buyer id and no app to offer in its open-or-install dialog (it answers 0, "nothing to show").
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public final class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();

    private GDTAdSdk() { }

    public static void init(Context context, String appId) { }

    public static GDTAdManager getGDTAdManger() { return MANAGER; }

    public static class GDTAdManager {
        GDTAdManager() { }

        public String getBuyerId(Map<String, Object> params) { return ""; }

        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) { return 0; }
    }
}
