/*
 * Implements SplashLoaderStore by passing each call to an AdLoaderPool method, with no state of
 * its own. storeEntries asks the given provider for the slot's entries and stores them under that
 * same slot id. Lookups, puts and the tag-and-index search all act on the pool's per-slot entries.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/** The splash pool of AdLoaderPool (newSplashStore): loaders kept by splash position. */
public final class SplashLoaderCache extends AdLoaderPool implements SplashLoaderStore {

    @Override
    public void saveLoader(String positionId, AdLoader loader) {
        removeLoader(positionId, loader);
    }

    @Override
    public void storeEntries(String slotId, AdLoaderProvider provider) {
        setSlotEntries(slotId, provider.getEntries(slotId));
    }

    @Override
    public Set<PrioritizedLoader> getEntries(String slotId) {
        return getSlotEntries(slotId);
    }

    @Override
    public Set<PrioritizedLoader> getFilteredEntries(String slotId, boolean fromCache) {
        return getEntries(slotId, fromCache);
    }

    @Override
    public Collection<? extends SortedSet<PrioritizedLoader>> getAllEntries() {
        // Returns the pool's per-slot sorted sets, not one merged set.
        return allSlots();
    }

    @Override
    public void put(String slotId, AdLoader loader) {
        addLoader(slotId, loader);
    }

    @Override
    public AdLoader obtainLoader(String slotId, String tag, int index) {
        return findLoader(slotId, tag, index);
    }
}
