/*
 * Manages a chain of ad loaders for one placement and passes placement, listener and log state
 * between them. Loaders are linked through their own previous/next pointers, with this node
 * holding the head, the tail and each loader's owner. Starting a load is posted to the main thread
 * and then handed to the subclass through startLoad or processLoader. fillChain can replace the
 * chain with a loader taken from the shared pools, and applyBidResults turns per-source bid prices
 * into placements for the loaders and for the parent nodes. Each method measures its own elapsed
 * time and prints it only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Holds a doubly linked chain of ad loaders for one placement.
 */
public abstract class LoaderNode {
    /**
     * Set only through setParent, which requires the same runtime class; release and
     * applyBidResults walk upward through this link.
     */
    public LoaderNode parent;
    public final Context context;
    public final AdRequestController slotConfig;
    public String logPrefix;
    /**
     * A level of 0 makes applyBidResults hand a placement to every loader in the chain.
     */
    public final int level;
    public Tile.Slot options;
    public final AdSlotState listener;
    public boolean paused;
    public boolean enabled;
    public boolean cacheable;
    public boolean parallel;
    public final String groupId;
    /**
     * A StringBuffer, so appends from main-thread tasks and from other callers are each
     * synchronized; hasCycle2 sends its whole text to ReportHelper2.
     */
    public StringBuffer log;
    public String placementId;
    /**
     * First loader of the chain; the rest are reached through getNext, and every walk here ends
     * when it finds null.
     */
    public AdLoader headLoader;
    /**
     * Last loader of the chain; appendLoader links new loaders after it, so it must be set
     * whenever headLoader is set.
     */
    public AdLoader tailLoader;
    public String logTag;
    /** Whether this node's log lines also go to the log file. */
    public boolean preserveOrder;
    public long expireTime;
    /**
     * Replaced by applyBidResults with a map from bid key to placement, and left null when that
     * call gets no bids.
     */
    public Map<String, AdParams.Placement> loadersByKey;

    /**
     * Cleared by release; every dispatch method reads it and skips the callback when it is null.
     */
    @Nullable
    public AdListener4 adListener;
    /**
     * Set by release and never reset by this class.
     */
    public boolean released;
    public boolean sortEnabled;
    public final String requestId;
    public final String adType;

    /**
     * Passed to AdParams.findPlacement along with the bid price when placements are built.
     */
    private final int weight;
    /**
     * Floor value passed first to AdParams.findPlacement for every bid.
     */
    public final int floorPrice;
    public List<AdLoader> loaders;
    /**
     * Passed to AdParams.findPlacement and Placement.create, and printed in the bid log lines.
     */
    @Nullable
    public final String extraKey;
    public boolean reportEnabled;
    /**
     * Changed only through setExhausted.
     */
    public boolean exhausted;
    public int loadTimeout;
    /**
     * Set to true by fillChain when it installs a pooled or newly created loader as the head.
     */
    public boolean loaded;
    public boolean active;

    /**
     * Copies the placement, type, request, listener, context and load settings from the entry, so
     * the final fields stay fixed for the node's lifetime. The chain starts empty, and enabled,
     * loaded, released and reportEnabled start false.
     */
    public LoaderNode(Tile entry) {
        slotConfig = entry.getConfig();
        placementId = entry.getLabel();
        level = entry.getCount();
        adType = entry.getTitle();
        requestId = entry.getSubtitle();
        groupId = slotConfig.getText();
        adListener = entry.getOverlay();
        listener = entry.getSource();
        context = entry.getContext();
        weight = entry.getIndex();
        options = entry.getEntry();
        loadTimeout = entry.getLevel();
        paused = false;
        // The log tag is the request's report tag with a fixed suffix, and every LogUtil call in
        // this class uses it.
        logTag = slotConfig.getReportTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
        loaders = new ArrayList<>();
        // Read once at construction, so later changes to the config center do not reach this node.
        sortEnabled = ConfigCenter.getInstance().shouldForceRefresh();
        log = new StringBuffer();
        parallel = entry.getVisible();
        cacheable = entry.getEnabled();
        extraKey = entry.getUrl();
        floorPrice = entry.getSize();
        exhausted = false;
    }

    /**
     * Called by loadAd after the loader has been prepared and marked as started.
     */
    public abstract void startLoad(AdLoader adLoader);

    /**
     * Called with false by isCurrent and with true by takeLoader.
     */
    public abstract AdLoader pollLoader(boolean recall);

    public abstract void onCleanup();

    public abstract void onReset();

    /**
     * Called by tryFallback when this node has no parent and hasCycle2 returns true.
     */
    public abstract void onNoFill();

    public abstract boolean isReady();

    public abstract void showAd(Activity context, int timeout);

    /**
     * Called by onLoaded after the loader has been prepared and marked as started.
     */
    public abstract void processLoader(AdLoader adLoader);

    /**
     * Runs on the main thread through onLoaderReady. The loadStarted flag is shared with loadAd,
     * so a loader that either path has already started is skipped here.
     */
    private void onLoaded(AdLoader loader) {
        long mgStartTs = System.currentTimeMillis();
        // Return early so that prepare and processLoader run at most once for each loader.
        if (loader.loadStarted) {
            long time = System.currentTimeMillis() - mgStartTs;
            // The elapsed time is printed only when it passes this fixed threshold. The same check
            // closes every timed method in this class.
            if (time > 1716174039726L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The flag is set after prepare and before processLoader, so a call that re-enters
        // processLoader for the same loader already sees it as started.
        loader.prepare();
        loader.loadStarted = true;
        this.processLoader(loader);
        // The bid record is written with the current time only when reporting is switched on for
        // this node.
        if (this.reportEnabled) {
            BidRecordCache.getInstance().recordBid(false, loader.getSourceInfo().getSlotId(),
                    loader.getSourceInfo().getSourceName(), loader.getName(), loader.getAdCode(), loader.getBidMode(),
                    loader.getPrice(), loader.getSourceInfo().getRegion(), false,
                    System.currentTimeMillis());
        }
        long time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039726L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReportEnabled() {

        long mgStartTs = System.currentTimeMillis();
        long time;

            time = System.currentTimeMillis() - mgStartTs;
            if (time > 1716174039726L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return reportEnabled;

    }

    public void setExpireTime(long expireTime) {

        long mgStartTs = System.currentTimeMillis();
        long time;
        this.expireTime = expireTime;


        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public long getExpireTime() {
        long mgStartTs = System.currentTimeMillis();
        long time;
        long currentExpireTime = this.expireTime;

        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return currentExpireTime;
    }

    /**
     * Marks this node released and drops its listener, then does the same for every ancestor in
     * turn, so a release anywhere in the parent chain silences all nodes above it.
     */
    public void release() {
        long mgStartTs = System.currentTimeMillis();
        long time;
        this.released = true;
        this.adListener = null;
        if (this.parent != null) {
            this.parent.release();
        }



        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039726L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Asks AdCacheSelector for the ranked loaders of this node's ad type and request, passing the
     * given loader and the recall flag along with a fixed false.
     */
    public AdLoader[] getLoaderArray(AdLoader loader, boolean recall) {
        long mgStartTs = System.currentTimeMillis();
        long time;

        AdLoader[] loaderArray = AdCacheSelector.selectBestLoaders(this.adType, this.slotConfig, loader, recall, false);


        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039726L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loaderArray;

    }

    /**
     * Asks AdCacheSelector for a single loader of this node's ad type and request. The given
     * loader and the recall flag are passed on unchanged.
     */
    public AdLoader obtainLoader(AdLoader loader, boolean recall) {

        long mgStartTs = System.currentTimeMillis();
        long time;

        AdLoader loaderResult = AdCacheSelector.selectLoader(this.adType, this.slotConfig, loader, recall);


        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderResult;

    }

    /** No loader of the chain is left to load. */
    public void setExhausted(boolean exhausted) {
        this.exhausted = exhausted;
    }

    /** Whether the loader chain loops back on itself (LoaderCycleDetector). */
    public boolean hasCycle() {
        return LoaderCycleDetector.findCycle(headLoader) != null;
    }

    /** What the chain picked this round (AdWaterfall3 keeps its own). */
    public AdSelection getStats() {
        // Delegates to createStats, which returns null in this class unless a subclass overrides
        // it.
        return createStats();
    }

    public AdSelection createStats() {
        long mgStartTs = System.currentTimeMillis();
        long time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public int getWeight() {
        long mgStartTs = System.currentTimeMillis();
        long time;
        int weight = this.weight;


        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return weight;
    }

    public String getAdType() {
        long mgStartTs = System.currentTimeMillis();
        long time;
        String currentAdType = this.adType;

        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return currentAdType;
    }

    /**
     * Moves the loader to the front of the chain. If the loader is already the head, only the log
     * line is written. Otherwise it is unlinked from any chain it belongs to, without being
     * recycled, and then linked before the current head.
     */
    public void insertLoader(AdLoader element) {

        long mgStartTs = System.currentTimeMillis();
        long time;

        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(element.getName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(element.getWeight())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When the loader is already the head, the chain stays as it is.
        if (element == this.headLoader) {

            time = System.currentTimeMillis() - mgStartTs;
            if (time > 1716174039725L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passing false keeps the loader alive. If another node owns it, that node unlinks it and
        // also clears its previous and next links.
        this.removeFromChain(element, false);
        // The old head becomes the second loader. When it had no successor it was the only loader,
        // so it also becomes the tail.
        if (this.headLoader != null) {
            this.headLoader.setPrevious(element);
            element.setNext(this.headLoader);
            if (this.headLoader.getNext() == null) {
                this.tailLoader = this.headLoader;
            }
        }
        else {
            // With an empty chain the loader stands alone and is both head and tail.
            element.setPrevious(null);
            element.setNext(null);
            this.tailLoader = element;
        }

        this.headLoader = element;
        element.setOwner(this);

        // Because the loader is now the head, indexOf returns 0 here.
        element.setIndex(indexOf(element));


        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Orders two loaders by score, then by order, then by weight, and returns 1 or -1 for non-null
     * pairs. For example, scores 5 and 3 give 1. Equal scores with orders 2 and 4 give -1. Equal
     * score and order with weights 7 and 9 give -1. Equal weights also give -1.
     */
    public int compareLoaders(AdLoader loader, AdLoader other) {
        long mgStartTs = System.currentTimeMillis();
        long time;

        // A non-null loader ranks above a null one. Two nulls compare as 0, and a null first
        // argument against a non-null second gives -1.
        if (loader != null && other != null) {
            if (loader.getScore() == other.getScore()) {
                if (loader.getOrder() == other.getOrder()) {
                    int loaderWeight = loader.getWeight();
                    int otherWeight = other.getWeight();
                    int result;

                    // Only a strictly higher weight gives 1. Equal weights fall to -1, so the
                    // result depends on the argument order.
                    if (loaderWeight > otherWeight) {
                        result = 1;
                    } else {
                        result = -1;
                    }


                    time = System.currentTimeMillis() - mgStartTs;
                    if (time > 1716174039725L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                } else {
                    int loaderOrder = loader.getOrder();
                    int otherOrder = other.getOrder();
                    int result;

                    // A lower or equal order gives -1.
                    if (loaderOrder <= otherOrder) {
                        result = -1;
                    } else {
                        result = 1;
                    }

                    time = System.currentTimeMillis() - mgStartTs;
                    if (time > 1716174039725L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            } else {
                int loaderScore = loader.getScore();
                int otherScore = other.getScore();
                int result;

                if (loaderScore > otherScore) {
                    result = 1;
                } else {
                    result = -1;
                }


                time = System.currentTimeMillis() - mgStartTs;
                if (time > 1716174039725L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        } else if (loader != null && other == null) {


            time = System.currentTimeMillis() - mgStartTs;
            if (time > 1716174039725L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        } else if (loader != null || other == null) {


            // Only reached when both arguments are null.
            time = System.currentTimeMillis() - mgStartTs;
            if (time > 1716174039725L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {


            // Reached when the first argument is null and the second is not.
            time = System.currentTimeMillis() - mgStartTs;
            if (time > 1716174039725L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
    }

    /** A load or show failure of this node, given to its listener as a load error. */
    public void dispatchEvent(AdPlatformInfo info) {
        if (adListener != null) {
            adListener.onLoadError(info);
        }
    }

    /**
     * Passes only the error's message to the listener's onAdFailed; the error code is not passed
     * on.
     */
    public void dispatchError(ErrorInfo error) {
        long mgStartTs = System.currentTimeMillis();
        long time;
        // The listener is read into a local once, so a release on another thread cannot null it
        // between the check and the call.
        AdListener4 currentListener = this.adListener;
        if (currentListener == null) {
            time = System.currentTimeMillis() - mgStartTs;
            if (time > 1716174039726L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        currentListener.onAdFailed(error.getMessage());

        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039726L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first loader in the chain that has not completed yet.
     */
    public AdLoader firstPending() {
        long mgStartTs = System.currentTimeMillis();
        long time;
        // An empty chain returns null, and so does a chain in which every loader has completed.
        AdLoader current = this.headLoader;
        while (true) {
            if (current == null) {
                current = null;
                break;
            }
            if (!current.completed) {
                break;
            }
            current = current.getNext();
        }

        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Sends error 515 to the listener even when the loader is null. A report to ReportHelper2 with
     * the loader's source info is made only for a non-null loader.
     */
    public void reportFailure(AdLoader loader) {
        long mgStartTs = System.currentTimeMillis();
        long time;
        ErrorInfo error = new ErrorInfo(0, null);
        error.setErrorCode(515);
        error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dispatchError(error);
        if (loader == null) {
            time = System.currentTimeMillis() - mgStartTs;
            if (time > 1716174039726L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPositionStrategy sourceInfo = loader.getSourceInfo();
        AdRequestController adRequest = this.slotConfig;
        // A missing request config is reported as null instead of throwing.
        ReportHelper2.reportError(sourceInfo, adRequest != null ? adRequest.getConfig() : null, 515,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039726L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the loader in the request's cache under the given key. fillChain uses the group id as
     * the key.
     */
    public void recordLoader(String key, AdLoader loader) {
        long mgStartTs = System.currentTimeMillis();

        long time;

        this.slotConfig.cacheLoader(key, loader);
        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes the loader's name and weight to the log, then unlinks it through removeLoader. When
     * recall is true, a loader owned by this node is also recycled.
     */
    public void removeFromChain(AdLoader element, boolean recall) {
        long mgStartTs = System.currentTimeMillis();
        long time;
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(element.getName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(element.getWeight())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // removeLoader hands the work to the loader's owner node when that owner is a different
        // node.
        this.removeLoader(element, recall);
        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlinks the loader from the chain of whichever node owns it. A loader with no owner is only
     * noted in the log, and that only when it still has links. A null loader is ignored.
     */
    private void removeLoader(AdLoader element, boolean recall) {
        long mgStartTs = System.currentTimeMillis();
        if (element == null) {
            long time = System.currentTimeMillis() - mgStartTs;
            if (time > 1716174039725L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The owner set by insertLoader, appendLoader or setHead decides which node's head and
        // tail pointers are changed.
        LoaderNode owner = element.getOwner();
        if (owner == this) {
            // The search starts at the head. After the loop the variable holds either the loader
            // itself or null when the loader is not in this chain.
            AdLoader currentLoader = this.headLoader;
            if (element != currentLoader) {
                // The loop has an empty body and only advances until it finds the loader or
                // reaches the end.
                for (;
                     currentLoader != null && currentLoader != element;
                     currentLoader = currentLoader.getNext());
                // This only holds when the head is null, so the loader is treated as not found.
                if (currentLoader == this.headLoader) {
                    currentLoader = null;
                }
            }
            if (currentLoader != null) {
                // Removing the head only moves the head pointer forward.
                if (currentLoader == this.headLoader) {
                    this.headLoader = currentLoader.getNext();
                } else if (currentLoader == this.tailLoader) {
                    this.tailLoader = currentLoader.getPrevious();
                    if (currentLoader.getPrevious() != null) {
                        currentLoader.getPrevious().setNext(null);
                    }
                } else {
                    // A loader in the middle is spliced out by linking its neighbours to each
                    // other.
                    if (currentLoader.getPrevious() != null) {
                        currentLoader.getPrevious().setNext(currentLoader.getNext());
                    }
                    if (currentLoader.getNext() != null) {
                        currentLoader.getNext().setPrevious(currentLoader.getPrevious());
                    }
                }
                // The removed loader's own links are cleared, so it can be linked again later
                // without carrying stale pointers.
                currentLoader.setPrevious(null);
                currentLoader.setNext(null);
            }
            // Recycling happens whenever recall is true and this node owns the loader, even if the
            // loader was not found in the chain.
            if (recall) {
                element.recycle();
            }
        } else if (owner != null) {
            // The work moves to the owning node, so that node's head and tail are the ones that
            // change.
            owner.removeLoader(element, recall);
        } else if (element.getPrevious() != null || element.getNext() != null) {
            // A loader with no owner but with links is left as it is; only the log records it.
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Main-thread body of scheduleLoad. It shares the loadStarted guard with onLoaded, so each
     * loader is prepared and started once, through whichever path reaches it first.
     */
    private void loadAd(AdLoader loader) {
        long mgStartTs = System.currentTimeMillis();
        long time;
        // A loader that has already been started is skipped, so a repeated scheduleLoad does
        // nothing.
        if (loader.loadStarted) {
            time = System.currentTimeMillis() - mgStartTs;
            if (time > 1716174039726L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.prepare();
        loader.loadStarted = true;
        this.startLoad(loader);

        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039726L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only a root node, one without a parent, can fall back to onNoFill.
     */
    public void tryFallback() {
        long mgStartTs = System.currentTimeMillis();
        long time;
        // hasCycle2 returns true when every loader is valid, after cutting any ring it finds. In
        // that case the node logs and calls onNoFill.
        if (this.parent == null && this.hasCycle2()) {
            LogUtil.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.onNoFill();
        }
        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039726L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries to replace the chain with a ready loader. It first uses a loader from the shared pool
     * that belongs to another request, and otherwise a newly created one when the position allows
     * it. It returns true only when a new head was installed. A null request, a request that has
     * not started, or a pooled loader of this same request each return false.
     */
    public boolean fillChain(AdLoader loader) {

        long mgStartTs = System.currentTimeMillis();
        long time;

        AdRequestController adRequest = this.slotConfig;
        // Without a request nothing can be looked up, so the method falls through to return false.
        if (adRequest != null) {
            // Nothing is taken from the pools until the request has started.
            if (!adRequest.isStarted()) {
                LogUtil.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));


                time = System.currentTimeMillis() - mgStartTs;
                if (time > 1716174039726L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                // The pool lookup uses the request's index string, position id and request id, and
                // passes false.
                AdLoaderCache2 adLoaderPool = AdLoaderPool.defaultStrategy();
                AdLoader childLoader = adLoaderPool.getLoader(this.slotConfig.getIndexString(), this.slotConfig.getPositionId(), this.slotConfig.getRequestId(), false);

                if (childLoader != null) {
                    // A pooled loader that belongs to another request is the one that can be
                    // borrowed here.
                    if (childLoader.getAdRequest() != this.slotConfig) {
                        LogUtil.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // With no current loader, the pool's peeked loader becomes the head and
                        // the node is marked loaded.
                        if (loader == null) {
                            // peekLoader may return a different loader than getLoader, and only
                            // its result is installed.
                            AdLoader loadedLoader = AdLoaderPool.defaultStrategy().peekLoader(this.slotConfig.getIndexString(), this.slotConfig.getPositionId(), this.slotConfig.getRequestId());
                            if (loadedLoader != null) {
                                LogUtil.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                this.setHead(loadedLoader);
                                this.loaded = true;


                                time = System.currentTimeMillis() - mgStartTs;
                                if (time > 1716174039726L) {
                                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return true;
                            }
                        } else if (loader.getScore() < childLoader.getScore()) {
                            // The pooled loader wins only when its score is strictly higher than
                            // the current loader's score.
                            LogUtil.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AdLoader loadedLoader = AdLoaderPool.defaultStrategy().peekLoader(this.slotConfig.getIndexString(), this.slotConfig.getPositionId(), this.slotConfig.getRequestId());
                            if (loadedLoader != null) {
                                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // The current loader is unlinked and recycled, then kept in the
                                // request's cache under the group id, and its stats are synced
                                // before the pooled loader becomes the head. On this path loaded
                                // is left as it was.
                                this.detachLoader(loader);
                                this.recordLoader(this.groupId, loader);
                                if (loader.getAdRequest() != null) {
                                    loader.getAdRequest().syncLoaderStats(loader.getCacheKey(), loader);
                                }
                                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                this.setHead(loadedLoader);


                                time = System.currentTimeMillis() - mgStartTs;
                                if (time > 1716174039726L) {
                                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return true;
                            }
                        }
                    } else {
                        // A pooled loader from this same request is not reused, and the method
                        // returns false.
                        LogUtil.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    LogUtil.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // When the pool has nothing, the cached position bean decides whether a new
                    // loader may be created for this position.
                    boolean isAllowed = ConfigCache.getInstance().isAllowed(this.slotConfig.getPositionId(), PositionCacheStore.loadPositionBean(this.slotConfig.getPositionId()));
                    // A new loader is created only when there is no current loader and the
                    // position is allowed.
                    if (loader == null && isAllowed) {
                        LogUtil.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The default factory builds the loader from the request's state code, and
                        // a null result leaves the method returning false.
                        AdLoader loaderCreated = AdLoaderPool.defaultFactory().getLoader(this.slotConfig.getStateCode());
                        if (loaderCreated != null) {
                            LogUtil.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loaderCreated.getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loaderCreated.getDescription());
                            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.setHead(loaderCreated);
                            this.loaded = true;


                            time = System.currentTimeMillis() - mgStartTs;
                            if (time > 1716174039726L) {
                                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    } else if (!isAllowed) {
                        // A position that is not allowed is only logged.
                        LogUtil.logDebugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + this.slotConfig.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }

        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039726L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;

    }

    /**
     * Turns a map of bid key to price into placements. The maximum and the average are taken over
     * the non-negative bids, and a placement is built for each key. At level 0 the placements are
     * pushed onto each loader, and the resulting map and the chosen entry are then stored on this
     * node, on the request and on the given node and its ancestors. The caller's map also gains an
     * extra entry that holds the average.
     */
    public void applyBidResults(Map<String, Double> bidResults, LoaderNode node) {

        long mgStartTs = System.currentTimeMillis();
        long time;

        // Every placement that findPlacement returns is added to this proxy.
        AdRequestController.CallbackProxy callbackProxy = new AdRequestController.CallbackProxy(this.slotConfig);
        Map<String, AdParams.Placement> priceMap = null;
        double averagePrice = 0.0;
        double maxPrice = 0.0;
        String maxKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdParams.Placement priceEntry = null;
        // An empty map skips all placement work, and loadersByKey then becomes null.
        if (bidResults.size() > 0) {
            priceMap = new HashMap<>();
            double totalPrice = 0.0;
            int validCount = 0;
            for (Map.Entry<String, Double> e : bidResults.entrySet()) {
                double price = (double) e.getValue();
                // Negative bids are left out of both the maximum and the average. For example,
                // with a=2.0, b=4.0 and c=-1.0, validCount is 2, totalPrice is 6.0, averagePrice
                // is 3.0, maxPrice is 4.0 and maxKey is b.
                if (price >= 0.0) {
                    String priceKey = e.getKey();
                    validCount++;
                    if (price > maxPrice) {
                        maxPrice = price;
                        maxKey = priceKey;
                    }
                    totalPrice += price;
                }
            }
            // When no bid is above zero the average stays 0.0, and the division by a zero count is
            // never reached.
            if (totalPrice > 0.0) {
                averagePrice = totalPrice / (double) validCount;
            }
            // This entry is written into the caller's map, so it appears in the second loop and
            // gets a placement priced at the average.
            bidResults.put(StringDecoder.decode(new byte[]{}, new byte[]{}), averagePrice);


            // The second loop covers every original key plus the average entry.
            for (Map.Entry<String, Double> e : bidResults.entrySet()) {
                String priceKey = e.getKey();
                String displayKey;
                // Only the key used in the log lines is swapped for this one entry, and the map
                // still uses the real key.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(priceKey)) {
                    displayKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    displayKey = priceKey;
                }
                AdParams.Placement placement;
                // Placements are built only when a node is given; otherwise every key maps to
                // null.
                if (node != null) {
                    double priceVal = (double) e.getValue();
                    boolean useMax = false;
                    // a negative bid falls back to the highest price
                    if (priceVal < 0.0) {
                        priceVal = maxPrice;
                        useMax = true;
                    }
                    LogUtil.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.extraKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceVal
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // In the earlier example, c is looked up at price 4.0 and gets b as its
                    // strategy, because its own bid was negative.
                    placement = AdParams.findPlacement(this.floorPrice, this.extraKey, this.weight, priceVal, priceKey);
                    // The first placement is kept as the chosen entry until the entry for the
                    // top-priced key replaces it, even when that entry is null.
                    if (priceEntry == null || priceKey.equals(maxKey)) {
                        priceEntry = placement;
                    }
                    // A missing placement triggers a key request for the node's ad type, and the
                    // key is stored as null.
                    if (placement == null) {
                        LogUtil.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + extraKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceVal
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The ad type is taken from the given node, not from this node.
                        ConfigCenter.getInstance().requestKey(node.getAdType());
                    } else {
                        // Every found placement carries the shared maximum, the average and the
                        // top key.
                        placement.scale = maxPrice;
                        placement.ratio = averagePrice;
                        placement.channel = maxKey;
                        if (useMax) {
                            placement.strategy = maxKey;
                        }
                        LogUtil.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + extraKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceVal
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + placement.describe());
                        callbackProxy.addCallback(placement);
                    }
                } else {
                    // With no node, the loop still stores each key, mapped to null.
                    placement = null;
                }
                // Keys with no placement are stored with null values, so a lookup cannot tell an
                // absent key from a failed one.
                priceMap.put(priceKey, placement);
            }
            // Only level 0 pushes placements onto the loaders themselves.
            if (this.level == 0) {
                AdLoader loader = this.headLoader;
                while (loader != null) {
                    // Each loader is matched by its source config key. A loader without a match
                    // gets a placement built from the shared maximum, average and top key.
                    AdParams.Placement placement = priceMap.get(loader.getSourceConfig().getKey());
                    if (placement == null) {
                        placement = AdParams.Placement.create(this.extraKey, maxPrice, averagePrice, maxKey);
                    }
                    loader.applyPlacement(placement, null);
                    loader = loader.getNext();
                }
            }
        }
        // The map is stored even when it is null, which clears any earlier map.
        this.loadersByKey = priceMap;
        // When no placement was chosen, a default is built from the maximum, the average and the
        // top key, so the request and the managers always receive a non-null entry.
        if (priceEntry == null) {
            priceEntry = AdParams.Placement.create(extraKey, maxPrice, averagePrice, maxKey);
        }


        // The chosen entry is recorded on the request under this node's placement id.
        if (this.getAdRequest() != null) {
            this.getAdRequest().applyRecordConfig(this.placementId, priceEntry);
        }
        // Walks from the given node up through its parents and gives each one the same map.
        LoaderNode parentNode = node;
        while (parentNode != null) {
            parentNode.loadersByKey = priceMap;
            parentNode = parentNode.parent;
            // The check runs after moving to the parent, so only ancestors that are BaseAdManager
            // get loadResult, and the given node never does.
            if (parentNode instanceof BaseAdManager) {
                BaseAdManager manager = (BaseAdManager) parentNode;
                manager.loadResult = priceEntry;

            }
        }

        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039726L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public AdRequestController getAdRequest() {
        long mgStartTs = System.currentTimeMillis();
        long time;
        AdRequestController adRequest = this.slotConfig;


        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adRequest;
    }

    /**
     * Counts the steps from the head to the loader. An empty chain gives -1, and a loader that is
     * not in the chain gives the chain length. For example, with A, B and C, C gives 2 and an
     * outside loader gives 3.
     */
    public int indexOf(AdLoader loader) {
        long mgStartTs = System.currentTimeMillis();
        long time;
        // This is the only case that returns -1.
        if (this.headLoader == null) {
            time = System.currentTimeMillis() - mgStartTs;
            if (time > 1716174039725L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        int order = 0;
        AdLoader current = this.headLoader;
        // The walk assumes the chain ends in null; hasCycle2 cuts rings so that walks like this
        // one end.
        while (current != null && current != loader) {
            current = current.getNext();
            order++;
        }

        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return order;
    }

    /**
     * Counts the loaders by following the links from the head, and returns 0 for an empty chain.
     */
    public int getLoaderCount() {
        long mgStartTs = System.currentTimeMillis();
        long time;
        AdLoader current = this.headLoader;
        int count = 0;
        while (current != null) {
            current = current.getNext();
            count++;
        }

        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Returns true when every loader before this one has completed and none of them succeeded
     * without being shown. It also returns true early once the next loader weighs more than the
     * given one or the chain ends. A loader that is the head returns true at once. With a non-null
     * loader, the chain must not be empty.
     */
    public boolean isSortedBefore(AdLoader loader) {
        long mgStartTs = System.currentTimeMillis();
        long time;

        AdLoader current = this.headLoader;
        // The loop compares references, so the loader is expected to be in this chain.
        while (current != loader) {
            if (!current.completed) {

                time = System.currentTimeMillis() - mgStartTs;
                if (time > 1716174039725L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // A loader that succeeded but has not been shown holds the place in front, so the
            // answer is false.
            if (current.succeeded && !current.shown) {

                time = System.currentTimeMillis() - mgStartTs;
                if (time > 1716174039725L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            current = current.getNext();
            // For example, with the given loader at weight 5, reaching a next loader of weight 8
            // ends the check with true before the given loader itself is reached.
            if (current == null || current.getWeight() > loader.getWeight()) {

                time = System.currentTimeMillis() - mgStartTs;
                if (time > 1716174039725L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }


        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Validity comes from the loader's own isValid, and hasCycle2 uses it to stop at the first
     * invalid loader.
     */
    public boolean checkLoader(AdLoader loader) {
        long mgStartTs = System.currentTimeMillis();
        long time;


        boolean state = loader.isValid();


        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return state;

    }

    /**
     * A node without a request is never blocked. Otherwise the request's cap for this placement id
     * decides.
     */
    public boolean isBidBlocked() {
        long mgStartTs = System.currentTimeMillis();
        long time;
        boolean isBlocked = this.getAdRequest() != null && this.getAdRequest().isCapped(this.placementId);


        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isBlocked;
    }

    public boolean isEnabled() {
        long mgStartTs = System.currentTimeMillis();
        long time;
        boolean state = this.enabled;


        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039726L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return state;

    }

    public boolean isLoaded() {
        long mgStartTs = System.currentTimeMillis();
        long time;
        boolean state = this.loaded;

        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039726L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return state;
    }


    public String getPlacementId() {

        long mgStartTs = System.currentTimeMillis();
        long time;
        String currentplacementId = this.placementId;


        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039726L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return currentplacementId;

    }


    public int getLevel() {

        long mgStartTs = System.currentTimeMillis();
        long time;
        int currentLevel = this.level;


        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039726L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return currentLevel;
    }

    /**
     * The load is posted to the main thread instead of run here, so onLoaded and processLoader
     * always run there, and later than this call.
     */
    public void onLoaderReady(AdLoader loader) {
        long mgStartTs = System.currentTimeMillis();
        long time;

        Runnable loadTask = () -> {
            this.onLoaded(loader);
        };

        // The second argument is passed as false, the same as in scheduleLoad.
        ThreadUtils2.postToMain(loadTask, false);


        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns true only when every loader has completed and none succeeded, so an empty chain also
     * returns true. One pending loader or one success returns false.
     */
    public boolean isChainFilled() {
        long mgStartTs = System.currentTimeMillis();
        long time;

        AdLoader current = this.headLoader;

        while (current != null) {
            // Completed loaders that failed are skipped, and any other state stops the walk with
            // false.
            if (current.completed) {
                if (!current.succeeded) {
                    current = current.getNext();
                } else {

                    time = System.currentTimeMillis() - mgStartTs;
                    if (time > 1716174039725L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {

                time = System.currentTimeMillis() - mgStartTs;
                if (time > 1716174039725L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;

            }
        }

        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;

    }


    public boolean isExhausted() {
        long mgStartTs = System.currentTimeMillis();
        long time;
        boolean exhaustionState = this.exhausted;


        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return exhaustionState;

    }

    /**
     * Returns false if any loader is invalid; breaks and reports a ring in the chain if one is found.
     */
    public boolean hasCycle2() {
        long mgStartTs = System.currentTimeMillis();
        long time;
        AdLoader headRef = this.headLoader;
        // Loaders already seen are collected here, so a loader met a second time shows that the
        // links form a ring.
        Set<AdLoader> visitedSet = new HashSet<>();
        AdLoader currentRef = headRef;
        while (currentRef != null) {
            // The first invalid loader ends the walk with false, before any ring is checked past
            // it.
            if (this.checkLoader(currentRef)) {
                // On a repeat, the log gets the names from the head up to this loader, the ring is
                // cut, and the log is reported.
                if (visitedSet.contains(currentRef)) {
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.logRange(headRef, currentRef);
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The cut clears the next link of the repeated loader's previous loader, and
                    // the walk then stops.
                    AdLoader previousRef = currentRef.getPrevious();
                    if (previousRef != null) {
                        previousRef.setNext(null);
                    }

                    // The node's whole log text is reported, including the lines written earlier
                    // by the chain edits.
                    ReportHelper2.reportIntAndString(1, this.log.toString());
                    currentRef = null;
                } else {
                    visitedSet.add(currentRef);
                    currentRef = currentRef.getNext();
                }
            } else {

                time = System.currentTimeMillis() - mgStartTs;
                if (time > 1716174039725L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }


        }

        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;

    }

    /**
     * Appends loader names from the start loader through the end loader, inclusive. It stops early
     * when the chain ends first.
     */
    public void logRange(AdLoader startLoader, AdLoader endLoader) {
        long mgStartTs = System.currentTimeMillis();
        long time;
        AdLoader currentElement = startLoader;

        while (currentElement != null) {
            this.log.append(currentElement.getName());
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (currentElement != endLoader) {
                currentElement = currentElement.getNext();
            } else {
                currentElement = null;
            }
        }

        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039726L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The request chooses the loader; this node only passes on the two flags.
     */
    public AdLoader findAvailable(boolean filterByStatus, boolean forceRefresh) {
        long mgStartTs = System.currentTimeMillis();
        long time;
        AdLoader loader = this.slotConfig.selectBestLoader(filterByStatus, forceRefresh);


        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Same as findAvailable with forceRefresh set to false.
     */
    public AdLoader findLoader(boolean filterByStatus) {
        long mgStartTs = System.currentTimeMillis();
        long time;
        AdLoader loader = this.findAvailable(filterByStatus, false);

        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Drops the chain's head, and with recall also recycles from the head through the loader's own
     * recycleAll. An empty chain is left untouched.
     */
    public void clearHead(boolean recall) {
        long mgStartTs = System.currentTimeMillis();
        long time;
        AdLoader head = this.headLoader;
        if (head == null) {
            time = System.currentTimeMillis() - mgStartTs;
            if (time > 1716174039725L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (recall) {
            head.recycleAll();
        }
        // Only the head reference is cleared; tailLoader keeps its old value until setHead or a
        // new append replaces it.
        this.headLoader = null;

        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isHeadEmpty() {
        long mgStartTs = System.currentTimeMillis();
        long time;
        boolean isEmpty = (this.headLoader == null);


        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEmpty;
    }

    /**
     * Compares by reference with the loader that pollLoader(false) returns, so a null result is
     * never current.
     */
    public boolean isCurrent(AdLoader loaderToCheck) {

        long mgStartTs = System.currentTimeMillis();
        long time;
        AdLoader pollLoader = this.pollLoader(false);
        boolean state;

        if (pollLoader != null && pollLoader == loaderToCheck) {
            state = true;
        } else {
            state = false;
        }

        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return state;

    }

    /**
     * Picks among the succeeded loaders the one with the highest score, then the highest order,
     * then the highest weight. When two are fully equal, the earlier one in the list wins. A null
     * or empty list, or a list with no successes, gives null.
     */
    public AdLoader pickBest(List<AdLoader> candidateList) {
        long mgStartTs = System.currentTimeMillis();
        long time;

        if (candidateList != null && candidateList.size() != 0) {
            AdLoader bestLoader = null;
            for (AdLoader currentLoader : candidateList) {
                if (currentLoader.succeeded) {
                    // The comparisons are strict, so a later loader replaces the best only when it
                    // ranks higher.
                    if (bestLoader == null
                            || bestLoader.getScore() < currentLoader.getScore()
                            || bestLoader.getScore() == currentLoader.getScore()
                            && (bestLoader.getOrder() < currentLoader.getOrder()
                            || bestLoader.getOrder() == currentLoader.getOrder()
                            && bestLoader.getWeight() < currentLoader.getWeight())) {
                        bestLoader = currentLoader;
                    }
                }
            }
            time = System.currentTimeMillis() - mgStartTs;
            if (time > 1716174039726L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bestLoader;
        } else {
            time = System.currentTimeMillis() - mgStartTs;
            if (time > 1716174039726L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

    }

    /**
     * Makes the loader the only head and tail of this chain and leaves its own links untouched. A
     * null loader throws at getOwner.
     */
    public void setHead(AdLoader head) {
        long mgStartTs = System.currentTimeMillis();
        long time;
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.headLoader = head;
        this.tailLoader = head;
        // Only a loader without an owner is claimed by this node. A loader owned by another node
        // keeps that owner, even though it becomes this chain's head.
        if (head.getOwner() == null) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // For an ownerless loader this only writes a log line when the loader still has links.
            // Head and tail are set again afterwards in any case.
            this.detachLoader(head);
            this.headLoader = head;
            this.tailLoader = head;
            head.setOwner(this);

        }


        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public LoaderNode getParent() {
        long mgStartTs = System.currentTimeMillis();
        long time;
        LoaderNode currentParent = this.parent;


        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return currentParent;

    }

    /**
     * Accepts only a parent of exactly the same runtime class and throws IllegalArgumentException
     * otherwise. A null parent throws NullPointerException at getClass.
     */
    public void setParent(LoaderNode parent) {
        long mgStartTs = System.currentTimeMillis();
        long time;
        if (parent.getClass() != getClass()) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            time = System.currentTimeMillis() - mgStartTs;
            if (time > 1716174039725L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        this.parent = parent;

        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlinks the loader and recycles it when its owner is this node.
     */
    public void detachLoader(AdLoader loaderToRemove) {
        long mgStartTs = System.currentTimeMillis();
        long time;
        this.removeFromChain(loaderToRemove, true);

        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Delegates to the subclass's pollLoader with recall set to true.
     */
    public AdLoader takeLoader() {
        long mgStartTs = System.currentTimeMillis();
        long time;
        AdLoader currentLoader = this.pollLoader(true);

        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return currentLoader;
    }

    /**
     * The given loader is not used; only the request's show count for this placement goes up. A
     * null request throws here.
     */
    public void notifyRemoved(AdLoader loader) {
        long mgStartTs = System.currentTimeMillis();
        long time;
        this.getAdRequest().incrementShowCount(this.placementId);

        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039726L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Posts loadAd to the main thread, so startLoad runs later and at most once for each loader.
     */
    public void scheduleLoad(AdLoader loaderToLoad) {
        long mgStartTs = System.currentTimeMillis();
        long time;
        Runnable loadTask = () -> {
            loadAd(loaderToLoad);
        };
        ThreadUtils2.postToMain(loadTask, false);

        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    public void addObserver(Observer observerObject) {
        long mgStartTs = System.currentTimeMillis();
        long time;


        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The request builds the loader from the key, this node's placement id and the sequence
     * number.
     */
    public AdLoader createLoader(String key, int seq) {
        long mgStartTs = System.currentTimeMillis();
        long time;
        AdLoader loaderResult = this.slotConfig.createLoader(key, this.placementId, seq);

        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039726L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderResult;
    }

    /**
     * Adds the loader after the tail, or makes it the head of an empty chain. Unlike insertLoader,
     * it does not unlink the loader from another chain and does not clear its own next link first.
     */
    public void appendLoader(AdLoader element) {
        long mgStartTs = System.currentTimeMillis();
        long time;
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(element.getName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(element.getWeight())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Head and tail are both set when the chain was empty, so the first append makes a
        // one-loader chain.
        if (this.headLoader == null) {
            this.headLoader = element;

        } else {
            // Relies on the tail being set whenever the head is set.
            this.tailLoader.setNext(element);
            element.setPrevious(this.tailLoader);

        }

        this.tailLoader = element;
        element.setOwner(this);

        // For example, appending C to A and B gives C the index 2.
        element.setIndex(indexOf(element));

        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039725L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isPaused() {
        long mgStartTs = System.currentTimeMillis();
        long time;
        boolean isPaused = this.paused;


        time = System.currentTimeMillis() - mgStartTs;
        if (time > 1716174039726L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isPaused;
    }


    /** The node in one line for the request's log: placement, group, position and loader count. */
    public String getSummary() {
        return placementId + " " + groupId + " " + adType + " " + getLoaderCount();
    }

    /** A loader of the group went to the request's cache (AbstractAdController): the node's log keeps it. */
    public void dispatchEvent(String groupId) {
        log.append(groupId);
    }
}
