/*
 * Static, stateless helpers that turn feed data into display text: the time elapsed since a parsed
 * timestamp, a yes/no check on whether a Baidu native ad response carries complete app-download
 * details, and a count abbreviated into units of ten thousand. The methods share no state and can
 * be called in any order.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FeedFormatter {
    /**
     * Each unit is a count of seconds, and the larger ones build on the smaller. A month is fixed
     * at 30 days and a year at 365, so the month and year buckets are approximate.
     */
    private static final long MINUTE_SECONDS = 60;
    private static final long HOUR_SECONDS = 60 * MINUTE_SECONDS;
    private static final long DAY_SECONDS = 24 * HOUR_SECONDS;
    private static final long MONTH_SECONDS = 30 * DAY_SECONDS;
    private static final long YEAR_SECONDS = 365 * DAY_SECONDS;

    /**
     * 将时间字符串格式化为相对当前时间的描述，解析失败或时间在未来时原样返回
     */
    public static String formatRelativeTime(String input) {
        try {
            // Locale.US keeps the parsing of locale-sensitive pattern fields the same whatever the
            // device locale is.
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date date = format.parse(input);
            if (date == null) {
                return input;
            }
            long timeMillis = date.getTime();
            long currentTime = System.currentTimeMillis();
            // A timestamp later than the device clock gets no relative label and comes back
            // unchanged.
            if (currentTime < timeMillis) {
                return input;
            }

            // The difference is truncated to whole seconds, and each bucket below truncates again.
            // For example, 5400 s is at least 3600 and below 86400, so it gives 5400 / 3600 = 1 in
            // the hour bucket.
            long diff = (currentTime - timeMillis) / 1000;
            if (diff < MINUTE_SECONDS) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (diff < HOUR_SECONDS) {
                return (int) (diff / MINUTE_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (diff < DAY_SECONDS) {
                return (int) (diff / HOUR_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (diff < MONTH_SECONDS) {
                return (int) (diff / DAY_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (diff < YEAR_SECONDS) {
                // For example, 45 days is 3,888,000 s, which divided by 2,592,000 gives 1 in the
                // month bucket.
                return (int) (diff / MONTH_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return (int) (diff / YEAR_SECONDS) + StringDecoder.decode(new byte[]{}, new byte[]{});
        } catch (Throwable ignore) {
            return input;
        }
    }

    /**
     * Returns true only when the action type equals 2 and all four app fields are non-empty.
     * TextUtils.isEmpty counts both null and "" as empty.
     */
    public static boolean isAppAd(NativeResponse nativeResponse) {
        return nativeResponse.getAdActionType() == 2 && !TextUtils.isEmpty(nativeResponse.getAppVersion()) && !TextUtils.isEmpty(nativeResponse.getPublisher())
                && !TextUtils.isEmpty(nativeResponse.getAppPermissionLink()) && !TextUtils.isEmpty(nativeResponse.getAppPrivacyLink());
    }

    /**
     * 格式化数量：负数按0处理，小于10000原样输出，否则以万为单位并附上千位
     */
    public static String formatCount(int count) {
        StringBuilder countStr = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            countStr.append(0);
        } else if (count < 10000) {
            countStr.append(count);
        } else {
            // For example, 123456 gives wan 12 and leftQian 3456, so qian is 3. A remainder from 1
            // to 999 still adds the separator, followed by the digit 0.
            int wan = count / 10000;
            countStr.append(wan);
            int leftQian = count % 10000;
            if (leftQian > 0) {
                countStr.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int qian = leftQian / 1000;
                countStr.append(qian);
            }
            countStr.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countStr.toString();
    }
}
