// Stand-in for Tencent GDT's com.qq.e.ads.rewardvideo.ServerSideVerificationOptions: the builder calls made.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    private ServerSideVerificationOptions() { }

    /**
     * Both setters drop their values, so the built options carry no custom data or user id, unlike
     * GDT's builder, which keeps them.
     */
    public static class Builder {
        public Builder setCustomData(String data) { return this; }
        public Builder setUserId(String userId) { return this; }
        public ServerSideVerificationOptions build() { return new ServerSideVerificationOptions(); }
    }
}
