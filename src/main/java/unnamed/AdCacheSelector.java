package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class AdCacheSelector {

    public static AdLoader selectBestLoader(String adPositionId,
                                            AdRequestController adRequestController,
                                            AdLoader loader,
                                            boolean loadByCurrentStyle,
                                            boolean startNow) {
        long currentTimeMillis = System.currentTimeMillis();
        double eCPM = loader != null ? loader.getEcpm() : -1.0d;
        PositionConfigBean positionConfig = PositionCacheStore.loadPositionBean(adPositionId);
        String controlKey = adRequestController.getKey();
        String requestId = adRequestController.getRetryCount();
        String indexString = adRequestController.getIndexString();
        String stateCode = adRequestController.getStateCode();
        String reportTag = adRequestController.getReportTag();
        AdLoader loaderFromLoaderCache = null;
        if (AdPositionManager.getInstance().getAdAllow(adPositionId, positionConfig)) {
            LogUtil.logDebugChunked(reportTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderFromLoaderCache = AdLoaderPool.getLoaderCache().findCachedLoader(requestId, loader, loadByCurrentStyle, true);
            if (loaderFromLoaderCache != null) {
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFromLoaderCache.getSourceId());
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFromLoaderCache.getEcpm());
            } else {
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logDebugChunked(reportTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader loaderFromRequestCache = null;
        if (ConfigCenter.isEnabled()) {
            LogUtil.logDebugChunked(reportTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderFromRequestCache = AdLoaderPool.getRequestCache().findRequestLoader(indexString, adPositionId, adRequestController.getRequestId(), loader, loadByCurrentStyle, true);
            if (loaderFromRequestCache != null) {
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFromRequestCache.getSourceId());
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFromRequestCache.getEcpm());
            } else {
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logDebugChunked(reportTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader loaderFromPositionCache = null;
        if (positionConfig != null && positionConfig.isEnableCache()) {
            LogUtil.logDebugChunked(reportTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderFromPositionCache = AdLoaderPool.getPositionCache().findPositionLoader(controlKey, loader, loadByCurrentStyle, true);
            if (loaderFromPositionCache != null) {
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFromPositionCache.getSourceId());
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFromPositionCache.getEcpm());
            } else {
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logDebugChunked(reportTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader loaderFromFactoryPool = null;
        if (ConfigCache.getInstance().isAllowed(adPositionId, positionConfig)) {
            LogUtil.logDebugChunked(reportTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderFromFactoryPool = AdLoaderPool.getBottomPool().findBottomLoader(stateCode, loader, loadByCurrentStyle);
            if (loaderFromFactoryPool != null) {
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFromFactoryPool.getSourceId());
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFromFactoryPool.getEcpm());
            } else {
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logDebugChunked(reportTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader higherPriority = pickHigherPriority(
                loaderFromPositionCache,
                pickHigherPriority(loaderFromLoaderCache,
                        pickHigherPriority(loaderFromFactoryPool, loaderFromRequestCache)));
        if (higherPriority != null) {
            if (higherPriority == loader) {
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039778L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            double eCPMOfPoolAd = higherPriority.getEcpm();
            LogUtil.logDebugChunked(reportTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            higherPriority.getTypeLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            higherPriority.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            eCPMOfPoolAd);
            if (!loadByCurrentStyle || loader == null || !PageCacheGate.isAdFresh(loader)) {
                if (eCPMOfPoolAd < eCPM) {
                    LogUtil.logDebugChunked(reportTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + eCPMOfPoolAd + StringDecoder.decode(new byte[]{}, new byte[]{}) + eCPM + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716174039778L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                } else if (eCPMOfPoolAd == eCPM &&
                        getPriority(loader) >= getPriority(higherPriority)) {
                    LogUtil.logDebugChunked(reportTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + eCPMOfPoolAd + StringDecoder.decode(new byte[]{}, new byte[]{}) + higherPriority.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716174039778L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            } else {
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + eCPMOfPoolAd);
            }
            if (!startNow) {
                higherPriority.markUsed();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039778L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return higherPriority;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    private static AdLoader pickHigherPriority(AdLoader first, AdLoader second) {
        long currentTimeMillis = System.currentTimeMillis();
        if (second == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039778L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        } else if (first != null) {
            if (first.getEcpm() >= second.getEcpm()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039778L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return first;
            } else {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039778L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return second;
            }
        } else {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039778L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return second;
        }
    }

    // Index 0 holds the chosen cached loader (or null), index 1 a fallback loader.
    public static AdLoader[] selectBestLoaders(String adPositionId,
                                               AdRequestController adRequestController,
                                               AdLoader loader,
                                               boolean loadByCurrentStyle,
                                               boolean startNow) {
        long currentTimeMillis = System.currentTimeMillis();
        double eCPM = loader != null ? loader.getEcpm() : -1.0d;
        PositionConfigBean positionConfig = PositionCacheStore.loadPositionBean(adPositionId);
        String controlKey = adRequestController.getKey();
        String requestId = adRequestController.getRetryCount();
        String indexString = adRequestController.getIndexString();
        String stateCode = adRequestController.getStateCode();
        String reportTag = adRequestController.getReportTag();
        AdLoader[] loaderFromLoaderCache = null;
        if (AdPositionManager.getInstance().getAdAllow(adPositionId, positionConfig)) {
            LogUtil.logDebugChunked(reportTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderFromLoaderCache = AdLoaderPool.getLoaderCache().findCachedLoaders(requestId, loader, loadByCurrentStyle);
            if (loaderFromLoaderCache == null || loaderFromLoaderCache[0] == null) {
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFromLoaderCache[0].getSourceId());
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFromLoaderCache[0].getEcpm());
            }
        } else {
            LogUtil.logDebugChunked(reportTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader[] loaderFromRequestCache = null;
        if (ConfigCenter.isEnabled()) {
            LogUtil.logDebugChunked(reportTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderFromRequestCache = AdLoaderPool.getRequestCache().findRequestLoaders(indexString, adPositionId, adRequestController.getRequestId(), loader, loadByCurrentStyle);
            if (loaderFromRequestCache == null || loaderFromRequestCache[0] == null) {
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFromRequestCache[0].getSourceId());
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFromRequestCache[0].getEcpm());
            }
        } else {
            LogUtil.logDebugChunked(reportTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader[] loaderFromPositionCache = null;
        if (positionConfig != null && positionConfig.isEnableCache()) {
            LogUtil.logDebugChunked(reportTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderFromPositionCache = AdLoaderPool.getPositionCache().findPositionLoaders(controlKey, loader, loadByCurrentStyle);
            if (loaderFromPositionCache == null || loaderFromPositionCache[0] == null) {
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFromPositionCache[0].getSourceId());
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFromPositionCache[0].getEcpm());
            }
        } else {
            LogUtil.logDebugChunked(reportTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader[] loaderFromFactoryPool = null;
        if (ConfigCache.getInstance().isAllowed(adPositionId, positionConfig)) {
            LogUtil.logDebugChunked(reportTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderFromFactoryPool = AdLoaderPool.getBottomPool().findBottomLoaders(stateCode, loader, loadByCurrentStyle);
            if (loaderFromFactoryPool == null || loaderFromFactoryPool[0] == null) {
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFromFactoryPool[0].getSourceId());
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFromFactoryPool[0].getEcpm());
            }
        } else {
            LogUtil.logDebugChunked(reportTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        TreeSet treeSet = new TreeSet();
        addLoaders(treeSet, loaderFromPositionCache);
        addLoaders(treeSet, loaderFromLoaderCache);
        addLoaders(treeSet, loaderFromFactoryPool);
        addLoaders(treeSet, loaderFromRequestCache);
        LoaderEcpmWrapper first = !treeSet.isEmpty() ? (LoaderEcpmWrapper) treeSet.first() : null;
        AdLoader bestLoader = first != null ? first.loader : null;
        addLoaders(treeSet, loader);
        LoaderEcpmWrapper higher = (first == null || treeSet.isEmpty()) ? null : (LoaderEcpmWrapper) treeSet.higher(first);
        AdLoader secondLoader = higher != null ? higher.loader : null;
        AdLoader[] result = new AdLoader[2];
        result[0] = null;
        result[1] = secondLoader;
        if (bestLoader != null) {
            if (bestLoader == loader) {
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039778L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            double eCPMOfPoolAd = bestLoader.getEcpm();
            LogUtil.logDebugChunked(reportTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            bestLoader.getTypeLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            eCPMOfPoolAd);
            if (!loadByCurrentStyle || loader == null || !PageCacheGate.isAdFresh(loader)) {
                if (eCPMOfPoolAd < eCPM) {
                    LogUtil.logDebugChunked(reportTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + eCPMOfPoolAd + StringDecoder.decode(new byte[]{}, new byte[]{}) + eCPM + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result[1] = bestLoader;
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716174039778L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                } else if (eCPMOfPoolAd == eCPM && getPriority(loader) >= getPriority(bestLoader)) {
                    LogUtil.logDebugChunked(reportTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + eCPMOfPoolAd + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716174039778L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            } else {
                LogUtil.logDebugChunked(reportTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + eCPMOfPoolAd);
            }
            if (!startNow) {
                bestLoader.markUsed();
            }
            result[0] = bestLoader;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039778L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdLoader selectLoader(String adPositionId,
                                        AdRequestController adRequestController,
                                        AdLoader loader,
                                        boolean loadByCurrentStyle) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader selectBestLoader = selectBestLoader(adPositionId, adRequestController, loader, loadByCurrentStyle, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039777L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selectBestLoader;
    }

    // Tie-breaking rank used when two loaders have the same eCPM; -1 for no loader.
    private static int getPriority(@Nullable AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039778L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        boolean preloaded = adLoader.isPreloaded();
        boolean bidding = adLoader.isBidding();
        boolean fallback = adLoader.isFallback();
        boolean cacheable = adLoader.isCacheable();
        int priority = 0;
        boolean plainCacheable = cacheable && !preloaded && !bidding && !fallback;
        if (!adLoader.isCacheable()) {
            priority = 10;
        } else if (plainCacheable) {
            priority = 9;
        } else if (preloaded) {
            priority = 8;
        } else if (bidding) {
            priority = 7;
        } else if (fallback) {
            priority = 6;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    public static List<Event> getCandidates(@NonNull String adPositionId, int index) {
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean positionConfig = PositionCacheStore.loadPositionBean(adPositionId);
        String vAdPosId = positionConfig != null ? positionConfig.getVAdPosId() : null;
        if (TextUtils.isEmpty(vAdPosId)) {
            vAdPosId = adPositionId;
        }
        String requestCacheKey = String.valueOf(index);
        String loaderCacheKey = String.valueOf(index);
        String bottomPoolKey = String.valueOf(index);
        ArrayList arrayList = new ArrayList();
        boolean isAdAllowed = AdPositionManager.getInstance().getAdAllow(adPositionId, positionConfig);
        boolean isEnabled = ConfigCenter.isEnabled();
        boolean positionCacheEnabled = positionConfig != null && positionConfig.isEnableCache();
        boolean isAllowed = ConfigCache.getInstance().isAllowed(adPositionId, positionConfig);
        if (positionCacheEnabled) {
            addCandidates(arrayList, AdLoaderPool.getPositionCache().getFilteredEntries(vAdPosId, true));
        }
        if (isAdAllowed) {
            addCandidates(arrayList, AdLoaderPool.getLoaderCache().getFilteredEntries(loaderCacheKey, true));
        }
        if (isAllowed) {
            addCandidates(arrayList, AdLoaderPool.getBottomPool().getFilteredEntries(bottomPoolKey, true));
        }
        if (isEnabled) {
            addCandidates(arrayList, AdLoaderPool.getRequestCache().getFilteredEntries(requestCacheKey, true));
        }
        Collections.sort(arrayList, new ItemComparator());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    private static void addLoaders(Collection<LoaderEcpmWrapper> collection, AdLoader... adLoaders) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoaders != null) {
            for (AdLoader adLoader : adLoaders) {
                if (adLoader != null) {
                    collection.add(new LoaderEcpmWrapper(adLoader));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void addCandidates(List<Event> list, Set<PrioritizedLoader> set) {
        long currentTimeMillis = System.currentTimeMillis();
        if (set == null || set.size() == 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039778L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        for (PrioritizedLoader prioritizedLoader : set) {
            list.add(new Event(prioritizedLoader.loader));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
