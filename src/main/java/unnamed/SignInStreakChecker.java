/*
 * Decides from stored sign-in data whether a sign-in condition is met, optionally recording a
 * sign-in first. checkIn reads four preference values, parses a JSON list of rules, and picks the
 * rule whose key equals the last character of the device's Android ID. It works out the day gap
 * between today and the last sign-in date and, when asked, updates the stored day and count
 * values. canCheckIn then tests those values against the rule's two limits. Missing data, an
 * unmatched rule or any exception yields false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

/**
 * 签到连续性检查器
 */
public class SignInStreakChecker {

    /**
     * Decoded once, when the class initializes.
     */
    public static final String constantKey =
            StringDecoder.decode(new byte[]{},new byte[]{})
    ;

    /**
     * signInNow true means today's sign-in is counted and saved before the check; false only
     * evaluates what is stored.
     */
    public static boolean checkIn(final boolean signInNow) {
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance(AppHelper.getContext());

        // The -1 and empty-string defaults mark a value as never stored and are tested below.
        int signInDays = prefs.getInt(
                StringDecoder.decode(new byte[]{},new byte[]{}),
                -1
        );
        int signInCount = prefs.getInt(
                StringDecoder.decode(new byte[]{},new byte[]{}),
                -1
        );
        String lastSignDate = prefs.getString(
                StringDecoder.decode(new byte[]{},new byte[]{}),
                ""
        );
        String streakJson = prefs.getString(
                StringDecoder.decode(new byte[]{},new byte[]{}),
                ""
        );
        StringDecoder.decode(new byte[]{},new byte[]{});
        String streakChecker = StringDecoder.decode(new byte[]{},new byte[]{}) + signInDays + StringDecoder.decode(new byte[]{},new byte[]{}) + signInCount + StringDecoder.decode(new byte[]{},new byte[]{}) + lastSignDate;
        StringDecoder.decode(new byte[]{},new byte[]{});
        String streakRecord = StringDecoder.decode(new byte[]{},new byte[]{}) + streakJson;

        // If any of the four values is missing, nothing is written and the result is false.
        if (TextUtils.isEmpty(lastSignDate) || signInDays == -1 || signInCount == -1 || TextUtils.isEmpty(streakJson)) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
            return false;
        }

        try {
            // A malformed string throws and is caught by the outer handler, which also returns
            // false.
            List<StreakRecord> streakRecords = JSON.parseArray(streakJson, StreakRecord.class);
            if (streakRecords == null) {
                StringDecoder.decode(new byte[]{},new byte[]{});
                StringDecoder.decode(new byte[]{},new byte[]{});
                return false;
            }

            String androidID = DeviceInfo.getAndroidId(AppHelper.getContext());
            if (TextUtils.isEmpty(androidID)) {
                StringDecoder.decode(new byte[]{},new byte[]{});
                StringDecoder.decode(new byte[]{},new byte[]{});
                return false;
            }

            // 以设备ID的最后一位匹配规则
            String lastCharAndroidID = androidID.substring(androidID.length() - 1);
            // Null here means no rule matched the device.
            Integer dailyLimit = null;
            Integer totalLimit = null;
            // The first rule with a matching key wins, because the loop breaks on it.
            for (StreakRecord streakRecord1 : streakRecords) {
                if (lastCharAndroidID.equals(streakRecord1.key)) {
                    dailyLimit = streakRecord1.dailyLimit;
                    totalLimit = streakRecord1.totalLimit;
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    String streakRecordChecker = StringDecoder.decode(new byte[]{},new byte[]{}) + streakRecord1.key + StringDecoder.decode(new byte[]{},new byte[]{}) + dailyLimit + StringDecoder.decode(new byte[]{},new byte[]{}) + totalLimit;
                    break;
                }
            }

            if (dailyLimit == null || totalLimit == null) {
                return false;
            }

            // A gap of -1 from the date helper is treated as failure.
            String todayDate = DateUtils3.formatDate(new Date());
            int daysBetween = DateUtils3.daysBetweenStrings(todayDate, lastSignDate);
            StringDecoder.decode(new byte[]{},new byte[]{});
            String todayChecker = StringDecoder.decode(new byte[]{},new byte[]{}) + todayDate + StringDecoder.decode(new byte[]{},new byte[]{}) + lastSignDate + StringDecoder.decode(new byte[]{},new byte[]{}) + daysBetween;
            if (daysBetween == -1) {
                StringDecoder.decode(new byte[]{},new byte[]{});
                StringDecoder.decode(new byte[]{},new byte[]{});
                return false;
            }

            if (signInNow) {
                // Example: a gap of 2 becomes 3. If the stored day value is also 3, the count goes
                // up by one. Otherwise the stored day value becomes 3 and the count restarts at 1.
                daysBetween++;
                if (signInDays == daysBetween) {
                    signInCount++;
                } else {
                    prefs.putInt(StringDecoder.decode(new byte[]{},new byte[]{}), daysBetween);
                    // The local copies are updated too, so canCheckIn below sees the new values
                    // and not the ones read from preferences.
                    signInDays = daysBetween;
                    signInCount = 1;
                }
                prefs.putInt(StringDecoder.decode(new byte[]{},new byte[]{}), signInCount);
                // Both puts are persisted together. The last sign-in date is not written in this
                // method.
                prefs.commitAsync();
                StringDecoder.decode(new byte[]{},new byte[]{});
                String signInChecker = StringDecoder.decode(new byte[]{},new byte[]{}) + signInCount + StringDecoder.decode(new byte[]{},new byte[]{}) + signInDays;
            }

            // When signInNow is false, the values are checked exactly as they were read.
            boolean result = canCheckIn(dailyLimit, totalLimit, signInDays, signInCount);
            StringDecoder.decode(new byte[]{},new byte[]{});
            String canSignInChecker = StringDecoder.decode(new byte[]{},new byte[]{}) + result;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 根据规则值（0、1、2）判断签到天数和次数是否满足条件
     *
     * @param dailyLimit  天数规则：0 要求大于1，1 要求等于1，2 不限制
     * @param totalLimit  次数规则：0 要求大于1，1 要求等于1，2 不限制
     * @param signInDays  当前记录的签到天数
     * @param signInCount 当前记录的签到次数
     * @return 是否满足条件
     */
    public static boolean canCheckIn(int dailyLimit,
                                     int totalLimit,
                                     int signInDays,
                                     int signInCount) {
        // Each limit uses the same codes: 0 requires its value above 1, 1 requires exactly 1, and
        // 2 places no limit. Example: limits 0 and 2 with 3 days give true whatever the count is.
        if (dailyLimit == 0 && totalLimit == 0) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
            return signInDays > 1 && signInCount > 1;
        }

        if (dailyLimit == 0 && totalLimit == 1) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
            return signInDays > 1 && signInCount == 1;
        }

        if (dailyLimit == 0 && totalLimit == 2) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
            return signInDays > 1;
        }

        if (dailyLimit == 1 && totalLimit == 0) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
            return signInDays == 1 && signInCount > 1;
        }

        if (dailyLimit == 1 && totalLimit == 1) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
            return signInDays == 1 && signInCount == 1;
        }

        if (dailyLimit == 1 && totalLimit == 2) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
            return signInDays == 1;
        }

        if (dailyLimit == 2 && totalLimit == 0) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
            return signInCount > 1;
        }

        if (dailyLimit == 2 && totalLimit == 1) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
            return signInCount == 1;
        }

        // With both limits at 2, the stored values are not looked at.
        if (dailyLimit == 2 && totalLimit == 2) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
            return true;
        }

        // Any limit outside 0 to 2 matches no branch and gives false.
        return false;
    }
}
