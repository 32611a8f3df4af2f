package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告加载链基类。
 * <p>
 * 管理广告加载、填充等流程。
 */
public abstract class AbstractAdController extends LoaderNode implements Observer {

    private static final int MAX_ATTEMPTS = 25;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdLoader pendingLoader;
    private AdLoader currentLoader;
    private AdLoadStep adTimer;
    public AdLoader currentLoader2;
    public boolean isFinished;
    public boolean bidFinished;
    public boolean isPaused;
    public boolean isDestroyed;

    /**
     * 获取下一个可用的广告实例，必要时触发填充逻辑。
     *
     * @param allowFallback 如果主链为空，尝试兜底填充
     * @return AdLoader 实例，或 null
     */
    @Override
    public AdLoader pollLoader(boolean allowFallback) {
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
                AdLoader fallbackLoader = findFirst(false);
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
        adTimer.cancel();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onAdLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (isHeadEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039718L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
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
}
