/*
 * Decides whether the app is running under particular distribution channels, sources and devices
 * by comparing strings against constants produced by StringDecoder. The group and single-value
 * checks read the channel through ChannelReader.getChannel(context). resolveVariant,
 * resolveSourceName and isSourceRecognized read the static field ChannelReader.channel instead.
 * checkAllConditions joins the source check, a UserPrefs flag, group D and the manufacturer check.
 * isKnownEnvironment accepts a channel found in KNOWN_VALUES or in any of groups B to F. The only
 * shared state is the static constants and list, built once when the class is initialised.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 渠道、来源与设备相关的条件检查。
 */
public class EnvironmentChecker {

    /**
     * Compared with the current channel by matchesPrimaryValue, and also appended as the second
     * element of every list returned by buildKnownList.
     */
    public static final String primaryValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Compared with the current channel by matchesSecondaryValue.
     */
    public static final String secondaryValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Compared with the current channel by matchesTertiaryValue.
     */
    public static final String tertiaryValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Filled once in the static block below with twelve entries, then only read by
     * isKnownEnvironment. It is static and mutable, so anything added later changes that check for
     * every caller.
     */
    private static final List<String> KNOWN_VALUES = new ArrayList<>();

    static {
            // The static initialiser runs before any static method of the class can run, so
            // isKnownEnvironment always sees the full list.
            KNOWN_VALUES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            KNOWN_VALUES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            KNOWN_VALUES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            KNOWN_VALUES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            KNOWN_VALUES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            KNOWN_VALUES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            KNOWN_VALUES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            KNOWN_VALUES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            KNOWN_VALUES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            KNOWN_VALUES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            KNOWN_VALUES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            KNOWN_VALUES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 来源、开关、渠道分组和设备厂商四项条件全部满足时返回 true。
     */
    public static boolean checkAllConditions(Context context) {
        // The flag is read once and the same value is used both in the status string and in the
        // final result.
        boolean isFlagActive = UserPrefs.getInstance().isFlagEnabled();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Building this string calls isSourceRecognized, matchesGroupD and isManufacturerMatch.
        // The return statement below calls them a second time, so each check runs twice per call.
        String status = StringDecoder.decode(new byte[]{}, new byte[]{}) + isSourceRecognized()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + isFlagActive
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + (matchesGroupD(context))
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + isManufacturerMatch();

        // The && chain short-circuits left to right. With an unrecognised source, the flag,
        // channel group and manufacturer tests are not reached, and the result is false. All four
        // must hold for true.
        return isSourceRecognized() && isFlagActive && matchesGroupD(context) && isManufacturerMatch();
    }


    /**
     * 判断当前渠道是否为指定的单个渠道
     */
    public static boolean matchesPrimaryPrefix(Context context) {
        // channelName is the receiver of equals, so getChannel must return a non-null value here
        // or the call throws NullPointerException.
        String channelName = ChannelReader.getChannel(context);

        if (channelName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + channelName;
            return true;
        }
        return false;
    }

    /**
     * 判断当前渠道是否属于 B 组
     */
    public static boolean matchesGroupB(Context context) {
        String channel = ChannelReader.getChannel(context);

        // The eight candidates are tested in order and evaluation stops at the first match. A
        // channel outside all eight returns false. The channel must be non-null because it is the
        // receiver of equals.
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }
        return false;
    }

    /**
     * 判断当前渠道是否等于 tertiaryValue
     */
    public static boolean matchesTertiaryValue(Context context) {
        // The constant is the receiver, so a null channel gives false rather than an exception.
        return EnvironmentChecker.tertiaryValue.equals(
                ChannelReader.getChannel(context)
        );
    }

    /**
     * 判断当前渠道是否属于 F 组
     */
    public static boolean matchesGroupF(Context context) {
        String channel = ChannelReader.getChannel(context);

        // Same pattern as group B: eight candidates, first match wins, and the channel must be
        // non-null.
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }
        return false;
    }

    /**
     * 判断当前渠道是否属于 C 组
     */
    public static boolean matchesGroupC(Context context) {
        String channel = ChannelReader.getChannel(context);

        // Same pattern as groups B and F, with its own eight candidates.
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }
        return false;
    }

    /**
     * 根据 ChannelReader.channel 映射出对应的字符串，未匹配时返回默认值。
     */
    public static String resolveVariant(Context context) {
        // Reads the static field directly instead of using the context, so the result follows
        // whatever value ChannelReader.channel holds at the moment of the call.
        String sourceKey = ChannelReader.channel;

        // Each key is the receiver of equals, so a null sourceKey fails all seven tests and falls
        // through to the default. When two keys match, the earlier branch decides the result.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Returned when none of the seven keys equals sourceKey, including when sourceKey is null.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 判断当前渠道是否为已知渠道。
     * 命中已知列表或任意一个渠道分组即返回 true。
     */
    public static boolean isKnownEnvironment(Context context) {
        // Fetched only for the list lookup; each group check below fetches the channel again
        // through getChannel.
        String channel = ChannelReader.getChannel(context);
        // ArrayList.contains compares with equals, so the match is exact and case-sensitive. A hit
        // here skips every group check.
        if (KNOWN_VALUES.contains(channel)) {
            return true;
        }
        // Groups are tried in the order F, D, C, E, B, and the first true returns.
        // matchesPrimaryPrefix and the primary, secondary and tertiary value checks play no part
        // here.
        if (matchesGroupF(context)) {
            return true;
        }
        if (matchesGroupD(context)) {
            return true;
        }
        if (matchesGroupC(context)) {
            return true;
        }
        if (matchesGroupE(context)) {
            return true;
        }
        if (matchesGroupB(context)) {
            return true;
        }
        return false;
    }

    /**
     * 路由非空且配置开关打开时返回 true。
     */
    public static boolean isReady() {
        // The value returned by isFeatureDisabled becomes the second condition: isReady can be
        // true only when that call returns true.
        boolean isFlagEnabledInfo = UserPrefs.getInstance().isFeatureDisabled();
        String routeString = SplashConfig.getInstance().getRoute();
        // TextUtils.isEmpty treats both null and the empty string as empty. For example, a null
        // route gives false whatever the preference holds.
        if(TextUtils.isEmpty(routeString) || !isFlagEnabledInfo) {
            return false;
        }
        return true;
    }

    /**
     * 判断当前渠道是否等于 secondaryValue
     */
    public static boolean matchesSecondaryValue(Context context) {
        String channel = ChannelReader.getChannel(context);
        return EnvironmentChecker.secondaryValue.equals(channel);
    }

    /**
     * 判断当前渠道是否等于 primaryValue
     */
    public static boolean matchesPrimaryValue(Context context) {
        String channel = ChannelReader.getChannel(context);
        // Unlike matchesSecondaryValue, the channel is the receiver here, so a null channel throws
        // instead of returning false.
        return channel.equals(EnvironmentChecker.primaryValue);
    }

    /**
     * 判断当前渠道是否属于 D 组
     */
    public static boolean matchesGroupD(Context context) {
        String channel = ChannelReader.getChannel(context);

        // Group D is used both by checkAllConditions and by isKnownEnvironment, so changing its
        // eight candidates affects both results.
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }
        return false;
    }

    /**
     * 判断当前渠道是否属于 E 组
     */
    public static boolean matchesGroupE(Context context) {
        String channel = ChannelReader.getChannel(context);

        // Group E is consulted only by isKnownEnvironment, after groups F, D and C have failed.
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }
        return false;
    }

    /**
     * 根据 ChannelReader.channel 映射出来源名称，未匹配时返回默认值。
     */
    public static String resolveSourceName() {
        // Uses the same seven-branch shape as resolveVariant, with its own keys and results. It
        // takes no context and depends only on the static channel field.
        String sourceKey = ChannelReader.channel;

        // The constant is the receiver, so a null sourceKey matches nothing and reaches the
        // default below.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceKey)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Fallback when no key matches.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 判断设备厂商 Build.MANUFACTURER 是否为指定值。
     */
    public static boolean isManufacturerMatch() {
        // The decoded constant is the receiver, so the test is an exact, case-sensitive equality
        // against the platform's Build.MANUFACTURER string.
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(Build.MANUFACTURER);
    }

    /**
     * 返回由 resolveVariant 的结果和 primaryValue 组成的列表。
     */
    public static List<String> buildKnownList() {
        // A new list is built on each call, so callers can change it without affecting later
        // calls.
        List<String> result = new ArrayList<>();
        // Index 0 holds the mapped variant for the static channel field. The Application instance
        // from AppHelper is passed only to fill the Context parameter.
        result.add(resolveVariant(AppHelper.getApplication()));
        // Index 1 is always primaryValue, so the list always has exactly two elements.
        result.add(EnvironmentChecker.primaryValue);
        return result;
    }

    /**
     * 判断 ChannelReader.channel 是否为允许的来源之一。
     */
    public static boolean isSourceRecognized() {
        // Checked against four candidates in order. Because each constant is the receiver of
        // equals, a null channel field simply yields false.
        String s = ChannelReader.channel;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) return true;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) return true;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) return true;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) return true;
        return false;
    }
}
