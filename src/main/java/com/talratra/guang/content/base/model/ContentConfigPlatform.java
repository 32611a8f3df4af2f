/*
 * Names each content platform a server content config can refer to. Every constant carries its
 * platform string from StringDecoder.decode, fixed when the enum loads, and getPlatform returns
 * that string so it can be matched against ContentConfig.platform.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

/**
 * The platform a content configuration from the server names (ContentConfig.platform).
 */
public enum ContentConfigPlatform {
    BAIDU(StringDecoder.decode(new byte[]{}, new byte[]{})),
    CSJ_INFO(StringDecoder.decode(new byte[]{}, new byte[]{})),
    CSJ_NOVEL(StringDecoder.decode(new byte[]{}, new byte[]{})),
    CSJ_VIDEO(StringDecoder.decode(new byte[]{}, new byte[]{})),
    KS_SHOP(StringDecoder.decode(new byte[]{}, new byte[]{})),
    KS_VIDEO(StringDecoder.decode(new byte[]{}, new byte[]{})),
    XIAOMAN(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Set once per constant by the constructor and never changed afterwards.
     */
    private final String platform;

    ContentConfigPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }
}
