/*
 * Names the log categories. getValue returns each constant's own name, so renaming a constant
 * changes the tag text that any filter compares against.
 */
package com.talratra.guang.base.log;

/**
 * 日志标签：LogUtil 按标签过滤日志（LogFilter 默认屏蔽这些标签，SdkConfigProvider / AdRequestConfig 可重新指定）
 */
public enum LogConfigE {
    USER_TAG,
    AD_LOAD,
    AUTO_AD_LOAD,
    HIGH_ECPM,
    AD_SOURCE,
    AD_STATIST_LOG,
    AD_STAT_UPLOAD_TAG,
    RECORD_AD_SHOW_COUNT,
    NET_REQUEST,
    INNER_SENSORS_DATA,
    WIND_CONTROL,
    BEHAVIOR,
    PUSH,
    AD_LOADER_INTERCEPT,
    AD_CACHE_NOTIFY,
    AD_CACHE_POOL;

    /** 出现在日志 tag 中的标签文字 */
    public String getValue() {
        return name();
    }
}
