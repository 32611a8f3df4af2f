// Stand-in for Umeng APM's com.umeng.umcrash.UMCrash (com.umeng.umsdk:apm has native crash catchers that can't load
// on the JVM). Keeps the version and the callback the app registers; it reports nothing.
package com.umeng.umcrash;

public class UMCrash {
    private static String appVersion;
    private static String appSubVersion;
    private static String appBuildId;
    private static UMCrashCallback callback;

    public static void setAppVersion(String version, String subVersion, String buildId) {
        appVersion = version;
        appSubVersion = subVersion;
        appBuildId = buildId;
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }
}
