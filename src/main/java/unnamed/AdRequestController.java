/*
 * Drives the loading and showing of ads for one ad position. Every public entry (init, restart,
 * resetAll, the resetWithMask methods, setAdSource, setPositionConfig, loadWithLoader,
 * setAdCallback) first clears the mode bit set and then ORs in its own bits before calling
 * performLoad. performLoad then either reuses a cached or bidding loader through pickLoader and
 * dispatchLoad, or fetches position config, whose AdSlotConfigCallback builds the loader chain in
 * requestAd and arms a timeout on the main handler. Showing runs through loadAd, loadAndShow and
 * showInActivity. Per-key ConfigSnapshot records gathered in loadersByKey carry the timing and
 * labels that loadAd(String) and the callbacks put into reports.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import android.app.Activity;
import android.text.TextUtils;
import com.blankj.utilcode.util.ToastUtils;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Collections;
import android.os.Looper;

/**
 * One controller per position, created from a LabelHolder. Its mode lives in the flags bit set,
 * which the entry methods rebuild on each call, so the controller takes on whichever mode was
 * asked for last. Once releaseResources has set loadingFlag, isLoading() stays true and the load,
 * show and config paths return early.
 */
public class AdRequestController {


    /**
     * Mode bits that get ORed into flags. Many methods use the same powers of two as literals
     * instead (hasFlag(256), addFlags(512), hasFlag(1024)), so renumbering a bit means changing
     * both the constant and each literal.
     */
    private static final int BIT_8 = 1 << 3;
    private static final int BIT_16 = 1 << 4;
    private static final int BIT_32 = 1 << 5;
    private static final int BIT_2 = 1 << 1;
    private static final int BIT_64 = 1 << 6;
    private static final int BIT_128 = 1 << 7;
    private static final int BIT_256 = 1 << 8;
    private static final int BIT_512 = 1 << 9;
    private static final int BIT_1024 = 1 << 10;
    private static final int BIT_2048 = 1 << 11;
    private static final int BIT_1 = 1 << 0;
    private static final int BIT_4 = 1 << 2;

    private String adKey;

    private final String positionId;

    /**
     * Label holder from the constructor. Its raw label resolves positionId, requestAd passes it as
     * the chain callback, and recreate reuses it for the new controller.
     */
    private LabelHolder adConfig;

    /**
     * Reset to false by performLoad once the released and app-init checks pass. Set to true by the
     * listener's onAdFailed when the error text equals one fixed message.
     */
    public volatile boolean adPending;

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Bit set of the current mode. resetFlags zeroes it at each entry, then addFlags ORs bits in.
     * For example resetAll leaves 2048|2, and getFlagsBinary then reports it as "100000000010".
     */
    private int flags = 0;

    public static long defaultTimeoutMs = 5000L;
    /**
     * Returned by getStartTime. Preload reports in AdSlotConfigCallback use it as their last mark
     * instead of the current uptime.
     */
    private long requestStartTime;
    /**
     * Uptime stamp taken by performLoad just before it reads the stored position config. requestAd
     * passes the time elapsed since this stamp to the chain as its loadTimeout.
     */
    private long lastLoadTime;
    private boolean loaded;
    public String adPosition;
    private boolean started;
    private LoadSession loadSession;
    private PositionConfigCallback positionConfigCallback;
    private StringBuilder logBuilder;
    private long loadStartTime;
    private AdStatistics adStatistics;
    private BottomPoolItemHolder adSource;
    private String sessionId;
    private boolean flagRetry;
    private AdLoader succeedLoader;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private CompositeAdListener adCallback3;
    private String adPositionTypeName;
    private AdPlatformConfig platformConfig;
    private String vAdPosId;
    private long showTime;
    private int retryCount;
    private List<AdListener5> loadListeners = new CopyOnWriteArrayList<>();
    /**
     * Backs isLoading(). Within this class only releaseResources sets it, and nothing sets it back
     * to false, so a released controller refuses performLoad, loadAndShow, loadAd and both
     * AdSlotConfigCallback entry points.
     */
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private final Map<String, ConfigSnapshot> recordMap = new ConcurrentHashMap<>();
    private boolean cancelled = false;
    private AdLoader winnerLoader = null;
    private Context context;
    /**
     * Handler bound to the main looper. onPositionConfig posts the chain timeout on it, and
     * resetState2 removes every pending callback and message on it.
     */
    private final Handler mainHandler;
    /**
     * Slot state given to the constructor or to loadAds. When it is active, pickLoader skips the
     * bidding cache. Its isEnabled value goes into the config request, and its session and trace
     * ids go into reports. releaseResources nulls it.
     */
    private AdSlotState adCallback;
    private String logTag;
    /**
     * Guards the standard load path. performLoad claims it with compareAndSet(false, true), and a
     * second standard load is refused until resetState2 or unlockAndRegister clears it.
     */
    private final AtomicBoolean inFlight;
    /**
     * Per-position load controller built in the constructor. It receives configs, strategies,
     * timeouts and load results, and it supplies the StatusInfo used by fillReportStatus.
     */
    private final AdLoadController adCacheManager;

    /**
     * Convenience constructor with no slot state and no primary listener.
     */
    public AdRequestController(Context context, @NonNull LabelHolder adConfig) {
        this(context, adConfig, null, null);
    }

    /**
     * Runs on the main thread after schedulePostLoad, for the flag-1024 mode that setAdSource
     * starts. The source item acts as the position config. A successful item goes through
     * AdSlotConfigCallback.onPositionConfig under a new session key, and a failed one goes through
     * logEvent(-1, errorMsg).
     */
    private void finishLoadReport() {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adSource != null && adSource.getItem() != null) {
            String slotUuid = ReportHelper2.getSessionKey();
            ConfigSnapshot record = getSnapshot(slotUuid);
            // Stamps the record's start time here, because logEvent measures the failure time as
            // uptime minus this value.
            record.setByteCount(SystemClock.uptimeMillis());
            if (adSource.getItem().isSuccess()) {
                new AdSlotConfigCallback(this, slotUuid).onPositionConfig(adSource.getItem());
            } else {
                new AdSlotConfigCallback(this, slotUuid).logEvent(-1, adSource.getItem().errorMsg);
            }
        } else if (adCallback3 != null) {
            adCallback3.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174039850L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge so AdSlotConfigCallback can run the private reportChainType after it has built
     * a chain.
     */
    public static void reportChain(AdRequestController adRequestController, String scheme) {
        long startTime = System.currentTimeMillis();
        adRequestController.reportChainType(scheme);
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174039851L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Chooses among the bidding, strategy and cached loaders and records which key the winner came from.
    private AdLoader pickLoader(PositionConfigBean position, boolean isResult) {
        // There are three candidates: the bidding cache under key2, the strategy pool under key3,
        // and the factory cache under key. key2 and key3 hold the same text,
        // String.valueOf(retryCount); key is vAdPosId or positionId. When isResult is false the
        // winner is marked used.
        long startTime = System.currentTimeMillis();
        AdLoader retLoaderBoolean = null;
        AdLoader retLoaderCache = null;
        AdLoader retLoaderStrategy = null;

        String key = getKey();
        String key2 = getRetryCount();
        String key3 = getIndexString();

        // An active slot state acts as a mutex. While it is active, the bidding cache is neither
        // read nor refilled.
        boolean isMutex = getReportInfo() != null && getReportInfo().isActive();

        if (!isMutex && AdPositionManager.getInstance().getAdAllow(positionId, position)) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            retLoaderBoolean = AdLoaderPool.newLoaderCache().getLoader(key2, false);
            if (retLoaderBoolean != null) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + retLoaderBoolean.getName());
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + retLoaderBoolean.getPrice());
            } else {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The bidding cache is empty for key2, so this asks the position manager to load
                // it for a later request. The current pick goes on without it.
                AdPositionManager.getInstance().loadPositionIfEnabled(key2);
            }
        } else {
            if (isMutex) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        retLoaderStrategy = AdLoaderPool.defaultStrategy().getLoader(key3, getPositionId(), getRequestId(), false);
        // Taken from the strategy pool separately from the loader fetch. It decides below whether
        // a strategy-only result may win.
        boolean loaderAvailable = AdLoaderPool.defaultStrategy().isLoaded(key, key3);
        if (retLoaderStrategy != null) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + retLoaderStrategy.getName());
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + retLoaderStrategy.getPrice());
        } else {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The factory cache is read only when the position config enables caching. Otherwise
        // retLoaderCache stays null.
        if (position.isEnableCache()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            retLoaderCache = AdLoaderPool.defaultFactory().getCachedLoader(key);
            if (retLoaderCache != null) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + retLoaderCache.getName());
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + retLoaderCache.getPrice());
            } else {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader tempLoader;
        // The highest eCPM wins, and on a tie pickHigherPriced keeps its first argument. Example:
        // cache 3.0, bidding 5.0, strategy 5.0. The inner call keeps bidding on the tie, and the
        // outer call then keeps bidding over the cache, since 3.0 < 5.0.
        tempLoader = pickHigherPriced(retLoaderCache, pickHigherPriced(retLoaderBoolean, retLoaderStrategy));
        // When only the strategy pool offered a loader and that pool reports the keys as not
        // loaded, the strategy loader is dropped and the result is null.
        if (retLoaderBoolean == null && retLoaderCache == null && !loaderAvailable) {
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            tempLoader = null;
        }
        if (tempLoader != null) {
            // When the bidding loader lost, its bid info records its own price and the winning
            // price, for loss reporting.
            if(retLoaderBoolean != null && tempLoader != retLoaderBoolean) {
                retLoaderBoolean.getBidInfo().setPriceValue(retLoaderBoolean.getPrice());
                double price = tempLoader.getPrice();
                retLoaderBoolean.getBidInfo().setBidPriceValue(price);
            }
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tempLoader.getName());
            // The flag-128 probe passes isResult true. It only checks whether some loader exists,
            // so it must not consume one.
            if (!isResult) {
                tempLoader.markUsed();
            }
            // adPosition remembers which pool key the winner came from. onAdLoaded and getAdCache
            // later read it to store loaders under the same key.
            if (tempLoader.isBid()) {
                adPosition = key2;
            } else if (tempLoader.isFallback()) {
                adPosition = key3;
            } else {
                adPosition = key;
            }
        }

        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174039849L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tempLoader;
    }

    /**
     * Posted to the main thread by scheduleReset. It marks the controller as released through
     * loadingFlag, detaches the primary listener, and drops its context and slot state. The
     * current loader is released only when the request queue still allows this controller to load
     * and the loader itself is releasable.
     */
    private void releaseResources() {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadingFlag.set(true);
        if (adCallback3 != null) {
            adCallback3.setPrimary(null);
        }
        AdLoader loader = getCurrentLoader();

        if (loader != null) {

            // When the queue no longer lets this controller load, the loader is only logged and
            // kept, not released.
            if (!AdRequestQueue.getInstance().canLoad(this)) {
                LogUtil.logDebugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (loader.isReleasable()) {

                LogUtil.logDebugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
                releaseLoader(loader);
            }

        }
        context = null;

        adCallback = null;
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174039850L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Static setters like this one let AdSlotConfigCallback write private fields. Each returns the
     * value it stored.
     */
    public static String setAdPositionTypeName(AdRequestController adRequestController, String str) {
        long startTime = System.currentTimeMillis();
        adRequestController.adPositionTypeName = str;
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174039850L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    public static String getAdKey(AdRequestController adRequestController) {
        long startTime = System.currentTimeMillis();
        String adKey = adRequestController.adKey;
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174039851L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adKey;
    }

    public static int setRetryCount(AdRequestController adRequestController, int i) {
        long startTime = System.currentTimeMillis();
        adRequestController.retryCount = i;
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174039850L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return i;
    }

    /**
     * Asks the load controller to load for this request. If a standard load is still marked in
     * flight afterwards, a platform info with code 500 is posted to handleRequestResult on the
     * main thread.
     */
    private void triggerLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adCacheManager.loadAd(this);
        if(inFlight.get()) {
            postToMainThread(new AdPlatformInfo(
                    500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174039850L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static boolean setFlagRetry(AdRequestController adRequestController, boolean z) {
        long startTime = System.currentTimeMillis();
        adRequestController.flagRetry = z;
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174039850L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return z;
    }

    public static String getVAdPosId(AdRequestController adRequestController) {
        long startTime = System.currentTimeMillis();
        String str = adRequestController.vAdPosId;
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174039850L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    public static Handler getMainHandler(AdRequestController adRequestController) {
        long startTime = System.currentTimeMillis();
        Handler handler = adRequestController.mainHandler;
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1716174039851L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return handler;
    }
    /**
     * Session key taken from ReportHelper2 on each performLoad. loadAndShow uses it as the channel
     * type for createLoader and as the placement id when no chain exists. Reports carry it as the
     * ad unit id.
     */
    private String adUnitId;
    /**
     * Head of the loader chain, linked through getParent(). requestAd replaces it (after releasing
     * the old chain), as do dispatchLoad and startPreload. Most show and report paths read the
     * current loader from it.
     */
    private LoaderNode adConfig2;
    /**
     * Loader chosen by loadAndShow for showing. getFallbackLoader returns it, and loadAd(String)
     * may prefer it over the chain's loader.
     */
    private AdLoader currentLoader;
    /**
     * Set by loadAd when the position config is not stored yet. AdSlotConfigCallback forwards each
     * config or error to it first, so the deferred show runs once a config arrives.
     */
    private PositionConfigCallback adConfigProvider;
    private boolean isPending;
    /**
     * Set true by resetState2 once the listener has heard a load succeed or fail.
     * unlockAndRegister fails the queue's pending entries only while this is still false.
     */
    private boolean isLoading;

    /**
     * Binds the loader given to loadWithLoader to the current chain and copies the request id from
     * its ad info. It does nothing when either the loader or the chain is missing.
     */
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

    /**
     * Loader handed in by loadWithLoader. The flag-8 branch of performLoad rebuilds the chain
     * around it through startPreload, and showLoadedAd binds it to the chain.
     */
    private AdLoader currentLoader2 = null;
    /**
     * Per-key records created lazily by getSnapshot. The keys are session keys, placement ids or
     * ad positions, and records are never removed here.
     */
    private final Map<String, ConfigSnapshot> loadersByKey = new ConcurrentHashMap<>();

    /**
     * If one side is null the other is returned, and if both are null the result is null. On equal
     * eCPM the first wins. Example: first 2.0 and second 2.0 give first; first 1.5 and second 2.0
     * give second.
     */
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

    /**
     * Static bridge to requestAd, used by onPositionConfig to build the loader chain.
     */
    public static void storeLoader(AdRequestController controller, String s, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        controller.requestAd(s, bean);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716174039851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs when the listener hears a load succeed or fail. Removing all handler callbacks cancels
     * the chain timeout posted in onPositionConfig, so a finished load does not trigger resetState
     * later. inFlight is freed for the next standard load.
     */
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

    /**
     * Runs on the main thread through loadAds. A chain must exist. The start time and placement
     * pair are recorded before showAd so that the show is measured from here.
     */
    private void showInActivity(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        if (!cancelled) {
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

    /**
     * The candidates are the best loader from AdCacheSelector, plus two loaders created from the
     * current adPosition with priorities 0 and 1. When adPosition is null, only the selector's
     * loader is considered.
     */
    private AdLoader selectBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader[] loaderArr = AdCacheSelector.selectBestLoaders(this.positionId, this, null, true, false);
        AdLoader primaryLoader;
        AdLoader secondaryLoader;
        AdLoader createdBest;
        // Only the first element of the selector's array is used. A null or empty array gives no
        // cached candidate.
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
            // Example: cached 4.0 against created 4.0 keeps the created loader; cached 4.5 against
            // created 4.0 keeps the cached one.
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

    /**
     * Runs handleRequestResult on the main thread, whichever thread calls this.
     */
    private void postToMainThread(AdPlatformInfo platformInfo) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMain(() -> handleRequestResult(platformInfo));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716174039848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static long DEFAULT_TIMEOUT_MS = 5000;

    private String platformLabel;

    /**
     * Show time passed to setPositionConfig. notifyLoadResult stamps it as the record's start
     * time, so a later failure in logEvent is timed from it.
     */
    private long lastShowTime;

    private long cacheTime;
    /**
     * Transaction given to setAdCallback. Flag 4 is set only there, in the same call, so code
     * behind isFlag4Set reads this field for its amount, timestamp, title, code and label.
     */
    private Transaction adCallback2;
    /**
     * Set true when loadAndShow hands a loader to the show path, and cleared at the start of each
     * performLoad. While it is true, getCurrentLoader falls back to currentLoader if the chain
     * yields no valid loader.
     */
    private boolean loading = false;

    // Each exit path prints the elapsed time when it exceeds the threshold.
    private void performLoad() {
        long startCheck = System.currentTimeMillis();
        boolean abnormal = false;

        // Before the app is initialized nothing can load, so the listener is told of the failure
        // at once.
        if (!AppBootstrap2.isAppInitialized()) {
            if (adCallback3 != null) {
                adCallback3.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long consumed = System.currentTimeMillis() - startCheck;
            if (consumed > 1716174039849L) {
                abnormal = true;
            }
            if (abnormal) System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // A released controller refuses to load. The error is only logged, and the listener hears
        // nothing.
        if (isLoading()) {
            LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long consumed = System.currentTimeMillis() - startCheck;
            if (consumed > 1716174039849L) {
                abnormal = true;
            }
            if (abnormal) System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        adPending = false;
        loading = false;

        // The source config's close list disables positions. A listed position fails at once,
        // before any pool or config work.
        AdConfig8 strategy = PositionCacheStore.loadSourceConfig();
        List<String> disabled = strategy != null ? strategy.closePositionList : null;

        if (disabled != null && disabled.size() > 0 && disabled.contains(positionId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adCallback3 != null) adCallback3.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long consumed = System.currentTimeMillis() - startCheck;
            if (consumed > 1716174039849L) {
                abnormal = true;
            }
            if (abnormal) System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Clears the load controller before any mode branch starts new work.
        adCacheManager.reset();

        // Preload (flag 64 from setPositionConfig) reports the high-eCPM config item instead of
        // fetching config. The work runs on the task executor and then hops to the main thread
        // through scheduleFinish.
        if (isPreload()) {
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            TaskExecutor.getInstance().execute(() -> scheduleFinish());
            long consumed = System.currentTimeMillis() - startCheck;
            if (consumed > 1716174039849L) {
                abnormal = true;
            }
            if (abnormal) System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Flag 1024 (setAdSource) does the same with the bottom-pool source item, through
        // schedulePostLoad and finishLoadReport.
        if (isFlag1024Set()) {
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            TaskExecutor.getInstance().execute(() -> schedulePostLoad());
            long consumed = System.currentTimeMillis() - startCheck;
            if (consumed > 1716174039849L) {
                abnormal = true;
            }
            if (abnormal) System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        lastLoadTime = SystemClock.uptimeMillis();

        PositionConfigBean posPolicy1 = PositionCacheStore.loadPositionBean(positionId);

        // Bid strategy type from the stored config, or 0 when no config is stored. It picks the
        // mode name for the log, and Config.isOne decides whether a served load still fetches
        // config.
        int modeId = posPolicy1 != null ? posPolicy1.getBidStrategyType() : 0;

        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Config.modeName(modeId));

        // Each load gets a new session key. The config callback, the snapshot records and the
        // reports are all keyed by it.
        String sessionId = ReportHelper2.getSessionKey();
        adUnitId = sessionId;

        // Only flag 2 takes the standard path, which reuses pooled loaders before fetching config.
        // Flags without bit 2, such as init's flag 1 or resetWithMask32, skip straight to the
        // flag-8, flag-128 or config-fetch steps below.
        if (isStandardLoad()) {
            AdPositionStrategy basicInfo = new AdPositionStrategy();
            basicInfo.setPositionId(positionId);
            basicInfo.setSessionKey(sessionId);

            AdPositionStrategy baseInfo = basicInfo;
            ReportHelper2.reportBasicInfo2(baseInfo);

            if (posPolicy1 != null) {
                vAdPosId = posPolicy1.getVAdPosId();
                retryCount = posPolicy1.getAdPositionType();
                adPositionTypeName = posPolicy1.getAdPositionTypeName();

                adCacheManager.applyPositionConfig(posPolicy1, sessionId);
                adPosition = getKey();

                if (!TextUtils.isEmpty(vAdPosId)) {
                    // When the queue accepts this request under the virtual position, the queue
                    // drives the load from here on and this call ends. A refusal falls through to
                    // a normal load.
                    if (AdRequestQueue.getInstance().addRequest(vAdPosId, this)) {
                        LogUtil.logVerbose(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long consumed = System.currentTimeMillis() - startCheck;
                        if (consumed > 1716174039849L) {
                            abnormal = true;
                        }
                        if (abnormal) System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    } else {
                        LogUtil.logVerbose(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            // Only one standard load may be in flight. A second call is logged and dropped until
            // resetState2 or unlockAndRegister clears the flag.
            if (!inFlight.compareAndSet(false, true)) {
                LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long consumed = System.currentTimeMillis() - startCheck;
                if (consumed > 1716174039849L) {
                    abnormal = true;
                }
                if (abnormal) System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // isChainReady is true when no chain exists, so this reuse check runs only while an
            // existing chain has a node that is not ready. In that case a still valid, unexpired
            // loader above the eCPM limit is reported as loaded without a new load.
            if (!isChainReady()) {
                AdLoader current = getCurrentLoader();
                if (current != null && !current.isInvalid() && !isBelowEcpmLimit(posPolicy1, current) && !PrioritizedLoader.isCacheExpired(current)) {
                    LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adCallback3 != null) adCallback3.onAdLoaded();
                    long consumed = System.currentTimeMillis() - startCheck;
                    if (consumed > 1716174039849L) {
                        abnormal = true;
                    }
                    if (abnormal) System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            // Passes the slot state's ad source, or null without slot state, to the load
            // controller.
            String chainId = getReportInfo() != null ? getReportInfo().getAdSource() : null;
            adCacheManager.onAdSuccess(chainId);

            if (posPolicy1 != null) {
                vAdPosId = posPolicy1.getVAdPosId();
                retryCount = posPolicy1.getAdPositionType();
                adPositionTypeName = posPolicy1.getAdPositionTypeName();

                AdLoader readyLoader = pickLoader(posPolicy1, false);

                if (readyLoader != null) {
                    // A pooled loader below the bidding eCPM limit is not used. The method then
                    // falls through to the remaining branches and finally to a config fetch.
                    if (!isBelowEcpmLimit(posPolicy1, readyLoader)) {
                        dispatchLoad(posPolicy1, readyLoader, sessionId);

                        // Unless the mode is the one Config.isOne names, config is still fetched
                        // after serving from the pool. This request has no delegate, so its result
                        // reaches no callback of this controller.
                        if (!Config.isOne(modeId)) {
                            Config servedConfig = Config.builder().withLabel(platformLabel).withCode(positionId).withText(sessionId).withRatio(getPriceScore()).withLevel(getLoadState()).withCount(modeId).build();
                            PositionConfigLoader.getInstance(context).loadConfig(servedConfig);
                        }
                        long consumed = System.currentTimeMillis() - startCheck;
                        if (consumed > 1716174039849L) {
                            abnormal = true;
                        }
                        if (abnormal) System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                }
            }
        }

        // Flag 8 (loadWithLoader) rebuilds the chain around the loader that was handed in. Without
        // that loader nothing loads, but the call still returns here.
        if (isFlagEightSet() && posPolicy1 != null) {
            vAdPosId = posPolicy1.getVAdPosId();
            retryCount = posPolicy1.getAdPositionType();
            adPositionTypeName = posPolicy1.getAdPositionTypeName();
            adPosition = getKey();

            AdLoader cached = currentLoader2;
            if (cached != null) {
                startPreload(posPolicy1, cached);
                LogUtil.logVerbose(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long consumed = System.currentTimeMillis() - startCheck;
            if (consumed > 1716174039849L) {
                abnormal = true;
            }
            if (abnormal) System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Flag 128 only probes: a usable pooled loader is left unconsumed and reported as loaded
        // right away. If none is found, the method falls through to a config fetch.
        if (isFlag128Set() && posPolicy1 != null) {
            vAdPosId = posPolicy1.getVAdPosId();
            AdLoader cmp = pickLoader(posPolicy1, true);

            if (cmp != null && !isBelowEcpmLimit(posPolicy1, cmp)) {
                LogUtil.logDebugChunked(logTag, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                adCacheManager.applyBiddingStrategy(posPolicy1);

                if (adCallback3 != null) adCallback3.onAdLoaded();

                long consumed = System.currentTimeMillis() - startCheck;
                if (consumed > 1716174039849L) {
                    abnormal = true;
                }
                if (abnormal) System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Stamps the session's start time, which logEvent later uses to measure how long a failed
        // config fetch took.
        getSnapshot(sessionId).setByteCount(SystemClock.uptimeMillis());

        Config.Builder builder = Config.builder().withLabel(platformLabel).withCode(positionId).withText(sessionId).withRatio(getPriceScore()).withLevel(getLoadState()).withCount(modeId);

        // The callback is keyed by this session key. Its onPositionConfig and logEvent continue
        // the load once the config loader answers.
        PositionConfigCallback callback = new AdSlotConfigCallback(this, sessionId);
        Config.Builder fetchConfig = builder.withDelegate(callback);

        boolean enabled = adCallback != null && adCallback.isEnabled();
        Config request = fetchConfig.withEnabled(enabled).build();

        PositionConfigLoader.getInstance(context).loadConfig(request);
        long consumed = System.currentTimeMillis() - startCheck;
        if (consumed > 1716174039849L) {
            abnormal = true;
        }
        if (abnormal) System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    private String slotKey;
    private boolean clickable;
    private List<AdListener5> listeners = new CopyOnWriteArrayList<>();

    /**
     * Builds the chain parameters from this controller, the position, the listener, the context,
     * the slot state, the strategy id, the ad type and the session key. When the loader belongs to
     * another controller, that controller is marked clickable and its loader's stat bean is filled
     * according to that controller's mode. A flag-4 controller gets no stat fields.
     */
    private void dispatchLoad(PositionConfigBean config, AdLoader loader, String key) {
        long startTime = System.currentTimeMillis();
        Tile params = new Tile();
        params.setConfig(this);
        params.setTitle(this.positionId);
        params.setOverlay(adCallback3);
        params.setContext(context);
        params.setSource(adCallback);
        params.setDescription(config.getStgId());
        params.setIndex(config.getAdPositionType());
        params.setLabel(key);
        // Load mode 0 gives count 0, and any other mode gives 1.
        params.setCount(loader.getLoadMode() == 0 ? 0 : 1);
        AdRequestController controller = loader.getRequestController();
        if (controller != null) {
            controller.clickable = true;
            if (controller.isFlag4Set() || controller.isPreload()) {
                if (controller.isPreload()) {
                    loader.getStatBean().setModuleId(config.getModuleId());
                    loader.getStatBean().setModuleName(config.getModuleName());
                    loader.getStatBean().setAdPosName(config.getAdPosName());
                    loader.getStatBean().setAdPositionType(config.getAdPositionType());
                    loader.getStatBean().setAdPositionTypeName(config.getAdPositionTypeName());
                }
            } else {
                // Records in the stat bean whether the config came from local cache.
                if (config.isLocalCacheConfig()) {
                    loader.getStatBean().setConfigSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    loader.getStatBean().setConfigSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // The new chain replaces the current one. Unlike requestAd, the previous chain is not
        // released here.
        adConfig2 = AdLoaderChain.create(params, loader);
        clickable = true;
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderDesc());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadState());
        adCacheManager.applyBiddingStrategy(config);
        adConfig2.onReset();
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039849L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs off the main thread from performLoad's preload branch and hands notifyLoadResult to the
     * main thread.
     */
    private void scheduleFinish() {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMain(this::notifyLoadResult);
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039849L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like dispatchLoad, but the chain label comes from the loader's source label and the load
     * controller gets applyStrategy rather than applyBiddingStrategy. No stat fields are filled,
     * and clickable is left as it is.
     */
    private void startPreload(PositionConfigBean config, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Tile params = new Tile();
        params.setConfig(this);
        params.setTitle(this.positionId);
        params.setOverlay(adCallback3);
        params.setContext(context);
        params.setSource(adCallback);
        params.setDescription(config.getStgId());
        params.setIndex(config.getAdPositionType());
        params.setCount(loader.getLoadMode() == 0 ? 0 : 1);
        params.setLabel(loader.getSourceLabel());
        adConfig2 = AdLoaderChain.create(params, loader);
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderDesc());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadState());
        adCacheManager.applyStrategy(config);
        adConfig2.onReset();
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039849L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Off-thread half of the flag-1024 path, which moves finishLoadReport onto the main thread.
     */
    private void schedulePostLoad() {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMain(this::finishLoadReport);
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039849L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setPositionKey(AdRequestController $this, String vAdPosId) {
        long startTime = System.currentTimeMillis();
        $this.vAdPosId = vAdPosId;
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039850L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vAdPosId;
    }

    public static PositionConfigCallback getCallback(AdRequestController $this) {
        long startTime = System.currentTimeMillis();
        PositionConfigCallback temp = $this.adConfigProvider;
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039850L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static AdLoadController getAdCacheManager(AdRequestController $this) {
        long startTime = System.currentTimeMillis();
        AdLoadController temp = $this.adCacheManager;
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039850L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * 沿链路逐层检查各节点的加载器数量，据此为该位置记录链路类型
     */
    private void reportChainType(String vAdPosId) {
        long startTime = System.currentTimeMillis();
        boolean destiny = adConfig2 instanceof AbstractAdController;
        boolean hasSingle = false;
        boolean hasAggregate = false;
        LoaderNode current = adConfig2;
        while (current != null) {
            if (current.getLoaderCount() < 2) {
                if (!hasSingle) {
                    hasSingle = true;
                }
            } else if (!hasAggregate) {
                hasAggregate = true;
            }
            /**
             * 单 Loader控制器已出现 且 多 Loader控制器已出现 → 跳出整条链查询
             */
            if (hasSingle && hasAggregate) {
                break;
            }
            current = current.getParent();
        }
        String chainType;
        if (hasAggregate) {
            chainType = destiny ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            chainType = destiny ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        getSnapshot(vAdPosId).setLabel(chainType);
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039848L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Main-thread half of the preload path. With a high-eCPM item, the item acts as the config
     * under a new session key whose start time is the given last show time. Success goes to
     * onPositionConfig and failure to logEvent(-1, errorMsg).
     */
    private void notifyLoadResult() {
        long startTime = System.currentTimeMillis();
        if (highEcpmItem != null) {
            String vAdPosId = ReportHelper2.getSessionKey();
            getSnapshot(vAdPosId).setByteCount(lastShowTime);
            if (highEcpmItem.isSuccess()) {
                new AdSlotConfigCallback(this, vAdPosId).onPositionConfig(highEcpmItem);
            } else {
                new AdSlotConfigCallback(this, vAdPosId).logEvent(-1, highEcpmItem.errorMsg);
            }
        } else {
            // 没有高价位配置时直接回调失败
            CompositeAdListener listener = adCallback3;
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039850L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isLoadingNow(AdRequestController $this) {
        long startTime = System.currentTimeMillis();
        boolean temp = $this.isLoading;
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039851L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static String getPositionId(AdRequestController $this) {
        long startTime = System.currentTimeMillis();
        String temp = $this.positionId;
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039850L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static void preloadAd(AdRequestController $this, PositionConfigBean config, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        $this.startPreload(config, loader);
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039851L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bridge used by the listener in initPipeline to run resetState2 when a load ends.
     */
    public static void runPendingLoad(AdRequestController $this) {
        long startTime = System.currentTimeMillis();
        $this.resetState2();
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039850L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Frees inFlight. When no load result has arrived yet (isLoading false), the request queue is
     * told to fail the entries it holds for this controller.
     */
    private void unlockAndRegister() {
        long startTime = System.currentTimeMillis();
        inFlight.compareAndSet(true, false);
        if (!isLoading) {
            AdRequestQueue.getInstance().failPending(this);
        }
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039849L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to dispatchLoad, used by onPositionConfig when a started controller finds a
     * pooled loader.
     */
    public static void startLoad(AdRequestController $this, PositionConfigBean config, AdLoader loader, String key) {
        long startTime = System.currentTimeMillis();
        $this.dispatchLoad(config, loader, key);
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039851L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a request that found no loader to show, with code 701. Session and trace ids come
     * from the slot state when present. The config fields come from the given config or, failing
     * that, from the stored one. weight is the show type loadAndShow was called with.
     */
    private void reportAdRequest(PositionConfigBean config, int weight) {
        long startTime = System.currentTimeMillis();
        AdPositionStrategy report = new AdPositionStrategy();
        if (adCallback != null) {
            report.setSessionId(adCallback.getSessionId());
            report.setPositionId(this.positionId);
            report.setSourceSessionId(adCallback.getSessionId());
            report.setTraceId(adCallback.getTraceId());
        }
        if (config == null) {
            config = PositionCacheStore.loadPositionBean(this.positionId);
        }
        if (config != null) {
            report.setCpAdPosId(config.getCpAdPosId());
            report.setVAdPosId(config.getVAdPosId());
            report.setVadPosName(config.getVadPosName());
            report.setAdPosName(config.getAdPosName());
            report.setAdPositionType(config.getAdPositionType());
            report.setAdPositionTypeName(config.getAdPositionTypeName());
            report.setEventType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            report.setWeight(weight);
            report.setConfigSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            report.setStgId(config.getStgId());
            report.setStgName(config.getStgName());
            report.setCrowdId(config.getCrowdId());
            report.setModuleId(config.getModuleId());
            report.setModuleName(config.getModuleName());
            report.setEcpmLimit(config.getEcpmLimit());
            report.setAdUnitId(adUnitId);
        }
        ReportHelper2.report(report, getConfig(), 701, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039850L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards a platform result, together with the current loader, to the load controller. It
     * runs on the main thread through postToMainThread.
     */
    private void handleRequestResult(AdPlatformInfo result) {
        long startTime = System.currentTimeMillis();
        adCacheManager.onLoadResult(this, getCurrentLoader(), result);
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039850L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bits accumulate until resetFlags. Each entry resets first, so only its own bits remain.
     */
    private void addFlags(int flag) {
        long startTime = System.currentTimeMillis();
        flags |= flag;
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039848L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Load status by priority: 3 for flag 4, 4 for preload, then, for a load (flag 2) or error
     * (flag 32) mode, 1 when showing and 2 for flag 512 or 2048; anything else is 0. Example:
     * resetWithMask512 leaves 512|2, which is not showing, so the status is 2.
     */
    private void fillReportStatus(AdPositionStrategy report, StatusInfo record) {
        long startTime = System.currentTimeMillis();
        report.setEncoding(record.getEncoding());
        if (isFlag4Set()) {
            report.setLoadStatus(3);
        } else if (isPreload()) {
            report.setLoadStatus(4);
        } else if (isLoaded() || hasError()) {
            if (isShowing()) {
                report.setLoadStatus(1);
            } else if (isFlag512Set()) {
                report.setLoadStatus(2);
            } else if (isFlag2048Set()) {
                report.setLoadStatus(2);
            } else {
                report.setLoadStatus(0);
            }
        } else {
            report.setLoadStatus(0);
        }
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039849L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleResponse(AdRequestController $this, AdPlatformInfo config) {
        long startTime = System.currentTimeMillis();
        $this.postToMainThread(config);
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039850L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static LoaderNode getLoadChain(AdRequestController $this) {
        long startTime = System.currentTimeMillis();
        LoaderNode temp = $this.adConfig2;
        long endTime = System.currentTimeMillis();
        long timeConsuming = endTime - startTime;
        if (timeConsuming > 1716174039851L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    // 为 true 时，已有加载器直接继续加载
    private boolean continueLoading;

    private LoaderSelector loaderSelector;

    private String requestTag;

    private AdPositionHelper positionHelper;

    private String scene;

    /**
     * Static bridge the deferred config callback in loadAd uses to reach the private loadAndShow.
     */
    public static void callLoadAndShow(AdRequestController controller, Activity activity, int adPositionType, PositionConfigBean cfg) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.loadAndShow(activity, adPositionType, cfg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039851L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static PositionConfigCallback getAdConfigProvider(AdRequestController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigCallback callback = controller.adConfigProvider;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039851L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static boolean setContinueLoading(AdRequestController controller, boolean continueLoading) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.continueLoading = continueLoading;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039851L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return continueLoading;
    }

    /**
     * Static bridge to pickLoader. onPositionConfig uses it with false to take a loader and with
     * true for the flag-128 probe.
     */
    public static AdLoader callObtainLoader(AdRequestController controller, PositionConfigBean cfg, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = controller.pickLoader(cfg, z);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039851L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Builds a new loader chain from the config. A config without ad config that is not a bid
     * strategy builds nothing and leaves the current chain unchanged.
     */
    private void requestAd(String source, PositionConfigBean cfg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (cfg.getAdConfig() == null && !cfg.isBidStrategy()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039848L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // An existing chain is released before it is replaced. flagRetry, set when an ad is
        // closed, suppresses the debug toast for that one replacement.
        if (this.adConfig2 != null) {
            // 调试模式下，已有未失效的广告时又收到新请求，给出提示
            if (AppBootstrap2.isDebugMode()) {
                AdLoader currla = getCurrentLoader();
                if (currla != null && !currla.isInvalid() && !this.flagRetry) {
                    LogUtil.logError(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    LogUtil.logError(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            this.flagRetry = false;
            this.adConfig2.release();
        }
        // Time since performLoad stamped lastLoadTime. Example: stamped at 10 000 and called at 10
        // 350 gives 350.
        long loadTimeout = SystemClock.uptimeMillis() - this.lastLoadTime;
        // The chain is built for bidding in modes 8, 16, 4, 32, 64 and 1024.
        boolean isBidding = loadingOrFlagged() || isFlag4Set() || hasError() || isPreload() || isFlag1024Set();
        AdChainFactory.AdRequestParams params = new AdChainFactory.AdRequestParams();
        params.sceneTag = source;
        params.scene = this.scene;
        params.isBidding = isBidding;
        params.context = this.context;
        params.adContext = this;
        params.positionConfig = cfg;
        params.callback = this.adConfig;
        params.loadTimeout = loadTimeout;
        this.adConfig2 = AdChainFactory.buildAdChain(params);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getLastShowTime(AdRequestController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        long lastShowTime = controller.lastShowTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039851L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastShowTime;
    }

    /**
     * 以原有配置重新创建一个控制器
     */
    public static AdRequestController recreate(AdRequestController controller) {
        // The new controller gets the same label and slot state but no primary listener. The old
        // config provider is reset so it stops acting on deferred configs.
        long currentTimeMillis = System.currentTimeMillis();
        Context context = controller.context;
        if (context == null) {
            context = AppBootstrap2.getAppContext();
        }
        PositionConfigCallback callback = controller.adConfigProvider;
        if (callback != null) {
            callback.reset();
        }
        AdRequestController newController = new AdRequestController(context, controller.adConfig, controller.adCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newController;
    }

    public static String getLogTag(AdRequestController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = controller.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039850L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * 加载广告并展示
     * 已有加载器时继续加载，否则选择加载器展示，失败时上报
     */
    private void loadAndShow(Activity activity, int adPositionType, PositionConfigBean cfg) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this.positionId)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(this.adConfig2 != null)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.continueLoading)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(this).toString());
        // Nothing happens on a released controller, when no mode bit is set, or without a config.
        // No callback fires in that case.
        if (!this.isLoading() && this.flags != 0 && cfg != null) {
            AdLoader loader = this.getCurrentLoader();
            // With continueLoading set and a current loader present, that loader is shown again
            // without selecting or reporting.
            if (this.continueLoading && loader != null) {
                this.loading = true;
                this.currentLoader = loader;
                this.loadAd2(activity, adPositionType);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039850L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            // Copies the virtual position, ad type and type name before selecting, because getKey
            // and the pool keys depend on them.
            this.vAdPosId = cfg.getVAdPosId();
            this.retryCount = cfg.getAdPositionType();
            this.adPositionTypeName = cfg.getAdPositionTypeName();
            AdLoader selectedLoader = this.selectBestLoader();
            LogUtil.logInfo(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + selectedLoader);
            // A loader is accepted when it is non-null, still valid and not below the bidding eCPM
            // limit. Otherwise the request is reported as failed below.
            if (selectedLoader != null && !selectedLoader.isInvalid() && !isBelowEcpmLimit(cfg, selectedLoader)) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getAdSource()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + selectedLoader.isShown()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + selectedLoader.isExpired()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + selectedLoader.needsReload()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + selectedLoader.isCached()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + selectedLoader.isLoadFailed()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + selectedLoader.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestTag);
                // 需要重新加载的处理
                if (selectedLoader.needsReload()) {
                    // A loader that needs reloading is replaced by the loader returned from
                    // reloadWith, which is then bound to the current chain. A null result ends in
                    // the failure path.
                    selectedLoader = selectedLoader.reloadWith(activity, this, this.adConfigProvider, this.requestTag, this.adCallback3);
                    if (selectedLoader != null) {
                        LoaderNode chain = this.adConfig2;
                        if (chain != null) {
                            selectedLoader.bindChain(chain);
                        }
                    }
                }
                if (selectedLoader != null) {
                    this.adCacheManager.markStartTime(this, this.positionId, this.requestTag);
                    this.loading = true;
                    this.currentLoader = selectedLoader;
                    LoaderNode chain = this.adConfig2;
                    String placementId;
                    if (chain != null) {
                        placementId = chain.getPlacementId();
                    } else {
                        // Without a chain, the session's ad unit id serves as the placement id for
                        // the report and the record.
                        placementId = getAdUnitId();
                    }
                    ReportHelper2.reportStringPair(this.positionId, placementId);

                    // 展示广告
                    selectedLoader.showWithActivity(activity, adPositionType, true);
                    ConfigSnapshot record = getSnapshot(placementId);
                    // If the placement's record is already running, the loader given to
                    // loadWithLoader is bound to the chain after the show.
                    if (record != null && record.isRunning()) {
                        showLoadedAd(cfg);
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716174039850L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
            }
            // 没有可用的加载器：上报并通知失败
            reportAdRequest(cfg, adPositionType);
            if (this.adCallback3 != null) {
                AdErrorInfo error = new AdErrorInfo();
                error.setCode(701);
                error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.adCallback3.onAdFailed(error);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039850L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039850L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when every bit of the mask is set. Example: flags 512|2 give true for 2 and false
     * for 256.
     */
    private boolean hasFlag(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean set = (this.flags & flag) == flag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Releases the loader and clears its callbacks, in that order. A null loader is ignored.
     */
    private void releaseLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039850L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.release();
        loader.clearCallbacks();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039850L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void resetFlags() {
        long currentTimeMillis = System.currentTimeMillis();
        this.flags = 0;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039848L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(AdRequestController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = controller.context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039851L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static CompositeAdListener getAdListener(AdRequestController controller) {
        long currentTimeMillis = System.currentTimeMillis();
        CompositeAdListener listener = controller.adCallback3;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039851L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    /**
     * When true, loadAd reports failure 701 to the deferred provider at once instead of waiting
     * for a config.
     */
    private boolean configRequestFailed;

    /**
     * Clears only the given bits, leaving the others set.
     */
    private void clearFlags(int flag) {
        flags &= ~flag;
    }

    /**
     * Bridge to unlockAndRegister for code outside this class.
     */
    public static void callFinishRequest(AdRequestController controller) {
        controller.unlockAndRegister();
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getRetryCountText() {
        return String.valueOf(retryCount);
    }

    /**
     * 是否已经启动
     */
    public boolean isStarted() {
        return hasFlag(BIT_1);
    }

    /** The request is in its showing state (flag 256). */
    public boolean isShowing() {
        return isFlag256Set();
    }

    public boolean isFlag256Set() {
        return hasFlag(256);
    }

    /**
     * Flag 64, which only setPositionConfig sets.
     */
    public boolean isPreload() {
        return hasFlag(BIT_64);
    }

    /**
     * Flag 8 mode. The loader is stored first, because performLoad's flag-8 branch reads it to
     * rebuild the chain.
     */
    public void loadWithLoader(AdLoader loader) {
        resetFlags();
        addFlags(BIT_8);
        this.currentLoader2 = loader;
        performLoad();
    }

    /**
     * True when the loader appears anywhere in the current chain. False when there is no chain.
     */
    public boolean canHandle(AdLoader loader) {
        return adConfig2 != null && adConfig2.indexOf(loader) >= 0;
    }

    public String getReportTag() {
        return logTag;
    }

    /**
     * An absent chain counts as ready. Otherwise it is ready only if every node up the parent
     * links is ready.
     */
    public boolean isChainReady() {
        boolean isReady = true;
        LoaderNode node = adConfig2;
        // adConfig2 作为链表头
        while (node != null) {
            if (!node.isReady()) {
                isReady = false;
                break;
            }
            node = node.getParent();
        }
        return isReady;
    }

    /**
     * Ad config of the current loader, or null when there is none.
     */
    public AdConfig getAdInfo() {
        AdLoader loader = getCurrentLoader(); // current
        return loader != null ? loader.getAdConfig() : null;
    }


    /****************************** 广告加载 ******************************/

    public void setAdCallback(Transaction priceInfo) {
        // Flag 4 mode. The transaction is kept, so getPriceScore and the flag-4 report fields can
        // read it during this load.
        resetFlags();
        addFlags(BIT_4);
        this.adCallback2 = priceInfo;
        performLoad();
    }

    /**
     * Shows an ad for the show type. With a stored position config this goes straight to
     * loadAndShow. Otherwise the show is deferred to a provider that AdSlotConfigCallback calls
     * when the config arrives. Nothing happens on a released controller or when no mode bit is
     * set.
     */
    public void loadAd(Activity activity, int adPositionType) {
        if (!isLoading() && flags != 0) {
            PositionConfigBean configBean = PositionCacheStore.loadPositionBean(positionId);
            if (configBean == null) {
                this.adConfigProvider = new PositionConfigCallback() {
                    @Override
                    public void onPositionConfig(PositionConfigBean configBean) {
                        callLoadAndShow(AdRequestController.this, activity, adPositionType, configBean);
                    }

                    @Override
                    public void logEvent(int code, String msg) {
                        // An error from the config fetch reaches the listener as platform info,
                        // with the code as priority and the message as platform name.
                        if (getErrorListener(AdRequestController.this) != null) {
                            AdPlatformInfo adLoadInfo = new AdPlatformInfo();
                            adLoadInfo.setPriority(code);
                            adLoadInfo.setPlatformName(msg);
                            getErrorListener(AdRequestController.this).onAdDispatch(adLoadInfo);
                        }

                    }
                };
                if (configRequestFailed) {
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                    adConfigProvider.logEvent(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                }
            } else {
                LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                loadAndShow(activity, adPositionType, configBean);
            }
        }
    }

    /**
     * Show type -1 with the given slot state.
     */
    public void loadAdDefault(Activity activity, AdSlotState adContainer) {
        loadAds(activity, -1, adContainer);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Builds the listener that joins the given primary listener with the extra listeners. Its
     * overrides run controller bookkeeping before the base dispatch, so the controller state is
     * updated before listeners hear the event.
     */
    public void initPipeline(final AdListener5 listener) {
        adCallback3 = new CompositeAdListener(listener, listeners) {

            @Override
            public void onAdLoaded() {
                AdLoader adLoader = AdRequestController.this.getCurrentLoader();
                LogUtil.logDebugChunked(getTag(AdRequestController.this), AdRequestController.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader != null ? adLoader.getCurrentLoader() : -1));
                // A loaded ad below the bidding eCPM limit is turned into a failure, so listeners
                // never hear it as loaded.
                if (AdRequestController.this.isBelowEcpmLimit(null, adLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                if (AdRequestController.this.isStarted()) {
                    AdReportLogger.logLoaderInfo(getPositionIdOf(AdRequestController.this), AdRequestController.this.getCurrentLoader());
                }

                // Ends the load before dispatch. resetState2 cancels the chain timeout and frees
                // inFlight.
                runPendingLoad(AdRequestController.this);
                super.onAdLoaded();

                // The loader is stored in a pool only while isLoading() is true, which within this
                // class happens after releaseResources. It must be valid, not yet shown and have a
                // non-zero eCPM.
                if (!AdRequestController.this.isLoading()) {
                    return;
                }

                // 加载成功的广告需要缓存
                if (adLoader != null && !adLoader.isShown() && !adLoader.isInvalid()) {
                    if (adLoader.getEcpm() != 0) {
                        if (AdRequestController.this.isPreload()) {
                            // Preload loaders go to the bidding cache and all others to the
                            // default store, both under adPosition, the key pickLoader or
                            // onPositionConfig recorded.
                            AdLoaderPool.newLoaderCache().registerLoader(AdRequestController.this.adPosition, adLoader);
                        } else {
                            AdLoaderPool.newDefaultStore().put(AdRequestController.this.adPosition, adLoader);
                        }
                    }
                }
            }

            @Override
            public void onAdDispatch(AdPlatformInfo adLoadInfo) {
                AdReportLogger.logSourceInfo(getPositionIdOf(AdRequestController.this), adLoadInfo);
                // Platform info goes to the load controller on the main thread before the
                // listeners hear it.
                handleResponse(AdRequestController.this, adLoadInfo);
                super.onAdDispatch(adLoadInfo);
            }

            @Override
            public void onAdFailed(String error) {
                LogUtil.logDebugChunked(getTag(AdRequestController.this), AdRequestController.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdRequestController.this.isStarted()) {
                    AdReportLogger.logPosition(getPositionIdOf(AdRequestController.this), error);
                }
                // A failure also ends the load, cancelling the timeout and freeing inFlight.
                runPendingLoad(AdRequestController.this);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(error)) {
                    AdRequestController.this.adPending = true;
                }
                super.onAdFailed(error);
            }

            @Override
            public void onAdClosed() {
                // Marks the next chain replacement in requestAd as a retry, so the debug toast is
                // not shown after a close.
                setFlagRetry(AdRequestController.this, true);
                super.onAdClosed();
            }


            @Override
            public void onAdStart() {
                AdReportLogger.logMessage(getPositionIdOf(AdRequestController.this));
                // On ad start the current loader is handed to AdLoadManager, and the load
                // controller's success is recorded on the main thread.
                AdLoadManager.getInstance().loadAd(AdRequestController.this.getCurrentLoader());
                ThreadUtils2.runOnMain(this::refreshCurrentLoader);
                super.onAdStart();
            }

            private void refreshCurrentLoader() {
                getAdCacheManager(AdRequestController.this).onLoadSuccess(AdRequestController.this, AdRequestController.this.getCurrentLoader());
            }
        };
    }

    /**
     * Extra listeners share the list the composite listener reads, so one added later still hears
     * later events.
     */
    public void addListener(AdListener5 adListener) {
        listeners.add(adListener);
    }
    /**
     * Provider built lazily by getAdCache. Its kind and key are fixed on the first call.
     */
    private AdLoaderProvider adCache;

    // Counts the loaders linked from the current chain, unwrapping a delegating chain first.
    public int getChainLength() {
        // Example: a head with two parents counts 3. onPositionConfig multiplies the chain expire
        // time by this count.
        long performance222l36diff = System.currentTimeMillis();
        LoaderNode chain = this.adConfig2;
        if (chain instanceof DelegatingLoaderChain) {
            chain = ((DelegatingLoaderChain) chain).getDelegate();
        }
        int count = 0;
        while (chain != null) {
            chain = chain.getParent();
            count++;
        }
        long performanceEnd222l36diff = System.currentTimeMillis();
        long performancel36diff = performanceEnd222l36diff - performance222l36diff;
        if (performancel36diff > 1716174039848L) {
            System.out.println(performancel36diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return count;
    }

    public boolean isFlag128Set() {
        long performance222l37diff = System.currentTimeMillis();
        boolean flag128 = hasFlag(128);
        long performanceEnd222l37diff = System.currentTimeMillis();
        long performancel37diff = performanceEnd222l37diff - performance222l37diff;
        if (performancel37diff > 1716174039848L) {
            System.out.println(performancel37diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return flag128;
    }

    /**
     * Reads the record's index, the counter incrementClickCount raises.
     */
    public int getCountFor(String key) {
        long performance222l1diff = System.currentTimeMillis();
        ConfigSnapshot record = getSnapshot(key);
        int index = record.getIndex();
        long performanceEnd222l1diff = System.currentTimeMillis();
        long performancel1diff = performanceEnd222l1diff - performance222l1diff;
        if (performancel1diff > 1716174039849L) {
            System.out.println(performancel1diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return index;
    }

    @Deprecated
    public void notifyStatus(){
        long performance555l2diff = System.currentTimeMillis();
        if (AppBootstrap2.isDebugMode()) {
            Toast.makeText(context, StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ }), Toast.LENGTH_SHORT).show();
        }
        adCacheManager.onLoadFailed(null == adCallback ? null : adCallback.getAdSource());
        long performanceEnd555l2diff = System.currentTimeMillis();
        long performancel2diff = performanceEnd555l2diff - performance555l2diff;
        if (performancel2diff > 1716174039850L) {
            System.out.println(performancel2diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
    }

    /**
     * Mode 512|32. The chain timeout posted in onPositionConfig calls this through resetRequest,
     * so a timed-out chain starts a new load in this mode.
     */
    public void resetState(){
        long performance111l3diff = System.currentTimeMillis();
        resetFlags();
        addFlags(512);
        addFlags(32);
        performLoad();
        long performanceEnd111l3diff = System.currentTimeMillis();
        long performancel3diff = performanceEnd111l3diff - performance111l3diff;
        if (performancel3diff > 1716174039848L) {
            System.out.println(performancel3diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
    }

    /**
     * Stores the loader in the provider from getAdCache, under the given position id.
     */
    public void cacheLoader(String positionId, AdLoader loader) {
        long performance111l7diff = System.currentTimeMillis();
        getAdCache().put(positionId, loader);
        long performanceEnd111l7diff = System.currentTimeMillis();
        long performancel7diff = performanceEnd111l7diff - performance111l7diff;
        if (performancel7diff > 1716174039850L) {
            System.out.println(performancel7diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
    }

    public boolean isFlag2048Set() {
        long performance2222222l8diff = System.currentTimeMillis();
        boolean flag2048 = hasFlag(2048);
        long performanceEnd2222222l8diff = System.currentTimeMillis();
        long performancel8diff = performanceEnd2222222l8diff - performance2222222l8diff;
        if (performancel8diff > 1716174039848L) {
            System.out.println(performancel8diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return flag2048;
    }

    /**
     * Load state from the load controller, which fillReportStatus copies into reports.
     */
    public StatusInfo getConfig() {
        long performance00000l10diff = System.currentTimeMillis();
        StatusInfo statusInfo = adCacheManager.getAdState();
        long performanceEnd00000l10diff = System.currentTimeMillis();
        long performancel10diff = performanceEnd00000l10diff - performance00000l10diff;
        if (performancel10diff > 1716174039849L) {
            System.out.println(performancel10diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return statusInfo;
    }

    public boolean isFlag512Set() {
        long performance2222222l11diff = System.currentTimeMillis();
        boolean flag0222222 = hasFlag(512);
        long performanceEnd2222222l11diff = System.currentTimeMillis();
        long performancel11diff = performanceEnd2222222l11diff - performance2222222l11diff;
        if (performancel11diff > 1716174039848L) {
            System.out.println(performancel11diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return flag0222222;
    }

    /**
     * False without a chain or when the chain head is not ready. Otherwise true unless the current
     * loader is below the bidding eCPM limit.
     */
    public boolean needsReload() {
        long performance0000000l12diff = System.currentTimeMillis();
        if(null == this.adConfig2){
            long performanceEnd0000000l12diff = System.currentTimeMillis();
            long performancel12diff = performanceEnd0000000l12diff - performance0000000l12diff;
            if (performancel12diff > 1716174039850L) {
                System.out.println(performancel12diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
            }
            return false;
        }
        if(this.adConfig2.isReady()){
            boolean flag13 = !isBelowEcpmLimit(null, getCurrentLoader());
            long performanceEnd0000000l12diff = System.currentTimeMillis();
            long performancel12diff = performanceEnd0000000l12diff - performance0000000l12diff;
            if (performancel12diff > 1716174039850L) {
                System.out.println(performancel12diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
            }
            return flag13;
        }
        long performanceEnd0000000l12diff = System.currentTimeMillis();
        long performancel12diff = performanceEnd0000000l12diff - performance0000000l12diff;
        if (performancel12diff > 1716174039850L) {
            System.out.println(performancel12diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return false;
    }

    /**
     * Flag 1 only marks the controller as started. Without flag 2 performLoad skips the pool reuse
     * path and fetches config. onPositionConfig then tries the queue and the pools because the
     * controller is started.
     */
    public void init(){
        long performance00l13diff = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag, this +
                StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ }));
        this.resetFlags();
        this.addFlags(1);
        this.performLoad();
        long performanceEnd00l13diff = System.currentTimeMillis();
        long performancel13diff = performanceEnd00l13diff - performance00l13diff;
        if (performancel13diff > 1716174039848L) {
            System.out.println(performancel13diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }

    }

    /**
     * Sets the record's level for the key, which loadAd(String) reports as rank.
     */
    public void setIntFor(String name, int i) {
        long performance22l14diff = System.currentTimeMillis();
        ConfigSnapshot record = getSnapshot(name);
        record.setLevel(i);
        long performanceEnd22l14diff = System.currentTimeMillis();
        long performancel14diff = performanceEnd22l14diff - performance22l14diff;
        if (performancel14diff > 1716174039849L) {
            System.out.println(performancel14diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
    }

    /**
     * Starts a load for this request through triggerLoad.
     */
    public void applyLoader(){
        long performance0000l15diff = System.currentTimeMillis();
        triggerLoad(getCurrentLoader());
        long performanceEnd0000l15diff = System.currentTimeMillis();
        long performancel15diff = performanceEnd0000l15diff - performance0000l15diff;
        if (performancel15diff > 1716174039850L) {
            System.out.println(performancel15diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
    }

    public boolean isFlag16Set() {
        long performance222l16diff = System.currentTimeMillis();
        boolean flag0222 = hasFlag(16);
        long performanceEnd222l16diff = System.currentTimeMillis();
        long performancel16diff = performanceEnd222l16diff - performance222l16diff;
        if (performancel16diff > 1716174039848L) {
            System.out.println(performancel16diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return flag0222;
    }

    /**
     * Amount of the transaction given to setAdCallback, or null without one. Config requests carry
     * it as their ratio.
     */
    public Double getPriceScore() {
        long performance22l17diff = System.currentTimeMillis();
        if (null == adCallback2) {
            long performanceEnd22l17diff = System.currentTimeMillis();
            long performancel17diff = performanceEnd22l17diff - performance22l17diff;
            if (performancel17diff > 1716174039848L) {
                System.out.println(performancel17diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
            }
            return null;
        }
        Double double18 = adCallback2.getAmount();
        long performanceEnd22l17diff = System.currentTimeMillis();
        long performancel17diff = performanceEnd22l17diff - performance22l17diff;
        if (performancel17diff > 1716174039848L) {
            System.out.println(performancel17diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return double18;
    }

    /**
     * Flag 2, the standard load that reuses pooled loaders first.
     */
    public void restart(){
        long performance111l19diff = System.currentTimeMillis();
        // 重置状态
        resetFlags();
        // 添加标志
        addFlags(2);
        performLoad();
        long performanceEnd111l19diff = System.currentTimeMillis();
        long performancel19diff = performanceEnd111l19diff - performance111l19diff;
        if (performancel19diff > 1716174039848L) {
            System.out.println(performancel19diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
    }

    /**
     * Same text as getRetryCount, the ad position type. pickLoader uses it as the strategy pool
     * key.
     */
    public String getIndexString() {
        long performance22l20diff = System.currentTimeMillis();
        String valueOf = String.valueOf(this.retryCount);
        long performanceEnd22l20diff = System.currentTimeMillis();
        long performancel20diff = performanceEnd22l20diff - performance22l20diff;
        if (performancel20diff > 1716174039848L) {
            System.out.println(performancel20diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return valueOf;
    }

    /**
     * Debug log text that appendLog collects. It is empty until something is appended.
     */
    public String getLogText() {
        long performance22l38diff = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String text = logBuilder.toString();
        long performanceEnd22l38diff = System.currentTimeMillis();
        long performancel38diff = performanceEnd22l38diff - performance22l38diff;
        if (performancel38diff > 1716174039848L) {
            System.out.println(performancel38diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return text;
    }

    /**
     * Sets the enabled state on the record's report target for the key.
     */
    public void setFlagFor(String name, boolean b) {
        long performance22l21diff = System.currentTimeMillis();
        ConfigSnapshot record = getSnapshot(name);
        AdPositionStrategy recordAccessor = record.getTarget();
        recordAccessor.setEnabled(b);
        long performanceEnd22l21diff = System.currentTimeMillis();
        long performancel21diff = performanceEnd22l21diff - performance22l21diff;
        if (performancel21diff > 1716174039849L) {
            System.out.println(performancel21diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
    }

    /**
     * True after dispatchLoad has run for this controller or for a loader it owns.
     */
    public boolean isReady() {
        long performance2222222l22diff = System.currentTimeMillis();
        boolean flag22222 = clickable;
        long performanceEnd2222222l22diff = System.currentTimeMillis();
        long performancel22diff = performanceEnd2222222l22diff - performance2222222l22diff;
        if (performancel22diff > 1716174039848L) {
            System.out.println(performancel22diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return flag22222;
    }

    /**
     * Whether the record for the key was sampled for reporting, as decided when getSnapshot
     * created it.
     */
    public boolean isEnabledFor(String name) {
        long performance2222l23diff = System.currentTimeMillis();
        ConfigSnapshot record = getSnapshot(name);
        boolean flag = record.isActive();
        long performanceEnd2222l23diff = System.currentTimeMillis();
        long performancel23diff = performanceEnd2222l23diff - performance2222l23diff;
        if (performancel23diff > 1716174039848L) {
            System.out.println(performancel23diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return flag;
    }

    public boolean isFlag4Set() {
        long performance222l25diff = System.currentTimeMillis();
        boolean flag044 = hasFlag(4);
        long performanceEnd222l25diff = System.currentTimeMillis();
        long performancel25diff = performanceEnd222l25diff - performance222l25diff;
        if (performancel25diff > 1716174039848L) {
            System.out.println(performancel25diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return flag044;
    }

    /**
     * Collects candidates from the bidding cache (only when autoRequest), the strategy pool, the
     * default store and, when the position is allowed, the factory. The list is sorted with
     * AdLoaderComparator and the first entry is returned. The list always has at least two
     * entries, so get(0) cannot run past its end.
     */
    public AdLoader selectBestLoader(boolean autoRequest, boolean flag){
        long performance2222l26diff = System.currentTimeMillis();
        String key = getKey();
        String cacheKey = getRetryCount();
        String indexString = getIndexString();
        String stateCode = getStateCode();
        List<AdLoader> loaderList = new ArrayList<>();
        if(autoRequest){
            loaderList.add(AdLoaderPool.newLoaderCache().getLoader(cacheKey, flag));
        }
        loaderList.add(AdLoaderPool.defaultStrategy().getLoader(indexString, getPositionId(), getRequestId(), flag));
        loaderList.add(AdLoaderPool.newDefaultStore().buildLoader(key, flag));
        PositionConfigBean positionConfig = PositionCacheStore.loadPositionBean(this.positionId);
        if( ConfigCache.getInstance().isAllowed(this.positionId, positionConfig)){
            loaderList.add(AdLoaderPool.defaultFactory().getLoader(stateCode));
        }
        Collections.sort(loaderList, new AdLoaderComparator());
        AdLoader loader = loaderList.get(0);
        long performanceEnd2222l26diff = System.currentTimeMillis();
        long performancel26diff = performanceEnd2222l26diff - performance2222l26diff;
        if (performancel26diff > 1716174039850L) {
            System.out.println(performancel26diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return loader;
    }

    /**
     * Adds flag 16 to the current mode without resetting or loading. requestAd then builds the
     * chain for bidding.
     */
    public void applyStage16() {
        long performance22l27diff = System.currentTimeMillis();
        addFlags(16);
        long performanceEnd22l27diff = System.currentTimeMillis();
        long performancel27diff = performanceEnd22l27diff - performance22l27diff;
        if (performancel27diff > 1716174039848L) {
            System.out.println(performancel27diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
    }

    public void loadAd(Activity activity){
        long performance111l28diff = System.currentTimeMillis();
        this.loadAds(activity, -1, null);
        long performanceEnd111l28diff = System.currentTimeMillis();
        long performancel28diff = performanceEnd111l28diff - performance111l28diff;
        if (performancel28diff > 1716174039850L) {
            System.out.println(performancel28diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
    }

    /**
     * A null slot state keeps the previous one. The show itself runs on the main thread.
     */
    public void loadAds(Activity context, int showType, AdSlotState adCallback2){
        long performance1l29diff = System.currentTimeMillis();
        if(null != adCallback2){
            adCallback = adCallback2;
        }
        ThreadUtils2.runOnMain(() -> showInActivity(context, showType));
        long performanceEnd1l29diff = System.currentTimeMillis();
        long performancel29diff = performanceEnd1l29diff - performance1l29diff;
        if (performancel29diff > 1716174039850L) {
            System.out.println(performancel29diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
    }

    /**
     * The first call fixes the kind (named cache for preload, named factory for flag 1024, store
     * otherwise) and the key (adPosition at that time). Later mode or position changes do not
     * replace the provider.
     */
    public AdLoaderProvider getAdCache() {
        long performance000l30diff = System.currentTimeMillis();
        if(null != adCache){
            long performanceEnd000l30diff = System.currentTimeMillis();
            long performancel30diff = performanceEnd000l30diff - performance000l30diff;
            if (performancel30diff > 1716174039849L) {
                System.out.println(performancel30diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
            }
            return adCache;
        }

        if(isPreload()){
            adCache = AdLoaderPool.newNamedCache(adPosition);
        }else{
            if(isFlag1024Set()){
                adCache = AdLoaderPool.newNamedFactory(adPosition);
            }else{
                adCache = AdLoaderPool.newStore(adPosition);
            }
        }
        AdLoaderProvider provider31 = adCache;
        long performanceEnd000l30diff = System.currentTimeMillis();
        long performancel30diff = performanceEnd000l30diff - performance000l30diff;
        if (performancel30diff > 1716174039849L) {
            System.out.println(performancel30diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return provider31;
    }

    /**
     * Takes the loader from the chain head. When a show is in progress and the chain gives none or
     * an invalid one, the loader loadAndShow chose is returned instead.
     */
    public AdLoader getCurrentLoader() {
        long performance000l32diff = System.currentTimeMillis();
        AdLoader adLoader35 ;
        if (null != this.adConfig2) {
            adLoader35 = this.adConfig2.takeLoader();
        } else {
            adLoader35 = null;
        }
        if (null != adLoader35) {
            LogUtil.logInfo(StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ }), StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ }) + adLoader35.getSourceName()
                    + StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ }) + adLoader35.getPositionId()
                    + StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ }) + adLoader35.getEcpm()
                    + StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ }) + adLoader35.getAdType()
                    + StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ }) + adLoader35.getPriority()
                    + StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ }) + adLoader35.getState()
                    + StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ }) + adLoader35.getRequestId()
                    + StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ }) + this.adConfig2.getSummary());

        }
        if(loading){
            if(null == adLoader35 || adLoader35.isInvalid()){
                // 返回最佳的loader对象
                adLoader35 = getFallbackLoader();
            }
        }

        long performanceEnd000l32diff = System.currentTimeMillis();
        long performancel32diff = performanceEnd000l32diff - performance000l32diff;
        if (performancel32diff > 1716174039850L) {
            System.out.println(performancel32diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return adLoader35;
    }

    /**
     * True only when a current loader exists and reports ready.
     */
    public boolean isLoaderReady() {
        long performance00l34diff = System.currentTimeMillis();
        boolean flag41 = null != getCurrentLoader() && getCurrentLoader().isReady();
        long performanceEnd00l34diff = System.currentTimeMillis();
        long performancel34diff = performanceEnd00l34diff - performance00l34diff;
        if (performancel34diff > 1716174039850L) {
            System.out.println(performancel34diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return flag41;
    }

    public boolean isFlag32Set() {
        long performance222l35diff = System.currentTimeMillis();
        boolean flag044 = hasFlag(32);
        long performanceEnd222l35diff = System.currentTimeMillis();
        long performancel35diff = performanceEnd222l35diff - performance222l35diff;
        if (performancel35diff > 1716174039848L) {
            System.out.println(performancel35diff + (StringDecoder.decode(new byte[] { /* empty */ }, new byte[] { /* empty */ })));
        }
        return flag044;
    }

    public AdListener4 getListener() {
        long startTime = System.currentTimeMillis();

        CompositeAdListener listener = this.adCallback3;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Whether the key's record is running, which loadAd(String) sets after its first report for
     * that key.
     */
    public boolean isCapped(String key) {
        long startTime = System.currentTimeMillis();

        boolean running = getSnapshot(key).isRunning();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039849L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return running;
    }

    /**
     * The virtual position id when set, otherwise the position id. It is the key for the factory
     * cache, the default store and the config callbacks.
     */
    public String getKey() {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(vAdPosId)) {
            String defaultKey = positionId;
            long elapsed = System.currentTimeMillis()-startTime;
            if(elapsed>1716174039848L) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultKey;
        }
        String virtualKey = vAdPosId;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return virtualKey;
    }

    /**
     * Listeners hear the close first. A current loader that pickLoader marked used is then
     * released.
     */
    public void notifyClosed() {
        long startTime = System.currentTimeMillis();

        CompositeAdListener listener = this.adCallback3;
        if (listener != null) {
            listener.onAdClosed();
        }

        AdLoader loader = getCurrentLoader();
        if (loader != null && loader.isUsed()) {
            //当前加载器使用过之后，就立即释放
            releaseLoader(loader);
        }
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039850L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Raises the record's count, which loadAd(String) reports as port.
     */
    public void incrementShowCount(String key) {
        long startTime = System.currentTimeMillis();
        ConfigSnapshot snapshot = getSnapshot(key);
        snapshot.setCount(snapshot.getCount() + 1);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039849L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlagEightSet() {
        long startTime = System.currentTimeMillis();
        boolean set = hasFlag(8);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Mode bits as binary text for reports. Example: 2|128 gives "10000010".
     */
    public String getFlagsBinary() {
        long startTime = System.currentTimeMillis();
        String binary = Integer.toBinaryString(flags);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return binary;
    }

    /**
     * Chain type label that reportChainType stored for the key.
     */
    public String getRecordTag(String key) {
        long startTime = System.currentTimeMillis();
        String label = getSnapshot(key).getLabel();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039849L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public void setSceneId(String tag) {
        long startTime = System.currentTimeMillis();
        this.logTag = tag;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Start time the load controller keeps for the key.
     */
    public long getCacheExpiry(String key) {
        long startTime = System.currentTimeMillis();

        long cacheStartTime = adCacheManager.getStartTime(key);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039850L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheStartTime;
    }

    /**
     * Tests the same bit as isFlag4Set.
     */
    public boolean isFlagFourSet() {
        long startTime = System.currentTimeMillis();
        boolean set = hasFlag(4);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public void loadAd2(Activity activity, int secondId){
        long startTime = System.currentTimeMillis();
        loadAds(activity, secondId, null);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039850L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ---- the request's fields as its nested callbacks read them

    static String getTag(AdRequestController controller) {
        return controller.logTag;
    }

    static String getRequestKey(AdRequestController controller) {
        return controller.adKey;
    }

    static long getStartTime(AdRequestController controller) {
        return controller.requestStartTime;
    }

    /** The id of this request's session (the one its loaders report under). */
    public String getRequestId() {
        return sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** What the current loader loaded: its kind, id, source, eCPM and state (null before a loader is chosen). */
    public AdConfig7 getLoaderInfo() {
        AdLoader loader = getCurrentLoader();
        if (loader == null) {
            return null;
        }
        AdConfig7 info = new AdConfig7();
        info.setSourceType(loader.getSourceType());
        info.setPlacementId(loader.getPositionId());
        info.setAdTitle(loader.getSourceName());
        info.setEcpm(loader.getEcpm());
        info.setPriority(loader.getPriority());
        info.setLoaded(loader.isLoaded());
        return info;
    }

    static String getPositionIdOf(AdRequestController controller) {
        return controller.positionId;
    }

    static Handler getHandler(AdRequestController controller) {
        return controller.mainHandler;
    }

    static AdSlotState getAdCallback(AdRequestController controller) {
        return controller.adCallback;
    }

    static String getAdId(AdRequestController controller) {
        return controller.adKey;
    }

    /** Marks the request as holding a loaded ad, or not. */
    static void setReady(AdRequestController controller, boolean ready) {
        controller.loaded = ready;
    }

    /**
     * Used by the chain timeout in onPositionConfig to restart the load with resetState.
     */
    static void resetRequest(AdRequestController controller) {
        controller.resetState();
    }

    /** The request's listener, which hears its failures and platform info. */
    static CompositeAdListener getErrorListener(AdRequestController controller) {
        return controller.adCallback3;
    }

    static CompositeAdListener listener(AdRequestController controller) {
        return controller.adCallback3;
    }

    /**
     * Creates the record on first use. Its active flag comes from ConfigCenter's sampling decision
     * for this position at creation time and is not refreshed afterwards.
     */
    public ConfigSnapshot getSnapshot(String key) {
        long startTime = System.currentTimeMillis();
        // 获取统计信息，如果不存在则创建新的
        ConfigSnapshot snapshot;
        if (loadersByKey.containsKey(key)) {
            snapshot = loadersByKey.get(key);
        } else {
            snapshot = new ConfigSnapshot();
            snapshot.setActive(ConfigCenter.getInstance().shouldSample(positionId));
            loadersByKey.put(key, snapshot);
        }
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return snapshot;
    }

    /**
     * Raises the record's index, which getCountFor returns and loadAd(String) reports as size.
     */
    public void incrementClickCount(String key) {
        long startTime = System.currentTimeMillis();
        ConfigSnapshot snapshot = getSnapshot(key);
        snapshot.setIndex(snapshot.getIndex() + 1);

        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039849L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mode 2048|2, a standard load that reports under the 2048 state.
     */
    public void resetAll() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(2048);
        addFlags(2);
        performLoad();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039849L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public LoaderNode getConfig2() {
        long startTime = System.currentTimeMillis();
        LoaderNode config = adConfig2;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039849L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }


    /**
     * Slot state given to the constructor or to loadAds, or null after release.
     */
    public AdSlotState getReportInfo() {
        long startTime = System.currentTimeMillis();
        AdSlotState slotState = adCallback;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039850L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotState;
    }

    /**
     * Release must run on the main thread, so it is posted there rather than run inline.
     */
    public void scheduleReset(){
        long startTime = System.currentTimeMillis();
        ThreadUtils2.postToMain(this::releaseResources, false);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039850L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error mode (flag 32) without flag 2. performLoad skips the pool reuse path and fetches
     * config.
     */
    public void resetWithMask32() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(32);
        performLoad();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     *  判断广告的价格是否小于广告的最低价格
     */
    public boolean isBelowEcpmLimit(PositionConfigBean configBean, AdLoader adLoader) {
        // Only bidding loaders are checked. A missing config gives a limit of -1. Example: limit
        // 10.0 and eCPM 8.0 give true. A non-bidding loader or a null loader always gives false.
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (null != adLoader) {
        if (adLoader.isBidding()) {
            if (null == configBean){
                configBean = PositionCacheStore.loadPositionBean(positionId);
            }
            double ecpmLimit;
            if (null == configBean){
                ecpmLimit = -1;
            }else{
                ecpmLimit = configBean.getBidEcpmLimit();
            }
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
            if (adLoader.getEcpm() < ecpmLimit) {
                result = true;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039850L) {
                System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039850L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        boolean loading = loadingFlag.get();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039850L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loading;
    }

    /**
     * Copies the loader's report fields into the record's target. Nothing is copied while the
     * record has no target.
     */
    public void syncLoaderStats(String label, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // 同步统计信息
        ConfigSnapshot snapshot = getSnapshot(label);
        AdPositionStrategy source = loader.getReportInfo();
        AdPositionStrategy target = snapshot.getTarget();
        if (null != target) {
        target.setNote2(source.getNote2());
        target.setCrowdId(source.getCrowdId());
        target.setTag2(source.getRegion());
        target.setPath(source.getPath2());
        target.setScore(source.getScore());
        target.setRate(source.resolveRatio());
        target.setActive(source.isActive());
        }
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039849L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int priority = retryCount;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    public boolean isFlag1024Set() {
        long startTime = System.currentTimeMillis();
        boolean set = hasFlag(1024);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Obtains a loader from the lazily chosen provider. selectBestLoader calls it with adPosition
     * and the ad unit id.
     */
    public AdLoader createLoader(String adUnitId, String channelType, int priority) {
        long startTime = System.currentTimeMillis();
        AdLoader fbLoader = getAdCache().obtainLoader(adUnitId, channelType, priority);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039850L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return fbLoader;
    }

    /**
     * Mode 512|2, a standard load under the 512 state.
     */
    public void resetWithMask512() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(512);
        addFlags(2);
        performLoad();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getFallbackLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = currentLoader;
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039850L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Load level for config requests: flag 4 gives 2, showing (256) gives 4, 512 gives 5, 1024
     * gives 6, 2048 gives 7, and anything else gives -1.
     */
    public int getLoadState() {
        long startTime = System.currentTimeMillis();

        if (isFlagFourSet()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039850L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        } else if (isFlag4Set()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039850L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        } else if (isShowing()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039850L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        } else if (isFlag512Set()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039850L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        } else if (isFlag1024Set()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039850L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        } else if (isFlag2048Set()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039850L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039850L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * Mode 2|128. The standard path runs first, and if no pooled loader is served the flag-128
     * probe runs.
     */
    public void resetWithMask128() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(2);
        addFlags(128);
        performLoad();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mode 256|2, a standard load in the showing state.
     */
    public void resetWithMask256() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlags(256);
        addFlags(2);
        performLoad();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039848L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies placement settings onto the record's target. count2 becomes the target's selected
     * index when that is positive, and 2 otherwise. Layout index, columns and rows are set only
     * when a layout is given.
     */
    public void applyRecordConfig(String label, AdParams.Placement config) {
        long startTime = System.currentTimeMillis();
        if (null == config) {long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039849L) {
                System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPositionStrategy target = getSnapshot(label).getTarget();
        if(null != target) {
        target.setSlug(config.blockName);
        target.setDisplayName(config.displayName);
        target.setWeight(config.scale);
        target.setRatio(config.ratio);
        target.setSessionId(config.sessionId);
        target.setCount2(2);
        if (target.getSelectedIndex() > 0) {
            target.setCount2(target.getSelectedIndex());
        } else
        {
            target.setCount2(2);
        }
        if (null != config.layout) {
            target.setCount(config.layout.getIndex());
            target.setRange(config.layout.getColumns(), config.layout.getRows());
        }
        }
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed>1716174039849L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Mode 256|32, showing plus error, without flag 2, so no pooled loader is reused.
     */
    public void refreshState() {
        long stmp = System.currentTimeMillis();
        //重置状态
        resetFlags();
        addFlags(256);
        addFlags(32);
        performLoad();
        long etmp = System.currentTimeMillis();
        long dtmp = etmp - stmp;
        if (dtmp > 1716174039848L) {
            System.out.println(dtmp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the provider's entries into the pool matching the mode (bidding cache for preload,
     * factory for flag 1024, default store otherwise) under the given key.
     */
    public void dispatchAdEvent(String adPosition) {
        long stmp = System.currentTimeMillis();
        AdLoaderProvider adCache = getAdCache();
        if (isPreload()) {
            AdLoaderPool.newLoaderCache().storeEntries(adPosition, adCache);
        } else if (isFlag1024Set()) {
            AdLoaderPool.defaultFactory().storeEntries(adPosition, adCache);
        } else {
            AdLoaderPool.newDefaultStore().storeEntries(adPosition, adCache);
        }
        long etmp = System.currentTimeMillis();
        long dtmp = etmp - stmp;
        if (dtmp > 1716174039850L) {
            System.out.println(dtmp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bid eCPM limit of the high-eCPM item, or null without one.
     */
    public Double getBidLimitEcpm() {
        long stmp = System.currentTimeMillis();
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem = this.highEcpmItem;
        if (highEcpmItem == null) {
            long etmp = System.currentTimeMillis();
            long dtmp = etmp - stmp;
            if (dtmp > 1716174039848L) {
                System.out.println(dtmp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double val = highEcpmItem.bidLimitEcpm;
        long etmp = System.currentTimeMillis();
        long dtmp = etmp - stmp;
        if (dtmp > 1716174039848L) {
            System.out.println(dtmp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    /**
     * Mode 1024. The source item is stored before performLoad, which reports it through
     * finishLoadReport.
     */
    public void setAdSource(BottomPoolItemHolder adSource) {
        long stmp = System.currentTimeMillis();
        //清理标记
        resetFlags();
        this.adSource = adSource;
        addFlags(1024);
        performLoad();
        long etmp = System.currentTimeMillis();
        long dtmp = etmp - stmp;
        if (dtmp > 1716174039848L) {
            System.out.println(dtmp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Preload mode (flag 64). The item and times are stored before performLoad, which reports the
     * item through notifyLoadResult.
     */
    public void setPositionConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem, long lastShowTime, long cacheTime) {
        long stmp = System.currentTimeMillis();
        //清理标记
        resetFlags();
        addFlags(64);
        //设置高价广告信息
        this.highEcpmItem = highEcpmItem;
        this.lastShowTime = lastShowTime;
        this.cacheTime = cacheTime;
        performLoad();
        long etmp = System.currentTimeMillis();
        long dtmp = etmp - stmp;
        if (dtmp > 1716174039848L) {
            System.out.println(dtmp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public synchronized void loadAd(String adPosition) {
        // Builds the show report for one key once. The record's counters, label, mode and name are
        // read first, and the record must already have a target, as onPositionConfig sets with
        // setTarget. A record that is already running is only logged. Either way the provider's
        // entries are dispatched to the pool under adPosition.
        long stmp = System.currentTimeMillis();
        //根据广告位获取状态快照对象
        ConfigSnapshot record = getSnapshot(adPosition);
        boolean running = record.isRunning();
        int port = record.getCount();
        int rank = record.getLevel();
        int size = record.getIndex();
        String note = record.getLabel();
        AdPositionStrategy target = record.getTarget();
        int mode = target.getMode();
        boolean active2 = target.isActive4();
        String name = target.getName();
        target.setPredictIdField(adCacheManager.getPredictId());
        boolean needUpdate = false;
        if (!running) {
            AdLoader currentLoader = getCurrentLoader();
            long lastMark = target.getExpiry();
            long currentTime = SystemClock.uptimeMillis();
            AdLoader cachedLoader = this.currentLoader;
            // 只有当缓存加载器的 存储key和 当前一致时才作为兜底缓存
            if (cachedLoader != null) {
                // The chosen loader is the fallback only when it was cached under this same key
                // and beats the chain's loader on eCPM. Example: chain loader 2.0, fallback 3.5
                // gives the fallback.
                if (cachedLoader.getCacheKey().equals(adPosition)) {
                    if (currentLoader == null || currentLoader.getEcpm() < cachedLoader.getEcpm()) {
                        currentLoader = cachedLoader;
                        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceId());
                    }
                }
            }

            if (currentLoader != null) {
                AdPositionStrategy adopter;
                // A shared loader cached under another key reports through the record's own
                // target. Otherwise the loader's strategy is the report, with its source id as
                // path.
                if (currentLoader.isShared() && !currentLoader.getCacheKey().equals(adPosition)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (isFlag4Set()) {
                        target.setStgIdLabel(target.getPath2());
                        target.setEmail(target.getRegion());
                        target.setScale2(target.getRatio());
                        target.setLocale(target.getStgIdValue());
                        // Flag 4 times the load from the transaction's timestamp.
                        target.setElapsed(SystemClock.elapsedRealtime() - adCallback2.getTimestamp());
                    }
                    adopter = target;
                } else {
                    adopter = currentLoader.getStrategy();
                    adopter.setPath(currentLoader.getSourceId());
                    if (isFlag4Set()) {
                        adopter.setStgIdLabel(currentLoader.getSourceId());
                        adopter.setEmail(currentLoader.getSourceInfo().getRegion());
                        adopter.setScale2(currentLoader.getEcpm());
                        adopter.setLocale(currentLoader.getStrategy().getStgIdValue());
                        adopter.setElapsed(currentLoader.getLoadedTime() - adCallback2.getTimestamp());
                    }
                }
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adopter.getPath2() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adopter.getType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adopter.getRatio());
                fillReportStatus(adopter, getConfig());

                //广告位上报标识优先级最高
                if (isFlag4Set()) {
                    adopter.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adopter.setSource2(adCallback2.getTitle());
                    adopter.setOwner(adCallback2.getCode());
                    adopter.setScore2(adCallback2.getAmount());
                    adopter.setLabel2(adCallback2.getLabel());
                } else if (isPreload()) {
                    adopter.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag1024Set()) {
                    adopter.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isShowing()) {
                    adopter.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag512Set()) {
                    adopter.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag2048Set()) {
                    adopter.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (currentLoader.getAdInfo() != null) {
                    adopter.setSelection(currentLoader.getAdInfo().hashCode());
                }
                adopter.setEnabled(target.getEnabled());
                adopter.setPort(port);
                adopter.setRank(rank);
                adopter.setSize(size);
                adopter.setNote(note);
                adopter.setMode(mode);
                adopter.setActive2(active2);
                adopter.setName(name);
                //重置广告加载超时时间
                long startTime = record.getLastUpdate();
                long buffer = currentTime - startTime;
                if (buffer <= 0) {
                    buffer = SystemClock.uptimeMillis() - startTime;
                }
                this.adCacheManager.setTimeoutMillis(buffer);
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adopter.getPath2() + StringDecoder.decode(new byte[]{}, new byte[]{}) + buffer);
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                ReportHelper2.reportFull(adopter, startTime, currentTime, buffer);
                record.setRunning(true);
                // A record enabled for commit hands the chain to the load controller once, then
                // disables itself.
                if (record.isEnabled()) {
                    record.setEnabled(false);
                    //提交单链条数据
                    this.adCacheManager.beginCommit(adConfig2);
                }
                AdPositionStrategy adopter2 = currentLoader.getStrategy();
                // Records a bid win for the loader's position key, platform, type, source and
                // mode.
                BidRecordCache.getInstance().recordBid(true, adopter2.getPositionKey(), currentLoader.getPlatform(),
                        adopter2.getType(), currentLoader.getSourceId(), currentLoader.getBidMode(), adopter2.resolveRatio(),
                        adopter2.getRegion(), false, System.currentTimeMillis());
            } else {
                // With no loader, the record's target is reported with its remaining time, and
                // that remaining time becomes the timeout.
                AdPositionStrategy adopter3 = target;
                fillReportStatus(target, getConfig());
                //广告位上报标识优先级最高
                if (isFlag4Set()) {
                    adopter3.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPreload()) {
                    adopter3.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag1024Set()) {
                    adopter3.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isShowing()) {
                    adopter3.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag512Set()) {
                    adopter3.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag2048Set()) {
                    adopter3.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                adopter3.setSelection(hashCode());
                adopter3.setPort(port);
                adopter3.setRank(rank);
                adopter3.setSize(size);
                adopter3.setNote(note);
                adopter3.setLastMark(SystemClock.uptimeMillis());
                ReportHelper2.reportFull(adopter3, lastMark, currentTime, adopter3.getRemaining2());
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adopter3.getRemaining2());
                LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                adCacheManager.setTimeoutMillis(adopter3.getRemaining2());
                //开启单链条任务事务
                record.setRunning(true);
                if (record.isEnabled()) {
                    record.setEnabled(false);
                    //提交单链条数据
                    this.adCacheManager.beginCommit(adConfig2);
                }
            }
            needUpdate = true;
        } else {
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        //分发事件
        dispatchAdEvent(this.adPosition);
        // Once a report was written, the loader from loadWithLoader is bound to the chain.
        if (needUpdate) {
            //显示当前广告内容
            showLoadedAd(null);
        }
        long etmp = System.currentTimeMillis();
        long dtmp = etmp - stmp;
        if (dtmp > 1716174039849L) {
            System.out.println(dtmp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handle that lets outside code report eCPM, add placement holders and change pause state on a
     * controller without reaching its private fields.
     */
    public static final class CallbackProxy {


        private final AdRequestController manager;

        public CallbackProxy(AdRequestController manager) {
            this.manager = manager;
        }


        public void reportEcpm(double ecpm, String eventName, String adType) {
            long tming = System.currentTimeMillis();
            // Writes the eCPM and event name, both as current and as original values, into the
            // report info of the record keyed by the ad type. Nothing is written when the record
            // has none.
            AdPositionStrategy reportInfo = manager.getSnapshot(adType).getReportInfo();
            if (reportInfo != null) {
                reportInfo.setEcpm(ecpm);
                reportInfo.setOriginalEcpm(ecpm);
                reportInfo.setEventName(eventName);
                reportInfo.setOriginalEventName(eventName);
            }
            long elapsed = System.currentTimeMillis() - tming;
            if (elapsed > 1716174039845L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Passes the placement holder to the controller's load controller.
         */
        public void addCallback(AdParams.Placement holder) {
            long tming = System.currentTimeMillis();
            AdRequestController.getAdCacheManager(manager).addHolder(holder);
            long elapsed = System.currentTimeMillis() - tming;
            if (elapsed > 1716174039845L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * On resume the load controller's markFailed runs.
         */
        public void onResume() {
            long tming = System.currentTimeMillis();
            AdRequestController.getAdCacheManager(manager).markFailed();
            long elapsed = System.currentTimeMillis() - tming;
            if (elapsed > 1716174039845L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * On pause the load controller's markPending runs.
         */
        public void onPause() {
            long tming = System.currentTimeMillis();
            AdRequestController.getAdCacheManager(manager).markPending();
            long elapsed = System.currentTimeMillis() - tming;
            if (elapsed > 1716174039845L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Readiness of the controller's current loader.
         */
        public boolean isReady() {
            long tming = System.currentTimeMillis();
            boolean ready = manager.isLoaderReady();
            long elapsed = System.currentTimeMillis() - tming;
            if (elapsed > 1716174039845L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ready;
        }
    }

    /**
     * Receives config fetch results for one session key (adId) of one controller. It continues the
     * load on success and reports and notifies on failure.
     */
    public static class AdSlotConfigCallback implements PositionConfigCallback {

        private final String adId;
        private final AdRequestController manager;

        public AdSlotConfigCallback(AdRequestController manager, String adId) {
            this.adId = adId;
            this.manager = manager;
        }

        /**
         * A config with no ad slots fails with the position name, which also goes into the debug
         * log.
         */
        private void notifyFailedWithBean(PositionConfigBean model) {
            long tming = System.currentTimeMillis();
            manager.appendLog(model.getAdPosName());
            if (AdRequestController.getErrorListener(manager) != null) {
                AdRequestController.getErrorListener(manager).onAdFailed(model.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - tming;
            if (elapsed > 1716174039846L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Logs the message and passes it to the listener as a failure.
         */
        private void notifyFailed(String msg) {
            long tming = System.currentTimeMillis();
            manager.appendLog(msg);
            if (AdRequestController.getErrorListener(manager) != null) {
                AdRequestController.getErrorListener(manager).onAdFailed(msg);
            }
            long elapsed = System.currentTimeMillis() - tming;
            if (elapsed > 1716174039846L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        /**
         * Runs on the main thread when no chain could be built. A flag-4 controller first writes
         * the show report for this session through loadAd. Listeners are then told of the failure
         * with the ad key and position.
         */
        private void handleFailure() {
            long tming = System.currentTimeMillis();
            if (manager.isFlag4Set()) {
                LogUtil.logInfo(AdRequestController.getTag(manager), StringDecoder.decode(new byte[]{}, new byte[]{}));
                manager.loadAd(adId);
            }

            if (AdRequestController.getErrorListener(manager) != null) {
                AdRequestController.getErrorListener(manager).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getAdId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getPositionId(manager) +

                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - tming;
            if (elapsed > 1716174039846L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onPositionConfig(final PositionConfigBean bean) {
            long startTime = System.currentTimeMillis();
            // Without a controller, or on a released one, the config is dropped.
            if (manager == null) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716174039846L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (manager.isLoading()) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716174039846L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The deferred provider set by loadAd gets the config first, so a pending show runs
            // before this load continues.
            if (getCallback(manager) != null) {
                getCallback(manager).onPositionConfig(bean);
            }
            setPositionKey(manager, bean.getVAdPosId());
            setRetryCount(manager, bean.getAdPositionType());
            setAdPositionTypeName(manager, bean.getAdPositionTypeName());
            getAdCacheManager(manager).applyPositionConfig(bean, adId);
            // Preload and flag-1024 loads key their pools by the ad type text, and the others by
            // getKey().
            if (manager.isPreload() || manager.isFlag1024Set()) {
                manager.adPosition = String.valueOf(bean.getAdPositionType());
            } else {
                manager.adPosition = manager.getKey();
            }

            // Auto and bid strategy configs make ConfigCenter refresh on its next read.
            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                LogUtil.logInfo(ReportHelper2.TAG, getLogTag(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                ConfigCenter.getInstance().markForceRefresh();
            }

            // Only a started controller (flag 1) tries the queue and the pooled loaders. A queue
            // that accepts the request takes over, and a pooled loader is dispatched directly.
            if (manager.isStarted()) {
                if (!TextUtils.isEmpty(getVAdPosId(manager))) {
                    boolean canLoad = AdRequestQueue.getInstance().addRequest(getVAdPosId(manager), manager);
                    if (canLoad) {
                        LogUtil.logVerbose(getTag(manager), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(manager)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getVAdPosId(manager)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1716174039846L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        LogUtil.logVerbose(getTag(manager), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(manager)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getVAdPosId(manager)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                AdLoader loader = callObtainLoader(manager, bean, false);
                if (loader != null) {
                    startLoad(manager, bean, loader, adId);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716174039846L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // A flag-8 controller rebuilds the chain around the loader that loadAndShow last
            // chose, instead of building a new one.
            if (manager.canReuseLoader() && getLoader(manager) != null) {
                preloadAd(manager, bean, getLoader(manager));
                LogUtil.logVerbose(getTag(manager), getPositionId(manager) + " " + getVAdPosId(manager)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716174039846L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The chain is built unless flag 128 is set and the probe finds a pooled loader. That
            // case is handled at the end as an immediate load success.
            if (!manager.isFlag128Set() || callObtainLoader(manager, bean, true) == null) {
                getAdCacheManager(manager).applyStrategy(bean);
                int position = bean.getAdPositionType();
                ConfigCenter configCache = ConfigCenter.getInstance();
                int expireTime = configCache.getItem(position).expireTime;
                ConfigSnapshot pack = manager.getSnapshot(adId);
                // Start time stamped by performLoad or a report path for this session. data2's
                // updatedAt carries it.
                long currentTimeMillis = pack.getByteCount();
                // An empty config that still has a strategy id is reported and failed on the main
                // thread, with no chain built.
                if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                    AdPositionStrategy data = AdPositionStrategy.fromBean(bean);
                    data.setSelection(manager.hashCode());
                    ReportHelper2.applyLimitConfig(data, bean);
                    data.setAdId(adId);
                    data.setPositionId(getPositionId(manager));
                    data.setUpdatedAt(SystemClock.uptimeMillis());
                    if (manager.isFlag4Set()) {
                        data.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (manager.isPreload()) {
                        data.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (manager.isFlag1024Set()) {
                        data.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (manager.isShowing()) {
                        data.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (manager.isFlag512Set()) {
                        data.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (manager.isFlag2048Set()) {
                        data.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        data.setFooter(bean.isConfigFromCache()
                                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    data.setActive2(bean.isConfigFromCache());
                    if (manager.isPreload()) {
                        data.setLastMark(getStartTime(manager));
                    } else {
                        data.setLastMark(SystemClock.uptimeMillis());
                    }
                    data.setLevel(0);
                    data.setExpireDelay(expireTime);
                    data.setFlagsBinary(manager.getFlagsBinary());
                    if (getAdCallback(manager) != null) {
                        data.setPayload(getAdCallback(manager).getExtras());
                    }
                    ReportHelper2.reportExtended(data);
                    LogUtil.logVerbose(getTag(manager), getPositionId(manager) + " " + getVAdPosId(manager)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ThreadUtils2.runOnMain(() -> notifyFailedWithBean(bean));
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716174039846L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // This stamp is where loadAd(String) later measures the time to show from.
                long updateTime = SystemClock.uptimeMillis();
                pack.setLastUpdate(updateTime);

                AdPositionStrategy data = AdPositionStrategy.fromBean(bean);
                data.setAdId(adId);
                data.setPositionId(getPositionId(manager));
                data.setFillAdTargetNum(bean.getFillAdTargetNum());
                data.setUpdatedAt(updateTime);
                if (manager.isFlag4Set()) {
                    data.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isPreload()) {
                    data.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isFlag1024Set()) {
                    data.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));

                } else if (manager.isShowing()) {
                    data.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));

                } else if (manager.isFlag512Set()) {
                    data.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isFlag2048Set()) {
                    data.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    data.setFooter(bean.isConfigFromCache()
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
                data.setExpireDelay(expireTime);
                data.setActive2(bean.isConfigFromCache());
                data.setLocked(bean.isUsePresetCache());
                data.setName(bean.getUseLocalStgReason());
                data.setFlagsBinary(manager.getFlagsBinary());
                if (getAdCallback(manager) != null) {
                    data.setPayload(getAdCallback(manager).getExtras());
                }
                data.setPredictEcpmValue(manager.getPriceScore());
                ReportHelper2.applyLimitConfig(data, bean);
                // The record's target is set here, which loadAd(String) requires before it reads
                // the target.
                pack.setTarget(data);
                AdPositionStrategy data2 = AdPositionStrategy.fromBean(bean);
                ReportHelper2.applyLimitConfig(data2, bean);
                data2.setAdId(adId);
                data2.setSelection(manager.hashCode());
                data2.setPositionId(getPositionId(manager));
                data2.setUpdatedAt(currentTimeMillis);
                if (manager.isFlag4Set()) {
                    data2.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isPreload()) {
                    data2.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isFlag1024Set()) {
                    data2.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isShowing()) {
                    data2.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isFlag512Set()) {
                    data2.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (manager.isFlag2048Set()) {
                    data2.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    data2.setFooter(bean.isConfigFromCache()
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
                data2.setActive2(bean.isConfigFromCache());
                data2.setName(bean.getUseLocalStgReason());
                if (manager.isPreload()) {
                    data2.setLastMark(getStartTime(manager));
                } else {
                    data2.setLastMark(SystemClock.uptimeMillis());
                }
                data2.setLevel(0);
                data2.setExpireDelay(expireTime);
                data2.setFlagsBinary(manager.getFlagsBinary());
                if (getAdCallback(manager) != null) {
                    data2.setPayload(getAdCallback(manager).getExtras());
                }
                ReportHelper2.reportExtended(data2);
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getRequestKey(manager));
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getPositionId(manager));
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bean.getCpAdPosId());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bean.getVAdPosId());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bean.getAdPosName());
                manager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bean.getStgId());
                LogUtil.logDebugChunked(getTag(manager), StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestKey(manager)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(manager)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logDebugChunked(getTag(manager), StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestKey(manager)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getPositionId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getVAdPosId());
                // Builds the chain. It must exist afterwards, or the load fails through
                // handleFailure.
                storeLoader(manager, adId, bean);
                if (getLoadChain(manager) == null) {
                    LogUtil.logError(getTag(manager), StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestKey(manager)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(manager)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ThreadUtils2.runOnMain(() -> handleFailure());
                    long endTime3 = System.currentTimeMillis();
                    if (endTime3 - startTime > 1716174039846L) {
                        System.out.println(endTime3 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AdRequestController.reportChain(manager, adId);
                LogUtil.logDebugChunked(getTag(manager), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(manager));
                // Marks the controller as not holding a loaded ad while the new chain starts.
                AdRequestController.setReady(manager, false);
                getLoadChain(manager).onReset();
                int num = manager.getChainLength();
                // Earlier callbacks are removed, so only this timeout is pending. Example: expire
                // time 3000 ms on a 3-node chain gives 9000 ms before resetState restarts the
                // load. resetState2 cancels it when the listener hears a result.
                AdRequestController.getHandler(manager).removeCallbacksAndMessages(null);
                AdRequestController.getHandler(manager).postDelayed(() -> {
                    long startTime2 = System.currentTimeMillis();
                    resetRequest(manager);
                    long endTime2 = System.currentTimeMillis();
                    if (endTime2 - startTime2 > 1716174039846L) {
                        System.out.println(endTime2 - startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }, getLoadChain(manager).getExpireTime() * num);
                long endTime2 = System.currentTimeMillis();
                if (endTime2 - startTime > 1716174039846L) {
                    System.out.println(endTime2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The flag-128 probe found a pooled loader, so the bidding strategy is applied and
            // listeners hear a load success without a new chain.
            LogUtil.logDebugChunked(getTag(manager), getPositionId(manager) + " " + getVAdPosId(manager)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getAdCacheManager(manager).applyBiddingStrategy(bean);
            if (listener(manager) != null) {
                listener(manager).onAdLoaded();
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174039846L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * Same fields as the public constructor, with the arguments in the other order.
         */
        private AdSlotConfigCallback(String adId, AdRequestController manager) {
            this.adId = adId;
            this.manager = manager;
        }

        @Override
        public void logEvent(int event, String message) {
            long log1 = System.currentTimeMillis();
            if (manager == null || manager.isLoading()) {
                long log2 = System.currentTimeMillis() - log1;
                if (log2 > 1716174039846L) {
                    System.out.println(log2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (AdRequestController.getCallback(manager) != null) {
                AdRequestController.getCallback(manager).logEvent(event, message);
            }
            ConfigSnapshot snapshot = manager.getSnapshot(adId);
            long startTime = snapshot.getByteCount();
            if (event == -2) {
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getPositionId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + event + " " + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logError(null, AdRequestController.getPositionId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + event + " " + message);
            }
            // Elapsed uptime since the session's start stamp. Example: stamped at 5000 and failing
            // at 5800 gives 800.
            long time = SystemClock.uptimeMillis() - startTime;
            LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestController.getPositionId(manager) + StringDecoder.decode(new byte[]{}, new byte[]{}) + time);
            AdPositionStrategy entry = new AdPositionStrategy();
            entry.setSelection(manager.hashCode());
            entry.setAdId(adId);
            entry.setPositionId(AdRequestController.getPositionId(manager));
            entry.setUpdatedAt(startTime);
            if (manager.isPreload()) {
                entry.setLastMark(AdRequestController.getStartTime(manager));
            } else {
                entry.setLastMark(SystemClock.uptimeMillis());
            }
            if (manager.isFlag4Set()) {
                entry.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isPreload()) {
                entry.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isFlag1024Set()) {
                entry.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isShowing()) {
                entry.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isFlag512Set()) {
                entry.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (manager.isFlag2048Set()) {
                entry.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                entry.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            entry.setLevel(event);
            entry.setTitle(message);
            entry.setFlagsBinary(manager.getFlagsBinary());
            if (AdRequestController.getAdCallback(manager) != null) {
                entry.setPayload(AdRequestController.getAdCallback(manager).getExtras());
            }
            ReportHelper2.reportExtended(entry);
            AdReporter3.getInstance(AdRequestController.getContext(manager)).reportFourFields(3, AdRequestController.getPositionId(manager), "", "", message);
            ThreadUtils2.runOnMain(() -> notifyFailed(message));
            long log2 = System.currentTimeMillis() - log1;
            if (log2 > 1716174039846L) {
                System.out.println(log2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
}


    /**
     * Raw label when ConfigCenter knows it as a position. positionId then comes from
     * ConfigCenter's mapping. Otherwise this is null and the label is the position id.
     */
    private final String aliasPositionId;

    /**
     * Ad position type as text, used as the bidding cache key in pickLoader.
     */
    public String getRetryCount() {
        long tming = System.currentTimeMillis();
        String count = String.valueOf(retryCount);
        long elapsed = System.currentTimeMillis() - tming;
        if (elapsed > 1716174039848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }



    /**
     * Current ad position key, which selectBestLoader uses to create loaders.
     */
    public String getText() {
        long tming = System.currentTimeMillis();
        String text = adPosition;
        long elapsed = System.currentTimeMillis() - tming;
        if (elapsed > 1716174039848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }


    /**
     * Flag 2, the standard load mode.
     */
    public boolean isLoaded() {
        long tming = System.currentTimeMillis();
        boolean loaded = hasFlag(2);
        long elapsed = System.currentTimeMillis() - tming;
        if (elapsed > 1716174039848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }


    /**
     * Only debug builds collect the text, and each call returns everything collected so far. Other
     * builds return one fixed string and keep nothing.
     */
    public String appendLog(String message) {
        long tming = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - tming;
            if (elapsed > 1716174039848L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(message);
        logBuilder.append("\n");
        String result = logBuilder.toString();
        long elapsed = System.currentTimeMillis() - tming;
        if (elapsed > 1716174039848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Flag 32, the error mode set by resetState, resetWithMask32 and refreshState.
     */
    public boolean hasError() {
        long tming = System.currentTimeMillis();
        boolean error = hasFlag(32);
        long elapsed = System.currentTimeMillis() - tming;
        if (elapsed > 1716174039848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return error;
    }
 // 256

    public AdRequestController(Context context, @NonNull LabelHolder adConfig, AdSlotState callback) {
        this(context, adConfig, callback, null);
    }

    /**
     * The main handler and positionId come first, because the log tag and the load controller use
     * the resolved id. The listener from initPipeline reads inFlight and the load controller only
     * when its callbacks fire, after this constructor has assigned them.
     */
    public AdRequestController(Context context, @NonNull LabelHolder adConfig, AdSlotState callback, AdListener5 listener3) {
        this.context = context;

        this.mainHandler = new Handler(Looper.getMainLooper());
        if (ConfigCenter.getInstance().hasPosition(adConfig.getRawLabel())) {
            this.aliasPositionId = adConfig.getRawLabel();
            this.positionId = ConfigCenter.getInstance().getPositionId(this.aliasPositionId);
        } else {
            this.aliasPositionId = null;
            this.positionId = adConfig.getRawLabel();
        }

        adCallback = callback;
        initPipeline(listener3);
        this.adConfig = adConfig;
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        this.inFlight = new AtomicBoolean(false);
        adCacheManager = new AdLoadController(this.positionId);
        this.adPending = false;
    }
    private boolean loadingState;
    private long configTime;

    /** A plain load (flag 2): the request goes through the standard config and cache steps. */
    private boolean isStandardLoad() {
        return hasFlag(BIT_2);
    }

    /** Loading into a given loader (flag 8) or at stage 16 (flag 16): the chain is built for bidding. */
    private boolean loadingOrFlagged() {
        return hasFlag(BIT_8) || hasFlag(BIT_16);
    }

    /** Whether the loader given to loadWithLoader (flag 8) is loaded again for the new config. */
    public boolean canReuseLoader() {
        return isFlagEightSet();
    }

    /** Key of the request in the factory pool (AdLoaderPool.defaultFactory), which pickLoader reads under getKey(). */
    public String getStateCode() {
        return getKey();
    }

    /** Key of the request in the splash pool (AdLoaderPool.newSplashStore). */
    public String getSplashPositionId() {
        return positionId;
    }

    /** The ad type of the request for its reports: its ad position type. */
    public String getAdType() {
        return getIndexString();
    }

    /** The request in one line for its load log: position, virtual position, mode flags. */
    public String describe() {
        return positionId + " " + vAdPosId + " " + getFlagsBinary();
    }

    public String getInfo() {
        return describe();
    }

    // ---- members the waterfalls, the loader chain and the loader filter read

    /** A loader of the placement was cancelled: the placement's record stops running. */
    public void onLoaderCancelled(String placementId) {
        getSnapshot(placementId).setRunning(false);
    }

    /** A loader of the placement was asked for an ad: the record keeps the time, which the show report measures from. */
    public void recordRequest(String placementId) {
        getSnapshot(placementId).setLastUpdate(SystemClock.uptimeMillis());
    }

    /** Whether a show without an ad is told to the request's listener. */
    public boolean isShowFailureCallbackEnabled() {
        // True while the composite listener exists, which the constructor always builds through
        // initPipeline.
        return getListener() != null;
    }

    /** Whether the position has no ad source to load (no config, or one without ads). */
    public boolean isDisabled() {
        // Reads the stored config each time, so a config that arrives later changes the answer.
        PositionConfigBean config = PositionCacheStore.loadPositionBean(positionId);
        return config == null || config.getAdConfig() == null || config.getAdConfig().isEmpty();
    }

    /** Whether the position may not ask again now: a load of it is running. */
    public boolean isRequestLimitReached() {
        return isLoading();
    }

    /** Whether the position was shown today as often as its config allows. */
    public boolean isShowLimitReached() {
        PositionConfigBean config = PositionCacheStore.loadPositionBean(positionId);
        // A show limit of 0 or less means no limit. Example: limit 5 with today's count 5 gives
        // true.
        return config != null && config.getShowLimit() > 0
                && ShowCountManager.getInstance().getTodayCount(positionId) >= config.getShowLimit();
    }

    private LoadOption loadOption;

    /** The options of this request's load (none unless given). */
    public LoadOption getLoadOption() {
        // Always null here, since nothing in this class assigns it.
        return loadOption;
    }
}
