/*
 * Keeps a bounded set of ad loaders behind a read-write lock. addLoader checks the current count
 * against maxSize, posts prepareForCache to the main thread, inserts the loader under the write
 * lock and logs the outcome through logEvent. removeLoader deletes under the write lock. When the
 * exact object is not in the set, it falls back to matching on source name and position id. size
 * reads under the read lock, while unlockedSize reads with no lock and is what addLoader uses.
 * Each method measures its own elapsed wall time and prints it only when that time passes a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AbstractLoaderPool implements AdInstance {

    /**
     * Shared pool of loaders. HashSet has no synchronization of its own, so the writes in
     * addLoader and removeLoader take rwLock's write lock.
     */
    public Set<AdLoader> loaders = new HashSet<>();
    public final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    /**
     * Filled on the first logEvent call from a StringDecoder prefix plus that loader's slot id. It
     * is then reused for every later message, including messages about loaders from other slots.
     */
    public String logPrefix;
    /**
     * Capacity checked by addLoader. It starts at 0 until setMaxSize is called, and with 0 the
     * check size >= maxSize holds for any size, so every add is rejected.
     */
    public int maxSize;

    /**
     * Fallback for removeLoader when equals-based removal finds nothing. It removes at most one
     * loader: the first one whose source name and position id both match. HashSet iteration order
     * is unspecified, so when several loaders match, which one is removed is not fixed.
     */
    private void removeEqualLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        Iterator<AdLoader> iterator = loaders.iterator();
        while (iterator.hasNext()) {
            AdLoader next = iterator.next();
            if (next.getSourceName().equals(adLoader.getSourceName()) && next.getPositionId().equals(adLoader.getPositionId())) {
                iterator.remove();
                break;
            }
        }
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1716174039814L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same count as size, but taken without rwLock.
     */
    public int unlockedSize() {
        long startTime = System.currentTimeMillis();
        int result = loaders.size();
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1716174039814L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void removeLoader(AdLoader loader, boolean clear) {
        long startTime = System.currentTimeMillis();
        rwLock.writeLock().lock();
        try {
            if (!loaders.remove(loader)) {
                removeEqualLoader(loader);
            }
        } finally {
            rwLock.writeLock().unlock();
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1716174039814L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void logEvent(AdLoader adLoader, String message) {
        long startTime = System.currentTimeMillis();
        // Only the first call with an empty prefix builds it. After that the prefix ignores which
        // loader is passed.
        if (TextUtils.isEmpty(logPrefix)) {
            logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSlotId();
        }
        // Logs through LogUtil's chunked debug call under the cached prefix.
        LogUtil.logDebugChunked(logPrefix, message);
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1716174039814L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setMaxSize(int maxSize) {
        long startTime = System.currentTimeMillis();
        this.maxSize = maxSize;
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1716174039814L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int size() {
        long startTime = System.currentTimeMillis();
        rwLock.readLock().lock();
        try {
            return loaders.size();
        } finally {
            rwLock.readLock().unlock();
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1716174039814L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean addLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        int size = unlockedSize();
        if (size >= maxSize) {
            logEvent(adLoader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1716174039814L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Posted to the main thread before insertion, so it may run before or after the loader
        // becomes visible in the set.
        ThreadUtils2.runOnMain(adLoader::prepareForCache);
        rwLock.writeLock().lock();
        try {
            loaders.add(adLoader);
        } catch (Throwable e) {
            rwLock.writeLock().unlock();
            long consumeTime = System.currentTimeMillis() - startTime;
            if (consumeTime > 1716174039814L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        rwLock.writeLock().unlock();
        // The size in this message is the count read before this loader was inserted.
        logEvent(adLoader,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime > 1716174039814L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
