// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.AdSlot (the ad request description), written from the
// project's callers: only the builder calls they make. The values are kept for the placeholder loads.
package com.bytedance.sdk.openadsdk;

/**
 * In this stub only the code id and ad count are kept, and every other builder setter ignores its
 * argument, whereas the SDK's slot records those settings.
 */
public class AdSlot {
    private final String codeId;
    private final int adCount;

    private AdSlot(Builder b) {
        this.codeId = b.codeId;
        this.adCount = b.adCount;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getAdCount() {
        return adCount;
    }

    public static class Builder {
        private String codeId;
        private int adCount = 1;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }
        public Builder setAdCount(int count) { this.adCount = count; return this; }
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setMediaExtra(String extra) { return this; }
        public Builder setNativeAdType(int type) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setPrimeRit(String primeRit) { return this; }
        public Builder setAdloadSeq(int seq) { return this; }
        public Builder supportRenderControl() { return this; }
        public Builder withBid(String adm) { return this; }
        public AdSlot build() { return new AdSlot(this); }
    }
}
