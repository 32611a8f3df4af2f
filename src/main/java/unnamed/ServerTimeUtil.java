/*
 * Keeps a server clock anchored to the device's monotonic clock. setServerTime records a server
 * timestamp together with SystemClock.elapsedRealtime at that moment. getServerTime adds the time
 * elapsed since then, falling back to the device wall clock until the first sync. isSameDay
 * compares two epoch-millisecond times using days that begin at 16:00 UTC.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ServerTimeUtil {

    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    /**
     * Integer.MIN_VALUE marks "never synced", and getServerTime checks both fields for it.
     */
    private static long serverTimeMillis = Integer.MIN_VALUE;
    private static long elapsedAtSync = Integer.MIN_VALUE;

    public static boolean isSameDay(long pMillis1, long pMillis2) {
        long lStartTime = System.currentTimeMillis();
        long lTodayStart1 = pMillis1 / DAY_MILLIS * DAY_MILLIS;
        long lTodayStart2 = pMillis2 / DAY_MILLIS * DAY_MILLIS;

        // A day starts at 16:00 UTC, i.e. midnight at UTC+8
        long lTimeInDay1 = pMillis1 % DAY_MILLIS;
        // Times at or after 16:00 UTC count toward the next day. For example, 17:30 UTC on day N
        // becomes day N+1's start, matching 03:00 UTC on day N+1, so the two times compare as the
        // same day.
        if (lTimeInDay1 / HOUR_MILLIS >= 16) {
            lTodayStart1 += DAY_MILLIS;
        }

        long lTimeInDay2 = pMillis2 % DAY_MILLIS;
        if (lTimeInDay2 / HOUR_MILLIS >= 16) {
            lTodayStart2 += DAY_MILLIS;
        }
        boolean lSameDay = lTodayStart1 == lTodayStart2;
        long lElapsed = System.currentTimeMillis() - lStartTime;
        if (lElapsed > 1716174040464L) {
            System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lSameDay;
    }

    public static void setServerTime(long pServerTime) {
        long lStartTime = System.currentTimeMillis();
        serverTimeMillis = pServerTime;
        // elapsedRealtime is unaffected by wall-clock changes and keeps counting through deep
        // sleep, so later offsets from it stay monotonic.
        elapsedAtSync = SystemClock.elapsedRealtime();
        long lElapsed = System.currentTimeMillis() - lStartTime;
        if (lElapsed > 1716174040464L) {
            System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getServerTime() {
        long lStartTime = System.currentTimeMillis();
        if (serverTimeMillis == Integer.MIN_VALUE || elapsedAtSync == Integer.MIN_VALUE) {
            long lNow = System.currentTimeMillis();
            long lElapsed = System.currentTimeMillis() - lStartTime;
            if (lElapsed > 1716174040464L) {
                System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return lNow;
        }
        long elapsedNow = SystemClock.elapsedRealtime();
        // If the sync stored 1,000,000 with elapsedAtSync 50,000 and elapsedRealtime is now
        // 80,000, the result is 1,030,000.
        long elapsedDiff = elapsedNow - elapsedAtSync;
        long lServerNow = serverTimeMillis + elapsedDiff;
        long lElapsed = System.currentTimeMillis() - lStartTime;
        if (lElapsed > 1716174040464L) {
            System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lServerNow;
    }
}
