/*
 * Builds the chain of ad-loading nodes for one ad position from its PositionConfigBean and returns
 * the node that starts it. buildAdChain makes two passes over the config. The first pass creates a
 * loader for each bidding config item, filters it, and adds the survivors to one shared
 * controller: a BidAdLoader when the request is bidding, otherwise an AdDisplayController. The
 * second pass turns the ordinary config items into priority layers linked through setParent. When
 * a shared controller exists, it becomes the returned head and the first layer hangs off it.
 * tryLoadItem, createLoader and createAdLoader build and vet the loader for a single item, and
 * every node built in one call shares the same Tile.Slot entry.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * 广告链工厂类，负责构建广告加载链
 */
public class AdChainFactory {


    /**
     * Picks the load step for a shared controller. Auto strategy takes precedence over bidding,
     * and AdLoadController3 is used when neither flag is set. The caller passes forceBidding here,
     * not the raw bid-strategy flag. For example, auto on with forceBidding on gives
     * AdLoadController2, and auto off with forceBidding off gives AdLoadController3.
     */
    private static AdLoadStep createLoadStrategy(AbstractAdController adController, boolean isAutoStrategy, boolean isBiddingStrategy) {
        // The elapsed time is measured around the choice, but it is printed only when it exceeds
        // the fixed constant below; otherwise the measurement has no effect on the result.
        long start = System.currentTimeMillis();
        AdLoadStep strategy;
        if (isAutoStrategy) {
            strategy = new AdLoadController2(adController);
        } else if (isBiddingStrategy) {
            strategy = new AdLoadManager2(adController);
        } else {
            strategy = new AdLoadController3(adController);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039753L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * Returns the shared bid or display controller if the first pass created one, otherwise the
     * head of the priority layers. It can return null when no controller was created and the
     * second pass produced no layer, for example when the ordinary config is empty and no item was
     * forced in.
     */
    public static LoaderNode buildAdChain(final AdRequestParams params) {
        long start = System.currentTimeMillis();
        // 初始化构建参数
        String sceneTag = params.sceneTag;
        boolean isBidding = params.isBidding;
        Context context = params.context;
        PositionConfigBean positionConfigBean = params.positionConfig;
        AdRequestController adContext = params.adContext;
        // params.adContext and params.positionConfig are dereferenced without checks, so both must
        // be non-null; the position id, listener and report info all come from the request
        // controller.
        String positionId = adContext.getPositionId();
        String scene = params.scene;
        AdListener4 actionCallback = adContext.getListener();
        AdSlotState source = adContext.getReportInfo();
        LabelHolder callback = params.callback;
        long loadTimeout = params.loadTimeout;
        // 分配配置中的自动投放配置
        int autoStrategyTargetNum = positionConfigBean.getAutoStrategyType();
        boolean isAutoStrategy = positionConfigBean.isAutoStrategy();
        boolean isBiddingStrategy = positionConfigBean.isBidStrategy();
        // Forced bidding needs all of these: the bid strategy flag is on, the bid list is non-null
        // and non-empty, and the config was not loaded from cache. For example, bid strategy on
        // with two bid items and a fresh config gives true, while the same config read from cache
        // gives false and triggers the warning below.
        boolean forceBidding = !(!isBiddingStrategy || positionConfigBean.getBidConfigs() == null) && positionConfigBean.getBidConfigs().size() > 0 && !positionConfigBean.isConfigFromCache();
        // The warning fires only when logging is on and a bid strategy is configured but forced
        // bidding was not enabled. The message differs depending on whether the cause is a cached
        // config or a missing or empty bid list.
        if (LogUtil.isEnabled()) {
            if (isBiddingStrategy && !forceBidding) {
                if (positionConfigBean.isConfigFromCache()) {
                    LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        String strategyTaskId = positionConfigBean.getAutoStrategyId();

        // Collects each loader accepted in the plain layered mode of the second pass; at the end
        // it is bound to the shared controller unless auto strategy is on.
        LoaderBinder ladderStrategy = new LoaderBinder(positionId);

        // 竞价超时时间
        int adPositionType = positionConfigBean.getAdPositionType();
        // Timing comes from the per-type entry in ConfigCenter. expireTime becomes each loader's
        // bid timeout, and overTime becomes the expire time of every controller and layer node
        // built here.
        AdConfig8.PositionAdTypeConfig typeConfig = ConfigCenter.getInstance().getItem(adPositionType);
        int bidTimeout = typeConfig.expireTime;
        int overTime = typeConfig.overTime;

        // 竞价广告配置
        ArrayList<PositionConfigBean.PositionConfigItem> presetAdConfig = positionConfigBean.getBidConfigs() != null
                ? positionConfigBean.getBidConfigs() : new ArrayList<>();

        // 普通广告配置
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfigBean.getAdConfig() != null
                ? positionConfigBean.getAdConfig() : new ArrayList<>();
        // Both config lists above fall back to empty lists when null, so a missing list just makes
        // its loop run zero times. In forced bidding the ordinary list is replaced by one blank
        // item. Because the second loop then creates no loaders, that blank item only produces a
        // single priority-1 layer node.
        if (forceBidding) {
            // 强制竞价模式：申明一个空配置，方便走分层逻辑
            adConfig = new ArrayList<>();
            adConfig.add(new PositionConfigBean.PositionConfigItem());
        }

        // Set when the debug collector drops an item in either pass, whether directly here or
        // through tryLoadItem's skipped flag; it drives the toast near the end.
        boolean hasFiltered = false; // 是否发生过过滤
        LoaderListener debugCollector = null;
        // The collector exists only in debug mode, so outside it no item is skipped by debug rules
        // and hasFiltered stays false.
        if (AppBootstrap2.isDebugMode()) {
            debugCollector = new DebugCollector();
        }

        // 配置读取完成后：开始实例化所有子广告
        Tile.Slot entry = new Tile.Slot();
        // This one slot, carrying the caller's callback and load timeout, is attached to every
        // Tile built in this call, so all nodes of the chain share it.
        entry.setPayload(callback);
        entry.setStamp(loadTimeout);
        // Both controllers are created lazily by the first eligible bid item. The choice between
        // them depends only on params.isBidding, which does not change during the loop, so at most
        // one of the two is ever non-null.
        BidAdLoader bidController = null;
        AdDisplayController wiseAdController = null;

        // 串联节点
        for (PositionConfigBean.PositionConfigItem presetConfigItem : presetAdConfig) {
            // A debug skip happens before any loader is created, so nothing is reported for that
            // item.
            if (debugCollector != null) {
                Boolean res = debugCollector.shouldSkip(presetConfigItem);
                if (res) {
                    hasFiltered = true;
                    continue;
                }
            }
            // createLoader returns null both when the platform is unknown and when only a
            // placeholder loader could be built. Such items are logged and dropped here, and the
            // loop moves on.
            AdLoader adLoader = createLoader(sceneTag, context, presetConfigItem, actionCallback, source,
                    callback, loadTimeout, positionId, adContext, bidTimeout);
            if (adLoader == null) {
                String platformId = presetConfigItem.getAdPlatform();
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId);
                LogUtil.logError(null, platformId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // 全链导入位置配置参数信息
                adLoader.setPositionConfig(positionConfigBean);
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), presetConfigItem.getAdId());
                // 执行广告平台过滤
                ConfigItemFilter filterSystem = new ConfigItemFilter();
                if (filterSystem.isBlockedPlatform(presetConfigItem)) {
                    ReportHelper2.reportWithStatus(adLoader.getStatBean(), 1);
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                // 执行位置过滤
                if (filterSystem.isSkippedByPosition(presetConfigItem)) {
                    ReportHelper2.reportWithStatus(adLoader.getStatBean(), 2);
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                if (filterSystem.shouldSkipItem(presetConfigItem)) {
                    ReportHelper2.reportWithStatus(adLoader.getStatBean(), 3);
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Loaders that are not load-enabled are dropped without any report, unlike the
                // filtered ones above.
                if (adLoader.isLoadEnabled()) {
                    // 如果该加载器不支持加载，那么就不处理
                    Tile metadata = new Tile();
                    // A full Tile is filled for every eligible item, but only the item that
                    // creates the shared controller has its Tile used; later Tiles are discarded.
                    // Count 0 here distinguishes this node from the priority layers, whose count
                    // is their priority.
                    metadata.setConfig(adContext);
                    metadata.setCount(0);
                    metadata.setTitle(positionId);
                    metadata.setSubtitle(scene);
                    metadata.setOverlay(actionCallback);
                    metadata.setContext(context);
                    metadata.setSource(source);
                    metadata.setDescription(positionConfigBean.getStgId());
                    metadata.setIndex(adPositionType);
                    metadata.setLabel(sceneTag);
                    metadata.setLevel(positionConfigBean.getFillAdTargetNum());
                    metadata.setEntry(entry);
                    metadata.setVisible(isAutoStrategy);
                    metadata.setSize(autoStrategyTargetNum);
                    metadata.setUrl(strategyTaskId);
                    metadata.setEnabled(isBiddingStrategy);
                    // params.isBidding is the request-side flag and decides which shared
                    // controller is used; the config-side bidding flag is only copied into the
                    // metadata.
                    if (isBidding) {
                        // 竞价模式：只接入支持竞价的加载器
                        if (!adLoader.isBiddingSupported()) {
                            // When a bidding request meets a loader without bidding support,
                            // bidding is switched off on that loader, event 508 is reported, and
                            // the loader is left out of the chain.
                            adLoader.setBidding(false);
                            ReportHelper2.reportEvent(adLoader.getStatBean(), 508,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + presetConfigItem.getAdPlatform());
                            continue;
                        }

                        if (bidController == null) {
                            // The strategy is built right after the controller because
                            // createLoadStrategy needs the controller instance; it receives
                            // forceBidding rather than the config's bid flag.
                            bidController = new BidAdLoader(metadata);
                            bidController.setExpireTime(overTime);
                            AdLoadStep bidStrategy = createLoadStrategy(bidController, isAutoStrategy, forceBidding);
                            bidController.setStrategy(bidStrategy);
                        }
                        // 初始化加载器配置
                        bidController.appendLoader(adLoader);
                        // The stat bean's timeout is read back from the controller after
                        // appending, so it matches the overTime set when the controller was
                        // created.
                        adLoader.getStatBean().setOverTime(bidController.getExpireTime());
                    } else {
                        if (wiseAdController == null) {
                            wiseAdController = new AdDisplayController(metadata);
                            wiseAdController.setExpireTime(overTime);
                            AdLoadStep bidStrategy = createLoadStrategy(wiseAdController, isAutoStrategy, forceBidding);
                            wiseAdController.setStrategy(bidStrategy);
                        }
                        // 初始化加载器配置
                        wiseAdController.appendLoader(adLoader);
                        adLoader.getStatBean().setOverTime(wiseAdController.getExpireTime());
                    }
                }
            }

        }

        // 普通广告配置：按优先级分层串联
        /**
         * int preIndex = -1; 这行代码初始化一个整型变量 preIndex，其值为 -1。
         * 这个变量的作用是记录上一次处理的项的索引或优先级。
         * 在循环开始之前，它被初始化为 -1，以确保在第一次循环中，首个实际配置项总是触发新容器的创建
         */
        int preIndex = -1;
        // 链头节点
        LoaderNode headChainController = null;
        // 初始化上一次节点
        LoaderNode preChainController = null;
        // The second pass builds priority layers from the ordinary config. preIndex starts at -1,
        // so the first item normally opens the first layer.
        for (PositionConfigBean.PositionConfigItem presetConfigItem : adConfig) {
            // Plain layered mode means neither auto strategy nor forced bidding. Only in this mode
            // is a loader built and vetted per item. In the other modes the items just shape the
            // layers, and no loader is appended to them here.
            boolean isFirstParamControl = !isAutoStrategy && !forceBidding;
            boolean isParamControl = !isFirstParamControl;
            AdLoader adLoader = null;
            if (isFirstParamControl) {
                // Items rejected by tryLoadItem are skipped entirely, so they neither open a layer
                // nor advance preIndex. If the debug collector was the reason, hasFiltered is set.
                LoadResult result = tryLoadItem(params, presetConfigItem, typeConfig, debugCollector);
                hasFiltered = hasFiltered || result.skipped;
                adLoader = result.loader;
                if (adLoader != null) {
                    // 记录加载器
                    ladderStrategy.bindLoader(adLoader);
                } else {
                    continue;
                }
            }

            // In auto or forced mode the priority is overwritten with 1, so every item falls into
            // a single layer.
            int currentPriority = presetConfigItem.getPriorityS();
            if (isParamControl) {
                // 自动策略或强制竞价时全部合并到同一层
                currentPriority = 1;
            }

            // 优先级不同，说明一层结束了，开启下一层
            LoaderNode curChainController;
            // A new layer starts whenever the priority differs from the previous accepted item,
            // not only when it is new overall. For example, priorities 1, 1, 2, 1 give three
            // layers holding two, one and one loaders, linked in that order.
            if (preIndex != currentPriority) {
                Tile metadata = new Tile();
                metadata.setConfig(adContext);
                metadata.setCount(currentPriority);
                metadata.setTitle(positionId);
                metadata.setSubtitle(scene);
                metadata.setOverlay(actionCallback);
                metadata.setContext(context);
                metadata.setSource(source);
                metadata.setDescription(positionConfigBean.getStgId());
                metadata.setLabel(sceneTag);
                metadata.setEntry(entry);
                metadata.setIndex(adPositionType);
                metadata.setLevel(positionConfigBean.getFillAdTargetNum());
                metadata.setEntry(entry);
                metadata.setVisible(isAutoStrategy);
                metadata.setSize(autoStrategyTargetNum);
                metadata.setUrl(strategyTaskId);
                metadata.setEnabled(isBiddingStrategy);
                // 按策略类型选择该层节点
                if (isAutoStrategy) {
                    // The node class comes from a three-by-two choice: auto, forced or plain mode,
                    // crossed with a bidding or non-bidding request. Auto and forced nodes also
                    // receive the full position config.
                    if (isBidding) {
                        curChainController = new AdLoadHandler(metadata, positionConfigBean);
                    } else {
                        curChainController = new ChainedAdLoader(metadata, positionConfigBean);
                    }
                } else if (forceBidding) {
                    if (isBidding) {
                        curChainController = new PositionAdLoader(metadata, positionConfigBean);
                    } else {
                        curChainController = new AdChainLoader(metadata, positionConfigBean);
                    }
                } else {
                    if (isBidding) {
                        curChainController = new StrategyAdLoader(metadata);
                    } else {
                        curChainController = new MultiAdController(metadata);
                    }
                }
                // The shared controller from the first pass, if any, is registered as an observer
                // on every layer node.
                AbstractAdController managerToSub = isBidding ? bidController : wiseAdController;
                if (managerToSub != null) {
                    curChainController.addObserver(managerToSub);
                }
                curChainController.setExpireTime(overTime);
                if (headChainController == null) {
                    headChainController = curChainController;
                } else {
                    // Each new layer is set as the parent of the previous one, so the layers link
                    // in the order the config items appear.
                    preChainController.setParent(curChainController);
                }
                preIndex = currentPriority;
            } else {
                curChainController = preChainController;
            }
            // Only plain layered mode appends the loader to its layer; in auto or forced mode the
            // layer stays without loaders from this loop.
            if (isFirstParamControl && adLoader != null) {
                AdLoader loader = adLoader;
                curChainController.appendLoader(loader);
            }
            // Updated even when the layer is reused, so the next item compares against and appends
            // to the same node.
            preChainController = curChainController;
        }
        // The toast appears only when the debug collector removed something, so it never shows
        // outside debug mode.
        if (hasFiltered) {
            // 调试环境下发生过过滤时给出提示
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // This is the same controller that isBidding selected in the first pass; it is null when
        // no bid item made it through.
        AbstractAdController baseNode = isBidding ? bidController : wiseAdController;
        // In auto strategy no loaders were bound to ladderStrategy, so binding is skipped.
        // Otherwise it is bound even when baseNode is null.
        if (!isAutoStrategy) {
            ladderStrategy.bindChain(baseNode, positionId);
        }
        // When a shared controller exists it is returned, with the first priority layer attached
        // to it through setParent2. Without one, the first layer itself is returned.
        if (baseNode != null) {
            if (headChainController != null) {
                // 竞价/普通控制器作为链头，后接分层节点
                baseNode.setParent2(headChainController);
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039753L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return baseNode;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039753L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headChainController;
    }


    /**
     * Resolves the platform and builds a configured loader for one config item. It returns null in
     * two cases: when the platform is not registered (event 501) and when createAdLoader could
     * only produce the placeholder AdReportTask (event 502). Callers therefore never receive an
     * AdReportTask from here.
     */
    private static AdLoader createLoader(String sceneTag, Context context,
                                         PositionConfigBean.PositionConfigItem presetConfigItem, AdListener4 actionCallback, AdSlotState source,
                                         LabelHolder callback, long loadTimeout, String positionId, AdRequestController adContext,
                                         int timeout) {
        long start = System.currentTimeMillis();
        String platformId = presetConfigItem.getAdPlatform();
        BaseAdController adPlatform = AdSourceManager.requireInstance().getSource(platformId);
        // For an unknown platform, a throwaway AdReportTask named after the platform id is created
        // only so that event 501 has a stat bean to report on.
        if (adPlatform == null) {
            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId);
            PoolNameCallback inListener = new PoolNameCallback(platformId);
            AdReportTask report = new AdReportTask(context, inListener, presetConfigItem, actionCallback, source, positionId);
            ReportHelper2.reportEvent(report.getStatBean(), 501,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039753L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader adLoader = createAdLoader(context, adPlatform, presetConfigItem, actionCallback, source, positionId);
        // All settings, including the scene tag on the stat bean, are applied before the
        // placeholder check, so the 502 report below carries them.
        adLoader.setLabelHolder(callback);
        adLoader.setLoadTimeout(loadTimeout);
        adLoader.bindRequest(adContext, sceneTag);
        adLoader.setSceneTag(sceneTag);
        adLoader.setBidTimeout(timeout);
        adLoader.getStatBean().setSceneTag(sceneTag);
        if (adLoader instanceof AdReportTask) {
            ReportHelper2.reportEvent(adLoader.getStatBean(), 502,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039753L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039753L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Vets one ordinary config item and builds its loader. The checks run in order: debug skip,
     * preload eCPM floor, loader creation, bidding support, the three filters, then the show-count
     * limit. The result holds a loader only if every check passes. skipped is set only for a debug
     * skip, and message is set for every other rejection.
     */
    public static LoadResult tryLoadItem(AdRequestParams params, PositionConfigBean.PositionConfigItem presetConfigItem,
                                         AdConfig8.PositionAdTypeConfig typeConfig, @Nullable LoaderListener debugCollector) {
        long start = System.currentTimeMillis();
        LoadResult result = new LoadResult();
        String sceneTag = params.sceneTag;
        boolean isBidding = params.isBidding;
        Context context = params.context;
        PositionConfigBean positionConfigBean = params.positionConfig;
        AdRequestController adContext = params.adContext;
        String positionId = adContext.getPositionId();
        AdListener4 actionCallback = adContext.getListener();
        AdSlotState source = adContext.getReportInfo();
        LabelHolder callback = params.callback;
        long loadTimeout = params.loadTimeout;
        int bidTimeout = typeConfig.expireTime;
        int overTime = typeConfig.overTime;
        // A debug skip returns before any loader exists, so nothing is reported for it.
        if (debugCollector != null && debugCollector.shouldSkip(presetConfigItem)) {
            result.skipped = true;
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039753L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        Double thirdEcpm = presetConfigItem.getThirdEcpm();
        // 请求侧设置的ecpm下限不低于该配置的ecpm时跳过
        if (adContext.isPreload() && adContext.getBidLimitEcpm() != null && thirdEcpm != null
                && adContext.getBidLimitEcpm() >= thirdEcpm) {
            // The floor check applies only to preload requests where both values are present, and
            // equality counts as a skip. For example, a limit of 50.0 skips items with an eCPM of
            // 40.0 or 50.0 but keeps one with 60.0.
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + presetConfigItem.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adContext.getBidLimitEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039753L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        AdLoader adLoader = createLoader(sceneTag, context, presetConfigItem, actionCallback, source,
                callback, loadTimeout, positionId, adContext, bidTimeout);
        // The failure message is assigned and logged in the same expression.
        if (adLoader == null) {
            LogUtil.logError(null, result.message = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + presetConfigItem.getAdPlatform());
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039753L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        adLoader.setPositionConfig(positionConfigBean);
        // Here the bidding-support check runs before the filters, whereas the first pass checks it
        // only after filtering. A rejected item here therefore gets event 508 but no filter
        // status.
        if (isBidding && !adLoader.isBiddingSupported()) {
            adLoader.setBidding(false);
            ReportHelper2.reportEvent(adLoader.getStatBean(), 508,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logError(null, result.message = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + presetConfigItem.getAdPlatform());
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039753L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), presetConfigItem.getAdId());
        // The same three filters as in the first pass, reporting the same status codes 1, 2 and 3,
        // but a rejection here also records a message in the result.
        ConfigItemFilter filterSystem = new ConfigItemFilter();
        if (filterSystem.isBlockedPlatform(presetConfigItem)) {
            ReportHelper2.reportWithStatus(adLoader.getStatBean(), 1);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039753L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (filterSystem.isSkippedByPosition(presetConfigItem)) {
            ReportHelper2.reportWithStatus(adLoader.getStatBean(), 2);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039753L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (filterSystem.shouldSkipItem(presetConfigItem)) {
            ReportHelper2.reportWithStatus(adLoader.getStatBean(), 3);
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039753L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Cleared first so that only items caught by the show-count rule below end up flagged as
        // limited.
        adLoader.setShowCountLimited(false);
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 展示次数限制：配置了记录key且ecpm达到下限时，按已展示次数判断是否跳过
        String recordShowCountKey = presetConfigItem.getRecordShowCountKey();
        // The show-count rule needs all of these: a record key, a position eCPM limit other than
        // Integer.MAX_VALUE, and an item eCPM that is non-null and at or above that limit.
        // Otherwise the item passes without a count check.
        if (recordShowCountKey == null) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + recordShowCountKey);
            double ecpmLimit = positionConfigBean.getEcpmLimit();
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
            // The double limit is compared with Integer.MAX_VALUE widened to double; an exact
            // match switches the rule off.
            if (ecpmLimit == Integer.MAX_VALUE) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm);
                if (thirdEcpm != null) {
                    if (thirdEcpm >= ecpmLimit) {
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int maxShowCount = presetConfigItem.getMaxShowCount();
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);
                        int showCount = ShowCountManager.getInstance().getTodayCount(recordShowCountKey);
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
                        // The flag is set before the count comparison, so an item that is under
                        // its cap is still returned marked as limited.
                        adLoader.setShowCountLimited(true);
                        // Today's count is compared with the configured maximum. For example, with
                        // a maximum of 3, a count of 3 reports status 4 and rejects the item,
                        // while a count of 2 keeps it.
                        if (showCount >= maxShowCount) {
                            ReportHelper2.reportWithStatus(adLoader.getStatBean(), 4);
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1716174039753L) {
                                System.out.println(cost
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Accepted loaders get the type's overTime directly; in the first pass the value is copied
        // from the shared controller instead.
        adLoader.getStatBean().setOverTime(overTime);
        result.loader = adLoader;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039753L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Tries AdLoaderFactory first, then BuiltinLoaderFactory, and finally builds an AdReportTask
     * placeholder. It therefore never returns null, and createLoader relies on the placeholder
     * type to detect that no real loader exists.
     */
    public static AdLoader createAdLoader(Context context, BaseAdController adPlatform,
                                          PositionConfigBean.PositionConfigItem presetConfigItem, AdListener4 actionCallback,
                                          AdSlotState source, String positionId) {
        long start = System.currentTimeMillis();
        AdLoader adLoader = AdLoaderFactory.createLoader(context, adPlatform, presetConfigItem, actionCallback, source, positionId);
        if (adLoader != null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039753L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        AdLoader fallbackLoader = BuiltinLoaderFactory.create(context, adPlatform, presetConfigItem, actionCallback, source, positionId);
        if (fallbackLoader != null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039753L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fallbackLoader;
        }
        // 没有可用的加载器时返回占位加载器
        AdReportTask placeholder = new AdReportTask(context, adPlatform, presetConfigItem, actionCallback, source, positionId);
        // The placeholder is returned like a real loader; treating it as unusable is left to the
        // caller's instanceof check.
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039753L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placeholder;
    }


    /**
     * Outcome of tryLoadItem: loader is non-null only on acceptance, skipped marks a debug skip,
     * and message explains any other rejection.
     */
    public static final class LoadResult {
        public boolean skipped;
        public String message;
        public AdLoader loader;
    }

    /**
     * Mutable inputs for buildAdChain and tryLoadItem. Both methods dereference context,
     * positionConfig and adContext, so those must be set before either is called.
     */
    public static final class AdRequestParams {
        public String sceneTag;
        public boolean isBidding;
        public Context context;
        public PositionConfigBean positionConfig;
        public AdRequestController adContext;
        public String scene;
        public LabelHolder callback;
        public long loadTimeout;
    }

    /**
     * Holds the three item filters used by both passes. Every method returns false on every path,
     * and the platform comparison only chooses which line is logged.
     */
    public static final class ConfigItemFilter {
        /**
         * The private constructor still lets AdChainFactory create instances, since an enclosing
         * class can reach its nested class's private members.
         */
        private ConfigItemFilter() {}

        public boolean isBlockedPlatform(PositionConfigBean.PositionConfigItem item) {
            long start = System.currentTimeMillis();
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            String platformId = item.getAdPlatform();
            // getAdPlatform must return non-null here, because equals is called on it directly.
            if (platformId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716174039752L) {
                    System.out.println(cost
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039752L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Logs one line and returns false for any item, without reading it.
         */
        public boolean shouldSkipItem(PositionConfigBean.PositionConfigItem item) {
            long start = System.currentTimeMillis();
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039752L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * As with the platform filter, the item's platform must be non-null; the position type is
         * read but its value is not used.
         */
        public boolean isSkippedByPosition(PositionConfigBean.PositionConfigItem item) {
            long start = System.currentTimeMillis();
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            String platformId = item.getAdPlatform();
            item.getAdPositionType();
            if (platformId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716174039752L) {
                    System.out.println(cost
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039752L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
