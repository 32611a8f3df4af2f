/*
 * Persists ad position settings, source and strategy configuration, and show-count statistics as
 * fastjson JSON strings in MMKV stores, and reads them back into beans. Per-position beans go to
 * one store under the caller's position key; every other entry sits under a fixed key in a shared
 * configuration store. Loaders swallow read or parse errors and upload an ErrorInfo2 holding the
 * raw text through ReportHelper2, while most savers drop failures silently. The three statistics
 * savers serialize on TaskExecutor, and the statistics loaders always return a usable object.
 * Every method times itself and prints the elapsed milliseconds only when they pass a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds only static members, so every caller in the process shares the same in-memory set, map and
 * MMKV handles.
 */
public class PositionCacheStore {

    /**
     * Name of the store passed to MmkvHelper.openStore for per-position beans; unlike the
     * configuration store, its entry keys come from callers.
     */
    private static final String POSITION_STORE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of the shared store that holds the source config and its save time, the decrypted
     * source list, the high-ECPM config and the three statistics objects, each under its own fixed
     * key below.
     */
    private static final String CONFIG_STORE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SOURCE_CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Written only by saveSourceConfig, right after the config itself, and read back by
     * getUpdateTime.
     */
    private static final String CONFIG_UPDATE_TIME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used as both the store name and the entry key, so the string map lives alone in its own
     * store rather than in the configuration store.
     */
    private static final String STRING_MAP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String AD_SOURCE_CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String HIGH_ECPM_CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String POSITION_STATS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TYPE_STATS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SOURCE_STATS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Kept in memory only, filled by addPositionId and queried by containsPositionId; it starts
     * empty in every process and is never written to MMKV.
     */
    private static final Set<String> POSITION_IDS = new HashSet<>();
    /**
     * Filled by cachePositionBean; loadPositionBean reads MMKV and not this map, so putting a bean
     * here does not persist it.
     */
    private static final Map<String, PositionConfigBean> POSITION_BEAN_CACHE = new HashMap<>();

    /**
     * Plain set lookup, so a null or never-added id gives false.
     */
    public static boolean containsPositionId(String str) {
        long currentTimeMills = System.currentTimeMillis();
        boolean contains = POSITION_IDS.contains(str);
        // Each method reports its own duration when it exceeds the threshold
        long cost = System.currentTimeMillis() - currentTimeMills;
        if (cost > 1716174039795L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * Same stored form as savePositionBean but without the debug log. Only scheduling happens on
     * the caller's thread, so the entry may not be written yet when this returns; wait for
     * runnable if a read must follow.
     */
    public static void savePositionBeanAsync(String str, PositionConfigBean positionConfigBean, Runnable runnable) {
        long currentTimeMills = System.currentTimeMillis();
        ThreadUtils2.execute(() -> {
            long currentTimeMills2 = System.currentTimeMillis();
            try {
                // Serializing inside the task means the bean's state at run time is stored, not
                // its state at the call.
                MmkvHelper.openStore(POSITION_STORE_ID).encode(str, JSON.toJSONString(positionConfigBean));
            } catch (Exception ignored) {
            } finally {
                // Placed in finally so runnable is passed to ThreadUtils2.runOnMain even when
                // opening the store or encoding throws; the callback therefore signals completion,
                // not success.
                ThreadUtils2.runOnMain(runnable);
                long cost = System.currentTimeMillis() - currentTimeMills2;
                if (cost > 1716174039796L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // This timing covers only handing the task to ThreadUtils2, not the write, which the inner
        // timing measures.
        long cost = System.currentTimeMillis() - currentTimeMills;
        if (cost > 1716174039795L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronous write of the bean as JSON under key str in the position store; any failure is
     * swallowed, leaving the previous value for that key in place.
     */
    public static void savePositionBean(String str, PositionConfigBean positionConfigBean) {
        long currentTimeMills = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvHelper.openStore(POSITION_STORE_ID);
            String jsonString = JSON.toJSONString(positionConfigBean);
            // Logged before the encode, so the JSON shows in the log even when the write that
            // follows fails.
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonString);
            mmkv.encode(str, jsonString);
        } catch (Exception ignored) {
        }
        long cost = System.currentTimeMillis() - currentTimeMills;
        if (cost > 1716174039795L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Memory only; a later call with the same key replaces the earlier bean.
     */
    public static void cachePositionBean(String str, PositionConfigBean positionConfigBean) {
        long currentTimeMills = System.currentTimeMillis();
        POSITION_BEAN_CACHE.put(str, positionConfigBean);
        long cost = System.currentTimeMillis() - currentTimeMills;
        if (cost > 1716174039795L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the bean stored by savePositionBean or savePositionBeanAsync, or null. A missing key
     * gives null without a report; text that fails to parse is reported with the key and raw text,
     * and null is returned.
     */
    public static PositionConfigBean loadPositionBean(String str) {
        long currentTimeMills = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = null;
        String string = null;
        try {
            string = MmkvHelper.openStore(POSITION_STORE_ID).decodeString(str, null);
            // The null default passed to decodeString lets an absent key skip parsing and
            // reporting altogether.
            if (string != null) {
                positionConfigBean = JSON.parseObject(string, PositionConfigBean.class);
            }
        } catch (Exception ignored) {
            // Only the failure path builds an ErrorInfo2; key and rawValue let the bad entry be
            // traced, and rawValue is null if decodeString itself threw.
            ErrorInfo2 errorInfo = new ErrorInfo2();
            errorInfo.key = str;
            errorInfo.rawValue = string;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportHelper2.uploadSerialized(errorInfo);
        }
        if (positionConfigBean != null) {
            // Set on every bean this method returns, so callers can tell a bean read back from
            // disk from one built elsewhere.
            positionConfigBean.setConfigFromCache(true);
        }
        long cost = System.currentTimeMillis() - currentTimeMills;
        if (cost > 1716174039795L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigBean;
    }

    /**
     * Replaces the whole stored map with a single JSON object; a failure keeps the old value.
     */
    public static void saveStringMap(Map<String, String> map) {
        long currentTimeMills = System.currentTimeMillis();
        try {
            String str = STRING_MAP_KEY;
            MmkvHelper.openStore(str).encode(str, JSON.toJSONString(map));
        } catch (Exception ignored) {
        }
        long cost = System.currentTimeMillis() - currentTimeMills;
        if (cost > 1716174039795L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the statistics loaders, this may return null: on a read or parse failure, after the
     * report is sent, and whenever the parse itself gives null.
     */
    public static Map<String, String> loadStringMap() {
        long currentTimeMills = System.currentTimeMillis();
        HashMap hashMap = null;
        String string = null;
        try {
            String str = STRING_MAP_KEY;
            string = MmkvHelper.openStore(str).decodeString(str, null);
            // The anonymous TypeReference keeps the generic HashMap<String, String> type, so the
            // JSON is turned into a String-to-String map.
            hashMap = JSON.parseObject(string, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception ignored) {
            ErrorInfo2 errorInfo = new ErrorInfo2();
            errorInfo.rawValue = string;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportHelper2.uploadSerialized(errorInfo);
        }
        long cost = System.currentTimeMillis() - currentTimeMills;
        if (cost > 1716174039795L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashMap;
    }

    /**
     * Same pattern as saveSourceStats and savePositionStats: the write runs on TaskExecutor under
     * a fixed key in the configuration store, and failures are swallowed with no report.
     */
    public static void saveTypeStats(TypeShowStats typeShowStats) {
        long currentTimeMills = System.currentTimeMillis();
        TaskExecutor.executeAsync(() -> {
            long currentTimeMills2 = System.currentTimeMillis();
            try {
                // The object is serialized when the task runs, so increments made after the call
                // but before the task starts are stored too; the ConcurrentHashMap fields can be
                // iterated while other threads still update them.
                MmkvHelper.openStore(CONFIG_STORE_ID).encode(TYPE_STATS_KEY, JSON.toJSONString(typeShowStats));
            } catch (Exception ignored) {
            }
            long cost = System.currentTimeMillis() - currentTimeMills2;
            if (cost > 1716174039796L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long cost = System.currentTimeMillis() - currentTimeMills;
        if (cost > 1716174039796L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null, and all three maps in the result are non-null, so callers can increment
     * counts without checks. If nothing is stored or the text cannot be parsed, a fresh object
     * starts with creationTime set to now.
     */
    public static TypeShowStats loadTypeStats() {
        long currentTimeMills = System.currentTimeMillis();
        String string = null;
        TypeShowStats typeShowStats = null;
        try {
            string = MmkvHelper.openStore(CONFIG_STORE_ID).decodeString(TYPE_STATS_KEY);
            typeShowStats = JSON.parseObject(string, TypeShowStats.class);
        } catch (Exception ignored) {
            ErrorInfo2 errorInfo = new ErrorInfo2();
            errorInfo.rawValue = string;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportHelper2.uploadSerialized(errorInfo);
        }
        // Only on this path is creationTime set; a parsed object keeps the stored time, or 0 if
        // the JSON had no creationTime field.
        if (typeShowStats == null) {
            typeShowStats = new TypeShowStats();
            typeShowStats.creationTime = System.currentTimeMillis();
            typeShowStats.todayTypeShowCountMap = new ConcurrentHashMap<>();
            typeShowStats.totalTypeShowCountMap = new ConcurrentHashMap<>();
            typeShowStats.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        // Stored JSON that lacks a map field parses with that field null, so each map is filled in
        // on its own; for example, stored text holding only creationTime gets all three empty maps
        // here and keeps its time.
        if (typeShowStats.todayTypeShowCountMap == null) {
            typeShowStats.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (typeShowStats.totalTypeShowCountMap == null) {
            typeShowStats.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (typeShowStats.todayTypeShowCountMapExcludeBingomobi == null) {
            typeShowStats.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        long currentTimeMills2 = System.currentTimeMillis() - currentTimeMills;
        if (currentTimeMills2 > 1716174039796L) {
            System.out.println(currentTimeMills2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return typeShowStats;
    }

    /**
     * Asynchronous save under SOURCE_STATS_KEY; like saveTypeStats, the JSON is built when the
     * task runs.
     */
    public static void saveSourceStats(SourceShowStats sourceShowStats) {
        long currentTimeMills = System.currentTimeMillis();
        TaskExecutor.executeAsync(() -> {
            long currentTimeMills2 = System.currentTimeMillis();
            try {
                MmkvHelper.openStore(CONFIG_STORE_ID).encode(SOURCE_STATS_KEY, JSON.toJSONString(sourceShowStats));
            } catch (Exception ignored) {
            }
            long cost = System.currentTimeMillis() - currentTimeMills2;
            if (cost > 1716174039796L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long cost = System.currentTimeMillis() - currentTimeMills;
        if (cost > 1716174039796L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null and always has a non-null todaySourcesShowCountMap; a missing or
     * unparsable entry yields a new object with creationTime set to now, and a parse failure is
     * also reported.
     */
    public static SourceShowStats loadSourceStats() {
        long currentTimeMills = System.currentTimeMillis();
        String string = null;
        SourceShowStats sourceShowStats = null;
        try {
            string = MmkvHelper.openStore(CONFIG_STORE_ID).decodeString(SOURCE_STATS_KEY);
            sourceShowStats = JSON.parseObject(string, SourceShowStats.class);
        } catch (Exception ignored) {
            ErrorInfo2 errorInfo = new ErrorInfo2();
            errorInfo.rawValue = string;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportHelper2.uploadSerialized(errorInfo);
        }
        if (sourceShowStats == null) {
            sourceShowStats = new SourceShowStats();
            sourceShowStats.creationTime = System.currentTimeMillis();
            sourceShowStats.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        if (sourceShowStats.todaySourcesShowCountMap == null) {
            sourceShowStats.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        long currentTimeMills2 = System.currentTimeMillis() - currentTimeMills;
        if (currentTimeMills2 > 1716174039796L) {
            System.out.println(currentTimeMills2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceShowStats;
    }

    /**
     * Asynchronous save under POSITION_STATS_KEY, serialized when the task runs, with failures
     * ignored.
     */
    public static void savePositionStats(PositionShowStats positionShowStats) {
        long currentTimeMills = System.currentTimeMillis();
        TaskExecutor.executeAsync(() -> {
            long currentTimeMills2 = System.currentTimeMillis();
            try {
                MmkvHelper.openStore(CONFIG_STORE_ID).encode(POSITION_STATS_KEY, JSON.toJSONString(positionShowStats));
            } catch (Exception ignored) {
            }
            long cost = System.currentTimeMillis() - currentTimeMills2;
            if (cost > 1716174039796L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long cost = System.currentTimeMillis() - currentTimeMills;
        if (cost > 1716174039796L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The guarantee follows from the fallbacks below: a null object or a null map is replaced
     * before returning, so no path returns null.
     */
    @NonNull
    public static PositionShowStats loadPositionStats() {
        long currentTimeMills = System.currentTimeMillis();
        String string = null;
        PositionShowStats positionShowStats = null;
        try {
            string = MmkvHelper.openStore(CONFIG_STORE_ID).decodeString(POSITION_STATS_KEY);
            // Empty or absent text skips parsing, so an unset key neither throws nor reports and
            // simply falls through to a new object.
            if (!TextUtils.isEmpty(string)) {
                positionShowStats = JSON.parseObject(string, PositionShowStats.class);
            }
        } catch (Exception ignored) {
            ErrorInfo2 errorInfo = new ErrorInfo2();
            errorInfo.rawValue = string;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportHelper2.uploadSerialized(errorInfo);
        }
        if (positionShowStats == null) {
            positionShowStats = new PositionShowStats();
            positionShowStats.creationTime = System.currentTimeMillis();
            positionShowStats.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        if (positionShowStats.adPositionCurrentShowCountMap == null) {
            positionShowStats.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        long currentTimeMills2 = System.currentTimeMillis() - currentTimeMills;
        if (currentTimeMills2 > 1716174039796L) {
            System.out.println(currentTimeMills2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionShowStats;
    }

    /**
     * Writes only when adConfig5 is non-null and has a non-empty positionAdTypeConfigs; otherwise
     * nothing is written, so a stored config and its time are never replaced by an empty one.
     */
    public static void saveSourceConfig(AdConfig8 adConfig5) {
        long currentTimeMills = System.currentTimeMillis();
        if (adConfig5 != null && adConfig5.positionAdTypeConfigs != null && !adConfig5.positionAdTypeConfigs.isEmpty()) {
            try {
                MMKV mmkv = MmkvHelper.openStore(CONFIG_STORE_ID);
                mmkv.encode(SOURCE_CONFIG_KEY, JSON.toJSONString(adConfig5));
                // In the same try as the config write, so a failed config encode also leaves the
                // previous update time, and the two stay paired.
                mmkv.encode(CONFIG_UPDATE_TIME_KEY, System.currentTimeMillis());
            } catch (Exception ignored) {
            }
            long cost = System.currentTimeMillis() - currentTimeMills;
            if (cost > 1716174039795L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long cost2 = System.currentTimeMillis() - currentTimeMills;
        if (cost2 > 1716174039795L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when nothing is stored or parsing fails, and only the failure is reported.
     * positionAdTypeConfigs is non-empty for anything saved through saveSourceConfig.
     */
    public static AdConfig8 loadSourceConfig() {
        long currentTimeMills = System.currentTimeMillis();
        String string = null;
        AdConfig8 adConfig5 = null;
        try {
            string = MmkvHelper.openStore(CONFIG_STORE_ID).decodeString(SOURCE_CONFIG_KEY, null);
            adConfig5 = JSON.parseObject(string, AdConfig8.class);
        } catch (Exception ignored) {
            ErrorInfo2 errorInfo = new ErrorInfo2();
            errorInfo.rawValue = string;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportHelper2.uploadSerialized(errorInfo);
        }
        long cost = System.currentTimeMillis() - currentTimeMills;
        if (cost > 1716174039795L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig5;
    }

    /**
     * Returns the wall-clock time of the last successful saveSourceConfig; MMKV's decodeLong
     * without a default gives 0 when that has never happened. There is no try here, so an
     * exception from opening the store reaches the caller.
     */
    public static long getUpdateTime() {
        long currentTimeMills = System.currentTimeMillis();
        long decodeLong = MmkvHelper.openStore(CONFIG_STORE_ID).decodeLong(CONFIG_UPDATE_TIME_KEY);
        long cost = System.currentTimeMillis() - currentTimeMills;
        if (cost > 1716174039795L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decodeLong;
    }

    /**
     * Null or empty input leaves the stored source list untouched.
     */
    public static void saveHashedValue(String str) {
        long currentTimeMills = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            long cost = System.currentTimeMillis() - currentTimeMills;
            if (cost > 1716174039795L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        try {
            // The decrypted text replaces AD_SOURCE_CONFIG_KEY, which loadAdSourceConfigs parses
            // as a JSON array of AdSourceIDConfig; if decryption throws, nothing is written.
            MmkvHelper.openStore(CONFIG_STORE_ID).encode(AD_SOURCE_CONFIG_KEY, ConfigDecoder.decryptValue(str));
        } catch (Exception ignored) {
        }
        long cost2 = System.currentTimeMillis() - currentTimeMills;
        if (cost2 > 1716174039795L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores a null bean just like any other value, through fastjson's output for null; failures
     * are swallowed.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        long currentTimeMills = System.currentTimeMillis();
        try {
            MmkvHelper.openStore(CONFIG_STORE_ID).encode(HIGH_ECPM_CONFIG_KEY, JSON.toJSONString(highEcpmPositionConfigBean));
        } catch (Exception ignored) {
        }
        long cost = System.currentTimeMillis() - currentTimeMills;
        if (cost > 1716174039796L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null when nothing is stored or parsing fails; only the failure is uploaded through
     * ReportHelper2.
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        long currentTimeMills = System.currentTimeMillis();
        String string = null;
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = null;
        try {
            string = MmkvHelper.openStore(CONFIG_STORE_ID).decodeString(HIGH_ECPM_CONFIG_KEY, null);
            highEcpmPositionConfigBean = JSON.parseObject(string, HighEcpmPositionConfigBean.class);
        } catch (Exception ignored) {
            ErrorInfo2 errorInfo = new ErrorInfo2();
            errorInfo.rawValue = string;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            ReportHelper2.uploadSerialized(errorInfo);
        }
        long cost = System.currentTimeMillis() - currentTimeMills;
        if (cost > 1716174039796L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return highEcpmPositionConfigBean;
    }

    /**
     * Adding an id already present changes nothing.
     */
    public static void addPositionId(String str) {
        long currentTimeMills = System.currentTimeMillis();
        POSITION_IDS.add(str);
        long cost = System.currentTimeMillis() - currentTimeMills;
        if (cost > 1716174039795L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Result comes straight from AdCacheStore.hasRecords, with nothing from this class's MMKV
     * stores involved.
     */
    public static boolean isCacheValid() {
        long currentTimeMills = System.currentTimeMillis();
        boolean hasRecords = AdCacheStore.hasRecords();
        long cost = System.currentTimeMillis() - currentTimeMills;
        if (cost > 1716174039796L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasRecords;
    }

    /**
     * Forwards to AdCacheStore.updateItem, unlike applyStrategyConfig, which calls saveItem.
     */
    public static void saveStrategyConfig(BlockGroup.Block adGroup) {
        long currentTimeMills = System.currentTimeMillis();
        AdCacheStore.updateItem(adGroup);
        long cost = System.currentTimeMillis() - currentTimeMills;
        if (cost > 1716174039796L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to AdCacheStore.saveItem.
     */
    public static void applyStrategyConfig(BlockGroup.Block adGroup) {
        long currentTimeMills = System.currentTimeMillis();
        AdCacheStore.saveItem(adGroup);
        long cost = System.currentTimeMillis() - currentTimeMills;
        if (cost > 1716174039796L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the whole BlockGroup to AdCacheStore.putRecords.
     */
    public static void applyConfig(BlockGroup adConfig3) {
        long currentTimeMills = System.currentTimeMillis();
        AdCacheStore.putRecords(adConfig3);
        long cost = System.currentTimeMillis() - currentTimeMills;
        if (cost > 1716174039796L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever AdCacheStore.getRecords yields, unchanged.
     */
    public static BlockGroup loadStrategyConfig() {
        long currentTimeMills = System.currentTimeMillis();
        BlockGroup records = AdCacheStore.getRecords();
        long cost = System.currentTimeMillis() - currentTimeMills;
        if (cost > 1716174039796L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return records;
    }

    /**
     * Reads through loadPositionBean, so an unparsable stored bean is reported there and yields
     * null here.
     */
    public static String getStgIdByPosition(String str) {
        long currentTimeMills = System.currentTimeMillis();
        PositionConfigBean loadPositionBean = loadPositionBean(str);
        // A stgId is returned only when getLimitStg() is exactly 0; a limit of 1, or no stored
        // bean, gives null.
        if (loadPositionBean == null || loadPositionBean.getLimitStg() != 0) {
            long cost = System.currentTimeMillis() - currentTimeMills;
            if (cost > 1716174039795L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String stgId = loadPositionBean.getStgId();
        long cost2 = System.currentTimeMillis() - currentTimeMills;
        if (cost2 > 1716174039795L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stgId;
    }

    /**
     * Builds the result from the list saved by saveHashedValue and never returns null; nothing
     * stored or a parse failure gives an empty map.
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceConfigs() {
        long currentTimeMills = System.currentTimeMillis();
        HashMap hashMap = new HashMap();
        try {
            List<AdSourceIDConfig> parseArray = JSON.parseArray(MmkvHelper.openStore(CONFIG_STORE_ID).decodeString(AD_SOURCE_CONFIG_KEY), AdSourceIDConfig.class);
            if (parseArray != null) {
                for (AdSourceIDConfig adSourceIDConfig : parseArray) {
                    String str = adSourceIDConfig.platform;
                    if (str != null) {
                        // Keys are upper-cased, so lookups must upper-case too. Entries with a
                        // null platform are skipped, and two entries whose platforms differ only
                        // in case collide: for "abc" then "Abc", the single key "ABC" holds the
                        // second.
                        hashMap.put(str.toUpperCase(), adSourceIDConfig);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        long cost = System.currentTimeMillis() - currentTimeMills;
        if (cost > 1716174039795L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashMap;
    }

    /**
     * Counters keyed by Integer; created and repaired by loadTypeStats and written whole by
     * saveTypeStats.
     */
    public static class TypeShowStats {

        /**
         * The explicit JSON names fix the stored keys, so renaming a Java field here does not
         * orphan data already saved.
         */
        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;

        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;

        /**
         * A third count map kept next to the daily and total maps, with the same Integer keys.
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;
    }

    /**
     * Daily per-source counts keyed by String, restored by loadSourceStats with a non-null map.
     */
    public static class SourceShowStats {

        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;
    }

    /**
     * Per-position counts keyed by String; loadPositionStats guarantees
     * adPositionCurrentShowCountMap is never null after loading.
     */
    public static class PositionShowStats {

        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
    }
}
