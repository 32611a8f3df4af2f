/*
 * Counts loads of ad types 6 and 4, keeps the running total in MMKV so it survives restarts, and
 * passes each new total as a string to the caller's callback. The total is read once from storage
 * when the object is built. Each counted load then raises it under a write lock, reports it, and
 * writes it back. Loads of other types, and null loaders, change nothing.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PersistentCounter2 implements AdLoadStrategy {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EXTRA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Only the write lock is used, which keeps the increment, report and persist steps of
     * concurrent loads from interleaving.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV mmkv = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * The starting value comes from storage, with 0 when nothing is stored yet.
     */
    private int count = mmkv.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

    @Override
    public void setCallback(AdLoadStrategy.AdCallback adCallback) {
        long left = System.currentTimeMillis();
        long time = System.currentTimeMillis() - left;
        if (time > 1716174039873L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(AdLoader adLoader, AdLoadStrategy.AdCallback adCallback) {
        long left = System.currentTimeMillis();
        if (adLoader == null) {
            long time = System.currentTimeMillis() - left;
            if (time > 1716174039873L){
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int adType = adLoader.getAdType();
        // Only these two ad types are counted and persisted.
        if (adType == 6 || adType == 4) {
            this.lock.writeLock().lock();
            try {
                // With a stored total of 3, the next counted load reports "4" and writes 4.
                this.count++;
                String positionId = adLoader.getPositionId();
                LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.count);
                // The callback runs while the lock is held and before the total is persisted. If
                // it throws, the catch releases the lock and rethrows, leaving the in-memory total
                // one ahead of the stored one.
                adCallback.onResult(String.valueOf(this.count));
                this.mmkv.encode(COUNT_KEY, this.count);
            } catch (Throwable th) {
                this.lock.writeLock().unlock();
                long time = System.currentTimeMillis() - left;
                if (time > 1716174039873L){
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th;
            }
            // Releases the lock on the normal path, since the catch above unlocks only when
            // something is thrown.
            this.lock.writeLock().unlock();
        }
        long time = System.currentTimeMillis() - left;
        if (time > 1716174039873L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdType() {
        long left = System.currentTimeMillis();
        long time = System.currentTimeMillis() - left;
        if (time > 1716174039873L){
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 5;
    }
}
