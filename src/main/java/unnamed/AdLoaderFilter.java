/*
 * Picks cached ad loaders that fall under a server-supplied risk-control platform list and resets
 * request control for each one's ad position so it can load again. preloadAds is the entry point.
 * It runs only when the caller's price reaches the configured risk eCPM threshold. It then fetches
 * the platform list asynchronously, and in the callback toPlatformMap indexes the list by
 * lowercase platform name. filterLoaders then scans the four AdLoaderPool sources into one
 * key-to-loader map, and loadValidLoaders passes each loader that isLoaderAvailable accepts to
 * startLoad. The static loading flag is the only state shared across calls, and it keeps a second
 * run from starting while one is in progress.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 根据风控平台信息筛选已缓存的Loader，并重新加载命中的广告位。
 */
public class AdLoaderFilter {
    /**
     * preloadAds sets this before the threshold check and clears it when the threshold is missed
     * or when the fetch callback finishes. Until then, further preloadAds calls return at once.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false); // 加载标识

    /**
     * 加载有效loader
     */
    private static void loadValidLoaders(Context context, ArrayMap<String, AdLoader> loaderMap) {
        // A null or empty map returns without work. Otherwise every non-null value is checked by
        // isLoaderAvailable and, if accepted, handed to startLoad. The map keys matter only in
        // that filterLoaders already collapsed duplicates onto them.
        long startTime = System.currentTimeMillis();
        if (loaderMap == null || loaderMap.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039784L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        for (String key : loaderMap.keySet()) {
            AdLoader loader = loaderMap.get(key);
            if (loader == null) continue;
            // Loaders that still have something cached or have hit a limit are skipped here, so a
            // reset is only triggered for positions that actually need a new load.
            if (isLoaderAvailable(loader)) {
                startLoad(context, loader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断loader是否可以重新加载：已有缓存或已达限制时返回false
     */
    private static boolean isLoaderAvailable(AdLoader loader) {
        // Runs the checks in a fixed order and returns false at the first hit: missing controller,
        // disabled, request limit, show limit, then four pool lookups. The lookups are the default
        // store by key, the loader cache by retry count (unless the load option asks to skip
        // cache), the strategy by index, position and request ids, and the factory by state code.
        // The cheap flag checks come first so the pool lookups run only for loaders that passed
        // them. Only a loader that clears all of them yields true.
        long startTime = System.currentTimeMillis();
        if (loader == null || loader.getRequestController() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039784L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdRequestController controller = loader.getRequestController();
        if (controller.isDisabled()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039784L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (controller.isRequestLimitReached()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039784L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (controller.isShowLimitReached()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039784L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A non-null result from the default store for this controller's key counts as an existing
        // cached entry, so the loader is refused.
        if (AdLoaderPool.newDefaultStore().loadDefault(controller.getKey()) != null) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039784L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 未设置跳过缓存时，才检查加载器缓存
        if (!(controller.getLoadOption() != null && controller.getLoadOption().skipCache())
                && AdLoaderPool.newLoaderCache().getLoader(controller.getRetryCount(), true) != null) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039784L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Same rule for the strategy pool: any loader already found for this index, position and
        // request id blocks a reload.
        if (AdLoaderPool.defaultStrategy().getLoader(controller.getIndexString(), controller.getPositionId(), controller.getRequestId(), true) != null) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039784L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Last pool check, against the factory keyed by the controller's state code. Passing it
        // means no pool holds anything for this loader.
        if (AdLoaderPool.defaultFactory().getLoader(controller.getStateCode()) != null) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039784L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 预加载广告入口方法。
     * 获取风控平台信息后执行过滤与加载流程。
     *
     * @param context    上下文对象
     * @param riskPrice  与风控ECPM阈值比较的价格
     */
    public static void preloadAds(Context context, double riskPrice) {
        // Guard, threshold check and fetch happen on the caller's thread. The filtering and
        // loading run later inside the fetch callback, so this method returns before any loader is
        // reset.
        long startTime = System.currentTimeMillis();
        // The check and the set below are separate operations on the flag. Callers that overlap
        // only get the skip path once the flag is already true.
        if (loading.get()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039783L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Raised before the threshold test, so every early exit after this point has to lower it
        // again, as the threshold branch and the callback do.
        loading.set(true);
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 500.0 applies only when the config center returns no strategy. With a strategy, its
        // riskEcpm replaces it even if that value is lower.
        double riskEcpmThreshold = 500.0;
        AdConfig8.RiskEcpmConfig riskConfig = ConfigCenter.getInstance().getStrategy();
        if (riskConfig != null) {
            riskEcpmThreshold = riskConfig.riskEcpm;
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpmThreshold);
        }
        // Only strictly lower prices stop here. With threshold 500, a riskPrice of 300 returns and
        // clears the flag, while 500 or 800 goes on to the fetch.
        if (riskPrice < riskEcpmThreshold) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + riskPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpmThreshold);
            loading.set(false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039783L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The observer receives null on a network error or an unparsable response, and a possibly
        // empty list otherwise. Both null and empty end the run with the flag cleared.
        fetchRiskPlatforms(list -> {
            long callbackStart = System.currentTimeMillis();
            if (list == null || list.size() < 1) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                loading.set(false);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716174039784L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Lookups by loader source type below rely on these lowercase keys. Both sides are
            // lowercased, so letter case in the server data does not matter.
            ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap = toPlatformMap(list);
            if (AppBootstrap2.isDebugMode()) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(platformMap));
            }

            // One map is shared by all four filterLoaders calls in the order default store, loader
            // cache, strategy, factory. A later source with the same key replaces the earlier
            // loader, so on a collision the factory entry wins.
            ArrayMap<String, AdLoader> loaderMap = new ArrayMap<>();

            filterLoaders(AdLoaderPool.newDefaultStore().getAllEntries(), platformMap, loaderMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterLoaders(AdLoaderPool.newLoaderCache().getAllEntries(), platformMap, loaderMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterLoaders(AdLoaderPool.defaultStrategy().getAllEntries(), platformMap, loaderMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterLoaders(AdLoaderPool.defaultFactory().getAllEntries(), platformMap, loaderMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Loading runs synchronously inside the callback, and the flag is only cleared
            // afterwards. A new preloadAds cannot start midway through this loop.
            loadValidLoaders(context, loaderMap);

            // If anything above throws, this line is not reached and the flag stays set.
            loading.set(false);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1716174039784L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将风控平台列表转换为Map结构，便于快速查找。
     *
     * @param platformList 风控平台参数列表
     * @return 按平台名称（小写）索引的Map
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> toPlatformMap(List<AbnormalParamResp.AbnormalParam> platformList) {
        // Each param must have a non-null platform name because toLowerCase is called on it. When
        // two params share a name ignoring case, the later one in list order is the one kept.
        long startTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam param : platformList) {
            platformMap.put(param.getPlatform().toLowerCase(), param);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformMap;
    }

    /**
     * 启动加载任务
     */
    private static void startLoad(Context context, AdLoader loader) {
        // The passed loader is used only for its position id. A fresh AdRequestController is built
        // over a new LabelHolder for that position and resetAll is called on it. The loader's own
        // controller, which isLoaderAvailable inspected, is not touched here. A null context or
        // loader returns without doing anything.
        long startTime = System.currentTimeMillis();

        if (context == null || loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039784L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        LabelHolder labelHolder = new LabelHolder(loader.getPositionId());
        new AdRequestController(context, labelHolder).resetAll();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从服务器拉取风控平台数据
     */
    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        // The base string for the URL depends on whether SdkInfo's net mode is 0.
        // DeviceInfoCollector turns it into a timestamped token together with the two other
        // strings. The request uses method code 1 and a retry policy of 15000 ms timeout, 3
        // retries and multiplier 1.0. send returns immediately, and the observer is invoked later
        // from one of the two handlers.
        long startTime = System.currentTimeMillis();
        // 构建请求URL
        String url = DeviceInfoCollector.buildTimestampedToken(
                ModuleManager.getModule(SdkInfo.class).getNetMode() == 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        JsonObjectRequest.newBuilder(AppBootstrap2.getAppContext())
                .url(url)
                .onSuccess(response -> {
                    long callbackStart = System.currentTimeMillis();
                    // Stays null when the response is null or fastjson yields no object. The
                    // observer then gets null, which preloadAds handles the same as an empty list.
                    List<AbnormalParamResp.AbnormalParam> riskPlatforms = null;
                    if (response != null) {
                        if (AppBootstrap2.isDebugMode()) {
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        }
                        // The whole JSON response is bound to AbnormalParamResp. Only its risk
                        // platform list is passed on, and any other fields are dropped.
                        AbnormalParamResp resp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                        if (resp != null) {
                            riskPlatforms = resp.getRiskPlatforms();
                        }
                    }
                    // A null observer would leave preloadAds's loading flag set, because clearing
                    // it happens only inside that observer.
                    if (observer != null) {
                        observer.onChanged(riskPlatforms);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716174039784L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .onError(error -> {
                    long callbackStart = System.currentTimeMillis();
                    // Errors are reported as null rather than as an empty list. The receiving
                    // callback treats both alike and clears the loading flag.
                    if (observer != null) {
                        observer.onChanged(null);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716174039784L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .method(1)
                .retryPolicy(new RequestRetryPolicy(TIMEOUT_MS, MAX_RETRIES, BACKOFF_MULT))
                .build()
                .send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every non-null entry of every group goes through the checks in order. First its platform
     * must be in the map. Next, the ad id and the position type must each match a wildcard or the
     * loader's own value. Then the loader's eCPM must be strictly above the param's, and bidding
     * loaders pass only if the param includes bidding. sourceName only labels the log lines.
     * Survivors are marked and stored under their cache key, or under their position id when the
     * cache key is empty.
     */
    private static void filterLoaders(Collection<? extends SortedSet<PrioritizedLoader>> loaderGroups, ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap, ArrayMap<String, AdLoader> loaderMap, String sourceName) {
        long startTime = System.currentTimeMillis();
        // A null or empty collection just logs and returns, leaving the shared map unchanged for
        // the other sources.
        if (loaderGroups == null || loaderGroups.isEmpty()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039784L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        for (SortedSet<PrioritizedLoader> loaderSet : loaderGroups) {
            if (loaderSet == null) continue;

            for (PrioritizedLoader entry : loaderSet) {
                // Null groups, null entries and entries without a loader are skipped quietly
                // instead of aborting the scan.
                if (entry == null || entry.loader == null) continue;

                AdLoader loader = entry.loader;
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.toString());

                // 检查广告平台是否在风控列表中
                String platform = loader.getSource() != null ?
                        loader.getSource().getSourceType() : StringDecoder.decode(new byte[]{}, new byte[]{});
                // A loader without a source is compared using a fixed fallback name. It is
                // lowercased like the map keys, so matching ignores case.
                if (!platformMap.containsKey(platform.toLowerCase())) {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformMap.keySet().toString());
                    continue; // 非风控平台跳过
                }

                // 获取平台风控参数
                AbnormalParamResp.AbnormalParam param = platformMap.get(platform.toLowerCase());
                // After this, the ad id and the position type are each tested against a wildcard
                // entry first. A param holding the wildcard accepts every loader for that field.
                if (param == null) continue;

                // 检查广告ID是否匹配
                if (!param.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                        !param.getAdIds().contains(loader.getAdId())) {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
                    continue;
                }

                // 检查广告位类型是否匹配
                if (!param.getAdPosTypes().contains(AD_TYPE_ALL) &&
                        !param.getAdPosTypes().contains(loader.getAdPosType())) {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosType());
                    continue;
                }

                // 只处理ECPM高于风控阈值的loader
                if (param.getEcpm() >= loader.getEcpm()) {
                    // Reached when param eCPM is greater than or equal to the loader's. With a
                    // param eCPM of 100, a loader at 100 is logged and skipped, while one at 120
                    // moves on to the bidding check.
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + param.getEcpm());
                    continue;
                }

                // 风控参数不包含竞价时跳过竞价loader
                if (!param.isIncludeBid() && (loader.isBiddingMode() || loader.isServerBidding())) {
                    // Both client-side bidding and server bidding count as bidding here. Either
                    // one excludes the loader when the param's includeBid is false.
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                // 确定广告标识符
                String loaderKey = TextUtils.isEmpty(loader.getCacheKey()) ?
                        loader.getPositionId() : loader.getCacheKey();
                // The key prefers the loader's cache key and falls back to its position id only
                // when the cache key is null or empty. Two loaders with the same key therefore
                // collapse into one map entry.
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderKey);

                // 标记该loader并加入待加载列表
                loader.setRiskMarked(true);
                // The risk mark is set before the put. A loader that a later entry with the same
                // key replaces in the map keeps its mark anyway.
                loaderMap.put(loaderKey, loader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 风控配置相关常量
    private static final int TIMEOUT_MS                 = 15000;           // 请求超时时间
    /**
     * Passed to RequestRetryPolicy together with the 15000 ms timeout and the 1.0 backoff
     * multiplier when the risk platform request is built.
     */
    private static final int MAX_RETRIES                = 3;              // 最大重试次数
    private static final float BACKOFF_MULT             = 1.0f;           // 重试退避乘数
    /**
     * A wildcard value in a param's position-type list. filterLoaders treats a list that contains
     * it as matching any loader's position type.
     */
    private static final int AD_TYPE_ALL                = -99;            // 全部广告位类型标识
}
