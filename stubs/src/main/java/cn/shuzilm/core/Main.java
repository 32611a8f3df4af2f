// Stand-in for Shuzilm's device-id SDK entry cn.shuzilm.core.Main, from the project's callers. Init and config
// succeed; every id request answers "no id" (an empty string) on the main looper.
package cn.shuzilm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class Main {
    private Main() { }

    public static void init(Context context, String appKey) { }

    public static void setConfig(String key, String value) { }

    private static void noId(Listener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.handler(""));
    }

    public static void getOpenAnmsID(Context context, Listener listener) { noId(listener); }

    public static void getHMSOpenAnmsID(Context context, Listener listener) { noId(listener); }

    public static void getQueryID(Context context, String appKey, String channel, int type, Listener listener) { noId(listener); }
}
