// Stand-in for Tencent GDT's com.qq.e.comm.managers.setting.GlobalSetting: the privacy switches the project sets.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private GlobalSetting() { }

    public static void setAgreePrivacyStrategy(boolean agree) { }

    public static void setEnableCollectAppInstallStatus(boolean enable) { }
}
