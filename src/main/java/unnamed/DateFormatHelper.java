/*
 * Formats epoch-millisecond times and Date objects as text, and compares times against a fixed
 * reference date. Every formatting and comparison method obtains its SimpleDateFormat from
 * getFormatter, which keeps one ThreadLocal per pattern-and-locale key in a shared map, so each
 * thread formats with its own instance. Empty patterns fall back to DEFAULT_PATTERN, and a missing
 * formatter or a formatting error yields an empty string instead of an exception. Each method
 * times itself with the wall clock and prints the elapsed milliseconds only above a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatHelper {
    public static final String PLACEHOLDER_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * Used whenever a caller passes a null or empty pattern, and also as the pattern both
     * comparison methods use to parse the reference string.
     */
    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    // One formatter per thread, cached by pattern and locale
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<String, ThreadLocal<SimpleDateFormat>>();

    /**
     * Formats with the default locale; a null or empty pattern becomes DEFAULT_PATTERN before the
     * formatter lookup, so it shares a cache entry with explicit DEFAULT_PATTERN calls.
     */
    public static String formatTime(long time, String pattern) {
            long startTime = System.currentTimeMillis();
            if (TextUtils.isEmpty(pattern)) {
                pattern = DEFAULT_PATTERN;
            }
            Locale currentLocale = Locale.getDefault();
            SimpleDateFormat dateFormat = getFormatter(pattern, currentLocale);
        String result = "";
            if (dateFormat == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                // Elapsed time is printed only when it exceeds this fixed threshold; the same
                // check ends every method below.
                if (elapsed > 1716174040005L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            try {
                // The long is boxed to a Long, which SimpleDateFormat's Object overload accepts as
                // epoch milliseconds; an IllegalArgumentException leaves result as the empty
                // string.
                result = dateFormat.format(time);
            } catch (IllegalArgumentException e) {
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
    }

    /**
     * Passes the pattern through unchanged, so the empty-pattern fallback happens in
     * formatDateWithPattern.
     */
    public static String formatDate(Date date, String pattern) {
            long startTime = System.currentTimeMillis();
            Locale currentLocale = Locale.getDefault();
            String result = formatDateWithPattern(date, pattern, currentLocale);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
    }

    /**
     * Synchronized because the HashMap is shared by all threads. The first get() on a new
     * ThreadLocal also builds that thread's formatter while the lock is held.
     */
    private static synchronized SimpleDateFormat getFormatter(String pattern, Locale locale) {
                long startTime = System.currentTimeMillis();
                // The key is the pattern followed by the locale's toString, so a null locale
                // yields a key ending in "null" that is distinct from the default locale's key.
                ThreadLocal<SimpleDateFormat> threadLocal = formatCache.get(pattern + locale);
                if (threadLocal == null) {
                        // initialValue runs once per thread, on that thread's first get(), and the
                        // result is kept for that thread even when it is null.
                        threadLocal = new ThreadLocal<SimpleDateFormat>() {
                                @Override
                                public SimpleDateFormat initialValue() {
                                        long initStartTime = System.currentTimeMillis();
                                        SimpleDateFormat format = createFormat();
                                        long elapsed = System.currentTimeMillis() - initStartTime;
                                        if (elapsed > 1716174040005L) {
                                                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                                new byte[]{}));
                                        }
                                        return format;
                                }

                                public SimpleDateFormat createFormat() {
                                        long createStartTime = System.currentTimeMillis();
                                        SimpleDateFormat format = null;
                                        try {
                                                // A null locale falls back to the default locale.
                                                // Any exception from construction, such as an
                                                // invalid pattern, is swallowed and leaves format
                                                // null.
                                                format = locale == null ?
                                                                new SimpleDateFormat(pattern, Locale.getDefault()) :
                                                                new SimpleDateFormat(pattern, locale);
                                        } catch (Exception e) {
                                        }
                                        long elapsed = System.currentTimeMillis() - createStartTime;
                                        if (elapsed > 1716174040005L) {
                                                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                                new byte[]{}));
                                        }
                                        return format;
                                }
                        };

                        // Only a ThreadLocal whose first value is non-null is cached, so a pattern
                        // that fails to build is retried with a fresh ThreadLocal on every call
                        // rather than staying stuck at null.
                        if (threadLocal.get() != null)
                                formatCache.put(pattern + locale, threadLocal);
                }
                // For a freshly built ThreadLocal this returns the value computed just above
                // without building it again.
                SimpleDateFormat simpleDateFormat = threadLocal.get();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040005L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return simpleDateFormat;
    }

    /**
     * Always uses DEFAULT_PATTERN, so only the locale varies between calls.
     */
    public static String formatDateWithLocale(Date date, Locale locale) {
            long startTime = System.currentTimeMillis();
            String result = formatDateWithPattern(date, DEFAULT_PATTERN, locale);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
    }

    /**
     * Returns the empty string when no formatter can be built for the pattern and locale, or when
     * formatting throws IllegalArgumentException.
     */
    public static String formatDateWithPattern(Date date, String pattern, Locale locale) {
            long startTime = System.currentTimeMillis();
            if (TextUtils.isEmpty(pattern)) {
                pattern = DEFAULT_PATTERN;
            }
            String result = "";
            SimpleDateFormat formatter = getFormatter(pattern, locale);
            if (formatter == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040006L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            try {
                result = formatter.format(date);
            } catch (IllegalArgumentException e) {
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
    }

    /**
     * Parses the reference string with the default pattern and default locale on each call, so the
     * result can depend on the device locale. An unparseable reference makes the method return
     * false.
     */
    public static boolean isAfterReference(Date date) {
            long startTime = System.currentTimeMillis();
            boolean after;
            try {
                    SimpleDateFormat formatter = getFormatter(DEFAULT_PATTERN, Locale.getDefault());
                    Date referenceDate = formatter.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Date.after is strict: a date equal to the reference returns false.
                    after = date.after(referenceDate);
            } catch (ParseException e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174040006L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040006L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return after;
    }

    public static String formatDefaultDate(Date date) {
            long startTime = System.currentTimeMillis();
            // Routes through formatDate, so the default locale applies.
            String result = formatDate(date, DEFAULT_PATTERN);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040006L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
    }

    /**
     * Same reference parse as isAfterReference, but compared against raw epoch milliseconds.
     */
    public static boolean isReferenceBefore(long time) {
            long startTime = System.currentTimeMillis();
            boolean result = false;
            try {
                    SimpleDateFormat formatter = getFormatter(DEFAULT_PATTERN, Locale.getDefault());
                    Date referenceDate = formatter.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (referenceDate != null) {
                            // Strictly earlier: with a reference at 1000 ms, a time of 1000
                            // returns false and a time of 1001 returns true.
                            result = referenceDate.getTime() < time;
                    }
            } catch (ParseException e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174040006L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040006L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
    }
}
