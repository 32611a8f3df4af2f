/*
 * Manages one ad position on top of AdCacheSlot, with an optional step that waits for a strategy
 * config. The step runs before the expiry check. While isExpired asks tryPreload, the step can
 * finish at once when a cached config exists or the strategy manager is ready. Otherwise it waits
 * through a ready listener. Either way onPreloadFinished sets a load flag on the ad request, seeds
 * bid results with zero prices and sets preloadDone so the step runs once. The placement that
 * isExpired stores in loadResult is later handed to the ad request by logTiming.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAdManager extends AdCacheSlot {
    /**
     * Stays null until isExpired sees tryPreload return true. logTiming passes it on even when
     * null.
     */
    public AdParams.Placement loadResult;

    /**
     * Built once at construction from a decoded prefix plus the level value the superclass holds
     * at that point.
     */
    public final String logTag3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + level;
    public final PositionConfigBean positionConfig;
    /** True once the strategy config of the preload step has come (or timed out). */
    private boolean preloadDone;

    /**
     * The superclass constructor runs first, then the position key is set and used as the loader
     * manager's session id. The waterfall provider is built last because it receives this manager
     * and the result of shouldSkipLoad().
     */
    public BaseAdManager(Tile adPage, PositionConfigBean positionConfig) {
        super(adPage, positionConfig);
        String key = positionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionConfig = positionConfig;
        loaderManager.setSessionId(key);
        itemProvider = new AdWaterfall2(this, positionConfig, adPage, shouldSkipLoad());
    }

    /**
     * Runs when the delayed wait completes. It reports the result to the preload callback, then
     * resets the slot. The synchronous preload path skips this reset.
     */
    private void finishWithResult(ResultCallback2 resultCallback, Boolean ret) {
        long startTime = System.currentTimeMillis();
        resultCallback.onResult(ret);
        onReset();
        long elapsed = System.currentTimeMillis() - startTime;
        // elapsed-time check; the threshold is far beyond any real duration
        if (elapsed > 1716174039728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when the ad request is absent.
     */
    private void dispatchLoadFlag(boolean result) {
        long startTime = System.currentTimeMillis();
        if (getAdRequest() != null) {
            getAdRequest().setFlagFor(placementId, result);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The argument is not used. The flag comes from AdParams.hasPlacement with the floor price,
     * extra key and weight.
     */
    private void onPreloadFinished(Boolean result) {
        long startTime = System.currentTimeMillis();
        dispatchLoadFlag(AdParams.hasPlacement(floorPrice, extraKey, getWeight()));
        // Every configured platform starts at a price of 0.0 before the bid results are applied.
        applyBidResults(buildPlatformPriceMap(), this);
        preloadDone = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns an empty map when the config or its ad list is null. A platform listed twice keeps
     * one key.
     */
    private Map<String, Double> buildPlatformPriceMap() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> priceMap = new HashMap<>();
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem configItem : positionConfig.getAdConfig()) {
                priceMap.put(configItem.getAdPlatform(), 0D);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priceMap;
    }

    /**
     * Records loadResult against the placement id on the ad request, if one exists.
     */
    @Override
    public void logTiming() {
        long startTime = System.currentTimeMillis();
        if (getAdRequest() != null) {
            getAdRequest().applyRecordConfig(placementId, loadResult);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A pending strategy wait counts as expired. In that case a zero-price placement is stored in
     * loadResult and the superclass check is skipped.
     */
    @Override
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        if (tryPreload()) {
            loadResult = AdParams.Placement.create(placementId, 0.0,
                    0.0,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039728L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // When no wait is pending, including after the preload has finished, the superclass
        // decides.
        boolean expired = super.isExpired();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }


    @Override
    public void onReset() {
        long startTime = System.currentTimeMillis();
        super.onReset();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        String tag = logTag3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns true only when it has registered a listener to wait for the strategy config.
     * Otherwise it returns false, after finishing the preload synchronously where that applies.
     */
    public boolean tryPreload() {
        long startTime = System.currentTimeMillis();
        // Runs only while enabled, with auto strategy type 1, and before any earlier preload has
        // completed.
        if (isEnabled() && positionConfig.getAutoStrategyType() == 1 && !preloadDone) {
            LogUtil.logDebugChunked(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ResultCallback2<Boolean> preloadCallback = result -> onPreloadFinished(result);
            BlockGroup blockGroup = PositionCacheStore.loadStrategyConfig();
            // The code waits only when there is no cached config and the strategy manager is not
            // ready yet.
            if (blockGroup == null && !AdStrategyManager2.getInstance().isReady()) {
                ResultCallback2<Boolean> finishCallback = result -> finishWithResult(preloadCallback, result);
                OnceResultCallback onceCallback = new OnceResultCallback<>(finishCallback);
                // OnceResultCallback wraps the finish callback, so the path through
                // finishWithResult is reached at most once through it.
                DelayedResult delayed = new DelayedResult<>(onceCallback, 60, false);
                // Removes the listener when the delayed result finishes, so the manager keeps no
                // reference to it.
                delayed.setFinishAction(() -> {
                    long actionStart = System.currentTimeMillis();
                    AdStrategyManager2.getInstance().removeReadyListener(delayed);
                    long actionElapsed = System.currentTimeMillis() - actionStart;
                    if (actionElapsed > 1716174039728L) {
                        System.out.println(actionElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                AdStrategyManager2.getInstance().addReadyListener(delayed);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174039728L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // The synchronous path reports whether a cached config exists, but onPreloadFinished
            // ignores that value.
            preloadCallback.onResult(blockGroup != null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * An empty or null loader map counts as ready. Any non-null entry makes the result false. A
     * map holding only null entries counts as ready and logs a warning.
     */
    @Override
    public boolean isPreloadReady() {
        long startTime = System.currentTimeMillis();
        if (loadersByKey == null || loadersByKey.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039728L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean ret = true;
        for (AdParams.Placement holder : loadersByKey.values()) {
            if (holder != null) {
                ret = false;
                break;
            }
        }
        if (ret) {
            LogUtil.warn(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        super.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039728L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
