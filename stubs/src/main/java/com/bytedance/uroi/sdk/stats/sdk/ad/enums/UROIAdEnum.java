// Stand-in for ByteDance UROI's com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum: the ad-network enum the
// project maps its sources onto.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public final class UROIAdEnum {
    private UROIAdEnum() { }

    public enum ADN {
        bytedance_pangle,
        gdt,
        baidu,
        other
    }
}
