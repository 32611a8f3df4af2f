package com.syvetor.basis.bean;

/**
 * One entry of the first-splash timeout config: the user group it applies to and its
 * timeout in seconds.
 */
public class FirstSplashTimeoutBean {
    public Integer userGroup;
    public Integer timeout;
}
