/*
 * Runs one waterfall round of ad loaders for a placement and picks the winner. Loader results
 * arrive through startLoad, onLoaderReady or processLoader and are judged in handleLoadedAd: a
 * loader is queued, wins outright, or only competes on price for activeLoader, with
 * reconcileLoader judging failures. onWinnerChosen and requestAd report results, either as AdSpec
 * notifications to observers when any are registered or as listener callbacks posted to the main
 * thread. When nothing wins, onNoFill and onCleanup hand work to the parent node through onReset,
 * or at the root ask the AdRequestController to load again. onReset cancels the chain and, unless
 * the quota is reached, schedules runWaterfall on mainHandler after expireTime; clearing that
 * handler is how a fixed winner or release stops a pending round.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * 广告调度器 —— 继承自 {@link LoaderNode}，负责广告流程控制与通知管理。
 * <p>
 * 职责范围：
 * <ul>
 *   <li>管理广告加载生命周期</li>
 *   <li>根据广告价格选出 "最佳广告"，并维护选优状态</li>
 *   <li>通过 {@link ChangeNotifier} 通知观察者广告加载事件</li>
 * </ul>
 */
public abstract class AdWaterfall3 extends LoaderNode {

    /**
     * Refreshed by selectBestLoader and partly overwritten by onReset; getSelection returns an
     * ancestor's selection instead whenever that one already has a candidate.
     */
    public final AdSelection selection = new AdSelection();
    /**
     * Carries the delayed runWaterfall; removeCallbacksAndMessages(null) on it is how a fixed
     * winner, a failed round with no active loader, or release cancels a pending round.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Observable 成员
    public ChangeNotifier observable;

    // -------------------------
    // 内部状态
    // -------------------------
    public boolean fallbackTriggered;
    /**
     * Set to the strictly highest-priced successful loader in handleLoadedAd's price branch, or
     * directly when a loader wins; reconcileLoader promotes it to winner when it sorts before the
     * chain.
     */
    public AdLoader activeLoader;  // 当前被选中的最佳加载器
    /**
     * -1 means not set; onReset stores the tail loader's eCPM here, and onCleanup only passes it
     * to observers when it is 0 or more.
     */
    public double lastEcpm = -1;        // 广告链末尾加载器的 eCPM

    public volatile boolean running = false;

    public AdWaterfall3(Tile tile) {
        super(tile);
    }

    /**
     * Posted to the main thread by onWinnerChosen when there are no observers; writes the winning
     * head loader's details to the slot log and tells the listener.
     */
    private void onLoadSuccess() {
        long startTime = System.currentTimeMillis();
        // Without a slot config the detailed lines are skipped, but the info log and listener call
        // below still happen.
        if (slotConfig != null) {
            // 记录优选的具体信息
            AdLoader head = takeLoader();
            if (head != null) {
                slotConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getSpec().getUnitName());
                slotConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + level);
                slotConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getPrice());
                slotConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotConfig.isReady());
                slotConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getKey());
            }
        }

        // Taken again outside the slot-config check so the info log always has a unit name; it is
        // the empty string when no loader is taken.
        AdLoader head = takeLoader();
        String unitName = head != null ? head.getKey() : "";
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitName + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
        if (adListener != null) adListener.onAdLoaded();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039723L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posted to the main thread by requestAd when a loader could be taken from the chain; logs its
     * key and calls onAdLoaded on the listener, if any.
     */
    private void onLoaderLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
        if (adListener != null) {
            adListener.onAdLoaded();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039723L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True only for a positive request count that is at most this node's level: count 2 at level 3
     * gives true, count 4 at level 3 gives false, count 0 gives false at any level. onReset skips
     * rescheduling when it is true.
     */
    private boolean isWithinQuota() {
        long startTime = System.currentTimeMillis();
        boolean result = options.getRequestCount() > 0 && options.getRequestCount() <= level;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039722L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 本地广告加载失败后, 返回 无填充
     */
    private void onLoadFailed() {
        long startTime = System.currentTimeMillis();
        // Posted to the main thread by requestAd when no loader is left; the slot log gets a line
        // only when a slot config exists, and the listener gets onAdFailed.
        if (slotConfig != null) {
            slotConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
        if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039723L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posted by scheduleWaterfall after expireTime; re-enables queuing (reportEnabled) and clears
     * loaded before choosing a loader for this round.
     */
    private void runWaterfall() {
        long startTime = System.currentTimeMillis();
        reportEnabled = true;
        loaded = false;
        // The first loader of this node's group (index 0) is the default choice.
        AdLoader selected = this.createLoader(groupId, 0);

        // The slot config's fallback loader replaces that choice when it is for this same
        // placement; slotConfig and the fallback's placement id are dereferenced here without null
        // checks, so this path needs both.
        AdLoader bestFallback = slotConfig.getFallbackLoader();
        if (bestFallback != null && bestFallback.getPlacementId().equals(this.placementId)) {
            LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
            selected = bestFallback;
        }

        // A chosen loader becomes the chain head, marks the node loaded and is reported through
        // onWinnerChosen, after which onNoFill still runs.
        if (selected != null) {
            LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getKey(), preserveOrder);
            this.insertLoader(selected);
            this.loaded = true;
            this.onWinnerChosen(selected);
            LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.onNoFill();
        } else {
            LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
            // Only the root node searches further: starting at the request's config node it walks
            // up through parents and takes pickBest from the first node whose loaders list yields
            // one, then stops; a child node with no choice does nothing here.
            if (parent == null) {
                AdRequestController req = this.getAdRequest();
                LoaderNode remained = req.getConfig2();
                while (remained != null) {
                    if (remained.loaders.size() > 0) {
                        selected = pickBest(remained.loaders);
                        if (selected != null) {
                            LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getKey(), preserveOrder);
                            this.insertLoader(selected);
                            this.loaded = true;
                            // This node's own loaders list is emptied once a winner is found
                            // elsewhere.
                            loaders.clear();
                            this.onWinnerChosen(selected);
                            break;
                        }
                    }
                    remained = remained.getParent();
                }
                LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Runs whether or not the walk found a loader.
                this.onNoFill();
            }
        }
        // Cleanup runs when nothing loaded, and also after a win while the options count is below
        // loadTimeout: count 1 with loadTimeout 3 calls onCleanup even when a loader was chosen.
        if (!loaded || options.getCount() < this.loadTimeout) this.onCleanup();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039723L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True for a positive request count that differs from the level: count 2 at level 1 gives
     * true, count 1 at level 1 gives false, count 0 gives false.
     */
    public boolean isRequestCountChanged() {
        long startTime = System.currentTimeMillis();
        boolean result = options.getRequestCount() > 0 && options.getRequestCount() != level;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039723L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Decides what a finished loader means for this round; called by startLoad and onLoaderReady,
     * and the only path that appends, queues or promotes single loaders.
     */
    public void handleLoadedAd(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // With an empty chain a loader is only placed at the head, and only when it succeeded and
        // is not done; a failed or done loader is ignored, and the method returns without choosing
        // a winner.
        if (isHeadEmpty()) {
            LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
            if (loader.success && !loader.isDone()) {
                insertLoader(loader);
                recordLoader(groupId, loader);
                if (this.isBidBlocked()) {
                    slotConfig.dispatchAdEvent(groupId);
                }
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174039723L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The selection is refreshed from the chain before this loader is appended, so it does not
        // yet include it.
        selectBestLoader();

        // 更新优选 的日志详情
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPrice()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Success path: the loader is appended and the options reset before any count below is
        // read.
        if (loader.success) {
            appendLoader(loader);
            options.reset();
            // While reportEnabled is set (by runWaterfall), a successful loader is only queued
            // through addToQueue and nothing else is decided.
            if (reportEnabled) {
                addToQueue(loader);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716174039723L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // A changed request count fixes this loader at once: pending rounds are dropped and it
            // becomes activeLoader, but unlike the next branch onWinnerChosen is not called and
            // fallbackTriggered stays as it was.
            if (isRequestCountChanged()) {
                LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        loadTimeout + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        options.getCount());
                mainHandler.removeCallbacksAndMessages(null);
                loaded = true;
                insertLoader(loader);
                recordLoader(groupId, loader);
                insertLoader(loader);
                this.activeLoader = loader;
                if (this.isBidBlocked()) {
                    slotConfig.dispatchAdEvent(groupId);
                }
            } else if (!fallbackTriggered && isSortedBefore(loader)) {
                // The first loader that sorts before the chain while no fallback has fired wins
                // outright: it is reported through onWinnerChosen, and fallbackTriggered then
                // keeps any later loader from winning this way.
                mainHandler.removeCallbacksAndMessages(null);
                loaded = true;
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                insertLoader(loader);
                recordLoader(groupId, loader);
                insertLoader(loader);
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey(), preserveOrder);
                this.activeLoader = loader;
                this.onWinnerChosen(loader);
                fallbackTriggered = true;
                // Setting the count to the level feeds checkAndAdvance below: at level 2 with
                // loadTimeout 3, count 2 is below 3 and, with hasCycle2, onCleanup runs.
                options.setCount(level);
            } else {
                // Otherwise the loader only competes on price: it replaces activeLoader when none
                // is set or its price is strictly higher, so with 5.0 held a new 5.0 is ignored
                // and a 6.0 replaces it.
                if (this.activeLoader == null || isHigherPrice(loader, this.activeLoader)) {
                    this.activeLoader = loader;
                }
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey(), preserveOrder);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                insertLoader(loader);
                recordLoader(groupId, loader); // 优选缓存
            }
            // Runs after every success branch except the queued one, so each settled loader can
            // advance or clean up the round.
            this.checkAndAdvance(loader);

            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174039723L)
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Failure path: the failed loader is logged with the timeout and current count.
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey(), preserveOrder);
        LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loadTimeout + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                options.getCount());

        // While queuing is on, a failure changes nothing; otherwise reconcileLoader decides
        // whether the best loader so far should now win.
        if (reportEnabled) {
            LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);

            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174039723L)
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        reconcileLoader(loader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039723L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void flushPending() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039723L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports the current result of this node: with observers they only get an AdSpec, otherwise
     * the chain is filled and the head loader, or its absence, goes to the listener on the main
     * thread.
     */
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        // 有外部监听者时仅通知，否则直接回调加载结果
        if (hasObservers()) {
            AdSpec adSpec = new AdSpec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observable.notifyObservers(adSpec);
        } else {
            // A true result from fillChain marks the node loaded even if no loader can be taken
            // below.
            boolean isClosed = this.fillChain(null);
            if (isClosed) {
                this.loaded = true;
            }
            AdLoader loader = this.takeLoader();
            if (loader != null) {
                // Both flags are set before the success callback is posted, so they already hold
                // when it runs.
                this.paused = true;
                this.loaded = true;
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
                // Listener callbacks always go through ThreadUtils2.runOnMain, whatever thread
                // calls requestAd.
                ThreadUtils2.runOnMain(() -> onLoaderLoaded(loader));
            } else {
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
                ThreadUtils2.runOnMain(() -> onLoadFailed());
            }

            // The slot event is dispatched whether a loader was found or not.
            if (slotConfig != null) {
                slotConfig.dispatchAdEvent(groupId);
            }
        }

        this.flushPending();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039723L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Records the loader's request type, key and price in the node log and judges it through
     * handleLoadedAd; onLoaderReady does the same apart from logging the eCPM.
     */
    @Override
    public void startLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getRequestType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPrice()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoadedAd(loader);

        // With queuing off, an empty chain only notifies observers (if any), while a non-empty
        // chain goes through onNoFill to request more.
        if (!reportEnabled) {
            if (this.headLoader == null) {
                if (hasObservers()) {
                    AdSpec spec = new AdSpec(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observable.notifyObservers(spec);
                }
            } else {
                this.onNoFill();
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039723L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates to startLoad, so both entry points judge a loader the same way.
     */
    @Override
    public void processLoader(AdLoader loader) {
        startLoad(loader);
    }

    /**
     * Looks for a ready loader on this node first and then on each ancestor in turn through their
     * pollLoader; the root returns null when none has one.
     */
    @Override
    public AdLoader pollLoader(boolean some) {
        long startTime = System.currentTimeMillis();
        AdLoader cachedLoader = findCachedLoader(some);
        if (cachedLoader != null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174039722L)
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cachedLoader;
        }

        if (parent != null) {
            AdLoader result = parent.pollLoader(some);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174039722L)
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039722L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Ends this node's part of the round: observers learn lastEcpm when it is set, a child clears
     * its log and resets its parent, and the root reports through requestAd.
     */
    @Override
    public void onCleanup() {
        long startTime = System.currentTimeMillis();
        if (this.hasObservers() && lastEcpm >= 0) {
            AdSpec spec = new AdSpec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            spec.weight = lastEcpm;
            this.observable.notifyObservers(spec);
        }
        if (parent != null) {
            LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
            log.setLength(0);
            // The parent's onReset calls the parent's own onCleanup when its chain is empty, so
            // cleanup can climb all the way to the root.
            parent.onReset();
        } else {
            LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
            requestAd();
            // Set only after requestAd returns, so during that call the flag still has its old
            // value; afterwards no loader can win through the sorts-before branch.
            fallbackTriggered = true;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039723L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 父调度器已有候选广告时返回父调度器的选优结果，否则返回本调度器的
     */
    public AdSelection getSelection() {
        long startTime = System.currentTimeMillis();
        // Recursive: the parent's getSelection already prefers its own ancestors, so the nearest
        // selection with a candidate up the tree wins; a parent that is not an AdWaterfall3 is not
        // consulted.
        if (parent != null && parent instanceof AdWaterfall3) {
            AdWaterfall3 parentEvo = ((AdWaterfall3) parent);
            AdSelection selection = parentEvo.getSelection();
            if (selection.candidate != null) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716174039723L)
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return selection;
            }
        }
        AdSelection aggregate = this.selection;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039723L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return aggregate;
    }

    /**
     * False when no observer was ever added (observable is created lazily by addObserver) or after
     * release deleted them; a true result switches many paths from listener callbacks to
     * notifications.
     */
    public boolean hasObservers() {
        long startTime = System.currentTimeMillis();
        boolean result = observable != null && observable.countObservers() > 0;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039723L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 遍历已关联的广告源，记录 {@code candidate} 和 {@code best}
     */
    public void selectBestLoader() {
        // Walks the chain from the head while loaders are linked; the first becomes the candidate,
        // and a later one replaces it only while the current candidate has not succeeded and the
        // new one is not unavailable.
        long startTime = System.currentTimeMillis();
        AdLoader candidate = headLoader;
        while (candidate != null) {
            if (!candidate.linked) {
                break;
            }
            // The candidate is kept between calls, so one from an earlier call takes part in this
            // walk. Example: A (linked, not successful) then B (linked, available) then C
            // (unlinked) gives candidate B, and the walk stops at C.
            if (selection.candidate != null) {
                if (!selection.candidate.success && !candidate.isUnavailable()) {
                    selection.candidate = candidate;
                }
            } else {
                selection.candidate = candidate;
            }
            candidate = candidate.getNext();
        }
        // Best is chosen only when there is a candidate: activeLoader if set, else the loader
        // after the candidate (C in the example), else the parent's head.
        if (selection.candidate != null) {
            if (this.activeLoader != null) {
                selection.best = this.activeLoader;
            } else if (selection.candidate.getNext() != null) {
                selection.best = selection.candidate.getNext();
            } else if (parent != null && parent.headLoader != null) {
                selection.best = parent.headLoader;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039723L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Called by a child's onCleanup, and by runWaterfall's caller chain through it; empties the
     * loaders list, cancels the whole chain, and either reschedules the waterfall or stops at the
     * quota.
     */
    @Override
    public void onReset() {
        long startTime = System.currentTimeMillis();
        loaders.clear();
        // An empty chain has nothing to cancel, so the node cleans up at once and the reset passes
        // further up.
        if (isHeadEmpty()) {
            this.onCleanup();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174039722L)
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }


        AdLoader current = headLoader;
        // 依次取消广告链中的加载器
        while (current != null) {
            LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSpec().getUnitName() + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLevel()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each cancelled loader is reported to the request controller with this placement id,
            // once per loader in the chain.
            current.cancel();
            AdRequestController request = getAdRequest();
            request.onLoaderCancelled(placementId);
            AdLoader nextLoader = current.getNext();
            if (nextLoader == null) {
                // The tail loader's eCPM is kept for onCleanup, which sends it to observers as the
                // AdSpec weight.
                lastEcpm = current.getEcpm();
            }
            current = nextLoader;
        }
        // Request count 2 at level 3 is within quota, so only a debug log follows; count 0 is
        // never within quota, so the waterfall is rescheduled.
        boolean suspended = this.isWithinQuota();
        if (!suspended) {
            this.scheduleWaterfall();
        } else {
            LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Best points at the head after cancelling, whether or not a new round was scheduled.
        selection.best = headLoader;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime >  1716174039722L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public void onNoActiveLoader() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039723L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Decides whether to request another load: observers get only a notification, otherwise the
     * request controller's loadAd is called for this placement depending on the cycle checks,
     * loaded state and queuing.
     */
    @Override
    public void onNoFill() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            AdSpec spec = new AdSpec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observable.notifyObservers(spec);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174039723L)
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // With hasCycle, only the root asks for a new load; a child does nothing further.
        if (hasCycle()) {
            if (parent == null) {
                AdRequestController request = getAdRequest();
                request.loadAd(placementId);
            }
        } else {
            // hasCycle2 on a node that has not loaded: the root loads again, and a child returns
            // without doing anything.
            if (hasCycle2() && !loaded) {
                if (parent == null) {
                    AdRequestController request = getAdRequest();
                    request.loadAd(placementId);
                }

                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716174039723L)
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // While queuing, any node with a loader in its chain asks for a load; with an empty
            // chain only the root does.
            if (reportEnabled) {
                AdLoader available = this.takeLoader();
                if (available != null) {
                    AdRequestController request = this.getAdRequest();
                    request.loadAd(placementId);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1716174039723L)
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                } else if (parent == null) {
                    AdRequestController request = this.getAdRequest();
                    request.loadAd(placementId);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1716174039723L)
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            // Remaining hasCycle2 cases ask for a load on any node, root or child.
            if (hasCycle2()) {
                AdRequestController request = this.getAdRequest();
                request.loadAd(placementId);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716174039723L)
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039723L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 延迟 expireTime 后启动瀑布流
     */
    public void scheduleWaterfall() {
        // Posts runWaterfall to run after expireTime milliseconds; the handler clears in
        // handleLoadedAd, reconcileLoader and release cancel it before it runs.
        long startTime = System.currentTimeMillis();
        mainHandler.postDelayed(() -> runWaterfall(), this.expireTime);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039722L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the same buffer the node keeps appending to, not a snapshot; onCleanup empties it on
     * child nodes.
     */
    public StringBuffer getLogBuffer() {
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = this.log;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039723L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return buffer;
    }

    /**
     * Every case needs hasCycle2: a count below loadTimeout cleans up (count 1, loadTimeout 3), a
     * count at or above a loadTimeout over 1 only logs (count 3, loadTimeout 3), and a loadTimeout
     * of 1 or less with the count at or above it also only logs.
     */
    public void checkAndAdvance(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (options.getCount() < this.loadTimeout && hasCycle2()) {
            LogUtil.logInfoBlock(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + options.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadTimeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.onCleanup();
        } else if (hasCycle2() && loadTimeout > 1 && options.getCount() >= loadTimeout) {
            LogUtil.logInfoBlock(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + options.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadTimeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (hasCycle2() && loadTimeout <= 1) {
            LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039723L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Queues a loader while reportEnabled is set: it is inserted, recorded, scheduled, and added
     * to the loaders list that pickBest reads and onReset clears; tryFallback runs even when the
     * loader is null.
     */
    public void addToQueue(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey(), preserveOrder);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            insertLoader(loader);
            recordLoader(groupId, loader);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            scheduleLoad(loader);
            enabled = true;
            loaders.add(loader);
            if (isBidBlocked()) {
                slotConfig.dispatchAdEvent(groupId);
            }
        } else {
            LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
        }
        tryFallback();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039723L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The notifier is created on the first observer, which is what later makes hasObservers true.
     */
    @Override
    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        if (observable == null) {
            observable = new ChangeNotifier();
        }
        observable.addObserver(observer);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039722L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取源头的缓存广告
     *
     * @param some 为 true 时，当前链为空则尝试取首个可用广告源
     * @return 可用广告源
     */
    public AdLoader findCachedLoader(boolean some) {
        // A loaded node with a chain hands out the head's next loader; a loaded node without one,
        // when some is true, finds and inserts a loader and repeats the lookup; a node that is not
        // loaded returns null.
        long startTime = System.currentTimeMillis();
        // 当前调度器可用
        if (loaded && headLoader != null) {
            AdLoader result = headLoader.takeNextLoader();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174039722L)
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        // 当前调度器不可用
        if (loaded && headLoader == null) {
            if (some) {
                AdLoader loader = this.findLoader(false);
                if (loader != null) {
                    LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey(), preserveOrder);
                    loaded = true;
                    insertLoader(loader);
                    AdLoader result = findCachedLoader(some);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1716174039722L)
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return result;
                }
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039722L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * 基于已选中的加载器决定最终结果
     */
    public void reconcileLoader(AdLoader candidate) {
        // Promotes activeLoader when it sorts before the chain and no fallback has fired, as the
        // winning branch of handleLoadedAd does but without recordLoader; that path returns before
        // tryFallback.
        long startTime = System.currentTimeMillis();
        if (this.activeLoader != null && !fallbackTriggered && isSortedBefore(this.activeLoader)) {

            mainHandler.removeCallbacksAndMessages(null);
            loaded = true;
            LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.activeLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.activeLoader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.activeLoader.getKey(), preserveOrder);
            insertLoader(this.activeLoader);
            this.onWinnerChosen(this.activeLoader);
            fallbackTriggered = true;
            options.setCount(this.level);
            checkAndAdvance(candidate);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174039723L)
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // With hasCycle and no active loader the round has failed: pending rounds are dropped, the
        // node is marked not loaded and exhausted, and it cleans up unless queuing is on.
        if (this.hasCycle() && this.activeLoader == null) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = false;
            this.onNoActiveLoader();
            this.setExhausted(true);
            if (!reportEnabled) {
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
                this.onCleanup();
            }
        }

        // 结束前尝试兜底
        this.tryFallback();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039723L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same judging as startLoad; only the first log line differs, showing the eCPM.
     */
    @Override
    public void onLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm(), preserveOrder);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getRequestType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getKey()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPrice()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoadedAd(loader);

        if (!reportEnabled) {
            if (this.headLoader == null) {
                if (hasObservers()) {
                    AdSpec spec = new AdSpec(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observable.notifyObservers(spec);
                }
            } else {
                this.onNoFill();
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039722L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Strictly greater price only, so a tie returns false and the loader already held keeps its
     * place.
     */
    public boolean isHigherPrice(AdLoader loaderA, AdLoader loaderB) {
        long startTime = System.currentTimeMillis();
        boolean result = loaderA.getPrice() > loaderB.getPrice();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039723L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Pending rounds and observers are dropped before the superclass releases its own state, so no
     * delayed runWaterfall or notification reaches this node afterwards.
     */
    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        if (this.observable != null) {
            this.observable.deleteObservers();
        }
        super.release();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039723L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports a winner: observers get an AdSpec carrying this node as mediaInfo, otherwise the
     * head loader is marked selected, the chain filled from it and onLoadSuccess posted to the
     * main thread.
     */
    public void onWinnerChosen(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            if (loadTimeout > 1)
                LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadTimeout + StringDecoder.decode(new byte[]{}, new byte[]{}) + options.getCount());
            AdSpec spec = new AdSpec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            spec.mediaInfo = this;
            observable.notifyObservers(spec);
        } else {
            AdLoader source = this.takeLoader();
            // fillChain is called even when no loader is taken, in which case it receives null.
            if (source != null)
                source.markSelected();
            this.fillChain(source);
            LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
            ThreadUtils2.runOnMain(() -> onLoadSuccess());
            if (slotConfig != null) {
                slotConfig.dispatchAdEvent(groupId);
            }
        }

        this.flushPending();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039723L)
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns getSelection, so callers see an ancestor's selection whenever one already has a
     * candidate.
     */
    @Override
    public AdSelection getStats() {
        long startTime = System.currentTimeMillis();
        AdSelection adSelection = getSelection();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039723L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSelection;
    }
}
