/*
 * Keeps one shared preloader that tops up cached bottom-pool ads until each configured position
 * type holds at least its configured minimum. updateConfig or setConfig stores the pool
 * configuration and rebuilds the set of position types. load asks the server for the high-eCPM
 * config when the stored one is expired, and either way continues into loadFromConfig.
 * loadFromConfig builds one mutable item list and walks it one item at a time: requestAd either
 * drops the head item or starts a request whose listener resumes the walk with the same list once
 * the ad loads or fails. On an empty list, checkPositions decides whether to schedule a delayed
 * retry, bounded by retryCount and targetCount, while the loaded and reloadPending flags keep
 * loadFromConfig from starting another walk.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 底部广告池预加载管理器（单例模式）
 * <p>
 * 核心职责：
 * 1. 高价位配置管理：检查 HighEcpmPositionConfigBean 配置，需要时先拉取再加载
 * 2. 配置管理：接收并处理底部广告池配置
 * 3. 位置管理：根据配置记录需要预加载的广告位置
 * 4. 预加载控制：检查缓存数量，低于配置的最小数量时逐个发起预加载
 * 5. 并发控制：记录各广告位进行中的请求数，管理加载状态
 * 6. 定时重试：仍有广告位缺少缓存时，延迟重试加载
 */
public class ConfigCache {

    // 日志标签，用于标识日志来源
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 默认最大重试次数
    private static final int defaultCount = 2;

    // 重试延迟时间（毫秒），30秒后重试
    private static final int retryDelayMillis = 30000;

    // 最大重试次数在最小缓存数量基础上额外增加的余量
    public static final int preloadMargin = 2;

    // 单例实例
    private static final ConfigCache instance = new ConfigCache();

    /**
     * 判断是否处于延迟重载中
     * 避免重复提交延迟后的重试
     *
     * @return 是否处于延迟重载中
     */
    private boolean isReloadPending() {
        long start = System.currentTimeMillis();
        // scheduleReload sets this flag and onDelayElapsed clears it; loadFromConfig checks it, so
        // a load that arrives during the 30-second wait does not start a second walk.
        boolean result = reloadPending;
        long duration = System.currentTimeMillis() - start;
        
        if (duration > 1716174039769L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * 检查指定广告位的缓存数量
     */
    private int loadPositionCount(int adType) {
        long start = System.currentTimeMillis();
        // Counts the loaders already held for this position type, keyed by the type as a decimal
        // string (type 5 is looked up as "5"); needsPreload compares this number with the
        // configured minimum.
        int result = AdLoaderPool.defaultFactory().countLoaders(String.valueOf(adType), false);
        long duration = System.currentTimeMillis() - start;
        
        if (duration > 1716174039769L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * Resolves the minimum cache count for a position type. The first success item with that type
     * wins, so a type listed in both lists uses the success value. A match only among error items
     * yields 0, and an unknown type also yields 0. A result of 0 makes needsPreload false for any
     * non-negative cache count and makes hasReachedLimit true at once, so such a type is never
     * requested.
     */
    private int getMinCacheCount(int adType) {
        long start = System.currentTimeMillis();
        // 首先查找成功配置项
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem config : poolConfig.poolConfigs) {
                if (adType == config.getAdPositionType()) {
                    int result = config.minCacheAdCount;
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1716174039769L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    
                    return result;
                }
            }
        }

        // 检查错误配置项中是否有该广告位
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem config : poolConfig.errorPoolConfigs) {
                if (adType == config.getAdPositionType()) {
                    // 错误配置项，返回0表示不允许预加载
                    LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPoolId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.errorMsg
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1716174039769L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    
                    return 0;
                }
            }
        }

        // 未配置该广告位，返回0
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039769L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return 0;
    }

    // 检查是否需要先拉取高价位配置
    private boolean checkHighEcpm() {
        long start = System.currentTimeMillis();
        // A true result from isConfigExpired sends load down the server-request path before it
        // reads the pool config.
        HighEcpmPositionConfigBean configBean = PositionCacheStore.loadHighEcpmConfig();
        boolean result = AdPositionManager.getInstance().isConfigExpired(configBean);
        
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039769L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    // 底部广告池配置实例
    private BottomAdPoolConfig poolConfig;
    
    // 重置延迟标识（是否处于等待加载状态）
    private boolean reloadPending = false;
    
    // 连续重试次数计数器
    private final AtomicInteger retryCount = new AtomicInteger(0);
    
    // 读写锁，保证线程安全访问共享数据
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    
    // 记录需要预加载的广告位置类型集合
    private final Set<Integer> positionTypes = new HashSet<>();
    
    // 最大重试次数，默认2次，随配置的最小缓存数量增大
    private int targetCount = defaultCount;
    
    // 各广告位进行中的请求数统计
    private final Map<String, Integer> pendingCounts = new HashMap<>();
    
    // 原子布尔值，用于线程安全地标记是否正在加载
    private final AtomicBoolean loaded = new AtomicBoolean(false);

    // 提供一个私有构造函数，防止外部实例化
    private ConfigCache() {
    }

    /**
     * 延迟重载回调方法
     * 延迟时间到达后执行，开始实际重试加载广告
     */
    private void onDelayElapsed() {
        long start = System.currentTimeMillis();
        // Cleared before calling load because loadFromConfig returns early while reloadPending is
        // set; reversing these two steps would turn every scheduled retry into a no-op.
        reloadPending = false;
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Goes through load rather than loadFromConfig, so an expired high-eCPM config is
        // requested again before each retry.
        load();
        
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否正在加载
     * 线程安全地返回加载状态
     *
     * @return 是否正在加载
     */
    private boolean isLoaded() {
        long start = System.currentTimeMillis();
        // loaded turns true as soon as applyItems hands an item to requestAd. It stays true until
        // applyItems sees an empty list, which covers the whole time an ad request of this walk is
        // outstanding.
        boolean result = loaded.get();
        long duration = System.currentTimeMillis() - start;
        
        if (duration > 1716174039769L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * 继续加载剩余的广告池配置项并更新加载状态，
     * 全部处理完后检查各广告位是否还需要重试
     * 
     * @param items 广告池配置项列表
     */
    private void applyItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long start = System.currentTimeMillis();
        // Reached both from loadFromConfig and, via applyItemsTo, from an ad listener after an
        // item finishes. An empty list ends the walk, so loaded is cleared before checkPositions;
        // otherwise the retry it may schedule would be refused by loadFromConfig.
        if (items == null || items.isEmpty()) {
            loaded.set(false);
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            checkPositions();
            
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039769L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return;
        }
        // Set on every step, not only the first, so loadFromConfig keeps refusing new walks while
        // this one is in progress.
        loaded.set(true);
        requestAd(items);
        
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039769L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建广告池配置项列表
     * 合并成功配置和错误配置
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> buildPoolItems(BottomAdPoolConfig poolConfig) {
        long start = System.currentTimeMillis();
        // A fresh LinkedList on every call, because requestAd removes items from it as the walk
        // proceeds. Success items come before error items, so they are requested first. Example:
        // two success items and one error item give a three-item list processed in that order. The
        // caller must pass a non-null config; loadFromConfig checks this first.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> poolItems = new LinkedList<>();
        if (poolConfig.poolConfigs != null && !poolConfig.poolConfigs.isEmpty()) {
            poolItems.addAll(poolConfig.poolConfigs);
        }

        if (poolConfig.errorPoolConfigs != null && !poolConfig.errorPoolConfigs.isEmpty()) {
            poolItems.addAll(poolConfig.errorPoolConfigs);
        }
        
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039769L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return poolItems;
    }

    /**
     * 重试加载逻辑
     * 累加重试次数，未达上限时延迟重载，达到上限后重置计数
     */
    private void retryLoad() {
        long start = System.currentTimeMillis();
        // Counts consecutive passes that ended with some type still short. With targetCount 2: the
        // first short pass gets 1 and schedules a reload in 30 seconds. If that reload also ends
        // short, the count reaches 2, is reset to 0, and nothing more is scheduled. Starting from
        // 0, at most targetCount - 1 delayed reloads follow one external load.
        int currentCount = retryCount.incrementAndGet();
        if (currentCount >= targetCount) {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + targetCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Resetting here lets a later call to load begin a fresh series of retries instead of
            // stopping at the limit immediately.
            retryCount.set(0);
        } else {
            scheduleReload(retryDelayMillis);
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetCount);
        }
        
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039769L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行实际的广告加载
     */
    private void requestAd(List<BottomAdPoolConfig.BottomAdPoolConfigItem> poolItems) {
        long start = System.currentTimeMillis();
        // The head item is taken here, and both paths below remove it. The list shrinks by one
        // item per step, and the walk ends when applyItems receives an empty list. applyItems only
        // calls this with a non-empty list.
        BottomAdPoolConfig.BottomAdPoolConfigItem cur = poolItems.get(0);
        int adType = cur.getAdPositionType();
        String poolId = cur.getAdPoolId();
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        String type = String.valueOf(adType);
        // An item is skipped when its type already has enough cached ads, or when requests in
        // flight for the type already reach the minimum. Example: minimum 2, cache count 1, two
        // pending. needsPreload is true (1 < 2), but hasReachedLimit is also true (2 >= 2), so no
        // request starts.
        boolean needPreload = needsPreload(adType);
        if (!needPreload || hasReachedLimit(type, adType)) {
            String desc = !needPreload ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + desc
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
            poolItems.remove(cur);
            // Skipping recurses straight into applyItems, so a run of skipped items is handled on
            // this call stack without waiting for any listener.
            applyItems(poolItems);
            
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039770L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return;
        }

        // Counted before the request is built, so hasReachedLimit sees it for any later item of
        // the same type in this list; each listener callback below lowers it again.
        incrementCount(type);
        LabelHolder loader = new LabelHolder(poolId);
        AdSlotState state = new AdSlotState();
        // The listener captures type, poolId and the shared poolItems list. On load or failure it
        // lowers the pending count and resumes the walk through the static bridge methods, because
        // it cannot call the private methods directly.
        AdRequestController controller = new AdRequestController(AppBootstrap2.getAppContext(), loader, state, new NoOpAdListener() {
            @Override
            public void onAdLoaded() {
                long innerStart = System.currentTimeMillis();
                super.onAdLoaded();
                // decrementCount unboxes the stored count without a null check, so it relies on
                // incrementCount having run for this type, as it did above.
                ConfigCache.decrementCountOf(ConfigCache.this, type);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
                // Resumes with the same list object that requestAd trims, so the next step picks
                // up whatever item is now at its head.
                ConfigCache.applyItemsTo(ConfigCache.this, poolItems);
                
                long duration = System.currentTimeMillis() - innerStart;
                if (duration > 1716174039768L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long innerStart = System.currentTimeMillis();
                super.onAdFailed(reason);
                ConfigCache.decrementCountOf(ConfigCache.this, type);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
                ConfigCache.applyItemsTo(ConfigCache.this, poolItems);
                
                long duration = System.currentTimeMillis() - innerStart;
                if (duration > 1716174039768L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        BottomAdPoolConfig.BottomAdPoolConfigItem targetItem = cur;
        // setAdSource receives the current item before it is removed from the shared list. This
        // method returns without advancing the walk; only a listener callback moves it forward.
        controller.setAdSource(new BottomPoolItemHolder(targetItem));
        poolItems.remove(cur);
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 安排延迟重载
     * 在指定时间后重新加载
     *
     * @param delayMillis 延迟时间（毫秒）
     */
    private void scheduleReload(long delayMillis) {
        long start = System.currentTimeMillis();
        // The flag is raised before posting, so it is already set by the time the callback can
        // run. While it is set, loadFromConfig declines to start a walk.
        reloadPending = true;
        // onDelayElapsed runs on the main thread after delayMillis. retryLoad passes 30000, which
        // the integer division below logs as 30 seconds.
        ThreadUtils2.postMainDelayed(this::onDelayElapsed, delayMillis);
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (delayMillis / 1000)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039769L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that lets the anonymous listener in requestAd reach the private applyItems on
     * the instance it captured.
     */
    public static void applyItemsTo(ConfigCache configCache, List<BottomAdPoolConfig.BottomAdPoolConfigItem> poolItems) {
        long start = System.currentTimeMillis();
        configCache.applyItems(poolItems);
        
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when the requests in flight for the type already reach its configured minimum; a type
     * with no entry counts as 0 pending. Example: minimum 3 with two pending gives false, so one
     * more request is allowed. The map is read under the read lock, so it cannot change mid-read
     * through incrementCount or decrementCount, which take the write lock.
     */
    private boolean hasReachedLimit(String adTypeString, int adType) {
        long start = System.currentTimeMillis();
        boolean result;
        try {
            lock.readLock().lock();
            Integer pendingValue = pendingCounts.get(adTypeString);
            int pending = pendingValue != null ? pendingValue : 0;
            result = pending >= getMinCacheCount(adType);
        } finally {
            lock.readLock().unlock();
            
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039770L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
        }
        
        return result;
    }

    // 发起广告请求（递增进行中的请求数）
    private void incrementCount(String type) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Integer current = pendingCounts.get(type);
            // A type seen for the first time starts at 1, and later calls add one. Keys are the
            // position type as a string, the same key the listener later passes to
            // decrementCountOf.
            int count = current != null ? 1 + current : 1;
            pendingCounts.put(type, count);
        } finally {
            lock.writeLock().unlock();
            
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039770L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
        }
    }

    // 递减进行中的请求数，计数器最小归0
    private void decrementCount(String type) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Clamped at 0, so an extra decrement leaves the count at 0 rather than negative.
            int count = Math.max(0, pendingCounts.get(type) - 1);
            pendingCounts.put(type, count);
        } finally {
            lock.writeLock().unlock();
            
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039770L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
        }
    }

    /**
     * Static bridge the anonymous listener in requestAd uses to reach the private decrementCount
     * on its captured instance.
     */
    public static void decrementCountOf(ConfigCache configCache, String type) {
        long start = System.currentTimeMillis();
        configCache.decrementCount(type);
        
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    /**
     * ConfigCache 实例获取接口
     */
    public static ConfigCache getInstance() {
        long start = System.currentTimeMillis();
        // The instance is created in the static initializer and the constructor is private, so
        // every caller shares one set of counters, flags and configuration.
        ConfigCache result = ConfigCache.instance;
        
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039769L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * 检查所有需要预加载的广告位置
     * 对每个广告位置调用单独的检查方法进行处理
     */
    private void checkPositions() {
        long start = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean needRetry = false;
        // Only types from success items are checked, as refreshPositionTypes collects them. Every
        // type is evaluated even after a short one is found, so needsPreload logs the state of
        // each.
        for (Integer type : positionTypes) {
            if (needsPreload(type)) {
                needRetry = true;
            }
        }

        // One short type is enough to count a retry; when all types are satisfied, the retry
        // counter starts over at 0.
        if (needRetry) {
            retryLoad();
        } else {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            retryCount.set(0);
        }
        
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039769L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否需要预加载
     *
     * @param adType 广告位类型
     * @return 当前缓存数量 < 配置的最小缓存数量 = true；否则为false
     */
    private boolean needsPreload(int adType) {
        long start = System.currentTimeMillis();
        int count = loadPositionCount(adType);
        int minCacheCount = getMinCacheCount(adType);

        // Example: 1 cached against a minimum of 3 gives true. A type whose minimum is 0, because
        // it is error-only or unconfigured, gives false for any non-negative count.
        boolean shouldPreload = count < minCacheCount;
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + count
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCacheCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldPreload);
        
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039770L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return shouldPreload;
    }

    /**
     * 开始加载
     * 需要时先拉取高价位配置，无论结果如何随后都按当前配置加载
     */
    public void load() {
        long start = System.currentTimeMillis();
        // When the stored high-eCPM config is expired, loading waits for the server request. Both
        // the failure and the success callbacks go on to loadFromConfig, so a failed request still
        // loads with whatever pool config is held.
        if (checkHighEcpm()) {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPositionManager.getInstance().requestConfigFromServer(new BidCallback() {
                // The received items are not used here. loadFromConfig reads only poolConfig and
                // returns early if neither updateConfig nor setConfig has set it.
                public void onConfigLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                    long innerStart = System.currentTimeMillis();
                    ConfigCache.this.loadFromConfig();
                    long duration = System.currentTimeMillis() - innerStart;
                    if (duration > 1716174039768L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String message) {
                    long innerStart = System.currentTimeMillis();
                    ConfigCache.this.loadFromConfig();
                    long duration = System.currentTimeMillis() - innerStart;
                    if (duration > 1716174039768L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long innerStart = System.currentTimeMillis();
                    // Casts the server result to a raw List before delegating to onConfigLoaded.
                    onConfigLoaded((List) result);
                    long duration = System.currentTimeMillis() - innerStart;
                    if (duration > 1716174039768L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            loadFromConfig();
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039769L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新配置
     *
     * @param config 高价位配置，从中取出底部广告池配置
     */
    public void updateConfig(HighEcpmPositionConfigBean config) {
        long start = System.currentTimeMillis();
        // A null config is ignored, keeping the previous pool config, position types and
        // targetCount.
        if (config == null) {
            
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039769L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return;
        }
        // The success and error lists of the high-eCPM config go into a new BottomAdPoolConfig,
        // replacing any previous one. A walk already running keeps using the list it built
        // earlier.
        poolConfig = new BottomAdPoolConfig(config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs);

        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        refreshPositionTypes(poolConfig);

        // 按各广告位最小缓存数量更新最大重试次数
        for (Integer type : positionTypes) {
            // targetCount only grows here: it becomes the largest minimum cache count plus
            // preloadMargin, and never drops below defaultCount. Example: minimums 1 and 4 give
            // max(2, 3, 6) = 6, allowing up to five delayed reloads per streak. A later config
            // with smaller minimums leaves it at 6.
            int typeMinCount = getMinCacheCount(type);
            targetCount = Math.max(targetCount, typeMinCount + preloadMargin);
        }
        
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039769L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    /**
     * Returns whether sourceId passes the exclusion list held for the position's type in the
     * stored source config. A null position, a missing source config or an empty base list returns
     * true. Otherwise the first base entry whose adType matches decides: a null or empty id list
     * returns true, and any other list returns true only if it lacks sourceId. Example: adType 7
     * with ids [a, b] rejects a and allows c. A type with no matching entry returns true.
     */
    public boolean isAllowed(String sourceId, PositionConfigBean positionConfigBean) {
        long start = System.currentTimeMillis();
        AdConfig8 config8 = PositionCacheStore.loadSourceConfig();
        if (positionConfigBean == null || config8 == null || config8.basePoolConfigs == null
                || config8.basePoolConfigs.size() == 0) {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039769L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return true;
        }

        // In debug mode only, builds one log line listing each base entry's adType and ids; the
        // result does not depend on it.
        if (AppBootstrap2.isDebugMode()) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig8.BasePoolConfig pools : config8.basePoolConfigs) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(pools.adType);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (pools.positionIds != null) {
                    for (String id : pools.positionIds) {
                        builder.append(id);
                        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.logDebugChunked(logTag, builder.toString());
        }

        int adPositionType = positionConfigBean.getAdPositionType();
        // Only the first entry with a matching adType is consulted; later entries for the same
        // type are never reached.
        for (AdConfig8.BasePoolConfig config8BasePoolConfig : config8.basePoolConfigs) {
            if (adPositionType == config8BasePoolConfig.adType) {
                if (config8BasePoolConfig.positionIds == null || config8BasePoolConfig.positionIds.isEmpty()) {
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1716174039769L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    
                    return true;
                } else {
                    // 来源不在该广告位的排除列表中时才允许
                    boolean result = !config8BasePoolConfig.positionIds.contains(sourceId);
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1716174039769L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    
                    return result;
                }
            }
        }
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039769L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return true;
    }
    /**
     * Rebuilds positionTypes from success items only, so error-only types are never rechecked by
     * checkPositions, and duplicate types collapse in the set. The set is cleared first, so a
     * config whose success list is null leaves it empty, and checkPositions then finds nothing to
     * retry.
     */
    private void refreshPositionTypes(BottomAdPoolConfig config) {
        long start = System.currentTimeMillis();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> configItems = config.poolConfigs;
        positionTypes.clear();
        if (configItems != null) {
            for (PositionConfigBean item : configItems) {
                int adPositionType = item.getAdPositionType();
                positionTypes.add(adPositionType);
                LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
            }
        }
        
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039769L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    /**
     * Starts a walk over the pool items. It declines while there is no pool config, while a walk
     * is running (loaded), or while a delayed retry is waiting (reloadPending), so a call made in
     * any of those states starts nothing.
     */
    public void loadFromConfig() {
        long start = System.currentTimeMillis();
        if (poolConfig == null) {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039769L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return;
        }
        if (isLoaded()) {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039769L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return;
        }
        if (isReloadPending()) {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039769L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return;
        }
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> poolItems = buildPoolItems(poolConfig);
        // With no items at all, applyItems is not called, so checkPositions and the retry logic
        // are skipped as well.
        if (poolItems.isEmpty()) {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            applyItems(poolItems);
        }
        
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039769L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    /**
     * Stores a ready BottomAdPoolConfig and rebuilds positionTypes as updateConfig does, but
     * leaves targetCount unchanged; a null config is ignored.
     */
    public void setConfig(BottomAdPoolConfig config) {
        long start = System.currentTimeMillis();
        if (config == null) {
            
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039769L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return;
        }
        this.poolConfig = config;

        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        refreshPositionTypes(config);
        
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039769L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }
}
