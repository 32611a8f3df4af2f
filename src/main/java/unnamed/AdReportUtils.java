/*
 * Sends analytics events through AppBootstrap2.trackEvent, each carrying a small JSONObject of
 * properties, and picks one of two labels from an int flag. reportWithDuration and reportAllParams
 * are thin front ends: the first passes its duration to reportEvent, the second logs its three
 * arguments through LogUtil and passes only its boolean to reportFlag. Every property key, event
 * name and label comes from StringDecoder.decode rather than a literal. The class keeps no state,
 * so the methods can be called in any order.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReportUtils {
    /**
     * Of the three parameters, only durationMs is used; succeed and index have no effect on the
     * event that is sent.
     */
    public static void reportWithDuration(boolean succeed, long durationMs, int index) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), durationMs);
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040000L) {
            System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void reportEvent(String label, long durationMs) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        // A new JSONObject is built on every call, so no properties carry over from one event to
        // the next.
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), durationMs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040000L) {
            System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A value of exactly 1 selects the first decoded string, and any other value selects the
     * second. For example, 1 gives the first string, while 0, 2 and -1 all give the second.
     */
    public static String selectLabel(int expectedY) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        String text = expectedY == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040000L) {
            System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public static void reportAllParams(boolean seed, int index, long durationMs) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        // All three arguments are joined into a single log message, separated by decoded strings.
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + seed + StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + durationMs);
        // Only seed reaches the tracked event; index and durationMs show up only in the log line
        // above.
        reportFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), seed);
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040000L) {
            System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as reportEvent, except that the second property holds a boolean instead of a
     * duration.
     */
    public static void reportFlag(String event, boolean state) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap2.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040000L) {
            System.out.println(String.valueOf(elapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
