/*
 * Formats epoch milliseconds as year-month-day and hour-minute-second text, in the default locale
 * and the default time zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time for the logs.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(timeMillis));
    }
}
