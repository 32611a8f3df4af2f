/*
 * Keeps one process-wide table from a string key to a TimingMarks record, and lets callers stamp
 * marks on that record. createCountdown must run first for a key. It parses an offset out of the
 * key string, stores a fresh record under the key and replaces any earlier one. Every other
 * mutator looks the key up and calls exactly one setter on the record, and does nothing when the
 * key was never created. getCountdown hands the stored record back. Each method also measures its
 * own run time and prints it when it exceeds a fixed threshold.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class CountdownRegistry {
    /**
     * Shared by all the static methods. Entries are added or replaced only by createCountdown, and
     * nothing here removes them, so a key keeps its record for the life of the class. HashMap
     * would accept a null key, but createCountdown cannot store one because the StringTokenizer
     * constructor throws NullPointerException on a null string.
     */
    private static Map<String, TimingMarks> countdowns = new HashMap<>();

    /**
     * Stamps the read mark on the record stored under this exact string. A key never passed to
     * createCountdown is silently ignored.
     */
    public static void cancelCountdown(String timeStr) {
        long currentTimeMillis = System.currentTimeMillis();
        TimingMarks timingMarks = countdowns.get(timeStr);
        if (timingMarks != null) {
            timingMarks.setReadMark();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040450L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must be called before any mark setter for the same string, since the setters only look up
     * existing records. The whole string is the key, so two strings that differ in any character
     * get separate records even if they yield the same offset.
     */
    public static void createCountdown(String timeStr) {
        long currentTimeMillis = System.currentTimeMillis();
        TimingMarks timingMarks = new TimingMarks();
        // Splits on each character of the decoded delimiter set. With returnDelims false the
        // delimiters are dropped and runs of them produce no empty tokens, so an empty or
        // delimiter-only string gives no tokens and an offset of 0.
        StringTokenizer stringTokenizer = new StringTokenizer(timeStr, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long timeOffset = 0;
        // Only the first token with the prefix counts; an unparsable one leaves the offset at 0
        while (true) {
            if (!stringTokenizer.hasMoreTokens()) {
                break;
            }
            String nextToken = stringTokenizer.nextToken();
            if (nextToken != null && nextToken.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // replace strips every occurrence of the prefix, not just the leading one,
                    // before parsing. parseLong accepts a leading minus sign, so offsets can be
                    // negative. A value past the long range throws and is swallowed, which keeps
                    // 0. Example: a token made of the prefix followed by 1500 yields 1500, while
                    // the prefix followed by 15x yields 0.
                    timeOffset = Long.parseLong(nextToken.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                } catch (Exception unused) {
                }
                break;
            }
        }
        // Set even when no prefixed token was found, so every new record starts with a defined
        // offset.
        timingMarks.setTimeOffset(timeOffset);
        // Replaces any record already stored under this exact string, which discards the marks set
        // on it earlier.
        countdowns.put(timeStr, timingMarks);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040450L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the open mark on the stored record. A missing key is a no-op.
     */
    public static void disposeCountdown(String timeStr) {
        long currentTimeMillis = System.currentTimeMillis();
        TimingMarks timingMarks = countdowns.get(timeStr);
        if (timingMarks != null) {
            timingMarks.setOpenMark();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040450L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the done mark on the stored record. A missing key is a no-op.
     */
    public static void expireCountdown(String timeStr) {
        long currentTimeMillis = System.currentTimeMillis();
        TimingMarks timingMarks = countdowns.get(timeStr);
        if (timingMarks != null) {
            timingMarks.setDoneMark();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040450L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored record itself, so marks the caller sets through it are seen by later
     * lookups. Returns null when the key was never created.
     */
    public static TimingMarks getCountdown(String timeStr) {
        long currentTimeMillis = System.currentTimeMillis();
        TimingMarks timingMarks = countdowns.get(timeStr);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040450L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timingMarks;
    }

    /**
     * Stamps the prep mark on the stored record. A missing key is a no-op.
     */
    public static void hideCountdown(String timeStr) {
        long currentTimeMillis = System.currentTimeMillis();
        TimingMarks timingMarks = countdowns.get(timeStr);
        if (timingMarks != null) {
            timingMarks.setPrepMark();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040450L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the pause mark on the stored record. A missing key is a no-op.
     */
    public static void holdCountdown(String timeStr) {
        long currentTimeMillis = System.currentTimeMillis();
        TimingMarks timingMarks = countdowns.get(timeStr);
        if (timingMarks != null) {
            timingMarks.setPauseMark();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040450L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the sync mark on the stored record. A missing key is a no-op.
     */
    public static void lockCountdown(String timeStr) {
        long currentTimeMillis = System.currentTimeMillis();
        TimingMarks timingMarks = countdowns.get(timeStr);
        if (timingMarks != null) {
            timingMarks.setSyncMark();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040450L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the end mark on the stored record. A missing key is a no-op.
     */
    public static void muteCountdown(String timeStr) {
        long currentTimeMillis = System.currentTimeMillis();
        TimingMarks timingMarks = countdowns.get(timeStr);
        if (timingMarks != null) {
            timingMarks.setEndMark();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040450L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the load mark on the stored record. A missing key is a no-op.
     */
    public static void pauseCountdown(String timeStr) {
        long currentTimeMillis = System.currentTimeMillis();
        TimingMarks timingMarks = countdowns.get(timeStr);
        if (timingMarks != null) {
            timingMarks.setLoadMark();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040450L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the close mark on the stored record. A missing key is a no-op.
     */
    public static void resumeCountdown(String timeStr) {
        long currentTimeMillis = System.currentTimeMillis();
        TimingMarks timingMarks = countdowns.get(timeStr);
        if (timingMarks != null) {
            timingMarks.setCloseMark();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040450L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the base mark on the stored record. A missing key is a no-op.
     */
    public static void restartCountdown(String timeStr) {
        long currentTimeMillis = System.currentTimeMillis();
        TimingMarks timingMarks = countdowns.get(timeStr);
        if (timingMarks != null) {
            timingMarks.setBaseMark();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040450L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the write mark on the stored record. A missing key is a no-op.
     */
    public static void showCountdown(String timeStr) {
        long currentTimeMillis = System.currentTimeMillis();
        TimingMarks timingMarks = countdowns.get(timeStr);
        if (timingMarks != null) {
            timingMarks.setWriteMark();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040450L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the flush mark on the stored record. A missing key is a no-op.
     */
    public static void skipCountdown(String timeStr) {
        long currentTimeMillis = System.currentTimeMillis();
        TimingMarks timingMarks = countdowns.get(timeStr);
        if (timingMarks != null) {
            timingMarks.setFlushMark();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040450L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the resume mark on the stored record. A missing key is a no-op.
     */
    public static void startCountdown(String timeStr) {
        long currentTimeMillis = System.currentTimeMillis();
        TimingMarks timingMarks = countdowns.get(timeStr);
        if (timingMarks != null) {
            timingMarks.setResumeMark();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040450L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the start mark on the stored record. A missing key is a no-op.
     */
    public static void stopCountdown(String timeStr) {
        long currentTimeMillis = System.currentTimeMillis();
        TimingMarks timingMarks = countdowns.get(timeStr);
        if (timingMarks != null) {
            timingMarks.setStartMark();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040450L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the fetch mark on the stored record. A missing key is a no-op.
     */
    public static void tickCountdown(String timeStr) {
        long currentTimeMillis = System.currentTimeMillis();
        TimingMarks timingMarks = countdowns.get(timeStr);
        if (timingMarks != null) {
            timingMarks.setFetchMark();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040450L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the last mark on the stored record. A missing key is a no-op.
     */
    public static void unmuteCountdown(String timeStr) {
        long currentTimeMillis = System.currentTimeMillis();
        TimingMarks timingMarks = countdowns.get(timeStr);
        if (timingMarks != null) {
            timingMarks.setLastMark();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040450L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the stop mark on the stored record. A missing key is a no-op.
     */
    public static void finishCountdown(String timeStr) {
        long currentTimeMillis = System.currentTimeMillis();
        TimingMarks timingMarks = countdowns.get(timeStr);
        if (timingMarks != null) {
            timingMarks.setStopMark();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040450L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
