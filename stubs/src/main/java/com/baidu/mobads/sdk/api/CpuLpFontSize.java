// Stand-in for Baidu Mobads' com.baidu.mobads.sdk.api.CpuLpFontSize: the landing-page font sizes the project picks.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL,
    REGULAR,
    LARGE
}
