package unnamed;

import java.util.Calendar;

/**
 * Time stamps for records, and whether two times fall in one counting period (one calendar day).
 */
public final class NonceProvider {

    private NonceProvider() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /** Whether {@code time} lies in the same day as {@code periodStart}. */
    public static boolean isWithinPeriod(long time, long periodStart) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(time);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(periodStart);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
