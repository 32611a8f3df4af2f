/*
 * Counts how often each type string is shown, both per day and in total, in one ShowCountData
 * object cached by a singleton. Every public method goes through getCurrentData. It loads the
 * object from MMKV on first use and clears the daily map when the stored creation time is not on
 * the same day as now. recordShow increments both maps and passes the whole object to saveData.
 * saveData serializes it with fastjson and writes it on a single background thread, so writes run
 * in the order they were submitted.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShowCountManager {

    /**
     * 单例
     */
    public static ShowCountManager getInstance() {
        return SingletonHolder.getInstance();
    }


    /**
     * The JVM creates INSTANCE when the holder class is initialised, and it does so once and
     * thread-safely, so every getInstance call returns the same manager.
     */
    public static class SingletonHolder {
        private static final ShowCountManager INSTANCE = new ShowCountManager();

        private SingletonHolder() {
        }

        public static ShowCountManager getInstance() {
            return INSTANCE;
        }
    }


    private ShowCountManager() {
    }

    // --- 1. 常量和配置 ---
    private static final String cacheKeyName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * storageName selects the MMKV instance and dataKey selects the entry that holds the
     * serialized JSON.
     */
    private static final String storageName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String dataKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * This is null until the first getCurrentData call. After that, the same object is reused and
     * changed in place for the rest of the process.
     */
    private ShowCountData cachedData;

    /**
     * A single worker thread runs the queued saves one at a time, in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    // --- 2. 核心数据类 (使用 Map 存储) ---

    public static class ShowCountData {
        // 类型到当日展示次数的映射
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> todayShowCounts;

        // 类型到总展示次数的映射
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> totalShowCounts;

        /**
         * Holds epoch milliseconds from when the data was created or the daily counts were last
         * reset. It is compared with the current time to detect a new day.
         */
        @JSONField(name = "creationTime")
        public long creationTime; // 记录数据创建的时间
    }

    /**
     * 从存储加载数据
     *
     * @return 对应的 ShowCountData 实例
     */
    private ShowCountData loadData() {
        // A missing entry or any read or parse exception leaves data null, which leads to a fresh
        // object below.
        String json = null;
        ShowCountData data = null;
        try {
            json = MmkvManager.getInstance().getMmkv(storageName).decodeString(dataKey);
            data = JSON.parseObject(json, ShowCountData.class);

        } catch (Exception ignored) {
        }

        // 如果数据不存在或反序列化失败，创建默认数据
        if (data == null) {
            data = new ShowCountData();
            data.creationTime = System.currentTimeMillis(); // 默认设置创建时间为现在
            data.todayShowCounts = new ConcurrentHashMap<>();
            data.totalShowCounts = new ConcurrentHashMap<>();
        }
        // 确保 Map 已被初始化
        if (data.todayShowCounts == null) {
            data.todayShowCounts = new ConcurrentHashMap<>();
        }
        if (data.totalShowCounts == null) {
            data.totalShowCounts = new ConcurrentHashMap<>();
        }
        return data;
    }

    /**
     * 将数据异步保存到存储
     *
     * @param data 要保存的 ShowCountData 数据
     */
    private void saveData(ShowCountData data) {
        // The JSON is built on the executor thread from the live object, so it holds the map
        // contents at the time the task runs.
        executor.execute(() -> {
            try {
                String json = JSON.toJSONString(data);
                MmkvManager.getInstance().getMmkv(storageName).encode(dataKey, json);
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * 获取当前数据，并根据时间检查是否需要重置当日计数
     *
     * @return 最新的、已检查和更新的 ShowCountData
     */
    private ShowCountData getCurrentData() {
        if (cachedData == null) {
            cachedData = loadData();
        }
        long lastCreationTime = cachedData.creationTime;

        // On a new day, only the daily map and creationTime are replaced and totals are kept. For
        // example, yesterday's today=2 and total=5 become today=0 and total=5.
        if (!ServerTimeUtil.isSameDay(System.currentTimeMillis(), lastCreationTime)) {
            // 超出周期，重置创建时间和当日计数
            cachedData.creationTime = System.currentTimeMillis();
            cachedData.todayShowCounts = new ConcurrentHashMap<>();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return cachedData;
    }

    /**
     * 获取特定类型的当日展示次数。
     *
     * @param type 类型标识符
     * @return 当日展示次数，默认为 0
     */
    public int getTodayCount(String type) {
        ShowCountData data = getCurrentData();
        Map<String, Integer> todayMap = data.todayShowCounts;

        // An absent type gives 0. A null type gives 0 when the map is empty, but otherwise
        // ConcurrentHashMap.containsKey throws NullPointerException.
        if (todayMap.isEmpty() || !todayMap.containsKey(type)) {
            return 0;
        }
        Integer count = todayMap.get(type);
        return count != null ? count : 0;
    }

    /**
     * 记录一次展示。
     * 当日展示次数和总展示次数都会自增。
     *
     * @param type 类型标识符
     */
    public void recordShow(String type) {
        final ShowCountData data = getCurrentData();

        // 1. 更新当日计数
        Map<String, Integer> todayMap = data.todayShowCounts;
        // For example, the first show of "a" on a new day with a stored total of 5 makes today 1
        // and total 6.
        int currentTodayCount;
        if (todayMap.isEmpty() || !todayMap.containsKey(type)) {
            currentTodayCount = 0;
        } else {
            Integer count = todayMap.get(type);
            currentTodayCount = count != null ? count : 0;
        }

        currentTodayCount += 1;
        todayMap.put(type, currentTodayCount);

        // 2. 更新总计计数
        Map<String, Integer> totalMap = data.totalShowCounts;
        int currentTotalCount;
        if (totalMap.isEmpty() || !totalMap.containsKey(type)) {
            currentTotalCount = 0;
        } else {
            Integer count = totalMap.get(type);
            currentTotalCount = count != null ? count : 0;
        }
        currentTotalCount += 1;
        totalMap.put(type, currentTotalCount);

        String todayKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentTodayCount;
        String totalKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentTotalCount;
        // This runs after both maps are updated, so the saved JSON includes both increments.
        saveData(data);
    }

    /**
     * 获取特定类型的总展示次数。
     *
     * @param type 类型标识符
     * @return 总展示次数，默认为 0
     */
    public int getTotalCount(String type) {
        ShowCountData data = getCurrentData();
        Map<String, Integer> totalMap = data.totalShowCounts;

        // This follows the same absent and empty rules as getTodayCount, but the total survives a
        // day rollover.
        if (totalMap.isEmpty() || !totalMap.containsKey(type)) {
            return 0;
        }
        Integer count = totalMap.get(type);
        return count != null ? count : 0;
    }
}
