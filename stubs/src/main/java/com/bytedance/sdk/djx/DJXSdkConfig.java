// Stand-in for com.bytedance.sdk.djx.DJXSdkConfig (short-drama SDK settings): the builder calls the project makes.
package com.bytedance.sdk.djx;

public class DJXSdkConfig {
    private DJXSdkConfig() { }

    public static class Builder {
        public Builder debug(boolean debug) { return this; }

        public DJXSdkConfig build() { return new DJXSdkConfig(); }
    }
}
