/*
 * Keeps a per-day set of event keys seen with biz type 20001 and the expected tag, and on matching
 * results may return 5 with a chance of interceptPercent in 100. onEvent adds a key on a matching
 * event and removes it when the same event type arrives with another biz type or tag. onResult
 * only reads the set. Both callbacks do nothing until setConfig has been given a non-empty id
 * list, and both call resetIfNewDay first so the set is cleared when the day changes.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class FrequencyLimiter2 implements StrategyListener {
    /**
     * The onEvent parameter of the same name shadows this field, so the comparison there uses
     * this.bizType.
     */
    private final int bizType = 20001;
    /**
     * Decoded once, when the limiter is constructed.
     */
    private final String expectedTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private int interceptPercent;
    private List<String> allowedIds;
    /**
     * A value of -1 means no day has been recorded yet, so the first check only records today and
     * clears nothing.
     */
    private int lastDay = -1;

    /**
     * keyOf returns its argument unchanged, so the entries are the raw event keys.
     */
    private Set<String> shownKeys = new HashSet<>();
    private boolean enabled = false;

    private String keyOf(String eventKey) {
        long start = System.currentTimeMillis();
        //没有做加密..., eventKey就是个Key
        String result = eventKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void resetIfNewDay() {
        long start = System.currentTimeMillis();
        // Only the day of the month is compared. A last call on the 5th followed by a call on the
        // 5th of the next month counts as the same day and keeps the set.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (lastDay == -1) {
            lastDay = today;
        } else if (lastDay != today) {
            shownKeys.clear();
            lastDay = today;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onEvent(String key, String eventKey, String eventType, int bizType, String tag) {
        long start = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // equals is called on the decoded constant, so a null eventType is simply ignored.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventType)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        resetIfNewDay();

        if (bizType == this.bizType && expectedTag.equals(tag)) {
            // add returns true only for a key not yet in the set, so this log fires once per key
            // per day.
            if (shownKeys.add(keyOf(eventKey))) {
                AdEventDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + eventKey + "   " + key);
            }
        } else if (shownKeys.remove(keyOf(eventKey))) {
            AdEventDispatcher.getInstance().logEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + eventKey + "   " + key + bizType + "  " + tag
            );
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(String eventKey, String eventName, String error) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int onResult(String key, String eventType, String platform, boolean valid, boolean suppressed) {
        long start = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventType)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (suppressed || valid) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (TextUtils.isEmpty(platform) || allowedIds == null || !allowedIds.contains(platform)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        resetIfNewDay();
        if (shownKeys.contains(keyOf(key))) {
            // nextInt(100) yields 0 to 99. With interceptPercent 30, rolls 0 to 29 intercept,
            // which is a 30% chance. A value of 0 or less never intercepts, and 100 or more always
            // does.
            int roll = new Random().nextInt(100);
            if (roll < interceptPercent) {
                AdEventDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174039709L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 5;
            } else {
                AdEventDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * The caller's list is stored by reference, so later changes to it affect platform checks. A
     * null or empty list disables the limiter, whatever the percent.
     */
    public void setConfig(int percent, List<String> sourceIds) {
        long start = System.currentTimeMillis();
        this.interceptPercent = percent;
        this.allowedIds = sourceIds;
        this.enabled = sourceIds != null && sourceIds.size() > 0;

        // A null list is logged as a decoded placeholder instead of its toString.
        String data = sourceIds != null ? sourceIds.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
        AdEventDispatcher.getInstance().logEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + percent +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + data +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (enabled ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                : StringDecoder.decode(new byte[]{}, new byte[]{})) +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039709L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
