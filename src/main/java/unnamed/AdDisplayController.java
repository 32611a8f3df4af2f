/*
 * Decides which ad loader to show for a tile and reports the outcome to listeners. The loader
 * comes from the controller's chain, or from the shared cache when the chain is empty. isReady and
 * showAd both swap a stale loader for an alternative and then call themselves again. showAd may
 * also trade the current loader for a higher-priced one before it shows a copy of the result.
 * switchLoader moves a loader from another owner into this controller. All of them share the
 * loader chain, the log buffer and the fromCache flag with the base controller.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告展示处理器
 * 主要处理广告的展示与缓存逻辑
 */
public class AdDisplayController extends AbstractAdController {
    /** True while the loader to show was taken from the cache. */
    public boolean fromCache;
    
    /**
     * Builds the per-controller log prefix from fixed decoded fragments and the ad type, tile
     * description and level. The base constructor runs first, so adType and level are already set.
     * Every log call below starts with this prefix.
     */
    public AdDisplayController(Tile tile) {
        super(tile);

        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                tile.getDescription() + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                level +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    /**
     * Reports whether the loader at the head of the chain can be shown. A loader that is untouched
     * or still fresh counts as ready. A loader that was shown, used or served from cache and has
     * since expired or gone stale is swapped for an alternative. The check then runs again on the
     * replacement. A null head, or a stale head with no alternative, gives false.
     */
    @Override
    public boolean isReady() {
        long st = System.currentTimeMillis();
        AdLoader currentLoader = takeLoader();
        if (currentLoader != null) {
            // Both conditions must hold: the loader has been touched in some way, and it has also
            // timed out or its cache entry is stale. A fresh cached loader therefore stays ready.
            if ((currentLoader.isShown() || currentLoader.isUsed() || currentLoader.isFromCache()) && (currentLoader.isExpired() || 
                    PrioritizedLoader.isCacheExpired(currentLoader))) {
                // The lookup is told whether the stale loader came from cache, so the replacement
                // search can follow the same source.
                AdLoader alternativeLoader = findLoader(currentLoader.isFromCache());
                if (alternativeLoader != null) {
                    LogUtil.logInfoWithFile(logTag, logPrefix + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                            alternativeLoader.getPositionId(), preserveOrder);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The stale loader is detached before the alternative is inserted, so the
                    // recursive check sees the new head. Each pass removes one stale loader, so
                    // the recursion ends when the chain yields a usable loader or none.
                    detachLoader(currentLoader);
                    insertLoader(alternativeLoader);
                    boolean result = isReady();
                    long duration = System.currentTimeMillis() - st;
                    // The elapsed time is printed only when it exceeds this fixed threshold. The
                    // same check is repeated before every return in this class.
                    if (duration > 1716174039749L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                long duration = System.currentTimeMillis() - st;
                if (duration > 1716174039749L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long duration = System.currentTimeMillis() - st;
            if (duration > 1716174039749L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            long duration = System.currentTimeMillis() - st;
            if (duration > 1716174039749L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
    
    /**
     * Shows an ad for the given activity and user. It picks the head loader or a cached one,
     * replaces it when it has expired, and may trade it for a better-priced loader. It then shows
     * a copy of the chosen loader. Failures are reported through dispatchEvent or the ad listener
     * instead of being thrown.
     */
    @Override
    public void showAd(Activity activity, int userId) {
        long st = System.currentTimeMillis();
        LogUtil.logInfoWithFile(logTag, logPrefix + 
                StringDecoder.decode(new byte[]{}, new byte[]{}), 
                preserveOrder);
        
        AdLoader currentLoader = takeLoader();
        // With an empty chain, the best cached loaders for this ad type and slot configuration are
        // requested, and the first one becomes current. fromCache is set so later steps know the
        // loader came from the cache.
        if (currentLoader == null) {
            AdLoader[] loaders = AdCacheSelector.selectBestLoaders(
                    adType, slotConfig, null, true, false);
            
            if (loaders.length > 0) {
                currentLoader = loaders[0];
            }
            
            if (currentLoader != null) {
                this.fromCache = true;
                insertLoader(currentLoader);
            } else {
                LogUtil.logInfo(logTag, logPrefix + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        
        // The first entry of the inherited loaders list, if there is one, is the fallback
        // candidate. It is used both for replacing an expired loader and for the price comparison
        // in the non-parallel path.
        AdLoader alternativeLoader = null;
        if (loaders.size() > 0) {
            alternativeLoader = loaders.get(0);
        }
        
        if (currentLoader != null) {
            // Linking the loader back to this controller comes before any show or failure
            // reporting that uses the loader.
            currentLoader.setDisplayController(this);
            LogUtil.logInfoWithFile(logTag, logPrefix + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 
                    preserveOrder);
            
            boolean isExpired = currentLoader.isExpired();
            boolean isStale = PrioritizedLoader.isCacheExpired(currentLoader);
            
            if (isExpired || isStale) {
                // reason records which of the two checks failed; the timeout check takes
                // precedence. It is added to the log line, the failure mark and the 503 event.
                String reason = isExpired ? 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) : 
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                
                LogUtil.logInfoWithFile(logTag, logPrefix + reason + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                        currentLoader.getPositionId(), preserveOrder);
                
                if (alternativeLoader != null) {
                    LogUtil.logInfoWithFile(logTag, logPrefix + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                            alternativeLoader.getPositionId(), preserveOrder);
                } else {
                    detachLoader(currentLoader);
                    // Without a list candidate, the expired loader is detached first, and then a
                    // search runs over the same source. The search can return the detached loader
                    // itself, which is then discarded so the expired loader is not retried.
                    alternativeLoader = findAvailable(currentLoader.isFromCache(), true);
                    if (alternativeLoader == currentLoader) {
                        alternativeLoader = null;
                    }
                    
                    if (alternativeLoader != null) {
                        LogUtil.logInfoWithFile(logTag, logPrefix + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                                alternativeLoader.getPositionId(), preserveOrder);
                    }
                }
                
                // A replacement takes the expired loader's place in the chain, and showAd runs
                // again from the start. Without one, the loader is marked failed and a 503 event
                // goes out, so the caller always gets an answer.
                if (alternativeLoader != null) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.removeFromChain(currentLoader, false);
                    insertLoader(alternativeLoader);
                    showAd(activity, userId);
                } else {
                    LogUtil.logInfoWithFile(logTag, logPrefix + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}), preserveOrder);
                    
                    currentLoader.markShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    dispatchEvent(new AdPlatformInfo(503, reason));
                }
                long duration = System.currentTimeMillis() - st;
                if (duration > 1716174039749L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            
            LogUtil.logDebugChunked(logTag, logPrefix + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                    currentLoader.getPositionId());
            
            // The cached-price flag is computed once, before the branch. Both obtainLoader and
            // getLoaderArray use it to decide whether a better loader exists.
            boolean checkCache = PageCacheGate.hasCachedPrice(currentLoader);
            
            AdLoader finalLoader;
            AdLoader backupLoader = null;
            
            if (!parallel) {
                // Sequential mode: if the comparison ranks the current loader below the candidate
                // (a negative result), the candidate is moved to the head and becomes current.
                if (compareLoaders(currentLoader, alternativeLoader) < 0) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(alternativeLoader);
                    insertLoader(alternativeLoader);
                    currentLoader = alternativeLoader;
                }
                
                // A non-null result is a loader worth showing instead of the current one. The
                // current loader is then detached. If it was never shown it is recorded under
                // groupId and an ad event is dispatched, so it is not lost.
                AdLoader betterLoader = obtainLoader(currentLoader, checkCache);
                
                if (betterLoader != null) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(currentLoader);
                    insertLoader(betterLoader);
                    
                    if (!currentLoader.isShown()) {
                        recordLoader(groupId, currentLoader);
                        getAdRequest().dispatchAdEvent(groupId);
                    }
                    LogUtil.logDebugChunked(logTag, logPrefix + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                            betterLoader.getEcpm() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                            currentLoader.getEcpm() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finalLoader = betterLoader;
                } else {
                    // No better loader was found. A loader that is not fresh is shown as it is. A
                    // fresh loader instead ends the call: fromCache is cleared, a session event is
                    // reported, the loader is recorded (or marked used if already shown), and the
                    // listener gets a -500 failure.
                    if (!PageCacheGate.isAdFresh(currentLoader)) {
                        LogUtil.logDebugChunked(logTag, logPrefix + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        finalLoader = currentLoader;
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        
                        this.fromCache = false;
                        ReportHelper2.reportSessionEvent(currentLoader.getStatBean(), 1);
                        
                        if (!currentLoader.isShown()) {
                            recordLoader(groupId, currentLoader);
                            getAdRequest().dispatchAdEvent(groupId);
                        } else {
                            LogUtil.logDebugChunked(logTag, logPrefix + 
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            currentLoader.markUsed();
                        }
                        
                        if (this.adListener != null) {
                            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            this.adListener.onAdFailedAt(new AdPlatformInfo(-500, message));
                        }
                        long duration = System.currentTimeMillis() - st;
                        if (duration > 1716174039749L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            } else {
                // 使用array方法处理最佳/次优选择逻辑
                AdLoader[] loaderPair = getLoaderArray(currentLoader, checkCache);
                finalLoader = loaderPair[0];
                backupLoader = loaderPair[1];
                
                if (finalLoader != null) {
                    // A current loader that was already shown is marked used before it is
                    // replaced, so it will not be picked again.
                    if (currentLoader.isShown()) {
                        currentLoader.markUsed();
                    }
                    
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(currentLoader);
                    insertLoader(finalLoader);
                    
                    if (!currentLoader.isShown()) {
                        recordLoader(groupId, currentLoader);
                        getAdRequest().dispatchAdEvent(groupId);
                    }
                    
                    // The session event is reported only when the replaced loader is still fresh.
                    // This matches the report made in the no-replacement branch.
                    if (PageCacheGate.isAdFresh(currentLoader)) {
                        ReportHelper2.reportSessionEvent(currentLoader.getStatBean(), 1);
                    }
                    
                    LogUtil.logDebugChunked(logTag, logPrefix + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            finalLoader.getEcpm() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            currentLoader.getEcpm() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (!PageCacheGate.isAdFresh(currentLoader)) {
                        LogUtil.logDebugChunked(logTag, logPrefix + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        finalLoader = currentLoader;
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogUtil.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        
                        this.fromCache = false;
                        ReportHelper2.reportSessionEvent(currentLoader.getStatBean(), 1);
                        
                        if (!currentLoader.isShown()) {
                            recordLoader(groupId, currentLoader);
                            getAdRequest().dispatchAdEvent(groupId);
                        } else {
                            LogUtil.logDebugChunked(logTag, logPrefix + 
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            currentLoader.markUsed();
                        }
                        
                        if (this.adListener != null) {
                            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            this.adListener.onAdFailedAt(new AdPlatformInfo(-500, message));
                        }
                        long duration = System.currentTimeMillis() - st;
                        if (duration > 1716174039749L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                
                // The fallback helper gets the chosen loader, the replaced one and the backup. It
                // runs only when the slot configuration exists and the chosen loader is not below
                // its eCPM limit. Execution then continues to the shared show step below.
                if (this.slotConfig != null && !this.slotConfig.isBelowEcpmLimit(null, finalLoader)) {
                    AdLoaderUtils.showWithFallback(finalLoader, currentLoader, backupLoader);
                }
            }
            
            // The shown loader is a copy bound to this controller's context, request, listeners
            // and placement, and it is relinked to this controller. A missing slot configuration,
            // or a loader below the eCPM limit, goes to reportFailure instead.
            if (this.slotConfig != null && !this.slotConfig.isBelowEcpmLimit(null, finalLoader)) {
                AdLoader newLoader = finalLoader.copy(
                        context, getAdRequest(), adListener, placementId, this.listener);
                newLoader.setDisplayController(this);
                newLoader.show(activity, userId);
            } else {
                reportFailure(finalLoader);
            }
        } else {
            LogUtil.logInfoWithFile(logTag, logPrefix + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 
                    preserveOrder);
            
            this.fromCache = false;
            int errorCode;
            String errorMsg;
            
            // With no loader at all, the error code says why. 509 is used when the request reports
            // this placement as capped; 500 covers every other case.
            if (getAdRequest().isCapped(placementId)) {
                errorCode = 509;
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                errorCode = 500;
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            
            dispatchEvent(new AdPlatformInfo(errorCode, errorMsg));
        }
        long duration = System.currentTimeMillis() - st;
        if (duration > 1716174039749L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves newLoader into this controller and puts showingLoader back into the chain. A loader
     * owned by another controller is detached from that owner first, so no two chains hold it. A
     * loader that has not been shown yet is recorded under groupId. The showing loader must not be
     * null, because isShown is called on it unchecked.
     */
    @Override
    public void switchLoader(AdLoader showingLoader, AdLoader newLoader) {
        long st = System.currentTimeMillis();
        if (newLoader != null) {
            if (newLoader.getOwner() != null) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                newLoader.getOwner().detachLoader(newLoader);
            }
            if (!newLoader.isShown()) {
                recordLoader(groupId, newLoader);
            }
        }
        // Only a showing loader that has not actually been shown is re-recorded and re-inserted.
        // The detach before insertLoader keeps it from appearing twice in the chain.
        if (!showingLoader.isShown()) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(showingLoader);
            recordLoader(groupId, showingLoader);
            insertLoader(showingLoader);
        }
        long duration = System.currentTimeMillis() - st;
        if (duration > 1716174039749L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
