// Stand-in for Umeng APM's com.umeng.umcrash.UMCrashCallback (com.umeng.umsdk:apm is native).
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
