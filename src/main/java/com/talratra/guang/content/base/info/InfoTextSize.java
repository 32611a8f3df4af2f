package com.talratra.guang.content.base.info;

/**
 * Font size of the news detail pages.
 */
public enum InfoTextSize {
    SMALL,
    NORMAL,
    LARGE
}
