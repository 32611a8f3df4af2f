/*
 * Keeps per-key pools of ad loaders and hands loaders out to callers. Each key in the shared slots
 * map owns a sorted concurrent set of PrioritizedLoader entries. addLoader and updateSlot fill a
 * slot, and trimSet then caps how many shown and idle entries it keeps. pruneExpired drops expired
 * entries and reports them; the query methods and both obtain methods call it before they read a
 * slot. obtainLoader and obtainPair walk a slot in set order and use pickBestEntry to prefer,
 * among peers of the same ecpm, loaders whose slot id or app id matches the request. Static
 * helpers return either shared instances held by the nested AdFactories class or newly built named
 * pools.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Declared abstract, although every method shown here has a body. onSlotEmptied is an empty public
 * hook that a subclass can override. All pool state lives in the slots map; the only other fields
 * are the log tag and the closed flag.
 */
public abstract class AdLoaderPool {
    /**
     * Tag used by this pool's info and warn log calls. The String constructor appends a separator
     * and the pool name to it; the no-arg constructor leaves it as it is.
     */
    public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Only trimSet reads this flag. While it is true, trimming is skipped entirely, but adds,
     * removals, pruning and lookups still run as normal.
     */
    public boolean closed = false;
    /**
     * Maps a placement or slot key to its entries. The ConcurrentSkipListSet has no comparator, so
     * entries are ordered by PrioritizedLoader's natural ordering, and "first" in every scan below
     * means first in that order. ConcurrentHashMap stores no null values, so a get that follows
     * containsKey returns null only if the key was removed in between. removeEntry and addLoader
     * can put a new set instance under a key, which leaves any set reference taken earlier through
     * getEntries detached from the map.
     */
    public final Map<String, ConcurrentSkipListSet<PrioritizedLoader>> slots = new ConcurrentHashMap<>();

    /**
     * Leaves logTag at its field-initialised value, with no name suffix.
     */
    public AdLoaderPool() {
    }

    /**
     * Picks which entry to serve in place of prioritizedLoader. It gathers the given entry and
     * every usable peer that directly follows it in the ecpm tier, then sorts them so that loaders
     * matching the requested slot id come first, then those matching the app id, with earlier load
     * time breaking ties. It returns the given entry itself when there is nothing to match on or
     * no peer qualifies. Both obtainLoader and obtainPair call it, and the filters here mirror
     * theirs so that an entry they skip is not picked back up.
     */
    private PrioritizedLoader pickBestEntry(AdConfig3 adConfig, PrioritizedLoader prioritizedLoader, ConcurrentSkipListSet<PrioritizedLoader> concurrentSkipListSet) {
        PrioritizedLoader best = prioritizedLoader;
        long l = System.currentTimeMillis();
        String placementId = adConfig.getPlacementId();
        String slotId = adConfig.getSlotId();
        String appId = adConfig.getAppId();
        boolean cacheEnabled = adConfig.isCacheEnabled();
        boolean testMode = adConfig.getTestMode();
        // With both the slot id and the app id empty, no candidate can win on matching. The given
        // entry is then returned without scanning the set.
        if (!TextUtils.isEmpty(slotId) || !TextUtils.isEmpty(appId)) {
            List<PrioritizedLoader> candidates = new ArrayList<>();
            // Sets the ecpm tier. Only entries whose loader ecpm is exactly equal to this value,
            // compared as doubles with !=, can join the candidates.
            double priority = prioritizedLoader.loader.getEcpm();
            Iterator<PrioritizedLoader> iterator = concurrentSkipListSet.iterator();
            while (iterator.hasNext()) {
                PrioritizedLoader entry = iterator.next();
                AdLoader adLoader = entry.loader;
                // Skips entries that have no loader, whose entry or loader has expired, or that
                // are the reference entry itself. The reference entry is added separately below,
                // so it is never counted twice.
                if (adLoader == null || entry.isExpired() || adLoader.isExpired() || entry == prioritizedLoader) {
                    continue;
                }
                // Skips the same ready-but-idle loaders that obtainLoader passes over when caching
                // is off and ConfigCenter.shouldForceRefresh is on. This keeps the candidate list
                // consistent with the caller's own filter.
                if (!cacheEnabled && this.isConfigEnabled() && this.isReadyIdle(adLoader)) {
                    LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (adLoader.getRequestController() == null ? "" : adLoader.getRequestController().getKey())
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                // In test mode, loaders for which PageCacheGate.isAdFresh holds are left out.
                // obtainLoader applies the same test to whatever this method returns.
                if (testMode && PageCacheGate.isAdFresh(adLoader)) {
                    continue;
                }
                // the scan stops at the first entry with a different priority
                if (priority != adLoader.getEcpm()) {
                    // The scan starts at the head of the set, not at the reference entry. For
                    // example, with ecpm values [10, 8, 8] and the second entry as reference, the
                    // head's 10 differs from 8. The loop then breaks at once, the list stays
                    // empty, and the reference entry is returned.
                    break;
                }
                // The reference entry goes in once, before its first peer. The list is therefore
                // either empty or holds the reference plus at least one peer of equal ecpm.
                if (candidates.size() == 0) {
                    candidates.add(prioritizedLoader);
                }
                candidates.add(entry);
            }
            if (candidates.size() > 0) {
                // Orders candidates in three rules. An entry whose loader slot id equals the
                // requested slotId comes first. Next comes an entry whose loader app id equals
                // appId. Remaining ties go to the smaller getLoadTime. The comparator never
                // returns 0: for equal load times it returns 1.
                Collections.sort(candidates, (first, second) -> {
                    long start = System.currentTimeMillis();
                    boolean firstSlotMatch = first.loader.getSlotId().equals(slotId);
                    boolean secondSlotMatch = second.loader.getSlotId().equals(slotId);
                    boolean firstAppMatch = first.loader.getAppId() != null && first.loader.getAppId().equals(appId);
                    boolean secondAppMatch = second.loader.getAppId() != null && second.loader.getAppId().equals(appId);
                    if (firstSlotMatch && secondSlotMatch) {
                        // When both entries match the slot, the one loaded earlier sorts first.
                        // For example, load times 100 and 250 give -1, so the entry at 100 leads.
                        int n = first.getLoadTime() < second.getLoadTime() ? -1 : 1;
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716174039791L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return n;
                    }
                    if (firstSlotMatch) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716174039791L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    }
                    if (secondSlotMatch) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716174039791L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    }
                    if (firstAppMatch && secondAppMatch) {
                        int n = first.getLoadTime() < second.getLoadTime() ? -1 : 1;
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716174039791L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return n;
                    }
                    if (firstAppMatch) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716174039791L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    }
                    if (secondAppMatch) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716174039791L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    }
                    int n = first.getLoadTime() < second.getLoadTime() ? -1 : 1;
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716174039791L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return n;
                });
                // Logs every sorted candidate with its slot id, app id, position id, source, ecpm
                // and load time before the head is taken.
                this.logCandidates(candidates, placementId, slotId, appId);
                // The head of the sorted list wins. With candidates A (slot match, loaded at 300)
                // and B (app match only, loaded at 100), A wins despite its later load time,
                // because slot matching outranks both app matching and load time.
                best = candidates.get(0);
                LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.loader.getSlotId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.loader.getPositionId());
            } else {
                LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + prioritizedLoader.loader.getPositionId());
            }
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039789L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Filters findLoader's results by bidding or cache state. With n == 1, it accepts a loader
     * that is bidding or was served from cache. With any other n, it accepts only a loader that is
     * neither bidding nor from cache.
     */
    private boolean matchesState(AdLoader adLoader, int n) {
        long l = System.currentTimeMillis();
        boolean matches = false;
        if (n == 1) {
            if (adLoader.isBidding() || adLoader.isFromCache()) {
                matches = true;
            }
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039789L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return matches;
        }
        if (!adLoader.isBidding() && !adLoader.isFromCache()) {
            matches = true;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039789L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

    /**
     * Returns the shared default pool that AdFactories builds once, not a new instance on each
     * call.
     */
    public static LoaderPool newLoaderCache() {
        long l = System.currentTimeMillis();
        LoaderPool loaderPool = AdFactories.createDefaultPool();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039789L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderPool;
    }

    /**
     * Builds one info log line describing the sorted candidates: the request's placement, slot and
     * app ids, then one section per candidate in list order.
     */
    private void logCandidates(List<PrioritizedLoader> list, String placementId, String slotId, String appId) {
        long l = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(placementId);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(slotId);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(appId);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        for (PrioritizedLoader prioritizedLoader : list) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(prioritizedLoader.loader.getSlotId());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(prioritizedLoader.loader.getAppId());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(prioritizedLoader.loader.getPositionId());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(prioritizedLoader.loader.getSourceName());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(prioritizedLoader.loader.getEcpm());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(prioritizedLoader.getLoadTime());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logInfo(this.logTag, builder.toString());
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039790L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Numbers the entries' loaders consecutively in set iteration order, starting from index. For
     * example, with start 1 and three entries, the loaders get indices 1, 2 and 3. A null set is
     * ignored.
     */
    private void reindexEntries(ConcurrentSkipListSet<PrioritizedLoader> entries, int index) {
        long l = System.currentTimeMillis();
        if (entries == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039790L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (PrioritizedLoader entry : entries) {
            // Because index is a local parameter, the incremented value is not visible to the
            // caller.
            entry.loader.setIndex(index);
            index++;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039790L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared AdLoaderStore held by AdFactories; the same object comes back on every
     * call.
     */
    public static AdLoaderStore defaultFactory() {
        long l = System.currentTimeMillis();
        AdLoaderStore adLoaderStore = AdFactories.createFactory();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039789L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderStore;
    }

    /**
     * Returns the shared AdLoaderCache2 held by AdFactories; the same object comes back on every
     * call.
     */
    public static AdLoaderCache2 defaultStrategy() {
        long l = System.currentTimeMillis();
        AdLoaderCache2 adLoaderCache2 = AdFactories.createStrategy();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039789L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderCache2;
    }

    /**
     * Caps a slot once it holds more entries than ConfigCenter.getMaxRetries. Loaders that are not
     * shown are always kept. Shown entries whose PrioritizedLoader has expired are removed. Shown
     * idle loaders (status 0 and not expired) are ranked, and only the top limit of them survive.
     * Anything else is kept. adLoader is the loader just added; its request controller decides
     * whether an overflowing idle loader is spared.
     */
    private void trimSet(ConcurrentSkipListSet<PrioritizedLoader> set, AdLoader adLoader) {
        long l = System.currentTimeMillis();
        if (this.closed) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039790L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null or empty set has nothing to trim, and neither does a closed pool.
        if (set != null && set.size() >= 1) {
            // When no loader is supplied, the head entry's loader serves as the reference whose
            // request controller is consulted below.
            AdLoader reference = adLoader == null ? set.first().loader : adLoader;
            int limit = ConfigCenter.getInstance().getMaxRetries();
            // At or below the limit nothing changes. For example, with a limit of 3, a set of 3
            // entries is left as is, while a set of 4 enters the trimming pass.
            if (set.size() > limit) {
                // Collects the survivors. It is a new set, so it orders them by the same natural
                // ordering as the slot.
                ConcurrentSkipListSet<PrioritizedLoader> kept = new ConcurrentSkipListSet<>();
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + limit
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.size());
                // The head is captured before any removal. logLoaderChange receives it as the
                // second loader for each removal made during this pass.
                PrioritizedLoader head = set.first();
                List<PrioritizedLoader> idle = new ArrayList<>();
                for (PrioritizedLoader entry : set) {
                    AdLoader entryLoader = entry.loader;
                    // A loader that has not been shown is kept whatever its age or state. Trimming
                    // therefore only ever removes shown loaders.
                    if (!entryLoader.isShown()) {
                        kept.add(entry);
                        continue;
                    }
                    // Removing from a ConcurrentSkipListSet while iterating it is allowed: its
                    // iterator is weakly consistent and throws no ConcurrentModificationException.
                    if (entry.isExpired()) {
                        boolean removed = set.remove(entry);
                        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getSlotId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getEcpm()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + Integer.toHexString(entry.hashCode()));
                        // When ConfigCenter.shouldForceRefresh is on and the removed loader has
                        // status 0, logLoaderChange preloads through AdLoaderUtils with the head
                        // loader as the second argument.
                        this.logLoaderChange(entryLoader, head.loader);
                    } else if (entryLoader.getStatus() == 0 && !entryLoader.isExpired()) {
                        idle.add(entry);
                    } else {
                        kept.add(entry);
                    }
                }
                // Sorts idle loaders by ecpm, highest first. On equal ecpm, the one with the
                // larger load time comes first, because first.getLoadTime() <=
                // second.getLoadTime() yields 1 and puts first after second. For example, ecpm
                // values 5, 8, 8 loaded at 10, 20 and 30 sort as (8 at 30), (8 at 20), (5 at 10).
                Collections.sort(idle, (first, second) -> {
                    long start = System.currentTimeMillis();
                    double firstEcpm = first.loader.getEcpm();
                    double secondEcpm = second.loader.getEcpm();
                    int n = -1;
                    if (firstEcpm > secondEcpm) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716174039791L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    }
                    if (first.loader.getEcpm() < second.loader.getEcpm()) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716174039791L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    }
                    if (first.getLoadTime() <= second.getLoadTime()) {
                        n = 1;
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716174039791L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return n;
                });
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + idle.size());
                // Only the idle entries ranked past the limit are candidates for removal. For
                // example, with a limit of 2 and five idle loaders, ranks 1 and 2 are kept and
                // ranks 3 to 5 are checked.
                if (idle.size() > limit) {
                    int count = 0;
                    for (PrioritizedLoader entry : idle) {
                        if (++count <= limit) {
                            kept.add(entry);
                        } else {
                            AdLoader entryLoader = entry.loader;
                            // An overflowing loader survives if the reference loader's request
                            // controller, or the loader's own, reports through canHandle that it
                            // can take it.
                            boolean handledByReference = reference.getRequestController() != null && reference.getRequestController().canHandle(entryLoader);
                            boolean handledByOwn = entryLoader.getRequestController() != null && entryLoader.getRequestController().canHandle(entryLoader);
                            // A loader is removed only when neither controller claims it and its
                            // share count is zero or less. Any positive share count keeps it in
                            // the set.
                            if (!handledByReference && !handledByOwn && entryLoader.getShareCount() <= 0) {
                                boolean removed = set.remove(entry);
                                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getSlotId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getEcpm()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + Integer.toHexString(entry.hashCode()));
                                this.logLoaderChange(entryLoader, head.loader);
                            } else {
                                kept.add(entry);
                                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getSlotId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getEcpm()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + Integer.toHexString(entry.hashCode()));
                            }
                        }
                    }
                } else {
                    // When the idle loaders fit within the limit, all of them are kept.
                    kept.addAll(idle);
                }
                // The set is rebuilt from the survivors only when at least one survivor exists and
                // the counts differ. An empty survivor set therefore never clears the slot.
                if (kept.size() > 0 && kept.size() != set.size()) {
                    set.clear();
                    set.addAll(kept);
                }
                // In debug mode, logs each remaining entry with its status-0 flag, its age in
                // seconds (SystemClock.elapsedRealtime minus the load time, divided by 1000) and
                // its ecpm.
                if (AppBootstrap2.isDebugMode()) {
                    for (PrioritizedLoader entry : set) {
                        AdLoader entryLoader = entry.loader;
                        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getSlotId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry.hashCode())
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (entryLoader.getStatus() == 0)
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (SystemClock.elapsedRealtime() - entry.getLoadTime()) / 1000L
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getEcpm());
                    }
                }
            }
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039791L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039790L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new AdLoaderManager for the given name on every call, passing true as its second
     * argument. The result is not cached.
     */
    public static LoaderManagerApi newStore(String string) {
        long l = System.currentTimeMillis();
        AdLoaderManager adLoaderManager = new AdLoaderManager(string, true);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039789L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderManager;
    }

    /**
     * Builds a new AdLoaderCache whose name is a decoded prefix followed by the given string. It
     * is a separate instance from the shared default pool.
     */
    public static LoaderPool newNamedCache(String string) {
        long l = System.currentTimeMillis();
        AdLoaderCache adLoaderCache = new AdLoaderCache(StringDecoder.decode(new byte[]{}, new byte[]{}) + string);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039789L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderCache;
    }

    /**
     * Returns the shared LoaderManagerApi built in AdFactories' static initializer.
     */
    public static LoaderManagerApi newDefaultStore() {
        long l = System.currentTimeMillis();
        LoaderManagerApi loaderManagerApi = AdFactories.createCache();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039789L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderManagerApi;
    }

    /**
     * Fallback removal used when set.remove could not find the probe entry. It copies the set into
     * a list, drops the first entry whose loader is the same object (==) as the probe's loader,
     * and stores a new set under the key. The new set is stored even when nothing matched, so the
     * key's set instance is replaced either way.
     */
    private void removeEntry(String key, ConcurrentSkipListSet<PrioritizedLoader> set, PrioritizedLoader prioritizedLoader) {
        long l = System.currentTimeMillis();
        if (prioritizedLoader == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039790L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.warn(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + prioritizedLoader.loader.getPositionId());
        // The copy is a snapshot, so entries added to the old set after this point do not reach
        // the replacement set.
        List<PrioritizedLoader> list = new ArrayList<>(set);
        PrioritizedLoader match = null;
        for (PrioritizedLoader entry : list) {
            // Matching is by loader identity, not by PrioritizedLoader equality. This finds the
            // entry even when the probe's own timestamp makes it compare differently from the
            // stored one.
            if (entry.loader == prioritizedLoader.loader) {
                match = entry;
                break;
            }
        }
        if (match != null) {
            list.remove(match);
        }
        this.slots.put(key, new ConcurrentSkipListSet<>(list));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039790L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether a key's slot holds at least one loader with status above zero. Expired
     * entries are pruned from the slot first, which means reading the slot also changes it.
     */
    private boolean hasReadyLoaders(String string) {
        long l = System.currentTimeMillis();
        if (string == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039790L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.slots.containsKey(string)) {
            ConcurrentSkipListSet<PrioritizedLoader> set = this.slots.get(string);
            if (set != null && !set.isEmpty()) {
                this.pruneExpired(set);
            }
            List<PrioritizedLoader> list = new ArrayList<>();
            if (set != null) {
                for (PrioritizedLoader prioritizedLoader : set) {
                    AdLoader adLoader = prioritizedLoader.loader;
                    if (adLoader != null && adLoader.getStatus() > 0) {
                        list.add(prioritizedLoader);
                    }
                }
            }
            boolean bl2 = !list.isEmpty();
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039790L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bl2;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039790L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Finds a replacement candidate for an expiring entry. Three keys are derived from its request
     * controller: a decoded prefix plus the index string, the same prefix plus the retry count,
     * and the controller key. Among the slots stored under any of these keys, the method returns
     * the head entry with the highest loader ecpm, or null when the controller is missing or no
     * such slot has entries.
     */
    private PrioritizedLoader findFallbackEntry(PrioritizedLoader prioritizedLoader) {
        long l = System.currentTimeMillis();
        AdRequestController controller = prioritizedLoader.loader.getRequestController();
        String key = "";
        String indexKey = controller != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + prioritizedLoader.loader.getRequestController().getIndexString() : "";
        String retryKey = prioritizedLoader.loader.getRequestController() != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + prioritizedLoader.loader.getRequestController().getRetryCount() : "";
        if (prioritizedLoader.loader.getRequestController() != null) {
            key = prioritizedLoader.loader.getRequestController().getKey();
        }
        PrioritizedLoader fallback = null;
        try {
            for (String slot : this.slots.keySet()) {
                // Only slots whose key equals one of the three derived keys are considered; every
                // other slot is skipped.
                if (!slot.equals(indexKey) && !slot.equals(retryKey) && !slot.equals(key)) {
                    continue;
                }
                ConcurrentSkipListSet<PrioritizedLoader> set = this.slots.get(slot);
                if (set != null && set.size() != 0) {
                    if (fallback == null) {
                        fallback = set.first();
                        continue;
                    }
                    // Replaces the current pick only on strictly higher ecpm. If two slot heads
                    // both have ecpm 7, the one met first in the key set's iteration order is
                    // kept.
                    if (fallback.loader.getEcpm() < set.first().loader.getEcpm()) {
                        fallback = set.first();
                    }
                }
            }
        } catch (NoSuchElementException noSuchElementException) {
            // a set may be emptied by another thread before first() is called
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039789L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallback;
    }

    /**
     * Returns whichever of the two loaders is non-null, or the one with the higher ecpm when both
     * are present. On equal ecpm the first argument wins. For example, 3.0 against 3.0 returns
     * adLoader, while 2.0 against 3.0 returns adLoader2.
     */
    private AdLoader higherPriority(AdLoader adLoader, AdLoader adLoader2) {
        long l = System.currentTimeMillis();
        if (adLoader == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039790L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader2;
        }
        if (adLoader2 == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039790L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        if (!(adLoader.getEcpm() >= adLoader2.getEcpm())) {
            adLoader = adLoader2;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039790L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Sends an error event for a loader being dropped, tagged with its stat bean and position id.
     * The code n is 1 when the PrioritizedLoader entry expired and 2 when the loader itself
     * expired, as used by pruneExpired and obtainLoader. A null loader sends nothing.
     */
    private void reportLoaderEvent(AdLoader adLoader, int n) {
        long l = System.currentTimeMillis();
        if (adLoader == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039789L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPositionStrategy adPositionStrategy = adLoader.getStatBean();
        String text;
        if (adLoader.getRequestController() != null) {
            text = adLoader.getRequestController().getText();
        } else {
            text = null;
        }
        if (!TextUtils.isEmpty(text)) {
            // When the loader's request controller supplies text, that text is also used as a slot
            // key: the stat bean's category2 becomes describeSlot's listing of the position ids in
            // that slot.
            adPositionStrategy.setCategory2(this.describeSlot(text));
        }
        ReportHelper2.sendErrorEvent(adPositionStrategy, text, n, adLoader.getPositionId());
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039789L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new LoaderCache2 named with a decoded prefix plus the given string on every call,
     * separate from the shared default factory.
     */
    public static AdLoaderStore newNamedFactory(String string) {
        long l = System.currentTimeMillis();
        LoaderCache2 loaderCache2 = new LoaderCache2(StringDecoder.decode(new byte[]{}, new byte[]{}) + string);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039789L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderCache2;
    }

    /**
     * Called when a loader leaves a slot, with adLoader2 as a possible replacement (a fallback
     * entry or the set's head, or null). With ConfigCenter.shouldForceRefresh off, it only logs.
     * With it on, a status-0 loader that has a request controller is handed to
     * AdLoaderUtils.preloadAd together with adLoader2; any other loader is only logged.
     */
    private void logLoaderChange(AdLoader adLoader, AdLoader adLoader2) {
        long l = System.currentTimeMillis();
        if (!ConfigCenter.getInstance().shouldForceRefresh()) {
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getSlotId() + " " + adLoader.getPositionId() + " " + adLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSlotId() + " " + adLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039790L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Preloading is tried only for loaders whose status is 0; any other status falls through
        // to the final log line.
        if (adLoader != null && adLoader.getStatus() == 0) {
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSlotId() + " "
                    + adLoader.getPositionId() + " " + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adLoader.getRequestController() != null) {
                AdLoaderUtils.preloadAd(adLoader, adLoader2);
            } else {
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSlotId() + " "
                    + adLoader.getPositionId() + " " + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039790L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSlotId() + " " + adLoader.getPositionId() + " "
                + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039790L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns one loader for the request's placement, or null. It prunes the slot first, then
     * walks it in set order, dropping expired entries as it finds them. At the first entry whose
     * loader is usable, it lets pickBestEntry choose among that entry's ecpm peers. The chosen
     * loader is marked used unless the request is autoPlay, and its stat scale is set to -1 before
     * it is returned. The returned entry stays in the set.
     */
    public AdLoader obtainLoader(AdConfig3 adConfig) {
        long l = System.currentTimeMillis();
        String placementId = adConfig.getPlacementId();
        boolean autoPlay = adConfig.isAutoPlay();
        String slotId = adConfig.getSlotId();
        String appId = adConfig.getAppId();
        AdLoader currentLoader = adConfig.getLoader();
        boolean testMode = adConfig.getTestMode();
        boolean cacheEnabled = adConfig.isCacheEnabled();
        // An unknown placement returns null without creating a slot.
        if (!this.slots.containsKey(placementId)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039789L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<PrioritizedLoader> set = this.slots.get(placementId);
        if (set != null && !set.isEmpty()) {
            // Pruning can empty the set. In that case null is returned before any filtering, and
            // pruneExpired has already called onSlotEmptied.
            this.pruneExpired(set);
            if (set.isEmpty()) {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716174039789L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Slot filtering applies only when the placement id starts with the decoded prefix and
            // ConfigCenter.isAllowed accepts the requested slot id. Otherwise every entry is
            // considered.
            boolean filterBySlot = placementId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && ConfigCenter.getInstance().isAllowed(slotId);
            Iterator<PrioritizedLoader> iterator = set.iterator();
            // Records the ad type of the last entry visited. If the loop's removals empty the set,
            // onSlotEmptied receives this value.
            int adType = -1;
            boolean removedAny = false;
            boolean skippedCurrent = false;
            while (iterator.hasNext()) {
                PrioritizedLoader entry = iterator.next();
                AdLoader adLoader = entry.loader;
                adType = adLoader.getAdType();
                // Under slot filtering, an entry is considered only if its loader's non-empty slot
                // id equals slotId or its non-empty app id equals appId. Entries that fail this
                // test are neither served nor removed.
                if (!filterBySlot || (!TextUtils.isEmpty(adLoader.getSlotId()) && adLoader.getSlotId().equals(slotId)
                        || !TextUtils.isEmpty(adLoader.getAppId()) && adLoader.getAppId().equals(appId))) {
                    String key = "";
                    // An expired PrioritizedLoader entry is removed with error code 1. Its loader
                    // is passed to logLoaderChange with no replacement, so any preload runs
                    // without a second loader.
                    if (entry.isExpired()) {
                        if (AppBootstrap2.isDebugMode()) {
                            if (autoPlay) {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(placementId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(adLoader.getPositionId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adLoader.getRequestController() != null) {
                                    key = adLoader.getRequestController().getKey();
                                }
                                LogUtil.logInfo(this.logTag, builder.append(key)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(placementId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(adLoader.getPositionId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adLoader.getRequestController() != null) {
                                    key = adLoader.getRequestController().getKey();
                                }
                                LogUtil.logInfo(this.logTag, builder.append(key)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        this.reportLoaderEvent(adLoader, 1);
                        iterator.remove();
                        this.logLoaderChange(adLoader, null);
                    } else {
                        if (!adLoader.isExpired()) {
                            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);
                            // A ready idle loader is passed over but left in the set when caching
                            // is off and ConfigCenter.shouldForceRefresh is on. Such an entry is
                            // not counted as a removal.
                            if (!cacheEnabled && this.isConfigEnabled() && this.isReadyIdle(adLoader)) {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(placementId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(adLoader.getPositionId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(adLoader.getEcpm())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adLoader.getRequestController() != null) {
                                    key = adLoader.getRequestController().getKey();
                                }
                                LogUtil.logInfo(this.logTag, builder.append(key)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                                continue;
                            }
                            // The current entry is only the seed. The returned loader may be
                            // another entry of equal ecpm whose slot id or app id matches better.
                            AdLoader best = this.pickBestEntry(adConfig, entry, set).loader;
                            // In test mode, a pick for which PageCacheGate.isAdFresh holds is not
                            // served, and the walk moves on. Because the next entry seeds
                            // pickBestEntry again, the same pick can come back repeatedly.
                            if (testMode && PageCacheGate.isAdFresh(best)) {
                                LogUtil.logDebugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getAdType()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // When the rejected pick is the caller's current loader, no
                                // session event is sent yet; skippedCurrent defers it. Any other
                                // rejected pick gets a session event with code 1 right away.
                                if (currentLoader != null && best == currentLoader) {
                                    skippedCurrent = true;
                                    continue;
                                }
                                ReportHelper2.reportSessionEvent(best.getStatBean(), 1);
                                continue;
                            }
                            // The deferred event: once a loader other than the caller's current
                            // one is about to be served, the skipped current loader gets its
                            // session event. skippedCurrent is set only when currentLoader is
                            // non-null.
                            if (skippedCurrent && best != currentLoader) {
                                ReportHelper2.reportSessionEvent(currentLoader.getStatBean(), 1);
                            }
                            if (AppBootstrap2.isDebugMode()) {
                                if (autoPlay) {
                                    LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getPositionId()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + (best.getRequestController() != null ? best.getRequestController().getKey() : key)
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                } else {
                                    LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getPositionId()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + (best.getRequestController() != null ? best.getRequestController().getKey() : key)
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                            if (AppBootstrap2.isDebugMode()) {
                                LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                            }
                            // autoPlay requests get the loader without markUsed, so the loader's
                            // state is unchanged by this call.
                            if (!autoPlay) {
                                best.markUsed();
                            }
                            // Sets the stat scale to -1 on every loader this method serves;
                            // obtainPair does the same for its picks.
                            best.getStatBean().setScale(-1.0);
                            long l2 = System.currentTimeMillis() - l;
                            if (l2 > 1716174039789L) {
                                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return best;
                        }
                        if (AppBootstrap2.isDebugMode()) {
                            if (autoPlay) {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(placementId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(adLoader.getPositionId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adLoader.getRequestController() != null) {
                                    key = adLoader.getRequestController().getKey();
                                }
                                LogUtil.logInfo(this.logTag, builder.append(key)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(placementId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(adLoader.getPositionId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adLoader.getRequestController() != null) {
                                    key = adLoader.getRequestController().getKey();
                                }
                                LogUtil.logInfo(this.logTag, builder.append(key)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        // A loader that has expired while its entry has not is removed with error
                        // code 2. logLoaderChange is not called for it.
                        this.reportLoaderEvent(adLoader, 2);
                        iterator.remove();
                    }
                    // Only the two removal branches reach this line. Skips and returns bypass it,
                    // so an entry that is merely passed over never triggers onSlotEmptied.
                    removedAny = true;
                }
            }
            // The hook fires when this call's own removals left the set empty. It receives the ad
            // type of the last entry visited.
            if (removedAny && set.size() == 0) {
                this.onSlotEmptied(adType);
            }
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039789L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Mirrors ConfigCenter.shouldForceRefresh. The ready-idle filters and the preloading in
     * logLoaderChange both depend on this value.
     */
    public boolean isConfigEnabled() {
        long l = System.currentTimeMillis();
        boolean bl2 = ConfigCenter.getInstance().shouldForceRefresh();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039789L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl2;
    }

    /**
     * Returns the map's own set for the key, not a copy, so changes made through it alter the
     * pool. When bl2 is true, expired entries are pruned first. Returns null for a null or unknown
     * key.
     */
    public Set<PrioritizedLoader> getEntries(String string, boolean bl2) {
        long l = System.currentTimeMillis();
        if (string == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039790L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!this.slots.containsKey(string)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039790L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<PrioritizedLoader> set = this.slots.get(string);
        if (bl2 && set != null && set.size() > 0) {
            this.pruneExpired(set);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039790L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Builds a readable listing of a slot: a decoded header, then the key and each entry's
     * position id in set order. An unknown key yields only the header. reportLoaderEvent uses this
     * listing as the category.
     */
    public String describeSlot(String string) {
        long l = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<PrioritizedLoader> set = this.slots.get(string);
        if (set != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(string);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (PrioritizedLoader prioritizedLoader : set) {
                builder.append(prioritizedLoader.loader.getPositionId());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = builder.toString();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039790L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Merges the entries of set into the slot for string, then trims it and empties set. When set2
     * is non-null, loaders in set that have expired are first collected into set2, and every entry
     * found in set2 is left out of the slot with a warning. A null or empty set changes nothing
     * and is only logged.
     */
    public void updateSlot(String string, Set<PrioritizedLoader> set, Set<PrioritizedLoader> set2) {
        long l = System.currentTimeMillis();
        LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + string
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (set != null && !set.isEmpty()) {
            for (PrioritizedLoader prioritizedLoader : set) {
                // The expiry test uses the loader's isExpired, not the entry's. Entries whose
                // PrioritizedLoader has expired but whose loader has not still go into the slot.
                if (prioritizedLoader != null && set2 != null && prioritizedLoader.loader.isExpired()) {
                    set2.add(prioritizedLoader);
                }
            }
            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + string
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
            // A missing slot is created and registered before filling. The map then holds the same
            // set instance that trimSet works on.
            ConcurrentSkipListSet<PrioritizedLoader> slotSet = this.slots.get(string);
            if (slotSet == null) {
                slotSet = new ConcurrentSkipListSet<>();
                this.slots.put(string, slotSet);
            }
            // set2 may already hold entries from the caller; any of those that also appear in set
            // are excluded as well.
            if (set2 != null && set2.size() != 0) {
                for (PrioritizedLoader prioritizedLoader : set) {
                    if (!set2.contains(prioritizedLoader)) {
                        slotSet.add(prioritizedLoader);
                        continue;
                    }
                    LogUtil.warn(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + string
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + prioritizedLoader.loader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                slotSet.addAll(set);
            }
            // The first entry of the incoming set, in its own iteration order, serves as trimSet's
            // reference loader. The set is known to be non-empty here.
            this.trimSet(slotSet, set.iterator().next().loader);
            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + string
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotSet.toString());
            // Clears the caller's set after the merge, so the pool holds the entries and the
            // caller's collection ends up empty.
            set.clear();
            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + string
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
        } else {
            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + string
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039790L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True for a non-null loader with status 0 that has not been shown. The ready-idle filters in
     * obtainLoader, pickBestEntry, countLoaders2 and hasMatching all use this test.
     */
    public boolean isReadyIdle(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        boolean bl2 = adLoader != null && adLoader.getStatus() == 0 && !adLoader.isShown();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039790L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl2;
    }

    /**
     * Same as updateSlot with no exclusion set: expired loaders are not filtered out before the
     * merge, though trimSet still runs.
     */
    public void setSlotEntries(String string, Set<PrioritizedLoader> set) {
        long l = System.currentTimeMillis();
        this.updateSlot(string, set, null);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039790L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes the entry holding adLoader from a slot. It first tries set.remove with a fresh probe
     * from PrioritizedLoader.createNow. If that finds nothing, removeEntry falls back to a match
     * by loader identity and replaces the slot's set. A null key, an unknown key or an empty slot
     * leaves everything unchanged.
     */
    public void removeLoader(String string, AdLoader adLoader) {
        long l = System.currentTimeMillis();
        LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + string);
        if (string == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039790L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.slots.containsKey(string)) {
            ConcurrentSkipListSet<PrioritizedLoader> concurrentSkipListSet = this.slots.get(string);
            if (AppBootstrap2.isDebugMode()) {
                LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + string
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + concurrentSkipListSet.toString());
            }
            if (!concurrentSkipListSet.isEmpty()) {
                // The probe gets its own new timestamp from createNow, so whether set.remove finds
                // the stored entry depends on how PrioritizedLoader compares entries. This is why
                // removeEntry exists as a fallback.
                PrioritizedLoader prioritizedLoader = PrioritizedLoader.createNow(adLoader);
                boolean bl2 = concurrentSkipListSet.remove(prioritizedLoader);
                LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bl2);
                if (bl2) {
                    LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + string
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (adLoader.getRequestController() == null ? "" : adLoader.getRequestController().getKey())
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (AppBootstrap2.isDebugMode()) {
                        LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + string
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + concurrentSkipListSet.toString());
                    }
                } else {
                    // After this call the key maps to a new set instance, which is why the debug
                    // log reads the set back from slots rather than using the local reference.
                    this.removeEntry(string, concurrentSkipListSet, prioritizedLoader);
                    if (AppBootstrap2.isDebugMode()) {
                        LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + string
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slots.get(string).toString());
                    }
                }
            }
        }
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716174039790L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by obtainLoader and pruneExpired once their own removals empty a slot, with the ad
     * type of the last entry they saw. Here it does nothing beyond timing, and a subclass can
     * override it.
     */
    public void onSlotEmptied(int n) {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039791L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to hasMatching with no slot id and no app id. bl2 decides whether ready-idle
     * loaders count.
     */
    public boolean hasCandidate(String string, boolean bl2) {
        long l = System.currentTimeMillis();
        boolean bl3 = this.hasMatching(string, null, null, bl2);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039790L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl3;
    }

    /**
     * Returns the first loader in the slot under key whose entry and loader have not expired,
     * whose source name equals string, and whose bidding and cache state passes matchesState for
     * n. A null string, an unknown key or no match returns null. This lookup does not prune the
     * slot.
     */
    public AdLoader findLoader(String key, String string, int n) {
        long l = System.currentTimeMillis();
        if (string == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039789L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!this.slots.containsKey(key)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039789L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<PrioritizedLoader> set = this.slots.get(key);
        if (set == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039789L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (PrioritizedLoader prioritizedLoader : set) {
            if (!prioritizedLoader.isExpired()) {
                AdLoader adLoader = prioritizedLoader.loader;
                // The source name comparison is string.equals(...), so a loader with a null source
                // name simply fails to match.
                if (adLoader != null && !adLoader.isExpired() && string.equals(adLoader.getSourceName()) && this.matchesState(adLoader, n)) {
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1716174039789L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adLoader;
                }
            }
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039789L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Counts the loaders in a slot after pruning it. With bl2 true, every non-null loader counts.
     * With bl2 false, ready-idle loaders are left out. For example, with three loaders of which
     * one has status 0 and is unshown, the result is 3 with bl2 and 2 without. A null or unknown
     * key gives 0.
     */
    public int countLoaders2(String string, boolean bl2) {
        long l = System.currentTimeMillis();
        if (string == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039790L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (this.slots.containsKey(string)) {
            ConcurrentSkipListSet<PrioritizedLoader> set = this.slots.get(string);
            if (set != null && !set.isEmpty()) {
                this.pruneExpired(set);
            }
            List<PrioritizedLoader> list = new ArrayList<>();
            if (set != null) {
                for (PrioritizedLoader prioritizedLoader : set) {
                    AdLoader adLoader = prioritizedLoader.loader;
                    if (adLoader != null) {
                        if (bl2) {
                            list.add(prioritizedLoader);
                            continue;
                        }
                        if (this.isReadyIdle(adLoader)) {
                            continue;
                        }
                        list.add(prioritizedLoader);
                    }
                }
            }
            int n = list.size();
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039790L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return n;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039790L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Dumps every slot whose key does not start with the decoded prefix, each as the key, a
     * separator and the set's toString followed by a blank line. dumpPrefixed covers exactly the
     * other keys.
     */
    public String dumpAll() {
        long l = System.currentTimeMillis();
        StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String string : this.slots.keySet()) {
            if (string.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            ConcurrentSkipListSet<PrioritizedLoader> set = this.slots.get(string);
            if (set != null) {
                stringBuffer.append(string);
                stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuffer.append(set.toString());
                stringBuffer.append("\n");
                stringBuffer.append("\n");
            }
        }
        String string = stringBuffer.toString();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039790L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Dumps only the slots whose key starts with the decoded prefix, in the same format as
     * dumpAll. The two methods together cover every slot.
     */
    public String dumpPrefixed() {
        long l = System.currentTimeMillis();
        StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String string : this.slots.keySet()) {
            if (string.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<PrioritizedLoader> set = this.slots.get(string);
                if (set != null) {
                    stringBuffer.append(string);
                    stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    stringBuffer.append(set.toString());
                    stringBuffer.append("\n");
                    stringBuffer.append("\n");
                }
            }
        }
        String string = stringBuffer.toString();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039790L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Empties the set for a key but keeps the key and the same set instance in the map. References
     * obtained earlier therefore see the cleared set. A null key is ignored.
     */
    public void clearSlot(String string) {
        long l = System.currentTimeMillis();
        if (string == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039790L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + string
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.slots.containsKey(string)) {
            ConcurrentSkipListSet<PrioritizedLoader> set = this.slots.get(string);
            if (set != null) {
                set.clear();
                if (AppBootstrap2.isDebugMode()) {
                    LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + string
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                }
            }
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039790L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers whether a slot can serve a request, after pruning it. For prefixed keys where
     * ConfigCenter.isAllowed accepts string, it looks for a loader matching slot id string or app
     * id string2 that is not excluded as ready-idle. For other keys, any entry counts when bl2 is
     * true; otherwise a loader with status above zero is needed. A null key, an unknown key or an
     * empty slot gives false.
     */
    public boolean hasMatching(String key, String string, String string2, boolean bl2) {
        long l = System.currentTimeMillis();
        if (key == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039790L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.slots.containsKey(key)) {
            ConcurrentSkipListSet<PrioritizedLoader> set = this.slots.get(key);
            if (set != null && !set.isEmpty()) {
                this.pruneExpired(set);
            }
            if (set != null && !set.isEmpty()) {
                // Same prefix and isAllowed rule that obtainLoader and obtainPair use to turn on
                // slot filtering. This check agrees with what those methods would actually serve.
                if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && ConfigCenter.getInstance().isAllowed(string)) {
                    for (PrioritizedLoader prioritizedLoader : set) {
                        AdLoader adLoader = prioritizedLoader.loader;
                        // Skips a loader when bl2 is false and it is ready-idle, or when neither
                        // its non-empty slot id equals string nor its non-empty app id equals
                        // string2.
                        if (!bl2 && this.isReadyIdle(adLoader) || !(!TextUtils.isEmpty(adLoader.getSlotId())
                                && adLoader.getSlotId().equals(string)
                                || !TextUtils.isEmpty(adLoader.getAppId()) && adLoader.getAppId().equals(string2))) {
                            continue;
                        }
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1716174039790L) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else {
                    // With bl2 true, the non-empty pruned set is enough; no per-loader check is
                    // made.
                    if (bl2) {
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1716174039790L) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                    for (PrioritizedLoader prioritizedLoader : set) {
                        if (prioritizedLoader.loader.getStatus() > 0) {
                            long l2 = System.currentTimeMillis() - l;
                            if (l2 > 1716174039790L) {
                                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            }
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039790L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Any-entry check for a key: ready-idle loaders count only while
     * ConfigCenter.shouldForceRefresh is off, matching the skip rule obtainLoader applies.
     */
    public boolean hasAnyAvailable(String string) {
        long l = System.currentTimeMillis();
        boolean bl2 = this.hasMatching(string, null, null, !this.isConfigEnabled());
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039790L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl2;
    }

    /**
     * Removes expired entries from a slot in place and reports each one. An entry whose
     * PrioritizedLoader expired is reported with code 1, and logLoaderChange is offered the
     * fallback that findFallbackEntry finds. A live entry whose loader expired is reported with
     * code 2 and only removed. If anything was removed and the set ended up empty, onSlotEmptied
     * gets the ad type of the last entry visited.
     */
    public void pruneExpired(ConcurrentSkipListSet<PrioritizedLoader> set) {
        long l = System.currentTimeMillis();
        if (set == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039789L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean changed = false;
        int n2 = -1;
        for (PrioritizedLoader prioritizedLoader : set) {
            AdLoader adLoader = prioritizedLoader.loader;
            // Updated for every entry visited, expired or not, so the hook receives the type of
            // the last entry in iteration order.
            n2 = adLoader.getAdType();
            if (prioritizedLoader.isExpired()) {
                this.reportLoaderEvent(adLoader, 1);
                // The fallback is looked up before the entry is removed, and its loader becomes
                // the second argument of logLoaderChange, which is what a preload would pair with.
                PrioritizedLoader prioritizedLoader2 = this.findFallbackEntry(prioritizedLoader);
                boolean bl2 = set.remove(prioritizedLoader);
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSlotId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + bl2);
                AdLoader adLoader2 = prioritizedLoader2 != null ? prioritizedLoader2.loader : null;
                this.logLoaderChange(prioritizedLoader.loader, adLoader2);
            } else {
                if (!adLoader.isExpired()) {
                    continue;
                }
                this.reportLoaderEvent(adLoader, 2);
                // Unlike the first branch, no fallback is searched and logLoaderChange is not
                // called for a loader that has expired on its own.
                set.remove(prioritizedLoader);
            }
            changed = true;
        }
        // Fires only when this call's removals emptied the set, not when the set was empty or
        // unchanged to begin with.
        if (changed && set.size() == 0) {
            this.onSlotEmptied(n2);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039789L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * hasMatching with explicit slot and app ids; ready-idle loaders count only while
     * ConfigCenter.shouldForceRefresh is off.
     */
    public boolean hasMatchingWithFlag(String string, String string2, String string3) {
        long l = System.currentTimeMillis();
        boolean bl2 = this.hasMatching(string, string2, string3, !this.isConfigEnabled());
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039790L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl2;
    }

    /**
     * Adds a loader to the slot for string. Null, invalid or already expired loaders are rejected.
     * The request controller's state then decides two things: whether the loader is recycled,
     * released or removed from cache first, and whether the slot is trimmed afterwards. Finally
     * the loaders are renumbered and the set is stored under the key.
     */
    public void addLoader(String string, AdLoader adLoader) {
        long l = System.currentTimeMillis();
        if (adLoader == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039790L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // An invalid loader is dropped before any cache or controller handling, and nothing is
        // added.
        if (!adLoader.isValid()) {
            if (AppBootstrap2.isDebugMode()) {
                LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + string
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (adLoader.getRequestController() != null ? adLoader.getRequestController().getKey() : "")
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039790L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adLoader.isExpired()) {
            if (AppBootstrap2.isDebugMode()) {
                LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + string
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (adLoader.getRequestController() != null ? adLoader.getRequestController().getKey() : "")
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039790L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Trimming decision. With no controller, the slot is trimmed. If the controller reports an
        // error or has its flag-16 bit set, the loader is removed from cache and the slot is
        // trimmed. Otherwise, a preload loader is recycled and not trimmed, one with the flag-1024
        // bit set is released and not trimmed, and any other is trimmed.
        AdRequestController adRequestController = adLoader.getRequestController();
        boolean trim;
        if (adRequestController != null) {
            if (!adRequestController.hasError() && !adRequestController.isFlag16Set()) {
                if (adRequestController.isPreload()) {
                    adLoader.recycle();
                    trim = false;
                } else if (!adRequestController.isFlag1024Set()) {
                    trim = true;
                } else {
                    adLoader.release();
                    trim = false;
                }
            } else {
                adLoader.removeFromCache();
                trim = true;
            }
        } else {
            trim = true;
        }
        ConcurrentSkipListSet<PrioritizedLoader> concurrentSkipListSet;
        // A key that is present but whose set was removed concurrently gets a fresh set here; that
        // set only reaches the map through the put further down.
        if (this.slots.containsKey(string)) {
            concurrentSkipListSet = this.slots.get(string);
            if (concurrentSkipListSet == null) {
                concurrentSkipListSet = new ConcurrentSkipListSet<>();
            }
        } else {
            concurrentSkipListSet = new ConcurrentSkipListSet<>();
            this.slots.put(string, concurrentSkipListSet);
        }
        // Wraps the loader with createNow, so the entry's time is taken at insertion; that time is
        // what trimSet and pickBestEntry later compare with getLoadTime.
        concurrentSkipListSet.add(PrioritizedLoader.createNow(adLoader));
        if (AppBootstrap2.isDebugMode()) {
            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + string
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (adLoader.getRequestController() != null ? adLoader.getRequestController().getKey() : "")
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The new loader itself is trimSet's reference, so its request controller can spare
        // overflowing idle loaders.
        if (trim) {
            this.trimSet(concurrentSkipListSet, adLoader);
        }
        // Numbering starts at 1 when the controller has started and the loader has a chain, and at
        // 0 otherwise. For example, three entries under a started controller get indices 1, 2 and
        // 3.
        this.reindexEntries(concurrentSkipListSet,
                adRequestController != null && adRequestController.isStarted() && adLoader.getChain() != null ? 1 : 0);
        // Re-puts the set so that a freshly created replacement set is also registered. For a set
        // that was already in the map, this put changes nothing.
        this.slots.put(string, concurrentSkipListSet);
        if (AppBootstrap2.isDebugMode()) {
            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + string
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + concurrentSkipListSet.toString());
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039790L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the map's live values view, not a copy: slots added or removed later show up in it,
     * and changes to the sets show up as well.
     */
    public Collection<? extends SortedSet<PrioritizedLoader>> allSlots() {
        long l = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<PrioritizedLoader>> collection = this.slots.values();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039790L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return collection;
    }

    /**
     * Returns the live set for a key without pruning it first, unlike getEntries called with true.
     */
    public Set<PrioritizedLoader> getSlotEntries(String string) {
        long l = System.currentTimeMillis();
        Set<PrioritizedLoader> set = this.getEntries(string, false);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174039790L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Returns up to two loaders for the request's placement in a fixed two-element array, and
     * unfilled positions stay null. It prunes the slot, then walks it in set order, dropping
     * expired entries and collecting usable loaders until two are held. After the walk,
     * pickBestEntry, seeded with the last pick, may replace or reorder the picks in favour of a
     * slot or app match. Unless the request is autoPlay, every returned loader is marked used.
     */
    public AdLoader[] obtainPair(AdConfig3 adConfig) {
        long l = System.currentTimeMillis();
        String placementId = adConfig.getPlacementId();
        boolean autoPlay = adConfig.isAutoPlay();
        String slotId = adConfig.getSlotId();
        String appId = adConfig.getAppId();
        AdLoader currentLoader = adConfig.getLoader();
        boolean testMode = adConfig.getTestMode();
        // An unknown placement or an empty slot returns this array with both positions null.
        AdLoader[] loaders = new AdLoader[2];
        if (!this.slots.containsKey(placementId)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039789L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaders;
        }
        ConcurrentSkipListSet<PrioritizedLoader> set = this.slots.get(placementId);
        PrioritizedLoader lastPicked;
        int count;
        if (set != null && !set.isEmpty()) {
            this.pruneExpired(set);
            if (set.isEmpty()) {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716174039789L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loaders;
            }
            Iterator<PrioritizedLoader> iterator = set.iterator();
            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean filterBySlot = placementId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && ConfigCenter.getInstance().isAllowed(slotId);
            int index = 0;
            count = 0;
            lastPicked = null;
            // Stops after two picks. Entries after the second pick are neither examined nor pruned
            // by this loop.
            while (iterator.hasNext() && index < 2) {
                LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + index);
                PrioritizedLoader entry = iterator.next();
                AdLoader adLoader = entry.loader;
                if (!filterBySlot || (!TextUtils.isEmpty(adLoader.getSlotId()) && adLoader.getSlotId().equals(slotId)
                        || !TextUtils.isEmpty(adLoader.getAppId()) && adLoader.getAppId().equals(appId))) {
                    // Unlike obtainLoader, an expired entry is removed here without an error
                    // event, though logLoaderChange still runs. A loader that expired by itself is
                    // removed with neither.
                    if (entry.isExpired()) {
                        if (AppBootstrap2.isDebugMode()) {
                            if (autoPlay) {
                                LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + (adLoader.getRequestController() == null ? "" : adLoader.getRequestController().getKey())
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + (adLoader.getRequestController() == null ? "" : adLoader.getRequestController().getKey())
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        iterator.remove();
                        this.logLoaderChange(adLoader, null);
                    } else if (adLoader.isExpired()) {
                        if (AppBootstrap2.isDebugMode()) {
                            if (autoPlay) {
                                LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + (adLoader.getRequestController() == null ? "" : adLoader.getRequestController().getKey())
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + (adLoader.getRequestController() == null ? "" : adLoader.getRequestController().getKey())
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        iterator.remove();
                    } else if (testMode && PageCacheGate.isAdFresh(adLoader)) {
                        LogUtil.logDebugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (currentLoader != null && adLoader == currentLoader) {
                            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSlotId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            ReportHelper2.reportSessionEvent(adLoader.getStatBean(), 1);
                        }
                    } else {
                        if (AppBootstrap2.isDebugMode()) {
                            if (autoPlay) {
                                LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + (adLoader.getRequestController() == null ? "" : adLoader.getRequestController().getKey())
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + (adLoader.getRequestController() == null ? "" : adLoader.getRequestController().getKey())
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        if (AppBootstrap2.isDebugMode()) {
                            LogUtil.logInfo(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                        }
                        // Each pick has its stat scale set to -1 and fills the next array
                        // position; lastPicked ends up holding the second pick, or the only one.
                        adLoader.getStatBean().setScale(-1.0);
                        count = index + 1;
                        loaders[index] = adLoader;
                        index = count;
                        lastPicked = entry;
                    }
                }
            }
        } else {
            count = 0;
            lastPicked = null;
        }
        // The best-match pass runs only when something was picked and the request has a slot id or
        // app id to match against.
        if (count > 0 && (!TextUtils.isEmpty(slotId) || !TextUtils.isEmpty(appId))) {
            // The seed is the last pick, so the candidates come from the second pick's ecpm tier
            // when there are two picks.
            AdLoader best = this.pickBestEntry(adConfig, lastPicked, set).loader;
            if (count == 2) {
                AdLoader first = loaders[0];
                AdLoader second = loaders[1];
                // A better match that is not already among the picks is placed in one of two ways.
                // If both picks share an ecpm, it takes position 0 and the old first pick moves to
                // position 1, dropping the old second pick. Otherwise it replaces only the second
                // pick. For example, picks A (10) and B (5) with best C from B's tier give [A, C].
                if (best != first && best != second) {
                    if (first.getEcpm() == second.getEcpm()) {
                        loaders[0] = best;
                        loaders[1] = first;
                    } else {
                        loaders[1] = best;
                    }
                } else if (first.getEcpm() == second.getEcpm() && second == best) {
                    AdLoader swap = loaders[0];
                    loaders[0] = loaders[1];
                    loaders[1] = swap;
                }
            } else {
                // With a single pick, the best match simply takes position 0, which may be that
                // same pick.
                loaders[0] = best;
            }
        }
        // autoPlay requests receive the loaders without markUsed; otherwise each non-null position
        // is marked.
        if (!autoPlay) {
            for (int n = 0; n < 2; n++) {
                AdLoader adLoader = loaders[n];
                if (adLoader != null) {
                    adLoader.markUsed();
                }
            }
        }
        long l4 = System.currentTimeMillis() - l;
        if (l4 > 1716174039789L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Field initialisers run before this body, so the name is appended, after a decoded separator,
     * to the default tag.
     */
    public AdLoaderPool(String string) {
        this.logTag = this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + string;
    }

    /**
     * Holds one shared instance of each pool type. The static initializer creates all five
     * together the first time AdFactories is used, and the create methods return those same
     * instances, not new ones.
     */
    public static class AdFactories {
        private static final LoaderPool defaultCache;
        private static final LoaderManagerApi defaultStore;
        private static final AdLoaderCache2 defaultStrategy;
        private static final AdLoaderStore defaultFactory;
        private static final SplashLoaderStore splashStore;

        private AdFactories() {
        }

        /**
         * Returns the shared AdLoaderCache created in the static initializer.
         */
        public static LoaderPool createDefaultPool() {
            long l = System.currentTimeMillis();
            LoaderPool loaderPool = defaultCache;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039788L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaderPool;
        }

        public static AdLoaderStore createFactory() {
            long l = System.currentTimeMillis();
            AdLoaderStore adLoaderStore = defaultFactory;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039788L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderStore;
        }

        public static AdLoaderCache2 createStrategy() {
            long l = System.currentTimeMillis();
            AdLoaderCache2 adLoaderCache2 = defaultStrategy;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039788L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderCache2;
        }

        public static LoaderManagerApi createCache() {
            long l = System.currentTimeMillis();
            LoaderManagerApi loaderManagerApi = defaultStore;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716174039788L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaderManagerApi;
        }

        static {
            // Java runs this block once, on the first access to AdFactories, so every shared pool
            // exists before any create method returns. Every later call to those methods gets the
            // same instances.
            defaultCache = new AdLoaderCache();
            defaultStore = new AdLoaderManager();
            defaultStrategy = new LoaderCache();
            defaultFactory = new LoaderCache2();
            splashStore = new SplashLoaderCache();
        }
    }

    /** The pool of splash loaders (AdTaskFactory's splash task). */
    public static SplashLoaderStore newSplashStore() {
        // Returns the same SplashLoaderCache instance on every call; using it also triggers
        // AdFactories' one-time static initializer.
        return AdFactories.splashStore;
    }
}
