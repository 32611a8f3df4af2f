/*
 * Wraps one ad loader in a chain node that tracks the load result, answers readiness queries and
 * shows the ad, swapping in another loader when the current one is stale or outpriced. create
 * builds the node and binds the loader so its callbacks come back here. startLoad, processLoader
 * and onLoaderReady all lead into scheduleLoad2, which sets the shared loaded flag and reports
 * success or failure to adListener on the main thread. isReady, pollLoader and showAd read that
 * flag and the head loader, and may detach the head and insert a replacement found by lookup
 * helpers from the superclass. showAd then displays a copy of the chosen loader, not the chosen
 * loader itself.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器的链
 */
public class AdLoaderChain extends LoaderNode {
    
    /**
     * Builds logPrefix, which starts every log line in this class, from adType, the tile
     * description and level. These are superclass fields, read after super(configTile) has run. A
     * suffix is added that differs only when DebugConfig reports a debug build.
     */
    public AdLoaderChain(Tile configTile) {
        super(configTile);
        String defaultSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String suffix = DebugConfig.isDebug() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : defaultSuffix;

        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{})
                + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + configTile.getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + level
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Posted to the main thread by scheduleLoad2. It writes the success log line even when no
     * adListener is set, and notifies the listener only if one exists.
     */
    private void reportLoadSuccess() {
        long startMs = System.currentTimeMillis();
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
        if (adListener != null) adListener.onAdLoaded();
        long duration = System.currentTimeMillis() - startMs;
        if (duration >  1716174039751L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Failure counterpart posted by scheduleLoad2 when loadSucceeded is false. It writes no log
     * line and only sends the listener callback with a fixed message.
     */
    private void reportLoadFailure() {
        long startMs = System.currentTimeMillis();
        if (adListener != null) adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startMs;
        if (duration >  1716174039751L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Posted by onReset to replay the head loader through onLoaderReady. That re-runs
     * scheduleLoad2, so the success or failure callback is delivered again.
     */
    private void dispatchLoadedAd() {
        long startTime = System.currentTimeMillis();
        onLoaderReady(headLoader);
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken >  1716174039751L) { System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Makes loader both head and tail. If the loader already reports an AdLoaderChain as its
     * listener, it stays bound to that chain and nothing else changes. Otherwise it is detached
     * first, and head and tail are set again afterwards, so they end up on loader whatever
     * detachLoader changed. Only then does this chain become its listener.
     */
    private void attachLoader(AdLoader loader) {
        long testTimerStart = System.currentTimeMillis();
        headLoader = loader;
        tailLoader = loader;
        if (loader.getListener() != null && loader.getListener() instanceof AdLoaderChain) {
            long testTotalTimeTaken = System.currentTimeMillis() - testTimerStart;
            if (testTotalTimeTaken >  1716174039750L) { System.out.println(testTotalTimeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        detachLoader(loader);
        headLoader = loader;
        tailLoader = loader;
        loader.setListener(this);
        long testTimeTaken = System.currentTimeMillis() - testTimerStart;
        if (testTimeTaken >  1716174039750L) { System.out.println(testTimeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Factory that pairs a new chain for tile with loader; the constructor alone attaches no
     * loader.
     */
    public static AdLoaderChain create(Tile tile, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoaderChain chain = new AdLoaderChain(tile);
        chain.attachLoader(loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration >  1716174039750L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return chain;
    }

    /**
     * With no head loader this returns without touching loaded or calling the listener. Otherwise
     * loaded copies loader.loadSucceeded, which gates pollLoader and showAd. The matching callback
     * is then handed to ThreadUtils2.runOnMain.
     */
    private void scheduleLoad2(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isHeadEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed >  1716174039751L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        if (loader.loadSucceeded) {
            loaded = true;
            AdLoader current = takeLoader();
            // ecpmMsg describes the loader takeLoader yields now (eCPM, position id, source). It
            // is empty when takeLoader returns null, so the log line is still written.
            String ecpmMsg = current != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + current.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
            LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), preserveOrder);
            LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmMsg, preserveOrder);
            ThreadUtils2.runOnMain(this::reportLoadSuccess);
            
        } else {
            loaded = false;
            ThreadUtils2.runOnMain(this::reportLoadFailure);
            
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration >  1716174039751L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Logs the loader's source type and position id, then hands over to scheduleLoad2. No load
     * request is issued here; the outcome is read from loader.loadSucceeded.
     */
    @Override
    public void startLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
        scheduleLoad2(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >  1716174039751L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Same as startLoad: same logging and the same scheduleLoad2 outcome.
     */
    @Override
    public void processLoader(AdLoader loader) {
        startLoad(loader);
    }

    /**
     * Returns null until a load has succeeded. With a head loader it returns that loader's
     * getResultLoader(). Without one, moveToTail decides what happens: false returns null, and
     * true asks findLoader(false) for a candidate, inserts it and returns what takeLoader then
     * yields. Example: loaded true, headLoader null, moveToTail true, findLoader gives L; L is
     * logged and inserted, and takeLoader's result is returned.
     */
    @Override
    public AdLoader pollLoader(boolean moveToTail) {
        long startTime = System.currentTimeMillis();
        if (loaded) {
            if (headLoader != null) {
                AdLoader result = headLoader.getResultLoader();
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime >  1716174039751L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return result;
            }
            if (!moveToTail) {
                long totaltimeTaken = System.currentTimeMillis() - startTime;
                if (totaltimeTaken >  1716174039751L) { System.out.println(totaltimeTaken + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return null;
            }
            AdLoader nextLoader = findLoader(false);
            if (nextLoader != null) {
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(), preserveOrder);
                insertLoader(nextLoader);
                AdLoader result = takeLoader();
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime >  1716174039751L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return result;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime >  1716174039751L) { System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return null;
    }

    /**
     * No chain state is released here; head, tail and loaded keep their values.
     */
    @Override
    public void onCleanup() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration >  1716174039750L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Does nothing without a head loader. Otherwise it logs the head's position id and queues
     * dispatchLoadedAd through ThreadUtils2.postToMain instead of calling it inline.
     */
    @Override
    public void onReset() {
        long startMs = System.currentTimeMillis();
        if (isHeadEmpty()) {
            long timeTaken = System.currentTimeMillis() - startMs;
            if (timeTaken >  1716174039750L) { System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getPositionId());
        ThreadUtils2.postToMain(this::dispatchLoadedAd, false);
        long duration = System.currentTimeMillis() - startMs;
        if (duration >  1716174039750L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * A no-fill notification changes nothing here; loaded and the loaders stay as they were.
     */
    @Override
    public void onNoFill() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration >  1716174039751L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Does not look at loaded, unlike showAd. A loader that is not from cache, not preloaded and
     * not bidding counts as ready without further checks. A cached, preloaded or bidding head that
     * is abandoned or past its cache expiry is swapped for findLoader(head.isBidding()), and the
     * check repeats on the replacement. If none is found, the answer is false.
     */
    @Override
    public boolean isReady() {
        long starttime = System.currentTimeMillis();
        AdLoader head = takeLoader();
        if (null != head) {
            
            
            if (head.isFromCache() || head.isPreloaded() || head.isBidding()) {
                
                if (head.isAbandoned() || PrioritizedLoader.isCacheExpired(head)) {
                    AdLoader available = findLoader(head.isBidding());
                    if (null != available) {
                        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + available.getPositionId(), preserveOrder);
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The stale head is detached before the replacement is inserted, so the
                        // recursive isReady sees the replacement through takeLoader. Recursion
                        // ends once a candidate passes or findLoader returns null.
                        detachLoader(head);
                        insertLoader(available);
                        boolean result = isReady();
                        long timeTaken = System.currentTimeMillis() - starttime;
                        if (timeTaken >  1716174039751L) { System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                        return result;
                    }
                    long elapsed = System.currentTimeMillis() - starttime;
                    if (elapsed >  1716174039751L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return false;
                }
            }
            long spent = System.currentTimeMillis() - starttime;
            if (spent >  1716174039751L) { System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return true;
        }
        long timetaken = System.currentTimeMillis() - starttime;
        if (timetaken >  1716174039751L) { System.out.println(timetaken + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return false;
    }

    /**
     * The order of checks matters. First loaded (event -500). Then an empty chain: code 506 to the
     * listener when the request enables show-failure callbacks, otherwise event 509. Then
     * staleness, with one-step substitution. Then a price-based swap through obtainLoader or
     * getLoaderArray. Last, an eCPM floor check before a copy is shown.
     */
    @Override
    public void showAd(Activity activity, int index) {
        long startMs = System.currentTimeMillis();
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
        if (!loaded) {
            LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
            dispatchEvent(new AdPlatformInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startMs;
            if (elapsed >  1716174039751L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        AdLoader loader = takeLoader();
        if (loader == null) {
            if (getAdRequest() != null && getAdRequest().isShowFailureCallbackEnabled()) {
                if (adListener != null) {
                    adListener.onShowFailed(new AdPlatformInfo(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long durationTime = System.currentTimeMillis() - startMs;
                    if (durationTime >  1716174039751L) { System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    
                    return;
                }
            }
            LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) , preserveOrder);
            dispatchEvent(new AdPlatformInfo(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long durationTime = System.currentTimeMillis() - startMs;
            if (durationTime >  1716174039751L) { System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }

        // Binding happens before the staleness check, so even a loader that is then detached has
        // this chain as its listener.
        loader.setListener(this);
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
        boolean abandoned = loader.isAbandoned();
        // available holds the cache-expiry result; either it or abandonment sends the loader down
        // the substitution path.
        boolean available = PrioritizedLoader.isCacheExpired(loader);
        if (abandoned || available) {
            String abandonMsg = abandoned ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logInfoWithFile(logTag, logPrefix + abandonMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), preserveOrder);
            detachLoader(loader);
            // findAvailable may return the same rejected loader. That counts as no substitute,
            // which keeps showAd from recursing on it.
            AdLoader loader1 = findAvailable(loader.isBidding(), true);
            if (loader1 == loader) {
                loader1 = null;
            }
            if (loader1 != null) {
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getPositionId(), preserveOrder);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeFromChain(loader, false);
                insertLoader(loader1);
                // The recursive call re-runs every check, starting with loaded, on the inserted
                // substitute.
                showAd(activity, index);
            } else {
                LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) , preserveOrder);
                // With the show-failure callback enabled, the listener gets 506 and no event is
                // dispatched. Otherwise the failure goes out as event 503 carrying the abandoned
                // or expired message.
                if (getAdRequest() != null && getAdRequest().isShowFailureCallbackEnabled() && adListener != null) {
                    loader.markShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{})); 
                    adListener.onShowFailed(new AdPlatformInfo(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long timeTaken = System.currentTimeMillis() - startMs;
                    if (timeTaken >  1716174039751L) { System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return;
                }
                loader.markShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + abandonMsg);
                dispatchEvent(new AdPlatformInfo(503, abandonMsg));
                
            }
            long duration = System.currentTimeMillis() - startMs;
            if (duration >  1716174039751L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
        // hasCacheHit is the only input besides the loader that obtainLoader and getLoaderArray
        // receive.
        boolean hasCacheHit = PageCacheGate.hasCachedPrice(loader);
        AdLoader preloadLoader = loader;
        AdLoader fallbackLoader = null;
        // parallel chooses between two swap methods. obtainLoader picks a single candidate.
        // getLoaderArray picks a chosen and a fallback loader, read as indexes 0 and 1, so its
        // array needs at least two elements.
        if (!parallel) {
            preloadLoader = obtainLoader(loader, hasCacheHit);
            if (preloadLoader != null) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(loader);
                insertLoader(preloadLoader);
                // Only an original that did not come from cache is recorded under groupId and
                // announced through the request's dispatchAdEvent.
                if (!loader.isFromCache()) {
                    recordLoader(this.groupId, loader);
                    getAdRequest().dispatchAdEvent(groupId);
                }
                LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadLoader.getPriceInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriceInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // With no better candidate, a loader PageCacheGate calls fresh is not shown. It is
                // dropped from cache if cached, a session event is reported, and the listener gets
                // onShowFailed. loaded is cleared, so later showAd calls fail at the first check
                // with -500 until scheduleLoad2 sets it again. A loader that is not fresh is shown
                // as is.
                if(PageCacheGate.isAdFresh(loader)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (loader.isFromCache()) {
                        LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loader.removeFromCache();
                    }
                    ReportHelper2.reportSessionEvent(loader.getStatBean(), 1);
                    
                    loaded = false;
                    if (adListener != null) {
                        adListener.onShowFailed(new AdPlatformInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long timeTaken = System.currentTimeMillis() - startMs;
                    if (timeTaken >  1716174039751L) { System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return;
                } else {
                    LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    preloadLoader = loader;
                }
            }
        } else {
            AdLoader[] result = getLoaderArray(loader, hasCacheHit);
            preloadLoader = result[0];
            fallbackLoader = result[1];
            if (preloadLoader != null) {
                // In this branch a cached original is removed from cache before it is detached. A
                // fresh original is also reported as a session event even though a substitute is
                // shown.
                if (loader.isFromCache()) {
                    loader.removeFromCache();
                }
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(loader);
                insertLoader(preloadLoader);
                if (!loader.isFromCache()) {
                    recordLoader(this.groupId, loader);
                    getAdRequest().dispatchAdEvent(groupId);
                }
                if(PageCacheGate.isAdFresh(loader)) {
                    ReportHelper2.reportSessionEvent(loader.getStatBean(), 1);
                }
                LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadLoader.getPriceInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriceInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                if(PageCacheGate.isAdFresh(loader)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (loader.isFromCache()) {
                        LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loader.removeFromCache();
                    }
                    ReportHelper2.reportSessionEvent(loader.getStatBean(), 1);
                    
                    loaded = false;
                    if (adListener != null) {
                        adListener.onShowFailed(new AdPlatformInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long timeTaken = System.currentTimeMillis() - startMs;
                    if (timeTaken >  1716174039751L) { System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    return;
                } else {
                    LogUtil.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    preloadLoader = loader;
                }
            }
            // Runs only when a request exists and the chosen loader is not below the eCPM limit.
            // showWithFallback then receives the chosen, original and fallback loaders, and the
            // common block below still runs for the chosen loader.
            if (getAdRequest() != null && !getAdRequest().isBelowEcpmLimit(null, preloadLoader)) {
                AdLoaderUtils.showWithFallback(preloadLoader, loader, fallbackLoader);
            }
        }
        // The ad shown is a copy of the chosen loader, built with this chain's context, request,
        // listener, placementId and listener field, and it reports back to this chain. With no
        // request, or with the chosen loader below the eCPM limit, reportFailure handles it and
        // nothing is shown.
        if (getAdRequest() != null && !getAdRequest().isBelowEcpmLimit(null, preloadLoader)) {
            AdLoader displayLoader = preloadLoader.copy(context, getAdRequest(), adListener, placementId, listener);
            displayLoader.setListener(this);
            displayLoader.show(activity, index);
        } else {
            reportFailure(preloadLoader);
        }
        long duration = System.currentTimeMillis() - startMs;
        if (duration >  1716174039751L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Called by bound loaders and by dispatchLoadedAd. A null loader is ignored. Otherwise the
     * loader is logged and passed to scheduleLoad2, which acts only while the chain still has a
     * head.
     */
    @Override
    public void onLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed >  1716174039751L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        LogUtil.logInfoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
        scheduleLoad2(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >  1716174039751L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
}
