/*
 * Keeps an in-memory, process-wide record of the last time setTime was called for each key;
 * nothing is persisted, so every value resets to 0 when the process restarts. getInstance lazily
 * creates the single instance with double-checked locking, setTime stamps a key with the current
 * time, and getTime returns that stamp, or 0 for null or unset keys.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampCache {
    /**
     * volatile makes the double-checked lazy creation publish a fully built object to other
     * threads.
     */
    private static volatile TimestampCache instance;
    /**
     * ConcurrentHashMap allows unsynchronized reads and writes from several threads but rejects
     * null keys, which is why both methods screen out null first.
     */
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    // Singleton instance
    public static TimestampCache getInstance() {
        long l1 = System.currentTimeMillis();
        if (instance == null) {
            synchronized (TimestampCache.class) {
                if (instance == null) {
                    instance = new TimestampCache();
                }
            }
        }
        TimestampCache result = instance;
        long elapsed = System.currentTimeMillis() - l1;
        if (elapsed > 1716174039549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Get timestamp from specific key
    public long getTime(String sp_key) {
        long l1 = System.currentTimeMillis();
        if (sp_key == null) {
            long elapsed = System.currentTimeMillis() - l1;
            if (elapsed > 1716174039549L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Long timestamp = timestamps.get(sp_key);
        // Guards unboxing, so a key that was never set yields 0 rather than throwing.
        long result = timestamp != null ? timestamp : 0;
        long elapsed = System.currentTimeMillis() - l1;
        if (elapsed > 1716174039549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Set timestamp for specific key
    public void setTime(String sp_key) {
        long l1 = System.currentTimeMillis();
        if (sp_key != null) {
            // A repeated call overwrites the previous stamp, and a null key is silently ignored.
            timestamps.put(sp_key, System.currentTimeMillis());
        }
        long elapsed = System.currentTimeMillis() - l1;
        if (elapsed > 1716174039549L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
