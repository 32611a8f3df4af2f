package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdController extends LoaderNode implements Observer {
    private double bidPrice = -1;
    public boolean bidFinished;
    public boolean fallbackEnabled;
    public boolean isPaused;
    private AdLoader cachedLoader;
    public AdLoader currentLoader2;
    public boolean isDestroyed;
    private boolean isLoading;
    private static final int MAX_ATTEMPTS = 25;

    private void dispatchAd() {
        long startTime = System.currentTimeMillis();
        if (isPaused) {
            LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdRequest() != null) {
                getAdRequest().setGroupId(groupId);
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716174039720L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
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
                if (bidFinished && fallbackEnabled) {
                    LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
                    if (bestLoader2.isLoaded() && bestLoader2.isBidSuccess()) {
                        isLoading = true;
                    }
                    insertLoader(bestLoader2);
                } else {
                    LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            bestLoader2.getBidPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2.getBidPrice(), preserveOrder);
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
            loaded = selectBestLoader() == null ? false : true;
            AdLoader cached = getLoader();
            if (cached instanceof BiddingAdLoader2 && cached.isLoaded() && cached.isBidSuccess()) {
                this.cachedLoader = cached;
            }
        }
        onLoadFinished();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1716174039720L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
