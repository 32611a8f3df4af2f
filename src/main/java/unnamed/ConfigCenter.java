/*
 * Holds the process-wide ad strategy state in one ConfigCenter instance. A server config
 * (AdConfig8) is fetched through ConfigLoader or read back from PositionCacheStore. It is then
 * applied into fields such as the sampling percentage, allow list, prices and per-type items, and
 * an AdHolder event announces it. A separate remote strategy request goes through
 * AdStrategyManager2; isLoading ensures only one is in flight, and lastRefreshTime marks when to
 * retry it. Product-to-position mappings come from the local cache or an assets file, then from a
 * remote list that overrides them, with both maps guarded by rwLock.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

public class ConfigCenter {

    /**
     * Positions that have already triggered a request in requestKey. The set is private, static
     * and only ever added to, so each position triggers at most one remote request per process.
     */
    private static final Set<String> requestedKeys = new HashSet<>();
    /**
     * Guards positionMap and overrides. Lookups take the read lock, while the assets load and the
     * remote mapping update take the write lock.
     */
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    /**
     * Remote product-to-position mapping. Once it has any entry, both lookups use it instead of
     * positionMap.
     */
    private final Map<String, String> overrides = new HashMap<>();
    public List<String> missPositions;
    /**
     * Percentage compared against a random draw in shouldSample. It stays at 100 until a config
     * supplies uploadRate.
     */
    public int trafficPercent = 100;
    /**
     * Copied from bidCacheLimit. getMaxRetries maps any value below 1 to 3.
     */
    public int maxRetries = 3;
    private String configKey;
    private final Map<String, String> positionMap = new HashMap<>();
    private final Map<Integer, AdConfig8.PositionAdTypeConfig> itemsById = new HashMap<>();
    /**
     * Elapsed-realtime of the last AdConfig8 load that applied a fresh or young cached config. -1
     * means none yet, so shouldSample skips its age check. 0 marks a failed load, so the age is
     * then measured from boot and a refetch happens once the device has been up over twelve hours.
     */
    private long lastFetchTime = -1;

    private List<String> allowedIds;
    /**
     * 12 * 60 * 60 * 1000 = 43,200,000 ms, or twelve hours. Both refresh checks use it.
     */
    private static final long REFRESH_INTERVAL_MS = 12 * 60 * 60 * 1000L;
    private static final long RETRY_DELAY_MS = 5 * 60 * 1000L;
    /**
     * Parsed from wiPrice in applyConfig. getRatio substitutes 1 while it is null.
     */
    private BigDecimal ratio;
    /**
     * Parsed from faPrice in applyConfig. getWeight substitutes 1 while it is null.
     */
    private BigDecimal weight;
    /**
     * -1 means no strategy request has finished and refreshIfExpired stays idle. 0 means the last
     * request failed and the next check retries at once. A positive value is the elapsed time of a
     * success or of a skipped check in checkSchedule.
     */
    private long lastRefreshTime = -1;
    private boolean biddingEnabled;
    private boolean forceRefresh;
    /**
     * Set by init when the remote mapping fetch is deferred. flushPending consumes it.
     */
    private boolean pendingSync = false;
    /**
     * True while an AdStrategyManager2 request is in flight. Both result callbacks clear it.
     */
    private final AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * Raised at the start of loadConfig and lowered before either branch proceeds.
     */
    private final AtomicBoolean isRefreshing = new AtomicBoolean(false);
    /**
     * Boxed so that null can mean the source lookup has not yet produced a type.
     */
    private Integer bidType;

    /**
     * Holder idiom: the JVM initialises INSTANCE once, the first time the holder class is used.
     */
    public static class SingletonHolder {
        private static final ConfigCenter INSTANCE = new ConfigCenter();

        private SingletonHolder() {
        }

        public static ConfigCenter getInstance() {
            return INSTANCE;
        }
    }

    public static ConfigCenter getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Reads the persisted config on every call, not fields set by applyConfig. It is true only
     * when the strategy section exists and shareStatus is set.
     */
    public static boolean isEnabled() {
        AdConfig8 config = PositionCacheStore.loadSourceConfig();
        return config != null && config.adReqFreqConfig != null && config.adReqFreqConfig.shareStatus;
    }

    /**
     * 处理并应用服务端下发的配置（AdConfig8）。
     * <p>
     * 该方法负责将 {@code AdConfig8} 中的各项策略参数、广告源配置等落地到当前
     * {@link ConfigCenter} 的内部状态，并通过 EventBus 发布一次 {@link AdHolder}。
     * </p>
     *
     * <p><b>异常安全：</b>价格字段解析失败以及广告源配置加载失败时的异常会被忽略，避免中断后续配置落地。</p>
     *
     * <p><b>空值与默认值策略：</b></p>
     *
     * <ul>
     *     <li>当 {@code config == null} 时，会重置为“无上报位、默认上报率 100”，并继续发布事件。</li>
     *     <li>当 {@code config.uploadRate == null} 时，抽样上报比例回落为 100。</li>
     *     <li>当 {@code config.adReqFreqConfig == null} 时，白名单与竞价开关不更新。</li>
     *     <li>当 {@code config.positionAdTypeConfigs == null} 或为空时，类型项不更新。</li>
     * </ul>
     *
     * <p><b>关键字段解析与应用：</b></p>
     *
     * <ul>
     *     <li>{@code uploadMissPositions}：直接赋值到 {@code missPositions}。</li>
     *     <li>{@code uploadRate}：上报抽样比例。</li>
     *     <li>{@code adReqFreqConfig.unusedSharePoolPositions}：赋值到 {@code allowedIds}。</li>
     *     <li>{@code adReqFreqConfig.shareBidStatus}：赋值到 {@code biddingEnabled}。</li>
     *     <li>{@code wiPrice}/{@code faPrice}：分别解析为 {@code ratio} 与 {@code weight}（字符串转 BigDecimal）。</li>
     *     <li>{@code appSourceConfig}：非空时保存，并重新加载广告源配置与竞价类型。</li>
     *     <li>{@code projectId}：赋值到 {@code configKey}。</li>
     *     <li>{@code positionAdTypeConfigs}：转换为 {@code itemsById}（key 为 adType）。</li>
     *     <li>{@code bidCacheLimit}：赋值到 {@code maxRetries}。</li>
     * </ul>
     *
     * <p><b>事件发布：</b>无论 {@code config} 是否为空都会发布 {@link AdHolder}。</p>
     *
     * @param config 服务端下发的全量配置对象（可为空）
     * @see EventBus#getDefault()
     * @see AdHolder
     */
    private void applyConfig(AdConfig8 config) {
        if (null != config) {
            this.missPositions = config.uploadMissPositions;
            this.trafficPercent = config.uploadRate != null ? config.uploadRate : 100;
            if (null != config.adReqFreqConfig) {
                this.allowedIds = config.adReqFreqConfig.unusedSharePoolPositions;
                this.biddingEnabled = config.adReqFreqConfig.shareStatus;
            }

            // Both prices share one try block. If wiPrice parses but faPrice throws, ratio is
            // updated while weight keeps its old value. A null wiPrice throws from the BigDecimal
            // constructor and leaves both unchanged.
            try {
                this.ratio = new BigDecimal(config.wiPrice);
                this.weight = new BigDecimal(config.faPrice);
            } catch (Exception e) {
            }

            String appSourceConfig = config.appSourceConfig;
            this.configKey = config.projectId;
            if (!TextUtils.isEmpty(appSourceConfig)) {
                PositionCacheStore.saveHashedValue(appSourceConfig);
                // The manager cache is cleared before the reload so that loadBidType queries
                // AdSourceConfigManager again after the new source config is saved.
                AdSourceConfigManager.clearCache();
                try {
                    AdSourceManager.requireInstance().loadConfiguredSources();
                    loadBidType();
                } catch (Exception e) {
                }
            }
            // Entries are added or replaced by adType but never removed, so a type missing from a
            // newer config keeps its old item. When adTypes repeat within one list, the last item
            // wins.
            if (config.positionAdTypeConfigs != null && !config.positionAdTypeConfigs.isEmpty()) {
                for (AdConfig8.PositionAdTypeConfig item : config.positionAdTypeConfigs) {
                    itemsById.put(item.adType, item);
                }
            }
            PageCacheGate.updateConfig(config);

            // A value below 1 is stored as is. getMaxRetries turns it into 3 when read.
            this.maxRetries = config.bidCacheLimit;
        } else {
            // Only these two fields are reset. allowedIds, prices, items and configKey keep
            // whatever an earlier config set.
            this.missPositions = new ArrayList<>();
            this.trafficPercent = 100;
        }
        // Posted on both branches, so subscribers receive an AdHolder even when it carries null.
        EventBus.getDefault().post(new AdHolder(config));
    }


    /**
     * 从本地Assets目录加载广告位映射配置
     */
    private void loadPositionsFromAssets() {
        // A null result from reading the asset skips loading entirely.
        String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (json != null) {
            List<AdProdID2PosAdIDBean> stmt = null;
            try {
                // A parse failure prints the trace and leaves stmt null, so positionMap is left
                // untouched.
                stmt = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (stmt != null) {
                try {
                    rwLock.writeLock().lock();
                    for (int i = 0; i < stmt.size(); i++) {
                        AdProdID2PosAdIDBean data = stmt.get(i);
                        // When a productID repeats, the later entry overwrites the earlier one.
                        positionMap.put(data.productID, data.positionId);
                    }
                } finally {
                    rwLock.writeLock().unlock();
                }

            }
        }
    }

    /**
     * 从本地缓存加载广告位映射配置，如果没有则异步加载Assets中的配置
     */
    private void loadPositionMap() {
        // The persisted map is preferred. Only when it is null or empty is the assets file parsed,
        // on another thread through TaskExecutor, so positionMap can still be empty right after
        // init returns.
        Map<String, String> saved = PositionCacheStore.loadStringMap();
        if (saved != null && !saved.isEmpty()) {
            positionMap.putAll(saved);
        } else {
            TaskExecutor.executeAsync(this::loadPositionsFromAssets);
        }
    }

    /**
     * 获取本地缓存的底价
     */
    public static Double getFloorPrice() {
        // Read from the persisted config on each call. Returns null when there is no config or no
        // strategy section.
        AdConfig8 config = PositionCacheStore.loadSourceConfig();
        return config != null && config.adReqFreqConfig != null ? config.adReqFreqConfig.shareEcpm : null;
    }

    /**
     * 加载类型
     */
    private void loadBidType() {
        AdSourceIDConfig configuredSource = AdSourceConfigManager.getInstance()
                .getSourceConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null lookup leaves bidType as it was, so a type loaded earlier survives.
        if (configuredSource != null) {
            bidType = configuredSource.bidType;
        }
    }

    private ConfigCenter() {
    }

    /**
     * 获取广告位对应策略配置
     *
     * @param adType 广告类型
     * @return 对应配置，默认Item兜底
     */
    public AdConfig8.PositionAdTypeConfig getItem(int adType) {
        // An unknown adType gets the result of createDefault, which is not stored in itemsById.
        if (itemsById.containsKey(adType)) {
            return itemsById.get(adType);
        } else {
            return AdConfig8.PositionAdTypeConfig.createDefault();
        }
    }

    /**
     * 检查指定的模块ID是否在允许列表中。
     *
     * @param moduleId 模块ID
     * @return 如果模块ID在允许列表中，返回true；否则返回false。
     */
    public boolean isAllowed(String moduleId) {
        // Both a null and an empty allow list deny, so without a configured list every ID is
        // refused.
        if (TextUtils.isEmpty(moduleId)) {
            return false;
        }
        // 记录检查模块ID在允许列表中的情况
        if (allowedIds != null && allowedIds.size() > 0) {
            boolean isAllowed = allowedIds.contains(moduleId);
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + moduleId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + isAllowed);
            return isAllowed;
        } else {
            return false;
        }
    }


    /**
     * 获取比例值。
     *
     * @return 比例值，未设置时返回默认比例值1。
     */
    public BigDecimal getRatio() {
        if (null == ratio) {
            // The default is stored, so it stays until a later applyConfig parses wiPrice
            // successfully.
            ratio = BigDecimal.valueOf(1);
        }
        return ratio;
    }

    /**
     * 获取分享竞价状态
     *
     * @return 竞价状态
     */
    public boolean isBiddingEnabled() {
        return biddingEnabled;
    }

    /**
     * 获取媒体ID
     */
    public String getCategory() {
        // Returns an empty string without a cached config. Otherwise ksMediaId is returned as is,
        // even when it is null.
        AdConfig8 config = PositionCacheStore.loadSourceConfig();
        String category = "";
        if (null != config) {
            category = config.ksMediaId;
        }

        return category;
    }

    /**
     * 拉取配置，失败时应用本地缓存的配置
     */
    public void refreshConfig() {
        // On success the config is applied, persisted, and then lastFetchTime is stamped. On error
        // the cached copy is applied instead, and applyConfig turns a null cache into defaults.
        ConfigLoader.getInstance(AppBootstrap2.getAppContext())
                .loadCached(new BidCallback<AdConfig8>() {
                    @Override
                    public void onSuccess(AdConfig8 config2) {
                        applyConfig(config2);
                        PositionCacheStore.saveSourceConfig(config2);
                        lastFetchTime = SystemClock.elapsedRealtime();
                        AdConfig8.AdStrategyConfig config = config2.adReqFreqConfig;
                        if (null != config) {
                            // Forwards the strategy's frequency and fill fields to TimedAdFacade
                            // only when the strategy section is present.
                            TimedAdFacade.reportFailures(config.freqTime, config.freqAdIdCeil, config.fillSkipRate, config.fillAudience);
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        AdConfig8 cached = PositionCacheStore.loadSourceConfig();
                        applyConfig(cached);
                        lastFetchTime = 0;
                    }
                });
    }

    /**
     * 定时检查是否需要拉取策略：0点至0点10分之间或距上次缓存不足2小时时跳过拉取
     */
    public void checkSchedule() {
        // The skip rules apply only with a valid cache outside debug mode. In every other case the
        // method falls through to requestRemote.
        if (PositionCacheStore.isCacheValid() && !AppBootstrap2.isDebugMode()) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // The skip window is hour 0, minutes 0 through 10 inclusive, and also requires
            // checkPackageParity. For example, 00:07 skips while 00:11 goes on to the age check.
            if (DeviceInfo.checkPackageParity() && hour == 0 && minute >= 0 && minute <= 10) {
                LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Skipped checks still stamp lastRefreshTime, so refreshIfExpired waits a full
                // twelve hours rather than retrying.
                lastRefreshTime = SystemClock.elapsedRealtime();
                return;
            }
            long cachedAt = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 120 * 60 * 1000 = 7,200,000 ms, or two hours. A timestamp saved 90 minutes ago
            // skips, and a stored value of zero or below never skips.
            if (cachedAt > 0 && System.currentTimeMillis() - cachedAt < (120 * 60 * 1000)) {
                LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastRefreshTime = SystemClock.elapsedRealtime();
                return;
            }
        }
        requestRemote();
    }

    /**
     * 针对指定广告位触发一次策略拉取，每个广告位只触发一次。
     *
     * @param position 广告位
     */
    public synchronized void requestKey(String position) {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(position)) {
            return; // 过滤这个广告位
        }

        Set<String> set = requestedKeys;
        if (set.contains(position)) {
            return;
        }
        // When a request is already in flight or the device is offline, the position is not
        // recorded, so a later call for the same position can still trigger a request.
        if (isLoading.get()) {
            return;
        }
        if (!DeviceInfo.isNetworkConnected(AppBootstrap2.getAppContext())) {
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The position is recorded before the request starts, so its outcome does not matter: a
        // failure does not allow the same position to trigger again.
        requestedKeys.add(position);
        requestRemote();
    }

    public void logTiming() {
    }

    /**
     * 抽样比例判断
     */
    public boolean shouldSample(String bidid) {
        // Each sampling call also checks both refreshes: the AdConfig8 reload after twelve hours,
        // and the remote strategy through refreshIfExpired.
        if (lastFetchTime >= 0) {
            long now = SystemClock.elapsedRealtime();
            long diff = now - lastFetchTime;
            if (diff > REFRESH_INTERVAL_MS) {
                refreshConfig();
            }
        }
        refreshIfExpired();
        // Listed positions always report and bypass the random draw.
        if (missPositions != null && missPositions.contains(bidid)) {
            LogUtil.logDebugChunked(ReportHelper2.TAG, bidid + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        Random r = new Random();
        // nextInt(99) yields 0 to 98. With trafficPercent 30, draws 0 through 29 pass, so 30 of 99
        // outcomes. A value of 99 or more always passes and 0 never does.
        int rand = r.nextInt(99);
        System.out.println(rand);
        LogUtil.logDebugChunked(ReportHelper2.TAG, bidid + StringDecoder.decode(new byte[]{}, new byte[]{}) + trafficPercent);
        if (rand < trafficPercent) {
            LogUtil.logDebugChunked(ReportHelper2.TAG, bidid + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        } else {
            LogUtil.logDebugChunked(ReportHelper2.TAG, bidid + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
    }

    /**
     * 本地缓存在30分钟内时直接应用缓存配置，否则拉取配置
     */
    public void loadConfig() {
        // A cached config younger than 30 minutes (1,800,000 ms) is applied directly. For example,
        // one saved 10 minutes ago is applied, while one saved 45 minutes ago, a missing
        // timestamp, a null cache or debug mode goes to refreshConfig.
        isRefreshing.set(true);
        AdConfig8 cached = PositionCacheStore.loadSourceConfig();
        if (null == cached || AppBootstrap2.isDebugMode()) {
            isRefreshing.set(false);
            refreshConfig();
        } else {
            long cachedAt = PositionCacheStore.getUpdateTime();
            if (cachedAt <= 0 || System.currentTimeMillis() - cachedAt >= (30 * 60 * 1000)) {
                isRefreshing.set(false);
                refreshConfig();
            } else {
                isRefreshing.set(false);
                applyConfig(cached);
                lastFetchTime = SystemClock.elapsedRealtime();
                LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 缓存查询
     */
    public boolean isCacheEnabled() {
        // Reads mergeStatus from the persisted config. Returns false without a config or strategy
        // section.
        AdConfig8 config = PositionCacheStore.loadSourceConfig();
        if (config != null && config.adReqFreqConfig != null) {
            return config.adReqFreqConfig.mergeStatus;
        }
        return false;
    }


    /**
     * 查询是否需要强制刷新
     */
    public boolean shouldForceRefresh() {
        // No method here clears the flag, so once markForceRefresh runs this returns true for the
        // rest of the process.
        if (forceRefresh) {
            LogUtil.logInfo(ReportHelper2.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        AdConfig8 config = PositionCacheStore.loadSourceConfig();
        if (config != null && config.adReqFreqConfig != null) {
            // Without the flag, the answer comes from bidCacheStatus in the persisted config.
            return config.adReqFreqConfig.bidCacheStatus;
        }
        return false;
    }


    /**
     * 初始化广告源配置与广告位映射，并按条件延迟拉取远程广告位映射。
     */
    public void init() {
        // Source configs reload before the mapping is seeded. Both happen in every process, while
        // the remote mapping fetch is limited to the main process.
        AdSourceConfigManager.reload();
        loadPositionMap();

        if (AppBootstrap2.isMainProcess(AppBootstrap2.getAppContext())) {
            // While the splash screen is enabled and unfinished, the remote mapping fetch runs on
            // the main thread after 3,000 ms. Otherwise it waits for flushPending.
            if (AppBootstrap2.getAppConfig().isSplashEnabled() && !AppBootstrap2.isSplashFinished()) {
                ThreadUtils2.postMainDelayed(this::fetchPositions, 3000);
            } else {
                pendingSync = true;
            }
        }

    }

    /**
     * While bidType is null, each call retries the lookup, and 1 is returned if it still fails.
     */
    public int getBidType() {
        if (bidType == null) {
            loadBidType();
        }

        if (bidType == null) return 1;

        return bidType;
    }

    /**
     * The lookup checks keys only. A product mapped to an empty position therefore counts as
     * present here, while getPositionId falls back to the product ID for it.
     */
    public boolean hasPosition(String productID) {
        try {
            rwLock.readLock().lock();
            Map<String, String> effectiveMap = positionMap;
            if (overrides != null && !overrides.isEmpty()) {//如果远程配置不为空，则使用远程的配置。
                effectiveMap = overrides;
            }
            if (effectiveMap == null) return false;
            return effectiveMap.containsKey(productID);
        } finally {
            rwLock.readLock().unlock();
        }
    }

    public int getMaxRetries() {
        // For example, 0 or -2 gives 3, while 5 gives 5.
        return maxRetries < 1 ? 3 : maxRetries;
    }

    public AdConfig8.RiskEcpmConfig getStrategy() {
        AdConfig8 config = PositionCacheStore.loadSourceConfig();
        // Returns null when no config is persisted.
        return config != null ? config.riskShowEcpm : null;
    }

    public void flushPending() {
        // The flag is cleared before posting, so repeated calls from one thread schedule a single
        // fetch. When init did not defer the fetch, nothing happens.
        if (pendingSync) {
            pendingSync = false;
            ThreadUtils2.runOnMain(new Runnable() {
                @Override
                public void run() {
                    fetchPositions();
                }
            });
        }
    }

    /**
     * 获取配置的 AppKey。
     *
     * @return 返回 AppKey，如果配置不可用则返回空字符串。
     */
    public String getAppKey() {
        AdConfig8 config = PositionCacheStore.loadSourceConfig();
        // Returns the config's ip field, or an empty string without a persisted config.
        return config != null ? config.ip : "";
    }

    /**
     * 从服务器端请求配置，同一时间只发起一次请求。
     */
    public void requestRemote() {
        // Only the caller that flips the flag from false to true issues a request. Other calls
        // during the flight are dropped, not queued.
        if (isLoading.compareAndSet(false, true)) {
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdStrategyManager2.getInstance().fetchStrategies(this::onRequestSuccess, this::onRequestError);
        }
    }

    /**
     * 标记强制刷新。
     * <p>
     * 当调用此方法时，将标记强制刷新为 true。
     */
    public void markForceRefresh() {
        forceRefresh = true;
    }


    /**
     * 获取权重值。
     *
     * @return 权重值，如果权重值不存在，则返回默认值1。
     */
    public BigDecimal getWeight() {
        if (weight == null) weight = BigDecimal.valueOf(1);
        return weight;
    }


    /**
     * 根据产品ID获取广告位ID。
     *
     * @param productID 产品ID。
     * @return 如果找到对应的广告位ID，则返回广告位ID；否则返回原始产品ID。
     */
    public String getPositionId(String productID) {
        // Example: with overrides {p1: x}, p1 gives x and p2 gives p2. If p1 mapped to an empty
        // string, p1 would be returned.
        try {
            rwLock.readLock().lock();
            Map<String, String> effectiveMap = positionMap;
            if (overrides != null && !overrides.isEmpty()) {//如果远程配置不为空，则使用远程的配置。
                effectiveMap = overrides;
            }
            if (effectiveMap == null) return productID;
            // 如果找不到对应的广告位 ID，则返回原始的广告产品 ID。
            String positionId = productID;
            if (effectiveMap.containsKey(productID)) {
                positionId = effectiveMap.get(productID);
            }
            // 如果映射的广告位 ID 为空，则返回原始的广告产品 ID。
            if (TextUtils.isEmpty(positionId)) {
                positionId = productID;
            }
            return positionId;
        } finally {
            rwLock.readLock().unlock();
        }


    }

    public String getConfigKey() {
        return configKey;
    }


    /**
     * 从服务器获取广告位配置映射，并更新本地缓存。
     */
    private void fetchPositions() {
        AdPositionStrategy s = new AdPositionStrategy();
        // Start and end use uptimeMillis, so the logged timing excludes deep sleep.
        s.setUpdatedAt(SystemClock.uptimeMillis());
        PositionConfigLoader.getInstance(AppBootstrap2.getAppContext()).loadAdProdIdMappings(new BidCallback<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> stmt) {
                // An empty remote list returns before the timing is logged and before anything is
                // persisted.
                if (stmt.isEmpty()) return; //远程的为空则不进行持久化操作，继续使用本地的。
                s.setLastMark(SystemClock.uptimeMillis());
                s.setLevel(0);
                ReportHelper2.logTiming(s);
                try {
                    rwLock.writeLock().lock();
                    for (int i = 0; i < stmt.size(); i++) {
                        AdProdID2PosAdIDBean data = stmt.get(i);
                        // Remote entries merge into overrides: existing keys are overwritten, and
                        // keys from earlier fetches are kept.
                        overrides.put(data.productID, data.positionId);
                    }
                    if (!overrides.isEmpty()) {
                        // positionMap is cleared because lookups already prefer overrides.
                        // Persisting the merged map lets the next loadPositionMap start from it.
                        positionMap.clear();
                        PositionCacheStore.saveStringMap(overrides);
                    }
                } finally {
                    rwLock.writeLock().unlock();
                }
            }

            @Override
            public void onError(String errorCode) {
                // Level -1 marks a failed fetch, as opposed to 0 on success.
                s.setLevel(-1);
                s.setLastMark(SystemClock.uptimeMillis());
                ReportHelper2.logTiming(s);
            }
        });
    }

    /**
     * 从服务器请求成功后的处理逻辑。
     *
     * @param config 服务器返回的策略数据。
     */
    private void onRequestSuccess(BlockGroup config) {
        // describe runs only when logging is enabled, so the description is not built otherwise.
        if (LogUtil.isEnabled()) {
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ResultDescriber.describe(config));
        }
        // isLoading is cleared before the result is applied, so another request may start while
        // PositionCacheStore processes this one.
        isLoading.set(false);
        PositionCacheStore.applyConfig(config);
        lastRefreshTime = SystemClock.elapsedRealtime();
    }

    /**
     * 从服务器请求配置时发生错误的处理逻辑。
     *
     * @param error 请求配置时发生的错误。
     */
    private void onRequestError(VolleyError error) {
        LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        isLoading.set(false);
        // Setting 0 makes the next refreshIfExpired call retry immediately. No delay is applied
        // between retries here.
        lastRefreshTime = 0;
    }


    /**
     * 上次请求失败（上次刷新时间为0），或距上次成功刷新超过刷新间隔时，重新请求配置。
     */
    private void refreshIfExpired() {
        // -1 never triggers a request. 0 triggers one at once. A positive time triggers once more
        // than twelve hours have elapsed since it.
        if (lastRefreshTime == 0 || (lastRefreshTime > 0 && SystemClock.elapsedRealtime() - lastRefreshTime > REFRESH_INTERVAL_MS)) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestRemote();
        }
    }

    /** Whether the won price stays out of a bid's ad markup: the app's config has no switch for it, so it goes in. */
    public boolean isAdmPriceReplaceDisabled() {
        return false;
    }
}
