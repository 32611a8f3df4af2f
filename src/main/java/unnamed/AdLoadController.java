/*
 * Keeps the load state of one ad position in a single StatusInfo record and reports that record
 * when a load is requested and when its outcome is committed. A typical pass runs markStartTime,
 * which, once the app config is ready, calls ensureLoaded; ensureLoaded runs finishInit (a fresh
 * unique id becomes the record's encoding) and then beginLoad and loadAd. loadAd fills in timing,
 * strategy weights and retry or fill codes and reports the request. onLoadSuccess and onLoadResult
 * then record the outcome and go through applyResponse, which can hold back one status-500 commit
 * and otherwise clears the flags before commitLoadResult reports the detailed record. The
 * initialized and loading flags and firstUptime are the state shared across these calls; reset
 * clears timing and strategy fields but leaves the flags and the encoding alone.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载控制器 - 负责广告加载流程的控制和状态管理
 */
public class AdLoadController {
    // 日志标签
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 广告位置键值
    private final String positionKey;
    // 广告状态信息
    private final StatusInfo adState;
    // 初始化标志
    private final AtomicBoolean initialized;
    // 加载中标志
    private final AtomicBoolean loading;
    // 初始阶段常量
    public static final int STAGE_NONE = 0;
    /**
     * Used as the attempts value in applyBiddingStrategy, the retry count written by markPending,
     * the status that loadAd passes to reportAdResult, and the retry count loadAd compares
     * against; STAGE_NONE is only compared with a node level in unwrapNode.
     */
    public static final int STAGE_ONE = 1;
    // 首次运行时间标记
    private Long firstUptime;

    /**
     * 构造函数
     *
     * @param key 广告位置键值
     */
    public AdLoadController(String key) {
        this.positionKey = key;                         // store slot identifier
        this.adState = new StatusInfo();                    // create status holder
        // The host is set here and again by applyPositionConfig, so the record carries the
        // position key before any config has been applied.
        this.adState.setHost(key);
        // Both flags start false, so the first ensureLoaded call runs finishInit before it begins
        // a load.
        this.initialized = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
    }

    /**
     * 获取开始时间
     *
     * @param tag 日志标签
     * @return 开始时间
     */
    public long getStartTime(String tag) {
        // Wall-clock stamps are taken around the body, and the elapsed time is printed only when
        // it passes the fixed threshold; every method below repeats this pattern, which never
        // changes the result.
        long t0 = System.currentTimeMillis();
        // The field is read once into a local, so the null check and the returned value come from
        // the same read.
        Long startTimeRef = firstUptime;
        long startTime;
        if (startTimeRef != null) {
            startTime = startTimeRef;
        } else {
            // With no first request recorded, the current uptime is returned, so two calls made
            // before markStartTime can return different values. Both branches use the uptime
            // clock, not wall-clock time.
            startTime = SystemClock.uptimeMillis();
        }
        LogUtil.logDebugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + positionKey +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + tag +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + startTime);
        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1716174039837L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return startTime;
    }

    /**
     * 处理加载结果
     *
     * @param chain2           广告控制器链
     * @param adLoader         广告加载器
     * @param adPlatformResult 加载结果
     */
    public void onLoadResult(AdRequestController chain2, AdLoader adLoader, AdPlatformInfo adPlatformResult) {
        long t0 = System.currentTimeMillis();
        // A result whose priority is 701 is dropped before anything else happens: no state change,
        // no log and no commit.
        if (adPlatformResult != null && adPlatformResult.getPriority() == 701) {
            long t1 = System.currentTimeMillis();
            long duration = t1 - t0;
            if (duration > 1716174039838L) {
                System.out.println(duration +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return;
        }
        // A result counts only after finishInit has given the record an encoding and while the app
        // config is ready; otherwise it is logged and dropped without a commit, and both flags
        // stay as they were.
        if (adState.getEncoding() == null || !AppBootstrap2.getAppConfig().isReady()) {
            LogUtil.logDebugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long t1 = System.currentTimeMillis();
            long duration = t1 - t0;
            if (duration > 1716174039838L) {
                System.out.println(duration +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return;
        }
        // The answering loader's strategy ratios are copied so the report shows its values; with
        // no loader the previous ratio and scale stay in place.
        if (adLoader != null) {
            adState.setRatio(adLoader.getAdStrategy().getRatio());
            adState.setScale(adLoader.getAdStrategy().getRatio2());
        }
        // A failure is stored as not ready, with the result's priority as the fail code and its
        // platform name as the message. The status code is left unchanged, so the 500 check in
        // applyResponse sees whatever status was already in the record.
        adState.setReady(false);
        adState.setFailCode(adPlatformResult.getPriority());
        adState.setFailMessage(adPlatformResult.getPlatformName());
        LogUtil.logDebugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        applyResponse(chain2);
        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1716174039838L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 处理加载成功
     *
     * @param chain2   广告控制器链
     * @param adLoader 广告加载器
     */
    public void onLoadSuccess(AdRequestController chain2, AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        // Same precondition as onLoadResult: an encoding must exist and the app config must be
        // ready, otherwise the success is only logged.
        if (adState.getEncoding() != null && AppBootstrap2.getAppConfig().isReady()) {
            if (adLoader != null) {
                adState.setRatio(adLoader.getAdStrategy().getRatio());
                adState.setScale(adLoader.getAdStrategy().getRatio2());
            }
            adState.setReady(true);
            // Success clears the fail fields and forces status 200, so applyResponse never takes
            // its 500 hold-back path for a success.
            adState.setFailCode(0);
            adState.setStatusCode(200);
            adState.setFailMessage("");
            LogUtil.logDebugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            applyResponse(chain2);
        } else {
            LogUtil.logDebugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1716174039838L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 处理加载回调；状态码为500且记录未标记时只标记记录，不提交结果
     *
     * @param chain2 广告控制器链
     */
    private void applyResponse(AdRequestController chain2) {
        long t0 = System.currentTimeMillis();
        // Status 500 with a non-empty encoding holds back the first commit for that encoding.
        // Example: the first 500 finds the snapshot unmarked, marks it and skips the commit, with
        // both flags left set; a second 500 for the same encoding finds it marked and commits.
        int statusCode = adState.getStatusCode();
        boolean shouldCommit = true;
        if (statusCode == 500) {
            String slotKey = adState.getEncoding();
            if (!TextUtils.isEmpty(slotKey)) {
                ConfigSnapshot record = chain2.getSnapshot(slotKey);
                if (!record.isMarked()) {
                    record.setMarked(true);
                    shouldCommit = false;
                }
            }
        }
        // Max retries is recomputed from the config node whether or not the commit goes ahead.
        adState.setMaxRetries(findFillCode(chain2.getConfig2()));
        if (shouldCommit) {
            // Clearing both flags before the commit lets the next markStartTime, through
            // ensureLoaded, start a new cycle with a new encoding.
            loading.set(false);
            initialized.set(false);
            commitLoadResult(chain2.getConfig2());
        } else {
            LogUtil.logDebugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1716174039838L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 确保广告已加载
     *
     * @param chain 广告控制器链
     */
    private void ensureLoaded(AdRequestController chain) {
        long t0 = System.currentTimeMillis();

        boolean initFlag = initialized.get();
        boolean loadingFlag = loading.get();

        // Runs unless both flags are set. When initialized is false, finishInit runs and then
        // beginLoad. When it is true but loading is false, only beginLoad runs. When both are
        // true, a load is already in progress and nothing happens.
        if (!initFlag || !loadingFlag) {
            if (!initFlag) {
                LogUtil.logDebugChunked(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                finishInit();
            } else {
                LogUtil.logDebugChunked(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            beginLoad(chain);
        }

        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1716174039837L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 获取实际广告源Key
     *
     * @param reportInfo 报告信息
     * @return 广告源Key
     */
    private String extractKey(AdSlotState reportInfo) {
        long t0 = System.currentTimeMillis();
        // A null state yields a null key; reportAdResult and onAdSuccess accept that and skip
        // storing it.
        String result = reportInfo != null ? reportInfo.getAdSource() : null;
        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if(duration > 1716174039838L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * 完成初始化
     */
    private void finishInit() {
        long t0 = System.currentTimeMillis();   // 记录开始时间

        // Each call creates a new id that replaces the previous encoding, so every load cycle, and
        // every onAdSuccess, gets its own encoding.
        adState.setEncoding(IdGenerator.createUniqueId());
        LogUtil.logDebugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adState.getEncoding());
        // Setting the flag here is what stops ensureLoaded from running finishInit again until
        // applyResponse clears it.
        initialized.set(true);

        long t1 = System.currentTimeMillis();   // 记录结束时间
        long duration = t1 - t0;
        if (duration > 1716174039838L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 计算填充代码
     *
     * @param chain2 广告控制器链
     * @return 填充代码
     */
    private int findFillCode(LoaderNode chain2) {
        long t0 = System.currentTimeMillis();

        String tag = logTag;
        LogUtil.logVerbose(tag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // Becomes the result only when the walk climbs off the root through report-enabled nodes;
        // that branch sets it to -2 first.
        int fallbackCode = -1;
        if (chain2 == null) {
            LogUtil.logVerbose(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long t1 = System.currentTimeMillis();
            long duration1 = t1 - t0;
            if (duration1 > 1716174039838L) {
                System.out.println(duration1 +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            // Returns -1 when there is no config node at all, and -2 below when unwrapping leaves
            // no node.
            return -1;
        }

        LoaderNode node = this.unwrapNode(chain2);
        // Stays -2 unless a branch below assigns it, so a loaded node ends the walk with -2.
        int fillCode = -2;
        if (node == null) {
            LogUtil.logVerbose(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long t1 = System.currentTimeMillis();
            long duration2 = t1 - t0;
            if (duration2 > 1716174039838L) {
                System.out.println(duration2 +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return -2;
        }

        // Walks from the unwrapped node towards the root. A loaded node stops the walk. A
        // report-enabled node passes the walk to its parent. Any other node decides the code, or
        // passes the walk up when it has a cycle.
        while (true) {
            LogUtil.logVerbose(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getLevel()
            );
            boolean loaded = node.isLoaded();
            boolean reportNeeded = node.isReportEnabled();
            if (loaded) {
                LogUtil.logVerbose(tag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getLevel()
                );
                break;
            } else if (reportNeeded) {
                if (node.getParent() == null) {
                    LogUtil.logDebugChunked(tag,
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    // Reaching the root through report-enabled nodes means the next check finds no
                    // node, and the walk returns -2.
                    fallbackCode = -2;
                }
                node = node.getParent();
            } else {
                // Read before the enabled check so that both later branches use the same value.
                boolean cycleCheck = !node.hasCycle();

                if (node.isEnabled()) {
                    // An enabled node yields 0 when the top config node is exhausted or the node
                    // itself is an AbstractAdSlot.
                    if (chain2.isExhausted() || node instanceof AbstractAdSlot) {
                        fillCode = 0;
                        LogUtil.logVerbose(tag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + "0"
                        );
                        break;
                    }
                }

                if (cycleCheck) {
                    // A node without a cycle that is not exhausted yields its own level. Example:
                    // a node that is not loaded, not report-enabled, disabled, cycle-free and not
                    // exhausted, at level 3, gives 3.
                    if (!node.isExhausted()) {
                        fillCode = node.getLevel();
                        LogUtil.logVerbose(tag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + fillCode
                        );
                        break;
                    }
                    // An exhausted node without a cycle yields the priority of its first pending
                    // loader, or -2 when it has none.
                    AdLoader firstValid = node.firstPending();
                    if (firstValid != null) {
                        fillCode = firstValid.getPriority();
                    }
                    LogUtil.logVerbose(tag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + fillCode
                    );
                    break;
                } else if (node.getParent() == null) {
                    LogUtil.logDebugChunked(tag,
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    break;
                } else {
                    node = node.getParent();
                }
            }
            if (node == null) {
                fillCode = fallbackCode;
                break;
            }
        }

        long t1 = System.currentTimeMillis();
        long duration3 = t1 - t0;
        if (duration3 > 1716174039838L) {
            System.out.println(duration3 +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return fillCode;
    }

    /**
     * 上报广告结果
     *
     * @param status 状态
     * @param key    广告源Key
     */
    private void reportAdResult(int status, String key) {
        long t0 = System.currentTimeMillis();

        // Works only with a non-null app config and an initialized app. It then marks the config
        // ready, which the ready checks in the other methods depend on.
        AdRequestConfig reqConfig = AppBootstrap2.getAppConfig();
        if (reqConfig != null) {
            if (AppBootstrap2.isAppInitialized()) {
                reqConfig.setReady(true);
                // A status of 1 with no encoding yet goes through onAdSuccess, which creates the
                // encoding. That is how loadAd can get one before its own null check. onLoadFailed
                // passes 0, so that path only sets readiness.
                if (status == 1 && TextUtils.isEmpty(adState.getEncoding())) {
                    onAdSuccess(key);
                }
            }
        }

        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1716174039838L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 获取广告状态信息
     *
     * @return 广告状态信息
     */
    public StatusInfo getAdState() {
        long t0 = System.currentTimeMillis();
        // Returns the same StatusInfo instance this controller keeps changing, so callers see
        // later updates.
        StatusInfo result = adState;
        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1716174039838L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * 设置超时时间
     *
     * @param timeout 超时时间（毫秒）
     */
    public void setTimeoutMillis(long timeout) {
        long t0 = System.currentTimeMillis();  // 记录开始时间

        // The timeout is kept in the record's offset field; reset sets it back to 0.
        adState.setOffset(timeout);
        long t1 = System.currentTimeMillis(); // 记录结束时间
        long duration = t1 - t0;
        if (duration > 1716174039837L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 设置广告状态信息
     *
     * @param config 广告策略
     * @param enc    编码
     */
    public void applyPositionConfig(PositionConfigBean config, String enc) {
        long t0 = System.currentTimeMillis();
        adState.setHost(this.positionKey);
        adState.setTitle(config.getAdPosName());
        adState.setCount(config.getAdPositionType());
        adState.setHeader(config.getAdPositionTypeName());
        adState.setDetail(config.getVAdPosId());
        adState.setVersion(config.getVadPosName());
        adState.setBody(config.getStgId());
        adState.setReason(config.getStgName());
        adState.setQuery(config.getCrowdId());
        // The caller's encoding string goes into the hint field, not into the encoding used as the
        // load id.
        adState.setHint(enc);
        PositionConfigBean.PositionConfigItem lastConfig = null;
        // The error code comes from the last item in the ad config list. Example: with three
        // items, the item at index 2 supplies priorityS. A null or empty list gives 0.
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            lastConfig = config.getAdConfig().get(config.getAdConfig().size() - 1);
        }
        int priorityS = lastConfig != null ? lastConfig.getPriorityS() : 0;
        adState.setErrorCode(priorityS);
        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1716174039838L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 解析失败代码
     *
     * @param chain2 广告控制器链
     * @return 失败代码
     */
    public int resolveFailCode(LoaderNode chain2) {
        long t0 = System.currentTimeMillis();

        String tag = logTag;
        LogUtil.logVerbose(tag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        int failCode = -1;

        // Returns -1 with no node, -2 when unwrapping leaves no node, and -1 when the node is an
        // AdLoaderChain, all without walking.
        if (chain2 == null) {
            LogUtil.logVerbose(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long t1 = System.currentTimeMillis();
            long duration = t1 - t0;
            if (duration > 1716174039838L) {
                System.out.println(duration +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return -1;
        }

        LoaderNode node = this.unwrapNode(chain2);
        if (node == null) {
            LogUtil.logVerbose(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long t1 = System.currentTimeMillis();
            long duration = t1 - t0;
            if (duration > 1716174039838L) {
                System.out.println(duration +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return -2;
        }

        if (node instanceof AdLoaderChain) {
            LogUtil.logVerbose(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long t1 = System.currentTimeMillis();
            long duration = t1 - t0;
            if (duration > 1716174039838L) {
                System.out.println(duration +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return -1;
        }

        // Climbs from the node towards the root. The first loaded node yields its level. A paused
        // root yields -1. A walk that climbs off the root keeps the starting value of -1.
        while (true) {
            LogUtil.logVerbose(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getLevel()
            );
            if (node.isLoaded()) {
                failCode = node.getLevel();
                LogUtil.logVerbose(tag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + failCode);
                break;
            }
            boolean isNull = node.getParent() == null;
            boolean isPaused = node.isPaused();
            if (isNull && isPaused) {
                LogUtil.logVerbose(tag,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                long t1 = System.currentTimeMillis();
                long duration = t1 - t0;
                if (duration > 1716174039838L) {
                    System.out.println(duration +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return -1;
            }
            if (node.isLoaded()) {
                failCode = node.getLevel();
                LogUtil.logVerbose(tag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + failCode
                );
                break;
            }
            node = node.getParent();
            if (node == null) {
                break;
            }
        }

        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1716174039838L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return failCode;
    }

    /**
     * 处理加载失败
     *
     * @param key 广告源Key
     */
    public void onLoadFailed(String key) {
        long t0 = System.currentTimeMillis();

        // Status 0 only marks the app config ready and never triggers onAdSuccess.
        reportAdResult(0, key);
        LogUtil.logDebugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1716174039838L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 更新自动策略ID，与当前值不同时才写入
     *
     * @param info 策略信息
     */
    public void updateAutoStrategyId(AutoStrategyManager.StrategyInfo info) {
        long t0 = System.currentTimeMillis();
        String strategyId;
        if (info != null) {
            strategyId = info.autoStrategyId;
        } else {
            strategyId = null;
        }
        // A null info or an empty id leaves the stored strategy id unchanged.
        if (TextUtils.isEmpty(strategyId)) {
            long t1 = System.currentTimeMillis();
            long duration = t1 - t0;
            if (duration > 1716174039837L) {
                System.out.println(duration +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return;
        }
        String current = adState.getAutoStrategyId();
        // The id is written only when the stored one is empty or different.
        if (TextUtils.isEmpty(current) || !strategyId.equals(current)) {
            adState.setAutoStrategyId(strategyId);
        }
        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1716174039837L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 开始加载广告
     *
     * @param chain2 广告控制器链
     */
    private void beginLoad(AdRequestController chain2) {
        long t0 = System.currentTimeMillis();

        LogUtil.logDebugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // Only logs and hands off, so loadAd runs with whatever flags ensureLoaded left.
        loadAd(chain2);
        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1716174039838L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 应用广告策略
     *
     * @param config 广告策略
     */
    public void applyStrategy(PositionConfigBean config) {
        long t0 = System.currentTimeMillis();

        // Attempts 0 marks this plain strategy path; applyBiddingStrategy sets 1 and reset sets 2.
        adState.setAttempts(0);
        adState.setAutoStrategyId(config.getAutoStrategyId());
        adState.setLevel(config.getAutoStrategyType());
        // A non-empty ad config sets retry count 1 through markPending, while a null or empty one
        // sets 2 through markFailed.
        boolean flag = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (flag) {
            markPending();
        } else {
            markFailed();
        }

        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1716174039837L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 获取广告ID
     *
     * @return 广告ID
     */
    public String getAdId() {
        long t0 = System.currentTimeMillis();
        // Null until finishInit has run for this controller.
        String result = adState.getEncoding();
        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1716174039837L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * 重置广告状态信息和首次运行时间标记
     */
    public void reset() {
        long t0 = System.currentTimeMillis();
        // Clears timing, strategy weights and the retry count, and sets max retries and weight
        // back to -1. The encoding and both flags are not touched, so a cycle that has started
        // stays marked as started.
        adState.setOffset(0L);
        // With this cleared, the next markStartTime records a new first-request uptime.
        firstUptime = null;
        adState.setAttempts(2);
        adState.setFirstLoadTime(null);
        // Clearing the deadline and first load time lets the next loadAd set them again.
        adState.setDeadline(null);
        adState.setMaxRetries(-1);
        adState.setRatio(0.0d);
        adState.setScale(0.0d);
        adState.setWeight(-1.0d);
        adState.setSource("");
        adState.setContentType("");
        adState.setRetryCount(0);
        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1716174039837L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 提交加载结果
     *
     * @param chain2 广告控制器链
     */
    public void beginCommit(LoaderNode chain2) {
        long t0 = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // Commits without clearing the flags, unlike the applyResponse path.
        commitLoadResult(chain2);
        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1716174039838L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 标记广告位无可用配置
     */
    public void markFailed() {
        long t0 = System.currentTimeMillis();
        // The retry count acts as a stage value: 0 after reset, 1 with usable config, 2 without,
        // and 3 or 4 as set by loadAd when the request controller is ready.
        int fillCode = 2;
        this.adState.setRetryCount(fillCode);
        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if(duration > 1716174039837L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 标记广告位有可用配置
     */
    public void markPending() {
        long t0 = System.currentTimeMillis();
        int fillCode = this.STAGE_ONE;
        adState.setRetryCount(fillCode);
        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1716174039837L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 应用竞价广告策略
     *
     * @param config 广告策略
     */
    public void applyBiddingStrategy(PositionConfigBean config) {
        long t0 = System.currentTimeMillis();
        // Differs from applyStrategy only in setting attempts to 1 instead of 0.
        adState.setAttempts(STAGE_ONE);
        adState.setAutoStrategyId(config.getAutoStrategyId());
        adState.setLevel(config.getAutoStrategyType());
        boolean hasConfig = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hasConfig) {
            markPending();
        } else {
            markFailed();
        }
        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1716174039837L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 广告加载成功
     *
     * @param key 广告源Key
     */
    public void onAdSuccess(String key) {
        long t0 = System.currentTimeMillis();

        // The key is stored before the ready check, so it is kept even when the method returns
        // early.
        if (!TextUtils.isEmpty(key)) {
            adState.setAdSource(key);
        }
        if (!AppBootstrap2.getAppConfig().isReady()) {
            LogUtil.logDebugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long t1 = System.currentTimeMillis();
            long duration = t1 - t0;
            if (duration > 1716174039838L) {
                System.out.println(duration +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return;
        }
        // This start time is what loadAd subtracts from its end time to get the elapsed value it
        // logs.
        adState.setStartTime(SystemClock.uptimeMillis());
        LogUtil.logDebugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // Creates a fresh encoding and sets initialized, then the session stats are reported with
        // the updated record.
        finishInit();
        ReportHelper2.reportSessionStats(adState);
        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1716174039838L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 解包节点
     *
     * @param chain2 广告控制器链
     * @return 节点
     */
    private LoaderNode unwrapNode(LoaderNode chain2) {
        long t0 = System.currentTimeMillis();
        int level = chain2.getLevel();
        int result = this.STAGE_NONE;

        // A level-0 AbstractAdController is replaced by its getParent2 node, which may be null;
        // both callers turn a null here into -2.
        if (level == result && (chain2 instanceof AbstractAdController)) {
            LoaderNode parent = ((AbstractAdController) chain2).getParent2();
            chain2 = parent;
        }

        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1716174039838L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        return chain2;
    }

    /**
     * 确保广告已加载并记录首次请求时间
     *
     * @param chain2    广告控制器链
     * @param tag       标签
     * @param keyPrefix 键前缀
     */
    public void markStartTime(AdRequestController chain2, String tag, String keyPrefix) {
        long t0 = System.currentTimeMillis();

        // With the app config not ready, nothing happens: no load and no timestamp.
        if (!AppBootstrap2.getAppConfig().isReady()) {
            long t1 = System.currentTimeMillis();
            long duration = t1 - t0;
            if (duration > 1716174039837L) {
                System.out.println(duration +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return;
        }

        // The load check runs before the timestamp, so firstUptime is set only after a load has
        // been asked for.
        ensureLoaded(chain2);

        Long firstUptime = this.firstUptime;
        // Only the first request is recorded; later calls log the current uptime next to the
        // stored one.
        if (firstUptime == null) {
            long now = SystemClock.uptimeMillis();
            LogUtil.logDebugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + tag +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            + keyPrefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + now
            );
            this.firstUptime = now;
        } else {
            long now2 = SystemClock.uptimeMillis();
            Long firstUpValue = this.firstUptime;
            LogUtil.logDebugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + tag +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            + keyPrefix
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + now2
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + firstUpValue
            );
        }

        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1716174039837L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 实际的广告加载方法
     */
    public void loadAd(AdRequestController chain2) {
        long t0 = System.currentTimeMillis();

        AdLoader currentLoader = chain2.getCurrentLoader();
        AdSlotState reportInfo = chain2.getReportInfo();
        // The slot key stays empty when there is no config node, and the check below then stops
        // the load.
        String slotKey = "";
        if (chain2.getConfig2() != null) {
            slotKey = chain2.getConfig2().getPlacementId();
        }
        String actualSlotKey = extractKey(reportInfo);

        // Runs before the encoding check, because with readiness in place it can create the
        // encoding through onAdSuccess.
        reportAdResult(STAGE_ONE, actualSlotKey);

        // With still no encoding, the load stops before the loading flag is set, so a later
        // ensureLoaded tries again.
        if (adState.getEncoding() == null) {
            String tag = logTag;
            LogUtil.logDebugChunked(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            LogUtil.logDebugChunked(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long t1 = System.currentTimeMillis();
            long duration = t1 - t0;
            if (duration > 1716174039838L) {
                System.out.println(duration +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return;
        }

        // An empty placement id stops the load here, after any encoding has already been created
        // above.
        if (TextUtils.isEmpty(slotKey)) {
            LogUtil.logDebugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long t1 = System.currentTimeMillis();
            long duration = t1 - t0;
            if (duration > 1716174039838L) {
                System.out.println(duration +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return;
        }

        // Set only once both checks have passed; from here on ensureLoaded does nothing while
        // initialized is also set.
        this.loading.set(true);

        // The end time is refreshed on every call; the deadline is set only on the first call
        // after reset, which clears it.
        long uptime = SystemClock.uptimeMillis();
        this.adState.setEndTime(uptime);
        if (this.adState.getDeadline() == null) {
            this.adState.setDeadline(uptime);
        }

        // Elapsed time since onAdSuccess. Example: a start of 10000 and an uptime now of 10250
        // give 250.
        long startTime = this.adState.getEndTime() - this.adState.getStartTime();
        long remaining = this.adState.remainingTime();
        String tag = logTag;
        LogUtil.logDebugChunked(tag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + startTime +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + remaining
        );

        AdPositionStrategy adPositionStrategy = chain2.getSnapshot(slotKey).getTarget();
        // With no strategy or no nickname, a retry count of 1 sets the weight to -1 and clears
        // content type and source; any other count sets the weight to 0 and keeps them.
        if (adPositionStrategy == null || TextUtils.isEmpty(adPositionStrategy.getNickname())) {
            if (this.adState.getRetryCount() == STAGE_ONE) {
                this.adState.setWeight(-1.0d);
                this.adState.setContentType("");
                this.adState.setSource("");
            } else {
                this.adState.setWeight(0.0d);
            }
        } else {
            this.adState.setRatio(adPositionStrategy.getRatio());
            this.adState.setScale(adPositionStrategy.getRatio2());
            this.adState.setWeight(adPositionStrategy.getRatio3());
            this.adState.setContentType(adPositionStrategy.getNickname());
            this.adState.setSource(adPositionStrategy.getRangeText());
        }

        // Enabled stays false unless a ready request controller also has a current loader.
        this.adState.setEnabled(false);
        AdRequestController.CallbackProxy statusProxy = new AdRequestController.CallbackProxy(chain2);
        boolean isReady = statusProxy.isReady();
        // A ready request controller sets retry count 4 with a loader, or 3 without one, and sets
        // max retries to -2 without walking the chain. Otherwise the fill code walk supplies max
        // retries.
        if (isReady) {
            if (currentLoader != null) {
                this.adState.setEnabled(true);
                this.adState.setRetryCount(4);
            } else {
                this.adState.setRetryCount(3);
            }
            this.adState.setMaxRetries(-2);
        } else {
            long start = System.currentTimeMillis();
            int fillCode = findFillCode(chain2.getConfig2());
            this.adState.setMaxRetries(fillCode);
            long end = System.currentTimeMillis();
            LogUtil.logDebugChunked(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.adState.getMaxRetries() +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (end - start) +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        // The first load time is taken from the start time only once per reset.
        if (this.adState.getFirstLoadTime() == null) {
            this.adState.setFirstLoadTime(this.adState.getStartTime());
        }

        // The compare-and-set both sets the flag and lets finishInit run only on the false-to-true
        // change, so a new encoding is not created on top of one already made this cycle.
        boolean marked = this.initialized.compareAndSet(false, true);
        if (marked) {
            LogUtil.logDebugChunked(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            finishInit();
        }

        LogUtil.logDebugChunked(tag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // The request is reported after every field above has been filled in.
        ReportHelper2.reportRequest(this.adState);

        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1716174039838L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * 提交加载结果
     *
     * @param chain2 广告控制器链
     */
    private void commitLoadResult(LoaderNode chain2) {
        long t0 = System.currentTimeMillis();
        // The committed priority is the level of the nearest loaded node, or the -1 and -2 codes
        // of resolveFailCode.
        adState.setPriority(resolveFailCode(chain2));
        LogUtil.logDebugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        ReportHelper2.reportDetailedRecord(adState);
        long t1 = System.currentTimeMillis();
        long duration = t1 - t0;
        if (duration > 1716174039838L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    /** The predict id of the position's current config. */
    public String getPredictId() {
        // Reads the cached config on each call and gives null when the position has none cached.
        PositionConfigBean config = PositionCacheStore.loadPositionBean(positionKey);
        return config != null ? config.getPredictId() : null;
    }

    /** Takes a bid placement's prices (highest and average) and winning network into the state report. */
    public void addHolder(AdParams.Placement placement) {
        // A null placement leaves the record unchanged.
        if (placement == null) {
            return;
        }
        // Overwrites the scale, ratio and source that loadAd or a loader may have set earlier.
        adState.setScale(placement.scale);
        adState.setRatio(placement.ratio);
        adState.setSource(placement.channel);
    }
}
