package com.talratra.guang.pack.bean;

/** One entry of the privacy config asset: the channel category it applies to, the category shown and the text. */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
