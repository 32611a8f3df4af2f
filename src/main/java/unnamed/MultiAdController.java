/*
 * Drives a waterfall of ad loaders for one tile. Both showAd and isReady start from the loader
 * that findCachedLoader(true) returns, and when it is missing or stale they swap in another loader
 * from the controller's list, the AdCacheSelector pool, findAvailable or findLoader. The static
 * loadAndShow holds the whole show path: it edits the shared loaders list and chain through
 * insertLoader, detachLoader and removeFromChain, and reports outcomes through adListener with an
 * AdPlatformInfo code. When this controller has no loader, the call goes to its parent, if one is
 * set.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class MultiAdController extends AdWaterfall3 {

    /**
     * Runs after super(tile), so the prefix reads adType and the inherited level as they stand
     * once the superclass constructor has finished, with decoded separators between adType, the
     * tile description and level.
     */
    public MultiAdController(Tile tile) {
        super(tile);
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + tile.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Picks the loader with the highest priority, then weight, then sequence.
    private static AdLoader pickBestLoader(List<AdLoader> loaders) {
        long startTime =System.currentTimeMillis();

        // Stays null until the first element is seen, so an empty list returns null. A later
        // loader wins only on a strictly greater key, so a full tie on priority, weight and
        // sequence keeps the earlier one. Example with (priority, weight, sequence): A(2,5,1) is
        // taken first. B(2,5,3) ties on priority and weight and wins on sequence 3>1. C(1,9,9)
        // then loses on priority 1<2 despite its larger weight, so B is returned.
        AdLoader bestLoader = null;
        for (AdLoader adLoader : loaders) {
            if (bestLoader == null) {
                bestLoader = adLoader;
            } else if (bestLoader.getPriority() == adLoader.getPriority()) {
                if (bestLoader.getWeight() == adLoader.getWeight()) {
                    if (bestLoader.getSequence() < adLoader.getSequence()) {
                        bestLoader = adLoader;
                    }
                } else if (bestLoader.getWeight() < adLoader.getWeight()) {
                    bestLoader = adLoader;
                }
            } else if (bestLoader.getPriority() < adLoader.getPriority()) {
                bestLoader = adLoader;
            }
        }

        // Elapsed milliseconds are printed only when they exceed the fixed threshold; the same
        // check closes every exit of the methods below.
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1716174039755L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    /**
     * Shows an ad for controller by first resolving a loader l, then taking one of three paths. If
     * l is expired or cache-expired, it is replaced and showAd runs again, or a 503 error is
     * reported. If l is still usable, it may be swapped for a better loader and is then copied and
     * loaded. If there is no l, the parent is asked to show, or a 500 or 509 error is reported.
     * videoOrientation is passed unchanged to showAd or load.
     */
    public static void loadAndShow(AdWaterfall3 controller, Activity activity, int videoOrientation) {
        long startTime =System.currentTimeMillis();

        LogUtil.logInfo(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Primary candidate from the controller's cache; may be null.
        AdLoader l = controller.findCachedLoader(true);

        // Computed before the list is changed, so it is the best entry of loaders as they stand on
        // entry, or null for an empty list; only the expired path uses it.
        AdLoader betterResult = pickBestLoader(controller.loaders);
        // The event is dispatched only when the controller holds at least one loader.
        if (controller.loaders.size() > 0) {
            controller.getAdRequest().dispatchAdEvent(controller.groupId);
        }
        if (l == null) {
            // With no cached loader, the code falls back to the AdCacheSelector pool for this
            // adType and slotConfig and takes its first entry; an empty array leaves l null.
            AdLoader[] newCache = AdCacheSelector.selectBestLoaders(controller.adType, controller.slotConfig, null, true, false);
            if (newCache.length > 0) {
                l = newCache[0];
            }
            if (l != null) {
                // The pooled loader becomes this controller's loader, and loaded is set before the
                // checks below run.
                controller.loaded = true;
                controller.insertLoader(l);
            } else {
                LogUtil.logInfo(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (l != null) {
            // The loader is bound to this controller before any path below uses it.
            l.setController(controller);
            LogUtil.logInfo(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Two separate staleness tests: the loader's own expiry and PrioritizedLoader's
            // cache-expiry rule. Either one sends l down the replacement path.
            boolean shouldLoad = l.isExpired();
            boolean available = PrioritizedLoader.isCacheExpired(l);
            if (shouldLoad || available) {
                // The message records which test fired, favouring isExpired when both did; it is
                // also the text of the 503 error.
                String errorMessage = shouldLoad ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.logInfo(controller.logTag, controller.logPrefix + errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.describe());
                // The best loader from the list is preferred and is taken out of the list. Only
                // when the list gave none is l detached and findAvailable asked for a loader of
                // the same bidding kind as l.
                if (betterResult != null) {
                    controller.loaders.remove(betterResult);
                    LogUtil.logInfoWithFile(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + betterResult.describe(), controller.preserveOrder);
                } else {
                    controller.detachLoader(l);
                    betterResult = controller.findAvailable(l.isBidding(), true);
                    // A lookup that hands back l itself counts as no replacement, since l is
                    // stale.
                    if (betterResult == l) {
                        betterResult = null;
                    }
                    if (betterResult != null) {
                        LogUtil.logInfoWithFile(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + betterResult.describe(), controller.preserveOrder);
                    }
                }
                if (betterResult != null) {
                    LogUtil.logInfo(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + betterResult.describe());
                    controller.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // l is swapped out for the replacement and showAd is called again, which
                    // re-enters loadAndShow with the new loader in place.
                    controller.removeFromChain(l, false);
                    controller.insertLoader(betterResult);
                    controller.showAd(activity, videoOrientation);
                } else {
                    LogUtil.logInfo(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no replacement, l keeps the reason and the listener, if set, gets code
                    // 503.
                    l.setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                    final AdListener4 listener = controller.adListener;
                    if (listener != null) {
                        listener.onLoadError(new AdPlatformInfo(503, errorMessage));
                    }
                }
                long cost = System.currentTimeMillis() - startTime;
                if(cost > 1716174039755L){
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }else {
                LogUtil.logDebugChunked(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.describe());
                // Tells whether l has a cached price; it is passed to obtainLoader or
                // getLoaderArray when they look for a loader that beats l.
                final boolean isLoaded = PageCacheGate.hasCachedPrice(l);

                AdLoader betterResult1;
                // There are two ways to look for a better loader. Without sortEnabled,
                // obtainLoader returns one candidate. With it, getLoaderArray returns a pair: the
                // candidate at index 0 and a fallback at index 1, which only showWithFallback
                // uses.
                if (!controller.sortEnabled) {
                    betterResult1 = controller.obtainLoader(l, isLoaded);
                    if (betterResult1 != null) {
                        controller.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        controller.detachLoader(l);
                        // The better loader takes l's place. l is recorded under groupId, and the
                        // event dispatched, only when l did not come from the cache.
                        controller.insertLoader(betterResult1);
                        if (!l.isFromCache()) {
                            controller.recordLoader(controller.groupId, l);
                            controller.getAdRequest().dispatchAdEvent(controller.groupId);
                        }
                        LogUtil.logDebugChunked(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + betterResult1.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // If there is no better loader and l is fresh, l is reported. It is then
                        // either detached and recorded (not from cache) or recycled (from cache).
                        // loaded is cleared, the listener gets -500, and the call ends.
                        if (PageCacheGate.isAdFresh(l)) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            LogUtil.warn(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            ReportHelper2.reportSessionEvent(l.getStatBean(), 1);
                            if (!l.isFromCache()) {
                                controller.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                controller.detachLoader(l);
                                controller.recordLoader(controller.groupId, l);
                                controller.getAdRequest().dispatchAdEvent(controller.groupId);
                            } else {
                                LogUtil.logDebugChunked(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                l.recycle();
                            }
                            controller.loaded = false;
                            AdListener4 listener = controller.adListener;
                            if (listener != null) {
                                listener.onLoadError(new AdPlatformInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }

                            long cost = System.currentTimeMillis() - startTime;
                            if(cost > 1716174039755L){
                                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        LogUtil.logDebugChunked(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // If there is no better loader and l is not fresh, l itself goes on to the
                        // eCPM check and the probe load.
                        betterResult1 = l;
                    }
                }else {
                    AdLoader[] value = controller.getLoaderArray(l, isLoaded);
                    AdLoader result = value[0];
                    AdLoader newResult = value[1];
                    betterResult1 = result;
                    if (betterResult1 != null) {
                        // Unlike the unsorted path, a cached l is recycled here as soon as a
                        // better loader is found, before it is detached.
                        if (l.isFromCache()) {
                            l.recycle();
                        }
                        controller.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        controller.detachLoader(l);
                        controller.insertLoader(betterResult1);
                        if (!l.isFromCache()) {
                            controller.recordLoader(controller.groupId, l);
                            controller.getAdRequest().dispatchAdEvent(controller.groupId);
                        }
                        // On this path the fresh-ad session event is sent even though a better
                        // loader replaced l.
                        if (PageCacheGate.isAdFresh(l)) {
                            ReportHelper2.reportSessionEvent(l.getStatBean(), 1);
                        }
                        LogUtil.logDebugChunked(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + betterResult1.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // Mirrors the unsorted branch: a fresh l with no better loader is
                        // released, and the listener gets -500.
                        if (PageCacheGate.isAdFresh(l)) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            LogUtil.warn(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            ReportHelper2.reportSessionEvent(l.getStatBean(), 1);
                            if (!l.isFromCache()) {
                                controller.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                controller.detachLoader(l);
                                controller.recordLoader(controller.groupId, l);
                                controller.getAdRequest().dispatchAdEvent(controller.groupId);
                            } else {
                                LogUtil.logDebugChunked(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                l.recycle();
                            }
                            controller.loaded = false;
                            AdListener4 listener2 = controller.adListener;
                            if (listener2 != null) {
                                listener2.onLoadError(new AdPlatformInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }

                            long cost = System.currentTimeMillis() - startTime;
                            if(cost > 1716174039755L){
                                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        LogUtil.logDebugChunked(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        betterResult1 = l;
                    }
                    // Only with sortEnabled, and only when the request exists and betterResult1 is
                    // not below the eCPM limit, is showWithFallback given the chosen loader, l and
                    // the index-1 fallback.
                    if (controller.getAdRequest() != null && !controller.getAdRequest().isBelowEcpmLimit(null, betterResult1)) {
                        AdLoaderUtils.showWithFallback(betterResult1, l, newResult);
                    }
                }
                // Shared last step of both paths. With no request, or when betterResult1 falls
                // below the eCPM limit, betterResult1 is reported as a failure. Otherwise a copy
                // bound to the controller's context, request, listeners and placement is loaded
                // with the same activity and orientation.
                if (controller.getAdRequest() == null || controller.getAdRequest().isBelowEcpmLimit(null, betterResult1)) {
                    controller.reportFailure(betterResult1);
                } else {
                    AdLoader probeLoader = betterResult1.copy(controller.context, controller.getAdRequest(), controller.adListener, controller.placementId, controller.listener);
                    probeLoader.setController(controller);
                    probeLoader.load(activity, videoOrientation);
                }
            }
        } else if (controller.parent != null) {
            LogUtil.logInfo(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            controller.parent.showAd(activity, videoOrientation);
        } else {
            LogUtil.logInfo(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            controller.loaded = false;
            // The default code is 500, or 509 when the ad request reports the placement as capped;
            // loaded is cleared either way.
            int errorCode = 500;
            String error = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (controller.getAdRequest().isCapped(controller.placementId)) {
                errorCode = 509;
                error = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            AdListener4 listener3 = controller.adListener;
            if (listener3 != null) {
                listener3.onLoadError(new AdPlatformInfo(errorCode, error));
            }
        }

        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1716174039755L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Ready when the cached loader is usable. A loader that is from cache, preloaded or bidding
     * and fails either expiry test is swapped for findLoader's pick of the same bidding kind, and
     * the check runs again. If findLoader finds none, the method falls through and returns false.
     * A loader outside those three kinds returns true without the expiry tests. With no cached
     * loader, the parent's answer is used, or false when there is no parent.
     */
    @Override
    public boolean isReady() {

        long startTime =System.currentTimeMillis();

        AdLoader loader = findCachedLoader(true);
        if (loader != null) {
            // For example, a preloaded loader that is expired returns false when findLoader has no
            // replacement, while an expired loader that is none of the three kinds still counts as
            // ready.
            if ((loader.isFromCache() || loader.isPreloaded() || loader.isBidding()) && (loader.isExpired() || PrioritizedLoader.isCacheExpired(loader))) {
                AdLoader replaceLoader =findLoader(loader.isBidding());
                if (replaceLoader != null) {
                    LogUtil.logInfoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + replaceLoader.describe(), this.preserveOrder);
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.detachLoader(loader);
                    this.insertLoader(replaceLoader);
                    // Re-runs the whole check so the inserted loader goes through the same tests.
                    boolean ready = this.isReady();

                    long cost = System.currentTimeMillis() - startTime;
                    if(cost > 1716174039755L){
                        System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return ready;
                }
            } else {

                long cost = System.currentTimeMillis() - startTime;
                if(cost > 1716174039755L){
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return true;
            }
        } else if (this.parent != null) {

            boolean ready =this.parent.isReady();

            long cost = System.currentTimeMillis() - startTime;
            if(cost > 1716174039755L){
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return ready;
        }

        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1716174039755L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return false;

    }

    /**
     * Every show request goes through the static loadAndShow with this controller, which in turn
     * calls back here after swapping in a replacement loader.
     */
    @Override
    public void showAd(Activity activity, int videoOrientation) {
        long startTime =System.currentTimeMillis();

        loadAndShow(this, activity, videoOrientation);

        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1716174039755L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
