/*
 * Maps slot-id based store calls onto the inherited AdLoaderPool, which is keyed by string. Most
 * methods put a StringDecoder prefix in front of the slot id and forward to a base-class method.
 * Lookups build an AdConfig3 request whose setLoader and setTestMode carry the loader to exclude
 * and the cache-type filter. Loaders are released before they are stored, and put goes through the
 * same path. isConfigEnabled returns false and onSlotEmptied reloads ConfigCache. Each method
 * prints its elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class LoaderCache2 extends AdLoaderPool implements AdLoaderStore {

    public LoaderCache2() {
        // Appends a StringDecoder suffix to the inherited logTag, so this cache logs under a tag
        // that differs from the base pool's tag.
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    @Override
    public AdLoader[] getLoaders(String slotId, @Nullable AdLoader excludeLoader, boolean filterByCacheType) {
        long startTime = System.currentTimeMillis();
        AdLoader[] result = obtainPair(
                AdConfig3.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId)
                        .setAutoPlay(true)
                        .setSlotId(null)
                        .setAppId(null)
                        .setLoader(excludeLoader)
                        .setTestMode(filterByCacheType)
                        .setCacheEnabled(true)
                        .build());
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1716174039792L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void storeEntries(String slotId, final AdLoaderProvider oriCacheProvider) {
        long startTime = System.currentTimeMillis();
        setSlotEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, oriCacheProvider.getEntries(slotId));
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1716174039793L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String slotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.release();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, loader);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1716174039792L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isConfigEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1716174039792L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String describeSlot(String slotId) {
        long startTime = System.currentTimeMillis();
        String slotKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the inherited slots map directly, which returns null when nothing was ever stored
        // under this prefixed key.
        ConcurrentSkipListSet<PrioritizedLoader> priorityQueue = slots.get(slotKey);
        if (priorityQueue != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(slotKey).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (PrioritizedLoader entry : priorityQueue) {
                sb.append(entry.loader.getPositionId());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = sb.toString();
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1716174039793L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<PrioritizedLoader> getEntries(String slotId) {
        long startTime = System.currentTimeMillis();
        Set<PrioritizedLoader> result = getSlotEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1716174039793L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void removeLoader(String slotId) {
        long startTime = System.currentTimeMillis();
        clearSlot(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1716174039793L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canUseLoader(String slotId, boolean filterByCacheType) {
        long startTime = System.currentTimeMillis();
        boolean result = hasCandidate(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, filterByCacheType);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1716174039792L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onSlotEmptied(int remainCount) {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConfigCache.getInstance().load();
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1716174039793L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<PrioritizedLoader>> getAllEntries() {
        long startTime = System.currentTimeMillis();
        Collection<? extends SortedSet<PrioritizedLoader>> result = allSlots();
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1716174039793L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<PrioritizedLoader> getFilteredEntries(String slotId, boolean filterByCacheType) {
        long startTime = System.currentTimeMillis();
        Set<PrioritizedLoader> result = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, filterByCacheType);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1716174039793L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getLoader(String slotId) {
        long startTime = System.currentTimeMillis();
        AdLoader result = obtainLoader(AdConfig3.Builder
                .create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId)
                .setAutoPlay(false)
                .build());
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1716174039792L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void put(String slotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        putLoader(slotId, loader);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1716174039793L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader obtainLoader(String slotId, String expectedChannelTag, int expectedPopupStyle) {
        long startTime = System.currentTimeMillis();
        AdLoader result = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, expectedChannelTag, expectedPopupStyle);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1716174039793L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getCachedLoader(String slotId) {
        long startTime = System.currentTimeMillis();
        AdLoader result = pickLoader(slotId, null, false);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1716174039792L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void cacheLoader(String slotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, loader);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1716174039792L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int countLoaders(String slotId, boolean filterByCacheType) {
        long startTime = System.currentTimeMillis();
        int result = countLoaders2(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, filterByCacheType);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1716174039792L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader pickLoader(String slotId, @Nullable AdLoader excludeLoader, boolean filterByCacheType) {
        long startTime = System.currentTimeMillis();
        AdLoader result = obtainLoader(AdConfig3.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId)
                .setAutoPlay(true)
                .setLoader(excludeLoader)
                .setTestMode(filterByCacheType)
                .build());
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1716174039792L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Hands the tag to the base constructor. Unlike the no-argument constructor, it does not
     * append the suffix to logTag.
     */
    public LoaderCache2(String tag) {
        super(tag);
    }
}
