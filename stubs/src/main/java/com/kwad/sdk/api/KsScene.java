// Stand-in for com.kwad.sdk.api.KsScene (a Kuaishou ad request), builder calls from the project's callers.
package com.kwad.sdk.api;

import java.util.Map;

/**
 * Only posId and adNum are kept: width, bid response and reward callback data are dropped here,
 * while the SDK's scene passes them on with the ad request.
 */
public class KsScene {
    private final long posId;
    private final int adNum;

    private KsScene(Builder b) {
        this.posId = b.posId;
        this.adNum = b.adNum;
    }

    public long getPosId() { return posId; }

    public int getAdNum() { return adNum; }

    public static class Builder {
        private final long posId;
        private int adNum = 1;

        public Builder(long posId) { this.posId = posId; }

        public Builder adNum(int adNum) { this.adNum = adNum; return this; }
        public Builder width(int width) { return this; }
        public Builder setBidResponse(String bidResponse) { return this; }
        public Builder rewardCallbackExtraData(Map<String, String> extra) { return this; }
        public KsScene build() { return new KsScene(this); }
    }
}
