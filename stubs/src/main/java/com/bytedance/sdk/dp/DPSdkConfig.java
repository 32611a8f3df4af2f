// Stand-in for Pangle's content SDK settings com.bytedance.sdk.dp.DPSdkConfig: the builder calls the project makes.
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    private DPSdkConfig() { }

    public static class Builder {
        public Builder debug(boolean debug) { return this; }

        public DPSdkConfig build() { return new DPSdkConfig(); }
    }
}
