package com.syvetor.web.webviewcache;

/**
 * How a web page's response may be cached; the ordinal travels in a request header that
 * CacheHeaderInterceptor reads.
 */
public enum GZCacheType {
    NORMAL,
    GZ_REVIEW_FORCE
}
