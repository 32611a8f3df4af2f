/*
 * Brings the app's components up in two stages around a consent flag kept in UserPrefs.
 * initSdksInMainThread does the early setup: storage, Umeng pre-init and log filtering. initApp
 * then stores the LaunchConfig and turns tracking and push off through disableComponents. It goes
 * on to startSession only when UserPrefs reports its flag as set. Otherwise the full session
 * starts when onPrivacyAgreed is called. The static initialized flag is shared by both entry
 * points, and launchConfig must be set by initApp before either enableComponents or
 * disableComponents runs.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A process-wide singleton that runs the staged startup; its only constructor is private.
 */
public class AppBootstrap {
    /**
     * Read once when the singleton is built, so AppHelper.getApplication() must already return the
     * Application the first time this class is touched.
     */
    private final Application application = AppHelper.getApplication();
    /**
     * Filled from the nested Holder, so getInstance always returns that one object.
     */
    private static final AppBootstrap instance = Holder.getInstance();
    /**
     * Static, so it is shared by initApp and onPrivacyAgreed; once either sets it, onPrivacyAgreed
     * returns early.
     */
    private static boolean initialized = false;
    /**
     * Supplied by initApp and read by enableComponents and disableComponents, which set its
     * activityClass and pass it when callbacks are registered or unregistered.
     */
    private LaunchConfig launchConfig;

    private AppBootstrap() {
    }

    /**
     * Pre-consent mode: reports one Sensors event, switches auto-tracking and push off,
     * unregisters their callbacks, initialises the bridge and cancels notifications.
     */
    private void disableComponents() {
        String value;
        // The event value falls back to the install channel when the user service has no account
        // id, for example null or "".
        String accountId = com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getComponents()
                .getUserService().getAccountId();
        value = TextUtils.isEmpty(accountId) ? ChannelReader
                .getChannel(AppHelper.getApplication()) : accountId;
        try {
            JSONObject properties = new JSONObject();
            // A JSONException from put is caught below, so the rest of the method still runs.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getComponents().getSensors().setAutoTrack(application, false);
        com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getComponents().getPush().setEnabled(application, false);
        // Set before the unregister calls below, which receive the same LaunchConfig object.
        launchConfig.activityClass = MainActivity.class;

        com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getComponents().getSensors().unregisterCallbacks(application, launchConfig);
        com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getComponents().getPush().unregisterCallbacks(application, launchConfig);
        com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getComponents().getBridge().initBridge(AppHelper
                .getApplication());
        // Cancels every scheduled notification through the notification component.
        releaseSession();
    }

    /**
     * Post-consent mode, the mirror of disableComponents: auto-tracking and push are switched on,
     * callbacks are registered and notifications are scheduled.
     */
    private void enableComponents() {
        // Only debug builds use the advertising id as the Sensors login id, and only when it is
        // non-empty.
        if (DebugConfig.isDebug()) {
            String adId = DeviceInfoBuilder.getAdvertisingId();
            if (!TextUtils.isEmpty(adId)) {
                com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getComponents().getSensors().setLoginId(adId);
            }
        }

        com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getComponents().getSensors().setAutoTrack(application, true);
        com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getComponents().getPush().setEnabled(application, true);
        new BooleanFlags().enableDefaults();

        // Set again here because a session can also start from onPrivacyAgreed, after
        // disableComponents has already run.
        launchConfig.activityClass = MainActivity.class;
        com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getComponents().getSensors().registerCallbacks(application, launchConfig);
        com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getComponents().getPush().registerCallbacks(application, launchConfig);

        com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getComponents().getNotification().scheduleAll(application);
    }

    /**
     * Builds a log configuration and installs a filter over it.
     */
    private void initSensorsConfig() {
        LogConfig config = LogConfig.builder()
                .setDebug(false)
                .setLevel(0)
                .setMaxDepth(7)
                .setTag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();
        // 设置日志输出的过滤器
        LogSink.setFilter(new LogFilter(config) {
            // Ignores priority and tag, so output is allowed in debug builds and blocked in every
            // other build.
            @Override
            public boolean shouldLog(int priority, @Nullable String tag) {
                return DebugConfig.isDebug();
            }
        });
    }

    /**
     * 预初始化统计SDK
     */

    private void preInitAnalytics() {
        // Runs before consent. It only pre-initialises Umeng; the full init is done in initUmeng
        // once a session starts.
        UMConfigure.setLogEnabled(DebugConfig.isDebug());
        String appKey = com.blankj.utilcode.util.MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // String.valueOf turns a null channel into the text "null" rather than passing null to
        // preInit.
        String channel = String.valueOf(ChannelReader.getChannel(application));
        UMConfigure.preInit(application, appKey, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Order: components first, then the Umeng init, then launcher and statistics calls, then
     * identity and profile upload, then ads.
     */
    private void startSession() {
        enableComponents();

        initUmeng();

        // prepareLaunch runs only for a user with a non-empty id whose stored date has not
        // expired; openApp runs in every case.
        if (!TextUtils.isEmpty(com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getComponents().getUserService().getUserId()) && !UserPrefs.getInstance().isDateExpired()) {
            com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getComponents().getLauncher().prepareLaunch();
        }
        com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getComponents().getLauncher().openApp();
        com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getComponents().getStatistics().trackStart();
        String deviceId = DeviceInfoBuilder.getDeviceId(AppHelper.getApplication());
        // The distinct id is the fixed prefix, a decoded separator and the device id joined
        // together; onPrivacyAgreed builds the same id again.
        SensorsDataAPI.sharedInstance().identify(AppConstants.distinctIdPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
        try {
            JSONObject properties = new JSONObject();
            // Guards charAt, which would throw on an empty id. Example: for "ab3F" the last char
            // becomes 'f', and the two CodeChecker values are worked out from it and from the
            // whole id.
            if (!TextUtils.isEmpty(deviceId)) {
                char lastChar = deviceId.charAt(deviceId.length() - 1);
                lastChar = Character.toLowerCase(lastChar);
                int mappedValue = CodeChecker.charCheckValue(lastChar);
                int originalValue = CodeChecker.decodeIndex(deviceId);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastChar);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mappedValue);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), originalValue);
            }
            // The manufacturer is added even when the device id is empty.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            // Any failure while building or uploading the profile is swallowed, so the ad init
            // below still runs.
            SensorsTracker.uploadProfile(properties, true);
        } catch (Exception exception) {
            // ignore exception
        }
        com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getComponents().getAdManager().initAds(application);
        new OverScroller(AppHelper.getApplication());
    }

    public static AppBootstrap getInstance() {
        return instance;
    }

    /**
     * Runs the full Umeng init and tags crash reports with the version name, a sub-version and the
     * version code.
     */
    private void initUmeng() {
        String channel = String.valueOf(ChannelReader.getChannel(AppHelper.getApplication()));
        String umengAppVersion = Integer.toString(AppHelper2.getVersionCode(AppHelper.getApplication(),
                AppHelper.getApplication().getPackageName()));

        String umengAppVersionName = AppHelper2.getVersionName(AppHelper.getApplication(),
                AppHelper.getApplication().getPackageName());

        // Debug builds take the sub-version from the remote config int in UserPrefs; other builds
        // use AppConstants.defaultSubVersion.
        String umengDebugVersion = Integer.toString(DebugConfig.isDebug() ? UserPrefs.getInstance().getRemoteConfigInt() :
         AppConstants.defaultSubVersion);
        String appKey = com.blankj.utilcode.util.MetaDataUtils
                .getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UMConfigure.init(AppHelper.getApplication(), appKey, channel, UMConfigure.DEVICE_TYPE_PHONE,
                AppConstants.umengPushSecret);
        UMCrash.setAppVersion(umengAppVersionName, umengDebugVersion, umengAppVersion);
        // Every crash report gets a decoded prefix followed by the same sub-version string.
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{}) + umengDebugVersion;
            }
        });

        // Sends the channel and version details to DebugLogger at the end of the init.
        DebugLogger.getInstance().uploadLog(channel, umengAppVersionName, umengDebugVersion);
    }


    /**
     * Called when the user accepts; a repeat call is ignored once initialized is set.
     */
    public void onPrivacyAgreed() {
        if (initialized) {
            return;
        }
        initialized = true;
        // Persists a flag in UserPrefs before the session starts.
        UserPrefs.getInstance().setTrueFlag();
        startSession();
        // Data collection is switched on after startSession, and identify is then called again
        // with the same distinct id.
        SensorsDataAPI.sharedInstance().enableDataCollect();
        String deviceId = DeviceInfoBuilder.getDeviceId(AppHelper.getApplication());
        SensorsDataAPI.sharedInstance().identify(AppConstants.distinctIdPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
    }

    /**
     * Main startup entry: it stores the config and runs the pre-consent setup, then starts a
     * session straight away if consent was stored.
     */
    public void initApp(LaunchConfig launchConfig) {
        this.launchConfig = launchConfig;
        com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getComponents().getLauncher().openApp();

        DensityCalculator.calculate(application);
        SensorsTracker.init(application);

        // The runnable passed to MainThreadRunner.run hands syncUser to runOnMain and then clears
        // the shared preferences.
        MainThreadRunner.run(() -> {
            MainThreadRunner.runOnMain(() -> com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getComponents()
                    .getUserService().syncUser());
            SharedPrefsHelper.clearPrefs();
        });

        // Always runs first, so a stored-consent session below switches on what was just switched
        // off.
        disableComponents();

        // Registers the Sensors SDK version as super properties; a JSONException drops them
        // silently.
        try {
            int sdkVersionCode = com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getComponents().getSensors().getSDKVersionCode();
            String sdkVersionName = com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getComponents().getSensors().getSdkVersionName();
            // Both properties are skipped when the version name is empty, even if a code was
            // returned.
            if (!TextUtils.isEmpty(sdkVersionName)) {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkVersionCode);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkVersionName);
                SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
            }
        } catch (JSONException ignore) {
        }

        // Sets initialized here as well, so a later onPrivacyAgreed does nothing.
        if (UserPrefs.getInstance().isFlagSetDefaultFalse()) {
            initialized = true;
            startSession();
        }

        // AppTool.onExit is called as the last step of every initApp run.
        stopTasks();
    }

    /**
     * Early setup: MMKV must be initialised before preInitAnalytics and the rest.
     */
    public void initSdksInMainThread() {
        MmkvManager.getInstance().init();
        preInitAnalytics();
        initSensorsConfig();
        AppForegroundMonitor.getInstance().registerCallbacks(application);
    }


    private void stopTasks() {
        com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getComponents().getAppTool().onExit();
    }

    /**
     * Public, so notifications can be cancelled outside disableComponents.
     */
    public void releaseSession() {
        com.syvetor.basis.componentprovider.ComponentManager.Companion.getInstance().getComponents().getNotification().cancelAll();
    }

    /**
     * Holds the single instance in its own static field, created when Holder is first loaded.
     */
    public static class Holder {
        private static final AppBootstrap INSTANCE = new AppBootstrap();

        private Holder() {
        }

        public static AppBootstrap getInstance() {
            return INSTANCE;
        }
    }
}
