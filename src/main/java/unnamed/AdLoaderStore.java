/*
 * Declares, on top of AdLoaderProvider, operations that store and fetch AdLoader instances by an
 * ad unit id string and that list, count, check or pick them by a source name; no behaviour is
 * defined here, so each implementation decides it.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Store for ad loader caching and provisioning.
 * Extends the basic provider with keyed storage.
 */
public interface AdLoaderStore extends AdLoaderProvider {
    String STORE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader[] getLoaders(String sourceName, @Nullable AdLoader excludeLoader, boolean excludeDirectCaching);

    void putLoader(String adUnitId, AdLoader loader);

    void removeLoader(String adUnitId);

    boolean canUseLoader(String sourceName, boolean includeCachedOnly);

    AdLoader getLoader(String adUnitId);

    AdLoader getCachedLoader(String adUnitId);

    void cacheLoader(String adUnitId, AdLoader loader);

    int countLoaders(String sourceName, boolean includeCachedOnly);

    /**
     * Takes the same three arguments as getLoaders, and the loader argument may be null.
     */
    AdLoader pickLoader(String sourceName, @Nullable AdLoader excludeLoader, boolean excludeDirectCaching);
}
