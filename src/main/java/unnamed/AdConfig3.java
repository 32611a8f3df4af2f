/*
 * An immutable request object built in two steps: a Builder is created with the placement id,
 * which cannot change afterwards, optional setters chain on it, and build copies the builder's
 * current values into the final fields. Anything not set stays null or false, so a config from
 * create(id).build() has no slot, app id or loader, and autoPlay, testMode and cacheEnabled are
 * all false.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * What a loader pool is asked for (AdLoaderPool.obtainLoader / obtainPair): the placement, the slot and app id
 * of the ad, the loader to leave out, and whether the ad plays by itself, is a test ad and may come from the cache.
 */
public final class AdConfig3 {
    private final String placementId;
    private final boolean autoPlay;
    private final String slotId;
    private final String appId;
    private final AdLoader loader;
    private final boolean testMode;
    private final boolean cacheEnabled;

    /**
     * Copies each value at build time, so changing the builder afterwards leaves configs already
     * built unchanged.
     */
    private AdConfig3(Builder builder) {
        this.placementId = builder.placementId;
        this.autoPlay = builder.autoPlay;
        this.slotId = builder.slotId;
        this.appId = builder.appId;
        this.loader = builder.loader;
        this.testMode = builder.testMode;
        this.cacheEnabled = builder.cacheEnabled;
    }

    public String getPlacementId() {
        return placementId;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getAppId() {
        return appId;
    }

    public AdLoader getLoader() {
        return loader;
    }

    /**
     * Named get rather than is, unlike the other boolean getters.
     */
    public boolean getTestMode() {
        return testMode;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public static final class Builder {
        private final String placementId;
        private boolean autoPlay;
        private String slotId;
        private String appId;
        private AdLoader loader;
        private boolean testMode;
        private boolean cacheEnabled;

        /**
         * The placement id is taken as given, with no null or empty check.
         */
        private Builder(String placementId) {
            this.placementId = placementId;
        }

        public static Builder newBuilder(String placementId) {
            return new Builder(placementId);
        }

        /**
         * Same as newBuilder; either entry point gives an identical builder.
         */
        public static Builder create(String placementId) {
            return new Builder(placementId);
        }

        public Builder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setLoader(AdLoader loader) {
            this.loader = loader;
            return this;
        }

        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        /**
         * Can be called more than once; each call returns a new config holding the builder's
         * values at that moment.
         */
        public AdConfig3 build() {
            return new AdConfig3(this);
        }
    }
}
