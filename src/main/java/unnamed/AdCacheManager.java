/*
 * Keeps a per-label cache of loaded AdLoader objects with their load timestamps, and starts new
 * loads through AdRequestController while capping in-flight requests at MAX_CONCURRENT. Every
 * request funnels into loadAd. It returns early when a fresh cached loader exists or the same raw
 * label is already in flight, queues the label when the cap is reached, and otherwise marks it
 * active and starts the controller. The listener callbacks store the result and timestamp on
 * success. On either outcome they drop the label from activeRequests, start the next queued label
 * and may refresh expired entries. Freshness is judged against the static cacheDuration, shared by
 * every caller.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The cache manager for ads.
 * The loaded ads will be cached and reloaded after they expire.
 * Has internal capacity to limit concurrency.
 */
public class AdCacheManager {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * volatile is what makes the double-checked locking in getInstance correct: without it another
     * thread could see a non-null reference to a not yet fully constructed manager.
     */
    private static volatile AdCacheManager instance;

    // 最长缓存 45 分钟 | Maximum cache duration set to 45 minutes
    private static long cacheDuration = TimeUnit.MINUTES.toMillis(45);

    // 最多同时发起 5 个请求 | Maximum concurrent ad requests allowed
    private static final int MAX_CONCURRENT = 5;

    /**
     * Keyed by raw label and written only in onAdLoaded, together with loadTimes; takeLoader and
     * removeLoader delete from this map but never from loadTimes, so a timestamp can outlive its
     * loader.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();      // 已缓存广告 | Loaded ad instances
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();        // 加载时间戳 | Ad load timestamps

    // 正在其中发起请求的广告 | Ads currently requesting
    private volatile Set<LabelHolder> activeRequests = new HashSet<>();
    /**
     * Guards iteration and mutation of activeRequests, which is a plain HashSet; the size() checks
     * in loadAd and cleanExpiredLoaders read it without taking this lock.
     */
    private ReadWriteLock lock = new ReentrantReadWriteLock();


    // 需要发起请求的广告 | Ads waiting to be processed
    private Queue<LabelHolder> waitingQueue = new LinkedBlockingQueue<>();
    /**
     * Private so getInstance is the only way to obtain the manager.
     */
    private AdCacheManager() {}

    /**
     * 确保线程安全 | Ensures a single instance across the app
     */
    public static AdCacheManager getInstance() {
        long start = System.currentTimeMillis();
        try {
            // The outer check skips locking once the instance exists; the inner check stops two
            // threads that both passed the outer one from creating two managers.
            if (instance == null) {
                synchronized (AdCacheManager.class) {
                    if (instance == null) {
                        instance = new AdCacheManager();
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            // Timing wrapper repeated in every method: the finally block runs on every exit path,
            // early returns included, and prints only when the elapsed milliseconds exceed this
            // fixed threshold.
            if (elapsed > 1716174039535L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 批量广告加载 | Batch load ads
     */
    public void loadPlacements(Activity activity, List<String> labels) {
        long start = System.currentTimeMillis();
        try {
            // A null or empty list is a no-op; a label repeated in the list is skipped by loadAd's
            // duplicate check once its first copy has become active.
            if (labels == null || labels.isEmpty()) return;
            for (String label : labels) {
                requestAd(activity, new LabelHolder(label));
            }
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 广告加载请求入口 | Entry point for requesting ads
     * 广告同时最多加载5个 | Max concurrent ad loads
     * 相同label不会重复发起 | Prevent duplicate loads for same label
     */
    public void requestAd(Activity act, LabelHolder lbl) {
        long start = System.currentTimeMillis();
        try {
            // Requests made through this entry point always pass isVisible as false.
            loadAd(act, lbl, false);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取广告 | Get ad by label
     */
    public AdLoader getLoader(String label) {
        long start = System.currentTimeMillis();
        try {
            AdLoader loader = loaders.get(label);
            // An expired loader yields null here but stays in the map; a label with no recorded
            // timestamp also counts as expired.
            return (loader != null && !isExpired(label)) ? loader : null;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取已缓存广告 ，如果过期不再返回 | Get & remove loader from cache if not expired
     */
    public AdLoader takeLoader(String label) {
        long start = System.currentTimeMillis();
        try {
            if (label == null) return null;
            // Only a loader that getLoader judged fresh is removed and returned, so an expired one
            // is never handed out and stays cached.
            return getLoader(label) != null ? loaders.remove(label) : null;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 显式移除广告 | Remove ad from cache
     */
    public void removeLoader(String label, AdLoader loader) {
        long start = System.currentTimeMillis();
        try {
            // Reference comparison: the entry is removed only if it is the same object the caller
            // holds, so a newer loader stored under the label by a later load is left in place.
            if (loaders.get(label) == loader) {
                loaders.remove(label);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 判断广告是否过期 | Check if ad has expired
     */
    private boolean isExpired(String label) {
        long start = System.currentTimeMillis();
        try {
            Long time = loadTimes.get(label);
            // Example: with the default 45 minutes (2,700,000 ms), a loader stamped at 1,000,000
            // is expired once the clock reaches 3,700,000; the >= makes that exact instant
            // expired.
            return time == null || System.currentTimeMillis() - time >= cacheDuration;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039535L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void loadAd(Activity act, LabelHolder lbl, boolean isVisible) {
        long start = System.currentTimeMillis();
        try {
            // Without a usable activity the request is dropped entirely, not queued.
            if (act == null || act.getApplicationContext() == null) {
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            String label = lbl.getRawLabel();
            // A fresh cached ad satisfies the request, so no network load starts.
            if (loaders.get(label) != null && !isExpired(label)) {
                LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + label);
                return;
            }
            // The same raw label is already in flight; its callback will fill the cache.
            if (isDuplicate(lbl)) {
                LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + label);
                return;
            }

            // Example: with five labels active, a sixth is queued and starts only when one of the
            // five reports loaded or failed and loadNext polls it.
            if (activeRequests.size() >= MAX_CONCURRENT) {
                enqueue(lbl);
                LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + label);
                return;
            }

            LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + label);

            AdSlotState adSlotState = new AdSlotState();
            adSlotState.setLoaded(true);
            adSlotState.setVisible(isVisible);
            AdRequestController loader = new AdRequestController(act, lbl, adSlotState);

            // The listener is attached before addActiveRequest and init(), so callbacks have a
            // target; marking the label active before init() means even a callback fired
            // synchronously inside init() finds the label to remove.
            loader.initPipeline(new AdListener5() {
                @Override
                public void onAdLoaded()
                {
                    long listenerStart = System.currentTimeMillis();
                    // If getCurrentLoader returns null none of the steps below run, so nothing is
                    // cached, the label stays in activeRequests and the queue is not advanced.
                    AdLoader currentLoader = loader.getCurrentLoader();
                    if (currentLoader != null)
                    {
                        // 时间记录 | Time tracking
                        getLoaders(AdCacheManager.this).put(label, currentLoader.getResultLoader());
                        getLoadTimes(AdCacheManager.this).put(label, System.currentTimeMillis());
                        LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + label);
                        // The label is cleared before loadNext so the freed slot is counted when
                        // the next queued label goes through loadAd; runCleanup comes last because
                        // it acts only when nothing is active or queued.
                        clearRequests(AdCacheManager.this, label);
                        loadNext(AdCacheManager.this);
                        runCleanup(AdCacheManager.this);
                    }
                    long listenerElapsed = System.currentTimeMillis() - listenerStart;
                    if (listenerElapsed > 1716174039535L) {
                        System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                @Override
                public void onAdFailed(String error) {
                    long listenerStart = System.currentTimeMillis();
                    // Failure stores nothing, so a later request for this label will attempt the
                    // load again.
                    clearRequests(AdCacheManager.this, label);
                    loadNext(AdCacheManager.this);
                    LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + label);
                    runCleanup(AdCacheManager.this);
                    long listenerElapsed = System.currentTimeMillis() - listenerStart;
                    if (listenerElapsed > 1716174039535L) {
                        System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            addActiveRequest(lbl);

            loader.init();
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setCacheDuration(int minutes) {
        long start = System.currentTimeMillis();
        // The field is static, so the new value applies to every freshness check and to the
        // interval of cleanExpiredLoaders; with 0 minutes every cached entry counts as expired
        // immediately.
        AdCacheManager.cacheDuration = TimeUnit.MINUTES.toMillis(minutes);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039535L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断广告位是否重复 | Check if ad label already exists in active list
     */
    private boolean isDuplicate(LabelHolder label) {
        long start = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            // Labels are compared by their raw strings, so two distinct LabelHolder objects
            // carrying the same label count as duplicates.
            for (LabelHolder existingLabel : activeRequests) {
                if (existingLabel.getRawLabel().equals(label.getRawLabel())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039535L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void addActiveRequest(LabelHolder label) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            activeRequests.add(label);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 将未缓存的待加载广告加入等待队列 | Enqueue ad to wait list
     */
    private void enqueue(LabelHolder label) {
        long start = System.currentTimeMillis();
        // LinkedBlockingQueue here is unbounded, so add never blocks or fails for capacity; the
        // same label can be queued more than once.
        waitingQueue.add(label);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039536L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Raw-typed static accessors that the anonymous listener uses to reach the private maps; puts
     * through them are unchecked.
     */
    public static ConcurrentMap getLoaders(AdCacheManager cacheManager) {
        long start = System.currentTimeMillis();
        ConcurrentMap<String, AdLoader> result = cacheManager.loaders;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039536L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static ConcurrentMap getLoadTimes(AdCacheManager cacheManager) {
        long start = System.currentTimeMillis();
        ConcurrentMap<String, Long> result = cacheManager.loadTimes;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039536L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void loadNext(AdCacheManager cacheManager) {
        long start = System.currentTimeMillis();
        cacheManager.loadNextFromQueue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039536L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 若有待处理广告，加载下一个 | Load next ad in waiting queue
     */
    private void loadNextFromQueue() {
        long start = System.currentTimeMillis();
        Activity activity = AppBootstrap2.getCurrentActivity();
        if (activity != null) {
            // One label is polled per callback; without a current activity nothing is polled and
            // the queue is left unchanged. A polled label with an empty raw label is discarded,
            // and one polled while the cap is full goes back into the queue through loadAd.
            LabelHolder label = waitingQueue.poll();
            if (label != null && !TextUtils.isEmpty(label.getRawLabel())) {
                requestAd(activity, label);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039536L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearRequests(AdCacheManager cacheManager, String str) {
        long start = System.currentTimeMillis();
        cacheManager.removeRequests(str);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039536L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除该标签的进行中请求 | Remove active ad requests by label
     */
    private void removeRequests(String label) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Matches are collected first and removed afterwards because removing from the HashSet
            // while iterating it would throw ConcurrentModificationException.
            List<LabelHolder> toRemove = new ArrayList<>();
            for (LabelHolder lbl : activeRequests) {
                if (lbl.getRawLabel().equals(label)) {
                    toRemove.add(lbl);
                }
            }
            activeRequests.removeAll(toRemove); // 一次性删除 | Remove all matched entries
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039536L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void runCleanup(AdCacheManager cacheManager)
    {
        long start = System.currentTimeMillis();
        cacheManager.cleanExpiredLoaders();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039536L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts at 0, so the first call that finds the manager idle passes the interval check.
     */
    private volatile long lastRunTime;
    /**
     * 空闲时重新加载过期广告 | Reload expired ads when no requests are pending
     */
    private void cleanExpiredLoaders() {
        long start = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        // The refresh pass runs at most once per cacheDuration and only when nothing is active or
        // queued. Example: with 45 minutes and a pass at time T, the next pass can start no
        // earlier than T plus 45 minutes.
        if (currentTime - lastRunTime >= cacheDuration && activeRequests.size() == 0 && waitingQueue.size() == 0) {
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            lastRunTime = currentTime;
            // Iterating a ConcurrentHashMap key set is weakly consistent, so entries added or
            // removed by the requests started here do not throw.
            for (String label : loaders.keySet()) {
                // Each expired label is re-requested with the LabelHolder kept by its loader;
                // after five such requests become active, the rest go to waitingQueue.
                if (loaders.get(label) == null || isExpired(label)) {
                    Activity activity = AppBootstrap2.getCurrentActivity();

                    if (activity != null) {
                        AdLoader l = loaders.get(label);
                        // The entry is read again because takeLoader or removeLoader may have
                        // removed it since the check above.
                        if (l != null) {
                            requestAd(activity, l.getLabelHolder());
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039536L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
