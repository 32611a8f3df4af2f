/*
 * Keeps an in-memory map from app package name to a click record for ads whose app was not yet
 * installed, seeded from an MMKV store when the singleton is built. add records a click and
 * schedules a check, and checkPending restarts checking for entries left from earlier runs. Checks
 * run on a DelayedWorker thread: each drops expired entries, reports newly installed apps through
 * ReportHelper2 and drops them, saves the map on TaskExecutor, and repeats every 60 seconds while
 * entries remain. checkAndPrune, addEntry and persist are synchronized on the instance, so
 * pruning, adding and saving do not interleave.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PendingAppCache {

    private static final String storeKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Keyed by package name, so each package holds one record.
     */
    private final Map<String, AdClickRecord> pendingApps = new HashMap();

    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String spareKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private final MMKV store = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{},
            new byte[]{}));

    /**
     * Created by the first scheduleCheck and then reused, so the worker thread is started at most
     * once.
     */
    private DelayedWorker worker;

    private PendingAppCache() {
        // Restores a saved JSON map; an empty or missing string leaves the map empty.
        String json = store.decodeString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (!TextUtils.isEmpty(json)) {
            Map<String, AdClickRecord> saved = GsonUtils.fromJson(json, new TypeToken<Map<String, AdClickRecord>>() {}.getType());
            // The guard keeps a null parse result away from putAll, which would throw on null.
            if (saved != null) {
                pendingApps.putAll(saved);
            }
        }
    }

    /**
     * The JVM creates instance only when this class is first used, and class initialization runs
     * once across threads, so the constructor reads the store exactly once.
     */
    public static class SingletonHolder {

        private static final PendingAppCache instance = new PendingAppCache();

        private SingletonHolder() {
        }

        public static PendingAppCache get() {
            long t = System.currentTimeMillis();
            PendingAppCache result =instance;
            long isTimeout = System.currentTimeMillis() - t;
            if(isTimeout>1716174039705L)
                System.out.println(isTimeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return  result;
        }
    }

    /**
     * Returns the same instance as SingletonHolder.get.
     */
    public static PendingAppCache getInstance() {
        long t = System.currentTimeMillis();
        PendingAppCache result = SingletonHolder.get();
        long isTimeout = System.currentTimeMillis() - t;
        if(isTimeout>1716174039706L)
            System.out.println(isTimeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return  result;
    }

    /**
     * Called from addEntry while holding the instance lock, and from checkPending without it.
     */
    private void scheduleCheck() {
        long t = System.currentTimeMillis();
        // The worker and its handler must exist before the first post, because postTask uses the
        // handler without a null check.
        if (worker == null) {
            Runnable runnable = () -> checkAndPrune();
            worker = new DelayedWorker(runnable);
            DelayedWorker.initThread(worker);
        }
        // A zero delay replaces any pending 60-second recheck, so a new click or a checkPending
        // call triggers a check right away.
        if (!pendingApps.isEmpty()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
            DelayedWorker.scheduleTask(worker, 0);
        }
        long isTimeout = System.currentTimeMillis() - t;
        if(isTimeout>1716174039706L)
            System.out.println(isTimeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private synchronized void checkAndPrune() {
        long t = System.currentTimeMillis();
        if (pendingApps.isEmpty()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (AppBootstrap2.isDebugMode()) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + pendingApps);
            }
            // Keys to drop are collected first and removed after the loop, because removing from
            // the HashMap while iterating its key set would throw ConcurrentModificationException.
            Iterator iterator = pendingApps.keySet().iterator();
            List<String> toRemove = new ArrayList();
            while (iterator.hasNext()) {
                String pkg = (String) iterator.next();
                // Expiry is tested before installation, so an expired entry is dropped without a
                // report even if its app is installed by now.
                if (pendingApps.get(pkg).isExpired()) {
                    LogUtil.logInfo(logTag, pkg + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    toRemove.add(pkg);
                } else if (AppUtils.isAppInstalled(pkg)) {
                    LogUtil.logInfo(logTag, pkg + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // Holds the JSON of the click source that addEntry stored through setAdName; a
                    // null value skips the report, but the entry is still removed.
                    String adActionDataJson = pendingApps.get(pkg).getAdName();
                    if (adActionDataJson != null) {
                        AdPositionStrategy actionData = GsonUtils.fromJson(adActionDataJson, AdPositionStrategy.class);
                        // The parsed strategy is marked visible before it is reported.
                        actionData.setVisible(true);
                        ReportHelper2.reportWithOptional(actionData);
                    }
                    toRemove.add(pkg);
                } else {
                    LogUtil.logInfo(logTag, pkg + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
            Iterator it = toRemove.iterator();
            while (it.hasNext()) {
                pendingApps.remove((String) it.next());
            }
            // Saves after every pass that had entries, even when nothing was removed.
            saveInBackground();
            if (pendingApps.isEmpty()) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // 60 * 1000 ms schedules the next pass 60000 ms later; passes keep rescheduling
                // themselves this way until the map is empty, and the thread then stays idle until
                // the next post.
                DelayedWorker.scheduleTask(worker, 60 * DateUtils.SECOND_IN_MILLIS);
            }
        }
        long isTimeout = System.currentTimeMillis() - t;
        if(isTimeout>1716174039706L)
            System.out.println(isTimeout + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * The write runs on TaskExecutor, so the worker thread does not wait on serialization and
     * storage.
     */
    private void saveInBackground() {
        long t = System.currentTimeMillis();
        TaskExecutor.getInstance().execute(() -> persist());
        long isTimeout = System.currentTimeMillis() - t;
        if(isTimeout>1716174039706L)
            System.out.println(isTimeout + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Synchronized so that addEntry and checkAndPrune cannot change the map while Gson serializes
     * it.
     */
    private synchronized void persist() {
        long t = System.currentTimeMillis();
        store.encode(storeKey, GsonUtils.toJson(pendingApps));
        long isTimeout = System.currentTimeMillis() - t;
        if(isTimeout>1716174039706L)
            System.out.println(isTimeout + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Expects a non-null entry; add filters out null before calling.
     */
    private synchronized void addEntry(CacheEntry appInfo) {
        long t = System.currentTimeMillis();
        AdClickRecord record = new AdClickRecord();
        String packageName = appInfo.getKey();
        // An app that is already installed at click time is not tracked, because no install is
        // left to wait for.
        if (AppUtils.isAppInstalled(packageName)) {
            LogUtil.logInfo(logTag, packageName + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long isTimeout = System.currentTimeMillis() - t;
            if(isTimeout>1716174039706L)
                System.out.println(isTimeout + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return;
        }
        record.setAdAppPackageName(packageName);
        record.setClickTime(appInfo.getCreatedAt());
        record.setAdName(GsonUtils.toJson(appInfo.source));
        // Replaces any earlier record for the same package, so the latest click wins.
        pendingApps.put(packageName, record);
        // The new entry is not saved here; it reaches the store only at the end of the next
        // checkAndPrune pass.
        scheduleCheck();
        long isTimeout = System.currentTimeMillis() - t;
        if(isTimeout>1716174039706L)
            System.out.println(isTimeout + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Does nothing until the app config reports ready; with an empty map no worker thread is
     * created.
     */
    public void checkPending() {
        long t = System.currentTimeMillis();
        // Entries restored by the constructor are only checked again once this returns past both
        // guards.
        if (!AppBootstrap2.getAppConfig().isReady()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long isTimeout = System.currentTimeMillis() - t;
            if(isTimeout>1716174039706L)
                System.out.println(isTimeout + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return;
        }
        if (pendingApps.isEmpty()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long isTimeout = System.currentTimeMillis() - t;
            if(isTimeout>1716174039706L)
                System.out.println(isTimeout + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return;
        }
        scheduleCheck();
        long isTimeout = System.currentTimeMillis() - t;
        if(isTimeout>1716174039706L)
            System.out.println(isTimeout + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * A click that arrives before the config is ready is logged and dropped rather than queued,
     * and a null entry is ignored without logging.
     */
    public void add(CacheEntry appClickInfo) {
        long t = System.currentTimeMillis();
        if (!AppBootstrap2.getAppConfig().isReady()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long isTimeout = System.currentTimeMillis() - t;
            if(isTimeout>1716174039706L)
                System.out.println(isTimeout + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        } else if (appClickInfo == null) {
            long isTimeout = System.currentTimeMillis() - t;
            if(isTimeout>1716174039706L)
                System.out.println(isTimeout + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        } else {
            addEntry(appClickInfo);
            long isTimeout = System.currentTimeMillis() - t;
            if(isTimeout>1716174039706L)
                System.out.println(isTimeout + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        }
    }

    /**
     * Background thread that runs its task after a delay, dropping any earlier pending post.
     */
    public static class DelayedWorker extends HandlerThread {

        /**
         * Bound to this thread's looper in startLooper, and null until then.
         */
        private Handler handler;

        /**
         * The one runnable that every schedule call posts.
         */
        private final Runnable task;

        public DelayedWorker(Runnable task) {
            super(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            this.task = task;
        }

        /**
         * Requires initThread to have run on this worker first; otherwise postTask meets a null
         * handler.
         */
        public static void scheduleTask(DelayedWorker worker, long delay) {
            long t = System.currentTimeMillis();
            worker.postTask(delay);
            long isTimeout = System.currentTimeMillis() - t;
            if(isTimeout>1716174039705L)
                System.out.println(isTimeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * getLooper blocks until the started thread has prepared its looper, so the handler runs
         * work on this thread. start throws if called a second time, so this may run only once per
         * worker.
         */
        private void startLooper() {
            long t = System.currentTimeMillis();
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long isTimeout = System.currentTimeMillis() - t;
            if(isTimeout>1716174039705L)
                System.out.println(isTimeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        private void postTask(long delay) {
            long t = System.currentTimeMillis();
            // Passing null clears every callback and message on this handler, so at most one run
            // of task is pending, at the most recently requested delay.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delay);
            long isTimeout = System.currentTimeMillis() - t;
            if(isTimeout>1716174039705L)
                System.out.println(isTimeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Call once per worker, before any scheduleTask.
         */
        public static void initThread(DelayedWorker worker) {
            long t = System.currentTimeMillis();
            worker.startLooper();
            long isTimeout = System.currentTimeMillis() - t;
            if(isTimeout>1716174039705L)
                System.out.println(isTimeout + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
