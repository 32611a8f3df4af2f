// Stand-in for com.kwad.sdk.api.KsCustomController: the privacy switches the project's controller overrides.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public boolean canReadInstalledPackages() { return true; }

    public boolean canUsePhoneState() { return true; }

    public boolean canUseOaid() { return true; }

    public String getImei() { return null; }

    public String getOaid() { return null; }

    public String getAndroidId() { return null; }
}
