// Stand-in for Tencent GDT's com.qq.e.ads.cfg.VideoOption (how an ad video plays): the builder calls made.
package com.qq.e.ads.cfg;

public class VideoOption {
    private VideoOption() { }

    public static class Builder {
        public Builder setAutoPlayMuted(boolean muted) { return this; }
        public Builder setDetailPageMuted(boolean muted) { return this; }
        public Builder setAutoPlayPolicy(int policy) { return this; }
        public VideoOption build() { return new VideoOption(); }
    }
}
