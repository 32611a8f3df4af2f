package com.talratra.guang.content.base.info;

/**
 * The kind of one item of a news list: an ad, a text article, an image article or a video.
 */
public enum InfoType {
    Ad,
    INFO,
    IMAGE,
    VIDEO,
    UNKNOWN
}
