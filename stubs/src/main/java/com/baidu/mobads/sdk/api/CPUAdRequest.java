// Stand-in for Baidu Mobads' com.baidu.mobads.sdk.api.CPUAdRequest (settings of a CPU news request): builder
// calls the project makes.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    private CPUAdRequest() { }

    public static class Builder {
        public Builder setCustomUserId(String userId) { return this; }
        public Builder setLpFontSize(CpuLpFontSize size) { return this; }
        public Builder setLpDarkMode(boolean dark) { return this; }
        public Builder setCityIfLocalChannel(String city) { return this; }
        public Builder setListScene(int scene) { return this; }
        public Builder setSubChannelId(String subChannelId) { return this; }
        public CPUAdRequest build() { return new CPUAdRequest(); }
    }
}
