package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * A pool of loaded ads kept by slot (the loader caches of AdLoaderPool): the entries of a slot, all slots,
 * and taking over the entries another pool holds for a slot.
 */
public interface AdLoaderProvider {

    /** Takes the entries the other pool holds for the slot. */
    void storeEntries(String slotId, AdLoaderProvider provider);

    /** The entries of a slot. */
    Set<PrioritizedLoader> getEntries(String slotId);

    /** The entries of a slot that may be used (from the cache or not). */
    Set<PrioritizedLoader> getFilteredEntries(String slotId, boolean fromCache);

    /** The entries of every slot. */
    Collection<? extends SortedSet<PrioritizedLoader>> getAllEntries();

    /** Takes a loader into the slot's entries. */
    void put(String slotId, AdLoader loader);

    /** A loader of the slot for the given tag and index (the pool's findLoader under its key prefix). */
    AdLoader obtainLoader(String slotId, String tag, int index);

    /** What the pool holds for the slot, as one line for the report (the pool's describeSlot). */
    String describeSlot(String slotId);
}
