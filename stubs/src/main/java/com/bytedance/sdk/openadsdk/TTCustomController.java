// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTCustomController: the privacy switches the project's
// AdSdkController overrides.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean alist() { return true; }

    public String getDevImei() { return null; }

    public String getDevOaid() { return null; }

    public boolean isCanUsePhoneState() { return true; }
}
