/*
 * Keeps daily counters of ad loads by ad type, by source name and by position name, each held in a
 * record that PositionCacheStore loads and saves. Every record is reached only through a private
 * getter that loads it on first use and, when its stored creation time is not the same day as now,
 * replaces its daily maps with empty ones before returning, so each read or write sees current-day
 * counts. recordLoad is the main writer for type and source counts and saves both records after
 * updating them. incrementName writes position counts. The public readers return 0 for any key
 * with no entry, and one shared instance is reached through getInstance.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton whose three records start as null and are filled lazily by their getters; code should
 * use the getters rather than the fields so the day-rollover check always runs first.
 */
public class AdStats {
    /**
     * Per-source record; its todaySourcesShowCountMap maps a source name, plus one aggregate key,
     * to today's load count.
     */
    private PositionCacheStore.SourceShowStats stateStore;
    /**
     * Per-type record with three Integer-keyed maps: today's counts, today's counts that skip one
     * source, and a total map that getCountStore never clears.
     */
    private PositionCacheStore.TypeShowStats countStore;
    /**
     * Per-position record; incrementName saves this field directly, so it must have been set by
     * getNameStats first.
     */
    private PositionCacheStore.PositionShowStats nameStats = null;

    /**
     * Private so that InstanceHolder is the only place an instance is created.
     */
    private AdStats() {
    }

    /**
     * Loads the source record on first call, then resets only todaySourcesShowCountMap when the
     * day has changed; other fields of the record are kept as they are.
     */
    private PositionCacheStore.SourceShowStats getStateStore() {
        long startTimeMillis = System.currentTimeMillis();
        if (stateStore == null) { //首次使用则初始化
            stateStore = PositionCacheStore.loadSourceStats();
        }
        long creationTime = stateStore.creationTime;
        // Despite its name, expire is true when now and the creation time fall on the same day, so
        // the reset below runs only when they differ.
        boolean expire = ServerTimeUtil.isSameDay(System.currentTimeMillis(), creationTime);
        if (!expire) {//跨天则重新统计
            // Moving creationTime to now makes later calls on the same day skip the reset, so
            // counts build up again from an empty map.
            stateStore.creationTime = System.currentTimeMillis();
            stateStore.todaySourcesShowCountMap = new ConcurrentHashMap<>();
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        PositionCacheStore.SourceShowStats rv = stateStore;
        long endTimeMillis = System.currentTimeMillis();
        // Each method measures its own elapsed time this way and prints it only when it exceeds
        // the fixed threshold; the result returned does not depend on it.
        long runTime = endTimeMillis - startTimeMillis;
        if (runTime > 1716174039761L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    /**
     * Delegates to InstanceHolder, so every caller gets the same object and shares its cached
     * records.
     */
    public static AdStats getInstance() {
        long startTimeMillis = System.currentTimeMillis();
        AdStats rv = InstanceHolder.getInstance();
        long endTimeMillis = System.currentTimeMillis();
        long runTime = endTimeMillis - startTimeMillis;
        if (runTime > 1716174039761L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    /**
     * Same lazy load and daily reset as getStateStore, but clears both daily type maps together
     * and leaves totalTypeShowCountMap alone, so that map keeps growing across days.
     */
    private PositionCacheStore.TypeShowStats getCountStore() {
        long startTimeMillis = System.currentTimeMillis();
        if (countStore == null) { //首次使用则初始化
            countStore = PositionCacheStore.loadTypeStats();
        }
        long creationTime = countStore.creationTime;
        boolean expire = ServerTimeUtil.isSameDay(System.currentTimeMillis(), creationTime);
        if (!expire) {//跨天则重新统计
            countStore.creationTime = System.currentTimeMillis();
            countStore.todayTypeShowCountMap = new ConcurrentHashMap<>();
            // Reset alongside the unfiltered daily map so the two daily maps always cover the same
            // day.
            countStore.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        PositionCacheStore.TypeShowStats rv = countStore;
        long endTimeMillis = System.currentTimeMillis();
        long runTime = endTimeMillis - startTimeMillis;
        if (runTime > 1716174039761L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    /**
     * Returns the live position map rather than a copy, so puts on the result change nameStats and
     * are saved by savePositionStats(nameStats).
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getNameStats() {
        long startTimeMillis = System.currentTimeMillis();
        if (nameStats == null) { //首次使用则初始化
            nameStats = PositionCacheStore.loadPositionStats();
        }
        long creationTime = nameStats.creationTime;
        boolean expire = ServerTimeUtil.isSameDay(System.currentTimeMillis(), creationTime);
        if (!expire) {//跨天则重新统计
            nameStats.creationTime = System.currentTimeMillis();
            nameStats.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Only this getter guards against a null map in the loaded record; the other two getters
        // use their maps as loaded.
        if (nameStats.adPositionCurrentShowCountMap == null) {
            nameStats.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> rv = nameStats.adPositionCurrentShowCountMap;
        long endTimeMillis = System.currentTimeMillis();
        long runTime = endTimeMillis - startTimeMillis;
        if (runTime > 1716174039761L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    /**
     * Reads today's count for one source; for example, after three recordLoad calls with that
     * source today it returns 3, and on a new day it returns 0 because getStateStore has just
     * cleared the map.
     */
    public int getCount(String sourceName) {
        long startTimeMillis = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> countMap = getStateStore().todaySourcesShowCountMap;
        // The isEmpty test short-circuits, so a null sourceName returns 0 on an empty map, while
        // on a non-empty map ConcurrentHashMap.containsKey throws NullPointerException for null.
        if (!countMap.isEmpty() && countMap.containsKey(sourceName)) {
            Integer i = countMap.get(sourceName);
            // ConcurrentHashMap stores no null values, so a null here means the entry was removed
            // between containsKey and get; the method then falls through to 0.
            if (i != null) {
                int rv = i;
                long endTimeMillis = System.currentTimeMillis();
                long runTime = endTimeMillis - startTimeMillis;
                if (runTime > 1716174039761L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rv;
            }
        }
        long endTimeMillis = System.currentTimeMillis();
        long runTime = endTimeMillis - startTimeMillis;
        if (runTime > 1716174039761L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Reads totalTypeShowCountMap, the per-type total that getCountStore does not reset daily,
     * unlike getShowCount and getFillCount, which read the daily maps.
     */
    public int getRequestCount(int type) {
        long startTimeMillis = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> countMap = getCountStore().totalTypeShowCountMap;
        if (!countMap.isEmpty() && countMap.containsKey(type)) {
            Integer i = countMap.get(type);
            if (i != null) {
                int rv = i;
                long endTimeMillis = System.currentTimeMillis();
                long runTime = endTimeMillis - startTimeMillis;
                if (runTime > 1716174039761L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rv;
            }
        }
        long endTimeMillis = System.currentTimeMillis();
        long runTime = endTimeMillis - startTimeMillis;
        if (runTime > 1716174039761L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Adds one to today's count for a position and saves the whole position record after each
     * increment.
     */
    public void incrementName(String adPositionName) {
        long startTimeMillis = System.currentTimeMillis();
        // Returns before touching the map because ConcurrentHashMap rejects null keys in put.
        if (adPositionName == null) {
            long endTimeMillis = System.currentTimeMillis();
            long runTime = endTimeMillis - startTimeMillis;
            if (runTime > 1716174039761L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Must run before savePositionStats below, since it is what sets nameStats when the record
        // has not been loaded yet.
        ConcurrentHashMap<String, Integer> countMap = getNameStats();
        // Starts at 1 so a position with no entry gets 1; an existing 4 becomes 5.
        int count = 1;
        if (!countMap.isEmpty() && countMap.containsKey(adPositionName)) {
            Integer i = countMap.get(adPositionName);
            if (i != null) {
                count = i + 1;
            }
        }
        // The get and put are separate steps, not one atomic update, so two threads incrementing
        // the same key together can both write the same value.
        countMap.put(adPositionName, count);
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionName + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        PositionCacheStore.savePositionStats(nameStats);
        long endTimeMillis = System.currentTimeMillis();
        long runTime = endTimeMillis - startTimeMillis;
        if (runTime > 1716174039761L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns today's count for a position or 0; like getCount, a null name throws only when the
     * map is non-empty.
     */
    public int getNameCount(String adPositionName) {
        long startTimeMillis = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> countMap = getNameStats();
        if (!countMap.isEmpty() && countMap.containsKey(adPositionName)) {
            Integer i = countMap.get(adPositionName);
            if (i != null) {
                int rv = i;
                long endTimeMillis = System.currentTimeMillis();
                long runTime = endTimeMillis - startTimeMillis;
                if (runTime > 1716174039761L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rv;
            }
        }
        long endTimeMillis = System.currentTimeMillis();
        long runTime = endTimeMillis - startTimeMillis;
        if (runTime > 1716174039761L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Records one load for the loader's ad type and, when it has a controller, for its source,
     * saving the type record and then the source record.
     */
    public void recordLoad(AdLoader adLoader) {
        long startTimeMillis = System.currentTimeMillis();
        // The type is read once and autoboxed as the Integer key for all three type maps.
        int type = adLoader.getAdType();
        PositionCacheStore.TypeShowStats typeShowStats = getCountStore();
        ConcurrentHashMap<Integer, Integer> countMap = typeShowStats.todayTypeShowCountMap;
        ConcurrentHashMap<Integer, Integer> filteredCountMap = typeShowStats.todayTypeShowCountMapExcludeBingomobi;
        // Each count starts at 1 and becomes stored value plus one, so a type first seen today
        // gets 1 and a stored 2 becomes 3.
        int count = 1;
        if (!countMap.isEmpty() && countMap.containsKey(type)) {
            Integer i = countMap.get(type);
            if (i != null) {
                count = i + 1;
            }
        }
        countMap.put(type, count);
        // The filtered map is bumped when there is no controller or when the controller's source
        // name differs from the decoded name, so loads without a controller are counted here too.
        if (adLoader.getAdController() == null || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adLoader.getAdController().getSourceName())) {
            int c = 1;
            if (!filteredCountMap.isEmpty() && filteredCountMap.containsKey(type)) {
                Integer i = filteredCountMap.get(type);
                if (i != null) {
                    c = i + 1;
                }
            }
            filteredCountMap.put(type, c);
        }
        // The total map is bumped on every call, including after a daily reset, so it is never
        // below today's count for the same type.
        ConcurrentHashMap<Integer, Integer> countMap2 = typeShowStats.totalTypeShowCountMap;
        int count2 = 1;
        if (!countMap2.isEmpty() && countMap2.containsKey(type)) {
            Integer i = countMap2.get(type);
            if (i != null) {
                count2 = i + 1;
            }
        }
        countMap2.put(type, count2);
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + count2);
        // Saves all three type maps together before any source counting happens, so a failure
        // below leaves type counts already persisted.
        PositionCacheStore.saveTypeStats(typeShowStats);

        // getAdController is called again here; source counts are kept only when it returns
        // non-null.
        BaseAdController baseAdController = adLoader.getAdController();
        if (baseAdController != null) {
            String sourceName = baseAdController.getSourceName();
            PositionCacheStore.SourceShowStats store = getStateStore();
            ConcurrentHashMap<String, Integer> sourceShowCount = store.todaySourcesShowCountMap;
            // c counts this source and allCount counts the aggregate key; both stay 1 when the map
            // is empty, as right after a daily reset.
            int c = 1;
            int allCount = 1;
            // Checks the two keys independently, so a source first seen today gets 1 while the
            // aggregate can be, say, 7 becoming 8.
            if (!sourceShowCount.isEmpty()) {
                if (sourceShowCount.containsKey(sourceName)) {
                    Integer i = sourceShowCount.get(sourceName);
                    if (i != null) {
                        c = i + 1;
                    }
                }

                if (sourceShowCount.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Integer typeCount = sourceShowCount.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (typeCount != null) {
                        allCount = typeCount + 1;
                    }
                }
            }

            // The aggregate entry is written before the source entry, so if sourceName equals the
            // aggregate key the per-source value c is the one left in the map.
            sourceShowCount.put(StringDecoder.decode(new byte[]{}, new byte[]{}), allCount);
            sourceShowCount.put(sourceName, c);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + allCount);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + c);
            // Persists the source record after both puts, so the aggregate and per-source counts
            // are saved together.
            PositionCacheStore.saveSourceStats(store);
        }

        long endTimeMillis = System.currentTimeMillis();
        long runTime = endTimeMillis - startTimeMillis;
        if (runTime > 1716174039761L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Builds text with one entry per position: its name, a decoded separator, its count, then two
     * newlines; an empty map gives an empty string.
     */
    public String dumpCounts() {
        long startTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        ConcurrentHashMap<String, Integer> countMap = getNameStats();
        // ConcurrentHashMap key iteration does not throw on concurrent change, but a key may be
        // removed before the get below.
        for (String key : countMap.keySet()) {
            Integer value = countMap.get(key);
            // Skips keys whose value vanished after iteration reached them, instead of appending
            // null.
            if (value != null) {
                sb.append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(value).append("\n").append("\n");
            }
        }
        String rv = sb.toString();
        long endTimeMillis = System.currentTimeMillis();
        long runTime = endTimeMillis - startTimeMillis;
        if (runTime > 1716174039761L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    /**
     * Reads today's source count under a decoded key through getCount, so it returns 0 when that
     * key has no entry today.
     */
    public int getDefaultCount() {
        long startTimeMillis = System.currentTimeMillis();
        int rv = getCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTimeMillis = System.currentTimeMillis();
        long runTime = endTimeMillis - startTimeMillis;
        if (runTime > 1716174039761L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    /**
     * Reads today's per-type count from the filtered map, which skips loads whose controller has
     * the excluded source name.
     */
    public int getFillCount(int type) {
        long startTimeMillis = System.currentTimeMillis();
        // Goes through getCountStore, so a new day resets this map before it is read and the
        // method returns 0.
        ConcurrentHashMap<Integer, Integer> countMap = getCountStore().todayTypeShowCountMapExcludeBingomobi;
        if (!countMap.isEmpty() && countMap.containsKey(type)) {
            Integer i = countMap.get(type);
            if (i != null) {
                int rv = i;
                long endTimeMillis = System.currentTimeMillis();
                long runTime = endTimeMillis - startTimeMillis;
                if (runTime > 1716174039761L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rv;
            }
        }
        long endTimeMillis = System.currentTimeMillis();
        long runTime = endTimeMillis - startTimeMillis;
        if (runTime > 1716174039761L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Reads today's per-type count from the unfiltered daily map that recordLoad increments on
     * every call.
     */
    public int getShowCount(int type) {
        long startTimeMillis = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> countMap = getCountStore().todayTypeShowCountMap;
        if (!countMap.isEmpty() && countMap.containsKey(type)) {
            Integer i = countMap.get(type);
            if (i != null) {
                int rv = i;
                long endTimeMillis = System.currentTimeMillis();
                long runTime = endTimeMillis - startTimeMillis;
                if (runTime > 1716174039761L) {
                    System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rv;
            }
        }
        long endTimeMillis = System.currentTimeMillis();
        long runTime = endTimeMillis - startTimeMillis;
        if (runTime > 1716174039761L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Holds the single shared instance.
     */
    public static class InstanceHolder {
        /**
         * Created once in the static initializer; JVM class initialization runs that block a
         * single time, on first use of InstanceHolder.
         */
        private static final AdStats instance;

        static {
            instance = new AdStats();
        }

        private InstanceHolder() {
        }

        /**
         * Returns the instance built during class initialization; it never creates a new one.
         */
        public static AdStats getInstance() {
            long startTimeMillis = System.currentTimeMillis();
            AdStats rv = instance;
            long endTimeMillis = System.currentTimeMillis();
            long runTime = endTimeMillis - startTimeMillis;
            if (runTime > 1716174039760L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rv;
        }
    }
}
