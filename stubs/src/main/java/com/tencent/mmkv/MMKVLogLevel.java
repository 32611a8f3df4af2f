// Stand-in for com.tencent.mmkv.MMKVLogLevel (MMKV's native library cannot load on the JVM).
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
