/*
 * Keeps ad loaders grouped per placement in the inherited pool, serving the cache interface by
 * turning each placement id into a prefixed slot key and delegating to the pool. Methods that
 * create or fetch a loader first build an AdConfig3 from the prefixed key plus slot id, cache key
 * and flags, then hand it to the pool's obtainLoader or obtainPair. Each overridden method records
 * its start time and prints the elapsed milliseconds only past a fixed threshold, so timing never
 * changes a result. describeSlot and isLoaded read the slots map directly, and isLoaded prunes
 * expired entries before matching.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class LoaderCache extends AdLoaderPool implements AdLoaderCache2 {
    public LoaderCache() {
        // Appends a decoded suffix to the inherited log tag, so the debug line written in isLoaded
        // carries this subclass's tag.
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Asks the provider for entries under the raw placement id but stores them under the prefixed
     * key, so later reads through this class find them only with that same prefix.
     */
    @Override
    public void storeEntries(String placementId, AdLoaderProvider provider) {
        long startTime = System.currentTimeMillis();
        setSlotEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, provider.getEntries(placementId));
        long duration = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only above this fixed threshold; every method below ends
        // with the same check, which has no effect on what it returns.
        if (duration > 1716174039787L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates to the pool's hasMatchingWithFlag with the prefixed key; a null slot id or cache
     * key is passed on unchanged.
     */
    @Override
    public boolean hasLoaderFor(String placementId, @Nullable String slotId, @Nullable String cacheKey) {
        long startTime = System.currentTimeMillis();
        boolean result = hasMatchingWithFlag(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, slotId, cacheKey);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039787L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Builds a header, then, if the slot exists, appends the prefixed key and each loader's
     * describe() text followed by a separator, in the skip-list set's ascending order; an unknown
     * placement yields only the header.
     */
    @Override
    public String describeSlot(String placementId) {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String prefixed = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        // get returns null for an absent key, which skips the whole listing.
        ConcurrentSkipListSet<PrioritizedLoader> entries = slots.get(prefixed);
        if (entries != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(prefixed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (PrioritizedLoader p : entries) {
                sb.append(p.loader.describe());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String resultStr = sb.toString();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039787L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resultStr;
    }

    /**
     * The config gets autoPlay on, the slot id, the cache key through setAppId and fromCache as
     * the cache flag, but no replacement loader; choosing the loader is left to the pool's
     * obtainLoader(AdConfig3).
     */
    @Override
    public AdLoader getLoader(String placementId, @Nullable String slotId, @Nullable String cacheKey, boolean fromCache) {
        long startTime = System.currentTimeMillis();
        AdConfig3 config = AdConfig3.Builder.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId)
                .setAutoPlay(true)
                .setSlotId(slotId)
                .setAppId(cacheKey)
                .setCacheEnabled(fromCache)
                .build();
        AdLoader result = obtainLoader(config);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039787L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns whatever set the pool holds for the prefixed key.
     */
    @Override
    public Set<PrioritizedLoader> getEntries(String placementId) {
        long startTime = System.currentTimeMillis();
        Set<PrioritizedLoader> result = getSlotEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039787L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Hands the loader to the pool's removeLoader under the prefixed key.
     */
    @Override
    public void storeLoader(String placementId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039787L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns every slot set from the pool, with no placement filter and no prefix translation.
     */
    @Override
    public Collection<? extends SortedSet<PrioritizedLoader>> getAllEntries() {
        long startTime = System.currentTimeMillis();
        Collection<? extends SortedSet<PrioritizedLoader>> all = allSlots();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039787L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return all;
    }

    /**
     * Calls the inherited two-argument getEntries rather than the one-argument override above, so
     * the id is prefixed once and fromCache reaches the pool's filter.
     */
    @Override
    public Set<PrioritizedLoader> getFilteredEntries(String placementId, boolean fromCache) {
        long startTime = System.currentTimeMillis();
        Set<PrioritizedLoader> result = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, fromCache);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039787L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Same config as getLoader plus the replacement loader through setLoader and showAfterLoad
     * through setTestMode.
     */
    @Override
    public AdLoader loadAd(String placementId, @Nullable String slotId, @Nullable String cacheKey, @Nullable AdLoader replacement, boolean showAfterLoad, boolean fromCache) {
        long startTime = System.currentTimeMillis();
        AdConfig3 config = AdConfig3.Builder.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId)
                .setAutoPlay(true)
                .setSlotId(slotId)
                .setAppId(cacheKey)
                .setLoader(replacement)
                .setTestMode(showAfterLoad)
                .setCacheEnabled(fromCache)
                .build();
        AdLoader result = obtainLoader(config);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039787L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Uses autoPlay off and sets neither a cache flag nor a replacement, so those fields keep the
     * builder's defaults.
     */
    @Override
    public AdLoader peekLoader(String placementId, @Nullable String slotId, @Nullable String cacheKey) {
        long startTime = System.currentTimeMillis();
        AdConfig3 config = AdConfig3.Builder.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId)
                .setAutoPlay(false)
                .setSlotId(slotId)
                .setAppId(cacheKey)
                .build();
        AdLoader result = obtainLoader(config);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039787L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Passes the raw id because replaceLoader adds the prefix itself; prefixing here as well would
     * store the loader under a doubly prefixed key.
     */
    @Override
    public void put(String placementId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        replaceLoader(placementId, loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039787L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards the index to the pool's findLoader with the prefixed key; this overload takes no
     * config.
     */
    @Override
    public AdLoader obtainLoader(String placementId, String slotId, int index) {
        long startTime = System.currentTimeMillis();
        AdLoader result = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, slotId, index);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039787L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The slot key is built from slotId, while placementId is matched against each loader's
     * request controller key; the first match returns true.
     */
    @Override
    public boolean isLoaded(String placementId, String slotId) {
        long startTime = System.currentTimeMillis();
        // A null slot id cannot form a key, so the answer is false at once.
        if (slotId == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174039787L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        String prefixedKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        // An absent slot means nothing is loaded for it.
        if (!slots.containsKey(prefixedKey)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174039787L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        ConcurrentSkipListSet<PrioritizedLoader> entries = slots.get(prefixedKey);
        Iterable<PrioritizedLoader> iterable = entries;
        if (entries != null && !entries.isEmpty()) {
            // Expired loaders are pruned from the live set before any match, so they never count
            // as loaded.
            pruneExpired(entries);
        }
        if (AppBootstrap2.isDebugMode())
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prefixedKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
        // Under a forced refresh, loaders that isReadyIdle accepts are left out, and the survivors
        // are copied into a new HashSet so the pool's own set is not changed; with ready-idle A
        // and busy B, only B is checked.
        if (ConfigCenter.getInstance().shouldForceRefresh()) {
            Set<PrioritizedLoader> filtered = new HashSet<>();
            for (PrioritizedLoader p : entries) {
                AdLoader ad = p.loader;
                if (!isReadyIdle(ad)) {
                    filtered.add(p);
                }
            }
            iterable = filtered;
        }
        for (PrioritizedLoader p : iterable) {
            AdRequestController rc = p.loader.getRequestController();
            // A loader without a request controller is skipped rather than compared.
            if (rc != null && rc.getKey().equals(placementId)) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716174039787L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039787L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * The loader is marked released before the pool adds it under the prefixed key.
     */
    @Override
    public void replaceLoader(String placementId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.markReleased();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039787L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Unlike loadAd, the cache flag is always true here, and the pool's obtainPair returns an
     * array instead of one loader.
     */
    @Override
    public AdLoader[] getLoaders(String placementId, @Nullable String slotId, @Nullable String cacheKey, @Nullable AdLoader replacement, boolean showAfterLoad) {
        long startTime = System.currentTimeMillis();
        AdConfig3 config = AdConfig3.Builder.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId)
                .setAutoPlay(true)
                .setSlotId(slotId)
                .setAppId(cacheKey)
                .setLoader(replacement)
                .setTestMode(showAfterLoad)
                .setCacheEnabled(true)
                .build();
        AdLoader[] result = obtainPair(config);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039787L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Clears the whole slot for the prefixed key through the pool's clearSlot.
     */
    @Override
    public void clearLoaders(String placementId) {
        long startTime = System.currentTimeMillis();
        clearSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039787L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
