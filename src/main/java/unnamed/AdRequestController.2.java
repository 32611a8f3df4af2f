package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestController {
    private final String positionId;
    private String adUnitId;
    private LoaderNode adConfig2;
    private AdLoader currentLoader;
    private ConfigCallback adConfigProvider;
    private boolean isPending;

    // 状态管理
    private final AtomicBoolean inFlight;
    private boolean isLoading;
    private final Handler mainHandler;

    private final AdLoadController adCacheManager;

    private void showLoadedAd(PositionConfigBean newPosConfig) {
        long startTime = System.currentTimeMillis();
        LoaderNode chain = this.adConfig2;
        if (this.currentLoader2 == null || chain == null) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adConfig2);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716174039850L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.currentLoader2.bindChain(chain);

        if (this.currentLoader2.getAdInfo() != null) {
            this.currentLoader2.setRequestId(this.currentLoader2.getAdInfo().getRequestId());
        } else {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716174039850L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    private static final int BIT_8 = 8;
    
    private static final int BIT_512 = 512;

    private AdLoader currentLoader2 = null;
    private final Map<String, ConfigSnapshot> loadersByKey = new ConcurrentHashMap<>();

    private AdLoader pickHigherPriced(AdLoader first, AdLoader second) {
        long startTime = System.currentTimeMillis();
        if (second != null) {
            if (first != null) {
                if (first.getEcpm() >= second.getEcpm()) {
                    AdLoader result = first;
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716174039849L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                AdLoader result = second;
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1716174039849L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            AdLoader result = second;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1716174039849L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        AdLoader result = first;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716174039849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void storeLoader(AdRequestController controller, String s, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        controller.requestAd(s, bean);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716174039851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void resetState2() {
        long startTime = System.currentTimeMillis();
        this.mainHandler.removeCallbacksAndMessages(null);
        this.inFlight.compareAndSet(true, false);
        this.isLoading = true;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716174039850L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showInActivity(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        if (!isDestroyed()) {
            LoaderNode chain = this.adConfig2;
            if (chain != null) {
                this.adCacheManager.markStartTime(this, this.positionId, chain.getPlacementId());
                ReportHelper2.reportStringPair(this.positionId, this.adConfig2.getPlacementId());
                this.adConfig2.showAd(activity, i);
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716174039850L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoader getLoader(AdRequestController controller) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = controller.currentLoader;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716174039851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    private AdLoader selectBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader[] loaderArr = AdCacheSelector.selectBestLoaders(this.positionId, this, null, true, false);
        AdLoader primaryLoader;
        AdLoader secondaryLoader;
        AdLoader createdBest;
        AdLoader best = (loaderArr == null || loaderArr.length <= 0) ? null : loaderArr[0];
        if (best != null) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getCacheTime() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getLoadMode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId);
        }
        String t = getText();
        if (t != null) {
            primaryLoader = createLoader(t, this.adUnitId, 0);
            if (primaryLoader != null) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getCacheTime() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getLoadMode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId);
            }
            secondaryLoader = createLoader(t, this.adUnitId, 1);
            if (secondaryLoader != null) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getCacheTime() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getLoadMode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId);
            }
        } else {
            primaryLoader = null;
            secondaryLoader = null;
        }
        // The created loader with the higher eCPM wins; on a tie the second one is kept
        if (secondaryLoader != null) {
            if (primaryLoader == null || primaryLoader.getEcpm() <= secondaryLoader.getEcpm()) {
                createdBest = secondaryLoader;
            } else {
                createdBest = primaryLoader;
            }
        } else {
            createdBest = primaryLoader;
        }
        // The cached loader is kept only when its eCPM is strictly higher
        if (createdBest != null) {
            if (best == null || !(best.getEcpm() > createdBest.getEcpm())) {
                best = createdBest;
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716174039850L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    private void postToMainThread(AdPlatformInfo platformInfo) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMain(() -> dispatchPlatformInfo(platformInfo));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716174039848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
