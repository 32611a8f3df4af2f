// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTAdConfig (SDK settings), builder calls from the callers.
package com.bytedance.sdk.openadsdk;

/**
 * Builder setters ignore their arguments in this stub; the SDK's config keeps the app id and other
 * settings.
 */
public class TTAdConfig {
    private TTAdConfig() { }

    public static class Builder {
        public Builder appId(String appId) { return this; }
        public Builder appName(String appName) { return this; }
        public Builder allowShowNotify(boolean allow) { return this; }
        public Builder data(String data) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public Builder titleBarTheme(int theme) { return this; }
        public Builder useTextureView(boolean use) { return this; }
        public Builder customController(TTCustomController controller) { return this; }
        public TTAdConfig build() { return new TTAdConfig(); }
    }
}
