/*
 * Singleton that accumulates usage time in user preferences. start() records uptime and schedules
 * run() one minute later on a background HandlerThread. Each run adds exactly one minute, persists
 * it and calls start() again. stop() and pause() add the partial interval and cancel the pending
 * run, and resume() restarts. getTotalTime adds the stored total to the interval still running.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

public class UsageTimer2 implements TimerControl, Runnable {
    private static final int DELAY_MS = 1000 * 60;
    private static final String KEY_TOTAL_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private TimerHandler handler;
    private long startTime;
    /**
     * Loaded once, when the instance is constructed; accumulateTime adds to this in-memory copy
     * and writes it back.
     */
    private long totalTime = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication())
            .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

    public static class InstanceHolder {
        /**
         * Holder idiom: the instance, along with its HandlerThread, is created on the first
         * getInstance call, and JVM class initialization ensures that happens only once.
         */
        private static final UsageTimer2 INSTANCE = new UsageTimer2();

        private InstanceHolder() {}

        public static UsageTimer2 getInstance() {
            return INSTANCE;
        }
    }

    public static UsageTimer2 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 累计在线时长
     */
    private void accumulateTime(long time) {
        SharedPrefsHelper sp = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        totalTime += time;
        sp.putLong(KEY_TOTAL_TIME, totalTime);
        sp.commit2();
    }

    public long getTotalTime() {
        long extraTime = 0;
        // A startTime of zero means no interval is running, so nothing extra is added.
        if (startTime != 0) {
            extraTime = SystemClock.uptimeMillis() - startTime;
        }
        // The stored preference is read here, not the totalTime field.
        return SharedPrefsHelper.openUserPrefs(AppHelper.getApplication()).getLong(KEY_TOTAL_TIME, 0) + extraTime;
    }

    @Override
    public void start() {
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(this, DELAY_MS);
    }

    @Override
    public void pause() {
        stop();
    }

    @Override
    public void stop() {
        if (startTime != 0) {
            long timeInter = SystemClock.uptimeMillis() - startTime;
            startTime = 0;
            // Only an interval shorter than one minute is saved here; full minutes are counted by
            // run().
            if (timeInter < DELAY_MS) {
                accumulateTime(timeInter);
            }
        }
        // Removing the callback ensures no run() fires after the timer has stopped.
        handler.removeCallbacks(this);
    }

    @Override
    public void resume() {
        start();
    }

    @Override
    public void run() {
        startTime = 0; // 避免获取totalTime时，重复累计
        // This adds exactly DELAY_MS, not the measured elapsed time.
        accumulateTime(DELAY_MS);

        // Restarting resets startTime and schedules the next minute, so the timer keeps running
        // until stop().
        start();
    }

    private UsageTimer2() {
        // Scheduled runs, and the preference writes they make, execute on this thread's looper;
        // calls to stop() and start() run on the caller's thread.
        HandlerThread ht = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ht.start();

        handler = new TimerHandler(ht.getLooper());
    }

    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }
}
