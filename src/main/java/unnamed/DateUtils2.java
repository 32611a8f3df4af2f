/*
 * Date and time helpers that parse and format with SimpleDateFormat patterns from StringDecoder,
 * and compute day differences and day boundaries from epoch milliseconds. A new formatter is made
 * on each call, so nothing is shared between threads. The server-time methods read the clock from
 * TimeProvider, while the others use the device clock. The settlement-day and minute helpers work
 * on raw epoch arithmetic in UTC, while the calendar-based helpers use the default time zone.
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils2 {

    /**
     * 86,400,000 ms and 3,600,000 ms, used by isSameSettlementDay.
     */
    private static final long dayMillis = TimeUnit.DAYS.toMillis(1);
    private static final long hourMillis = TimeUnit.HOURS.toMillis(1);

    public static long parseToMillis(String ts) {
        // Parsing from position 0 ignores trailing text; when the text does not match, parse
        // returns null and getTime then throws a NullPointerException.
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).parse(ts, new ParsePosition(0)).getTime();
    }

    public static String formatServerTime() {
        TimeProvider tp = TimeProvider.getInstance();
        long millis = tp.getCurrentMillis();
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(millis);
    }

    public static boolean isSameDay(long t1, long t2) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Two times count as the same day when they format to the same string in the default time
        // zone, so the result depends entirely on the pattern's fields.
        return sdf.format(t1).equals(sdf.format(t2));
    }

    public static String formatCurrentDate() {
        Date now = new Date();
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(now);
    }

    public static String formatMillis(long time) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(time));
    }

    public static int daysBetween(Date startDate, Date endDate) {
        long sDate = startDate.getTime();
        long eDate = endDate.getTime();
        // 86,400,000 fits in an int, so this int arithmetic does not overflow. Division truncates
        // toward zero, e.g. 36 hours gives 1, and an end before the start gives a negative count.
        long dayMillis = 24 * 60 * 60 * 1000;
        return (int) ((eDate - sDate) / dayMillis);
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(date);
    }

    public static Date parseDate(String s) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).parse(s, new ParsePosition(0));
    }

    public static String formatNow() {
        Date now = new Date();
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(now);
    }

    // days roll over at 16:00 UTC
    public static boolean isSameSettlementDay(long t1, long t2) {
        // Each time is floored to its UTC midnight and moved to the next day from 16:00 on. E.g.
        // 15:59 stays on day D, while 16:00 the same day counts as D+1, so those two are not the
        // same.
        long day1 = (t1 / dayMillis) * dayMillis;
        long day2 = (t2 / dayMillis) * dayMillis;

        long h1 = t1 % dayMillis;
        long h1h = h1 / hourMillis;
        if (h1h >= 16) {
            day1 += dayMillis;
        }

        long h2 = t2 % dayMillis;
        long h2h = h2 / hourMillis;
        if (h2h >= 16) {
            day2 += dayMillis;
        }

        return day1 == day2;
    }

    public static String formatServerNow() {
        TimeProvider tp = TimeProvider.getInstance();
        long millis = tp.getCurrentMillis();
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(millis);
    }

    public static String formatEpochMillis(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Date date = new Date(millis);
        return sdf.format(date);
    }

    public static String formatMinuteOfHour(long timeMillis) {
        long msInDay = 24L * 60L * 60L * 1000L;
        // Only UTC epoch arithmetic is used, so this is the minute within the UTC hour, with no
        // leading zero; e.g. 5,400,000 ms (1.5 h) gives "30" and 300,000 ms gives "5".
        long msOfDay = timeMillis % msInDay;
        long msInHour = 60L * 60L * 1000L;
        long msInMinute = 60L * 1000L;
        long msOfHour = msOfDay % msInHour;
        long minute = msOfHour / msInMinute;
        return minute + "";
    }

    public static String formatCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Date now = new Date();
        return sdf.format(now);
    }

    public static long calendarDaysBetween(long t1, long t2) {
        // Both times are cut to local midnight, so the count is calendar days: 23:00 and 01:00 the
        // next day give 1. The absolute value makes argument order irrelevant.
        Calendar c1 = Calendar.getInstance();
        c1.setTime(new Date(t1));
        c1.set(Calendar.HOUR_OF_DAY, 0);
        c1.set(Calendar.MINUTE, 0);
        c1.set(Calendar.SECOND, 0);
        c1.set(Calendar.MILLISECOND, 0);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(new Date(t2));
        c2.set(Calendar.HOUR_OF_DAY, 0);
        c2.set(Calendar.MINUTE, 0);
        c2.set(Calendar.SECOND, 0);
        c2.set(Calendar.MILLISECOND, 0);

        long dayMillis = 24L * 60L * 60L * 1000L;
        long diff = (c2.getTime().getTime() - c1.getTime().getTime()) / dayMillis;
        return Math.abs(diff);
    }

    public static String formatDateTime(Date date) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(date);
    }
}
