package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdController extends LoaderNode implements Observer {

    private static final int MAX_ATTEMPTS = 25;

    public boolean bidFinished;

    public boolean isPaused;

    public boolean isDestroyed;

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    private double bidPrice = -1;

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
        LogUtil.logInfoWithFile(loggerTag, singleLinePrefix + StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + source + StringDecoder.prefixTag(new byte[] {}, new byte[] {}), preserveOrder);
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

    private void notifyFailed() {
        long startTime = System.currentTimeMillis();
        if (null != slotConfig) {
            slotConfig.appendLog(StringDecoder.prefixTag(new byte[] {}, new byte[] {}));
        }
        LogUtil.logInfoWithFile(loggerTag, singleLinePrefix + StringDecoder.prefixTag(new byte[] {}, new byte[] {}), preserveOrder);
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
        bidPrice = price;
        if (isPaused) {
            String msg = singleLinePrefix + StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + price + StringDecoder.prefixTag(new byte[] {}, new byte[] {});
            LogUtil.logDebugChunked(loggerTag, msg);
            long endTime = System.currentTimeMillis();
            long startKey = 1716174039719L;
            long totalTime = endTime - startTime;
            if (totalTime > startKey) {
                System.out.println(totalTime + StringDecoder.prefixTag(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if (isDestroyed) {
            String msg = singleLinePrefix + StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + price + StringDecoder.prefixTag(new byte[] {}, new byte[] {});
            LogUtil.logDebugChunked(loggerTag, msg);
            long endTime = System.currentTimeMillis();
            long startKey = 1716174039719L;
            long totalTime = endTime - startTime;
            if (totalTime > startKey) {
                System.out.println(totalTime + StringDecoder.prefixTag(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if (!isReady2()) {
            String msg = singleLinePrefix + StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + price + StringDecoder.prefixTag(new byte[] {}, new byte[] {});
            LogUtil.logDebugChunked(loggerTag, msg);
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
            if (selectedPrice >= price && price >= 0D) {
                String msg = singleLinePrefix + StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + price + StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + selectedLoader.getEcpm() + StringDecoder.prefixTag(new byte[] {}, new byte[] {});
                LogUtil.logDebugChunked(loggerTag, msg);
                insertLoader(selectedLoader);
                onLoadFinished();
            } else {
                // bid fail
                String msg = singleLinePrefix + StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + price + StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + selectedLoader.getEcpm() + StringDecoder.prefixTag(new byte[] {}, new byte[] {});
                LogUtil.logDebugChunked(loggerTag, msg);
            }
        } else {
            // no bidding loader loaded
            String msg = singleLinePrefix + StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + price + StringDecoder.prefixTag(new byte[] {}, new byte[] {});
            LogUtil.logDebugChunked(loggerTag, msg);
        }
        long endTime = System.currentTimeMillis();
        long startKey = 1716174039719L;
        long totalTime = endTime - startTime;
        if (totalTime > startKey) {
            System.out.println(totalTime + StringDecoder.prefixTag(new byte[] {}, new byte[] {}));
        }
    }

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

    @Override
    public void startLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfoWithFile(loggerTag, singleLinePrefix + StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + adLoader.isReady2() + StringDecoder.prefixTag(new byte[] {}, new byte[] {}) + adLoader.getSourceName() + StringDecoder.prefixTag(new byte[] {}, new byte[] {}), preserveOrder);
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

}
