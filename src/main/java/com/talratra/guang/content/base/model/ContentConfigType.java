package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

/**
 * The type a content configuration from the server names (ContentConfig.type): a news list or hot-search words.
 */
public enum ContentConfigType {
    INFO(StringDecoder.decode(new byte[]{}, new byte[]{})),
    HOT_SEARCH(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private final String type;

    ContentConfigType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
