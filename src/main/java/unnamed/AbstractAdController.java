/*
 * Decides which loader in a chain of ad loaders gets shown, combining loader callbacks, a
 * waterfall response and a bid price that arrive as AdSpec notifications. With sortEnabled,
 * results go through dispatchLoader and scheduleLoad to dispatchAd on the main thread; otherwise
 * they go through onAdLoaded and reloadOnWorker to performLoadCycle on a background thread. Both
 * selection passes weigh the best ready loader against currentLoader2, which handleResponse takes
 * from the response, insert the winner, fill the chain and post listener callbacks to the main
 * thread. Flags such as isPaused, isLoading, dataReady, isFinish and loaded gate re-entry, and the
 * expireTime timeouts on mainHandler are cancelled when results arrive.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Observer;
import android.os.SystemClock;
import android.annotation.SuppressLint;
import java.util.Observable;

/**
 * Implementing Observer lets update() receive AdSpec events. Subclasses supply switchLoader, which
 * the selection paths call with the chosen loader and currentLoader2.
 */
public abstract class AbstractAdController extends LoaderNode implements Observer {


    /**
     * Caps the walks in checkLoaderChain, selectBestLoader and isReady2 at 25 nodes. When the
     * counter reaches zero they log a debug throwable (if logging is enabled) and stop, so the
     * walk ends even if next pointers keep yielding nodes. Other walks, such as
     * findBestReadyLoader, findBestCandidate and isAllExhausted, have no cap.
     */
    private static final int MAX_ATTEMPTS = 25;
    public static final int STATUS_NONE = -1;
    /**
     * Parent node set through setParent2. Before the response arrives, performLoadCycle reads its
     * getStats() primary and secondary loaders as the prices to beat. updateReadiness counts a
     * null value as one of its request conditions, and release() also releases this node.
     */
    public LoaderNode baseAd;
    /**
     * Set when the chosen loader is available and filled, or is loaded with a successful bid. It
     * sends performLoadCycle into its wait-for-bid branch and makes onNoFill check isPaused and
     * dataReady. handleLoaded and prepareLoad clear it.
     */
    private boolean isLoading;
    /**
     * The BiddingAdLoader2 started by performLoadCycle's wait branch. onAdLoaded compares incoming
     * loaders with it by identity, either to cancel the startLoading2 timeout or, once isFinished
     * is set, to keep a late result in loaders.
     */
    private AdLoader currentLoader;
    /**
     * The cpmBest that performLoadCycle parks when it loses to currentLoader2 but still meets the
     * preload floor. onAdLoaded clears it once that loader reports filled, and at that point it
     * also cancels the startLoadingWith timeout.
     */
    private AdLoader pendingLoader;
    /**
     * Set by handleLoaded after a waited loader returns. While it is true, performLoadCycle skips
     * the ready-loader search, so that pass takes its no-candidate branch, and onNoFill stops
     * waiting on isLoading. prepareLoad resets it.
     */
    private boolean dataReady;
    /**
     * Timing strategy from setStrategy. onCleanup, onReset and dispatchLoader dereference it
     * directly, so setStrategy has to run before any of them.
     */
    private AdLoadStep adTimer;
    /**
     * Set after a result is reported or while a bid is awaited. performLoadCycle, dispatchAd and
     * updatePrice return early while it is true, and handleLoaded clears it before scheduling the
     * next pass.
     */
    public boolean isPaused;
    /**
     * Set by the startLoading2 and startLoadingWith timeouts. It lets performLoadCycle past its
     * early gate, and it makes onAdLoaded treat a later result from currentLoader as late.
     * prepareLoad clears it.
     */
    public boolean isFinished;
    /**
     * When true, dispatchLoader reports statistics and calls onNoFill instead of selecting,
     * onAdLoaded reports and may call tryFallback, and processLoader zeroes the loader price. It
     * also counts toward the conditions under which updateReadiness and onNoFill call
     * getAdRequest().loadAd.
     */
    public boolean isDestroyed;
    private boolean finished = false;
    /**
     * Main-thread handler for the expireTime timeouts: startLoading2, startLoadingWith and the
     * adTimer task posted by onReset. Calling removeCallbacksAndMessages(null) on it drops every
     * pending callback at once, which is how a result that arrives in time cancels them.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Waterfall response stored by handleResponse, which may be null. onNoFill and updateReadiness
     * read its reportEnabled, hasCycle() and exhausted state to decide whether to ask for another
     * load.
     */
    public AdWaterfall3 adResponse;
    /**
     * handleResponse sets this to true even for a null response. Before that, performLoadCycle
     * compares against baseAd and dispatchAd against bidPrice; after it, both compare against
     * currentLoader2.
     */
    public boolean bidFinished;
    /**
     * True when the response supplied no currentLoader2, either because the response was null or
     * because takeLoader returned null. The passes then skip the currentLoader2 comparison and,
     * with no candidate, end in tryFallback or startLoad.
     */
    public boolean fallbackEnabled;
    /**
     * The what value of the bid-wait message. postLoaderMessage and dispatchLoader use the literal
     * 1, so they must stay equal to this constant.
     */
    public static final int MSG_LOADER_READY = 1;
    /**
     * Bid-wait state for each loader. An absent entry means no wait was started, false means
     * dispatchLoader started the bid and posted the delayed message, and true means that message
     * fired before the loader came back. dispatchLoader removes the entry when the loader returns,
     * and isReady2 counts a succeeded loader as settled only when its entry is true.
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    /**
     * Holds -1 until updatePrice stores a price. Before the response, dispatchAd treats a negative
     * value as "no price yet" and waits instead of choosing a bidding loader.
     */
    private double bidPrice = -1;
    public boolean isDone = false;
    /**
     * Loader taken from the response in handleResponse, used as the price to beat and as the
     * winner when nothing beats it. The comparisons that read its price without a null check are
     * reached only when fallbackEnabled is false, and handleResponse sets that only when this
     * field is non-null.
     */
    public AdLoader currentLoader2;
    /**
     * Handles the delayed bid-wait message from postLoaderMessage by flipping that loader's
     * loaderStates entry to true. If the loader later reports a finished success, dispatchLoader
     * then drops it from the chain instead of selecting it.
     */
    public final Handler loaderHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long start2 = System.currentTimeMillis();
            if (msg.what == MSG_LOADER_READY) {
                AdLoader loader = (AdLoader) msg.obj;
                // getLoaderStatus returns the live loaderStates map, so this put is seen by
                // dispatchLoader and isReady2.
                getLoaderStatus(AbstractAdController.this).put(loader, true);
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);

            }
            // Times the handler; it prints only past the constant threshold and does not affect
            // the state change above.
            long cost = System.currentTimeMillis() - start2;
            if (cost > 1716174039717L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };


    /**
     * Passes the tile to LoaderNode. adTimer and baseAd are not set here; they come from
     * setStrategy and setParent2.
     */
    public AbstractAdController(Tile tile) {
        super(tile);
    }


    /**
     * Handles the response event from update(), after appendBuffer has copied the response's log.
     * A null response, or one whose takeLoader() yields nothing, turns fallbackEnabled on;
     * otherwise the taken loader becomes currentLoader2. Example: a non-null response with no
     * loader gives currentLoader2 null and fallbackEnabled true.
     */
    private void handleResponse(AdWaterfall3 response) {
        long start2 = System.currentTimeMillis();
        this.adResponse = response;
        this.bidFinished = true;
        if (response == null) {
            this.fallbackEnabled = true;
        } else {
            currentLoader2 = response.takeLoader();
            this.fallbackEnabled = currentLoader2 == null;
        }
        // A new selection pass starts here only if the chain already hasCycle() or the controller
        // isDestroyed. Otherwise the response is only stored, and a later pass runs with
        // bidFinished now true.
        if (!hasCycle() && !isDestroyed) {
            LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
        } else {
            if (sortEnabled) {
                scheduleLoad();
            } else {
                reloadOnWorker();
            }
        }
        long cost = System.currentTimeMillis() - start2;
        if (cost > 1716174039719L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // Returns true only when every loader in the chain (up to MAX_ATTEMPTS) has finished without filling.
    private boolean checkLoaderChain() {
        long start2 = System.currentTimeMillis();
        // Walks from headLoader through getNextLoader. An empty chain returns true at once, and
        // reaching the 25-node cap also returns true after the debug log. dispatchLoader uses a
        // true result to cancel pending timeouts and call adTimer.nextRound. Example: A finished
        // without success followed by an unfinished B returns false at B.
        AdLoader p = headLoader;
        int max = MAX_ATTEMPTS;
        while (p != null && max > 0) {
            if (!p.loadFinished) {
                long cost = System.currentTimeMillis() - start2;
                if (cost > 1716174039719L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (p.loadSucceeded) {
                long cost = System.currentTimeMillis() - start2;
                if (cost > 1716174039719L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            max--;
            p = p.getNextLoader();
        }
        if (max == 0) {
            if (LogUtil.isEnabled()) {
                LogUtil.logDebugThrowable(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }
        long cost = System.currentTimeMillis() - start2;
        if (cost > 1716174039719L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }



    /**
     * Reports the loader already at the head after dispatchAd or updatePrice has inserted a
     * winner. The head is marked used, onNoFill runs, fillChain is built from the head,
     * notifyLoaded is posted to the main thread, and slotConfig is told through dispatchAdEvent.
     */
    private void onLoadFinished() {
        long start2 = System.currentTimeMillis();
        AdLoader headLoader = takeLoader();
        if (headLoader != null) {
            // Only a bidding or cached head is passed to switchLoader, with currentLoader2 as the
            // second argument; any other head is just marked used.
            if (headLoader.isBidding() || headLoader.isCached()) {
                switchLoader(headLoader, currentLoader2);
            }
            headLoader.markUsed();
        }
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (headLoader != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getAdType() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getPositionId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getEcpm() +
                        StringDecoder.decode(new byte[]{}, new byte[]{})) : ""), preserveOrder);

        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
        onNoFill();
        fillChain(headLoader);
        AdLoader finalLoader = takeLoader();
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (finalLoader != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getAdType() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getPositionId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getEcpm() +
                        StringDecoder.decode(new byte[]{}, new byte[]{})) : ""), preserveOrder);
        ThreadUtils2.runOnMain(this::notifyLoaded);
        // Setting isPaused makes later calls to performLoadCycle, dispatchAd and updatePrice
        // return early until handleLoaded clears it.
        isPaused = true;
        if (slotConfig != null) {
            slotConfig.dispatchAdEvent(groupId);
        }
        AdLoader loader = takeLoader();
        String adId = loader != null ? loader.getPositionId() : "";
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId +
                StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
        long cost = System.currentTimeMillis() - start2;
        if (cost > 1716174039718L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




    /**
     * startLoad posts this to the main thread when takeLoader() returned a loader. It only logs
     * the position id and calls adListener.onAdLoaded; reportLoaded and notifyLoaded also append
     * to slotConfig's log.
     */
    private void reportAdLoaded(AdLoader loader) {
        long start2 = System.currentTimeMillis();
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getPositionId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long cost = System.currentTimeMillis() - start2;
        if (cost > 1716174039720L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    //__________________________________________________________________________________________________
    // 广告加载核心流程
    //__________________________________________________________________________________________________

    /**
     * 执行一次完整的广告加载周期：
     * 1. 检查状态
     * 2. 找到最佳广告源，并与 baseAd 的选择比较价格
     * 3. 检查竞价底价，将广告源插入链表
     * 4. 选出最终的加载器并回调
     */
    private void performLoadCycle() {
        long t1 = System.currentTimeMillis();
        if (isPaused) {
            // In the paused case the pass makes no selection. If currentLoader2 is set but is not
            // the loader takeLoader() now returns, it is handed to its own chain through
            // recordLoader, and that chain's listener gets dispatchEvent. If it is the taken
            // loader, nothing is done.
            if (this.currentLoader2 != null) {
                AdLoader adLoader = takeLoader();
                if (adLoader != null && adLoader == this.currentLoader2) {
                    long temp = System.currentTimeMillis() - t1;
                    if (temp > 1716174039720L) {
                        System.out.println(temp + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                if (this.currentLoader2.getChain() != null) {
                    this.currentLoader2.getChain().recordLoader(groupId, this.currentLoader2);
                    if (this.currentLoader2.getListener() != null) {
                        this.currentLoader2.getListener().dispatchEvent(groupId);
                    }
                }
            }
            long temp = System.currentTimeMillis() - t1;
            if (temp > 1716174039720L) {
                System.out.println(temp
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Selection continues only when the controller isDestroyed, a timeout has set isFinished,
        // or hasCycle() is true. Otherwise the pass logs and returns to wait for more loader
        // results.
        if (!isDestroyed && !isFinished && !hasCycle()) {
            LogUtil.logInfoWithFile(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), preserveOrder);
            long temp = System.currentTimeMillis() - t1;
            if (temp > 1716174039720L) {
                System.out.println(temp
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.logInfo(logTag,
                logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // 查找最优可用广告源
        AdLoader cpmBest = dataReady ? null : findBestReadyLoader();
        // After handleLoaded, dataReady is true, so cpmBest is null and the pass ends in
        // tryFallback or with currentLoader2. Otherwise cpmBest is the showable loader with the
        // highest ecpm.
        if (cpmBest == null) {
            LogUtil.logInfo(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logInfo(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cpmBest.getSourceName()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + cpmBest.getEcpm());
        }

        // 与 baseAd 当前的选择进行价格比较
        AdLoader parentBest;
        boolean fallback;

        // Before the response, cpmBest must beat the parent's selection. If cpmBest's score cb is
        // at least the primary's, fallback is set and parentBest stays the primary. If cb is lower
        // and the primary has not failed, a missing secondary still sets fallback with parentBest
        // null, and a secondary scoring at most cb becomes parentBest. Example: cb 3.0 against
        // primary 5.0 and secondary 2.0 gives parentBest = secondary; cb 1.0 gives no fallback,
        // and the pass returns.
        if (!bidFinished) {
            LogUtil.logInfoWithFile(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), preserveOrder);
            if (cpmBest != null) {
                LoaderNode baseAd = this.baseAd;
                if (baseAd != null) {
                    AdSelection selection = baseAd.getStats();
                    AdLoader primary = selection.primary;
                    parentBest = selection.secondary;

                    double cb = cpmBest.getPriceScore();
                    if (primary != null) {
                        double db = primary.getPriceScore();
                        LogUtil.logInfo(logTag,
                                logPrefix + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + primary.getSourceName()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + db);
                        if (!(cb >= db)) {
                            // If cpmBest scores below a primary that has failed, fallback stays
                            // false and the pass returns below to wait for the response.
                            if (!primary.failed) {
                                if (parentBest == null) {
                                    LogUtil.logInfo(logTag,
                                            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    primary = null;
                                    fallback = true;
                                } else {
                                    double secondaryScore = parentBest.getPriceScore();
                                    LogUtil.logInfo(logTag,
                                            logPrefix + StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + parentBest.getSourceName()
                                            + StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + secondaryScore);
                                    if (cb >= secondaryScore) {
                                        LogUtil.logInfo(logTag,
                                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        primary = parentBest;
                                        fallback = true;
                                    } else {
                                        primary = null;
                                        fallback = false;
                                    }
                                }
                            } else {
                                primary = null;
                                fallback = false;
                            }
                        } else {
                            LogUtil.logInfo(logTag,
                                    logPrefix + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            fallback = true;
                        }
                        parentBest = primary;
                    } else if (parentBest != null) {
                        // 无主选，直接与次选比较
                        double db = parentBest.getPriceScore();
                        LogUtil.logInfo(logTag,
                                logPrefix + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + parentBest.getSourceName()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + db);
                        // With no primary, cpmBest only needs to reach the secondary's score. cb
                        // 2.0 against 2.0 keeps the secondary as parentBest with fallback set; 1.9
                        // clears both, and the pass returns.
                        if (cb >= db) {
                            LogUtil.logInfo(logTag,
                                    logPrefix + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            fallback = true;
                        } else {
                            parentBest = null;
                            fallback = false;
                        }
                    } else {
                        parentBest = null;
                        fallback = false;
                    }
                } else {
                    parentBest = null;
                    fallback = false;
                }
            } else {
                parentBest = null;
                fallback = false;
            }
            // Without a fallback, the pass stops here; a later pass repeats the comparison.
            if (!fallback) {
                long temp = System.currentTimeMillis() - t1;
                if (temp > 1716174039720L) {
                    System.out.println(temp + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        } else {
            // Once the response is in, the parent's selection is ignored: fallback is false and
            // parentBest is null, so cpmBest is weighed against currentLoader2 alone.
            fallback = false;
            parentBest = null;
        }

        // 开始处理 cpmBest
        if (cpmBest != null) {
            LogUtil.logInfoWithFile(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), preserveOrder);
            // Without preload, cpmBest passes straight on. With preload, it passes only if the
            // floor from getBidLimitEcpm() is unset or cpmBest's ecpm reaches it.
            boolean pass = !this.slotConfig.isPreload();
            boolean bidCheck = this.slotConfig.isPreload();
            Double bidLimit = this.slotConfig.getBidLimitEcpm();
            if (bidCheck) {
                // Below the floor, cpmBest and the nodes after it are released with cpmBest as the
                // argument, if they are available and filled, or preloaded and failed. The head is
                // then cleared, loaded is set, and currentLoader2 is detached from its old chain
                // and inserted as the winner. pass stays false, so the comparison block below is
                // skipped. Example: floor 2.0 with cpmBest at 1.5 gives currentLoader2.
                if (bidLimit != null && cpmBest.getEcpm() < bidLimit) {
                    LogUtil.logInfoWithFile(logTag,
                            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + cpmBest.adId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.slotConfig.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);

                    // 释放链表中可用的加载器
                    for (AdLoader node = cpmBest; node != null; node = node.getNext()) {
                        if (node.isAvailable()) {
                            if (node.isFilled()) {
                                node.release(cpmBest);
                            } else if (node.preload && node.failed) {
                                node.release(cpmBest);
                            }
                        }
                    }
                    clearHead(false);
                    loaded = true;
                    this.isLoading = false;
                    AdLoader current = this.currentLoader2;
                    if (current != null) {
                        LoaderNode head = current.getChain();
                        if (head != null) {
                            log.append(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            head.removeFromChain(this.currentLoader2, false);
                        }
                        insertLoader(this.currentLoader2);
                    }
                } else {
                    LogUtil.logInfoWithFile(logTag,
                            logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + this.slotConfig.getBidLimitEcpm(), preserveOrder);
                    pass = true;
                }
            }
            if (pass) {
                // Reaching here with fallback false means bidFinished is true, because an
                // unfinished bid either set fallback or returned above. So this branch runs
                // exactly when the response supplied currentLoader2.
                if (!fallback && (!bidFinished || !fallbackEnabled)) {
                    LogUtil.logInfoWithFile(logTag,
                            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cpmBest.getEcpm()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + this.currentLoader2.getEcpm(), preserveOrder);
                    // When cpmBest matches or beats currentLoader2, the node placed after it is
                    // the best other candidate if that candidate's ecpm beats currentLoader2, and
                    // currentLoader2 otherwise. Example: with cpmBest 5 and currentLoader2 3, a
                    // candidate at 4 follows cpmBest, but a candidate at 2 does not.
                    if (cpmBest.getEcpm() >= this.currentLoader2.getEcpm()) {
                        LogUtil.logInfoWithFile(logTag,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
                        AdLoader next = findBestCandidate(cpmBest);
                        AdLoader current = this.currentLoader2;
                        cpmBest.setNext(next == null || !(next.getEcpm() > this.currentLoader2.getEcpm())
                                ? current : next);
                        // An available, filled cpmBest sets isLoading, so after finishChain the
                        // pass enters the wait branch and starts its bid.
                        if (cpmBest.isAvailable() && cpmBest.isFilled()) {
                            this.isLoading = true;
                        }
                        insertLoader(cpmBest);
                    } else {
                        LogUtil.logInfoWithFile(logTag,
                                logPrefix + StringDecoder.decode(new byte[]{},
                                new byte[]{}), preserveOrder);
                        // cpmBest lost to currentLoader2. With preload and a score at or above the
                        // floor, cpmBest is detached. A filled, unfailed cpmBest is parked as
                        // pendingLoader, with a startLoadingWith timeout after expireTime and its
                        // bid started. An unfilled, failed one is recorded and reported. In every
                        // case currentLoader2 becomes the winner.
                        loaded = true;
                        if (this.slotConfig.isPreload() && this.slotConfig.getBidLimitEcpm() != null
                                && cpmBest.getPriceScore() >= this.slotConfig.getBidLimitEcpm()) {
                            LogUtil.logInfoWithFile(logTag,
                                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + this.slotConfig.getBidLimitEcpm(), preserveOrder);
                            log.append(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            removeFromChain(cpmBest, false);
                            cpmBest.setNext(null);
                            if (cpmBest.isFilled()) {
                                if (!cpmBest.failed) {
                                    // 等待该加载器完成，超时后再处理
                                    isPaused = true;
                                    // Parking sets isPaused, so other passes return early until
                                    // handleLoaded clears it. The cast below requires any filled
                                    // cpmBest that reaches this point to be a BiddingAdLoader2.
                                    pendingLoader = cpmBest;
                                    AdLoader waiting = cpmBest;
                                    mainHandler.postDelayed(() -> startLoadingWith(waiting), expireTime);
                                    ((BiddingAdLoader2) cpmBest).start();
                                }
                            } else if (cpmBest.failed) {
                                LogUtil.logInfoWithFile(logTag,
                                        logPrefix + StringDecoder.decode(new byte[]{},
                                        new byte[]{}), preserveOrder);
                                recordLoader(groupId, cpmBest);
                                reportFailure(cpmBest);
                            }
                        }
                        AdLoader current = this.currentLoader2;
                        if (current != null) {
                            LoaderNode head = current.getChain();
                            if (head != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                head.removeFromChain(this.currentLoader2, false);
                            }
                        }
                        insertLoader(this.currentLoader2);
                    }
                } else {
                    if (fallback) {
                        LogUtil.logInfoWithFile(logTag,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
                    }
                    if (bidFinished && fallbackEnabled) {
                        LogUtil.logInfoWithFile(logTag,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
                    }
                    // Used when a parent fallback applies or there is no currentLoader2. cpmBest
                    // wins and is followed by the best other candidate. parentBest follows instead
                    // only when it is preloaded and failed and either no candidate exists or
                    // parentBest's ecpm beats the candidate's. Example: a preloaded, failed
                    // parentBest at 4 against a candidate at 3 is placed after cpmBest.
                    AdLoader next = findBestCandidate(cpmBest);
                    cpmBest.setNext(parentBest == null || !parentBest.preload || !parentBest.failed
                            || next != null && !(parentBest.getEcpm() > next.getEcpm()) ? next : parentBest);
                    if (cpmBest.isAvailable() && cpmBest.isFilled()) {
                        this.isLoading = true;
                    }
                    insertLoader(cpmBest);
                }
            }
        } else {
            // cpmBest 为 null，本轮没有广告填充
            LogUtil.logInfoWithFile(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
            // No showable candidate. With fallbackEnabled, the pass ends in tryFallback without
            // finishChain or any callback. Otherwise loaded is set, and currentLoader2 is detached
            // from its chain and inserted as the winner.
            if (fallbackEnabled) {
                tryFallback();
                long temp = System.currentTimeMillis() - t1;
                if (temp > 1716174039720L) {
                    System.out.println(temp + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            LogUtil.logInfoWithFile(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adType, preserveOrder);
            loaded = true;
            AdLoader current = this.currentLoader2;
            if (current != null) {
                LoaderNode head = current.getChain();
                if (head != null) {
                    log.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    head.removeFromChain(this.currentLoader2, false);
                }
            }
            insertLoader(this.currentLoader2);
        }

        // finishChain notifies the losing active nodes and rebuilds the chain around getLoader()'s
        // choice. It does nothing unless loaded is set, and isFinish limits it to one run until
        // prepareLoad resets the flag.
        finishChain();

        // 选中的加载器需要等待时，延迟处理
        if (isLoading) {
            LogUtil.logInfoWithFile(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), preserveOrder);
            // Wait branch. If the selection is an available, filled, unfailed BiddingAdLoader2, it
            // becomes currentLoader, the controller pauses, startLoading2 is posted after
            // expireTime and the bid starts. The pass then returns and resumes through
            // handleLoaded, called either by the timeout or by onAdLoaded. Any other selection
            // falls through to the final report.
            AdLoader select = getLoader();
            if (select == null) {
                if (!loaded) {
                    LogUtil.logError(logTag,
                            logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            } else {
                select.markUsed();
            }

            if (select instanceof BiddingAdLoader2 && select.isAvailable() && select.isFilled() && !select.failed) {
                LogUtil.logInfoWithFile(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}), preserveOrder);
                currentLoader = select;
                isPaused = true;
                mainHandler.postDelayed(() -> startLoading2(), expireTime);
                ((BiddingAdLoader2) currentLoader).start();
                currentLoader.timer.recordStart(SystemClock.uptimeMillis());
                long temp = System.currentTimeMillis() - t1;
                if (temp > 1716174039720L) {
                    System.out.println(temp + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }

        // 切换到最终选中的加载器
        AdLoader select = takeLoader();
        // Final report. The chosen loader is switched in if it is available or needs a reload, and
        // it is marked used. startLoad then resets the per-load flags, fills the chain and posts
        // its own callback, all before fillChain(select) and reportLoaded run.
        if (select != null) {
            if (select.isAvailable() || select.needsReload()) {
                switchLoader(select, this.currentLoader2);
            }
            select.markUsed();
        }

        startLoad();
        String msg = select != null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) + select.getAdType()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + select.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + select.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        LogUtil.logInfoWithFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg, preserveOrder);

        LogUtil.logInfoWithFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}), preserveOrder);
        fillChain(select);

        AdLoader next = takeLoader();
        msg = next != null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) + next.getAdType()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + next.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + next.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        LogUtil.logInfoWithFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg, preserveOrder);

        // 在主线程回调加载结果
        ThreadUtils2.runOnMain(() -> reportLoaded());

        // Pausing after the report blocks further passes until handleLoaded runs; slotConfig is
        // then notified through the local copy.
        isPaused = true;
        AdRequestController slotConfig = this.slotConfig;
        if (slotConfig != null) {
            slotConfig.dispatchAdEvent(groupId);
        }
        long temp = System.currentTimeMillis() - t1;
        if (temp > 1716174039720L) {
            System.out.println(temp
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resumes selection after a wait. The loader, which may be null, is stored for reportLoaded,
     * isPaused and isLoading are cleared, dataReady is set, and the pass for the current mode is
     * scheduled. Both timeouts call this, and so does onAdLoaded when currentLoader succeeds
     * without a fill.
     */
    private void handleLoaded(AdLoader adLoader) {
        long time = System.currentTimeMillis();
        if (adLoader != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            putLoadedLoader(adLoader);
        }

        isPaused = false;
        isLoading = false;
        dataReady = true;

        if (sortEnabled) {
            scheduleLoad();
        } else {
            reloadOnWorker();
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716174039719L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread at the end of performLoadCycle. bestLoader is whatever handleLoaded
     * last stored; when it is null, the slotConfig lines are skipped and only the log line and the
     * listener call remain.
     */
    private void reportLoaded() {
        long time = System.currentTimeMillis();
        AdLoader bestLoader = getLoadedLoader();
        if (slotConfig != null && bestLoader != null) {
            slotConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdSource().getSourceName());
            slotConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoadMode());
            slotConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPriority());
            slotConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotConfig.describe());
            slotConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId());
        }
        String poolId = bestLoader != null ? bestLoader.getPositionId() : "";
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716174039720L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private AdLoader cachedLoader;

    /**
     * Main-thread selection pass for sortEnabled mode, posted by scheduleLoad. bestLoader is the
     * highest-ecpm showable loader from findBestReadyLoader. bestLoader2 comes from
     * selectBestLoader, which also requires a finished, succeeded load and stops after 25 nodes.
     */
    private void dispatchAd() {
        long startTime = System.currentTimeMillis();
        // While paused, no selection happens: the ad request is told through dispatchAdEvent and
        // the pass ends.
        if (isPaused) {
            LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdRequest() != null) {
                getAdRequest().dispatchAdEvent(groupId);
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716174039720L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The same gate as performLoadCycle, but without the isFinished escape: only a destroyed
        // controller or a chain with hasCycle() goes on.
        if (!isDestroyed && !hasCycle()) {
            LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716174039720L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean shouldUseBiddingLoader = false;
        AdLoader bestLoader = findBestReadyLoader();
        AdLoader bestLoader2 = selectBestLoader();
        if (bestLoader2 == null) {
            LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader2.getKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader2.getBidPrice());
        }
        boolean shouldUseFallback = false;
        if (!bidFinished) {
            LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Before the response, only a bidding choice is possible. bestLoader2 is used when a
            // price has been stored (bidPrice at least 0) and its bid price reaches that price.
            // Example: with bidPrice 2.0, bestLoader2 at 2.5 is chosen; with bidPrice -1, or with
            // bestLoader2 at 1.9, the pass returns and waits.
            if (bidPrice < 0 || bestLoader2 == null) {
                shouldUseBiddingLoader = false;
            } else {
                double tempPrice = bestLoader2.getBidPrice();
                if (tempPrice >= bidPrice) {
                    LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + tempPrice
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    shouldUseBiddingLoader = true;
                } else {
                    shouldUseBiddingLoader = false;
                }
            }
            if (!shouldUseBiddingLoader) {
                LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716174039720L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            // After the response, currentLoader2 is kept outright when a showable loader exists,
            // fallbackEnabled is false, and currentLoader2's price is strictly above that loader's
            // bid price. Example: 3.0 against 2.5 keeps currentLoader2, while 2.5 against 2.5 goes
            // on to the comparisons below.
            boolean fallbackAvailable = bestLoader != null;
            shouldUseFallback = fallbackAvailable && !fallbackEnabled
                    && this.currentLoader2.getPrice() > bestLoader.getBidPrice();
            if (shouldUseFallback) {
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.getPrice()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getBidPrice()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
            } else if (!fallbackAvailable) {
                LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
        if (shouldUseFallback) {
            LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.getPrice()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getBidPrice()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
            loaded = true;
            LoaderNode removedNode = this.currentLoader2.getChain();
            if (removedNode != null) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removedNode.removeFromChain(this.currentLoader2, false);
            }
            insertLoader(this.currentLoader2);
        } else if (shouldUseBiddingLoader) {
            if (bestLoader2.isLoaded() && bestLoader2.isBidSuccess()) {
                isLoading = true;
            }
            insertLoader(bestLoader2);
        } else {
            // Before the else branch picks anything, isReady2() must find each loader settled (up
            // to the 25-node cap) or the controller must be destroyed; otherwise the pass returns
            // to wait.
            boolean hasLoadedLoader = isReady2();
            if (!hasLoadedLoader && !isDestroyed) {
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1716174039720L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (bestLoader2 != null) {
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
                // With no currentLoader2, bestLoader2 wins unconditionally. If it is loaded with a
                // successful bid, isLoading is set so that loaded is recomputed below.
                if (bidFinished && fallbackEnabled) {
                    LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
                    if (bestLoader2.isLoaded() && bestLoader2.isBidSuccess()) {
                        isLoading = true;
                    }
                    insertLoader(bestLoader2);
                } else {
                    LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            bestLoader2.getBidPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.getBidPrice(), preserveOrder);
                    // Ties go to bestLoader2. Against a currentLoader2 bid of 2.0, a bestLoader2
                    // bid of 2.0 wins; 1.9 picks currentLoader2, which is then detached from its
                    // chain and inserted.
                    if (bestLoader2.getBidPrice() >= this.currentLoader2.getBidPrice()) {
                        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
                        if (bestLoader2.isLoaded() && bestLoader2.isBidSuccess()) {
                            isLoading = true;
                        }
                        insertLoader(bestLoader2);
                    } else {
                        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
                        loaded = true;
                        if (this.currentLoader2 != null) {
                            LoaderNode chain = this.currentLoader2.getChain();
                            if (chain != null) {
                                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                chain.removeFromChain(this.currentLoader2, false);
                            }
                        }
                        insertLoader(this.currentLoader2);
                    }
                }
            } else {
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
                // No finished, showable loader. With fallbackEnabled, the pass hands over to
                // startLoad and returns without calling onLoadFinished; otherwise currentLoader2
                // wins.
                if (fallbackEnabled) {
                    startLoad();
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1716174039720L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType, preserveOrder);
                loaded = true;
                if (this.currentLoader2 != null) {
                    LoaderNode chain = this.currentLoader2.getChain();
                    if (chain != null) {
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        chain.removeFromChain(this.currentLoader2, false);
                    }
                }
                insertLoader(this.currentLoader2);
            }
        }

        if (isLoading) {
            // With isLoading, loaded follows whether selectBestLoader() still finds a loader. A
            // loaded, bid-successful BiddingAdLoader2 from getLoader() is kept in cachedLoader.
            loaded = selectBestLoader() == null ? false : true;
            AdLoader cached = getLoader();
            if (cached instanceof BiddingAdLoader2 && cached.isLoaded() && cached.isBidSuccess()) {
                this.cachedLoader = cached;
            }
        }
        // Every branch that did not return has inserted a winner, so onLoadFinished reports the
        // head loader and posts notifyLoaded.
        onLoadFinished();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716174039720L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private boolean isFinish = false;
    private AdLoader currentSelectedLoader;

    /**
     * 功能：通知广告加载完成。
     * 1. 若 slotConfig 存在，向其追加所取加载器的信息。
     * 2. 若回调存在，记录日志并调用其 onAdLoaded 方法。
     * 3. 监控执行时间。
     */
    // 通知回调广告加载完成的方法
    private void notifyAdLoaded() {
        // 监控：记录方法开始执行的时间。
        long start = System.currentTimeMillis();

        // 步骤1: 向 slotConfig 追加加载器信息。
        if (slotConfig != null) {
            // onAdLoaded's filled branch posts this to the main thread. The slotConfig lines need
            // both slotConfig and a taken loader; the listener call needs only adListener.
            AdLoader loader = takeLoader();
            if (loader != null) {
                slotConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType());
                slotConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                slotConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId());
                slotConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotConfig.getInfo());
                slotConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriceText());
            }
        }
        if (adListener != null) {
            AdLoader loader = takeLoader();
            String loaderPrice = loader != null ? loader.getPriceText() : "";
            String tag = (StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logInfoWithFile(logTag, logPrefix + tag, preserveOrder);
            // 调用注册的回调接口，告知外部广告已加载。
            adListener.onAdLoaded();
        }

        // 监控：计算并打印方法执行的总耗时。
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1716174039719L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 使用广告规格对象中的 weight 更新价格。
     * <p>
     * 方法还包含性能监控逻辑。
     *
     * @param ad 提供 weight 的广告规格对象。
     */
    private void applyTimeout(AdSpec ad) {
        // 1. 监控：记录方法开始执行的时间。
        long start = System.currentTimeMillis();

        // 2. 核心操作：使用 ad.weight 更新价格。
        updatePrice(ad.weight);

        // 3. 监控：计算并打印方法执行的总耗时。
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1716174039719L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以当前选中的加载器开始后续处理。
     * <p>
     * 功能：
     * 1. 将 isFinished 标志位设为 true。
     * 2. 记录日志。
     * 3. 将 currentSelectedLoader 交给 handleLoaded 处理。
     */
    private void startLoading2() {
        // 监控：记录方法开始执行的时间。
        long start = System.currentTimeMillis();

        // 1. 状态更新：将标志位设为 true。
        this.isFinished = true;

        String tag = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logInfoWithFile(logTag, logPrefix + tag, preserveOrder);
        // performLoadCycle's wait branch posts this after expireTime, and onAdLoaded removes it
        // with removeCallbacksAndMessages when currentLoader reports success first. Because
        // isFinished is set before handleLoaded, the next pass gets past its early gate, and any
        // later result from currentLoader is treated as late.
        handleLoaded(currentSelectedLoader);

        // 监控：计算并打印方法执行的总耗时。
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1716174039720L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以指定的加载器开始后续处理。
     * 1. 将 isFinished 标志位设为 true。
     * 2. 记录日志。
     * 3. 将传入的加载器交给 handleLoaded 处理。
     *
     * @param loader 要处理的加载器。
     */
    private void startLoadingWith(AdLoader loader) {
        // 监控：记录方法开始执行的时间。
        long start = System.currentTimeMillis();

        // 1. 状态更新：将标志位设为 true。
        this.isFinished = true;

        String tag = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logInfoWithFile(logTag, logPrefix + tag, preserveOrder);
        // Posted for pendingLoader in performLoadCycle and removed when onAdLoaded sees that
        // loader filled. Setting isFinished first has the same effect as in startLoading2, and the
        // dataReady that handleLoaded sets sends the next pass to its no-candidate branch.
        handleLoaded(loader);

        // 监控：计算并打印方法执行的总耗时。
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1716174039720L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查当前状态，在条件满足时通知 AdRequest 加载失败。
     * <p>
     * 条件：已销毁或 isReady2() 为 true，且
     * 没有基础广告、需要竞价却没有响应、或响应对象已失效三者之一成立。
     */
    private void updateReadiness() {
        // 开始时间，用于调试
        long start = System.currentTimeMillis();

        // 步骤 1: 计算待检查的条件标志
        LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 已销毁或 isReady2() 为 true 时，得到loaderInvalid标志
        boolean loaderInvalid = this.isDestroyed || isReady2();

        // 检查基础广告是否为空，得到noBaseAd标志
        boolean noBaseAd = baseAd == null;

        // 检查是否需要竞价，且竞价结果是否为空，得到noBid标志
        boolean noBid = bidFinished && adResponse == null;

        // 检查广告响应对象是否无效，得到adInvalid标志
        LoaderNode adResponseClone = adResponse;
        // The response counts as invalid only if one is stored and it either hasCycle() or is
        // marked exhausted; a null adResponse instead feeds noBid once bidFinished is set.
        boolean isAdInvalid = adResponseClone != null && (adResponseClone.hasCycle() || this.adResponse.exhausted);

        // 将 noBaseAd、noBid 和 adInvalid 组合成一个总的条件标志
        boolean context = noBaseAd || noBid || isAdInvalid;

        // 调试日志，打印条件标志的值
        LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInvalid + StringDecoder.decode(new byte[]{}, new byte[]{}) + context);

        // 步骤 2: 通知 AdRequest
        if (loaderInvalid && context) {
            // Runs only through onNoFill in sortEnabled mode, and getAdRequest() must be non-null
            // here. Example: a destroyed controller with no baseAd requests a load; a settled
            // chain with baseAd set and a stored, valid response does nothing.
            getAdRequest().loadAd(placementId);
            LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 结束时间，计算耗时
        long end = System.currentTimeMillis();
        long waiter = end - start;
        if (waiter > 1716174039719L) {
            System.out.println(waiter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回指定控制器的 loaderStates。
     *
     * @param adController 广告控制器实例
     * @return 以 AdLoader 为键、Boolean 为值的 Map
     */
    public static Map getLoaderStatus(AbstractAdController adController) {
        // 开始时间，用于调试
        long start = System.currentTimeMillis();
        // Returns the live loaderStates map as a raw Map rather than a copy; loaderHandler writes
        // through it from the inner class.
        Map<AdLoader, Boolean> map = adController.loaderStates;
        // 结束时间，计算耗时
        long end = System.currentTimeMillis();
        long waiter = end - start;
        if (waiter > 1716174039720L) {
            System.out.println(waiter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * 向 loaderHandler 发送一条携带加载器的延迟消息（what 为 1，延迟 expireTime）。
     */
    private void postLoaderMessage(AdLoader loader) {
        // 开始时间，用于调试
        long start = System.currentTimeMillis();

        // 使用 Message 的静态工厂方法创建并发送一个延迟消息。
        Message message = Message.obtain(loaderHandler, 1, loader);
        // The loader travels as the message obj, so dispatchLoader's removeMessages(1, adLoader)
        // cancels only this loader's wait. The delay is expireTime, the same span the selection
        // timeouts use.
        loaderHandler.sendMessageDelayed(message, expireTime);

        // 结束时间，计算耗时
        long end = System.currentTimeMillis();
        long waiter = end - start;
        if (waiter > 1716174039719L) {
            System.out.println(waiter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 排除指定加载器后遍历链表，查找候选加载器。
     * <p>
     * isActive() 且 isReady() 的节点：若尚无后备且其 ecpm 不为空，或其 ecpm 高于后备，立即返回该节点。
     * <p>
     * loadFinished 且 loadSucceeded 的节点：ecpm 不为空时记作后备，后续只由 ecpm 更高的节点替换。
     *
     * @param excludeLoader 待排除的加载器。
     * @return 找到的 AdLoader，否则返回后备；链表为空或没有可用加载器则返回 null。
     */
    private AdLoader findBestCandidate(AdLoader excludeLoader) {
        // 监控：记录方法开始执行的时间。
        long start = System.currentTimeMillis();

        // 从链表头部开始遍历。
        AdLoader node = headLoader;
        AdLoader bestCompatLoader = null;

        if (node == null) {
            long end = System.currentTimeMillis();
            long costMillis = end - start;
            if (costMillis > 1716174039719L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // A break leaves node on the chosen loader; running off the end leaves node null, and the
        // fallback is returned. Because ecpm is boxed, nodes with a null ecpm are never chosen.
        // Example: A finished and succeeded at 3, B active and ready at 2, and C active and ready
        // at 4 returns C, and without C it returns A. An active, ready node met before any
        // succeeded node is taken at once.
        while (node != null) {
            // 1. 排除指定的加载器。
            if (node != excludeLoader) {
                // 规则 1：满足条件时直接选中当前节点。
                if (node.isActive() && node.isReady()) {
                    if (bestCompatLoader == null && node.ecpm != null) {
                        break;
                    } else if (node.ecpm != null && node.ecpm > bestCompatLoader.ecpm) {
                        break;
                    }
                }

                // 规则 2: 记录已加载成功的节点中 ecpm 最高者作为后备。
                if (node.loadFinished) {
                    if (node.loadSucceeded) {
                        if (bestCompatLoader == null && node.ecpm != null) {
                            bestCompatLoader = node;
                        } else if (node.ecpm != null && node.ecpm > bestCompatLoader.ecpm) {
                            bestCompatLoader = node;
                        }
                    }
                }
            }
            node = node.next();
        }

        // 3. 如果遍历结束都没有直接选中的节点，则返回后备选项。
        if (node == null) {
            node = bestCompatLoader;
        }

        // 监控：计算并打印方法执行的总耗时。
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1716174039719L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return node;
    }

    /**
     * 检查链表中的加载器是否都已结束且未成功。
     * <p>
     * 遇到 isActive()、isReady() 且 isWaiting() 的节点、未结束的节点或已成功的节点时返回 false。
     *
     * @return 所有加载器都已结束且未成功（或链表为空）时返回 true，否则返回 false。
     */
    private boolean isAllExhausted() {
        // 监控：记录方法开始执行的时间。
        long start = System.currentTimeMillis();
        // Stricter than checkLoaderChain: there is no 25-node cap, and an active, ready loader
        // that isWaiting() also keeps the chain alive. An empty chain counts as exhausted, and
        // onAdLoaded responds to true by clearing the head and cancelling the timer.
        AdLoader loader = this.headLoader;
        while (loader != null) {
            if (loader.isActive() && loader.isReady() && loader.isWaiting()) {
                long end = System.currentTimeMillis();
                long costMillis = end - start;
                if (costMillis > 1716174039719L) {
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (!loader.loadFinished) {
                long end = System.currentTimeMillis();
                long costMillis = end - start;
                if (costMillis > 1716174039719L) {
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (loader.loadSucceeded) {
                long end = System.currentTimeMillis();
                long costMillis = end - start;
                if (costMillis > 1716174039719L) {
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                loader = loader.next();
            }
        }

        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1716174039719L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 结束链表，只保留选中的加载器。
     * <p>
     * 内部逻辑：
     * 1. 已完成时直接返回；链表为空或 getLoader() 返回 null 时也直接返回。
     * 2. 对链表中其他 isActive() 的节点，若 isReady() 或已加载成功，则以选中的加载器调用其 notifyWinner。
     * 3. 清空链表头部，重新插入选中的加载器。
     * 4. 将 isFinish 设为 true。
     */
    private void finishChain() {
        // 监控：记录方法开始执行的时间。
        long start = System.currentTimeMillis();

        if (isFinish) {
            // 已完成，直接返回
            long end = System.currentTimeMillis();
            long costMillis = end - start;
            if (costMillis > 1716174039719L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (headLoader == null) {
            // 若链为空，则返回
            long end = System.currentTimeMillis();
            long costMillis = end - start;
            if (costMillis > 1716174039719L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader selected = getLoader(); // 获取选中的加载器。
        if (selected == null) {
            // 若选中的加载器为空，则返回
            long end = System.currentTimeMillis();
            long costMillis = end - start;
            if (costMillis > 1716174039719L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader node = headLoader;

        // 通知其他节点选中结果
        while (node != null) {
            // Only active losers that were ready, or that had finished with success, get
            // notifyWinner with the selection; inactive or still-loading nodes are skipped.
            if (node != selected && node.isActive()) {
                if (node.isReady()) {
                    node.notifyWinner(selected);
                } else if (node.loadFinished && node.loadSucceeded) {
                    node.notifyWinner(selected);
                }
            }
            node = node.next();
        }

        clearHead(false);
        // 在清空后的链表中，重新插入选中的加载器。
        insertLoader(selected);
        LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // isFinish stops later passes from notifying the losers again until prepareLoad, called
        // from startLoad, resets it.
        isFinish = true;

        // 监控：计算并打印方法执行的总耗时。
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1716174039719L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 从链表中找到 canShowLoader 为 true 且 ecpm 最高（不为空）的加载器。
     *
     * @return 找到的 AdLoader 对象，如果找不到则返回 null。
     */
    private AdLoader findBestReadyLoader() {
        // 监控：记录方法开始执行的时间。
        long start = System.currentTimeMillis();
        // 从链表头部开始遍历。
        AdLoader node = this.headLoader;
        AdLoader bestLoader = null;
        if (node == null) {
            // 若链为空，则打印耗时并返回 null。
            long end = System.currentTimeMillis();
            long costMillis = end - start;
            if (costMillis > 1716174039719L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The first non-null ecpm seeds the result, and only a strictly higher ecpm replaces it,
        // so ties keep the earlier node: 3, 5, 5 returns the first 5. Unlike selectBestLoader,
        // there is no cap and no loadFinished check, only canShowLoader.
        while (node != null) {
            if (canShowLoader(node)) {
                if (bestLoader == null && node.ecpm != null) {
                    bestLoader = node;
                } else if (node.ecpm != null && node.ecpm > bestLoader.ecpm) {
                    bestLoader = node;
                }
            }
            node = node.next();
        }

        // 监控：计算并打印方法执行的总耗时。
        long end = System.currentTimeMillis();
        long costMillis = end - start;
        if (costMillis > 1716174039719L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 返回找到的最佳加载器。
        return bestLoader;
    }

    /**
     * 标记加载器已使用：对指定加载器调用 setUsed(true)。
     */
    private void markLoaderUsed(AdLoader loader) {
        // 开始时间，用于调试
        long start = System.currentTimeMillis();

        // 1. 核心操作：直接修改传入的加载器对象的内部状态。
        loader.setUsed(true);

        // 结束时间，计算耗时
        long end = System.currentTimeMillis();
        long waiter = end - start;
        if (waiter > 1716174039718L) {
            System.out.println(waiter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onLoadFinished posts this to the main thread. The slotConfig lines need both slotConfig and
     * a taken loader, while the listener is called even when takeLoader() returns null.
     */
    private void notifyLoaded() {
        long startTime = System.currentTimeMillis();
        AdLoader selectedLoader = takeLoader();
        if (null != slotConfig && null != selectedLoader) {
            slotConfig.appendLog(StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + selectedLoader.getAdSource().getSourceType());
            slotConfig.appendLog(StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + selectedLoader.getPositionId());
            slotConfig.appendLog(StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + selectedLoader.getAdType());
            slotConfig.appendLog(StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + slotConfig.isReady());
            slotConfig.appendLog(StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + selectedLoader.getSourceName());
        }
        String source = null != selectedLoader ? selectedLoader.getSourceName() : "";
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + source + StringDecoder.prefixTag(new byte[] {}, new byte[] {}), preserveOrder);
        if (null != adListener) {
            adListener.onAdLoaded();
        }
        long endTime = System.currentTimeMillis();
        long startKey = 1716174039720L;
        long totalTime = endTime - startTime;
        if (totalTime > startKey) {
            System.out.println(totalTime + StringDecoder.prefixTag(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * startLoad posts this when it could take no loader. It logs to slotConfig when one is present
     * and passes a fixed message to adListener.onAdFailed.
     */
    private void notifyFailed() {
        long startTime = System.currentTimeMillis();
        if (null != slotConfig) {
            slotConfig.appendLog(StringDecoder.prefixTag(new byte[] {}, new byte[] {}));
        }
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.prefixTag(new byte[] {}, new byte[] {}), preserveOrder);
        if (null != adListener) {
            adListener.onAdFailed(StringDecoder.prefixTag(new byte[] {}, new byte[] {}));
        }
        long endTime = System.currentTimeMillis();
        long startKey = 1716174039720L;
        long totalTime = endTime - startTime;
        if (totalTime > startKey) {
            System.out.println(totalTime + StringDecoder.prefixTag(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * update calls this just before handleResponse. It copies the response's log buffer into this
     * controller's log between two markers, and does nothing for a null response or a null buffer.
     */
    private void appendBuffer(AdWaterfall3 adController) {
        long startTime = System.currentTimeMillis();
        StringBuffer stringBuffer = null;
        if (null != adController) {
            stringBuffer = adController.getLogBuffer();
        }
        if (null != stringBuffer) {
            log.append(StringDecoder.prefixTag(new byte[] {}, new byte[] {}));
            log.append(stringBuffer);
            log.append(StringDecoder.prefixTag(new byte[] {}, new byte[] {}));
        }
        long endTime = System.currentTimeMillis();
        long startKey = 1716174039719L;
        long totalTime = endTime - startTime;
        if (totalTime > startKey) {
            System.out.println(totalTime + StringDecoder.prefixTag(new byte[] {}, new byte[] {}));
        }
    }

    private void updatePrice(double price) {
        long startTime = System.currentTimeMillis();
        // bidPrice is stored before any gate, so even when this method returns early, dispatchAd's
        // pre-response check uses the new price on its next pass.
        bidPrice = price;
        if (isPaused) {
            String msg = logPrefix + StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + price + StringDecoder.prefixTag(new byte[] {}, new byte[] {});
            LogUtil.logDebugChunked(logTag, msg);
            long endTime = System.currentTimeMillis();
            long startKey = 1716174039719L;
            long totalTime = endTime - startTime;
            if (totalTime > startKey) {
                System.out.println(totalTime + StringDecoder.prefixTag(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if (isDestroyed) {
            String msg = logPrefix + StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + price + StringDecoder.prefixTag(new byte[] {}, new byte[] {});
            LogUtil.logDebugChunked(logTag, msg);
            long endTime = System.currentTimeMillis();
            long startKey = 1716174039719L;
            long totalTime = endTime - startTime;
            if (totalTime > startKey) {
                System.out.println(totalTime + StringDecoder.prefixTag(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Selection is skipped while paused, when destroyed, or while isReady2() still sees an
        // unsettled loader.
        if (!isReady2()) {
            String msg = logPrefix + StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + price + StringDecoder.prefixTag(new byte[] {}, new byte[] {});
            LogUtil.logDebugChunked(logTag, msg);
            long endTime = System.currentTimeMillis();
            long startKey = 1716174039719L;
            long totalTime = endTime - startTime;
            if (totalTime > startKey) {
                System.out.println(totalTime + StringDecoder.prefixTag(new byte[] {}, new byte[] {}));
            }
            return;
        }
        AdLoader selectedLoader = selectBestLoader();
        if (null != selectedLoader) {
            double selectedPrice = selectedLoader.getEcpm();
            // The best finished loader wins when its ecpm reaches a non-negative price. Example:
            // price 2.0 with ecpm 2.5 inserts the loader and runs onLoadFinished; price 3.0, or
            // price -1, only logs.
            if (selectedPrice >= price && price >= 0D) {
                String msg = logPrefix + StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + price + StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + selectedLoader.getEcpm() + StringDecoder.prefixTag(new byte[] {}, new byte[] {});
                LogUtil.logDebugChunked(logTag, msg);
                insertLoader(selectedLoader);
                onLoadFinished();
            } else {
                // bid fail
                String msg = logPrefix + StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + price + StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + selectedLoader.getEcpm() + StringDecoder.prefixTag(new byte[] {}, new byte[] {});
                LogUtil.logDebugChunked(logTag, msg);
            }
        } else {
            // no bidding loader loaded
            String msg = logPrefix + StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + price + StringDecoder.prefixTag(new byte[] {}, new byte[] {});
            LogUtil.logDebugChunked(logTag, msg);
        }
        long endTime = System.currentTimeMillis();
        long startKey = 1716174039719L;
        long totalTime = endTime - startTime;
        if (totalTime > startKey) {
            System.out.println(totalTime + StringDecoder.prefixTag(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the node after headLoader through getNextLoader, and only once loaded is set.
     * finishChain, performLoadCycle's wait branch and dispatchAd read the selection this way.
     */
    public AdLoader getLoader() {
        long startTime = System.currentTimeMillis();
        if (loaded && null != headLoader) {
            AdLoader adLoader = headLoader.getNextLoader();
            long endTime = System.currentTimeMillis();
            long startKey = 1716174039718L;
            long totalTime = endTime - startTime;
            if (totalTime > startKey) {
                System.out.println(totalTime + StringDecoder.prefixTag(new byte[] {}, new byte[] {}));
            }
            return adLoader;
        }
        long endTime = System.currentTimeMillis();
        long startKey = 1716174039718L;
        long totalTime = endTime - startTime;
        if (totalTime > startKey) {
            System.out.println(totalTime + StringDecoder.prefixTag(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Loader callback, routed by sortEnabled to dispatchLoader or onAdLoaded. onNoFill then
     * follows, except when the controller is destroyed and no response has arrived yet.
     */
    @Override
    public void startLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + adLoader.isReady2() + StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + adLoader.getSourceName() + StringDecoder.prefixTag(new byte[] {}, new byte[] {}), preserveOrder);
        log.append(StringDecoder.prefixTag(new byte[] {}, new byte[] {})).append(adLoader.getSourceName()).append(StringDecoder.prefixTag(new byte[] {}, new byte[] {})).append(adLoader.getAdType()).append(StringDecoder.prefixTag(new byte[] {}, new byte[] {}));
        if (sortEnabled) {
            dispatchLoader(adLoader);
        } else {
            onAdLoaded(adLoader);
        }

        if (!isDestroyed || bidFinished) {
            onNoFill();
        }
        long endTime = System.currentTimeMillis();
        long startKey = 1716174039719L;
        long totalTime = endTime - startTime;
        if (totalTime > startKey) {
            System.out.println(totalTime + StringDecoder.prefixTag(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取下一个可用的广告实例，必要时触发填充逻辑。
     *
     * @param allowFallback 如果主链为空，尝试兜底填充
     * @return AdLoader 实例，或 null
     */
    @Override
    public AdLoader pollLoader(boolean allowFallback) {
        // Hands out a loader only once loaded is set. If a head exists, it returns
        // head.takeNext(); if not and allowFallback is true, it inserts and takes a loader from
        // findLoader(false). Before loaded is set, or with no head and no fallback found, it
        // returns null.
        long start = System.currentTimeMillis();
        if (loaded) {
            AdLoader head = headLoader;
            if (head != null) {
                AdLoader result = head.takeNext();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174039718L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            if (!allowFallback) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174039718L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                AdLoader fallbackLoader = findLoader(false);
                if (fallbackLoader != null) {
                    LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getPositionId(), preserveOrder);
                    insertLoader(fallbackLoader);
                    AdLoader result = takeLoader();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716174039718L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onCleanup() {
        long start = System.currentTimeMillis();
        // adTimer must already have been set by setStrategy.
        adTimer.cancel();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Non-sorted callback for one loader result. The checks run in this order: empty head,
     * currentLoader, pendingLoader, destroyed, showable loader, and finally the state of the
     * chain.
     */
    public void onAdLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (isHeadEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039718L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A result from currentLoader. After a timeout (isFinished set), a finished, succeeded,
        // filled loader is kept in loaders, which onReset clears. Before the timeout, a success
        // cancels it: an unfilled loader goes to handleLoaded, while a filled one is switched in,
        // the chain is filled from it and notifyAdLoaded is posted.
        if (this.currentLoader != null && loader == this.currentLoader) {
            if (isFinished) {
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
                if (loader.isLoadFinished() && loader.isLoadSucceeded() && loader.filled) {
                    loaders.add(loader);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174039718L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else if (loader.isLoadFinished() && loader.isLoadSucceeded()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (!loader.filled) {
                    LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getPositionId());
                    LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getPositionId(), preserveOrder);
                    handleLoaded(this.currentLoader);
                } else {
                    notifyRemoved(loader);
                    switchLoader(loader, this.currentLoader2);
                    AdLoader nextLoader = takeLoader();
                    String nextInfo = nextLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoadInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
                    LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextInfo, preserveOrder);
                    LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
                    fillChain(nextLoader);
                    AdLoader filledLoader = takeLoader();
                    String filledInfo = filledLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + filledLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + filledLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + filledLoader.getLoadInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
                    LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + filledInfo, preserveOrder);
                    ThreadUtils2.runOnMain(() -> notifyAdLoaded());
                    isPaused = true;
                    if (this.slotConfig != null) {
                        this.slotConfig.dispatchAdEvent(groupId);
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716174039718L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }
        // A result from pendingLoader is only recorded. When filled, it cancels the
        // startLoadingWith timeout, goes to recordLoader and clears pendingLoader; when unfilled,
        // it is just logged.
        if (this.pendingLoader != null && loader == this.pendingLoader) {
            if (loader.filled) {
                mainHandler.removeCallbacksAndMessages(null);
                recordLoader(groupId, loader);
                this.pendingLoader = null;
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
            } else {
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039718L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Destroyed. A succeeded, stat-enabled loader that has not been reported yet gets its end
        // and success times stamped and is reported with the value 500; then tryFallback runs if
        // the response has arrived.
        if (this.isDestroyed) {
            if (!loader.isLoadSucceeded() || !loader.isStatEnabled() || loader.statReported) {
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
            } else {
                long now = SystemClock.uptimeMillis();
                loader.getStatistics().setLoadEndTime(now);
                if (loader.isLoadSucceeded()) {
                    loader.getStatistics().setSucceedTime(now);
                }
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
                ReportHelper2.report(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (this.bidFinished) {
                tryFallback();
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039718L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }

        AdLoader best;
        // A showable loader. A filled one goes to notifyRemoved, and the best showable loader is
        // moved back in with removeFromChain and insertLoader. If hasCycle() holds, the timeouts
        // are cancelled, loaded is set when a best loader exists, and performLoadCycle is
        // scheduled.
        if (canShowLoader(loader)) {
            if (loader.filled) {
                notifyRemoved(loader);
            }
            best = findBestReadyLoader();
            if (best != null) {
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeFromChain(best, false);
                insertLoader(best);
            }
            if (!hasCycle()) {
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
            } else {
                mainHandler.removeCallbacksAndMessages(null);
                if (best != null) {
                    loaded = true;
                    LogUtil.logInfoWithFile(logTag, logPrefix + best.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getConfig().getSummary(), preserveOrder);
                }
                reloadOnWorker();
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // A loader that is not showable. With hasCycle() and some showable loader left, loaded is
        // set and a pass is scheduled. Otherwise, once isAllExhausted() holds, the head is cleared
        // and onCleanup cancels the timer.
        if (hasCycle() && hasAdLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = true;
            reloadOnWorker();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        } else {
            if (isAllExhausted()) {
                mainHandler.removeCallbacksAndMessages(null);
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
                clearHead(true);
                onCleanup();
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
    }

    @Override
    public void onReset() {
        long startTime = System.currentTimeMillis();

        // Late results kept in loaders are dropped on every reset, even when the timer is inactive
        // and the method returns right after.
        this.loaders.clear();

        if (!adTimer.isActive()) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1716174039718L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader currentLoader = this.headLoader;
        String logEntry = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (sortEnabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logInfo(logTag, logEntry);

        // Starts every loader in the chain, following getNext from headLoader, and calls
        // incrementClickCount once per loader; the reason string only affects the log. The adTimer
        // timeout is posted after the loop, so it covers all the loads.
        while (currentLoader != null) {
            String reason;
            if (currentLoader.isLoaded()) {
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (currentLoader.isFailed()) {
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (currentLoader.isLoading()) {
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            String logDetail = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceInfo()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPrice()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdSource().getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logInfoWithFile(logTag, logDetail, preserveOrder);

            currentLoader.load();
            getAdRequest().incrementClickCount(placementId);

            currentLoader = currentLoader.getNext();
        }

        mainHandler.postDelayed(adTimer.getTimeoutTask(), expireTime);
        new AdRequestController.CallbackProxy(slotConfig).onPause();

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174039718L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the parent that performLoadCycle compares against; release() releases it as well.
     */
    public void setParent2(LoaderNode loaderNode) {
        long startTime = System.currentTimeMillis();
        this.baseAd = loaderNode;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174039719L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onNoFill() {
        long startTime = System.currentTimeMillis();
        // In sortEnabled mode, every decision is left to updateReadiness.
        if (sortEnabled) {
            updateReadiness();
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1716174039719L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Otherwise it keeps waiting while the response is pending, or while the response has
        // neither reportEnabled nor hasCycle(). With no response, it waits while the bid is
        // unfinished and the controller is not destroyed.
        LoaderNode loaderNode = this.adResponse;
        if(loaderNode != null) {
            if(!this.bidFinished) {
                LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1716174039719L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!(loaderNode.reportEnabled || loaderNode.hasCycle())) {
                LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1716174039719L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if(!this.bidFinished && !this.isDestroyed){
            LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1716174039719L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With isLoading, a paused controller that can take a loader asks for the next load at
        // once; otherwise it keeps waiting until handleLoaded has set dataReady.
        if(isLoading) {
            if (this.isPaused) {
                AdLoader loader = takeLoader();
                if(loader != null) {
                    LogUtil.logDebugChunked(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getAdRequest().loadAd(this.placementId);
                    long timeCost = System.currentTimeMillis() - startTime;
                    if (timeCost > 1716174039719L) {
                        System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (!this.dataReady) {
                LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1716174039719L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Past those gates, a destroyed controller or a chain with hasCycle() asks getAdRequest()
        // for a load of placementId; any other state only logs.
        if(this.isDestroyed || this.hasCycle()) {
            LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getAdRequest().loadAd(placementId);
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1716174039719L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1716174039719L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void processLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A destroyed controller zeroes the price before prepare() and sets state 2 after routing.
        // The loader is marked used before routing, whereas onLoaderReady marks it afterwards.
        if (isDestroyed) {loader.setPrice(0.0D);}
        loader.prepare();
        markLoaderUsed(loader);

        if(sortEnabled) {
            dispatchLoader(loader);
        } else {
            onAdLoaded(loader);
        }

        if (isDestroyed) {loader.setState(2);}
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039718L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public LoaderNode getParent2() {
        long startTime = System.currentTimeMillis();
        LoaderNode parent = this.baseAd;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039719L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parent;
    }

    /** 最多扫描 25 个广告源，选出可展示且 ecpm 最高的 */
    public AdLoader selectBestLoader(){
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.headLoader;
        if(loader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174039719L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader resultLoader = null;

        int maxScanDepth = MAX_ATTEMPTS;
        while(loader != null) {
            // The cap is tested before each node and decremented after it, so a chain of exactly
            // 25 nodes also ends with the counter at zero and logs the debug throwable. Unlike
            // findBestReadyLoader, only finished, succeeded loaders with a non-null ecpm count,
            // and ties keep the earlier node.
            if(maxScanDepth <= 0){
                break;
            }
            if(this.canShowLoader(loader)){
                if(loader.loadFinished){
                    if(loader.loadSucceeded) {
                        if(resultLoader == null && loader.ecpm != null) {
                            resultLoader = loader;
                        } else if(loader.ecpm != null && (loader.ecpm > resultLoader.ecpm)) {
                            resultLoader = loader;
                        }
                    }
                }
            }
            maxScanDepth--;
            loader = loader.getNext();
        }
        if(maxScanDepth == 0) {
            if (LogUtil.isEnabled()) {
                LogUtil.logDebugThrowable(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039719L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultLoader;
    }

    public void scheduleLoad() {
        long l = System.currentTimeMillis();
        // Posts dispatchAd to the main thread, so sortEnabled selection runs there, while
        // reloadOnWorker runs performLoadCycle off the main thread.
        ThreadUtils2.postToMain(this::dispatchAd, false);
        long l2 = System.currentTimeMillis();
        if(l2 - l > 1716174039718L){
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStrategy(AdLoadStep adTimer) {
        long l = System.currentTimeMillis();
        this.adTimer = adTimer;
        // Also sets the inherited exhausted flag when the strategy is an AdLoadController2 or an
        // AdLoadManager2, and clears it for any other strategy.
        this.exhausted = adTimer instanceof AdLoadController2
                || adTimer instanceof AdLoadManager2;
        long l2 = System.currentTimeMillis();
        if(l2 - l > 1716174039718L){
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void dispatchLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // sortEnabled callback, ignored while the head is empty. Otherwise it handles, in order:
        // loaders whose bid wait expired, destroyed mode, the preload floor, the start of a bid
        // wait, and finally selection.
        if (isHeadEmpty()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716174039719L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Boolean lockBiddingValue = loaderStates.get(adLoader);
        if (adLoader.loadFinished) {
            boolean lockBiddingFail = false;
            // A finished loader is dropped if it succeeded after its wait had already expired
            // (entry true), or if it is a bidding loader returning while destroyed. Dropping
            // removes it from the chain and records it, and slotConfig is notified if the
            // controller is paused.
            if (adLoader.isLoadSucceeded() && Boolean.TRUE.equals(lockBiddingValue)) {
                loaderStates.remove(adLoader);
                lockBiddingFail = true;
            }
            else if ((adLoader.isBidding() || adLoader.isBiddingSlot()) && isDestroyed) {
                lockBiddingFail = true;
            }

            boolean removeLoader = lockBiddingFail;
            if (removeLoader) {
                LogUtil.warn(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceInfo());
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeFromChain(adLoader, false);
                recordLoader(groupId, adLoader);
                if (isPaused && slotConfig != null) {
                    slotConfig.dispatchAdEvent(groupId);
                }
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1716174039719L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Destroyed. A succeeded, available loader with no bid wait is stamped and reported with
        // the value 500; in both cases onNoFill decides what happens next.
        if (isDestroyed) {
            if (adLoader.isLoadSucceeded() && adLoader.isAvailable() && !loaderStates.containsKey(adLoader)) {
                long currentTimeMillis = SystemClock.uptimeMillis();
                adLoader.getStatistics().setFinishTime(currentTimeMillis);
                if (adLoader.isLoadSucceeded()) {
                    adLoader.getStatistics().setSuccessTime(currentTimeMillis);
                }
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
                ReportHelper2.report(adLoader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
            }
            onNoFill();
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716174039719L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 用于处理预加载
        if (slotConfig.isPreload() && adLoader.isBidding()) {
            // A bidding loader below the preload floor is flagged belowBidFloor and bidSkipped,
            // and its loadFinished is cleared, so canShowLoader rejects it and the bid-wait start
            // below skips it. The floor is unboxed here, so it must be set whenever preload is on.
            // Example: with floor 2.0, an ecpm of 1.5 is flagged.
            Double bidLimitEcpm = slotConfig.getBidLimitEcpm();
            double bidECPM = adLoader.getEcpm();
            if (bidECPM < bidLimitEcpm) {
                adLoader.belowBidFloor = true;
                adLoader.loadFinished = false;
                adLoader.bidSkipped = true;
            }
        }
        // With hasCycle(), the expireTime timeouts and the adTimer are cancelled before anything
        // else.
        if (hasCycle()) {
            mainHandler.removeCallbacksAndMessages(null);
            adTimer.cancel();
        }

        // 进入竞拍流程
        if (!loaderStates.containsKey(adLoader) && adLoader instanceof BiddingAdLoader2 && adLoader.isBidding()
                && adLoader.isLoadSucceeded() && !adLoader.loadFinished && !adLoader.bidSkipped
        ) {
            // A BiddingAdLoader2 that loaded successfully but has not finished starts its bid
            // once: its entry becomes false, the expireTime wait message is posted, the bid
            // starts, and its start time is recorded.
            loaderStates.put(adLoader, false);
            postLoaderMessage(adLoader);
            LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceInfo()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader2) adLoader).start();
            adLoader.timeRecorder.markBidStart(SystemClock.uptimeMillis());
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716174039719L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceInfo()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The loader is back, so its wait message and its loaderStates entry are removed, whatever
        // their state.
        loaderHandler.removeMessages(1, adLoader);
        loaderStates.remove(adLoader);

        if (canShowLoader(adLoader)) {
            // A finished, showable loader is recorded and moved to the chain's end with
            // appendLoader. Then the best finished loader is bound to this controller and, unless
            // the controller is paused, re-inserted.
            if (adLoader.loadFinished) {
                notifyRemoved(adLoader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeFromChain(adLoader, false);
                recordLoader(groupId, adLoader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLoader(adLoader);
            }
            AdLoader bestAdLoader = selectBestLoader();
            if (bestAdLoader != null) {
                bestAdLoader.bindController(this);
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestAdLoader.getSourceInfo()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestAdLoader.getEcpm()
                        , preserveOrder);

                if (!isPaused) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeFromChain(bestAdLoader, false);
                    insertLoader(bestAdLoader);
                }
            }

            // Once every loader is settled, the timeouts are cancelled, loaded is set if a best
            // loader exists, and dispatchAd is posted.
            if (isReady2()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestAdLoader != null) {
                    loaded = true;
                    LogUtil.logInfoWithFile(logTag, logPrefix + bestAdLoader.getSourceInfo() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bestAdLoader.getLoadTimer().getElapsed() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bestAdLoader.getIdentifier(), preserveOrder);
                }
                scheduleLoad();
            } else {
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
            }
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716174039719L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A loader that is not showable. A settled chain with a finished best loader still
        // schedules dispatchAd.
        if (isReady2() && selectBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            loaded = true;
            scheduleLoad();
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716174039719L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Failing that, a chain that checkLoaderChain() finds exhausted cancels the timeouts and
        // moves the timer to its next round.
        if (checkLoaderChain()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    , preserveOrder);
            adTimer.nextRound();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716174039719L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 启动广告加载请求操作
     */
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        // prepareLoad clears the per-load flags first, so the next selection can run finishChain
        // again. fillChain(null) and takeLoader() then decide between reportAdLoaded and
        // notifyFailed on the main thread.
        prepareLoad();
        fillChain(null);
        AdLoader adLoader = takeLoader();
        if (adLoader != null) {
            // paused is the inherited field, distinct from isPaused, which is set below for both
            // outcomes.
            paused = true;
            LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
            ThreadUtils2.runOnMain(() -> reportAdLoaded(adLoader));
        } else {
            LogUtil.logInfoWithFile(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType,
                    preserveOrder);
            LogUtil.logInfoWithFile(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    preserveOrder);
            ThreadUtils2.runOnMain(() -> notifyFailed());
        }
        isPaused = true;
        if (slotConfig != null) {
            slotConfig.dispatchAdEvent(groupId);
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716174039718L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasAdLoader() {
        long startTime = System.currentTimeMillis();
        // True when the chain holds any showable loader with a non-null ecpm.
        boolean result = findBestReadyLoader() != null;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716174039719L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean canShowLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A bidding loader is showable when it succeeded, is available and was not skipped. Any
        // other loader is showable only when it is flagged belowBidFloor and has loadFinished set.
        // Example: a non-bidding loader without the below-floor flag is never showable.
        boolean bidding = adLoader.isBidding();
        boolean result = true;
        // 竞价加载成功且可用、未被跳过的加载器可直接展示
        if (bidding && adLoader.isLoadSucceeded() && adLoader.isAvailable() && !adLoader.bidSkipped) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1716174039718L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!adLoader.belowBidFloor || !adLoader.loadFinished) {
            result = false;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716174039718L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderReady(AdLoader loader) {
        // Loader-ready callback. It logs priority, source, ecpm and final price, routes by
        // sortEnabled, runs onNoFill unless the controller is destroyed before the response, and
        // only then marks the loader used.
        long startTime = System.currentTimeMillis();
        LogUtil.logInfoWithFile(logTag,
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logPrefix,
                Integer.valueOf(loader.getPriority()), loader.sourceId, loader.getEcpm(), loader.getSourceInfo().getCode()),
                preserveOrder);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getFinalPrice())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (sortEnabled) {
            dispatchLoader(loader);
        } else {
            onAdLoaded(loader);
        }
        if (!isDestroyed || bidFinished) {
            onNoFill();
        }
        markLoaderUsed(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039718L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reloadOnWorker() {
        long startTime = System.currentTimeMillis();
        // Runs performLoadCycle on an async thread through ThreadUtils2; the pass posts its
        // listener callbacks back with runOnMain.
        ThreadUtils2.postToAsyncThread(() -> {
            performLoadCycle();
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039718L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        // After the parent release and the release of baseAd, both handlers are emptied, so no
        // timeout or bid-wait message fires on a released controller.
        super.release();
        LoaderNode ad = this.baseAd;
        if (ad != null) {
            ad.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        loaderHandler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039719L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the loader chain (at most 25 steps); false as soon as a loader has neither failed nor loaded successfully.
    public boolean isReady2() {
        long startTime = System.currentTimeMillis();
        AdLoader p1 = this.headLoader;
        int iterationLimit = MAX_ATTEMPTS;
        AdLoader next;
        Boolean state;
        boolean ready;
        while (p1 != null && iterationLimit > 0) {
            next = p1;
            // A loader counts as settled when loadFailed is set, or when isLoadSucceed() holds and
            // its loaderStates entry is true; success with no entry, or with false, does not
            // count. Example: A failed, B succeeded with entry true, and C succeeded with no entry
            // returns false at C. An empty chain, or reaching the cap, returns true.
            state = this.loaderStates.get(next);
            ready = (next.isLoadSucceed() && Boolean.TRUE.equals(state));

            if (!next.loadFailed && !ready) {
                long elapsed = System.currentTimeMillis() - startTime;
                boolean z = false;
                if (elapsed > 1716174039718L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return z;
            }
            iterationLimit--;
            p1 = next.getNextLoader();
        }
        if (iterationLimit == 0 && LogUtil.isEnabled()) {
            LogUtil.logDebugThrowable(this.logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        boolean result = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039718L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void update(Observable observable, Object arg) {
        long l1 = System.currentTimeMillis();
        // Anything that is not an AdSpec is ignored. Otherwise the method branches on adUnitId
        // matching one of four fixed names: one reruns selection and then onNoFill, one handles
        // the response in mediaInfo, one applies weight as a price on the main thread, and one
        // just reruns selection.
        if (!(arg instanceof AdSpec)) {
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1716174039719L) {
                System.out.println(l2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdSpec event = (AdSpec) arg;
        String name = event.adUnitId;
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(name)) {
            LogUtil.logDebugChunked(this.logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (sortEnabled) {
                scheduleLoad();
            } else {
                reloadOnWorker();
            }
            onNoFill();
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(name)) {
            // The response's log is copied before handleResponse, so it is already in log when any
            // rerun starts.
            appendBuffer(event.mediaInfo);
            handleResponse(event.mediaInfo);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(name)) {
            LogUtil.logDebugChunked(this.logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + event.weight);
            ThreadUtils2.runOnMain(() -> {
                applyTimeout(event);
            });
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(name)) {
            LogUtil.logDebugChunked(this.logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (sortEnabled) {
                scheduleLoad();
            } else {
                reloadOnWorker();
            }
        }

        long l4 = System.currentTimeMillis() - l1;
        if (l4 > 1716174039719L) {
            System.out.println(l4
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onLoadFinished, performLoadCycle and onAdLoaded, with the chosen loader first
     * and currentLoader2 second.
     */
    public abstract void switchLoader(AdLoader p1, AdLoader p2);

    /** The loader handleLoaded took, for reportLoaded's log and callbacks. */
    private AdLoader loadedLoader;

    private void putLoadedLoader(AdLoader loader) {
        this.loadedLoader = loader;
    }

    private AdLoader getLoadedLoader() {
        return loadedLoader;
    }

    /** Gets the controller ready for a new load: nothing selected, loaded or finished yet. */
    private void prepareLoad() {
        // Leaves isPaused, loaded, pendingLoader and currentLoader untouched; startLoad sets
        // isPaused right afterwards.
        isFinish = false;
        isFinished = false;
        isLoading = false;
        dataReady = false;
        loadedLoader = null;
    }
}
