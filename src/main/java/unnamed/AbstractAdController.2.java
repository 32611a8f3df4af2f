package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告加载控制器。比较各广告源的价格，选出用于展示的加载器并回调加载结果。
 */
abstract public class AbstractAdController extends LoaderNode implements Observer {
    //__________________________________________________________________________________________________
    // 成员变量声明
    //__________________________________________________________________________________________________

    private static final int MAX_ATTEMPTS = 25;
    // 等待中的广告加载器
    private AdLoader pendingLoader;
    // 选中的加载器是否需要等待其完成
    private boolean isLoading;
    // 主线程 Handler，用于延迟任务
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // 正在等待的竞价加载器
    private AdLoader currentLoader;
    // 当前广告加载器
    public AdLoader currentLoader2;
    public boolean isDestroyed;
    public boolean isFinished;
    public boolean isPaused;
    private boolean dataReady;
    public LoaderNode baseAd;
    public boolean fallbackEnabled;
    // 是否已完成竞价标志
    public boolean bidFinished;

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
            if (!fallback) {
                long temp = System.currentTimeMillis() - t1;
                if (temp > 1716174039720L) {
                    System.out.println(temp + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        } else {
            fallback = false;
            parentBest = null;
        }

        // 开始处理 cpmBest
        if (cpmBest != null) {
            LogUtil.logInfoWithFile(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), preserveOrder);
            boolean pass = !this.slotConfig.isPreload();
            boolean bidCheck = this.slotConfig.isPreload();
            Double bidLimit = this.slotConfig.getBidLimitEcpm();
            if (bidCheck) {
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
                if (!fallback && (!bidFinished || !fallbackEnabled)) {
                    LogUtil.logInfoWithFile(logTag,
                            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cpmBest.getEcpm()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + this.currentLoader2.getEcpm(), preserveOrder);
                    if (cpmBest.getEcpm() >= this.currentLoader2.getEcpm()) {
                        LogUtil.logInfoWithFile(logTag,
                                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
                        AdLoader next = findBestCandidate(cpmBest);
                        AdLoader current = this.currentLoader2;
                        cpmBest.setNext(next == null || !(next.getEcpm() > this.currentLoader2.getEcpm())
                                ? current : next);
                        if (cpmBest.isAvailable() && cpmBest.isFilled()) {
                            this.isLoading = true;
                        }
                        insertLoader(cpmBest);
                    } else {
                        LogUtil.logInfoWithFile(logTag,
                                logPrefix + StringDecoder.decode(new byte[]{},
                                new byte[]{}), preserveOrder);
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
                                    pendingLoader = cpmBest;
                                    AdLoader waiting = cpmBest;
                                    mainHandler.postDelayed(() -> onPendingTimeout(waiting), expireTime);
                                    ((BiddingAdLoader2) cpmBest).start();
                                }
                            } else if (cpmBest.failed) {
                                LogUtil.logInfoWithFile(logTag,
                                        logPrefix + StringDecoder.decode(new byte[]{},
                                        new byte[]{}), preserveOrder);
                                recordLoader(groupId, cpmBest);
                                handleFailure(cpmBest);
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
            if (fallbackEnabled) {
                requestMore();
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

        updateCache();

        // 选中的加载器需要等待时，延迟处理
        if (isLoading) {
            LogUtil.logInfoWithFile(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), preserveOrder);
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

        isPaused = true;
        SlotConfig slotConfig = this.slotConfig;
        if (slotConfig != null) {
            slotConfig.dispatchAdEvent(groupId);
        }
        long temp = System.currentTimeMillis() - t1;
        if (temp > 1716174039720L) {
            System.out.println(temp
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
