/*
 * Runs one ad-loading step against a shared AbstractAdController, reading and writing its fields.
 * Callers enter through load(), directly or via isActive(), activate() and the timeout task.
 * load() first records the best eCPM per ad source from the controller's loader chain, then waits
 * for either a valid position cache or a strategy-ready event. After that it hands the prices to
 * doLoad on ThreadUtils2.execute. doLoad reports placement state, applies the bid results and
 * posts nextRound to the main thread, where the best loader is picked and the controller's own
 * scheduleLoad runs.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 implements AdLoadStep {
    private final AbstractAdController controller;
    /**
     * Gate that lets load() get past its compareAndSet at most once per instance, because nothing
     * in this class ever sets it back to false.
     */
    private final AtomicBoolean loading;
    private final String tag;
    private final String logMessage;

    public AdLoadController2(AbstractAdController controller) {

        this.controller = controller;
        this.loading = new AtomicBoolean(false);
        // The tag and prefix references are copied once here, so reassigning logTag or logPrefix
        // on the controller later does not change what this step logs.
        this.tag = controller.logTag;
        this.logMessage = controller.logPrefix;
    }

    /**
     * Receives the per-source best prices from collectBestPrices; reportLoaderState must finish
     * before the bid results are applied, and nextRound is posted only after both steps.
     */
    private void doLoad(Map map) {
        long startTime = System.currentTimeMillis();

        // The outcome depends only on the controller's floor price, extra key and weight, and is
        // passed on unchanged to reportLoaderState.
        boolean ok = AdParams.hasPlacement(
                controller.floorPrice,
                controller.extraKey,
                controller.getWeight()
        );
        reportLoaderState(ok);
        controller.applyBidResults(map, this.controller.baseAd);

        AdRequestController.CallbackProxy callback2 = new AdRequestController.CallbackProxy(controller.slotConfig);

        callback2.onResume();
        // runOnMain moves nextRound off the thread running doLoad, so loader selection and
        // rescheduling happen on the main thread.
        ThreadUtils2.runOnMain(this::nextRound);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174039766L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Writes the flag for controller.placementId into the current ad request; when there is no
     * request, the flag is dropped without error.
     */
    private void reportLoaderState(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (controller.getAdRequest() != null) {
            controller.getAdRequest().setFlagFor(controller.placementId, z);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if ((currentTimeMillis2 - currentTimeMillis) > 1716174039766L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callback target for the DelayedResult built in load(); the Boolean it receives does not
     * affect what runs, and the map is passed on to doLoad as is.
     */
    private void scheduleLoad(Map map, Boolean bool) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logInfo(tag, logMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));

        ThreadUtils2.execute(() -> doLoad(map));

        long currentTimeMillis2 = System.currentTimeMillis();
        if ((currentTimeMillis2 - currentTimeMillis) > 1716174039766L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Body of the timeout task: it sets controller.isDestroyed to true before calling load(), so
     * the flag is already set by the time the shared load gate is checked.
     */
    private void start() {
        long currentTimeMillis = System.currentTimeMillis();
        controller.isDestroyed = true;
        LogUtil.logInfo(tag, logMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        load();
        long currentTimeMillis2 = System.currentTimeMillis();
        if ((currentTimeMillis2 - currentTimeMillis) > 1716174039766L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // Highest price per ad source among the loaders that have a result
    private Map<String, Double> collectBestPrices() {
        long t = System.currentTimeMillis();
        Map<String, Double> bestPrices = new HashMap<>();
        // Walks the singly linked loader chain from headLoader until getNextLoader returns null;
        // an empty chain gives an empty map.
        for (AdLoader loader = this.controller.headLoader; loader != null; loader = loader.getNextLoader()) {
            if (loader.hasLoadResult() || loader.hasBidResult()) {
                String network = loader.getAdSource().getSourceType();
                // A loader that has a result but neither loaded nor bid successfully still takes
                // part, with the price -1.0. For example, loaders (X, failed), (X, eCPM 1.2) and
                // (Y, bid ok, eCPM 0.8) give {X=1.2, Y=0.8}.
                double price = (loader.isLoadSucceeded() || loader.bidSucceeded) ? loader.getEcpm() : -1.0D;
                if (!bestPrices.containsKey(network)) {
                    bestPrices.put(network, price);
                } else {
                    Double current = bestPrices.get(network);
                    // A null stored value counts as -1.0, so any real price replaces it; equal
                    // prices keep the first entry.
                    if (price > (current != null ? current : -1.0D)) {
                        bestPrices.put(network, price);
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716174039766L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestPrices;
    }

    /**
     * Returns false only when the controller reports isReady2, after starting load(); otherwise
     * true. With no base ad, fallback and bid-finished are both forced on first, which may change
     * what isReady2 reports.
     */
    @Override
    public boolean isActive() {
        long t = System.currentTimeMillis();
        if (controller.baseAd == null) {
            controller.fallbackEnabled = true;
            controller.bidFinished = true;
        } else {
            LogUtil.logDebugChunked(tag, logMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (controller.isReady2()) {
            LogUtil.logInfo(tag, logMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
            load();
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716174039766L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716174039766L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void activate() {
        long t = System.currentTimeMillis();
        // isDone is set before load() runs, so a second activate() does nothing, even if load()
        // itself returned early through its gate.
        if (!controller.isDone) {
            controller.isDone = true;
            LogUtil.logDebugChunked(tag, logMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
            load();
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716174039766L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable getTimeoutTask() {
        long t = System.currentTimeMillis();
        Runnable runnable = this::start;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716174039766L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void nextRound() {
        long t = System.currentTimeMillis();
        AdLoader bestLoader = this.controller.selectBestLoader();

        // loaded mirrors whether a best loader exists. When none is found, the head is cleared
        // with true before the controller reschedules.
        controller.loaded = bestLoader != null;
        if (!controller.loaded) {
            controller.clearHead(true);
        }

        // Runs whether or not a loader was selected.
        controller.scheduleLoad();

        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716174039766L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cancel() {
        long t = System.currentTimeMillis();
        boolean shouldReset = controller.baseAd != null;
        // With a base ad present, only its onReset is called, and loaded is left as it is. Without
        // one, loaded goes false and reloading goes through scheduleLoad when sorting is on, or
        // through reloadOnWorker when it is off.
        if (shouldReset) {
            controller.baseAd.onReset();
        } else {
            LogUtil.logInfo(tag, logMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
            controller.loaded = false;
            if (controller.sortEnabled) {
                controller.scheduleLoad();
            } else {
                controller.reloadOnWorker();
            }
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716174039766L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load() {
        long t = System.currentTimeMillis();

        // Prices are collected before the gate check, so calls rejected by the gate still walk the
        // loader chain.
        Map bestPrices = this.collectBestPrices();
        if (!this.loading.compareAndSet(false, true)) {
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1716174039766L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ResultCallback2<Boolean> callback = (Boolean bl) -> this.scheduleLoad(bestPrices, bl);
        ResultCallback2 once = new OnceResultCallback<Boolean>(callback);
        // The DelayedResult wraps the once-wrapper around scheduleLoad and is given 60 and false.
        DelayedResult delayed = new DelayedResult<Boolean>(once, 60, false);
        // A valid position cache delivers true at once. Otherwise delivery waits until
        // AdStrategyManager2 notifies its ready listeners.
        if (PositionCacheStore.isCacheValid()) {
            delayed.onResult(true);
        } else {
            ResultCallback2 delayed2 = delayed;
            // The finish action unregisters this same listener from AdStrategyManager2, so it is
            // removed once it completes.
            delayed.setFinishAction(() -> {
                long l = System.currentTimeMillis();
                AdStrategyManager2.getInstance().removeReadyListener(delayed2);
                long l1 = System.currentTimeMillis();
                if (l1 - l > 1716174039766L) {
                    System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            });
            AdStrategyManager2.getInstance().addReadyListener(delayed);

        }

        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1716174039766L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
