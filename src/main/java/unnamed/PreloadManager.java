/*
 * Keeps ad positions preloaded and cached for a single shared manager, which callers get from
 * getInstance through InstanceHolder. initialize fetches a preload configuration once, and its
 * success callback feeds handlePreLoad. handlePreLoad walks the position list, starting at most
 * queueSize loads. Each load's listener then starts the next position, and once nothing is pending
 * it can hand off to AdPositionManager. A set of keys under a read-write lock stops the same key
 * from loading twice at once, and pendingConfigs tracks configs whose request has not called back.
 * loadAd and preloadPosition refill one position's cache, and loadFromCache passes a cached
 * loader's bid data to a recreated controller.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The public static helpers that take a PreloadManager only forward to private members or fields.
 * The anonymous listeners and callbacks below call them with PreloadManager.this.
 */
public class PreloadManager {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds the keys now loading: the vAdPosId-or-adPosId key from processPosition and the
     * cacheKey from loadAd share this one set. It is a plain HashSet, so every read and write goes
     * through rwLock.
     */
    private final Set<String> loadingIds = new HashSet<>();
    /**
     * Holds configs whose controller has been started but whose listener has not fired yet.
     * Because it is copy-on-write, the toString calls used in logging can iterate it while
     * listeners remove entries, with no ConcurrentModificationException.
     */
    private final List<PreLoadBean.AdConfigBean> pendingConfigs = new CopyOnWriteArrayList<>();
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    /**
     * Flips to true the first time startPreloading runs. Nothing in this class clears it, so the
     * hand-off to AdPositionManager happens at most once per instance.
     */
    private final AtomicBoolean autoPushStarted = new AtomicBoolean(false);
    /**
     * Set by initialize and cleared by the config-load failure callback, so a later initialize
     * call can try again after a failure.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Guards startCacheUpdate so that ConfigCache.loadFromConfig is reached at most once.
     */
    private final AtomicBoolean cacheStarted = new AtomicBoolean(false);
    /**
     * Defaults to 3 and is replaced by the bean's adLoadQueueSize in handlePreLoad. It caps how
     * many loads handlePreLoad starts directly and is also passed to
     * AdPositionManager.startLoading.
     */
    private int queueSize = 3;

    /**
     * Adding a key that is already present leaves the set unchanged, so callers check isLoading
     * first to decide whether to start a request.
     */
    private void markLoading(String s) {
        long startTime = System.currentTimeMillis();
        rwLock.writeLock().lock();
        try {
            loadingIds.add(s);
        } finally {
            rwLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039758L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs only after AppBootstrap2 reports the app initialized; otherwise it warns and returns
     * before queueSize is touched. It starts n = min(list size, queueSize) loads. Each
     * processPosition call removes at least the head and, when it skips a position, recurses until
     * it starts one or the list empties. Example: list [A cached, B, C, D] with queueSize 2. The
     * first pass drops A and starts B, and the second starts C. D waits for a listener of B or C
     * to call dispatchQueue.
     */
    private void handlePreLoad(PreLoadBean params, boolean flag) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap2.isAppInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039758L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // If adLoadQueueSize is zero or negative, n becomes that value, the loop never runs, and
        // for a non-empty list neither a load nor startIfNeeded is started from here.
        queueSize = params.adLoadQueueSize;
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueSize);
        // This is the bean's own list rather than a copy, so the removals in processPosition
        // consume positionList in place. The listeners later keep working on the same object.
        List<PreLoadBean.AdConfigBean> list = params.positionList;

        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + list.toString());
        // With no positions to load, the method goes straight to the hand-off check. With flag
        // true and nothing pending, this starts AdPositionManager right away.
        if (list.isEmpty()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            startIfNeeded(flag);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039758L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int size = list.size();
        // Refers to the same list object as list, so get(0) always reads the current head after
        // the earlier removals.
        List<PreLoadBean.AdConfigBean> configList = list;
        int n = 0;
        if (size < queueSize) {
            n = list.size();
        } else {
            n = queueSize;
        }

        for (int i = 0; i < n; i++) {

            // Needed because one processPosition call can drain several entries through its
            // skip-and-recurse path. Without it, get(0) would throw on an empty list before n
            // iterations finish.
            if (list.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174039758L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            processPosition(list, configList.get(0), flag);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes only the read lock, so concurrent checks do not block each other. They wait only for
     * markLoading or removeLoading holding the write lock.
     */
    private boolean isLoading(String s) {
        long startTime = System.currentTimeMillis();
        try {
            rwLock.readLock().lock();
            return loadingIds.contains(s);
        } finally {
            rwLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039758L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Lets the load listeners continue the queue by calling the private loadNextPosition on the
     * same list and flag the original call used.
     */
    public static void dispatchQueue(PreloadManager detailVM3, List list, boolean invalid) {
        long startTime = System.currentTimeMillis();
        detailVM3.loadNextPosition(list, invalid);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only a true flag with an empty pendingConfigs starts the hand-off; a false flag just logs,
     * whatever is pending. Example: with two loads in flight and flag true, the first callback
     * finds one still pending and only logs. The second callback finds the list empty and calls
     * startPreloading.
     */
    private void startIfNeeded(boolean invalid) {
        long startTime = System.currentTimeMillis();
        if (invalid && pendingConfigs.isEmpty()) {
            startPreloading();
        } else if (!invalid) {
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * compareAndSet lets only the first caller reach AdPositionManager.startLoading, passing the
     * queueSize current at that moment. Later calls, including ones from startPreloadNow, do
     * nothing.
     */
    private void startPreloading() {
        long startTime = System.currentTimeMillis();
        if (autoPushStarted.compareAndSet(false, true)) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPositionManager.getInstance().startLoading(queueSize);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles the head config in one of three ways. If an ad is already available for its key, or
     * the key is already loading, the config is dropped and the method moves on to the next head.
     * Otherwise it marks the key loading, builds a controller whose listener continues the queue,
     * moves the config from the list to pendingConfigs, and triggers the request.
     */
    private void processPosition(List<PreLoadBean.AdConfigBean> list, PreLoadBean.AdConfigBean itemPricingVM, boolean param) {
        long startTime = System.currentTimeMillis();
        String adPosId = itemPricingVM.adPosId;
        String vAdPosId = itemPricingVM.vAdPosId;

        // The virtual position id wins when it is non-empty. That key is used for the availability
        // check, for loading de-duplication, and by the listener when unmarking.
        String loadKey = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
        // A position whose store already holds something available for the key needs no request,
        // so it is removed and the walk goes on with the new head.
        if (AdLoaderPool.newDefaultStore().hasAnyAvailable(loadKey)) {
            LogUtil.logInfo(PreloadManager.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            list.remove(itemPricingVM);
            loadNextPosition(list, param);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039758L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // If another request already holds this key, this config is dropped rather than requested
        // a second time. The running request's listener is what clears the key.
        if (isLoading(loadKey)) {
            LogUtil.logInfo(PreloadManager.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            list.remove(itemPricingVM);
            loadNextPosition(list, param);
        } else {
            // The key is marked before the controller is built and started, so a second
            // processPosition or loadAd for the same key sees it as loading and skips.
            markLoading(loadKey);
            // The label is built from adPosId even when loadKey is the virtual id.
            LabelHolder labelHolder = new LabelHolder(adPosId);
            // Copied into a local so the anonymous listener can capture the key used for marking
            // and pass the same key to unmarkLoading.
            String listenerKey = loadKey;
            AdRequestController controller = new AdRequestController(AppBootstrap2.getAppContext(), labelHolder, new AdSlotState(), new NoOpAdListener() {
                @Override
                public void onAdFailed(String reason) {
                    long listenerStart = System.currentTimeMillis();
                    super.onAdFailed(reason);
                    PreloadManager.unmarkLoading(PreloadManager.this, listenerKey);
                    PreloadManager.getPendingConfigs(PreloadManager.this).remove(itemPricingVM);
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPendingConfigs(PreloadManager.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPendingConfigs(PreloadManager.this).toString());
                    dispatchQueue(PreloadManager.this, list, param);
                    runCheckQueue(PreloadManager.this, param);
                    long listenerElapsed = System.currentTimeMillis() - listenerStart;
                    if (listenerElapsed > 1716174039757L) {
                        System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long listenerStart = System.currentTimeMillis();
                    super.onAdLoaded();
                    PreloadManager.unmarkLoading(PreloadManager.this, listenerKey);
                    PreloadManager.getPendingConfigs(PreloadManager.this).remove(itemPricingVM);
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPendingConfigs(PreloadManager.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPendingConfigs(PreloadManager.this).toString());
                    dispatchQueue(PreloadManager.this, list, param);
                    runCheckQueue(PreloadManager.this, param);
                    long listenerElapsed = System.currentTimeMillis() - listenerStart;
                    if (listenerElapsed > 1716174039757L) {
                        System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The config leaves the work list and enters pendingConfigs before the request is
            // triggered, so the entry is already there when either listener method removes it.
            list.remove(itemPricingVM);
            this.pendingConfigs.add(itemPricingVM);
            // The trigger depends on whether a virtual position id was present: refreshState for a
            // virtual id, resetWithMask256 otherwise.
            if (!TextUtils.isEmpty(vAdPosId)) {
                controller.refreshState();
            } else {
                controller.resetWithMask256();
            }
            LogUtil.logInfo(PreloadManager.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            LogUtil.logInfo(PreloadManager.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.pendingConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.pendingConfigs.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the flag object itself rather than its value, so the failure callback can set it
     * back to false on this instance.
     */
    public static AtomicBoolean getInitialized(PreloadManager detailVM) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean atomicBoolean = detailVM.initialized;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return atomicBoolean;
    }

    /**
     * Lets listeners run the private startIfNeeded with the flag that the preload started with.
     */
    public static void runCheckQueue(PreloadManager detailVM2, boolean invalid) {
        long startTime = System.currentTimeMillis();
        detailVM2.startIfNeeded(invalid);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live field as a raw List, so remove calls made through it change pendingConfigs
     * directly.
     */
    public static List getPendingConfigs(PreloadManager detailVM) {
        long startTime = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> configs = detailVM.pendingConfigs;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * Removing a key that is not present leaves the set unchanged, so a listener that fires after
     * its key is already cleared does no harm here.
     */
    private void removeLoading(String s) {
        long startTime = System.currentTimeMillis();
        rwLock.writeLock().lock();
        try {
            loadingIds.remove(s);
        } finally {
            rwLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039758L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Lets the anonymous listeners clear a loading key through the private removeLoading.
     */
    public static void unmarkLoading(PreloadManager detailVM4, String s) {
        long startTime = System.currentTimeMillis();
        detailVM4.removeLoading(s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The holder class is initialized only on first access, so the JVM's class-initialization
     * rules create the single instance lazily and only once.
     */
    public static PreloadManager getInstance() {
        long startTime = System.currentTimeMillis();
        PreloadManager preloadManager = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preloadManager;
    }

    /**
     * Entry point for the config-load callback. It passes the bean and the flag given to
     * initialize on to handlePreLoad.
     */
    public static void preloadStatic(PreloadManager detailVM5, PreLoadBean params, boolean agentStatus) {
        long startTime = System.currentTimeMillis();
        detailVM5.handlePreLoad(params, agentStatus);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Starts on the current head only when the list is non-empty. Each processPosition path
     * removes the head before recursing here, so the chain ends when the list runs out.
     */
    private void loadNextPosition(List<PreLoadBean.AdConfigBean> remainingConfigs, boolean userInitiated) {
        long startTime = System.currentTimeMillis();
        if (!remainingConfigs.isEmpty()) {
            processPosition(remainingConfigs, remainingConfigs.get(0), userInitiated);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When b is true (cache mode), the stored PositionConfigBean decides whether to load. If the
     * bean exists and does not allow auto push on an empty cache, the method stops. If it allows
     * that but this position's cache is not empty, it also stops. If no bean is stored, loading
     * goes ahead. When b is false, these checks are skipped. In both modes the cacheKey is then
     * de-duplicated against loadingIds before a cloned controller is triggered.
     */
    public void loadAd(AdCacheRequest position, boolean b) {
        long startTime = System.currentTimeMillis();
        if (position == null) {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039758L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String positionId = position.getPositionId();
        String cacheKey = position.cacheKey;

        if (b) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, position.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The position id is the lookup key here, while de-duplication below uses cacheKey.
            PositionConfigBean adData = PositionCacheStore.loadPositionBean(positionId);
            if (adData != null) {
                if (!adData.isCacheEmptyAutoPush()) {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, position.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174039758L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, position.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    if (!position.isCacheEmpty()) {
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, position.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174039758L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;

                    }
                }
            } else {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, position.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey,
                    position.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A cacheKey already loading is only logged. No second request is made, and the running
        // request's listener clears the key.
        if (isLoading(cacheKey)) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, position.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            markLoading(cacheKey);// 记录当前定向在加载
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + position.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdRequestController adRequest = position.getAdRequest();
            // The listener is attached to a recreated copy of the request's controller and the
            // copy is the one triggered. The original controller's isFlagEightSet is still what
            // chooses the trigger below.
            AdRequestController adClone = AdRequestController.recreate(adRequest);
            // Unlike the preload listeners, this one only clears the cacheKey on either outcome.
            // It does not touch pendingConfigs or advance any queue.
            NoOpAdListener listener = new NoOpAdListener() {
                @Override
                public void onAdFailed(String reason) {
                    long listenerStart = System.currentTimeMillis();
                    super.onAdFailed(reason);
                    PreloadManager.unmarkLoading(PreloadManager.this, cacheKey);
                    long listenerElapsed = System.currentTimeMillis() - listenerStart;
                    if (listenerElapsed > 1716174039757L) {
                        System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long listenerStart = System.currentTimeMillis();
                    super.onAdLoaded();

                    PreloadManager.unmarkLoading(PreloadManager.this, cacheKey);
                    long listenerElapsed = System.currentTimeMillis() - listenerStart;
                    if (listenerElapsed > 1716174039757L) {
                        System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            adClone.addListener(listener);

            // Picks one of four triggers. With flag eight set, cache mode uses resetState and
            // non-cache mode uses resetWithMask32. Without the flag, cache mode uses
            // resetWithMask512 and non-cache mode uses restart.
            if (adRequest.isFlagEightSet()) {
                if (b) {
                    adClone.resetState();
                } else {
                    adClone.resetWithMask32();
                }
            } else {
                if (b) {
                    adClone.resetWithMask512();
                } else {
                    adClone.restart();
                }
            }


        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isInitialized() {
        long startTime = System.currentTimeMillis();
        // This is true from the moment initialize wins its compareAndSet, before the config has
        // loaded. It reads false again if that load failed.
        boolean z = initialized.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public void loadAdAndCache(AdCacheRequest position) {
        long startTime = System.currentTimeMillis();
        // Always uses cache mode, so the stored position config and the request's cache state can
        // cause the load to be skipped.
        loadAd(position, true);// 拉到广告后放入缓存。
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Preloads one position into the cache (the loader cache asks when a position's slot ran empty). */
    public void preloadPosition(String positionId, String cacheKey) {
        // Only the position id and cache key are set. The request then goes through loadAd's
        // cache-mode checks, and its cacheKey is what guards against duplicate loads.
        AdCacheRequest position = new AdCacheRequest();
        position.setPositionId(positionId);
        position.cacheKey = cacheKey;
        loadAdAndCache(position);
    }

    public void startCacheUpdate() {
        long startTime = System.currentTimeMillis();
        // compareAndSet makes only the first call reach ConfigCache.loadFromConfig; later calls
        // return without logging.
        if (cacheStarted.compareAndSet(false, true)) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ConfigCache.getInstance().loadFromConfig();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing happens when the controller is null, no position config is stored, or the config
     * does not allow auto bidding with a non-empty cache. Otherwise a loader is looked up first
     * through the default strategy, then through the default store by the controller's key. The
     * found loader's source id, type, eCPM, ad code and cache time are copied into a Transaction.
     * That Transaction is set as the callback of a recreated controller, leaving the one passed in
     * untouched.
     */
    public void loadFromCache(AdRequestController controller) {
        long startTime = System.currentTimeMillis();

        if (controller == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039758L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String positionId = controller.getPositionId();
        PositionConfigBean positionConfig = PositionCacheStore.loadPositionBean(positionId);
        if (positionConfig != null) {
            if (positionConfig.isCacheNotEmptyAutoBidding()) {
                AdLoader cached = null;
                // The strategy result takes priority; the store is consulted only when this
                // returns null.
                AdLoader strategyLoader = AdLoaderPool.defaultStrategy().getLoader(controller.getIndexString(), controller.getPositionId(), controller.getRequestId(), false);

                if (strategyLoader != null) {
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cached = strategyLoader;
                } else {
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    AdLoader storeLoader = AdLoaderPool.newDefaultStore().loadDefault(controller.getKey());
                    if (storeLoader != null) {
                        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        cached = storeLoader;
                    } else {
                        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                }

                // With neither a strategy loader nor a stored default, nothing is set on any
                // controller.
                if (cached == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174039758L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getEcpm());
                // The Transaction goes to this recreated copy rather than to the argument.
                AdRequestController controllerCopy = AdRequestController.recreate(controller);
                Transaction transaction = new Transaction();
                transaction.setTitle(cached.getAdSourceId());
                transaction.setLabel(cached.getSource().getSourceType());
                transaction.setAmount(cached.getEcpm());
                transaction.setCode(cached.getAdCode());
                transaction.setTimestamp(cached.getCacheTime());
                LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.getEcpm());
                controllerCopy.setAdCallback(transaction);

            } else {
                LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isAutoPushStarted() {
        long startTime = System.currentTimeMillis();
        // This becomes true after startPreloading has run once, whether it was started from
        // startIfNeeded or from startPreloadNow.
        boolean b = autoPushStarted.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public void startInit() {
        long startTime = System.currentTimeMillis();
        // Passes true, so when the preload list drains with nothing pending, startIfNeeded goes on
        // to start AdPositionManager.
        initialize(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void initialize(boolean agentStatus) {
        long startTime = System.currentTimeMillis();
        // Only the call that flips the flag loads the config; calls while it is set just log a
        // warning. The flag is set before the asynchronous load, so calls made during the load are
        // also refused, and a failure clears it again.
        if (initialized.compareAndSet(false, true)) {
            AdReportLogger.logInit();
            PositionConfigLoader configLoader = PositionConfigLoader.getInstance(AppBootstrap2.getAppContext());
            configLoader.loadPreLoad(new BidCallback() {
                public void handleSuccess(PreLoadBean preLoadBean) {
                    long callbackStart = System.currentTimeMillis();// 获取开始时间
                    // agentStatus becomes the flag that handlePreLoad and every later listener
                    // pass to startIfNeeded.
                    PreloadManager.preloadStatic(PreloadManager.this, preLoadBean, agentStatus);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716174039756L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    long callbackStart = System.currentTimeMillis();// 获取开始时间
                    // Clearing the flag lets a later initialize or startInit call fetch the
                    // configuration again.
                    getInitialized(PreloadManager.this).set(false);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716174039756L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    long callbackStart = System.currentTimeMillis();// 获取开始时间
                    // The result is cast to PreLoadBean, so any other type would throw
                    // ClassCastException here.
                    handleSuccess((PreLoadBean) o);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716174039756L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 立即启动预加载
     */
    public void startPreloadNow() {
        // Skips startIfNeeded's flag and pending-list checks but is still limited to one run by
        // autoPushStarted. It uses the current queueSize, which is 3 unless handlePreLoad has
        // already replaced it.
        long startTime = System.currentTimeMillis();
        startPreloading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039758L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the single instance as a static final field, created when this class is first
     * initialized through get.
     */
    public static class InstanceHolder {

        private static final PreloadManager INSTANCE = new PreloadManager();

        private InstanceHolder() {
        }

        /**
         * Returns the same instance on every call, so all callers share one loadingIds set and one
         * pendingConfigs list.
         */
        public static PreloadManager get() {
            long startTime = System.currentTimeMillis();
            PreloadManager instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039757L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

}
