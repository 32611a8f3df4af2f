/*
 * Runs one step of an ad slot's load. It gathers the best eCPM that each finished loader reported
 * per source, asks PositionConfigLoader for a position config with those scores, and waits up to
 * LOAD_DELAY_MS for the answer. A load starts from activate or from the runnable that
 * getTimeoutTask returns, and the atomic flag lets it run only once per instance. The answer
 * arrives in onPositionConfig, which either hands the config to the AbstractAdSlot or sends a
 * failure through logEvent; the posted timeout also goes through logEvent. Each path ends in
 * cancel, which either resets the slot or marks the step done and reschedules loading on the
 * shared adContext.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager2 implements AdLoadStep, PositionConfigCallback {

    /**
     * Delay in milliseconds before timeoutTask fires on adContext.loaderHandler after load posts
     * it.
     */
    public static final int LOAD_DELAY_MS = 5000;

    private final String logTag;
    /**
     * Taken from adContext.slotConfig. reportBestSource and logEvent use it, and logEvent skips
     * its report when it is null or still loading.
     */
    private final AdRequestController adBatch;

    private final AbstractAdController adContext;
    /**
     * Set once by load through compareAndSet and never cleared here, so a second load call on the
     * same instance returns at once.
     */
    private final AtomicBoolean loadingFlag;
    /**
     * Becomes true only when onPositionConfig accepts a config. cancel reads it to choose between
     * resetting the slot and rescheduling the load. It is volatile so a write on one thread is
     * seen on another.
     */
    private volatile boolean loaded;
    /**
     * Set after the timeout has reported. From then on onPositionConfig drops any late answer and
     * logEvent sends no further report.
     */
    private volatile boolean timeoutReached;
    /**
     * Copied from adContext in isActive. Until then it is null, so log lines start with the text
     * null.
     */
    private String logPrefix;
    // Fails the config request if no answer arrives within LOAD_DELAY_MS
    private final Runnable timeoutTask;
    /**
     * SystemClock.uptimeMillis value taken just before the config request goes out. It is used for
     * the slot's elapsed time and as the report's start mark.
     */
    private long requestStartTime;

    public AdLoadManager2(AbstractAdController adContext) {
        this.adContext = adContext;
        this.logTag = adContext.logTag;
        this.adBatch = adContext.slotConfig;
        this.loadingFlag = new AtomicBoolean(false);
        timeoutReached = false;
        timeoutTask = this::onTimeout;
    }

    @Override
    public Runnable getTimeoutTask() {

        long s = System.currentTimeMillis();
        // The returned runnable starts a load through runDelayedLoad; it does not fire the config
        // timeout.
        Runnable f = this::runDelayedLoad;
        long f2_day_week = System.currentTimeMillis() - s;
        if (f2_day_week>1716174039764L) {
            System.out.println(f2_day_week+StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }

        return f;

    }

    @Override
    public void nextRound() {
        long s = System.currentTimeMillis();

        // Picks the next loader. When none remains, the context is marked exhausted. Loading is
        // scheduled in either case.
        AdLoader best = adContext.selectBestLoader();
        adContext.loaded = (best != null);
        if (!adContext.loaded) {
            adContext.setExhausted(true);
        }
        adContext.scheduleLoad();

        long f= System.currentTimeMillis() - s;
        if (f>1716174039765L) {
            System.out.println(f+StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }

    }

    @Override
    public void onPositionConfig(PositionConfigBean config) {

        long s = System.currentTimeMillis();
        LogUtil.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));


        // Cancel the pending timeout first so it cannot fire after an answer has been seen.
        adContext.loaderHandler.removeCallbacks(timeoutTask);


        // A late answer after the timeout is dropped, because onTimeout has already reported and
        // cancelled.
        if (timeoutReached) {
            LogUtil.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long f= System.currentTimeMillis() - s;
            if (f>1716174039765L) {
                System.out.println(f+StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }

            return;
        }
        // An absent or empty ad config counts as a failure and goes through logEvent with code
        // -500, which reports and cancels.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().size() == 0) {
            LogUtil.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            logEvent(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!(adContext.baseAd instanceof AbstractAdSlot)) {
            LogUtil.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            logEvent(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            loaded = true;
            // Elapsed request time. For example, a request sent at uptime 10000 and answered at
            // 11200 gives 1200 ms, which is passed to setTimeout.
            long elapsed = SystemClock.uptimeMillis() - requestStartTime;
            AbstractAdSlot slot = (AbstractAdSlot) adContext.baseAd;
            slot.setTimeout(elapsed);
            slot.setPositionConfig(config);
            // With loaded now true and baseAd present, cancel takes its reset branch and calls
            // onReset on the slot.
            cancel();
        }
        long f= System.currentTimeMillis() - s;
        if (f>1716174039765L) {
            System.out.println(f+StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }

    }

    private boolean isLoaded() {
        long s = System.currentTimeMillis();
        boolean f = loaded;
        long f2_day_week = System.currentTimeMillis() - s;
        if (f2_day_week>1716174039764L) {
            System.out.println(f2_day_week+StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }

        return f;
    }

    private void runDelayedLoad() {

        long s = System.currentTimeMillis();
        // Marks the context before loading. load then proceeds only if no earlier load has claimed
        // loadingFlag.
        adContext.isDestroyed = true;
        LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        load();

        long f2_day_week = System.currentTimeMillis() - s;
        if (f2_day_week>1716174039765L) {
            System.out.println(f2_day_week+StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }

    }

    /**
     * Sets the two context flags that mark this step finished. cancel and isActive call it before
     * loading moves on.
     */
    private void markConfigStepDone() {

        long s = System.currentTimeMillis();
        adContext.fallbackEnabled = true;
        adContext.bidFinished = true;

        long f= System.currentTimeMillis() - s;
        if (f>1716174039764L) {
            System.out.println(f+StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }

    }

    /**
     * Reports code 500 before setting timeoutReached, because logEvent skips reporting once that
     * flag is set. The flag then blocks any later answer or report.
     */
    private void onTimeout() {

        long s = System.currentTimeMillis();
        logEvent(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        timeoutReached = true;

        long f= System.currentTimeMillis() - s;
        if (f>1716174039765L) {
            System.out.println(f+StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }

    }

    // Collects the best eCPM per source and reports the overall best one
    private Map<String, Double> collectScores() {

        long s = System.currentTimeMillis();
        Map<String, Double> scores = new HashMap<>();
        AdLoader loader = adContext.headLoader;
        String topSdkName = StringDecoder.decode(new byte[]{}, new byte[]{});
        double topEcpm = 0;

        // Walks the loader chain from headLoader, counting only loaders that finished. A loader
        // without a ready eCPM scores -1. For example, source A finishing twice with 3 and 5 and
        // source B finishing with no eCPM yields {A=5, B=-1}, and A with 5 is reported as best.
        while (loader != null) {
            if (loader.isLoadSucceeded() || loader.isLoadFailed()) {
                String sdkName = loader.getSource().getSourceName();
                double ecpm = -1;
                if (loader.hasEcpm() || loader.ecpmReady) {
                    ecpm = loader.getEcpm();
                }
                if (!scores.containsKey(sdkName)) {
                    scores.put(sdkName, ecpm);
                } else {
                    Double old = scores.get(sdkName);
                    if (old == null) {
                        old = -1d;
                    }
                    if (ecpm > old) {
                        scores.put(sdkName, ecpm);
                    }
                }

                // topEcpm starts at 0, so a source becomes best only with a positive eCPM. If no
                // source has one, the initial name and 0 are reported.
                if (ecpm > topEcpm) {
                    topEcpm = ecpm;
                    topSdkName = sdkName;
                }
            }
            loader = loader.getNextLoader();
        }
        reportBestSource(topEcpm, topSdkName, adContext.placementId);

        long f= System.currentTimeMillis() - s;
        if (f>1716174039765L) {
            System.out.println(f+StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }

        return scores;
    }

    /**
     * Returns an empty string when the map is null or logging is off, so the JSON is built only
     * when it will be logged.
     */
    private String mapToJson(Map<?, ?> map) {

        long s = System.currentTimeMillis();
        if (map == null || !LogUtil.isEnabled()) {

            long f2_day_week = System.currentTimeMillis() - s;
            if (f2_day_week>1716174039765L) {
                System.out.println(f2_day_week+StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }

            return "";
        }

        String f2_day_week = JSON.toJSONString(map);

        long f2_day_week1 = System.currentTimeMillis() - s;
        if (f2_day_week1>1716174039765L) {
            System.out.println(f2_day_week1+StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }

        return f2_day_week;

    }

    private void reportBestSource(double ecpm, String name, String pos) {

        long s = System.currentTimeMillis();
        // Wraps adBatch in a CallbackProxy to pass on the best eCPM, its source name and the
        // placement id.
        new AdRequestController.CallbackProxy(adBatch).reportEcpm(ecpm, name, pos);
        long f= System.currentTimeMillis() - s;
        if (f>1716174039765L) {
            System.out.println(f+StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }

    }

    public void sendRequest(Map<String, Double> sourceSIds, PositionConfigCallback callback) {

        long s = System.currentTimeMillis();
        if (Analytics.isDebugMode()) {
            LogUtil.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + mapToJson(sourceSIds));
        }
        // The request carries the slot's price score, placement id, request id and load state, and
        // asks for one config. It sends the per-source scores as weights, and callback receives
        // the answer.
        Config config = Config.builder()
                .withRatio(adContext.slotConfig.getPriceScore())
                .withCode(adContext.placementId)
                .withText(adContext.slotConfig.getRequestId())
                .withLevel(adContext.slotConfig.getLoadState())
                .withCount(1)
                .withWeights(sourceSIds)
                .withDelegate(callback)
                .build();
        // Taken right before loadConfig so the elapsed time covers only the request itself.
        requestStartTime = SystemClock.uptimeMillis();
        PositionConfigLoader.getInstance(adContext.context).loadConfig(config);

        long f= System.currentTimeMillis() - s;
        if (f>1716174039765L) {
            System.out.println(f+StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }

    }

    @Override
    public boolean isActive() {
        long s = System.currentTimeMillis();

        boolean f;

        // Refreshes logPrefix each time the step is checked.
        logPrefix = adContext.logPrefix;
        // Without a base ad the step is marked done at once, though the returned value still
        // depends on isReady2.
        if (adContext.baseAd == null) {
            markConfigStepDone();
        }
        LogUtil.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When the context is already ready, the step finishes without a request: the flags are
        // set, cancel runs, and false is returned.
        if (adContext.isReady2()) {
            LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            markConfigStepDone();
            cancel();

            long f2_day_week = System.currentTimeMillis() - s;
            if (f2_day_week>1716174039764L) {
                System.out.println(f2_day_week+StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }


            f= false;
        } else {
            long f2_day_week = System.currentTimeMillis() - s;
            if (f2_day_week>1716174039764L) {
                System.out.println(f2_day_week+StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }


            f= true;
        }
        return f;
    }

    @Override
    public void activate() {
        long s = System.currentTimeMillis();

        // isDone stops activate from loading twice. load's own flag also guards the path through
        // getTimeoutTask.
        if (!adContext.isDone) {
            adContext.isDone = true;
            LogUtil.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            load();
        }

        long f= System.currentTimeMillis() - s;
        if (f>1716174039765L) {
            System.out.println(f+StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }

    }

    @Override
    public void cancel() {
        long s = System.currentTimeMillis();

        // The rescheduling branch runs when there is no base ad or no accepted config. Only an
        // accepted config with a base ad leads to onReset.
        if (adContext.baseAd == null || !isLoaded()) {
            if (!isLoaded()) {
                LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            adContext.loaded = false;
            markConfigStepDone();
            // sortEnabled chooses between scheduling the next load and reloading on the worker.
            if (adContext.sortEnabled) {
                adContext.scheduleLoad();
            } else {
                adContext.reloadOnWorker();
            }
        } else {
            LogUtil.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adContext.baseAd.onReset();
        }

        long f2_day_week = System.currentTimeMillis() - s;
        if (f2_day_week>1716174039764L) {
            System.out.println(f2_day_week+StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }

    }

    @Override
    public void logEvent(int code, String message) {

        long s = System.currentTimeMillis();
        LogUtil.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

        // Every event cancels the pending timeout, so a failure reported from onPositionConfig
        // stops the later 500 report.
        adContext.loaderHandler.removeCallbacks(timeoutTask);

        // There is no report or cancel after a timeout, without adBatch, or while adBatch is still
        // loading. In these cases the method only logs.
        if (timeoutReached || adBatch == null || adBatch.isLoading()) {
            long f2_day_week = System.currentTimeMillis() - s;
            if (f2_day_week>1716174039765L) {
                System.out.println(f2_day_week+StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }

        } else {
            long now = SystemClock.uptimeMillis();

            // The report records placement, ad type, session, the request start and the current
            // uptime, with the event code as level and the message as title.
            AdPositionStrategy strategy = new AdPositionStrategy();
            strategy.setSelection(adBatch.hashCode());
            strategy.setPositionId(adContext.placementId);
            strategy.setAdType(adBatch.getAdType());
            strategy.setUpdatedAt(requestStartTime);
            strategy.setLastMark(now);
            strategy.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
            strategy.setLevel(code);
            strategy.setTitle(message);
            strategy.setAvatarUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            strategy.setSessionId(adBatch.getSessionId());
            strategy.setCount2(4);
            ReportHelper2.sendReport(strategy);

            // On the failure and timeout paths loaded is still false, so cancel marks the step
            // done and reschedules loading.
            cancel();

            long f2_day_week = System.currentTimeMillis() - s;
            if (f2_day_week>1716174039765L) {
                System.out.println(f2_day_week+StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }

        }
    }

    @Override
    public void load() {

        long s = System.currentTimeMillis();
        // Only the first call on this instance gets past this check.
        if (!loadingFlag.compareAndSet(false, true)) {
            long f2_day_week = System.currentTimeMillis() - s;
            if (f2_day_week>1716174039765L) {
                System.out.println(f2_day_week+StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }

            return;
        }
        Map<String, Double> map = collectScores();
        new AdRequestController.CallbackProxy(adContext.slotConfig).onResume();
        // The timeout is posted before the request is sent, so even an immediate answer finds a
        // callback to remove.
        adContext.loaderHandler.postDelayed(timeoutTask, LOAD_DELAY_MS);
        sendRequest(map, this);

        long f2_day_week = System.currentTimeMillis() - s;
        if (f2_day_week>1716174039765L) {
            System.out.println(f2_day_week+StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }

    }

}
