/*
 * Writes diagnostic ad-SDK state to the log. Every public method first checks
 * AppBootstrap2.isDebugMode() and returns without logging when it is false. Each method builds one
 * or more messages from the values it is given (app config, loader, controller, platform info,
 * position, ad record) using StringBuilder or concatenation. It then sends them to LogUtil.logInfo
 * or LogUtil.logError, and the level it picks shows whether the checked condition looks as
 * expected. The only state kept between calls is reportedKeys, which limits logDeduplicated to one
 * line per source label, and logAdState also schedules two delayed main-thread checks.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * Debug information printer for ad-related debugging.
 * All output is gated by debug mode.
 */
public class AdReportLogger {

    /**
     * Source labels already printed by logDeduplicated. It stays null until the first debug-mode
     * call to that method, which creates it. This class only adds to it, so a label is printed at
     * most once while the set lives. It is a plain static HashSet with no locking, so concurrent
     * calls to logDeduplicated share it unguarded.
     */
    public static HashSet<String> reportedKeys;

    /**
     * Prints the ad state configuration for the given app config.
     */
    public static void logAdState(AdRequestConfig appConfig) {
        long start, elapsed;
        start = System.currentTimeMillis();
        // Debug gate: outside debug mode nothing is logged and no delayed checks are scheduled.
        if (!AppBootstrap2.isDebugMode()) {
            if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null config also returns before anything is logged or scheduled, so callers get no
        // output for a missing config.
        if (appConfig == null) {
            if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The state text combines two choices: one fragment depending on whether getSourceType()
        // is 1, and one depending on isEnabled(). Because the same string feeds both branches
        // below, the info and error messages share this prefix.
        String stateStr = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(appConfig.getSourceType() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})).append(appConfig.isEnabled() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        // Only the pair sourceType == 1 with isEnabled() false is logged at info. Every other pair
        // goes to error with an extra suffix: for example sourceType 2 with enabled true, or
        // sourceType 1 with enabled true.
        if (appConfig.getSourceType() == 1 && !appConfig.isEnabled()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), stateStr);
        } else {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), stateStr + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The SDK's own app id is printed next to the config's app id. An extra suffix is appended
        // only when sdkAppId differs from a fixed decoded value; when they are equal an empty
        // string is appended.
        String sdkAppId = AppBootstrap2.getAppId();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(appConfig.getAppId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(sdkAppId).append(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkAppId) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        // Muted state is shown as one of two fixed fragments chosen by isMuted().
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(appConfig.isMuted()
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString());
        // Compares the bootstrap's device token with the Android ID read from the same application
        // context. equals is called on deviceToken, so this line requires getDeviceToken to return
        // non-null.
        String deviceToken = AppBootstrap2.getDeviceToken(AppBootstrap2.getAppContext());
        String androidId = DeviceInfo.getAndroidId(AppBootstrap2.getAppContext());
        // A mismatch is reported at error level with both values embedded. A match logs the token
        // alone at info.
        if (!deviceToken.equals(androidId)) {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceToken + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceToken);
        }
        // Five seconds later, on the main thread, StandardCheckManager.isItemEnabled(0) is checked
        // and an error is logged if it is false. The lambda does not re-check debug mode, so it
        // runs even if that flag changes meanwhile.
        ThreadUtils2.postMainDelayed(() -> {
            long inner, delta;
            inner = System.currentTimeMillis();
            if (!StandardCheckManager.isItemEnabled(0)) {
                LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if ((delta = System.currentTimeMillis() - inner) > 1716174039911L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000L);
        // Sixty seconds later, on the main thread, the PreloadManager singleton is asked whether
        // it is initialized, and an error is logged if not. Like the 5 s check, this is scheduled
        // once per logAdState call, so repeated calls queue repeated checks.
        ThreadUtils2.postMainDelayed(() -> {
            long inner, delta;
            inner = System.currentTimeMillis();
            if (!PreloadManager.getInstance().isInitialized()) {
                LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if ((delta = System.currentTimeMillis() - inner) > 1716174039911L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 60000L);
        if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prints an error code with context.
     */
    public static void logErrorCode(int errorCode, String errorMsg) {
        long start, elapsed;
        start = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            if ((elapsed = System.currentTimeMillis() - start) > 1716174039911L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Starts empty so any code other than 183002 and 183004 is logged with no extra context.
        // The switch has no default branch.
        String extraInfo = "";
        switch (errorCode) {
            case 183002:
                // For 183002 the extra text depends on whether the current bootstrap app config
                // has source type 1. This reads AppBootstrap2.getAppConfig() fresh at this point
                // rather than taking a config parameter, so it needs that config to be non-null.
                extraInfo = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(AppBootstrap2.getAppConfig().getSourceType() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
                break;
            case 183004:
                extraInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        // Always logged at info level, whatever the code. The format is prefix, code, separator,
        // message, then the optional extra text; a null errorMsg is concatenated as "null".
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg + extraInfo);
        if ((elapsed = System.currentTimeMillis() - start) > 1716174039911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prints a generic debug message.
     */
    public static void logMessage(String message) {
        long start, elapsed;
        start = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The message is wrapped between a fixed prefix and suffix and logged at info. Java string
        // concatenation turns a null message into "null" instead of throwing.
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prints whether privacy policy is completed.
     */
    public static void logAgreed(boolean force) {
        long start, elapsed;
        start = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // force short-circuits the check: when it is true PrivacyPolicyManager is never queried
        // and the info line is logged. Otherwise the singleton's isPolicyDone() picks info (done)
        // or error (not done).
        if (force || PrivacyPolicyManager.getInstance().isPolicyDone()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prints information about an ad loader instance.
     */
    public static void logLoaderInfo(String positionStrategyId, AdLoader adLoader) {
        long start, elapsed;
        start = System.currentTimeMillis();
        String info;
        if (!AppBootstrap2.isDebugMode()) {
            if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The strategy id is always included, even when the loader is null.
        info = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionStrategyId + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The ad source name is appended only when both the loader and its getAdSource() are
        // non-null. A loader without a source therefore logs the same text as a null loader.
        if (adLoader != null && adLoader.getAdSource() != null) {
            info += StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getName();
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
        if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prints controller info, only once per source label (deduplicated).
     */
    public static void logDeduplicated(BaseAdController adController) {
        long start, elapsed;
        start = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Lazy creation happens here and only in debug mode, so reportedKeys stays null in
        // non-debug runs.
        if (reportedKeys == null) {
            reportedKeys = new HashSet<>();
        }
        // A null controller logs nothing and adds nothing to the set.
        if (adController != null) {
            // Labels already printed return early. For example, two controllers reporting the same
            // label produce a single log line, from whichever is passed first.
            if (reportedKeys.contains(adController.getSourceLabel())) {
                if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The label is recorded before the message is built. If resolveInfo or the log call
            // throws, the label still counts as printed and will not be retried.
            reportedKeys.add(adController.getSourceLabel());
            // The version name from AdVersionRegistry is preferred. When resolveInfo returns null
            // for the label, the controller's own tag is printed instead.
            AdVersionRegistry.VersionInfo versionInfo = AdVersionRegistry.resolveInfo(adController.getSourceLabel());
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(adController.getSourceLabel())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(versionInfo != null ? versionInfo.getName() : adController.getTag())
                    .toString());
        }
        if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prints source identification info including priority and platform.
     */
    public static void logSourceInfo(String sourceIdentify, AdPlatformInfo platformInfo) {
        long start, elapsed;
        start = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When platformInfo is null, the priority-and-platform segment is replaced by an empty
        // string, leaving only the identifier between its fixed fragments. When present, the
        // segment is prefix + priority + separator + platform name.
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(sourceIdentify)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(platformInfo != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + platformInfo.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformInfo.getPlatformName() : "")
                .toString());
        if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prints a simple tagged event message.
     */
    public static void logEvent(String message) {
        long start, elapsed;
        start = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Same shape as logMessage (prefix, message, suffix at info level), but with its own
        // decoded tag and text.
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if ((elapsed = System.currentTimeMillis() - start) > 1716174039911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prints a message at info or error log level based on a flag.
     */
    public static void logConditional(String message, boolean usePrintln) {
        long start, elapsed;
        start = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Both branches log the same three-part text around message: true sends it at info level,
        // false at error level.
        if (usePrintln) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prints the shared store summary at info level, or an error when the flag is false.
     */
    public static void logVersion(boolean usePrintln) {
        long start, elapsed;
        start = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // true logs the shared store's toString() at info. false logs only a fixed error text and
        // never calls getSharedStore().
        if (usePrintln) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap2.getSharedStore().toString());
        } else {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prints a fixed debug message.
     */
    public static void logInit() {
        long start, elapsed;
        start = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Logs a fixed info line with no inputs; the only condition is the debug gate above.
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a code event with a label for known codes, at error or info level depending on the flags.
     */
    public static void logCodeEvent(int eventCode, String eventMsg, boolean isFraud, boolean isRoot) {
        long start, elapsed;
        start = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Known codes 5, 6, 7, 10, 10029 and 10030 each get their own label. Any other code keeps
        // the empty label, so only the number appears in the output.
        String eventLabel = "";
        if (5 == eventCode) {
            eventLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (6 == eventCode) {
            eventLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (7 == eventCode) {
            eventLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10 == eventCode) {
            eventLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10029 == eventCode) {
            eventLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10030 == eventCode) {
            eventLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // isFraud takes precedence: when it is true the event is logged as error regardless of
        // isRoot. Otherwise isRoot true gives info and false gives error. For example (10, msg,
        // false, true) logs at info with the label for 10, while (10, msg, true, true) logs at
        // error.
        if (isFraud) {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventCode + eventLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isRoot) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventCode + eventLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventCode + eventLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prints ad position and strategy attachment info.
     */
    public static void logPosition(String positionId, String adLabel) {
        long start, elapsed;
        start = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Message starts with the position id between fixed fragments and grows by concatenation
        // in the steps below.
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The cached PositionConfigBean for this position supplies the strategy id. When the cache
        // has no bean, that part is skipped and the ad label follows directly.
        PositionConfigBean configBean = PositionCacheStore.loadPositionBean(positionId);
        if (configBean != null) {
            message += StringDecoder.decode(new byte[]{}, new byte[]{}) + configBean.getStgId();
        }
        // adLabel is dereferenced by the contains checks below, so it must be non-null.
        message += StringDecoder.decode(new byte[]{}, new byte[]{}) + adLabel;
        // Substring groups are tested in order and only the first matching group appends its
        // suffix. A label matching none of the substrings gets no suffix.
        if (adLabel.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            message += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (adLabel.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || adLabel.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || adLabel.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            message += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (adLabel.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || adLabel.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            message += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (adLabel.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            message += StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Always logged at info, whatever suffix was appended.
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prints the source identifier and the fields of an ad record.
     */
    public static void logBidInfo(AdRecord adRecord, String sourceIdentify) {
        long start, elapsed;
        start = System.currentTimeMillis();
        if (!AppBootstrap2.isDebugMode()) {
            if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so the identifier line is skipped in
        // either case while the record line can still be logged.
        if (!TextUtils.isEmpty(sourceIdentify)) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceIdentify);
        }
        // Prints the record's adId, adSource, adType and ecpm fields in that order, each after its
        // own fixed separator. A null record skips this line without affecting the identifier line
        // above.
        if (adRecord != null) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adRecord.adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRecord.adSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRecord.adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRecord.ecpm);
        }
        if ((elapsed = System.currentTimeMillis() - start) > 1716174039910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
