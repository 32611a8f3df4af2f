package com.talratra.guang.content.base;

/**
 * The kind of content a loader or page serves.
 */
public enum ContentType {
    INFO_BAIDU,
    UNKNOWN
}
