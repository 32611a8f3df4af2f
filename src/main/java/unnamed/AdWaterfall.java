/*
 * Runs a priority waterfall of ad loaders for one slot. requestLoad lets one dispatch pass run at
 * a time; dispatchLoad asks computeRange for an inclusive priority window, and loadRange starts
 * each unstarted candidate in it and arms a per-loader timeout on the main-looper handler.
 * Completions arrive through onLoadComplete and timeouts through MSG_TIMEOUT, and both end in
 * advance. advance scans loaderItems in order and, once it accepts a succeeded candidate, sets
 * active and strips every unreserved loader from the controller's chain. The active,
 * dispatchInProgress and retryPending flags and the requestedLoaderIds set are the state shared by
 * the handler, the dispatch pass and outside callers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载引擎。
 *
 * <p>按优先级区间编排各通道 loader 的加载，选出首个加载成功的 loader 后将其余 loader 移出链表。
 *
 * <p>优先级区间由 {@link #findNextPriority} + {@link #computeRange} 配合计算，
 * 根据配置决定哪些优先级区间可以并行请求。
 */
public class AdWaterfall implements LoaderManager {

    /**
     * Message codes for the main-looper handler. enqueueLoader posts MSG_LOAD, MSG_DISPATCH
     * re-enters requestLoad, and scheduleTimeout posts MSG_TIMEOUT with a delay and the loader as
     * its object.
     */
    private static final int MSG_LOAD = 2;
    private static final int MSG_DISPATCH = 3;
    private static final int MSG_TIMEOUT = 4;
    /**
     * Means "no priority". findNextPriority returns it when nothing has succeeded, and dispatches
     * with no hint carry it. Every check against it is a "> 0" test, so a priority of 0 is handled
     * the same way.
     */
    private static final int NO_INDEX = -1;
    /**
     * Sent as arg1 of MSG_LOAD. Only MODE_SECONDARY makes the handler pass arg2 (the loader's
     * priority) on to the dispatch; MODE_PRIMARY passes NO_INDEX.
     */
    private static final int MODE_PRIMARY = 1;
    private static final int MODE_SECONDARY = 2;

    /**
     * Loader keys already pushed through enqueueLoader. While a key is present, later
     * enqueueLoader calls for it return early, until reset or destroy clears the set.
     */
    public final Set<String> requestedLoaderIds;
    private final AdWaterfall3 adController;
    /**
     * Set when advance picks a winner or when activate is called. While it is true, dispatchLoad
     * stops at its first check, advance returns at once, and MSG_LOAD goes to finishIfDone instead
     * of dispatching. reset does not clear it.
     */
    private final AtomicBoolean active;
    /**
     * True while a pass claimed by requestLoad is running. dispatchLoad clears it on every exit,
     * including the rethrow path, so a failed pass cannot block later requests.
     */
    private final AtomicBoolean dispatchInProgress;
    /**
     * Set by requestLoad when a pass is already running. dispatchLoad consumes it after a
     * completed loadRange and posts one more MSG_DISPATCH, so any number of requests made during a
     * pass collapse into one follow-up. The early returns in dispatchLoad leave it set.
     */
    public final AtomicBoolean retryPending = new AtomicBoolean(false);
    /**
     * Bound to the main looper, so load, dispatch and timeout messages are all handled on the main
     * thread, in the order they were posted.
     */
    public final Handler handler;
    /**
     * Candidates in scan order. computeRange uses the last entry's priority as the upper bound of
     * a window, and isHigherPriority breaks ties by position. It must be set through
     * setLoaderItems before any dispatch; destroy sets it to null.
     */
    public List<AdCandidate> loaderItems;
    private String logTag;
    private String slotId;
    private String debugTag;
    private String sessionId;
    /**
     * Maps each loader to the AdInstance that accepts it (addLoader) or takes it back
     * (removeLoader); see getChannel.
     */
    private final AdSourceResolver channelProvider;

    /**
     * Both flags start false and the key set starts empty. loaderItems and the log identifiers
     * stay null until setLoaderItems and setIdentifiers are called.
     */
    public AdWaterfall(AdWaterfall3 controller) {
        this.adController = controller;
        this.channelProvider = new AdSourceResolver();
        this.dispatchInProgress = new AtomicBoolean(false);
        this.active = new AtomicBoolean(false);
        this.requestedLoaderIds = new java.util.HashSet<>();
        // 加载引擎
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                long start = System.currentTimeMillis();
                if (msg.what == MSG_LOAD) {
                    // For a secondary load the loader's priority travels on to requestLoad and
                    // dispatchLoad, but there it only changes log text; the window loaded always
                    // comes from computeRange.
                    boolean secondary = msg.arg1 == MODE_SECONDARY;
                    int priority = secondary ? msg.arg2 : NO_INDEX;
                    String sourceTag = (String) msg.obj;
                    // Once a winner exists, a loader coming back needs no new dispatch. The only
                    // thing left to check is whether the controller has run out of loaders, which
                    // finishIfDone does.
                    if (getActive(AdWaterfall.this).get()) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(sourceTag)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (secondary) {
                            builder.append(StringDecoder.decode(new byte[]{-44,-111,-104,-35,-77,-76,-46,-79,-87,-36,-69,-81}, new byte[]{}));
                        } else {
                            builder.append(StringDecoder.decode(new byte[]{-44,-111,-104,-35,-77,-76,-47,-99,-120,-47,-123,-107}, new byte[]{}));
                        }
                        LogUtil.logInfo(AdWaterfall.getLogTag(AdWaterfall.this), AdWaterfall.getSlotId(AdWaterfall.this) + builder.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdWaterfall.this.finishIfDone();
                    } else {
                        // Otherwise the dispatch is queued as a separate message instead of
                        // calling requestLoad here, so it passes through the released check in the
                        // MSG_DISPATCH branch.
                        AdWaterfall.this.handler.obtainMessage(MSG_DISPATCH, priority, 0, sourceTag).sendToTarget();
                    }
                } else if (msg.what == MSG_DISPATCH) {
                    Object obj = msg.obj;
                    String sourceTag = obj == null ? null : (String) obj;
                    int priority = msg.arg1;
                    // Dispatches are dropped once the controller is released. This also ends the
                    // chain of follow-up dispatches that dispatchLoad posts.
                    if (!adController.released) {
                        AdWaterfall.this.requestLoad(sourceTag, priority);
                    }
                } else if (msg.what == MSG_TIMEOUT) {
                    // The timeout for this loader fired before cancelTimeout removed it. startLoad
                    // marks the loader timed out and moves the waterfall on.
                    AdLoader loader = (AdLoader) msg.obj;
                    AdWaterfall.startLoad(AdWaterfall.this, loader);
                }
                long end = System.currentTimeMillis();
                if (end-start > 1716174039771L) {
                    System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
    }

    /**
     * Static accessor for the handler's anonymous class. It returns the live flag object, so a
     * caller can change it as well as read it.
     */
    public static AtomicBoolean getActive(AdWaterfall waterfall) {
        long start = System.currentTimeMillis();
        AtomicBoolean result = waterfall.active;
        long end = System.currentTimeMillis();
        if (end-start > 1716174039773L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Arms the timeout for one loader. The loader is the message object, so cancelTimeout can
     * remove exactly this loader's message. The delay is adController.loadTimeout milliseconds.
     */
    private void scheduleTimeout(AdLoader loader) {
        long start = System.currentTimeMillis();
        Handler handler = this.getHandler();
        Message message = handler.obtainMessage(MSG_TIMEOUT, loader);
        handler.sendMessageDelayed(message, this.adController.loadTimeout);
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the priority of the first candidate, in list order, whose loader finished with
     * success and is not consumed; otherwise NO_INDEX. Example: priorities 1, 2, 3 where only the
     * priority-2 loader succeeded give 2, which computeRange then uses as the top of the window.
     */
    private int findNextPriority() {
        long start = System.currentTimeMillis();
        for (AdCandidate item : this.loaderItems) {
            AdLoader loader = item.loader;
            if (loader.loadFinished && (loader.loadSucceeded && !loader.isConsumed())) {
                LogUtil.logDebugChunked(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                int i = item.priority;
                long end = System.currentTimeMillis();
                if (end-start > 1716174039772L) {
                    System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return i;
            }
        }
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return NO_INDEX;
    }

    /**
     * Timeout handling for one loader, in this order. markTimeout runs first, so the later steps
     * see the timed-out state. enqueueLoader then hands the loader back to its channel and posts
     * MSG_LOAD, advance re-scans the candidates, and the controller reconciles the loader. If the
     * key is already in requestedLoaderIds, enqueueLoader does nothing, but the other steps still
     * run.
     */
    private void doLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        LogUtil.warn(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loader.markTimeout();
        enqueueLoader(loader, false);
        advance(loader);
        LogUtil.logDebugChunked(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.adController.reconcileLoader(loader);
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point used by the MSG_TIMEOUT branch; it only forwards to doLoad.
     */
    public static void startLoad(AdWaterfall engine, AdLoader loader) {
        long start = System.currentTimeMillis();
        engine.doLoad(loader);
        long end = System.currentTimeMillis();
        if (end-start > 1716174039773L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes the pending MSG_TIMEOUT whose object is this loader. Handler compares the object by
     * identity, so other loaders' timeouts stay queued. It has no effect once the timeout has
     * fired.
     */
    private void cancelTimeout(AdLoader loader) {
        long start = System.currentTimeMillis();
        this.getHandler().removeMessages(MSG_TIMEOUT, loader);
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Body of one dispatch pass, started by requestLoad after it claimed dispatchInProgress. tag
     * and priority only appear in log output; the loaders to start come entirely from
     * computeRange.
     */
    private void dispatchLoad(String tag, int priority) {
        long start = System.currentTimeMillis();
        try {
            if (active.get()) {
                // 已选定结果 → 不再向下推进
                if (LogUtil.isEnabled()) {
                    StringBuilder pb = new StringBuilder();
                    pb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(tag)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(priority > 0
                                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                    : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logInfo(logTag, slotId + pb + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Release the claim before returning, so the next requestLoad can start a pass.
                // retryPending is left unchanged on this path.
                dispatchInProgress.compareAndSet(true, false);
                long end = System.currentTimeMillis();
                if (end-start > 1716174039772L) {
                    System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 通过检查后，计算可加载的优先级区间并逐个请求加载
            int[] range = computeRange();
            if (range == null) {
                dispatchInProgress.compareAndSet(true, false);
                long end = System.currentTimeMillis();
                if (end-start > 1716174039772L) {
                    System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            loadRange(range[0], range[1]);
            LogUtil.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Throwable e) {
            dispatchInProgress.compareAndSet(true, false);
            long end = System.currentTimeMillis();
            if (end-start > 1716174039773L) {
                System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        dispatchInProgress.compareAndSet(true, false);
        // 加载期间出现新的触发（retryPending 打开）→ 继续派发下一轮
        if (retryPending.compareAndSet(true, false)) {
            if (active.get()) {
                long end = System.currentTimeMillis();
                if (end-start > 1716174039773L) {
                    System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtil.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.obtainMessage(MSG_DISPATCH, NO_INDEX, 0, null).sendToTarget();
        }
        long end = System.currentTimeMillis();
        if (end-start > 1716174039773L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isDebugEnabled() {
        long start = System.currentTimeMillis();
        boolean result = LogUtil.isEnabled();
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static accessors for the handler's anonymous class. They return null until setIdentifiers
     * has run.
     */
    public static String getLogTag(AdWaterfall engine2) {
        long start = System.currentTimeMillis();
        String result = engine2.logTag;
        long end = System.currentTimeMillis();
        if (end-start > 1716174039773L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private Handler getHandler() {
        long start = System.currentTimeMillis();
        Handler result = this.handler;
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSlotId(AdWaterfall engine2) {
        long start = System.currentTimeMillis();
        String result = engine2.slotId;
        long end = System.currentTimeMillis();
        if (end-start > 1716174039773L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setSessionId(String sessionId) {
        long start = System.currentTimeMillis();
        this.sessionId = sessionId;
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands a loader back to its channel, once per key. The key is recorded, the channel's
     * removeLoader gets the secondary flag, and a MSG_LOAD carrying the mode, the loader's
     * priority and its position id is posted. Later calls for the same key return early until
     * reset or destroy clears the set.
     */
    public void enqueueLoader(AdLoader loader, boolean isBlank) {
        long start = System.currentTimeMillis();
        if (this.isRequested(loader)) {
            long end = System.currentTimeMillis();
            if (end-start > 1716174039772L) {
                System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.requestedLoaderIds.add(loader.getLoaderKey());
        AdInstance channel = this.getChannel(loader);
        channel.removeLoader(loader, isBlank);
        // Posted rather than handled here, so the choice between a new dispatch and a no-fill
        // check runs on the main looper after this call returns.
        this.handler.obtainMessage(
                MSG_LOAD,
                isBlank ? MODE_SECONDARY : MODE_PRIMARY,
                loader.priority,
                loader.getPositionId()
        ).sendToTarget();
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops every pending message, armed timeouts and queued dispatches included, forgets the
     * enqueued keys and releases the candidate list. Only advance checks loaderItems for null; the
     * other scanning methods need a list, so no dispatch may run after destroy.
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        if (this.handler != null) this.handler.removeCallbacksAndMessages(null);
        this.requestedLoaderIds.clear();
        this.loaderItems = null;
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only writes a debug log; it changes no engine state.
     */
    @Override
    public void onLoadEvent(AdLoader loader, int event) {
        long start = System.currentTimeMillis();
        boolean success = loader.loadFinished;
        LogUtil.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a state label for the logs. A consumed loader gets a prefix. A finished loader then
     * gets one of three labels (succeeded, timed out, otherwise failed), and an unfinished one
     * gets one of two (reserved or not). Success is tested before timeout, so a loader with both
     * flags reads as succeeded.
     */
    @Override
    public String getLoaderState(AdLoader loader) {
        long start = System.currentTimeMillis();
        String result = (loader.isConsumed() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "")
                + (loader.loadFinished
                ? (loader.loadSucceeded
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : (loader.isTimeout()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})))
                : (loader.isReserved()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})));
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Starts every not-yet-started candidate whose priority lies in the inclusive range;
     * candidates already started are only logged. Example: the range 2..4 over priorities 1, 2, 2,
     * 3, 5 touches the middle three. If min is greater than max, nothing matches.
     */
    public void loadRange(int minPriority, int maxPriority) {
        long start = System.currentTimeMillis();
        for (AdCandidate item : this.loaderItems) {
            if (item.priority < minPriority || item.priority > maxPriority) continue;
            if (!item.started.get()) {
                AdInstance channel = this.getChannel(item.loader);
                // Only when the channel accepts the loader is the item counted against the
                // placement, marked started and given a timeout. A refused item stays unstarted,
                // so a later pass can try it again.
                if (channel.addLoader(item.loader)) {
                    this.adController.getAdRequest().recordRequest(this.adController.placementId);
                    item.started.set(true);
                    this.scheduleTimeout(item.loader);
                    LogUtil.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                LogUtil.logDebugChunked(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            if (LogUtil.isEnabled()) {
                String state = this.getLoaderState(item.loader);
                LogUtil.logDebugChunked(this.debugTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + state + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for every dispatch: the handler, restart and the follow-up path all come here.
     * Only a caller that flips dispatchInProgress from false to true runs a pass. A caller that
     * finds a pass running only sets retryPending, and the running pass posts the follow-up when
     * it ends.
     */
    public void requestLoad(String source, int priority) {
        long start = System.currentTimeMillis();
        if (this.dispatchInProgress.compareAndSet(false, true)) {
            // 当前没有加载流程在跑，执行本次加载流程
            if (LogUtil.isEnabled() && !TextUtils.isEmpty(source)) {
                String desc = priority > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc);
            }
            // The pass is handed to ThreadUtils2.execute instead of running inline; computeRange,
            // which it calls, is marked @WorkerThread.
            ThreadUtils2.execute(() -> dispatchLoad(source, priority));
        } else {
            // 当前有加载流程在跑，记录并标记待重新派发
            if (LogUtil.isEnabled() && !TextUtils.isEmpty(source)) {
                String desc = priority > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.logInfo(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc);
            }
            retryPending.set(true);
        }
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the three identifiers that prefix this engine's log lines. logTag and debugTag choose
     * which tag each kind of message goes to.
     */
    @Override
    public void setIdentifiers(String logTag, String slotId, String debugTag) {
        long start = System.currentTimeMillis();
        this.slotId = slotId;
        this.debugTag = debugTag;
        this.logTag = logTag;
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean result = this.active.get();
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Marks the waterfall as decided without advance picking a winner. From then on dispatch
     * passes stop in the same way.
     */
    @Override
    public void activate() {
        long start = System.currentTimeMillis();
        this.active.set(true);
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the enqueued keys and every pending message, timeouts included. loaderItems, the
     * candidates' started flags and the active flag are left as they are.
     */
    @Override
    public void reset() {
        long start = System.currentTimeMillis();
        this.requestedLoaderIds.clear();
        this.handler.removeCallbacksAndMessages(null);
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first candidate, in list order, that is either unstarted or started but
     * unfinished; otherwise null. When nextPriority > 0, the scan stops at the first finished
     * candidate above it. Example: priorities 1 (failed), 2 (succeeded), 3 (failed), 4 (unstarted)
     * with nextPriority 2 give null, because the failed priority-3 item ends the scan before 4 is
     * reached.
     */
    public AdCandidate selectLoaderItem(int nextPriority) {
        long start = System.currentTimeMillis();
        for (AdCandidate item : this.loaderItems) {
            if (!item.started.get()) {
                long end = System.currentTimeMillis();
                if (end-start > 1716174039772L) {
                    System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return item;
            }
            if (!item.loader.loadFinished) {
                long end = System.currentTimeMillis();
                if (end-start > 1716174039772L) {
                    System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return item;
            }
            if (nextPriority > 0 && item.priority > nextPriority) {
                LogUtil.logInfo(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
        }
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Chooses the inclusive window for the next pass. If a loader has succeeded at priority p, the
     * window is [selected.priority, p]. Otherwise it is [s, min(s + n, last)], where s is the
     * selected candidate's priority, n is sequenceNo (3 when there is no config) and last is the
     * final item's priority. Example: s = 2 with no config gives [2, 4] when last = 4 and [2, 5]
     * when last = 9.
     */
    @WorkerThread
    public int[] computeRange() {
        long start = System.currentTimeMillis();
        int[] range = new int[2];
        int nextPriority = findNextPriority();
        AdCandidate selected = selectLoaderItem(nextPriority);
        if (selected == null) {
            if (LogUtil.isEnabled()) {
                // Used only in the log line: NO_INDEX is shown as the last item's priority.
                int displayPriority = nextPriority == NO_INDEX ? loaderItems.get(loaderItems.size() - 1).priority : nextPriority;
                String desc = nextPriority > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + displayPriority + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtil.warn(logTag, slotId + desc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long end = System.currentTimeMillis();
            if (end-start > 1716174039772L) {
                System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (nextPriority > 0) {
            range[0] = selected.priority;
            range[1] = nextPriority;
            long end = System.currentTimeMillis();
            if (end-start > 1716174039772L) {
                System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return range;
        }
        int matchedPriority = selected.priority;
        AdConfig8 config = PositionCacheStore.loadSourceConfig();
        // sequenceNo sets how many priority levels above the selected one a single pass may load;
        // with no stored config the width is 3.
        int blankCount = config != null ? config.sequenceNo : 3;
        int maxPriority = matchedPriority + blankCount;
        // Clamp to the last item's priority, so the window never goes past the end of the list.
        maxPriority = Math.min(loaderItems.get(loaderItems.size() - 1).priority, maxPriority);
        if (LogUtil.isEnabled()) {
            LogUtil.logDebugChunked(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + matchedPriority + StringDecoder.decode(new byte[]{}, new byte[]{}) + blankCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + matchedPriority + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxPriority + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        range[0] = matchedPriority;
        range[1] = maxPriority;
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return range;
    }

    /**
     * Checks membership by getLoaderKey, the same key that enqueueLoader records.
     */
    public boolean isRequested(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean contained = this.requestedLoaderIds.contains(loader.getLoaderKey());
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contained;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes are seen by
     * every scan.
     */
    @Override
    public void setLoaderItems(List<AdCandidate> items) {
        long start = System.currentTimeMillis();
        this.loaderItems = items;
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a fresh dispatch with no tag and NO_INDEX. If a pass is already running, this becomes
     * a retryPending follow-up.
     */
    @Override
    public void restart() {
        long start = System.currentTimeMillis();
        requestLoad(null, -1);
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides the winner. It walks loaderItems in order and treats equal priorities as one group.
     * A started, finished, succeeded candidate wins; a finished failure is passed over. An
     * unstarted or unfinished candidate marks its group as waiting, and a waiting group blocks
     * every later group. Example: priorities 1 (loading), 1 (succeeded) pick the second; 1
     * (loading), 1 (failed), 2 (succeeded) pick nothing, since the scan stops on reaching 2.
     */
    @Override
    public boolean advance(AdLoader triggerLoader) {
        long start = System.currentTimeMillis();
        String triggerKey = triggerLoader != null ? triggerLoader.getPositionId() : "";
        if (this.isDebugEnabled()) {
            LogUtil.logDebugChunked(this.debugTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + triggerKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true both here and after a fresh win, so a true result means "nothing left to
        // decide", not "a winner was found by this call".
        if (this.loaderItems == null || this.loaderItems.size() == 0 || this.active.get()) {
            // 没有候选或已选定结果 → 本轮 advance 跳过
            if (this.isDebugEnabled()) {
                LogUtil.logDebugChunked(this.debugTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + triggerKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long end = System.currentTimeMillis();
            if (end-start > 1716174039772L) {
                System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            // 按优先级顺序查找首个加载成功的 candidate
            int lastPriority = 0;
            boolean hasWaiting = false;
            AdCandidate winner = null;
            for (AdCandidate candidate : this.loaderItems) {
                int candidatePriority = candidate.priority;
                if (hasWaiting && this.isDebugEnabled()) {
                    LogUtil.logDebugChunked(this.debugTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPriority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // 上一优先级组仍有未完成的 candidate，不再进入新的优先级组
                if (hasWaiting && lastPriority != candidatePriority) {
                    if (this.isDebugEnabled()) {
                        LogUtil.logDebugChunked(this.debugTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPriority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    break;
                }
                if (candidate.started.get()) {
                    if (candidate.loader.loadFinished) {
                        if (candidate.loader.loadSucceeded) {
                            // 命中：加载成功的 candidate
                            if (this.isDebugEnabled()) {
                                LogUtil.logDebugChunked(this.debugTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidatePriority + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLoaderState(candidate.loader) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            winner = candidate;
                            break;
                        }
                        // loader 已结束但加载失败
                        if (this.isDebugEnabled()) {
                            LogUtil.logDebugChunked(this.debugTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidatePriority + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLoaderState(candidate.loader));
                        }
                    } else {
                        // loader 还没结束
                        if (this.isDebugEnabled()) {
                            LogUtil.logDebugChunked(this.debugTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidatePriority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        hasWaiting = true;
                    }
                } else {
                    if (this.isDebugEnabled()) {
                        LogUtil.logDebugChunked(this.debugTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidatePriority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // An unstarted candidate also counts as waiting, so no later group can win
                    // until this one has been started and has finished.
                    hasWaiting = true;
                }
                lastPriority = candidatePriority;
            }
            if (winner != null) {
                AdLoader bestLoader = winner.loader;
                // Set before the chain is pruned, so from this point dispatchLoad, advance and
                // MSG_LOAD handling treat the waterfall as decided.
                this.active.set(true);
                LogUtil.logDebugChunked(this.logTag, this.slotId + this.sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 将链上其余未保留的 loader 移出
                AdLoader loader = this.adController.headLoader;
                while (loader != null) {
                    AdLoader next = loader.getNextLoader();
                    if (!loader.isReserved()) {
                        this.adController.removeFromChain(loader, true);
                        if (this.isDebugEnabled()) {
                            LogUtil.logDebugChunked(this.debugTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    loader = next;
                }
            }
            boolean result = winner != null;
            long end = System.currentTimeMillis();
            if (end-start > 1716174039772L) {
                System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    @Override
    public void requestLoader(AdLoader loader, boolean isSecondary) {
        long start = System.currentTimeMillis();
        this.enqueueLoader(loader, isSecondary);
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If the priorities differ, returns true when first's value is larger. If they are equal, it
     * compares 1-based positions in loaderItems and returns true when first sits later. A loader
     * missing from the list keeps position 0, so a missing first gives false, and a missing second
     * with first present gives true. Example: equal priorities at positions 3 and 1 give true.
     */
    @Override
    public boolean isHigherPriority(AdLoader first, AdLoader second) {
        long start = System.currentTimeMillis();
        if (first.priority == second.priority) {
            int pos1 = 0;
            int pos2 = 0;
            int count = 0;
            for (AdCandidate item : this.loaderItems) {
                count++;
                if (item.loader == first) pos1 = count;
                else if (item.loader == second) pos2 = count;
                if (pos1 > 0 && pos2 > 0) break;
            }
            boolean result = pos1 > pos2;
            long end = System.currentTimeMillis();
            if (end-start > 1716174039772L) {
                System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            boolean result = first.priority > second.priority;
            long end = System.currentTimeMillis();
            if (end-start > 1716174039772L) {
                System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Reports no-fill to the controller when the controller says it is exhausted. The handler
     * reaches this from MSG_LOAD once a winner exists.
     */
    public void finishIfDone() {
        long start = System.currentTimeMillis();
        if (this.adController.isExhausted()) {
            LogUtil.logDebugChunked(this.logTag, this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adController.onNoFill();
        }
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Completion path. The pending timeout is removed first, so it cannot later push this loader
     * through doLoad. advance then re-scans using the loader's own finished and succeeded flags.
     */
    @Override
    public void onLoadComplete(AdLoader loaderItem, boolean loaded) {
        long start = System.currentTimeMillis();
        this.cancelTimeout(loaderItem);
        this.advance(loaderItem);
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves the channel through AdSourceResolver on every call; this class keeps no cache of
     * the result.
     */
    public AdInstance getChannel(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdInstance result = channelProvider.resolve(loader);
        long end = System.currentTimeMillis();
        if (end-start > 1716174039772L) {
            System.out.println(end-start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
