/*
 * Wraps an AdPositionStrategy together with a key read from its getDescription2() and the
 * wall-clock time the entry was made. Instances come only from the create factory. It refuses a
 * null strategy and one with an empty description, so every entry it returns carries a non-empty
 * key.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 缓存条目，包含创建时间和key
 */
public class CacheEntry {
    /**
     * Milliseconds sampled inside create right before construction, not the factory's own start
     * time.
     */
    private final long createdAt;
    /**
     * Read once in the constructor, so it keeps the description seen at creation time.
     */
    private final String key;
    /**
     * The strategy the key was read from; public and final, so callers reach it directly without a
     * getter.
     */
    public final AdPositionStrategy source;

    /**
     * Private so the checks in create cannot be bypassed.
     */
    private CacheEntry(AdPositionStrategy strategy, long createdAt) {
        key = strategy.getDescription2();
        source = strategy;
        this.createdAt = createdAt;
    }

    /**
     * Returns null instead of throwing when the strategy is null or its description is null or
     * empty, since TextUtils.isEmpty treats both as empty.
     */
    public static CacheEntry create(AdPositionStrategy strategy) {
        long startTime = System.currentTimeMillis();
        if (strategy == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039704L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (TextUtils.isEmpty(strategy.getDescription2())) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039704L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        CacheEntry entry = new CacheEntry(strategy, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    public long getCreatedAt() {
        long startTime = System.currentTimeMillis();
        long result = this.createdAt;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getKey() {
        long startTime = System.currentTimeMillis();
        String result = this.key;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
