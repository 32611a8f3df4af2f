/*
 * Wraps an inherited ad-loader pool so callers can pass raw position or slot ids. Most methods put
 * a decoded prefix in front of the id, build an AdConfig3 where the pool needs a config, and
 * delegate to inherited operations that own the slot map. Each override reads
 * System.currentTimeMillis before and after the delegated call and prints the difference with a
 * decoded suffix only when it passes a fixed threshold. put reaches the pool through
 * registerLoader, and onSlotEmptied asks PreloadManager to preload positive ids.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Adds no fields; loaders live in the inherited slot map, keyed by decoded prefix plus id, so
 * callers must pass ids without that prefix or the key gets it twice.
 */
public final class AdLoaderCache extends AdLoaderPool implements LoaderPool {

    /**
     * Extends the inherited logTag with a decoded suffix; the tagged constructor at the end of the
     * class only hands its tag to the superclass and adds nothing.
     */
    public AdLoaderCache() {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void storeEntries(String adPositionId, AdLoaderProvider loaderProvider) {
        // Timing used by every method here is wall-clock milliseconds, which can jump if the
        // system clock is changed, so elapsed may come out negative or inflated.
        long startTime = System.currentTimeMillis();
        String slotId = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId;
        // The provider is asked with the raw id while its result is stored under the prefixed key,
        // so provider lookups and pool keys use different forms of the same id.
        setSlotEntries(slotId, loaderProvider.getEntries(adPositionId));
        long elapsed = System.currentTimeMillis() - startTime;
        // Timing trace; the threshold is far beyond any real duration.
        if (elapsed > 1716174039793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String describeSlot(String slotId) {
        long startTime = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the inherited map directly instead of going through getSlotEntries; a missing key
        // leaves only the builder's starting text in the result.
        ConcurrentSkipListSet<PrioritizedLoader> entries = slots.get(key);
        if (entries != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(key);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A ConcurrentSkipListSet iterates in its sort order and is weakly consistent, so
            // loaders added or removed during this walk may or may not show up, but no
            // ConcurrentModificationException is thrown.
            for (PrioritizedLoader prioritizedLoader : entries) {
                builder.append(prioritizedLoader.loader.describe());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039794L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getLoader(String slotId, boolean autoPlay) {
        long startTime = System.currentTimeMillis();
        // The autoPlay parameter is routed to setCacheEnabled, while setAutoPlay is fixed to true,
        // no caller loader is passed and test mode is off; requestLoader is the variant that
        // forwards a loader and test mode.
        AdLoader loader = obtainLoader(AdConfig3.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId).setAutoPlay(true).setLoader(null).setTestMode(false).setCacheEnabled(autoPlay).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public Set<PrioritizedLoader> getEntries(String adPositionId) {
        long startTime = System.currentTimeMillis();
        String slotId = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId;
        Set<PrioritizedLoader> slotEntries = getSlotEntries(slotId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotEntries;
    }

    @Override
    public void onSlotEmptied(int positionId) {
        long startTime = System.currentTimeMillis();
        // Zero and negative ids skip both the log line and the preload; for example 0 does
        // nothing, while 12 logs and preloads the position given as the string "12".
        if (positionId > 0) {
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PreloadManager.getInstance().preloadPosition(String.valueOf(positionId), "");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039794L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<PrioritizedLoader>> getAllEntries() {
        long startTime = System.currentTimeMillis();
        // No key is involved, so no prefix applies and the result is whatever allSlots gives for
        // the whole pool.
        Collection<? extends SortedSet<PrioritizedLoader>> allSlots = allSlots();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allSlots;
    }

    @Override
    public Set<PrioritizedLoader> getFilteredEntries(String adPositionId, boolean autoPlay) {
        long startTime = System.currentTimeMillis();
        String slotId = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId;
        // Calls the two-argument getEntries inherited from the pool, not this class's one-argument
        // override, so the id is prefixed once here and not again.
        Set<PrioritizedLoader> entries = getEntries(slotId, autoPlay);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public AdLoader requestLoader(String slotId, @Nullable AdLoader loader, boolean testMode, boolean autoPlay) {
        long startTime = System.currentTimeMillis();
        // Same config shape as getLoader except that the caller's loader and test mode are
        // forwarded; autoPlay again drives setCacheEnabled, not setAutoPlay.
        AdLoader result = obtainLoader(AdConfig3.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId).setAutoPlay(true).setLoader(loader).setTestMode(testMode).setCacheEnabled(autoPlay).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void removeLoader(String adPositionId) {
        long startTime = System.currentTimeMillis();
        // Clears the whole prefixed slot; putLoader instead hands one specific loader to the
        // two-argument removeLoader.
        clearSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void put(String adPositionId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Passes the raw id because registerLoader adds the prefix itself; prefixing here too
        // would store the loader under a key no other method looks up.
        registerLoader(adPositionId, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String positionId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Delegates to the inherited two-argument removeLoader, not to registerLoader, with the
        // prefixed id and the given loader.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader obtainLoader(String slotId, String requestId, int positionId) {
        long startTime = System.currentTimeMillis();
        AdLoader foundLoader = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, requestId, positionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return foundLoader;
    }

    @Override
    public void registerLoader(String adPositionId, final AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Runs before addLoader, so the loader has been prepared for caching before the pool holds
        // it and other methods can hand it out.
        adLoader.prepareForCache();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String positionId) {
        long startTime = System.currentTimeMillis();
        // The answer comes from the inherited availability check on the prefixed key, so it
        // matches what obtainLoader and fetchLoader look up.
        boolean hasAnyAvailable = hasAnyAvailable(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasAnyAvailable;
    }

    @Override
    public AdLoader fetchLoader(String adPositionId) {
        long startTime = System.currentTimeMillis();
        // Unlike getLoader, autoPlay is false and setCacheEnabled is never called, so the
        // builder's default decides caching.
        AdLoader loader = obtainLoader(AdConfig3.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId).setAutoPlay(false).setLoader(null).setTestMode(false).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public int countLoaders(String slotId, boolean includeFailed) {
        long startTime = System.currentTimeMillis();
        // includeFailed is passed through unchanged to the inherited count on the prefixed key.
        int count = countLoaders2(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, includeFailed);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    @Override
    public AdLoader[] getLoaders(String slotId, @Nullable AdLoader loader, boolean testMode) {
        long startTime = System.currentTimeMillis();
        // Slot id and app id are set to null and caching is forced on; obtainPair returns an array
        // whose length and contents the inherited pool decides.
        AdLoader[] obtainPair = obtainPair(AdConfig3.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId).setAutoPlay(true).setSlotId(null).setAppId(null).setLoader(loader).setTestMode(testMode).setCacheEnabled(true).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obtainPair;
    }

    /**
     * Keeps the caller's tag unchanged, unlike the no-argument constructor, which appends to
     * logTag.
     */
    public AdLoaderCache(String tag) {
        super(tag);
    }
}
