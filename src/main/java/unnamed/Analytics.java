/*
 * Keeps the latest count per key in one singleton map, overwriting earlier values; putCount is
 * synchronized so threads can write at once, and isDebugMode only forwards to DebugConfig.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告加载的调试统计：按键记录最近一次的数量（如候选广告数）
 */
public class Analytics {
    public static final String CANDIDATE_COUNT = "candidate_count";

    private static final Analytics INSTANCE = new Analytics();

    private final Map<String, Integer> counts = new HashMap<>();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public static boolean isDebugMode() {
        return DebugConfig.isDebug();
    }

    public synchronized void putCount(String key, int count) {
        counts.put(key, count);
    }
}
