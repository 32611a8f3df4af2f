/*
 * Preloads high-eCPM ad positions: it gets position config items from a local cache or the server,
 * and starts ad loads for positions whose loader pool holds fewer than the item's minCacheCount.
 * It then reschedules loads with growing delays until the pool is full. A batch run (startLoading)
 * keeps a queue in pendingItems, and each finished load calls processPending to start the next
 * queued item. The single-position paths (loadPosition, loadPositionIfEnabled, refillIfNeeded, and
 * retries from loadAfterDelay) skip the queue and go through loadItemNow. loadingPositions,
 * inProgress and retryCounts are shared by all paths and keyed by the position type as a string,
 * so a position already loading is skipped and a second delayed retry is not posted while one is
 * pending.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告位变现对象，主要负责广告位的变现流程管理。
 */
public final class AdPositionManager {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Floor for the divisor in computeDelayMillis, so a stepCount of 0 or 1 still divides by one
     * and never by zero.
     */
    private static final int MIN_STEP_COUNT = 1;

    /**
     * Queue for a batch run: it is replaced by the list delivered to startLoading's callback and
     * trimmed by runPendingBatch. loadItem consumes it from the front and removes each item it
     * takes or skips.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();
    /**
     * Set at the start of every config request, and passed with lastFetchTime to each loader
     * through setPositionConfig.
     */
    private long lastRequestTime;
    /**
     * Set whenever a config result is produced, whether it comes from the server, from the fresh
     * cache or from the cached copy after a server error.
     */
    private long lastFetchTime;
    /**
     * Only set after a successful server fetch, and isConfigExpired compares against it. It starts
     * at 0, so the first config request in a process always goes to the server.
     */
    private long lastLoadTime;
    /**
     * Position keys with a load in flight; each loader callback removes its key before the next
     * queued item is started.
     */
    private final Set<String> loadingPositions = new HashSet<>();
    /**
     * Per-position retry count that lengthens the retry delay; reset to 0 on a successful load or
     * once the pool is found full.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();
    /**
     * Position keys with a delayed retry posted but not yet run; onItemLoaded and refillIfNeeded
     * check it so a second retry is not posted.
     */
    private final Set<String> inProgress = Collections.synchronizedSet(new HashSet<>());
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final List<MessageWrapper<Event>> listeners = new ArrayList<>();
    /**
     * True while a batch started by startLoading is active; refillIfNeeded does nothing while it
     * is set.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Starts a batch: it gets config (cache first), queues every item, and lets runPendingBatch
     * start up to count loads. After that, each finished load starts one more through
     * processPending, so the batch advances as a window of count loads. The compareAndSet only
     * raises the flag; the call proceeds even if a batch is already running.
     */
    public void startLoading(int count ) {
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        running.compareAndSet(false, true);
        // 请求高ECPM广告配置
        requestConfig(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                // The list comes from collectItems, which builds a fresh list, so removing items
                // from the queue later leaves the config bean untouched.
                pendingItems = list;
                runPendingBatch(count);

            }

            @Override
            public void onError(String message) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Without config there is nothing to queue, so the batch ends here; on this path
                // the preload cache update is not started.
                running.compareAndSet(true, false);
            }
        });
    }

    /**
     * 从服务端拉取配置后加载指定广告位
     * @param position 广告位类型
     */
    public void loadPosition(String position) {
        // Always asks the server, falling back to the cached config only on error. The first item
        // whose position type, as a string, equals position decides, and poolConfigs items come
        // before errorPoolConfigs items.
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
        requestConfigFromServer(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                if(list != null && !list.isEmpty()){
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : list) {
                        if (position.equals(String.valueOf(item.getAdPositionType()))) {
                            // Loads only when the loader pool holds fewer than minCacheCount
                            // loaders; the load skips the batch queue and is dropped if the
                            // position is already loading.
                            if(!hasEnoughCache(item)){
                                loadItemNow(item);
                            }else{
                                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + position+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            //找到后直接返回
                            return;
                        }
                    }
                    // No item matches the position, so nothing is loaded.
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + position+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Reached when the config has no items at all, either a null or an empty list.
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + position+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onError(String message) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }
        });
    }

    /**
     * 使用广告位预加载，方便广告位掉用加载
     * @param adPositionType 广告位类型
     */
    public void loadPositionIfEnabled(String adPositionType ){
        // Does nothing until PreloadManager reports auto push started; loadAfterDelay retries
        // through here, so the retry chain halts while that flag is off.
        if (!PreloadManager.getInstance().isAutoPushStarted() ) {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);

        // Unlike loadPosition, this uses requestConfig, which reuses the cached config while it is
        // fresh and asks the server only when it has expired.
        requestConfig(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {

                if(list != null && !list.isEmpty()){
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : list) {
                        if (adPositionType.equals(String.valueOf(item.getAdPositionType()))) {

                            if(!hasEnoughCache(item)){
                                loadItemNow(item);
                            }else{
                                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            //找到后直接返回
                            return;
                        }

                    }

                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onError(String message) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }
        });
    }

    /**
     * 请求广告位变现配置，缓存有效时直接使用缓存
     * @param callback 回调
     */
    private void requestConfig(BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // 设置最后请求时间
        lastRequestTime = System.currentTimeMillis();
        // 读取本地缓存的配置
        HighEcpmPositionConfigBean cachedConfig = PositionCacheStore.loadHighEcpmConfig();
        // 检查缓存是否已过期
        if (isConfigExpired(cachedConfig)) {
            // 从服务端请求广告位变现配置
            PositionConfigLoader.getInstance(AppBootstrap2.getAppContext()).loadHighEcpmConfig(new BidCallback<HighEcpmPositionConfigBean>() {

                // On a server result, the times are updated and the shared ConfigCache is
                // refreshed. The caller then gets the items before the config is written to local
                // storage.
                @Override
                public void onSuccess(HighEcpmPositionConfigBean config) {
                    // 更新配置时间
                    lastLoadTime = System.currentTimeMillis();
                    lastFetchTime = System.currentTimeMillis();
                    // 更新底部广告池配置
                    ConfigCache.getInstance().updateConfig(config);
                    // 回调配置项
                    callback.onSuccess(collectItems(config));
                    // 缓存最新的广告位变现配置
                    PositionCacheStore.saveHighEcpmConfig(config);
                }

                @Override
                public void onError(String errorMsg) {
                    // lastLoadTime is left unchanged on error, so the config stays expired and the
                    // next requestConfig tries the server again.
                    lastFetchTime = System.currentTimeMillis();
                    ErrorInfo2 errorInfo = new ErrorInfo2();
                    errorInfo.type = StringDecoder.decode(new byte[]{}, new byte[]{});
                    errorInfo.message = errorMsg;
                    ReportHelper2.uploadSerialized(errorInfo);
                    // cachedConfig was read before the fetch, so even an expired copy is used
                    // rather than failing; the caller gets onError only when no copy exists.
                    if (cachedConfig != null) {
                        // 使用缓存数据
                        ConfigCache.getInstance().updateConfig(cachedConfig);
                        callback.onSuccess(collectItems(cachedConfig));
                    } else {
                        callback.onError(errorMsg);
                    }
                }
            });
        } else {
            // Fresh cache: cachedConfig is non-null here because isConfigExpired treats null as
            // expired, so collectItems gets a real bean.
            lastFetchTime = System.currentTimeMillis();
            ConfigCache.getInstance().updateConfig(cachedConfig);
            callback.onSuccess(collectItems(cachedConfig));
        }
    }

    /**
     * 总是从服务端请求广告位变现配置，失败时回退到缓存
     * @param callback 回调
     */
    public void requestConfigFromServer(BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // 设置最后请求时间
        lastRequestTime = System.currentTimeMillis();
        // 读取本地缓存的配置
        HighEcpmPositionConfigBean cachedConfig = PositionCacheStore.loadHighEcpmConfig();
        // Same as requestConfig's server branch but with no expiry check; lastLoadTime is still
        // updated on success, so requestConfig can reuse this result afterwards.
        PositionConfigLoader.getInstance(AppBootstrap2.getAppContext()).loadHighEcpmConfig(new BidCallback<HighEcpmPositionConfigBean>() {

            @Override
            public void onSuccess(HighEcpmPositionConfigBean config) {
                // 更新配置时间
                lastLoadTime = System.currentTimeMillis();
                lastFetchTime = System.currentTimeMillis();
                // 更新底部广告池配置
                ConfigCache.getInstance().updateConfig(config);
                // 回调配置项
                callback.onSuccess(collectItems(config));
                // 缓存最新的广告位变现配置
                PositionCacheStore.saveHighEcpmConfig(config);
            }

            @Override
            public void onError(String errorMsg) {
                lastFetchTime = System.currentTimeMillis();
                ErrorInfo2 errorInfo = new ErrorInfo2();
                errorInfo.type = StringDecoder.decode(new byte[]{}, new byte[]{});
                errorInfo.message = errorMsg;
                ReportHelper2.uploadSerialized(errorInfo);
                // The fallback matches requestConfig: a stale cached copy is preferred to failing,
                // and onError is used only when nothing is cached.
                if (cachedConfig != null) {
                    // 使用缓存数据
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ConfigCache.getInstance().updateConfig(cachedConfig);
                    callback.onSuccess(collectItems(cachedConfig));
                } else {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onError(errorMsg);
                }

            }
        });

    }

    /**
     * 从广告位置配置中收集广告项目
     * @param bean 广告位变现配置Bean
     * @return        返回广告位置项目列表
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean bean) {
        // Items from poolConfigs come first and errorPoolConfigs after, so lookups that take the
        // first match by position type prefer poolConfigs. bean must not be null.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = new ArrayList<>();
        if (bean.poolConfigs != null && !bean.poolConfigs.isEmpty()) {
            list.addAll(bean.poolConfigs);
        }
        if (bean.errorPoolConfigs != null && !bean.errorPoolConfigs.isEmpty()) {
            list.addAll(bean.errorPoolConfigs);
        }
        return list;
    }

    /**
     * loadingPositions is a plain HashSet, so every access to it in this class goes through lock.
     */
    private void addLoading(String key) {
        lock.writeLock().lock();
        try {
            loadingPositions.add(key);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private void removeLoading(String key) {
        lock.writeLock().lock();
        try {
            loadingPositions.remove(key);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * The read lock lets checks run together while excluding add and remove.
     */
    private boolean isLoading(String key) {
        lock.readLock().lock();
        try {
            return loadingPositions.contains(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Each listener gets its own new Event, built from the loader info, the constant 2 and the
     * item's position type as the level.
     */
    private void triggerEvent(AdConfig7 adConfig, int level) {
        for (MessageWrapper<Event> listener : listeners) {
            Event config = new Event(adConfig, 2, level);
            listener.onMessage(config);
        }
    }

    /**
     * initRetryCount guarantees a non-null entry, so unboxing the returned value cannot throw for
     * a missing key.
     */
    private int getRetryCount(String key) {
        initRetryCount(key);
        return retryCounts.get(key);
    }

    /**
     * 重置重试次数
     * @param key 广告位
     */
    private void resetRetryCount(String key) {
        // Stores 0 rather than removing the key, so the entry stays present.
        retryCounts.put(key, 0);
        LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 更新重试次数
     * @param key 广告位
     * @param count 重试次数
     */
    private void putRetryCount(String key, int count) {
        // loadAfterDelay calls this just before a retry, so the onItemLoaded after that load reads
        // this count and posts a longer delay.
        retryCounts.put(key, count);
    }

    /**
     * Covers both an absent key and a key mapped to null; existing non-null counts are left alone.
     */
    private void initRetryCount(String key) {
        // 获取并初始化重试计数
        if (retryCounts.containsKey(key)) {
            if (retryCounts.get(key) == null) {
                retryCounts.put(key, 0);  // 如果值为null，初始化为0
            }
        } else {
            retryCounts.put(key, 0);  // Key不存在时初始化为0
        }
    }

    /**
     * 处理广告加载结果
     * @param success 广告加载是否成功
     * @param positionType 广告位置类型
     * @param item 广告配置信息
     */
    private void onItemLoaded(boolean success, String positionType, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // A success resets the count, so the next top-up for this position waits only minDuration;
        // a failure keeps the count and the delay grows.
        if (success) {
            resetRetryCount(positionType);
        }
        // 检查当前缓存池大小，确保缓存足够
        if (hasEnoughCache(item)) {
            LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 避免重复请求
        if (inProgress.contains(positionType)) {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        int retryCount = getRetryCount(positionType);
        // Example: with retryCount 0 the next attempt is number 1 and waits minDuration seconds;
        // with a stored count of 2 the third attempt waits minDuration plus two steps.
        int delayTime = computeDelayMillis(retryCount + 1, item);
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + delayTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + (retryCount + 1));

        // Runs loadAfterDelay on the main thread after the delay. The position is marked in
        // inProgress right after posting and stays marked until loadAfterDelay clears it.
        ThreadUtils2.postMainDelayed(() -> loadAfterDelay(item, positionType, retryCount + 1), delayTime);
        inProgress.add(positionType);
    }

    /**
     * 计算广告重试加载延迟时间
     * @param retryCount 重试次数
     * @param item 广告配置信息
     * @return 重试加载延迟时间
     */
    public static int computeDelayMillis(int retryCount, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // retryCount is 1-based; the range from minDuration to maxDuration, in seconds, is split
        // into stepCount minus one integer steps and capped at maxDuration. Example: min 5, max 30
        // and stepCount 6 give totalStep 5 and stepDuration 5, so retries 1, 3 and 7 wait 5, 15
        // and 30 seconds (35 is capped). These are returned as 5000, 15000 and 30000 ms. With
        // stepCount 1, retry 2 already reaches maxDuration.
        int totalStep = Math.max(MIN_STEP_COUNT, item.stepCount - 1);
        // Integer division drops the remainder: min 0, max 10 and stepCount 4 give step 3, so
        // retries 1 to 5 wait 0, 3, 6, 9 and 10 seconds.
        int stepDuration = (item.maxDuration - item.minDuration) / totalStep;
        int delaySeconds = Math.min(item.minDuration + (retryCount - 1) * stepDuration, item.maxDuration);

        LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + stepDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + delaySeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return delaySeconds * 1000;
    }

    /**
     * 检查缓存池是否足够
     * @param item 广告位配置
     * @return boolean
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // 获取广告类的唯一标识符
        String name = String.valueOf(item.getAdPositionType());
        // 获取缓存池大小
        int count = AdLoaderPool.newLoaderCache().countLoaders(name, true);
        // 检查缓存池大小是否足够
        boolean ok = count >= item.minCacheCount;
        // The pool is counted by the position type string with the flag true, and the position
        // counts as full once that count reaches minCacheCount.
        LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minCacheCount);
        return ok;
    }

    /**
     * 延迟到期后重新加载广告
     * @param item 广告配置信息
     * @param positionKey 广告位
     * @param retryCount 重试次数
     */
    private void loadAfterDelay(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String positionKey, int retryCount) {
        LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The pool may have filled while waiting, for example from a batch load; in that case the
        // chain ends and the count is reset.
        if(hasEnoughCache(item)){
            LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetRetryCount(positionKey);
            inProgress.remove(positionKey);
            return;
        }
        // 更新重试次数
        putRetryCount(positionKey, retryCount);
        // Cleared before reloading so the coming onItemLoaded can post the next retry. If the
        // reload starts no load, for example with auto push off, no further retry is posted from
        // here.
        inProgress.remove(positionKey);
        // 重新加载该广告位
        loadPositionIfEnabled(positionKey);
    }

    /**
     * 处理广告加载任务
     */
    private void processPending() {
        // 检查是否有待处理任务
        if (!pendingItems.isEmpty()) {
            // 获取第一个待处理任务
            loadItem(pendingItems.get(0));
        } else if (!hasPendingItems()) {
            // The queue is empty and no position is loading, so the batch is over: running is
            // cleared and the preload cache update starts. While loads are still in flight, their
            // callbacks call back here, and the last one ends the batch. A non-empty queue instead
            // starts its first item.
            LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            running.compareAndSet(true, false);
            //自动加预加载任务
            PreloadManager.getInstance().startCacheUpdate();
        }
    }


    /**
     * 加载配置项
     * @param item 广告配置项
     */
    private void loadItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Both exits from loadItem remove item from pendingItems, which lets callers keep taking
        // index 0.
        String positionKey = String.valueOf(item.getAdPositionType());
        String adPoolId = item.getAdPoolId();
        // 检查广告位是否加载中
        if (isLoading(positionKey)) {
            // The position is already loading, for example from loadItemNow or from an earlier
            // item with the same position type. The item is dropped rather than requeued, and the
            // next one is tried at once.
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) +adPoolId);
            pendingItems.remove(item);
            // 处理剩余的待处理项
            processPending();
            return;
        }

        // Unlike loadItemNow, batch loads get an AdSlotState and a scene id built from adPoolId.
        AdSlotState state = new AdSlotState();
        LabelHolder labelHolder = new LabelHolder(adPoolId);
        AdRequestController loader = new AdRequestController(AppBootstrap2.getAppContext(), labelHolder, state);
        // 设置广告状态监听器
        loader.initPipeline(new NoOpAdListener(){

            @Override
            public void onAdLoaded() {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                // removeLoading must come before processPending so that hasPendingItems no longer
                // counts this finished position. processPending then starts the next queued item
                // before the event and top-up handling run.
                removeLoading(positionKey);
                processPending();
                // 触发广告加载完成事件
                triggerEvent(loader.getLoaderInfo(), item.getAdPositionType());
                // 处理广告加载结果
                onItemLoaded(true, positionKey, item);
            }

            @Override
            public void onAdFailed(String message) {
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                removeLoading(positionKey);
                processPending();
                ArrayList<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
                ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                // A failed batch load is retried only if the item has ad configs or bid configs;
                // otherwise no retry is posted for it.
                boolean hasConfigs = (adConfig != null && !adConfig.isEmpty()) || (bidConfigs != null && !bidConfigs.isEmpty());
                if (hasConfigs) {
                    // 有可用配置时安排重试
                    onItemLoaded(false, positionKey, item);
                }
            }

        });

        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);

        // 设置广告加载器配置
        loader.setSceneId(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
        // Passes the config request times to the loader; the item leaves the queue and the
        // position is marked loading only after this call.
        loader.setPositionConfig(item, lastRequestTime,lastFetchTime);
        // 从待处理项中移除
        pendingItems.remove(item);
        // 添加加载中广告位标识
        addLoading(positionKey);
    }

    /**
     * 立即加载广告单元
     * @param item 广告配置项
     */
    private void loadItemNow(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // 获取广告位置标识符
        String positionKey = String.valueOf(item.getAdPositionType());
        // 获取广告池ID
        String adPoolId = item.getAdPoolId();
        // No AdSlotState is passed for these loads (null) and no scene id is set.
        LabelHolder state = new LabelHolder(adPoolId);
        // 如果广告位置已经在加载中，则跳过
        if (isLoading(positionKey)) {
           // Skipped without a retry; the load already in flight runs onItemLoaded when it
           // finishes.
           LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
            return;
        }

        // 创建广告加载器
        AdRequestController loader = new AdRequestController(AppBootstrap2.getAppContext(), state, null);
        // 初始化广告加载器管道
        loader.initPipeline(new NoOpAdListener(){


            @Override
            public void onAdLoaded() {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                // This callback does not call processPending, so a load started here never
                // advances a batch queue.
                removeLoading(positionKey);
                // 触发广告加载完成事件
                triggerEvent(loader.getLoaderInfo(), item.getAdPositionType());
                // 处理广告加载结果
                onItemLoaded(true, positionKey, item);
            }

            @Override
            public void onAdFailed(String message) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                // Unlike the batch path, every failure here goes to onItemLoaded, whatever configs
                // the item has.
                removeLoading(positionKey);
                // 处理广告加载结果
                onItemLoaded(false, positionKey, item);
            }

        });

        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);

        // 设置广告加载器配置
        loader.setPositionConfig(item, lastRequestTime,lastFetchTime);
        // 添加加载中广告位标识
        addLoading(positionKey);
    }

    /**
     *
     * 简介：运行待处理批次
     * @param count 批次数量
     */
    private void runPendingBatch(int count ) {
        // A null or empty queue ends the batch at once and hands over to the preload cache update.
        if (pendingItems  == null || pendingItems.isEmpty()) {
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            running.compareAndSet(true, false);
            //自动加预加载任务
            PreloadManager.getInstance().startCacheUpdate();
            return;
        }

        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> tobeRemove = new ArrayList<>();

        //找出缓存数量已满足条件的
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : pendingItems) {
            // Full items are removed first so that the loop below starts loads only for positions
            // that need them.
            if (this.hasEnoughCache(item)) {
                tobeRemove.add(item);
            }
        }

        //移除已满足条件的
        pendingItems.removeAll(tobeRemove);
        // Every queued position was already full; the batch ends the same way as above, with the
        // two steps in the other order.
        if (pendingItems.isEmpty()) {
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            PreloadManager.getInstance().startCacheUpdate();
            running.compareAndSet(true, false);
            return;
        }

        // Starts min(count, queue size) loads; for example, count 3 with 5 queued starts 3, and
        // the other 2 start as those finish.
        int size = count;
        if (pendingItems.size() < size) {
            size = pendingItems.size();
        }

        //运行待处理批次
        for(int i = 0; i < size; ++i) {
            // loadItem on a loading position calls processPending, which can consume further items
            // recursively, so the queue may empty before size iterations.
            if (pendingItems.isEmpty()) {
                return;
            }
            // Always index 0, since loadItem removes the item it handles.
            loadItem(pendingItems.get(0));
        }
    }

    /**
     * 判断是否有正在加载的广告位
     * @return true：有正在加载的广告位 false：没有
     */
    private boolean hasPendingItems() {
        lock.readLock().lock();
        try {
            // True while any load is in flight, judged by the entries in loadingPositions;
            // processPending uses it to decide whether the batch is done.
            return loadingPositions.size() > 0;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 距上次加载配置超过12小时或缓存为空时视为过期
     * @param cachedConfig 缓存的配置
     * @return 是否过期
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean cachedConfig) {
        // 43200000 ms is 12 hours. lastLoadTime lives only in memory, so a config saved by an
        // earlier process counts as expired until a server fetch succeeds in this one.
        boolean expired = System.currentTimeMillis() - this.lastLoadTime > 43200000L;
        if (cachedConfig == null) {
            expired = true;
        }
        return expired;
    }

    /**
     * Decides whether position key may serve ads for config's position type, treating each entry
     * of highPoolConfigs in the source config as a per-type blocklist; a missing config, source
     * config or pool list allows by default.
     */
    public boolean getAdAllow(String key, PositionConfigBean config) {
        AdConfig8 adConfig = PositionCacheStore.loadSourceConfig();
        if (config == null  || adConfig == null || adConfig.highPoolConfigs == null || adConfig.highPoolConfigs.size() == 0) {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // Debug builds log every pool's type and ids before the check.
        if (AppBootstrap2.isDebugMode()) {
            StringBuilder logContent = new StringBuilder();
            logContent.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig8.BasePoolConfig poolConfig : adConfig.highPoolConfigs) {
                logContent.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logContent.append(poolConfig.adType);
                logContent.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (poolConfig.positionIds != null) {
                    for (String positionId : poolConfig.positionIds) {
                        logContent.append(positionId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                logContent.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.logDebugChunked(TAG, logContent.toString());
        }

        int type = config.getAdPositionType();
        // Only the first pool whose adType matches is used. Example: with pools [{type 3, ids [a,
        // b]}], key a with type 3 gives false and key c gives true. Any key with type 4 gives true
        // because no pool matches.
        for (AdConfig8.BasePoolConfig pool : adConfig.highPoolConfigs) {
            //找到类型对应的配置
            if (type == pool.adType) {
                //如果配置列表为空，允许投放
                if (pool.positionIds == null || pool.positionIds.isEmpty()) {
                    LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }
                //否则检查广告位ID是否在黑名单中，不在黑名单则允许投放
                boolean allow = !pool.positionIds.contains(key);
                LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + allow);
                return allow;
            }
        }
        LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * 在未过期的缓存配置中查找指定广告位的配置项
     * @param positionType 广告位类型
     * @return 配置项，找不到时为null
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findConfigItem(String positionType) {
        // Returns an item only from a fresh cache; before any successful server load in this
        // process it always returns null.
        HighEcpmPositionConfigBean bean = PositionCacheStore.loadHighEcpmConfig();
        if (!isConfigExpired(bean)) {
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : collectItems(bean)) {
                if (String.valueOf(item.getAdPositionType()).equals(positionType)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 广告位缓存不足时重新拉取配置并加载
     * @param positionType 广告位类型
     * @param source 触发来源，仅用于日志
     */
    public void refillIfNeeded(String positionType, String source) {
        // While a batch is active, this method leaves positions to the batch.
        if (running.get()) {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A delayed retry is already posted for this position.
        if (inProgress.contains(positionType)) {
            LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findConfigItem(positionType);
        // A missing item (no fresh config, or no entry for this type) also triggers loadPosition,
        // which asks the server and then loads only if the pool is short.
        if (item == null || !hasEnoughCache(item)) {
            LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getInstance().loadPosition(positionType);
        }
    }

    /**
     * 添加监听
     * @param messageWrapper 监听事件
     */
    public void addListener(MessageWrapper<Event> messageWrapper) {
        // Must not be called from inside a listener's onMessage: triggerEvent iterates this
        // ArrayList, and a change during iteration throws ConcurrentModificationException.
        listeners.add(messageWrapper);
    }



    /**
     * 移除监听
     *
     * @param callback 监听事件
     */
    public boolean removeListener(MessageWrapper<Event> callback) {
        // Removes the first entry equal to callback, and returns false if it was not registered.
        boolean result = listeners.remove(callback);
        return result;
    }

    public static AdPositionManager getInstance() {
        AdPositionManager instance = InstanceHolder.get();
        return instance;
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialised, on the first
     * getInstance call, and class initialisation runs only once, so every call returns the same
     * object.
     */
    public static class InstanceHolder {
        private static final AdPositionManager INSTANCE = new AdPositionManager();

        public static AdPositionManager get() {
            AdPositionManager instance = INSTANCE;
            return instance;
        }
    }
}
