/*
 * Builds small JSON payloads and hands each one, under an event name, to ReportHelper2.sendJson.
 * Every JSON key, event name and printed suffix comes from StringDecoder.decode at call time, so
 * the field names are not fixed in this class. Each public method follows the same path: fill a
 * fresh JSONObject, send it, then measure the elapsed milliseconds with System.currentTimeMillis.
 * The elapsed time is printed only when it exceeds a fixed threshold. The nested interfaces hold
 * constants: some are decoded strings set once when the interface initializes, and the rest are
 * plain int codes.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter2 {

    /**
     * Puts totalScore before userScore. If put throws JSONException, the stack trace is printed
     * and the partly filled object is still sent, so a failure while building the payload never
     * stops the send.
     */
    public static void reportScorePair(int userScore, int totalScore) {
        final long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalScore);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userScore);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportHelper2.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        final long duration = System.currentTimeMillis() - startTime;
        // The elapsed time is compared with a fixed constant, and only a longer duration reaches
        // the print line.
        if (duration > 1716174039996L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works the same way as reportScorePair, with totalLevel stored first and then userLevel,
     * under their own decoded keys.
     */
    public static void reportLevelPair(int userLevel, int totalLevel) {
        final long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalLevel);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userLevel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportHelper2.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039996L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each constant is resolved through StringDecoder.decode when the interface is first
     * initialized, not on each read.
     */
    public static interface ReportKeys {
        String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_QUATERNARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static interface UserReportKeys {
        String KEY_USER_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_USER_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static interface ReportCodes {
        int CODE_ONE = 1;
        int CODE_TWO = 2;
    }

    public static interface StatusCodes {
        int STATUS_ONE = 1;
        int STATUS_FOUR = 4;
        int STATUS_TWO = 2;
        int STATUS_THREE = 3;
    }

    /**
     * Repeats the values one to four from StatusCodes and adds five and six, all declared out of
     * numeric order.
     */
    public static interface ExtendedStatusCodes {
        int STATUS_FIVE = 5;
        int STATUS_TWO = 2;
        int STATUS_SIX = 6;
        int STATUS_FOUR = 4;
        int STATUS_THREE = 3;
        int STATUS_ONE = 1;
    }

    /**
     * Always stores userId. The custom tag is added only when TextUtils.isEmpty finds it non-null
     * and non-empty, so a missing tag leaves the key out instead of storing null or an empty
     * string.
     */
    public static void reportWithUserId(int userId) {
        final long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            if (!TextUtils.isEmpty(AppBootstrap2.getAppConfig().getCustomTag())) {
                // getCustomTag is called a second time here, so this line stores the value read
                // now, not the one that passed the check.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getAppConfig().getCustomTag());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ReportHelper2.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039996L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
