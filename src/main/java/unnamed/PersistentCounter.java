/*
 * An AdLoadStrategy that hands out a running number kept across restarts in MMKV. The constructor
 * loads the stored value, defaulting to 0. Each setCallback call increments it under a write lock,
 * passes the new value to the callback as a string and writes it back, unless UserService reports
 * the user inactive for over a day. load does nothing and getAdType returns a fixed type.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PersistentCounter implements AdLoadStrategy {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String STORE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String COUNTER_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Guards count across the increment, callback and write in setCallback; no read lock is taken
     * anywhere.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final MMKV store = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * In-memory copy that starts from the stored value and is written back after each increment.
     */
    private int count;

    public PersistentCounter() {
        this.count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void setCallback(AdLoadStrategy.AdCallback callback) {
        long startTime = System.currentTimeMillis();
        {
            // With no UserService module registered, the inactivity check is skipped and the
            // counter still advances.
            UserService userService = ModuleManager.getModule(UserService.class);
            if (userService != null) {
                long lastActiveTime = userService.getLastActiveTime();
                // 86400000 ms is 24 hours; a user last active longer ago gets no number, and the
                // callback is never called.
                if (System.currentTimeMillis() - lastActiveTime > 86400000L) {
                    LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174039871L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
            // The callback runs while the write lock is held; the lock is reentrant, so a callback
            // that calls setCallback again on the same thread does not deadlock.
            lock.writeLock().lock();
            try {
                // Example: a stored 4 becomes 5 and the callback receives "5". If the callback
                // throws, count stays 5 in memory but encode is skipped, so a restart begins from
                // 4 again; finally still releases the lock.
                count++;
                LogUtil.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                callback.onResult(String.valueOf(count));
                store.encode(COUNTER_KEY, count);
            } finally {
                lock.writeLock().unlock();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174039871L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Does nothing; numbers are handed out only through setCallback.
     */
    @Override
    public void load(AdLoader currentLoader, AdLoadStrategy.AdCallback callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039871L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the constant 10030 regardless of state.
     */
    @Override
    public int getAdType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039871L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 10030;
    }
}
