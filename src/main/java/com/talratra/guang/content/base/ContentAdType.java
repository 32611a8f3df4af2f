package com.talratra.guang.content.base;

/**
 * The kind of ad shown inside a content page, as reported to the content ad listeners.
 */
public enum ContentAdType {
}
