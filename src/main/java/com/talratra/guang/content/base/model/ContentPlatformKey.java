package com.talratra.guang.content.base.model;

import java.io.Serializable;

/**
 * The keys of one content platform, as the content key config of the server gives them.
 */
public class ContentPlatformKey implements Serializable {
    public String platform;
    public String platformType;
    public String appId;
    public String appKey;
    public String appPartner;
    public String appWebKey;
    public String appSecureKey;
}
