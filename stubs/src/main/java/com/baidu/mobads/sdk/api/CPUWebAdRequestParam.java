// Stand-in for Baidu Mobads' com.baidu.mobads.sdk.api.CPUWebAdRequestParam (settings of a CpuAdView): builder
// calls the project makes.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {
    private CPUWebAdRequestParam() { }

    public static class Builder {
        public Builder setCustomUserId(String userId) { return this; }
        public Builder setLpFontSize(CpuLpFontSize size) { return this; }
        public Builder setLpDarkMode(boolean dark) { return this; }
        public Builder setCityIfLocalChannel(String city) { return this; }
        public Builder setSubChannelId(String subChannelId) { return this; }
        public CPUWebAdRequestParam build() { return new CPUWebAdRequestParam(); }
    }
}
