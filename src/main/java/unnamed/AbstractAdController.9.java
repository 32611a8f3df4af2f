package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdController extends LoaderNode implements Observer {

    private static final int MAX_ATTEMPTS = 25;

    public boolean isPaused;

    private AdTimer adTimer;

    public boolean isDestroyed;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();


    public void dispatchLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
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
                discardLoader(adLoader);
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
            Double bidLimitEcpm = slotConfig.getBidLimitEcpm();
            double bidECPM = adLoader.getEcpm();
            if (bidECPM < bidLimitEcpm) {
                adLoader.belowBidFloor = true;
                adLoader.loadFinished = false;
                adLoader.bidSkipped = true;
            }
        }
        if (hasCycle()) {
            mainHandler.removeCallbacksAndMessages(null);
            adTimer.cancel();
        }

        // 进入竞拍流程
        if (!loaderStates.containsKey(adLoader) && adLoader instanceof BiddingAdLoader2 && adLoader.isBidding()
                && adLoader.isLoadSucceeded() && !adLoader.loadFinished && !adLoader.bidSkipped
        ) {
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
        loaderHandler.removeMessages(1, adLoader);
        loaderStates.remove(adLoader);

        if (canShowLoader(adLoader)) {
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
        prepareLoad();
        fillChain(null);
        AdLoader adLoader = takeLoader();
        if (adLoader != null) {
            paused = true;
            LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
            ThreadUtils2.runOnMain(() -> notifyLoaded(adLoader));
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


}
