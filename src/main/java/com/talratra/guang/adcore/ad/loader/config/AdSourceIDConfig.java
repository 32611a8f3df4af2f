package com.talratra.guang.adcore.ad.loader.config;

/** The app's account at one ad network (platform): app id, key and secret, and the bidding type to use there. */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;
}
