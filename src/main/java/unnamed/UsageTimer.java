/*
 * Counts foreground time in whole seconds and reports it through AdStatsApi.reportRewardState. A
 * Handler tick every 60 seconds, pause() and stop() all go through accumulateElapsed, which adds
 * the seconds since the last mark to totalSeconds and moves the mark. It reports once 59 or more
 * seconds are pending, or when stopping. The first call starts counting, and stop() clears the
 * mark so the next call starts afresh. Seconds are subtracted only in the success callback, so a
 * failed report leaves them pending for the next attempt.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class UsageTimer {
    /**
     * Reporting triggers at 59 pending seconds (threshold minus one), so a single 60-second tick
     * is enough to send.
     */
    private static final int reportThresholdSeconds = 60;
    private static final String tag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Zero means not started; otherwise it holds an elapsedRealtime mark in milliseconds.
     */
    private long startElapsedMs = 0;
    private long totalSeconds = 0;
    private final Runnable tickRunnable = () -> tick();
    /**
     * The no-argument constructor binds to the Looper of the thread that first loads
     * InstanceHolder, so that thread must have one.
     */
    private final Handler handler = new Handler();

    // private constructor for singleton
    private UsageTimer() {
    }

    public static UsageTimer getInstance() {
        return InstanceHolder.getInstance();
    }

    // Static holder: initialized when first referenced (lazy, thread-safe by JVM)
    public static class InstanceHolder {
        private static final UsageTimer INSTANCE = new UsageTimer();

        private InstanceHolder() {
        }

        public static UsageTimer getInstance() {
            return INSTANCE;
        }
    }

    private void accumulateElapsed(boolean stopping) {
        if (startElapsedMs == 0) {
            // start counting now
            StringDecoder.decode(new byte[]{}, new byte[]{});
            startElapsedMs = SystemClock.elapsedRealtime();
            scheduleTick();
        } else {
            long nowElapsed = SystemClock.elapsedRealtime();
            long deltaMs = nowElapsed - startElapsedMs;

            int deltaSec = (int) deltaMs / 1000;
            // Example: a mark 75000 ms old adds 75 seconds. A negative gap or one over 300 seconds
            // is dropped and the mark reset, and no new tick is scheduled on that path.
            if (deltaSec >= 0 && deltaSec <= 300) {
                // sanity: reasonable accumulated delta (<=5 min)
                totalSeconds += deltaSec;
                String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;

                if (stopping) {
                    startElapsedMs = 0;
                } else {
                    // ongoing: keep startElapsedMs updated to now
                    startElapsedMs = SystemClock.elapsedRealtime();
                    // schedule next tick
                    scheduleTick();
                }

                // 只有登录后才上报时长
                if (!UserPrefs.getInstance().isLoggedIn()) {
                    return;
                }
                // Seconds keep accumulating while logged out and go out together in one report
                // after login.
                reportUsage(stopping);

            } else {
                // unexpected: just reset start
                startElapsedMs = SystemClock.elapsedRealtime();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        }
    }

    private void tick() {
        // periodic accumulation while app is running
        accumulateElapsed(false);
    }

    private void reportUsage(boolean stopping) {
        // send when stopping or once enough time has accumulated
        if (stopping || totalSeconds >= (reportThresholdSeconds - 1)) {
            try {
                // toReport is captured before the async call, so the success handler subtracts
                // exactly what was sent even if more seconds were added meanwhile; a thrown
                // exception leaves totalSeconds untouched.
                int toReport = (int) totalSeconds;
                AdStatsApi.getInstance().reportRewardState(hasReportedToday(), toReport,
                        response -> onReportSuccess(toReport, response),
                        error -> onReportError(toReport, error)
                );
            } catch (Exception e) {
            }
        }
    }

    private void onReportSuccess(int toReport, JSONObject response) {
        // deduct the reported seconds only after success
        totalSeconds -= toReport;
        String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + toReport
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + totalSeconds;
    }

    private void onReportError(int toReport, VolleyError error) {
        String logMsg = StringDecoder.decode(new byte[]{},
                new byte[]{}) + toReport + StringDecoder.decode(new byte[]{},
                new byte[]{}) + totalSeconds;
    }

    private boolean hasReportedToday() {
        UserInfo5 userInfo = ComponentManager.Companion.getInstance().getUserService().getUserInfo();
        if (userInfo != null) {
            // isToday compares the millisecond timestamp with the current local day; missing user
            // info yields false.
            return DateUtils.isToday(userInfo.timestamp);
        }
        return false;
    }

    private void scheduleTick() {
        // Clearing all callbacks first keeps at most one tick pending.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(tickRunnable, 60 * 1000);
    }

    public void pause() {
        // stop the periodic tick, then accumulate last partial
        handler.removeCallbacksAndMessages(null);
        accumulateElapsed(false);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        // Stopping sends a report whatever the pending total, provided the user is logged in and
        // the gap passed the range check.
        accumulateElapsed(true);
    }
}
