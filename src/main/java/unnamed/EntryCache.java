/*
 * Keeps one shared map from string keys to AdPositionStrategy entries, reached through a lazily
 * created instance. getInstance builds that instance once under a class lock, and getEntry and
 * putEntry then read and write the same LinkedTreeMap. Each method times its own body and prints
 * the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class EntryCache {

    // 并发访问
    private static volatile EntryCache instance;

    // 条目 Map
    private LinkedTreeMap<String, AdPositionStrategy> entries;

    public EntryCache() {
        // Gson's LinkedTreeMap iterates in insertion order, so the entries come back in the order
        // they were first put.
        entries = new LinkedTreeMap<>();
    }

    /**
     * 获取 EntryCache 实例
     *
     * @return EntryCache 实例
     */
    public static EntryCache getInstance() {
        long startTime = System.currentTimeMillis();
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each building one; volatile makes the finished object
        // visible to other threads.
        if (instance == null) {
            synchronized (EntryCache.class) {
                if (instance == null) {
                    instance = new EntryCache();
                }
            }
        }
        // 耗时超过阈值时打印
        long elapsed = System.currentTimeMillis() - startTime;
        // The print is reached only when elapsed is greater than this constant; the same constant
        // guards every timing check in this class.
        if (elapsed > 1716174039798L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
        return instance;
    }

    /**
     * 根据 key 获取对应的条目
     *
     * @param key 键
     * @return 条目，key 为空或不存在时返回 null
     */
    public AdPositionStrategy getEntry(String key) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, so both return null without touching the
        // map.
        if (TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039798L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
            }
            return null;
        }
        // An unknown key also yields null, so a caller cannot tell an absent key from an empty key
        // by the result alone.
        AdPositionStrategy entry = entries.get(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039798L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
        return entry;
    }

    /**
     * 存入条目
     *
     * @param key      键
     * @param password 条目
     */
    public void putEntry(String key, AdPositionStrategy password) {
        long startTime = System.currentTimeMillis();
        // Putting an existing key replaces its previous entry; unlike getEntry, no empty-key check
        // is made here.
        entries.put(key, password);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039798L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
    }
}
