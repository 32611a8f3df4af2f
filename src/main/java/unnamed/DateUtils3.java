/*
 * Date and time helpers that parse, format, shift and compare dates, with string entry points that
 * work out the input's layout themselves. The string methods go through detectDateStyle, which
 * tries every parseable DateStyle and picks one via pickClosestTimestamp. The parsed Date then
 * goes through the Date-based methods and, where text is returned, back through formatDate in the
 * same or a target style. All parsing and formatting share one SimpleDateFormat per thread from
 * getCachedFormat. Most methods return null, 0 or -1 instead of throwing when input is null or
 * unparseable.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateUtils3 {

    private static final String defaultPattern = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 用于缓存格式化的SimpleDateFormat，保证线程安全
     */
    private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<SimpleDateFormat>();
    /**
     * Monitor taken only while a thread creates its first formatter.
     */
    private static final Object lock = new Object();

    /**
     * Returns this thread's single formatter, switched to the given pattern; the instance is
     * created non-lenient, so out-of-range values such as a 30th of February fail to parse instead
     * of rolling over.
     */
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getCachedFormat(String pattern) throws RuntimeException {
        SimpleDateFormat df = formatCache.get();
        if (df == null) {
            synchronized (lock) {
                df = new SimpleDateFormat(pattern); df.setLenient(false); formatCache.set(df);
            }
        }
        // One instance serves every pattern on a thread, so the pattern is reapplied on each call;
        // a caller must finish with the returned formatter before making another call here, or the
        // pattern changes under it.
        df.applyPattern(pattern);
        return df;
    }

    /**
     * Signed and truncated toward zero: a difference of 129,600,000 ms (1.5 days) gives 1, and the
     * negative of it gives -1.
     */
    public static int daysBetweenMillis(long t1, long t2) {
        return (int) ((t1 - t2) / (MILLIS_IN_DAY));
    }

    private static final int MILLIS_IN_SECOND = 1000;

    private static final int MILLIS_IN_MINUTE = 60 * MILLIS_IN_SECOND;

    private static final int MILLIS_IN_HOUR   = 60 * MILLIS_IN_MINUTE;

    /**
     * 86,400,000, which still fits in an int.
     */
    private static final int MILLIS_IN_DAY = 24 * MILLIS_IN_HOUR;

    public static int getMinute(Date date) {
        return getCalendarField(date, Calendar.MINUTE);
    }

    /**
     * Returns null when the style is null, without trying to parse.
     */
    public static Date parseDate(String text, DateStyle style) {
        Date date = null;
        if (style != null) {
            date = parseDate(text, style.getValue());
        }
        return date;
    }

    /**
     * Detects the layout first; if nothing parses, getCalendarField yields 0 and the +1 makes the
     * result 1.
     */
    public static int getMonth(String text) {
        return getMonth(parseDate(text));
    }

    public static Date addDays(Date date, int days) {
        return addToDate(date, Calendar.DATE, days);
    }

    public static int getYear(String text) {
        return getYear(parseDate(text));
    }

    public static int getSecond(String text) {
        return getSecond(parseDate(text));
    }

    public static String convertDateFormat(String sourceTime, String sourcePattern, DateStyle targetStyle) {
        String time = null;
        if (targetStyle != null) {
            time = convertFormat(sourceTime, sourcePattern, targetStyle.getValue());
        }
        return time;
    }

    /**
     * Uses the default time zone and locale; a null date yields 0 rather than an exception.
     */
    private static int getCalendarField(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        int fieldValue = 0;
        if (date != null) {
            calendar.setTime(date);
            fieldValue = calendar.get(field);
        }
        return fieldValue;
    }

    public static Week getWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Week week = null;
        // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so subtracting 1 maps Sunday to 0 and
        // Saturday to 6.
        switch (calendar.get(Calendar.DAY_OF_WEEK) - 1) {
            case 1:
                week = Week.MONDAY;
                break;
            case 2:
                week = Week.TUESDAY;
                break;
            case 3:
                week = Week.WEDNESDAY;
                break;
            case 4:
                week = Week.THURSDAY;
                break;
            case 5:
                week = Week.FRIDAY;
                break;
            case 6:
                week = Week.SATURDAY;
                break;
            case 0:
                week = Week.SUNDAY;
                break;
        }
        return week;
    }

    /**
     * Keeps only the DateStyle.YYYY_MM_DD form of a text whose layout is detected; returns null
     * otherwise.
     */
    public static String normalizeToDate(String sourceTime) {
        return convertFormat(sourceTime, DateStyle.YYYY_MM_DD);
    }

    public static long millisToDays(long millis) {
        return millis / (MILLIS_IN_DAY);
    }

    public static Date addHours(Date date, int hour) {
        return addToDate(date, Calendar.HOUR_OF_DAY, hour);
    }
    /**
     * Calendar.add carries into larger fields, so one day added to 31 December lands on 1 January
     * of the next year; a null date returns null.
     */
    private static Date addToDate(Date date, int type, int diff) {
       Date result = null;
       if (date != null) {
           Calendar calendar = Calendar.getInstance();
           calendar.setTime(date);
           calendar.add(type, diff);
           result = calendar.getTime();
       }
       return result;
    }
    public static Date addMinutes(Date date, int minute) {
        return addToDate(date, Calendar.MINUTE, minute);
    }

    public static int getDayOfMonth(Date date) {
        return getCalendarField(date, Calendar.DAY_OF_MONTH);
    }

    public static String formatDate(Date date) {
        return formatDate(date, DateStyle.YYYY_MM_DD);
    }

    public static String formatTime(Date date) {
        return formatDate(date, DateStyle.HH_MM_SS);
    }

    /**
     * Returns -1 when either text has no detectable layout, because the parsed Date is then null.
     */
    public static int daysBetweenStrings(String start, String end) {
        return daysBetween(parseDate(start), parseDate(end));
    }

    public static String formatDate(Date date, DateStyle style) {
        String time = null;
        if (style != null) {
            time = formatDate(date, style.getValue());
        }
        return time;
    }

    public static String formatWithStyle(String sourceTime, DateStyle style) {
        return convertFormat(sourceTime, style);
    }

    /**
     * Returns null when no layout matches the text.
     */
    public static Week getWeek(String sourceTime) {
        Week week = null;
        DateStyle style = detectDateStyle(sourceTime);
        if (style != null) {
            Date time = parseDate(sourceTime, style);
            week = getWeek(time);
        }
        return week;
    }

    public static int getSecond(Date date) {
        return getCalendarField(date, Calendar.SECOND);
    }

    public static String addYears(String sourceTime, int years) {
        return addToString(sourceTime, Calendar.YEAR, years);
    }

    public static String addHours(String sourceTime, int hour) {
        return addToString(sourceTime, Calendar.HOUR_OF_DAY, hour);
    }

    /**
     * Calendar months start at 0, hence the +1 so January is 1.
     */
    public static int getMonth(Date date) {
        return getCalendarField(date, Calendar.MONTH) + 1;
    }

    public static String addDays(String sourceTime, int days) {
        return addToString(sourceTime, Calendar.DATE, days);
    }

    /**
     * True only when at least one DateStyle parses the whole text and pickClosestTimestamp returns
     * a non-null choice.
     */
    public static boolean isDate(String dateStr) {
        return dateStr != null && detectDateStyle(dateStr) != null;
    }

    public static int getDayOfMonth(String sourceTime) {
        return getDayOfMonth(parseDate(sourceTime));
    }

    /**
     * The result is written in the same style detected for the input, so the text keeps its shape
     * after the shift; null if no style is detected.
     */
    private static String addToString(String sourceTime, int type, int diff) {
        String time = null;
        DateStyle style = detectDateStyle(sourceTime);
        if (style != null) {
            Date tmpDate = parseDate(sourceTime, style);
            Date targetTime = addToDate(tmpDate, type, diff);
            time = formatDate(targetTime, style);
        }
        return time;
    }

    /**
     * A failed parse gives a null Date, and formatDate then returns null.
     */
    public static String convertFormat(String sourceTime, String sourcePattern, String targetPattern) {
        Date time = parseDate(sourceTime, sourcePattern);
        return formatDate(time, targetPattern);
    }

    /**
     * Parse errors are printed and swallowed, returning null.
     */
    public static Date parseDate(String text, String pattern) {
        Date date = null;
        if (text != null) {
            try {
                SimpleDateFormat df = getCachedFormat(pattern);
                // This form of parse may stop before the end of the text, so trailing characters
                // are accepted here, unlike in detectDateStyle.
                date = df.parse(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    public static int getMinute(String sourceTime) {
        return getMinute(parseDate(sourceTime));
    }

    public static String addSeconds(String sourceTime, int seconds) {
        return addToString(sourceTime, Calendar.SECOND, seconds);
    }

    /**
     * The source layout is detected; if none matches, the result is null.
     */
    public static String convertFormat(String sourceTime, DateStyle targetStyle) {
        String time = null;
        DateStyle style = detectDateStyle(sourceTime);
        if (style != null) {
            time = convertFormat(sourceTime, style, targetStyle);
        }
        return time;
    }

    public static String convertFormat(String sourceTime, DateStyle sourceStyle, String targetPattern) {
        String time = null;
        if (sourceStyle != null) {
            time = convertFormat(sourceTime, sourceStyle.getValue(), targetPattern);
        }
        return time;
    }

    public static Date addMonths(Date date, int month) {
        return addToDate(date, Calendar.MONTH, month);
    }

    public static Date addSeconds(Date date, int second) {
        return addToDate(date, Calendar.SECOND, second);
    }

    /**
     * Each non-display DateStyle is tried against the text, and every style that parses all of it
     * contributes its timestamp. The candidates go to pickClosestTimestamp and its choice is
     * mapped back to a style; null means no choice.
     */
    public static DateStyle detectDateStyle(String dateText) {
        Map<Long, DateStyle> millisToStyle = new HashMap<Long, DateStyle>();
        List<Long> candidateMillis = new ArrayList<Long>();
        for (DateStyle style : DateStyle.values()) {
            if (style.isShowOnly()) {
                continue;
            }
            Date date = null;
            if (dateText != null) {
                try {
                    // A fresh ParsePosition per style lets the code see how many characters the
                    // parse consumed.
                    ParsePosition pos = new ParsePosition(0);
                    SimpleDateFormat df = getCachedFormat(style.getValue());
                    date = df.parse(dateText, pos);
                    // Rejects a style that matched only a prefix of the text.
                    if (pos.getIndex() != dateText.length()) {
                        date = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (date != null) {
                candidateMillis.add(date.getTime());
                // If two styles yield the same instant, the later one in values() order replaces
                // the earlier in the map.
                millisToStyle.put(date.getTime(), style);
            }
        }
        Date closestDate = pickClosestTimestamp(candidateMillis);
        return closestDate != null ? millisToStyle.get(closestDate.getTime()) : null;
    }

    public static String convertToFormat(String dateText, String targetPattern) {
        return convertFormat(dateText, detectDateStyle(dateText), targetPattern);
    }

    public static String addMonths(String sourceTime, int months) {
        return addToString(sourceTime, Calendar.MONTH, months);
    }

    /**
     * With one timestamp it returns that timestamp. With three or more, it finds the pair with the
     * smallest absolute difference and returns the member with the larger absolute value; for 100,
     * 105 and 300 the smallest gap is 5, so 105 is returned. With exactly two, only one difference
     * exists, so the result is null.
     */
    private static Date pickClosestTimestamp(List<Long> timestamps) {
        Map<Long, long[]> boundsMap = new HashMap<Long, long[]>();
        List<Long> diffs = new ArrayList<Long>();
        long nearest = 0;
        if (timestamps != null && timestamps.size() > 0) {
            if (timestamps.size() <= 1) {
                nearest = timestamps.get(0);
            } else {
                for (int outer = 0; outer < timestamps.size(); ++outer) {
                    for (int inner = outer + 1; inner < timestamps.size(); ++inner) {
                        long diff = Math.abs(timestamps.get(outer) - timestamps.get(inner));
                        diffs.add(diff);
                        // Equal differences share a key, so the pair stored last is the one read
                        // back.
                        boundsMap.put(diff, new long[] { timestamps.get(outer), timestamps.get(inner) });
                    }
                }
                long minDiff = -1;
                if (!diffs.isEmpty()) {
                    minDiff = diffs.get(0);
                    for (int idx = 1; idx < diffs.size(); ++idx) {
                        if (minDiff > diffs.get(idx)) {
                            minDiff = diffs.get(idx);
                        }
                    }
                }
                if (minDiff != -1) {
                    long[] bounds = boundsMap.get(minDiff);
                    nearest = bounds[0];
                    long candidate = bounds[1];
                    if (diffs.size() > 1) {
                        if (Math.abs(nearest) <= Math.abs(candidate)) {
                            nearest = candidate;
                        }
                    } else {
                        nearest = 0;
                    }
                }
            }
        }
        // A chosen value of 0 is also reported as null.
        return nearest != 0 ? new Date(nearest) : null;
    }

    public static String addMinutes(String sourceTime, int minutes) {
        return addToString(sourceTime, Calendar.MINUTE, minutes);
    }

    public static int getHour(Date date) {
        return getCalendarField(date, Calendar.HOUR_OF_DAY);
    }

    /**
     * Null date, or any formatting exception, yields null.
     */
    public static String formatDate(Date date, String pattern) {
        String time = null;
        if (date != null) {
            try {
                SimpleDateFormat df = getCachedFormat(pattern);
                time = df.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return time;
    }

    public static int getHour(String sourceTime) {
        return getHour(parseDate(sourceTime));
    }

    public static String convertFormat(String sourceTime, DateStyle sourceStyle, DateStyle targetStyle) {
        String time = null;
        if (sourceStyle != null && targetStyle != null) {
            time = convertFormat(sourceTime, sourceStyle.getValue(), targetStyle.getValue());
        }
        return time;
    }

    public static String toTimeString(String sourceTime) {
        return convertFormat(sourceTime, DateStyle.HH_MM_SS);
    }

    public static Date addYears(Date date, int year) {
        return addToDate(date, Calendar.YEAR, year);
    }

    /**
     * Combines detection and parsing; null when no style matches.
     */
    public static Date parseDate(String text) {
        return parseDate(text, detectDateStyle(text));
    }

    /**
     * Both dates are formatted with DateStyle.YYYY_MM_DD and parsed back, so only the fields that
     * style keeps count. The result is absolute, so argument order does not matter; -1 when either
     * date is null.
     */
    public static int daysBetween(Date start, Date end) {
        String startStr = formatDate(start);
        Date startDate = parseDate(startStr, DateStyle.YYYY_MM_DD);
        String endStr = formatDate(end);
        Date endDate = parseDate(endStr, DateStyle.YYYY_MM_DD);
        int days = -1;
        if (startDate != null && endDate != null) {
            // Whole days after truncation; the int cast holds spans of roughly 24.8 million days.
            days = (int) (Math.abs(startDate.getTime() - endDate.getTime()) / (MILLIS_IN_DAY));
        }
        return days;
    }

    public static int getYear(Date date) {
        return getCalendarField(date, Calendar.YEAR);
    }

    /**
     * Formats the instant with the pattern from StringDecoder and parses it back, so any field
     * that pattern omits falls back to its parse default.
     */
    public static long truncateToDay(long timestamp) {
        try {
            SimpleDateFormat df = getCachedFormat(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Date date = new Date(timestamp);
            String dateStr = df.format(date);
            return df.parse(dateStr).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            // If anything fails, the input is returned unchanged.
            return timestamp;
        }
    }

    /**
     * Breaks a duration into {days, hours, minutes, seconds}; 90,061,000 ms gives {1, 1, 1, 1}.
     * Leftover milliseconds are dropped, and negative input gives negative parts.
     */
    public static long[] splitMillis(long millis) {
        long days = millis / (MILLIS_IN_DAY);
        long hours = (millis % (MILLIS_IN_DAY)) / (MILLIS_IN_HOUR);
        long minutes = (millis % (MILLIS_IN_HOUR)) / (MILLIS_IN_MINUTE);
        long seconds = (millis % (MILLIS_IN_MINUTE)) / MILLIS_IN_SECOND;
        return new long[] { days, hours, minutes, seconds };
    }
}
