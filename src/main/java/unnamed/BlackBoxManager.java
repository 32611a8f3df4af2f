/*
 * Obtains a device "black box" string from the risk SDK and hands it to callers who register a
 * ResultCallback. initialize() starts the SDK on a background thread and fetches the value two
 * ways: an asynchronous callback (type 0, kept in callbackResult) and a synchronous call (type 1,
 * kept in initResult). Both paths feed notifyCallbacks, which delivers on the main thread to any
 * callbacks that registerCallback queued. registerCallback answers at once when a value is in
 * memory or recently persisted, and otherwise waits the interval stored by setRetryInterval. Each
 * method and posted task also times itself with the wall clock and prints the duration only above
 * a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.zenbedex.mobrisk.TDRisk;
import cn.zenbedex.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlackBoxManager {
    /**
     * These are the same numbers the code passes as literals: 0 tags the asynchronous SDK callback
     * and 1 the synchronous fetch in initialize(). -1 is the type passed to reportAllParams
     * whenever callbacks are delivered.
     */
    public static final int TYPE_CALLBACK = 0;
    public static final int TYPE_INIT = 1;
    public static final int TYPE_NONE = -1;
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set by the asynchronous SDK callback with type 0. getCachedBlackBox prefers it over
     * initResult.
     */
    public static Pair<String, Integer> callbackResult = null;
    /**
     * Set by the synchronous fetch with type 1. It is used only while callbackResult is still
     * null.
     */
    public static Pair<String, Integer> initResult = null;
    /**
     * Base for every elapsed-time report. It is first set at class load, then reset by
     * initialize(), so durations measure time since the latest initialize call.
     */
    public static long startTime = 0;
    /**
     * Callbacks waiting for a value. The copy-on-write list lets the loops iterate over a snapshot
     * while other threads add entries.
     */
    private static final List<ResultCallback> pendingCallbacks = new CopyOnWriteArrayList();
    /**
     * True once the current round of callbacks has been answered. It keeps notifyCallbacks and the
     * delayed task from delivering twice, and registerCallback resets it for each new
     * registration.
     */
    private static final AtomicBoolean resultReady = new AtomicBoolean(false);
    /**
     * Makes the duration report in notifyCallbacks happen only on its first run for the life of
     * the process.
     */
    private static final AtomicBoolean notified = new AtomicBoolean(false);
    /**
     * Last value handed to callbacks. It stays null until some delivery path assigns it, and may
     * then hold an empty string.
     */
    private static String cachedBlackBox;

    static {
        // Gives startTime a value even if reports run before initialize() is called.
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * Posts to the main thread so delivery and clearing of pendingCallbacks happen there.
     * startElapsed is the elapsedRealtime base used to compute the reported duration.
     */
    private static void notifyCallbacks(final String blackBox, final int type, final long startElapsed) {
        long startMillis = System.currentTimeMillis();
        ThreadUtils2.runOnMain(new Runnable() {
            @Override
            public final void run() {
                long runStartMillis = System.currentTimeMillis();
                // Delivers only a non-empty value, only when someone is waiting, and only once per
                // round. If the SDK returns "" the callbacks stay queued for the delayed task in
                // registerCallback.
                if (!TextUtils.isEmpty(blackBox) && BlackBoxManager.pendingCallbacks.size() > 0 && !BlackBoxManager.resultReady.get()) {
                    BlackBoxManager.resultReady.set(true);
                    BlackBoxManager.cachedBlackBox = blackBox;
                    Iterator it = BlackBoxManager.pendingCallbacks.iterator();
                    while (it.hasNext()) {
                        ((ResultCallback) it.next()).onResult(blackBox);
                    }
                    // Empties the queue after delivery, so a later value from the other fetch path
                    // finds nothing to deliver.
                    BlackBoxManager.pendingCallbacks.clear();
                    // true ^ isEmpty is the negation. Inside this branch blackBox is non-empty, so
                    // the success flag is true.
                    AdReportUtils.reportAllParams(true ^ TextUtils.isEmpty(blackBox), -1, SystemClock.elapsedRealtime() - startElapsed);
                    LogUtil.logInfo(BlackBoxManager.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox + StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                }
                // Runs even when nothing was delivered. The first notifyCallbacks to reach the
                // main thread reports its duration and type, whether it came from the callback (0)
                // or the sync call (1).
                if (!BlackBoxManager.notified.get()) {
                    BlackBoxManager.notified.set(true);
                    AdReportUtils.reportWithDuration(false, SystemClock.elapsedRealtime() - startElapsed, type);
                }
                long elapsedMillis = System.currentTimeMillis() - runStartMillis;
                if (elapsedMillis > 1716174040000L) {
                    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716174040000L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns immediately; all SDK work happens in the task posted below. Calling it again resets
     * startTime and starts another init and fetch.
     */
    public static void initialize(final Context context) {
        long startMillis = System.currentTimeMillis();
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        startTime = SystemClock.elapsedRealtime();
        // Options for the SDK: a partner code and app key, the CN country, and installed-package
        // and sensor collection disabled.
        final TDRisk.Builder builder = new TDRisk.Builder().partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{})).appKey(StringDecoder.decode(new byte[]{}, new byte[]{})).country(TDRisk.COUNTRY_CN).disableInstallPackageList().disableSensor();
        ThreadUtils2.execute(new Runnable() {
            @Override
            public final void run() {
                long runStartMillis = System.currentTimeMillis();
                try {
                    TDRisk.initWithOptions(context, builder);
                } catch (Exception e) {
                    // A failed init is only logged, with a toast in debug mode. Execution
                    // continues, and both fetches below are still attempted.
                    if (AppBootstrap2.isDebugMode()) {
                        ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    LogUtil.logInfo(BlackBoxManager.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    e.printStackTrace();
                }
                // Asynchronous fetch. Its result may arrive before or after the synchronous fetch
                // below, and whichever reaches notifyCallbacks first with a non-empty value serves
                // the queued callbacks.
                TDRisk.getBlackBox(new TDRiskCallback() {
                    @Override
                    public final void onEvent(String blackBox) {
                        long eventStartMillis = System.currentTimeMillis();
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - BlackBoxManager.startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                        // Recorded before reporting, so getCachedBlackBox can already return it if
                        // a delayed delivery runs next.
                        BlackBoxManager.callbackResult = new Pair(blackBox, 0);
                        BlackBoxManager.reportBlackBox(blackBox, 0, BlackBoxManager.startTime);
                        // Persists only non-empty values together with the current time.
                        // registerCallback later reuses this copy within seven days.
                        if (!TextUtils.isEmpty(blackBox)) {
                            MMKVStore.putStoredStringAndTime(blackBox);
                        }
                        // Sends the value to RemoteConfigRequest every time, even when it is
                        // empty.
                        new RemoteConfigRequest(context).postData(blackBox, null, null);
                        long elapsedMillis = System.currentTimeMillis() - eventStartMillis;
                        if (elapsedMillis > 1716174040000L) {
                            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Synchronous fetch on the same background thread. An exception here skips
                // initResult and the notification but leaves the asynchronous path unaffected.
                try {
                    String blackBox = TDRisk.getBlackBox();
                    LogUtil.logInfo(BlackBoxManager.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - BlackBoxManager.startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                    BlackBoxManager.initResult = new Pair(blackBox, 1);
                    BlackBoxManager.notifyCallbacks(blackBox, 1, BlackBoxManager.startTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long elapsedMillis = System.currentTimeMillis() - runStartMillis;
                if (elapsedMillis > 1716174040000L) {
                    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716174040000L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reflects the current round only, since each registerCallback first sets the flag to false.
     */
    public static boolean isResultReady() {
        long startMillis = System.currentTimeMillis();
        boolean ready = resultReady.get();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716174040000L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Public entry into notifyCallbacks, which the asynchronous SDK callback uses with type 0.
     */
    public static void reportBlackBox(String blackBox, int type, long startElapsed) {
        long startMillis = System.currentTimeMillis();
        notifyCallbacks(blackBox, type, startElapsed);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716174040001L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call starts a new round by clearing resultReady. Resolution order is an in-memory
     * result, then a persisted one younger than seven days, then a delayed retry.
     */
    public static void registerCallback(final ResultCallback resultCallback) {
        long startMillis = System.currentTimeMillis();
        String tag = logTag;
        LogUtil.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCallback);
        resultReady.set(false);
        // A null callback just marks the round ready and does nothing else.
        if (resultCallback == null) {
            resultReady.set(true);
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716174040000L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Prefers the asynchronous result, then the synchronous one, and returns "" when neither
        // exists yet.
        String blackBox = getCachedBlackBox();
        if (TextUtils.isEmpty(blackBox)) {
            // a stored value is reused for up to seven days
            if (System.currentTimeMillis() - MMKVStore.getStoredTimestamp() < 604800000L) {
                String storedString = MMKVStore.getStoredString();
                LogUtil.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + storedString);
                blackBox = storedString;
            } else {
                LogUtil.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Delay in milliseconds written by setRetryInterval. A value of 0 turns off waiting.
        long storedLong = MMKVStore.getStoredLong();
        LogUtil.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + storedLong);
        // Queues the callback only when no value is known and a delay is set. Otherwise the else
        // branch answers at once, possibly with an empty string.
        if (TextUtils.isEmpty(blackBox) && storedLong != 0) {
            pendingCallbacks.add(resultCallback);
            ThreadUtils2.postBackgroundDelayed(new Runnable() {
                @Override
                public final void run() {
                    long runStartMillis = System.currentTimeMillis();
                    // Skips the fallback if notifyCallbacks already delivered (resultReady true)
                    // or nothing is queued. For example, with storedLong 3000, a value arriving
                    // within three seconds wins and this task does nothing.
                    if (!BlackBoxManager.resultReady.get() && BlackBoxManager.pendingCallbacks.size() >= 1) {
                        ThreadUtils2.runOnMain(new Runnable() {
                            @Override
                            public final void run() {
                                long mainStartMillis = System.currentTimeMillis();
                                // Unlike notifyCallbacks, this fallback delivers whatever
                                // getCachedBlackBox returns, including "", so waiting callbacks
                                // are always answered once the delay passes.
                                BlackBoxManager.resultReady.set(true);
                                String latest = BlackBoxManager.getCachedBlackBox();
                                BlackBoxManager.cachedBlackBox = latest;
                                Iterator it = BlackBoxManager.pendingCallbacks.iterator();
                                while (it.hasNext()) {
                                    ((ResultCallback) it.next()).onResult(latest);
                                }
                                LogUtil.logInfo(BlackBoxManager.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + latest + StringDecoder.decode(new byte[]{}, new byte[]{}) + BlackBoxManager.pendingCallbacks.size());
                                BlackBoxManager.pendingCallbacks.clear();
                                // The success flag is true only if a non-empty value was finally
                                // available.
                                AdReportUtils.reportAllParams(true ^ TextUtils.isEmpty(latest), -1, SystemClock.elapsedRealtime() - BlackBoxManager.startTime);
                                long elapsedMillis = System.currentTimeMillis() - mainStartMillis;
                                if (elapsedMillis > 1716174040000L) {
                                    System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                        long elapsedMillis = System.currentTimeMillis() - runStartMillis;
                        if (elapsedMillis > 1716174040000L) {
                            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    long elapsedMillis = System.currentTimeMillis() - runStartMillis;
                    if (elapsedMillis > 1716174040000L) {
                        System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, storedLong);
        } else {
            // Immediate path: the round is complete as soon as this single callback is answered.
            resultReady.set(true);
            cachedBlackBox = blackBox;
            resultCallback.onResult(blackBox);
            AdReportUtils.reportAllParams(true ^ TextUtils.isEmpty(blackBox), -1, SystemClock.elapsedRealtime() - startTime);
            LogUtil.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716174040000L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Persists the wait used by registerCallback. For example, 2000 makes later registrations with
     * no known value wait two seconds for a late result.
     */
    public static void setRetryInterval(long interval) {
        long startMillis = System.currentTimeMillis();
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + interval);
        MMKVStore.putStoredLong(interval);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716174040000L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each time it returns an SDK result, it also reports success with that result's type (0 or 1)
     * and the time since startTime.
     */
    private static String getCachedBlackBox() {
        long startMillis = System.currentTimeMillis();
        Pair<String, Integer> pair = callbackResult;
        if (pair != null) {
            AdReportUtils.reportAllParams(true, pair.second.intValue(), SystemClock.elapsedRealtime() - startTime);
            String result = callbackResult.first;
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716174040000L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        Pair<String, Integer> pair2 = initResult;
        if (pair2 == null) {
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716174040000L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // No SDK result yet and nothing to report, so callers see an empty string.
            return "";
        }
        AdReportUtils.reportAllParams(true, pair2.second.intValue(), SystemClock.elapsedRealtime() - startTime);
        String result = initResult.first;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716174040000L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns only what a delivery stored. It is null before any delivery and does not consult
     * callbackResult or initResult.
     */
    public static String getBlackBoxResult() {
        long startMillis = System.currentTimeMillis();
        String result = cachedBlackBox;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716174040000L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Receives the value on the main thread when it comes from notifyCallbacks or the delayed
     * task, and on the registering thread when answered immediately.
     */
    public interface ResultCallback {
        void onResult(String blackBox);
    }
}
