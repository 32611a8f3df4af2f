// Stand-in for com.kwad.sdk.api.KsVideoPlayConfig (how a full-screen/reward/interstitial video is shown).
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private KsVideoPlayConfig() { }

    public void setVideoSoundEnable(boolean enable) { }

    public static class Builder {
        public Builder showLandscape(boolean landscape) { return this; }

        public KsVideoPlayConfig build() { return new KsVideoPlayConfig(); }
    }
}
