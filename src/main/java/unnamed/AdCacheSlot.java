/*
 * Abstract ad slot that fills a loader waterfall from a list of ad candidates supplied by
 * itemProvider and hands ordering, advancing and load bookkeeping to a LoaderManager. On reset it
 * reinitialises the manager and the provider, and then, unless a preload is already ready, asks
 * the provider for ads. The callback stores the list, passes it to the manager and calls
 * loadFromCache, which restarts the manager and makes the head loader the current best selection.
 * The manager is created once in the constructor and destroyed in release, and every waterfall
 * hook overridden here either defers to it or deliberately does nothing.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AdCacheSlot extends AdWaterfall3 {

    /**
     * Tag returned by getLogTag, so per-slot diagnostics can be told apart from messages written
     * under the inherited logTag.
     */
    public static final String logTag2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Last candidate list delivered by itemProvider. It is null before the first delivery and
     * after release, and isHeadEmpty treats null and empty alike as having no candidates.
     */
    public List<AdCandidate> adItems;

    /**
     * Must be assigned before onReset or resetCache runs, because both dereference it without a
     * null check.
     */
    public AdListProcessor itemProvider;

    /**
     * Read only for log text and for the entry appended to the inherited log builder.
     */
    public String positionKey;

    /**
     * Final and built in the constructor as an AdWaterfall that holds this slot, so every
     * delegating hook below can rely on it being non-null.
     */
    public final LoaderManager loaderManager;

    /**
     * Sets enabled before creating the manager. The manager receives this slot before any subclass
     * constructor has run, so it must not call back into subclass state during construction.
     */
    public AdCacheSlot(Tile tile, PositionConfigBean positionConfigBean) {
        super(tile);
        this.enabled = true;
        loaderManager = new AdWaterfall(this);
    }

    public abstract boolean shouldSkipLoad();

    /**
     * When this returns true, onReset logs a warning and cleans up instead of requesting new
     * candidates.
     */
    public abstract boolean isPreloadReady();

    @Override
    public boolean isRequestCountChanged() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.loaderManager.isActive() && this.loadTimeout > 1;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039729L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Rebuilds the waterfall from adItems. It returns at once if the slot is released, cleans up
     * when there are no candidates, and otherwise restarts the manager and selects the head
     * loader.
     */
    public void loadFromCache() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.released) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174039729L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Clearing happens before the empty check, so the cleanup path also leaves the loader list
        // empty.
        this.loaders.clear();
        if (isHeadEmpty()) {
            LogUtil.logDebugChunked(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onCleanup();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716174039729L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.log.append(this.positionKey)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Restarting comes before the selection is set, so best becomes whatever head loader
        // exists once the manager has restarted.
        this.loaderManager.restart();
        this.selection.best = this.headLoader;
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1716174039729L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoad(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loaderManager.onLoadComplete(adLoader, false);
        super.startLoad(adLoader);
        this.loaderManager.onLoadComplete(adLoader, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039729L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false in every case here. Because it is public and not final, a subclass can
     * override it to make onReset stop right after resetCache.
     */
    public boolean isExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039729L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void onReset() {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logDebugChunked(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetCache();
        if (isExpired()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174039729L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (isPreloadReady()) {
            LogUtil.warn(logTag, this.positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            logTiming();
            onCleanup();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716174039729L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The candidate list comes back through onItemsLoaded, which continues into loadFromCache.
        // onReset itself does not touch adItems.
        this.itemProvider.loadAds(list -> onItemsLoaded(list));
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1716174039729L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logTiming() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039729L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onNoFill checks this before building any of its diagnostic strings, so they are not
     * assembled when logging is off.
     */
    public boolean isEnabledLogging() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isEnabled = LogUtil.isEnabled();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039729L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEnabled;
    }

    @Override
    public boolean checkLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean checkLoader = super.checkLoader(adLoader) || adLoader.isAvailable();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039729L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return checkLoader;
    }

    @Override
    public void onNoActiveLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        this.loaderManager.activate();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039729L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onNoFill() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isEnabledLogging()) {
            LogUtil.logDebugChunked(getLogTag(), this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Walks the chain through getNext until it returns null, so it visits the loaders in
            // their current waterfall order.
            for (AdLoader loader = this.headLoader; loader != null; loader = loader.getNext()) {
                String loaderState = this.loaderManager.getLoaderState(loader);
                LogUtil.logDebugChunked(getLogTag(), this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderState);
            }
            if (this.activeLoader != null) {
                LogUtil.logInfo(getLogTag(), this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.activeLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.activeLoader.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.activeLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.logDebugChunked(getLogTag(), this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.onNoFill();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039729L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overridable source of the tag used by onNoFill and passed to the manager and provider in
     * resetCache.
     */
    public String getLogTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = logTag2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039729L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public void scheduleWaterfall() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039729L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Order matters here: adItems must be set before loadFromCache, because isHeadEmpty reads it
     * to decide between cleanup and restart.
     */
    private void onItemsLoaded(List list) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adItems = list;
        this.loaderManager.setLoaderItems(list);
        loadFromCache();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039729L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void checkAndAdvance(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.options.getCount() < this.loadTimeout && this.loaderManager.isActive()) {
            LogUtil.logInfoBlock(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.options.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loadTimeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.loaderManager.onLoadEvent(adLoader, this.options.getCount());
        } else if (this.loaderManager.isActive() && this.loadTimeout > 1 && this.options.getCount() >= this.loadTimeout) {
            LogUtil.logInfoBlock(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.options.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loadTimeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (this.loaderManager.isActive() && this.loadTimeout <= 1) {
            LogUtil.logInfo(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039729L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resets the manager before giving it identifiers, so the new identifiers are not wiped by the
     * reset.
     */
    public void resetCache() {
        long currentTimeMillis = System.currentTimeMillis();
        this.loaderManager.reset();
        this.loaderManager.setIdentifiers(logTag, this.logPrefix, getLogTag());
        this.itemProvider.setLogTag(this.logPrefix, getLogTag());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039729L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSortedBefore(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean advance = this.loaderManager.advance(adLoader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039729L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return advance;
    }

    @Override
    public void clearHead(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039729L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderReady(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loaderManager.onLoadComplete(adLoader, true);
        super.onLoaderReady(adLoader);
        this.loaderManager.onLoadComplete(adLoader, true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039729L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isHeadEmpty() {
        long currentTimeMillis = System.currentTimeMillis();
        // Also reports empty when the base head check passes but no candidate list has been
        // loaded, or when the list is empty.
        boolean z = super.isHeadEmpty() || this.adItems == null || this.adItems.size() == 0;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039729L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public boolean isHigherPrice(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isHigherPriority = this.loaderManager.isHigherPriority(adLoader, adLoader2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039729L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isHigherPriority;
    }

    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        super.release();
        this.loaderManager.destroy();
        this.adItems = null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039729L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
