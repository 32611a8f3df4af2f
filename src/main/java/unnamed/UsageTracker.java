/*
 * Measures how long and how often one activity, matched by its canonical class name, is used, and
 * reports the figures in the background. The constructor loads a per-day launch count from shared
 * preferences, and onActivityLaunched raises it. The first time the target activity is resumed,
 * onActivityResumed starts a RepeatTimer that drives UsageTask. Each task run commits the time
 * elapsed since sessionStart, saves the counts and queues a StatReportTask, then posts
 * taskRunnable to the main thread to reset the session. The lifecycle callbacks and these task
 * runs share sessionStart, usageMillis, resetPending and usageTimer.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class UsageTracker {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The timer's first run comes 60 000 ms after start, then one every 180 000 ms.
     */
    private static final int INITIAL_DELAY_MS = 60 * 1000;
    private static final int PERIOD_MS = 3 * 60 * 1000;

    public static final String SESSION_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DAY_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String[] EXCLUDED_NAMES = {};
    private final String targetClassName;
    private final Runnable taskRunnable;
    /**
     * Zero means no session is open; onActivityResumed opens one by storing the current time.
     */
    private long sessionStart = 0;
    private long usageMillis = 0;
    private int dayCount;
    private int dayOfYear;
    /**
     * Set by onActivityPaused when i is 0; the next resetSession clears it and zeroes sessionStart
     * instead of restarting the clock.
     */
    private boolean resetPending = false;
    private SharedPrefsWrapper prefs;
    /**
     * Null until the target activity is first resumed; isTimerRunning and both lifecycle callbacks
     * treat null as tracking not yet started.
     */
    private RepeatTimer usageTimer;

    public UsageTracker(String targetClassName) {
        this.targetClassName = targetClassName;
        // Built once, so the same Runnable is posted to the main thread on every task run;
        // loadState must run here because saveDayCounts needs prefs and updateDayCount needs
        // dayOfYear.
        this.taskRunnable = () -> saveUsage();
        loadState();
    }

    /**
     * Run by usageTimer: it commits first, while sessionStart still marks the current session,
     * then hands the reset to the main thread through MainThreadRunner. The private constructor
     * leaves onActivityResumed as the only place one is created.
     */
    public class UsageTask implements Runnable {
        private UsageTask() {
        }

        @Override
        public void run() {
            long currentTimeMillis = System.currentTimeMillis();
            UsageTracker.runCommit(UsageTracker.this);
            MainThreadRunner.runOnMain(UsageTracker.getTaskRunnable(UsageTracker.this));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039532L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs on the main thread after each task run; beyond logging it only calls resetSession, so
     * usage is counted afresh from here.
     */
    private void saveUsage() {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetSession();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Persists dayCount and dayOfYear under two keys in prefs, which loadState reads back the next
     * time a tracker is constructed.
     */
    private void saveDayCounts() {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPrefsWrapper prefsWrapper = prefs;
        String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        int count = dayCount;
        prefsWrapper.putInt(countKey, count);
        SharedPrefsWrapper prefsWrapper2 = prefs;
        String dayKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        int day = dayOfYear;
        prefsWrapper2.putInt(dayKey, day);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int getUsageSeconds() {
        long currentTimeMillis = System.currentTimeMillis();
        // Integer division truncates: 125 999 ms gives 125 seconds.
        int i = (int) (usageMillis / 1000);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Refreshes usageMillis, rolls the day over if needed without counting a launch, saves both
     * counts and passes the values to a StatReportTask run through TaskExecutor.executeAsync.
     */
    private void commitUsage() {
        long currentTimeMillis = System.currentTimeMillis();
        usageMillis = getElapsedMillis();
        updateDayCount(false);
        saveDayCounts();
        StatReportTask statReportTask = new StatReportTask(usageMillis, dayCount);
        TaskExecutor.executeAsync(statReportTask);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that lets UsageTask reach the outer instance's runnable.
     */
    public static Runnable getTaskRunnable(UsageTracker usageTracker) {
        long currentTimeMillis = System.currentTimeMillis();
        Runnable runnable = usageTracker.taskRunnable;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    private void loadState() {
        long currentTimeMillis = System.currentTimeMillis();
        this.prefs = new SharedPrefsWrapper(AppBootstrap2.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.dayCount = this.prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.dayOfYear = this.prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Calendar field 6 is DAY_OF_YEAR; a stored day that differs from today discards the
        // stored count, so a new day starts at 0 here.
        int i = Calendar.getInstance().get(6);
        if (this.dayOfYear != i) {
            this.dayCount = 0;
            this.dayOfYear = i;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private long getElapsedMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedMillis = System.currentTimeMillis() - this.sessionStart;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsedMillis;
    }

    private boolean isTimerRunning() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean running = this.usageTimer != null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return running;
    }

    private void resetSession() {
        long currentTimeMillis = System.currentTimeMillis();
        // A pause-triggered reset closes the session, so the next resume opens a new one. A
        // periodic reset restarts the clock from now, so the next commit covers only the interval
        // since this one.
        if (this.resetPending) {
            this.resetPending = false;
            this.sessionStart = 0;
        } else {
            this.sessionStart = System.currentTimeMillis();
        }
        this.usageMillis = 0;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only onActivityLaunched passes true. On a new day the count becomes 1, not 0 as in
     * loadState: with dayOfYear 40 and today 41, dayCount becomes 1 and dayOfYear 41, even when
     * commitUsage passes false.
     */
    private void updateDayCount(boolean increment) {
        long currentTimeMillis = System.currentTimeMillis();
        int today = Calendar.getInstance().get(6);
        if (this.dayOfYear == today) {
            if (increment) {
                this.dayCount++;
            }
        } else {
            this.dayCount = 1;
            this.dayOfYear = today;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isTargetActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Requires an exact match of the canonical class name, so any other class, a subclass
        // included, is not the target.
        boolean matches = activity.getClass().getCanonicalName().equals(this.targetClassName);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

    /**
     * Static bridge that lets UsageTask call the private commitUsage.
     */
    public static void runCommit(UsageTracker usageTracker) {
        long currentTimeMillis = System.currentTimeMillis();
        usageTracker.commitUsage();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean matchesExcluded(String name) {
        long currentTimeMillis = System.currentTimeMillis();
        // Substring test: the name matches if it contains any listed entry.
        for (String excluded : EXCLUDED_NAMES) {
            if (name.contains(excluded)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039533L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * i comes from the caller, and only 0 closes the session; any other value just refreshes
     * usageMillis and logs the seconds.
     */
    public void onActivityPaused(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isTimerRunning()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Taken before the exclusion check, so even an excluded pause leaves usageMillis current.
        this.usageMillis = getElapsedMillis();
        if (i == 0) {
            String simpleName = activity.getClass().getSimpleName();
            if (matchesExcluded(simpleName)) {
                LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039533L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before executeTick; resetSession, reached only through saveUsage, consumes the
            // flag and zeroes sessionStart, so the next resume opens a new session.
            this.resetPending = true;
            this.usageTimer.executeTick();
        }
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getUsageSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityResumed(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // The timer is created once, and only for the target activity; after that, every resumed
        // activity passes the isTimerRunning check below.
        if (this.usageTimer == null && isTargetActivity(activity)) {
            RepeatTimer repeatTimer = new RepeatTimer();
            this.usageTimer = repeatTimer;
            repeatTimer.start(new UsageTask(), INITIAL_DELAY_MS, PERIOD_MS);
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (isTimerRunning()) {
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A session that is already open is only measured; otherwise a non-excluded activity
            // opens a new one.
            if (this.sessionStart != 0) {
                this.usageMillis = getElapsedMillis();
                LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getUsageSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String simpleName = activity.getClass().getSimpleName();
                if (matchesExcluded(simpleName)) {
                    LogUtil.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + simpleName);
                } else {
                    this.sessionStart = System.currentTimeMillis();
                    RepeatTimer timer = this.usageTimer;
                    if (timer != null) {
                        timer.dispatchPending();
                    }
                    LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityLaunched(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isTargetActivity(activity)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039533L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Counts one launch of the target for today, rolling over to 1 on a new day, and persists
        // the count at once.
        updateDayCount(true);
        saveDayCounts();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
