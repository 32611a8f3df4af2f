/*
 * Keeps a per-placement table of display rules, parsed from a JSON array and persisted in MMKV,
 * and answers whether a given placement may be shown now. updateEntries parses new JSON into
 * memory straight away and writes the raw string to storage on a background thread. canShow reads
 * the table through getEntries, which loads it from storage on first use. It then checks the
 * current user's days since registration and a stored counter against the two numbers held in the
 * entry's dayAndTimes string.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheManager {

    private static final String EXTRA_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{})
            + CacheManager.class.getSimpleName();
    /**
     * Lazily filled placement-to-entry table; it stays null until a load succeeds, so getEntries
     * retries the load from storage on every call until then.
     */
    private Map<String, CacheEntry> entries = null;
    /**
     * Resolved once when the singleton is constructed; both reads and writes of the cached JSON go
     * through this instance under cacheKey.
     */
    private final MMKV cacheStorage = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Falls back to the persisted JSON, with an empty default, only while no table is in memory;
     * this call may still return null.
     */
    private Map<String, CacheEntry> getEntries() {
        if (entries == null) {
            loadEntries(cacheStorage.decodeString(cacheKey, ""));
        }
        return entries;
    }

    private void loadEntries(String rawData) {
        // With no device ID, nothing is parsed and any existing table is kept as it was.
        if (TextUtils.isEmpty(DeviceInfoBuilder.getDeviceId(AppHelper.getApplication()))) {
            return;
        }
        try {
            if (rawData != null) {
                // If the JSON is malformed, this throws and the catch below leaves the previous
                // table untouched.
                List<CacheEntry> entryList = JSON.parseArray(rawData, CacheEntry.class);
                if (entryList != null) {
                    // The old table is replaced only once a list has parsed, so a failed update
                    // never wipes rules already loaded.
                    entries = new HashMap<>();
                    for (CacheEntry entry : entryList) {
                        String[] userGroups = entry.splitUserGroups();
                        // A null userGroup makes splitUserGroups return null, and the loop then
                        // throws; the catch swallows it and leaves a table holding only the
                        // entries added before that point.
                        for (String group : userGroups) {
                            if (CodeChecker.matchesCurrent(group)) {
                                // Keyed by placement, so a later entry for the same placement
                                // whose group also matches overwrites an earlier one.
                                entries.put(entry.adPlacement, entry);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Write failures are silently dropped; the in-memory table has already been updated by then.
     */
    private void saveToStorage(String entriesString) {
        try {
            cacheStorage.encode(cacheKey, entriesString);
        } catch (Exception e) {
        }
    }

    public void updateEntries(String entriesString) {
        if (TextUtils.isEmpty(entriesString)) {
            return;
        }
        // Parses on the caller's thread, so canShow sees the new rules before the background write
        // finishes.
        loadEntries(entriesString);
        BackgroundExecutor.getInstance().execute(() -> saveToStorage(entriesString));
    }

    // Allowed while the days since registration are below the entry's day limit and the
    // counter does not exceed its times limit (-1 means no times limit).
    public boolean canShow(String adPlacement) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String str1 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
        Map<String, CacheEntry> entries = getEntries();
        if (entries == null) {
            String str2 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String str3 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        if (entries.isEmpty()) {
            String str2 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String str3 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // Placements missing from the table, or mapped to null, fall through and return false.
        if (entries.containsKey(adPlacement)) {
            CacheEntry targetEntry = entries.get(adPlacement);
            if (targetEntry != null) {
                String str2 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                String dayAndTimes = targetEntry.dayAndTimes;
                try {
                    // Expects at least two integer fields; a missing field, non-numeric text or a
                    // null dayAndTimes throws and ends in the false branch of the catch.
                    String[] daysAndTimesParts = dayAndTimes.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    int dailyLimit = Integer.parseInt(daysAndTimesParts[0]);
                    int totalLimit = Integer.parseInt(daysAndTimesParts[1]);
                    String str3 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + dailyLimit;
                    String str4 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalLimit;
                    UserInfo5 userInfo = ComponentManager.Companion.getInstance().getUserService().getUserInfo();
                    // With no user info, the current time stands in for the registration time.
                    long registerTime = userInfo != null ? userInfo.registerTime : System.currentTimeMillis();
                    long daysBetween = DateUtils2.calendarDaysBetween(registerTime, System.currentTimeMillis());
                    String str5 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + daysBetween + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Example: with dayAndTimes parsed to 7 and 3, at 2 days and a counter of 3
                    // the result is true, and with a counter of 4 it is false; at 7 days the
                    // result is false whatever the counter holds.
                    if (daysBetween < dailyLimit) {
                        String str6 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + daysBetween;
                        if (totalLimit == -1) {
                            String str7 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalLimit;
                            String str8 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            return true;
                        }
                        // Read only when the second field is not -1, so an unlimited entry never
                        // touches this counter.
                        long counter = UserPrefs.getCounter();
                        String str7 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + counter +
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (counter <= totalLimit) {
                            String str8 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalLimit;
                            String str9 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            return true;
                        }
                        String str8 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + daysBetween;
                        String str9 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return false;
                    }
                    String str6 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + daysBetween;
                    String str7 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                } catch (Exception e) {
                    // Any failure in parsing, in the user lookup or in the date calculation makes
                    // the placement not showable.
                    String str6 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();
                    String str7 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
            }
            String str2 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String str3 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        String str2 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
        String str3 = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return false;
    }

    /**
     * JSON-mapped rule for one placement; userGroup holds separator-joined group codes, and
     * dayAndTimes holds the two limits that canShow reads.
     */
    public static class CacheEntry {
        @JSONField(name = "adPlacement")
        public String adPlacement;

        @JSONField(name = "userGroup")
        public String userGroup;

        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        /**
         * Returns null rather than an empty array when no group is set, so callers must expect
         * null.
         */
        public String[] splitUserGroups() {
            if (userGroup != null) {
                String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
                return userGroup.split(separator);
            }
            return null;
        }
    }

    /**
     * Holder idiom: INSTANCE is created when this class is first initialised, and the JVM makes
     * that initialisation thread-safe.
     */
    public static final class SingletonHolder {
        private static final CacheManager INSTANCE = new CacheManager();

        private SingletonHolder() {
        }

        public static CacheManager getInstance() {
            return INSTANCE;
        }
    }
}
