/*
 * Keeps ad loaders per string key on top of AdLoaderPool and exposes them through
 * LoaderManagerApi. Every public method except the constructors reads System.currentTimeMillis
 * before and after its work and prints the elapsed time only when it exceeds a fixed constant.
 * storeEntries has its own filtering logic; nearly every other method hands its arguments to one
 * inherited pool call. The builder-based methods (buildLoader, loadWith, loadDefault, loadAll)
 * pack their arguments into an AdConfig3 and let the pool choose the loader.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderManager extends AdLoaderPool implements LoaderManagerApi {

    /**
     * Appends a decoded suffix to the inherited logTag; the string-taking constructors leave
     * logTag as the pool sets it.
     */
    public AdLoaderManager() {
        super();
        this.logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Filters a key's loaders before they are handed to updateSlot. Example with floor 2.0:
     * expired A is dropped; B with eCPM 3.5 goes to the default strategy and is dropped; C with
     * eCPM 1.0 and D without eCPM stay. updateSlot then gets {C, D} and the removal set {A, B}.
     */
    @Override
    public void storeEntries(String str, AdLoaderProvider adLoaderProvider) {
        // 檢測性能
        long currentTimeMillis = System.currentTimeMillis();
        // Removals below act on the set object returned here, not on a copy made by this method.
        Set<PrioritizedLoader> loaders = adLoaderProvider.getEntries(str);
        // A null or empty result only logs, and updateSlot is not called, so the slot for this key
        // is left as it was.
        if (loaders == null || loaders.isEmpty()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // This set stays empty when config is disabled or no floor price is set, so updateSlot
            // then gets the full set and nothing to remove.
            Set<PrioritizedLoader> loadersToRemove = new HashSet<PrioritizedLoader>();
            if (ConfigCenter.isEnabled()) {
                final Double floorPrice = ConfigCenter.getFloorPrice();
                // Without a floor price the whole loop is skipped, including the expiry check, so
                // expired loaders are kept too.
                if (floorPrice == null) {
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    double doubleValue = floorPrice;
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + doubleValue);
                    for (PrioritizedLoader prioritizedLoader : loaders) {
                        AdLoader adLoader = prioritizedLoader.loader;
                        // Expiry is checked first, so an expired loader is dropped whatever its
                        // eCPM.
                        if (adLoader.isExpired()) {
                            loadersToRemove.add(prioritizedLoader);
                        } else {
                            int adType = adLoader.getAdType();
                            // The comparison is inclusive: with floor 2.0, a loader reporting
                            // exactly 2.0 is promoted.
                            if (adLoader.hasEcpm() && adLoader.getEcpm() >= doubleValue) {
                                LogUtil.logDebugChunked(logTag, adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + doubleValue);
                                // The default strategy is keyed by the ad type as a string, e.g.
                                // adType 3 becomes "3", not by the slot key str.
                                AdLoaderPool.defaultStrategy().put(String.valueOf(adType), prioritizedLoader.loader);
                                loadersToRemove.add(prioritizedLoader);
                            } else if (!adLoader.hasEcpm()) {
                                // A loader with no eCPM is only logged and stays in the set for
                                // this key.
                                LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                    if (!loadersToRemove.isEmpty()) {
                        // 從原始集合中移除
                        if (!loaders.removeAll(loadersToRemove)) {
                            // 如果 removeAll 失敗，嘗試逐個移除
                            for (PrioritizedLoader prioritizedLoader : loadersToRemove) {
                                loaders.remove(prioritizedLoader);
                            }
                        }
                    }
                    // Logs the count left after promotion and expiry removal.
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 記錄過濾後的加載器數量
                }
            } else {
                // With config disabled nothing is filtered, and updateSlot below receives every
                // loader the provider returned.
                LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            // 重新設置過濾後的集合
            updateSlot(str, loaders, loadersToRemove);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long startT = currentTimeMillis2 - currentTimeMillis;
        // Elapsed wall-clock time in milliseconds is compared against a fixed constant, and the
        // line is printed only when it is larger; the same check closes each method below.
        if (startT > 1716174039785L) {
            System.out.println(startT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override 
    public void removeByKey(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // All of the work is the pool's clearSlot for this key.
        clearSlot(str);
        long currentTimeMillis2 = System.currentTimeMillis();
        long startT = currentTimeMillis2 - currentTimeMillis;
        if (startT > 1716174039785L) {
            System.out.println(startT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    
    }
 
    @Override
    public boolean hasCache(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // The answer comes entirely from the pool's hasAnyAvailable for the key.
        boolean hasAnyAvailable = hasAnyAvailable(str);
        long currentTimeMillis2 = System.currentTimeMillis();
        long startT = currentTimeMillis2 - currentTimeMillis;
        if (startT > 1716174039785L) {
            System.out.println(startT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hasAnyAvailable;
    }

    @Override
    public Set<PrioritizedLoader> getEntries(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns whatever set the pool's getSlotEntries gives, with no filtering here.
        Set<PrioritizedLoader> slotEntries = getSlotEntries(str);
        long currentTimeMillis2 = System.currentTimeMillis();
        long startT = currentTimeMillis2 - currentTimeMillis;
        if (startT > 1716174039785L) {
            System.out.println(startT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return slotEntries;



    }

    @Override
    public void putLoader(String str, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The given loader is passed straight to the pool's removeLoader with the same key.
        removeLoader(str, adLoader);
        long currentTimeMillis2 = System.currentTimeMillis();
        long startT = currentTimeMillis2 - currentTimeMillis;
        if (startT > 1716174039785L) {
            System.out.println(startT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<PrioritizedLoader>> getAllEntries() {
        long currentTimeMillis = System.currentTimeMillis();
        // allSlots returns a raw Collection, which is returned unchecked as the declared
        // collection of sorted sets.
        Collection allSlots = allSlots();
        long currentTimeMillis2 = System.currentTimeMillis();
        long startT = currentTimeMillis2 - currentTimeMillis;
        if (startT > 1716174039785L) {
            System.out.println(startT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allSlots;
    }

    @Override
    public Set<PrioritizedLoader> getFilteredEntries(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the pool's two-argument getEntries, which takes the flag z, not the one-argument
        // getEntries of this class.
        Set<PrioritizedLoader> entries = getEntries(str, z);
        long currentTimeMillis2 = System.currentTimeMillis();
        long startT = currentTimeMillis2 - currentTimeMillis;
        if (startT > 1716174039785L) {
            System.out.println(startT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }


    @Override
    public AdLoader buildLoader(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        // Auto play is fixed to true, no loader is supplied and test mode is off; only the cache
        // flag comes from the caller.
        AdLoader obtainLoader = obtainLoader(
                AdConfig3.Builder.newBuilder(str)
                        .setAutoPlay(true)
                        .setLoader(null)
                        .setTestMode(false)
                        .setCacheEnabled(z)
                        .build());

        long currentTimeMillis2 = System.currentTimeMillis();
        long startT = currentTimeMillis2 - currentTimeMillis;
        if (startT > 1716174039785L) {
            System.out.println(startT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obtainLoader;

    }



    @Override
    public void pruneExpired(ConcurrentSkipListSet<PrioritizedLoader> concurrentSkipListSet) {
        long currentTimeMillis = System.currentTimeMillis();
        // Pruning itself is the pool's; this override only adds the timing check.
        super.pruneExpired(concurrentSkipListSet);

        long currentTimeMillis2 = System.currentTimeMillis();
        long startT = currentTimeMillis2 - currentTimeMillis;
        if (startT > 1716174039785L) {
            System.out.println(startT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void put(String key, AdLoader loaders) {
        long currentTimeMillis = System.currentTimeMillis();
        // Goes through addLoader2, which times itself as well, so one slow call can print two
        // timing lines.
        addLoader2(key, loaders);
        long currentTimeMillis2 = System.currentTimeMillis();
        long startT = currentTimeMillis2 - currentTimeMillis;
        if (startT > 1716174039785L) {
            System.out.println(startT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public AdLoader obtainLoader(String str, String type, int audienceType) {
        long currentTimeMillis = System.currentTimeMillis();
        // The key, type and audience type go unchanged to the pool's findLoader.
        AdLoader findLoader = findLoader(str, type, audienceType);
        long currentTimeMillis2 = System.currentTimeMillis();
        long startT = currentTimeMillis2 - currentTimeMillis;
        if (startT > 1716174039785L) {
            System.out.println(startT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findLoader;
    }

    @Override
    public AdLoader[] loadAll(String slotKey, @Nullable AdLoader type, boolean testMode) {
        long currentTimeMillis = System.currentTimeMillis();
        // Slot id and app id are set to null and caching is always on; only the loader and test
        // mode come from the caller. The pool's obtainPair returns the array.
        AdLoader[] obtainPair = obtainPair(
                AdConfig3.Builder.newBuilder(slotKey)
                        .setAutoPlay(true)
                        .setSlotId(null)
                        .setAppId(null)
                        .setLoader(type)
                        .setTestMode(testMode)
                        .setCacheEnabled(true)
                        .build()
        );
        long currentTimeMillis2 = System.currentTimeMillis();
        long startT = currentTimeMillis2 - currentTimeMillis;
        if (startT > 1716174039785L) {
            System.out.println(startT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return obtainPair;
    }

    @Override
    public void addLoader2(String key, AdLoader loaders) {
        long currentTimeMillis = System.currentTimeMillis();
        // The loader is stored through the pool's addLoader under the given key.
        addLoader(key, loaders);
        long currentTimeMillis2 = System.currentTimeMillis();
        long startT = currentTimeMillis2 - currentTimeMillis;
        if (startT > 1716174039785L) {
            System.out.println(startT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader loadDefault(String slotKey) {
        long currentTimeMillis = System.currentTimeMillis();
        // Equivalent to loadWith with no loader, test mode off and the last flag false, which
        // turns caching off.
        AdLoader loadWith = loadWith(slotKey, null, false, false);
        long currentTimeMillis2 = System.currentTimeMillis();
        long startT = currentTimeMillis2 - currentTimeMillis;
        if (startT > 1716174039785L) {
            System.out.println(startT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadWith;
    }

    @Override
    public AdLoader loadWith(String loaderKey, @Nullable AdLoader loader, boolean testMode, boolean autoPlay) {
        long currentTimeMillis = System.currentTimeMillis();
        // The autoPlay argument is fed to setCacheEnabled, while setAutoPlay is always true, so
        // callers control caching through that parameter.
        AdLoader obtainLoader = obtainLoader(
                AdConfig3.Builder.newBuilder(loaderKey)
                        .setAutoPlay(true)
                        .setLoader(loader)
                        .setTestMode(testMode)
                        .setCacheEnabled(autoPlay)
                        .build()
        );
        long currentTimeMillis2 = System.currentTimeMillis();
        long startT = currentTimeMillis2 - currentTimeMillis;
        if (startT > 1716174039785L) {
            System.out.println(startT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obtainLoader;
    }

    /** Whether the store hands out its loaders (the named stores are made enabled). */
    private boolean enabled;

    /**
     * Passes the name to the pool; enabled keeps its default of false.
     */
    public AdLoaderManager(String str) {
        super(str);
    }

    /**
     * Same as the one-argument constructor, but also records the caller's enabled flag.
     */
    public AdLoaderManager(String str, boolean enabled) {
        super(str);
        this.enabled = enabled;
    }


}
