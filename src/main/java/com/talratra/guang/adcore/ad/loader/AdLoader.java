package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AbstractAdController;
import unnamed.AdDisplayController;
import unnamed.AdInfo2;
import unnamed.AdListener5;
import unnamed.AdLogger;
import unnamed.AdParams;
import unnamed.AdPositionStrategy;
import unnamed.AdRequestController;
import unnamed.AdSpec;
import unnamed.AdWaterfall3;
import unnamed.BlockGroup;
import unnamed.LabelHolder;
import unnamed.LoaderNode;
import unnamed.AdSlotState;
import unnamed.AdStateListener;
import unnamed.AdView2;
import unnamed.AdViewFactory2;
import unnamed.NativeAdBase;
import unnamed.BaseAdController;

/**
 * Base of every ad-network loader: one ad source (network + ad id) of an ad position.
 * Loaders of a position stand in a chain (the waterfall): when one can't give an ad, the next one loads.
 * Written from its subclasses (AbstractAdLoader, BiddingAdLoader2, PlatformAdLoader, BaiduBannerLoader ...)
 * and the classes that hold loaders (LoaderNode, the caches, the comparators).
 */
public abstract class AdLoader {
    public static final String LOG_TAG = "AdLoader";

    /** Tag of this loader's log lines. */
    public String logTag = LOG_TAG;
    public final Context context;
    /** The network (SDK) this loader loads from. */
    public final BaseAdController adSource;
    /** The ad source item of the position config. */
    public final PositionConfigBean.PositionConfigItem config;
    public AdListener5 listener;
    public final AdSlotState slotState;
    /** Sequence of the ad action this load belongs to. */
    public final String adActionSeq;
    /** The network's ad id (code id) this loader asks for. */
    public final String codeId;
    public int status;
    public int subStatus;
    /** eCPM of the ad, in yuan: the configured one until the network or the bidding gives its own. */
    public double price;
    /** True once the load has ended, with an ad or without. */
    public boolean loadFinished;
    /** True while an ad is loaded and not shown yet. */
    public boolean loaded;
    /** Next loader of the chain. */
    public AdLoader next;

    public AdLoader(Context context, BaseAdController adSource, PositionConfigBean.PositionConfigItem config,
                    AdListener5 listener, AdSlotState slotState, String adActionSeq) {
        this.context = context;
        this.adSource = adSource;
        this.config = config;
        this.listener = listener;
        this.slotState = slotState;
        this.adActionSeq = adActionSeq;
        this.codeId = config != null ? config.getAdId() : null;
        this.price = config != null ? config.getEcpmPrice() : 0;
        this.adId = this.codeId;
        this.sourceId = this.codeId;
    }

    /** Asks the network for an ad. */
    public abstract void loadAd();

    /** The loaded native (self-rendered) ad, drawn by the app's own view; null for the networks' own views. */
    public NativeAdBase<?> nativeAdBase;

    /**
     * Shows the loaded ad over the given activity. A native ad is drawn here: the slot's view factory (or the view of
     * the ad's style) makes its view, which takes the ad's data and goes into the slot's container.
     */
    public void showAd(Activity activity) {
        ViewGroup container = slotState != null ? slotState.getContainer() : null;
        if (nativeAdBase == null || container == null) {
            return;
        }
        int style = slotState.getAdStyle() != 0 ? slotState.getAdStyle() : (config != null ? config.getAdStyle() : 0);
        Context viewContext = activity != null ? activity : context;
        AdStateListener factory = slotState.getListener();
        AdView2 view = wrapView(factory != null ? factory.createAdView(style, viewContext, container, nativeAdBase)
                : AdViewFactory2.createNativeStyleView(style, viewContext, container, nativeAdBase));
        view.setNativeDate(nativeAdBase);
        container.removeAllViews();
        container.addView(view.getRootContainer());
    }

    /** Wraps the view of a native ad before it is drawn (as it is, unless a network adds to it). */
    public AdView2 wrapView(AdView2 adView) {
        return adView;
    }

    public void destroy() {
        loaded = false;
    }

    public boolean isAdReady() {
        return loaded;
    }

    public boolean isEnabled() {
        return true;
    }

    public AdSourceType getSourceType() {
        return AdSourceType.OTHER;
    }

    public BaseAdController getAdData() {
        return adSource;
    }

    public BaseAdController getAdSource() {
        return adSource;
    }

    public AdSlotState getSlotState() {
        return slotState;
    }

    /** Called when the ad's data came in (subclasses read and report it). */
    public void onResultReceived() {
    }

    public void onActivityStarted(Activity activity) {
    }

    public boolean isBidAd() {
        return false;
    }

    public boolean isBidSource() {
        return false;
    }

    public boolean isBiddingEnabled() {
        return isBidSource();
    }

    /** This loader won the bidding against the given one. */
    public void onBidWin(AdLoader loader) {
    }

    /** This loader lost the bidding against the given one. */
    public void reportBiddingFailure(AdLoader loader) {
    }

    /** Resets the state of a new load. */
    public void beforeLoad() {
        loadFinished = false;
        loaded = false;
    }

    /** The ad came in: marks it loaded and tells the listener. */
    public void notifyLoaded() {
        loadFinished = true;
        loaded = true;
        completed = succeeded = success = loadSucceeded = filled = true;
        ecpm = price;
        ecpmReady = true;
        loadedTime = System.currentTimeMillis();
        onResultReceived();
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /** The load ended without an ad. */
    public void finishLoad() {
        loadFinished = true;
        loaded = false;
        completed = true;
    }

    /** The network answered without an ad: ends the load and tells the listener. */
    public void onLoadFailed(int code, String message) {
        finishLoad();
        succeeded = success = loadSucceeded = filled = false;
        failed = loadFailed = true;
        errorMessage = message;
        AdLogger.log(logTag, getSourceName() + " " + codeId + " " + code + " " + message);
        if (listener != null) {
            listener.onAdFailed(message);
        }
    }

    /** Logs an event of this loader. */
    public void logEvent(String event) {
        AdLogger.log(logTag, event);
    }

    /** Adds a line to the log of this load. */
    public void appendLoadLog(String line) {
        AdLogger.log(logTag, line);
    }

    /** Ends this loader's load without an ad and lets the next loader of the chain load. */
    public void loadNext() {
        finishLoad();
        if (next != null) {
            next.loadAd();
        }
    }

    /** Puts a loader at the end of the chain. */
    public void append(AdLoader loader) {
        AdLoader last = this;
        while (last.next != null) {
            last = last.next;
        }
        last.next = loader;
    }

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    /** Brings the status back to "not loaded" for a new round. */
    public void refreshState() {
        status = 0;
        subStatus = 0;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }

    public double getEcpm() {
        return price;
    }

    public void setEcpm(double ecpm) {
        this.price = ecpm;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        if (price != null) {
            this.price = price;
        }
    }

    /** Takes the price the bidding gave. */
    public void applyPrice(Double price) {
        setPrice(price);
    }

    public String getPositionId() {
        return codeId;
    }

    public String getSourceName() {
        return config != null ? config.getAdPlatform() : null;
    }

    /** Key of this source in the caches: network and ad id. */
    public String getKey() {
        return getSourceName() + "_" + codeId;
    }

    public int getPriority() {
        return config != null ? config.getPriorityS() : 0;
    }

    public int getWeight() {
        return config != null ? config.getWeightL() : 0;
    }

    public int getAdType() {
        return config != null ? config.getAdType() : 0;
    }

    // ---- what the waterfall, the bidding, the pools and the caches keep on a loader

    /** The report and strategy bean of this loader's ad (position, module, strategy, times). */
    public final AdPositionStrategy statBean = new AdPositionStrategy();
    /** The network's answer about the ad (request id, ad id). */
    public final AdInfo2 adInfo = new AdInfo2();
    public final String adId;
    public final String sourceId;
    /** eCPM the ad came with, null until known. */
    public Double ecpm;
    /** Place in the waterfall (lower loads first). */
    public int priority;
    public int positionRank;
    public int sortIndex;
    public boolean loadStarted;
    public boolean completed;
    public boolean succeeded;
    public boolean success;
    public boolean loadSucceeded;
    public boolean filled;
    public boolean shown;
    public boolean failed;
    public boolean loadFailed;
    public boolean preload;
    public boolean linked;
    public boolean belowBidFloor;
    public boolean bidSkipped;
    public boolean bidSucceeded;
    public boolean ecpmReady;
    public boolean statReported;

    private Boolean bidding;
    private boolean used;
    private boolean released;
    private boolean timedOut;
    private boolean riskMarked;
    private boolean showCountLimited;
    private boolean fromCache;
    private int state;
    private int index;
    private int shareCount;
    private int bidTimeout;
    private long loadTimeout;
    private long cacheTime;
    private long loadedTime;
    private long loadStartTime;
    private String sceneTag;
    private String errorMessage;
    private AdLoader previous;
    private LoaderNode owner;
    private LoaderNode chain;
    private AdRequestController requestController;
    private AbstractAdController controller;
    private AdDisplayController displayController;
    private AdWaterfall3 waterfall;
    private LabelHolder labelHolder;
    private PositionConfigBean positionConfig;
    private AdParams.Placement placement;
    private BlockGroup.Measure measure;

    // ---- identity

    public String getAdId() { return codeId; }
    public String getCodeId() { return codeId; }
    public String getAdCode() { return codeId; }
    public String getId() { return codeId; }
    public String getSourceId() { return codeId; }
    public String getAdSourceId() { return codeId; }
    public String getPlacementId() { return codeId; }
    /** The ad position (slot) this source belongs to. */
    public String getSlotId() { return config != null ? config.getAdPositionID() : null; }
    /** The app (product) id of the source. */
    public String getAppId() { return config != null ? config.getAdProductID() : null; }
    public String getName() { return getSourceName(); }
    public String getAdSourceName() { return getSourceName(); }
    public String getPlatform() { return getSourceName(); }
    public String getLoaderName() { return getClass().getSimpleName(); }
    public String getDisplayName() { return getSourceName() + " " + codeId; }
    public String getIdentifier() { return getKey(); }
    public String getLoaderId() { return getKey(); }
    public String getLoaderKey() { return getKey(); }
    public String getCacheKey() { return getSlotId(); }
    public String getUniqueTag() { return getKey() + "_" + adActionSeq; }
    public String getPoolId() { return getSlotId(); }
    public String getSessionId() { return adActionSeq; }
    public String getRequestId() { return adInfo.getRequestId(); }
    public String getAdUuid() { return adActionSeq; }
    public int getPositionType() { return config != null ? config.getAdPositionType() : 0; }
    public int getAdPosType() { return getPositionType(); }
    public int getType() { return getAdType(); }
    public String getTypeLabel() { return config != null ? config.getAdTypeName() : null; }
    public String getSourceLabel() { return config != null ? config.getAdName() : null; }
    public BaseAdController getAdController() { return adSource; }
    public BaseAdController getSource() { return adSource; }

    // ---- descriptions for the logs

    public String describe() { return getSourceName() + " " + codeId + " " + price; }
    public String getDescription() { return describe(); }
    public String getLoaderInfo() { return describe(); }
    public String getLoaderDesc() { return describe(); }
    public String getLoadInfo() { return describe() + " " + status + "/" + subStatus; }
    public String getPriceText() { return String.valueOf(getEcpm()); }
    public String getPriceInfo() { return getPriceText(); }

    // ---- beans

    public AdPositionStrategy getStatBean() { return statBean; }
    public AdPositionStrategy getStatistics() { return statBean; }
    public AdPositionStrategy getStrategy() { return statBean; }
    public AdPositionStrategy getAdStrategy() { return statBean; }
    public AdPositionStrategy getSourceInfo() { return statBean; }
    public AdPositionStrategy getSourceConfig() { return statBean; }
    public AdPositionStrategy getConfig() { return statBean; }
    public AdPositionStrategy getReportInfo() { return statBean; }
    public AdPositionStrategy getStatisticsInfo() { return statBean; }
    public AdInfo2 getAdInfo() { return adInfo; }
    public AdSpec getSpec() { return new AdSpec(codeId); }
    public BlockGroup.Measure getMeasure() { return measure; }
    public AdParams.Placement getPlacement() { return placement; }
    public LabelHolder getLabelHolder() { return labelHolder; }
    public void setLabelHolder(LabelHolder labelHolder) { this.labelHolder = labelHolder; }
    public PositionConfigBean getPositionConfig() { return positionConfig; }
    public void setPositionConfig(PositionConfigBean positionConfig) { this.positionConfig = positionConfig; }

    /** Takes the price and strategy range the automatic strategy gave this source. */
    public void bindPlacement(AdParams.Placement placement, BlockGroup.Measure measure) {
        this.placement = placement;
        this.measure = measure;
    }

    public void applyPlacement(AdParams.Placement placement, BlockGroup.Measure measure) {
        bindPlacement(placement, measure);
    }

    // ---- the chain

    /** The loader that holds the ad of this one's load (itself). */
    public AdLoader getResultLoader() { return this; }
    public AdLoader getNextLoader() { return next; }
    public AdLoader next() { return next; }
    public AdLoader getPrevious() { return previous; }
    public void setPrevious(AdLoader previous) { this.previous = previous; }
    public LoaderNode getOwner() { return owner; }
    public void setOwner(LoaderNode owner) { this.owner = owner; }
    public LoaderNode getChain() { return chain != null ? chain : owner; }
    public void bindChain(LoaderNode chain) { this.chain = chain; }
    /** The chain that listens to this loader's events. */
    public LoaderNode getListener() { return chain; }
    public void setListener(LoaderNode chain) { this.chain = chain; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public int getOrder() { return index; }
    public int getSequence() { return index; }

    /** Unlinks this loader from the chain and returns the one after it. */
    public AdLoader takeNext() {
        AdLoader result = next;
        next = null;
        if (result != null) {
            result.previous = null;
        }
        return result;
    }

    public AdLoader takeNextLoader() { return takeNext(); }

    // ---- request and controllers

    public AdRequestController getRequestController() { return requestController; }
    public AdRequestController getAdRequest() { return requestController; }
    public AdRequestController getBackupController() { return requestController; }

    public void bindRequest(AdRequestController requestController, String sceneTag) {
        this.requestController = requestController;
        setSceneTag(sceneTag);
    }

    public void bindController(AbstractAdController controller) { this.controller = controller; }
    public AbstractAdController getController() { return controller; }
    public void setController(AdWaterfall3 waterfall) { this.waterfall = waterfall; }
    public AdWaterfall3 getWaterfall() { return waterfall; }
    public void setSceneTag(String sceneTag) { this.sceneTag = sceneTag; }
    public String getSceneTag() { return sceneTag; }
    public void setLoadTimeout(long loadTimeout) { this.loadTimeout = loadTimeout; }
    public int getTimeout() { return (int) loadTimeout; }
    public void setBidTimeout(int bidTimeout) { this.bidTimeout = bidTimeout; }
    public int getBidTimeout() { return bidTimeout; }
    public void setShowCountLimited(boolean showCountLimited) { this.showCountLimited = showCountLimited; }
    public boolean isShowCountLimited() { return showCountLimited; }
    public void setRiskMarked(boolean riskMarked) { this.riskMarked = riskMarked; }
    public boolean isRiskMarked() { return riskMarked; }

    // ---- load state

    /** Gets ready for a new load: clears the last round's results. */
    public void prepare() {
        beforeLoad();
        completed = false;
        succeeded = success = loadSucceeded = filled = false;
        failed = loadFailed = false;
        loadStartTime = SystemClock.elapsedRealtime();
    }

    /** Loads this source (the activity and orientation are the network's business). */
    public void load() { loadAd(); }
    public void load(Activity activity, int orientation) { loadAd(); }

    public boolean isLoaded() { return loaded; }
    public boolean isReady() { return loaded && !shown && !released; }
    public boolean isReady2() { return isReady(); }
    public boolean isAvailable() { return loaded && !shown && !released && !timedOut; }
    public boolean isFilled() { return filled; }
    public boolean isLoadFinished() { return loadFinished; }
    public boolean isFinished() { return loadFinished; }
    public boolean isDone() { return loadFinished; }
    public boolean isLoadSucceeded() { return loadSucceeded; }
    public boolean isLoadSucceed() { return loadSucceeded; }
    public boolean isLoadFailed() { return loadFailed; }
    public boolean isFailed() { return failed; }
    public boolean isLoading() { return loadStarted && !loadFinished; }
    public boolean isWaiting() { return !loadStarted; }
    public boolean isActive() { return !released; }
    public boolean isValid() { return !released && !timedOut; }
    public boolean isInvalid() { return !isValid(); }
    public boolean isUnavailable() { return !isAvailable(); }
    public boolean isShown() { return shown; }
    public boolean isConsumed() { return shown; }
    public boolean isUsed() { return used; }
    public void setUsed(boolean used) { this.used = used; }
    public void markUsed() { used = true; }
    public void markSelected() { used = true; }
    public boolean isTimeout() { return timedOut; }
    public void markTimeout() { timedOut = true; finishLoad(); }
    public boolean hasLoadResult() { return loadFinished; }
    public boolean hasBidResult() { return bidSucceeded || bidSkipped; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getLoadState() { return status; }
    public int getLoadMode() { return isBidding() ? 1 : 0; }
    public int getBidMode() { return getLoadMode(); }
    public int getRequestType() { return getLoadMode(); }
    public long getLoadedTime() { return loadedTime; }
    public long getLoadStartTime() { return loadStartTime; }
    public String getErrorMessage() { return errorMessage; }
    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }

    /** The ad could not be shown: remembers why. */
    public void markShowFailed(String reason) {
        errorMessage = reason;
        shown = false;
        used = true;
    }

    /** Ends this loader for good: it gives no more ad. */
    public void release() {
        released = true;
        loaded = false;
    }

    public void markReleased() { release(); }
    public boolean isReleasable() { return shown || timedOut || released; }

    /** Drops a loaded ad that another loader won against. */
    public void release(AdLoader winner) {
        if (winner != this) {
            reportBiddingFailure(winner);
        }
    }

    /** Tells this loader who won the round. */
    public void notifyWinner(AdLoader winner) {
        if (winner == this) {
            onBidWin(winner);
        } else {
            reportBiddingFailure(winner);
        }
    }

    public void clearCallbacks() { listener = null; }

    /** Brings the loader back to "not loaded" so it can load again. */
    public void recycle() {
        refreshState();
        loadStarted = false;
        completed = false;
        shown = false;
        used = false;
        timedOut = false;
        loaded = false;
        loadFinished = false;
    }

    /** Recycles this loader and every one after it. */
    public void recycleAll() {
        for (AdLoader l = this; l != null; l = l.next) {
            l.recycle();
        }
    }

    public void cancel() { finishLoad(); }

    // ---- bidding and prices

    public boolean isBidding() { return bidding != null ? bidding : isBidAd(); }
    public void setBidding(boolean bidding) { this.bidding = bidding; }
    public boolean isBid() { return isBidding(); }
    public boolean isBiddingMode() { return isBidding(); }
    public boolean isBiddingSlot() { return isBidSource(); }
    public boolean isBiddingSupported() { return isBiddingEnabled(); }
    public boolean isServerBidding() { return isBidSource(); }
    public boolean isClientBidding() { return isBidAd() && !isBidSource(); }
    public boolean isBidSuccess() { return bidSucceeded; }
    public boolean hasEcpm() { return ecpm != null; }
    public double getBidPrice() { return getEcpm(); }
    public double getFinalPrice() { return getEcpm(); }
    public double getPriceScore() { return getEcpm(); }
    public double getCompareEcpm() { return getEcpm(); }
    public double getSortWeight() { return getEcpm(); }
    /** Order of the source by the config's priority, then its weight. */
    public int getScore() { return getPriority(); }

    // ---- cache

    public boolean isFromCache() { return fromCache; }
    public boolean isCached() { return fromCache; }
    public boolean isPreloaded() { return preload; }
    public boolean isCacheable() { return !isBidding() || isBidSuccess(); }
    public boolean isShared() { return shareCount > 0; }
    public void prepareForSharing() { fromCache = true; }
    public void incrementShareCount() { shareCount++; }
    public void prepareForCache() { fromCache = true; }
    public void removeFromCache() { fromCache = false; }
    public long getCacheTime() { return cacheTime; }
    public void setCacheTime(long cacheTime) { this.cacheTime = cacheTime; }
    /** How long a loaded ad of this type stays good, as the global config gives it per ad type (minutes). */
    public int getExpireMinutes() { return unnamed.ConfigCenter.getInstance().getItem(getAdType()).expireTime; }
    public boolean isExpired() { return cacheTime > 0 && SystemClock.elapsedRealtime() - cacheTime > getExpireMinutes() * 60_000L; }
    public boolean needsReload() { return isExpired() || released; }
    public boolean isBackup() { return fromCache && !isBidding(); }
    public boolean canReplace() { return !shown; }
    public boolean isAbandoned() { return released || timedOut; }
    public boolean isAppendable() { return next == null; }
    public boolean isLoadEnabled() { return isEnabled(); }
    public boolean isStatEnabled() { return true; }
    public boolean isReserved() { return preload; }
    public boolean isFallback() { return preload && !isBidding(); }

    // ---- the kind of ad

    public boolean isRewardLoader() { return getSourceType() == AdSourceType.REWARD_VIDEO; }
    public boolean isSplashLoader() { return getSourceType() == AdSourceType.SPLASH; }
    public boolean isInterstitialLoader() { return getSourceType() == AdSourceType.INTERACTION || getSourceType() == AdSourceType.FULL_VIDEO; }
    public boolean isVideoType() { return getSourceType() == AdSourceType.REWARD_VIDEO || getSourceType() == AdSourceType.FULL_VIDEO; }
    public boolean isNativeType() { return getSourceType() == AdSourceType.FEED; }
    public boolean isNoneType() { return getSourceType() == AdSourceType.OTHER || getSourceType() == AdSourceType.ERROR; }

    // ---- showing

    /** Shows the loaded ad (the index or orientation is the network's business). */
    public void show(Activity activity, int index) {
        shown = true;
        showAd(activity);
    }

    public void showWithActivity(Activity activity, int adPositionType, boolean record) { show(activity, adPositionType); }

    /** Loads this source again for a new show, with the given request. */
    public AdLoader reloadWith(Activity activity, AdRequestController request, unnamed.PositionConfigCallback configCallback,
                               String tag, unnamed.CompositeAdListener listener) {
        bindRequest(request, tag);
        recycle();
        load();
        return this;
    }

    // ---- the share count and the display controller

    public int getShareCount() { return shareCount; }
    public void setDisplayController(AdDisplayController displayController) { this.displayController = displayController; }

    // ---- members the request controller and the waterfall read

    /** Prices told to a bidding loader that lost: its own and the winner's. */
    public static class BidInfo {
        public double priceValue;
        public double bidPriceValue;

        public void setPriceValue(double priceValue) { this.priceValue = priceValue; }
        public void setBidPriceValue(double bidPriceValue) { this.bidPriceValue = bidPriceValue; }
    }

    /** Times of the load and of the bidding (uptime millis). */
    public static class LoadTimer {
        private long startTime;
        private long bidStartTime;

        public void recordStart(long uptime) { startTime = uptime; }
        public void markBidStart(long uptime) { bidStartTime = uptime; }
        /** Millis since the load (or else the bidding) started; 0 before either. */
        public long getElapsed() {
            long from = startTime > 0 ? startTime : bidStartTime;
            return from > 0 ? SystemClock.uptimeMillis() - from : 0;
        }
    }

    private final BidInfo bidInfo = new BidInfo();
    public final LoadTimer timer = new LoadTimer();
    public final LoadTimer timeRecorder = timer;

    public BidInfo getBidInfo() { return bidInfo; }
    public LoadTimer getLoadTimer() { return timer; }
    public void setRequestId(String requestId) { adInfo.setSessionId(requestId); }
    public AdLoader getCurrentLoader() { return getResultLoader(); }

    /** This source as the ad facade's config: its position and price. */
    public unnamed.AdConfig getAdConfig() {
        unnamed.AdConfig adConfig = new unnamed.AdConfig();
        adConfig.setPositionId(getPositionId());
        adConfig.price = getEcpm();
        return adConfig;
    }

    /** This loader, taken over for a show of another request: its listener and request (the caller loads or shows it). */
    public AdLoader copy(Context context, AdRequestController request, AdListener5 listener, String tag, AdSlotState slotState) {
        this.listener = listener;
        bindRequest(request, tag);
        return this;
    }
    /** The user id a network's reward callback carries: the signed-in user's. */
    public String getUserId() { return unnamed.AppBootstrap2.getUserId(); }

    /** The extra data a network's reward callback carries: the extras of this request's slot. */
    public String getMediaExtra() { return slotState != null && slotState.getExtras() != null ? slotState.getExtras().toString() : null; }
}
