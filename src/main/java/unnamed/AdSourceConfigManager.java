package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.Collections;
import java.util.Map;

/**
 * The ad source (network) configs the global config carries, as PositionCacheStore keeps them: one per platform,
 * keyed by the platform name in upper case. Read once and kept until the global config brings new ones.
 */
public final class AdSourceConfigManager {
    private static final AdSourceConfigManager INSTANCE = new AdSourceConfigManager();

    private Map<String, AdSourceIDConfig> configs;

    private AdSourceConfigManager() {
    }

    public static AdSourceConfigManager getInstance() {
        return INSTANCE;
    }

    /** Reads the stored configs at start. */
    public static void init(Context context) {
        reload();
    }

    /** Reads the stored configs again. */
    public static void reload() {
        synchronized (INSTANCE) {
            INSTANCE.configs = PositionCacheStore.loadAdSourceConfigs();
        }
    }

    /** Forgets the configs read; the next read takes the newly stored ones. */
    public static void clearCache() {
        synchronized (INSTANCE) {
            INSTANCE.configs = null;
        }
    }

    public synchronized Map<String, AdSourceIDConfig> getConfigs() {
        if (configs == null) {
            configs = PositionCacheStore.loadAdSourceConfigs();
        }
        return Collections.unmodifiableMap(configs);
    }

    public Map<String, AdSourceIDConfig> getAdSourceIdConfigs() {
        return getConfigs();
    }

    /** The config of one platform, or null. */
    public AdSourceIDConfig getSourceConfig(String platform) {
        return platform == null ? null : getConfigs().get(platform.toUpperCase());
    }
}
