// Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent (served with com.umeng.umsdk:common, whose
// native asms part can't load on the JVM). Keeps the page mode; events go nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode { AUTO }

    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    /** Called before the app kills its own process: nothing is buffered here to save. */
    public static void onKillProcess(Context context) {
    }
}
