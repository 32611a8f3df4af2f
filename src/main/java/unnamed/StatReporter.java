/*
 * Turns a list of Stat records into one JSON payload and hands it to the Flushable passed at
 * construction. Empty or null lists, and lists for which StatUtils builds no JSON, are dropped
 * without a request.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatReporter {
    private final Flushable listener;
    private final long startRealtime;

    public StatReporter(Flushable reportListener) {
        this.listener = reportListener;
        // Taken from SystemClock.elapsedRealtime, which counts from boot and includes deep sleep,
        // so it is unaffected by wall-clock changes; it is passed with each batch.
        startRealtime = SystemClock.elapsedRealtime();
    }

    public void sendStats(List<Stat> stats) {
        long startTime = System.currentTimeMillis();
        // A null or empty list returns before any JSON is built, so the listener never receives an
        // empty batch.
        if (stats == null || stats.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040152L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = StatUtils.buildStatsJson(stats, startRealtime);
        if (json == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040152L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Called only with a non-null payload.
        listener.sendRequest(json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
