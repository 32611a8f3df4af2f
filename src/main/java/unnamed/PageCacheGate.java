/*
 * Decides whether an ad loader's last load is still fresh, using a per-pool, per-source price from
 * the latest config as a lifetime in seconds. updateConfig rebuilds a static two-level map from
 * the config groups. recordLoad stamps a loader's unique tag with the boot-relative clock, and
 * isAdFresh reads that stamp and the value looked up through getCachedPrice. Both maps are static
 * and shared by every caller, so a config update at once changes the answer for all loaders. Until
 * recordLoad has run for a tag, isAdFresh reports false; until updateConfig has stored a group,
 * every lookup yields null.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

public class PageCacheGate {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Maps a loader's unique tag to the SystemClock.elapsedRealtime reading of its last recordLoad
     * call; entries are only overwritten, never removed.
     */
    private static final Map<String, Long> lastLoadTimes = new HashMap<>();
    /**
     * Maps a group name to its items keyed by item name; lookups use the string form of the
     * loader's pool id and its source name, so group and item names must match those forms, e.g.
     * pool id 12 finds group "12".
     */
    private static final Map<String, Map<String, AdConfig8.AdPoolItem>> cachedPools = new HashMap<>();

    public static boolean isAdFresh(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String uniqueTag = adLoader.getUniqueTag();
        Long lastLoad = lastLoadTimes.get(uniqueTag);
        // No stamp means recordLoad never ran for this tag, or ran under another tag, so the
        // loader counts as stale.
        if (lastLoad == null) {
            LogUtil.logDebugChunked(
                logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getName() + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getUniqueTag() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPoolId() + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long durationMillis = System.currentTimeMillis() - currentTimeMillis;
            if (durationMillis > 1716174039762L) {
                System.out.println(String.valueOf(durationMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Passing true makes each lookup failure log its reason; a null result becomes a
        // zero-length window on the next line, so the loader is fresh only within the same
        // millisecond as its stamp.
        Integer price = getCachedPrice(adLoader, true);
        // The cached value is given in seconds
        long expiryInMillis = (price == null) ? 0L : ((long) price * 1000);
        // Both the stamp and this reading come from elapsedRealtime, which keeps counting through
        // deep sleep and ignores wall-clock changes, unlike the currentTimeMillis values used only
        // for duration checks.
        long elapsedTime = SystemClock.elapsedRealtime() - lastLoad;
        // The bound is inclusive: with value 30 the window is 30000 ms, so a loader stamped at
        // 100000 and checked at 130000 is still fresh, while one checked at 130001 is stale.
        boolean isFresh = elapsedTime <= expiryInMillis;
        LogUtil.logDebugChunked(
            logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getUniqueTag()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPoolId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + expiryInMillis
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isFresh
        );
        long endTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (endTimeMillis > 1716174039762L) {
            System.out.println(String.valueOf(endTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isFresh;
    }

    /**
     * Resolves the value in four steps, each returning null on failure: some config is loaded, a
     * group exists for the loader's pool id, an item exists for its source name, and, for bidding
     * loaders, that item allows bidding. The flag only switches the diagnostic logging.
     */
    public static Integer getCachedPrice(AdLoader adLoader, boolean isDebugMode) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isCacheEmpty()) {
            if (isDebugMode) {
                LogUtil.logDebugChunked(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adLoader.getName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getUniqueTag()
                );
            }
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1716174039762L) {
                System.out.println(String.valueOf(duration) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        String poolName = String.valueOf(adLoader.getPoolId());
        String subItem = adLoader.getSource().getSourceName();
        // Either bidding kind counts; a loader that does neither can use any matching item.
        boolean isBidding = adLoader.isClientBidding() || adLoader.isServerBidding();

        Map<String, AdConfig8.AdPoolItem> itemMap = cachedPools.get(poolName);
        // An empty item map is treated the same as a missing group.
        if (itemMap == null || itemMap.size() == 0) {
            if (isDebugMode) {
                LogUtil.logDebugChunked(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getUniqueTag()
                );
            }
            long durationEmpty = System.currentTimeMillis() - currentTimeMillis;
            if (durationEmpty > 1716174039762L) {
                System.out.println(String.valueOf(durationEmpty) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdConfig8.AdPoolItem poolItem = itemMap.get(subItem);
        if (poolItem == null) {
            if (isDebugMode) {
                LogUtil.logDebugChunked(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + subItem + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getUniqueTag()
                );
            }
            long durationInvalid = System.currentTimeMillis() - currentTimeMillis;
            if (durationInvalid > 1716174039762L) {
                System.out.println(String.valueOf(durationInvalid) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Bidding loaders only use pool items that allow bidding
        if (!poolItem.bidding && isBidding) {
            if (isDebugMode) {
                LogUtil.logDebugChunked(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + subItem + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getUniqueTag()
                );
            }
            long durationInvalid = System.currentTimeMillis() - currentTimeMillis;
            if (durationInvalid > 1716174039762L) {
                System.out.println(String.valueOf(durationInvalid) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (isDebugMode) {
            LogUtil.logDebugChunked(
                logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + poolName + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + subItem + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + poolItem.price +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName()
            );
        }
        // Returned as stored; isAdFresh treats it as seconds, and hasCachedPrice only checks it
        // for null.
        Integer price = poolItem.price;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716174039762L) {
            System.out.println(String.valueOf(elapsedTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    /**
     * Stamps the loader's unique tag with the current elapsed realtime, replacing any earlier
     * stamp, so the freshness window restarts from this call.
     */
    public static void recordLoad(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String uniqueTag = adLoader.getUniqueTag();
        lastLoadTimes.put(uniqueTag, SystemClock.elapsedRealtime());
        long durationMillis = System.currentTimeMillis() - currentTimeMillis;
        if (durationMillis > 1716174039762L) {
            System.out.println(String.valueOf(durationMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the whole pool map rather than merging: it is cleared first, so a null config or
     * null group list leaves it empty and every later lookup returns null until the next update.
     */
    public static void updateConfig(AdConfig8 config) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        cachedPools.clear();
        if (config != null && config.groups != null) {
            for (AdConfig8.AdPoolGroup group : config.groups) {
                Map<String, AdConfig8.AdPoolItem> itemMap = new HashMap<>();
                for (AdConfig8.AdPoolItem item : group.items) {
                    // Items sharing a name within one group collapse to the last one listed.
                    itemMap.put(item.name, item);
                }
                LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + group.name);
                // A later group with the same name replaces the earlier group's map entirely.
                cachedPools.put(group.name, itemMap);
            }
        }
        long durationMillis = System.currentTimeMillis() - currentTimeMillis;
        if (durationMillis > 1716174039762L) {
            System.out.println(String.valueOf(durationMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the same lookup silently, passing false so failures are not logged; true only when all
     * four checks pass and a non-null value comes back.
     */
    public static boolean hasCachedPrice(AdLoader adLoader) {
        long startTimeMillis = System.currentTimeMillis();
        boolean hasPrice = getCachedPrice(adLoader, false) != null;
        long elapsedTime = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTime > 1716174039762L) {
            System.out.println(String.valueOf(elapsedTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasPrice;
    }

    /**
     * Empty means no groups were stored, either before the first updateConfig or after one with no
     * groups.
     */
    private static boolean isCacheEmpty() {
        long startTimeMillis = System.currentTimeMillis();
        boolean isEmpty = cachedPools.size() == 0;
        long elapsedTime = System.currentTimeMillis() - startTimeMillis;
        if (elapsedTime > 1716174039762L) {
            System.out.println(String.valueOf(elapsedTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEmpty;
    }
}
