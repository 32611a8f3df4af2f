// Stand-in for Umeng common SDK's com.umeng.commonsdk.UMConfigure (com.umeng.umsdk:common, whose device-id part
// com.umeng.umsdk:asms is native and can't load on the JVM). Keeps the configuration the app gives it; sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static boolean preInitDone;
    private static boolean initDone;
    private static String appKey;
    private static String channel;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
        preInitDone = true;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
        initDone = true;
    }
}
