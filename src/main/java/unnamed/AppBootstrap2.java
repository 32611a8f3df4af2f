/*
 * Static entry point for an app SDK that keeps its shared state in static fields and forwards most
 * calls to module services, ad managers, reporters and the privacy manager. The state covers the
 * Application, the AdRequestConfig, two init flags, the cached process name, the device id, one
 * shared ConnectionSettings, the session listener and the launch info. Startup runs in order: init
 * stores the context and config, sets initializing and runs initSdks once. initMainProcess then
 * brings up the ad and config subsystems, sets appInitialized and, in the main process, schedules
 * background work. Public methods gate on those flags: some warn and return or return a default,
 * while others throw through ensureInitialized. Most methods time themselves and print the elapsed
 * time only above a fixed threshold, which never changes what they return.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;
import com.talratra.guang.adcore.core.managers.ProcessLifecycleObserver;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.log.LogConfigE;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.convert.Convert;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static members and a private constructor, so the class is used purely as a global facade;
 * its fields have no synchronization, and the init methods are marked for the main thread.
 */
public class AppBootstrap2 {
    private static final int DEFAULT_FLAG = 0x01;
    private static final int STATE_FLAG = 0x02;

    /**
     * True from the first init call (when the app is not yet initialized) until initMainProcess
     * completes; gated methods accept either this or appInitialized, so they work in the window
     * between init and initMainProcess.
     */
    private static boolean initializing = false;
    /**
     * Becomes true only near the end of initMainProcess, after the ad and config subsystems are
     * set up; nothing here sets it back to false, so a second initMainProcess returns early.
     */
    private static boolean appInitialized = false;
    private static boolean firstRun;


    /**
     * Replaced as a whole by setLaunchInfo and read by hasLaunchInfo and getLaunchInfo; it stays
     * null until the first set.
     */
    private static TimestampedKey launchInfo;
    /**
     * Listener set through setSessionConfig; the user-info callbacks in checkLoginStatus read it
     * when they fire and skip it while it is null.
     */
    private static LoginCallback2 sessionConfig;
    /**
     * Assigned by init, initMainProcess and initAppCore; getAppContext falls back to
     * Utils.getApp() while this is still null.
     */
    private static Application appContext;
    /**
     * Null until setAppConfig, init or initMainProcess runs; several getters check for null, but
     * initSdks, getAppSecret, initCache and startAsyncInit call into it directly and need it set
     * first.
     */
    private static AdRequestConfig appConfig;
    /**
     * Filled lazily by getChannelCached with the process name of appContext and reused afterwards;
     * it is queried again only while null or empty.
     */
    private static String channelId; // cache channel
    /**
     * Only written by setDeviceId and read by getDeviceId; buildDeviceInfo and getDeviceToken take
     * their id from DeviceInfo instead.
     */
    private static String deviceId;
    /**
     * One ConnectionSettings mutated in place by storeString, setStoreValue and setSharedValue,
     * each returning this same instance so setters can be chained; getDeviceToken reads its
     * username.
     */
    private static ConnectionSettings sharedStore = new ConnectionSettings();
    /**
     * Holds the message given to setPendingMessage before initialization finishes; only the last
     * one is kept, and flushPendingMessage replays it at the end of initMainProcess.
     */
    private static String pendingMessage = null;
    private static boolean splashFinished;

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private AppBootstrap2() {
        // private constructor
    }

    /** The launcher's splash step is over (the main page was opened). */
    public static boolean isSplashFinished() {
        // False until a caller sets it through setSplashFinished; nothing in this class changes
        // it.
        return splashFinished;
    }

    public static void setSplashFinished(boolean finished) {
        splashFinished = finished;
    }

    public static boolean isInitializing() {
        long start = System.currentTimeMillis();
        boolean result = initializing;
        long duration = System.currentTimeMillis() - start;
        // The print runs only when the measured duration exceeds this fixed threshold, so the
        // returned value is the same either way; the same guard closes most methods below.
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Set ad config
     *
     * @param adRequestConfig
     */
    public static void setAppConfig(AdRequestConfig adRequestConfig) {
        long start = System.currentTimeMillis();
        // Replaces the config without touching the init flags; init and initMainProcess overwrite
        // it again with their own argument.
        AppBootstrap2.appConfig = adRequestConfig;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Brings up the shared libraries and registers modules, then wires logging, activity tracking
     * and reporting; it needs appConfig set beforehand, because getLogConfigs and getAdDescription
     * are called on it without a null check.
     */
    private static void initSdks() {
        long start = System.currentTimeMillis();
        Utils.init(appContext);
        MMKV.initialize(appContext);
        // Debug mode here is appConfig.isEnabled(), the same flag that drives LogUtil and
        // DebugSettings, so one config switch enables verbose MMKV logging too.
        if (isDebugMode()) {
            MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        }
        // Module and class-mapping registration runs before ModuleManager.init, so the getModule
        // lookups used throughout this class come after both.
        ModuleRegistry.registerModules();
        ClassMappingRegistry.registerAll();
        ModuleManager.init(appContext);
        // When the config gives no log configs, ReflectBridge supplies them; either way the
        // resulting tags are disabled in LogFilter.
        LogConfigE[] configs = appConfig.getLogConfigs();
        if (configs == null) {
            configs = ReflectBridge.getLogConfigs();
            LogFilter.getInstance().disableTags(configs);
        } else {
            LogFilter.getInstance().disableTags(configs);
        }
        // Main process means the cached process name equals the package name; the lifecycle
        // trackers and AdConfigManager are set up only there, while the device-info report below
        // runs in every process.
        boolean isMainProcess = AppBootstrap2.isMainProcess(appContext);
        if (isMainProcess) {
            appContext.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(appConfig));
            appContext.registerActivityLifecycleCallbacks(AdActivityTracker.getInstance());
            AdConfigManager.getInstance().init(appContext);
        }
        AdReporter3.getInstance(appContext).reportDeviceInfo();
        // The extra activity tracker and the app and device reports need all three conditions:
        // main process, a config, and tracking enabled in it.
        if (isMainProcess && appConfig != null && appConfig.isTrackingEnabled()) {
            appContext.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker2());
            DeviceReporter.reportAppInfo();
            DeviceReporter.reportDeviceDetails();
        }
        if (appConfig != null) {
            DebugSettings.enabled = appConfig.isEnabled(); // set log control
        }
        ExtraInitializer.initialize(appContext);
        new AdCacheController().register2();
        ConfigCenter.getInstance().init();
        PrivacyConfigLoader.loadPrivacyConfig(appConfig.getAdDescription());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039856L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Report custom event (event name and additional properties)
     *
     * @param eventName  Event name
     * @param properties Additional properties
     */
    public static void trackEvent(String eventName, JSONObject properties) {
        long start = System.currentTimeMillis();
        // Calls pass while init has started or initMainProcess has finished; before both, the
        // event is dropped after a warning and never reaches SdkSwitcher.
        if (!AppBootstrap2.isInitializing() && !AppBootstrap2.isAppInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        SdkSwitcher.getInstance().trackEventWithData(eventName, properties);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showPopup(Activity activity, PendingCallback pendingCallback) {
        long start = System.currentTimeMillis();
        // Unlike the other gates, this one only warns: the item-0 mark and the callback dispatch
        // below happen even before any init.
        if (!AppBootstrap2.isInitializing() && !AppBootstrap2.isAppInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        StandardCheckManager.markItemDone(0);
        SessionManager.getInstance().dispatchCallback(pendingCallback);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void uploadData(JSONObject videoInfo) {
        long start = System.currentTimeMillis();
        // Same two-flag gate as trackEvent; after it, the payload goes to SdkSwitcher with both
        // remaining arguments null.
        if (!isInitializing() && !isAppInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        SdkSwitcher.getInstance().sendWithCallback(videoInfo, null, null);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get device id
     *
     * @return Device id
     */
    public static String getDeviceId() {
        long start = System.currentTimeMillis();
        // Returns whatever setDeviceId last stored, null until then; it is not the id DeviceInfo
        // computes.
        String result = deviceId;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void openShareDialog(Activity activity) {
        long start = System.currentTimeMillis();
        // Needs full initialization; the initializing window after init alone is not enough here.
        if (!isAppInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            // Builds an outer JSON object holding a decoded key and value pair plus a nested
            // object, which carries the serial number and app name joined by a decoded string, and
            // a true flag; the serialized result goes to AdIntentHelper. A JSONException or any
            // exception from the handler is printed and swallowed.
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject innerParams = new JSONObject();
            innerParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfoCollector.getSerialNumber() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AppUtils.getAppName());
            innerParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), innerParams);
            AdIntentHelper.handleOpenPayload(activity, params.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Start ad operation listening
     *
     * @param adCallback
     */
    public static void registerAdCallback(int adRequestId, LoadListener2 adCallback) {
        long start = System.currentTimeMillis();
        // No init check; the id and listener go straight to AdCacheMonitor, so registration can
        // happen before init.
        AdCacheMonitor.registerCallback(adRequestId, adCallback);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set whether auto reload is enabled
     *
     * @param isAutoReloadEnabled is auto reload enabled
     */
    public static void setAutoRefresh(boolean isAutoReloadEnabled) {
        long start = System.currentTimeMillis();
        // Requires appInitialized; the flag is handed to PreloadManager.initialize only after a
        // full init.
        if (!isAppInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PreloadManager.getInstance().initialize(isAutoReloadEnabled);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyActivityShown(Activity sdkActivity) {
        long start = System.currentTimeMillis();
        // Throws a RuntimeException before initMainProcess has finished; after that, each ad
        // source from AdSourceManager is told about the activity, in list order.
        AppBootstrap2.ensureInitialized();
        List<BaseAdController> sourceList = AdSourceManager.requireInstance().getAllSources();
        for (int i = 0; i < sourceList.size(); i++) {
            sourceList.get(i).onActivityAttached(sdkActivity);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039856L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set the username
     *
     * @param username the username
     * @return the shared ConnectionSettings
     */
    public static ConnectionSettings storeString(String username) {
        long start = System.currentTimeMillis();
        // Mutates the shared instance and returns it, so the username set here is what
        // getDeviceToken later prefers over the device id.
        sharedStore.setUsername(username);
        ConnectionSettings result = sharedStore;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void showRewardAd(Activity activity, boolean isReward, ResultCallback4 adCallback) {
        long start = System.currentTimeMillis();
        // The module lookup is dereferenced directly, so a missing ActivityPayService raises a
        // NullPointerException here.
        ModuleManager.getModule(ActivityPayService.class).ensureLoggedIn(activity, isReward, adCallback);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void addCallback(int key, UserCallback callback) {
        long start = System.currentTimeMillis();
        // Passes the key and callback unchanged to AppState.requestUserInfo; no init check is
        // made.
        AppState.getInstance().requestUserInfo(key, callback);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearCache() {
        long start = System.currentTimeMillis();
        // Requires full initialization; the work done is PreloadManager.startPreloadNow.
        if (!AppBootstrap2.isAppInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PreloadManager.getInstance().startPreloadNow();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getConstantString() {
        long start = System.currentTimeMillis();
        // Returns a decoded string and reads no state.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getAppKey() {
        long start = System.currentTimeMillis();
        // Throws when not initialized; the value returned is the config's fallback name, unlike
        // getAppKeyOrEmpty, which returns the config's app key.
        AppBootstrap2.ensureInitialized();
        String result = appConfig.getFallbackName();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getVersionCode() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed number, independent of the config and of the installed package.
        return 30042;
    }


    public static void refreshUserData() {
        long start = System.currentTimeMillis();
        // Uses appContext as is, so it relies on an init method having stored it.
        AdReporter3.getInstance(appContext).reportWithoutPayload();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the SdkConstants2 module as a ConsentChecker only after full initialization and only
     * when the module is registered; otherwise null, so callers must check.
     */
    @Nullable
    public static ConsentChecker getAccountService() {
        long start = System.currentTimeMillis();
        if (appInitialized) {
            SdkConstants2 sdkConstants2 = ModuleManager.getModule(SdkConstants2.class);
            if (sdkConstants2 != null) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1716174039857L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sdkConstants2;
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Deprecated
    public static boolean isVip() {
        long start = System.currentTimeMillis();
        // Returns false before any init; afterwards the answer is LogoutManager.isLogoutEnabled
        // for appContext.
        if (!isInitializing() && !isAppInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean result = LogoutManager.getInstance(appContext).isLogoutEnabled();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void initWithoutSdks(Application application, boolean isGranted) {
        long start = System.currentTimeMillis();
        // Stores only the context and the privacy agreement (through initAppCore with custom set
        // to true); no SDK is initialized.
        AppBootstrap2.initAppCore(application, isGranted, true);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getStoredTimestamp(String key) {
        long start = System.currentTimeMillis();
        // Reads the value kept by PermissionRequester3 under this key, the counterpart of
        // setCacheKey.
        long result = PermissionRequester3.getInstance().getLastTime(key);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * First-stage init: stores the context and config, loads local state and runs initSdks once,
     * then in the main process starts the OAID fetch and the login check.
     */
    @MainThread
    public static void init(Application context, AdRequestConfig config) {
        long start = System.currentTimeMillis();
        // Stored before the process check because isValidProcess uses getChannelId, which resolves
        // the process name from appContext.
        appContext = context;
        // In a listed process the method stops here, leaving appConfig and the flags untouched.
        if (!isValidProcess(context)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039856L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        appConfig = config;
        LogUtil.setEnabled(config.isEnabled());

        ContextHolder.setApplication(context);
        AppState.getInstance().loadLocalState();

        // The user agent is prepared here only when isValidAlternate reports false;
        // initMainProcess prepares it unconditionally.
        if (!SecurityChecks.StatusChecker.isValidAlternate()) {
            DeviceInfo.initUserAgent(appContext);
        }

        // Only appInitialized is checked, so calling init twice before initMainProcess runs
        // initSdks twice; initMainProcess skips its own initSdks while initializing is true.
        if (!appInitialized) {
            initializing = true; // set initializing to true
            initSdks();
        }
        AdReportLogger.logAgreed(PrivacyPolicyManager.getInstance().isAgreed());
        if (isMainProcess(appContext)) {
            // The autoPlay check keeps startAsyncInit from throwing; when alwaysValid is true the
            // fetch is skipped here but may still run in runDelayedInit.
            if (config.isAutoPlay() && !SecurityChecks.StatusChecker.alwaysValid()) {
                startAsyncInit(); // Init OAID
            }
            checkLoginStatus();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039856L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void flushEvents() {
        long start = System.currentTimeMillis();
        // Delegates to AppState.checkRefreshNeeded with no init check.
        AppState.getInstance().checkRefreshNeeded();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void addTask(UserInfoCallback2 callback) {
        long start = System.currentTimeMillis();
        // Passes the callback to AppState.requestUserState with the second argument false.
        AppState.getInstance().requestUserState(callback, false);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Check if user is logged in
     */
    public static boolean isLoggedIn() {
        long start = System.currentTimeMillis();
        // Returns false when no LoginService module is registered, instead of throwing.
        LoginService loginService = ModuleManager.getModule(LoginService.class);
        if (loginService == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039858L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean result = loginService.isLoggedIn();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static void setUserIdentity(String userId) {
        long start = System.currentTimeMillis();
        // Passes the user id to AdReporter3 for appContext, which reports and syncs it.
        AdReporter3.getInstance(appContext).reportAndSync(userId);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showLogin(Activity activity, StepCallback callback) {
        long start = System.currentTimeMillis();
        // Delegates to PrivacyPolicyManager.checkAndShowPolicy, which receives the callback.
        PrivacyPolicyManager.getInstance().checkAndShowPolicy(activity, callback);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearAdsCache() {
        long start = System.currentTimeMillis();
        // Requires full initialization; the call made is PreloadManager.startInit.
        if (!isAppInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PreloadManager.getInstance().startInit();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects the app id and two encoded forms of the DeviceInfo id into a new JSON object;
     * failures leave it partly filled rather than failing the call.
     */
    public static JSONObject buildDeviceInfo() {
        long start = System.currentTimeMillis();
        JSONObject obj = new JSONObject();

        try {
            String deviceId = DeviceInfo.getDeviceId(appContext);
            // appConfig is dereferenced here, so a missing config throws a NullPointerException,
            // which the JSONException catch does not handle.
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getAppId());
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An empty or null device id yields "" for both entries. If encryption throws, the
            // inner catch skips both remaining entries, since the second comes after it, while the
            // app-id entries stay.
            try {
                String encryptedId = TextUtils.isEmpty(deviceId) ? "" : StringCipher.encrypt(deviceId);
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedId);
                String convertedId = TextUtils.isEmpty(deviceId) ? "" : Convert.encodeString(deviceId);
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), convertedId);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Deprecated
    public static void resetState() {
        long start = System.currentTimeMillis();
        // Reports status code 6 to AppState.
        AppState.getInstance().reportStatusCode(0x06);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getChannelId() {
        long start = System.currentTimeMillis();
        // Returns the cached process name of appContext (see getChannelCached), the value
        // isMainProcess compares with the package name.
        String result = getChannelCached(appContext);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039856L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getDeviceToken(Context context) {
        long start = System.currentTimeMillis();
        // A non-empty username in the shared store wins. For example, after storeString("u1") this
        // returns "u1"; with no username it falls back to DeviceInfo's id for the given context.
        String result = getSharedStore().getUsername();
        if (TextUtils.isEmpty(result)) {
            result = DeviceInfo.getDeviceId(context);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void openSettings(Activity sdkActivity) {
        long start = System.currentTimeMillis();
        // Same two-flag gate as trackEvent; after it, ReflectBridge starts with the activity.
        if (!isInitializing() && !isAppInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ReflectBridge.startWithActivity(sdkActivity);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Full init: runs the first stage when needed, then the ad, config and download subsystems,
     * flips the init flags, and in the main process starts reporting and background work.
     */
    @MainThread
    public static void initMainProcess(Application context, AdRequestConfig adRequestConfig) {
        long start = System.currentTimeMillis();
        // Runs before the initialized check, so every call, including a repeated one, stores a
        // privacy agreement of false through initAppCore.
        initWithoutSdks(context, false);
        if (appInitialized) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039856L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With the config enabled, a non-empty channel flag must parse as an int; the parsed value
        // is discarded, and a failure aborts the method before appConfig is replaced or any flag
        // changes.
        if (adRequestConfig.isEnabled()) {
            String tagSync = adRequestConfig.getChannelFlag();
            if (!TextUtils.isEmpty(tagSync)) {
                // throws NumberFormatException on a non-numeric value
                Integer.parseInt(tagSync);
            }
        }
        // Utils is initialized again here, so this path also works when init was never called.
        Utils.init(context);
        appContext = context;
        LogUtil.setEnabled(adRequestConfig.isEnabled());
        appConfig = adRequestConfig;


        ContextHolder.setApplication(context);
        LaunchTracker.initOnce(context);
        SystemClock.currentThreadTimeMillis();
        // A listed process stops here with appInitialized still false, so the gated methods keep
        // warning or throwing in that process.
        if (!isValidProcess(context)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039856L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Runs before local state and the SDKs are brought up; see applyReflectionFlags.
        applyReflectionFlags();

        AppState.getInstance().loadLocalState();

        DeviceInfo.initUserAgent(appContext);
        // If init already ran, initializing is true and initSdks is not repeated. For example,
        // init then initMainProcess runs initSdks once, and initMainProcess alone runs it here.
        if (!initializing) {
            initSdks();
        }

        QueryIdManager.getInstance().init(appContext, appConfig);
        AdReportLogger.logAdState(appConfig);
        PositionCacheStore.loadStrategyConfig();
        ConfigCenter.getInstance().loadConfig();
        ConfigCenter.getInstance().checkSchedule();
        ConfigCenter.getInstance().flushPending();
        AdResourceManager.initDownloader(appContext);
        // AdSourceManager gets the config here, before the flags change, so methods that use
        // requireInstance after initialization find it set up.
        AdSourceManager.getInstance(appConfig);

        // Both flags change only after the subsystems above are set up, so gated methods see
        // initialized only once they are usable, and isInitializing returns false afterwards.
        appInitialized = true;
        initializing = false;

        // Startup reporting, the process lifecycle observer, the delayed background tasks and
        // BlackBoxManager exist only in the main process.
        if (isMainProcess(appContext)) {
            AdReporter3.getInstance(context).reportStartup();
            ProcessLifecycleObserver.init();
            runDelayedInit(context);
            BlackBoxManager.initialize(appContext);
        }

        // A negative max-retry value leaves the AdCacheManager duration as it was; zero or more is
        // applied.
        if (adRequestConfig.getMaxRetry() >= 0) {
            AdCacheManager.getInstance().setCacheDuration(adRequestConfig.getMaxRetry());
        }

        // Must follow appInitialized = true; otherwise setPendingMessage would store the message
        // again instead of reporting it.
        AppBootstrap2.flushPendingMessage();
        PendingAppCache.getInstance().checkPending();

        // Same isEnabled flag as isDebugMode; ReflectBridge setup and the signature report happen
        // only then.
        if (isDebugMode()) {
            ReflectBridge.initWithApplication(context);
            SignatureVerifier.reportSignature(context);
        }

        new VideoContentObserver().registerObserver(context);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039856L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void syncUser(Context context) {
        long start = System.currentTimeMillis();
        // Requires full initialization; LogoutManager.request is then called with both arguments
        // null.
        if (!isAppInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogoutManager.getInstance(context).request(null, null);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAppId() {
        long start = System.currentTimeMillis();
        // Returns the channel resolved by getChannelFromContext, not the config's app id
        // (getDeviceIdentifier returns that).
        String result = getChannelFromContext(appContext);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static void setPrivacyMode(boolean isRecycle) {
        long start = System.currentTimeMillis();
        // Does nothing while no config is set; otherwise it enables or disables every ad source
        // through AdSourceManager.
        AdRequestConfig adRequestConfig = appConfig;
        if (adRequestConfig == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdSourceManager.getInstance(adRequestConfig).setAllSourcesEnabled(isRecycle);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void showInterstitial(Context context, LoginCallback2 sessionConfig) {
        long start = System.currentTimeMillis();
        // The parameter shadows the static sessionConfig, so this login request with type 1 leaves
        // the stored session listener unchanged; a missing PayService module throws.
        ModuleManager.getModule(PayService.class).login(context, 0x01, sessionConfig);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getConfigDependentString() {
        long start = System.currentTimeMillis();
        // One decoded string is returned when a config exists and is not full screen; a different
        // one when there is no config or it is full screen.
        AdRequestConfig config = appConfig;
        if (config != null && !config.isFullScreen()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039858L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getMustangUserNum() {
        long start = System.currentTimeMillis();
        // Returns 0 when either the UserService module or its cached user info is missing.
        UserService userService = ModuleManager.getModule(UserService.class);
        if (userService != null) {
            UserInfo userInfo = userService.getUserInfo();
            if (userInfo != null) {
                int result = userInfo.getMustangUserNum();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1716174039858L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public static void recordDuration(final String dimension, final long timeMs) {
        long start = System.currentTimeMillis();
        // Passes the dimension and value to AdReporter3 for appContext.
        AdReporter3.getInstance(appContext).reportStringLong(dimension, timeMs);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void fetchData(String sync, BaseAdController.Callback2 callback) {
        long start = System.currentTimeMillis();
        // Passes the key and callback to AppState.loadAdConfig; no init check.
        AppState.getInstance().loadAdConfig(sync, callback);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the follow-up work to ThreadUtils2.execute and returns once it is handed over; the
     * task reads appConfig when it runs, not when it is queued.
     */
    private static void runDelayedInit(Application context) {
        long start = System.currentTimeMillis();
        ThreadUtils2.execute(() -> {
            long innerStart = System.currentTimeMillis();
            // Each step is guarded by the config flag that the called method checks itself:
            // startAsyncInit and initCache throw when their flag is off.
            if (appConfig != null && appConfig.isAutoPlay()) {
                startAsyncInit();
            }
            if (appConfig != null && appConfig.isCacheEnabled()) {
                initCache();
            }
            if (appConfig != null) {
                checkLoginStatus();
            }
            ReportScheduler.start();
            // Logs the resolved channel and device token, which means computing getAppId and
            // getDeviceToken on this thread.
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDeviceToken(context));
            long innerDuration = System.currentTimeMillis() - innerStart;
            if (innerDuration > 1716174039858L) {
                System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039856L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isPrivacyAccepted() {
        long start = System.currentTimeMillis();
        // Delegates to PrivacyPolicyManager.isAgreed, the same value checkLoginStatus tests.
        boolean result = PrivacyPolicyManager.getInstance().isAgreed();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Set the password
     */
    public static ConnectionSettings setStoreValue(String password) {
        long start = System.currentTimeMillis();
        // Sets the password on the shared instance and returns it for chaining.
        sharedStore.setPassword(password);
        ConnectionSettings result = sharedStore;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isFirstRun() {
        long start = System.currentTimeMillis();
        boolean result = firstRun;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static ConnectionSettings getSharedStore() {
        long start = System.currentTimeMillis();
        // Returns the live instance, so changes made through it show up in getDeviceToken and the
        // other setters.
        ConnectionSettings result = sharedStore;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getPlatformType() {
        long start = System.currentTimeMillis();
        // Defaults to 1 with no config. For example, with no config isEnabledPlatform returns
        // false, while a source type of 2 makes it true.
        int result = appConfig == null ? 1 : appConfig.getSourceType();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Get the Application
     *
     * @return the application
     */
    public static Application getAppContext() {
        long start = System.currentTimeMillis();
        // Before any init method has stored a context, the application comes from Utils.getApp().
        if (appContext == null) {
            Application result = com.blankj.utilcode.util.Utils.getApp();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appContext;
        }
    }

    public static long getBalance() {
        long start = System.currentTimeMillis();
        // Despite the return type, the value is LoginService's last refresh time; it is 0 when no
        // LoginService module is registered.
        LoginService loginService = ModuleManager.getModule(LoginService.class);
        if (loginService == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039858L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long result = loginService.getLastRefreshTime();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Get access token
     *
     * @return access token
     */
    public static String getAccessToken() {
        long start = System.currentTimeMillis();
        // Null when no LoginService module is registered; otherwise LoginService supplies the
        // token.
        LoginService loginService = ModuleManager.getModule(LoginService.class);
        if (loginService == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039858L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String result = loginService.getAccessToken();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards the error unless its code is one of the ignored ones.
     *
     * @param errorCode    error code
     * @param errorMessage error message
     */
    public static void reportError(int errorCode, String errorMessage) {
        long start = System.currentTimeMillis();
        // Codes 5, 6, 7, 10, 10029 and 10030 are dropped. For example, reportError(10029, msg)
        // returns at once, while reportError(3, msg) goes to AppState.reportTrigger.
        switch (errorCode) {
            case 0x05:
            case 0x06:
            case 0x07:
            case 0xA:
            case 0x272D:
            case 0x272E:
                long duration = System.currentTimeMillis() - start;
                if (duration > 1716174039857L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            default:
                AppState.getInstance().reportTrigger(errorCode, errorMessage);
                long duration1 = System.currentTimeMillis() - start;
                if (duration1 > 1716174039857L) {
                    System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }
    }

    public static void unregisterAdCallback(@NonNull AdListener adListener) {
        long start = System.currentTimeMillis();
        // Removes the listener from AdCacheMonitor; no init check.
        AdCacheMonitor.unregisterCallback(adListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void requestData(String adSourceKey, BaseAdController.Callback2 adCallback) {
        long start = System.currentTimeMillis();
        // Uses requireInstance, so it depends on initMainProcess having given AdSourceManager its
        // config.
        AdSourceManager.requireInstance().loadSourceWithCallback(adSourceKey, adCallback);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getChannelCached(Context context) {
        long start = System.currentTimeMillis();
        // Re-queried only while the cache is null or empty; a process name that comes back empty
        // is looked up again on the next call.
        if (TextUtils.isEmpty(channelId)) {
            channelId = AppUtils2.getProcessName(context);
        }
        String result = channelId;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039856L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static void initAppCore(Application application, boolean isAgreed, boolean custom) {
        long start = System.currentTimeMillis();
        // Stores the application and the agreement flag; custom is passed to
        // PrivacyPolicyManager.setAgreed unchanged.
        appContext = application;
        PrivacyPolicyManager.getInstance().setAgreed(isAgreed, custom);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportUserAction(JSONObject body) {
        long start = System.currentTimeMillis();
        // Same two-flag gate as trackEvent; the body is sent immediately through
        // SdkSwitcher.sendInstant.
        if (!isInitializing() && !isAppInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        SdkSwitcher.getInstance().sendInstant(body);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setMode(int flag) {
        long start = System.currentTimeMillis();
        // Passes the flag to AppState.scheduleRequest.
        AppState.getInstance().scheduleRequest(flag);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get the initialization status
     *
     * @return true if SDK is initialized
     */
    public static boolean isAppInitialized() {
        long start = System.currentTimeMillis();
        boolean result = appInitialized;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isMainProcess(Context context) {
        long start = System.currentTimeMillis();
        // The process name always comes from appContext through the cache; the context argument
        // supplies only the package name. A null process name compares unequal, giving false.
        boolean result = TextUtils.equals(getChannelId(), context.getPackageName());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039856L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void recordEvent(String part1, String part2, String part3, String part4) {
        long start = System.currentTimeMillis();
        // Passes all four fields to ReportHelper2 in the given order.
        ReportHelper2.reportFourFields(part1, part2, part3, part4);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAppSecret() {
        long start = System.currentTimeMillis();
        // Returns the config's ad title; appConfig must be set, or a NullPointerException is
        // thrown.
        String result = appConfig.getAdTitle();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String buildRequestJson(Context context) {
        long start = System.currentTimeMillis();
        // Starts from the device JSON and adds a timestamp, then an encoding of the object as it
        // stands (including that timestamp but not itself), then the signature. On a JSONException
        // the fields added so far are kept and the string is still returned.
        JSONObject requestObj = DeviceInfoCollector.buildDeviceJson(context);
        try {
            long ts = System.currentTimeMillis();
            requestObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ts);
            String encoded = Convert.encodeJson(requestObj);
            requestObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encoded);
            SignatureHelper.addSignature(requestObj);
        } catch (JSONException ignored) {
        }
        String json = requestObj.toString();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }


    /**
     * Requests user info when none is cached yet.
     */
    public static void checkUserInfo() {
        long start = System.currentTimeMillis();
        // Returns early when the UserService module is missing or already holds user info;
        // otherwise checkLoginStatus runs, and it requests only while privacy is not agreed.
        UserService userService = ModuleManager.getModule(UserService.class);
        if (userService == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039858L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (userService.getUserInfo() != null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039858L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        checkLoginStatus();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void loginWithCallback(String username, String credential, LoginService.Callback callback) {
        long start = System.currentTimeMillis();
        // Without a LoginService the callback, if any, gets false, two decoded strings and an
        // empty JSON object at once; a null callback is allowed.
        LoginService loginService = ModuleManager.getModule(LoginService.class);
        if (loginService == null) {
            if (callback != null) {
                callback.onResult(false,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject());
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039858L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loginService.login(username, credential, callback);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearLocalData() {
        long start = System.currentTimeMillis();
        // Throws before full initialization; then it clears the config's storage object.
        AppBootstrap2.ensureInitialized();
        appConfig.getStorage().clear();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAppKeyOrEmpty() {
        long start = System.currentTimeMillis();
        // Returns "" instead of null when no config is set.
        if (appConfig != null) {
            String result = appConfig.getAppKey();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Get ad config
     *
     * @return the AdRequestConfig
     */
    /** The kind of settings the app config carries (AdRequestConfig.getSettingsKind): the name of the config in use. */
    public interface SettingsKind {
        String getName();
    }

    public static AdRequestConfig getAppConfig() {
        long start = System.currentTimeMillis();
        // May be null before setAppConfig or an init method has run.
        AdRequestConfig result = appConfig;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039856L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void setLaunchInfo(String key, long expireTime) {
        long start = System.currentTimeMillis();
        // Replaces any earlier info; the expiry time is only stored here, and hasLaunchInfo checks
        // only the key.
        launchInfo = new TimestampedKey(key, expireTime);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String encryptString(String input) {
        long start = System.currentTimeMillis();
        // Returns StringProcessor.process of the input; no state is involved.
        String result = StringProcessor.process(input);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void setSessionConfig(LoginCallback2 callback) {
        long start = System.currentTimeMillis();
        // Stored for the checkLoginStatus callbacks and also registered with PayService; a missing
        // PayService module throws after the field has already been set.
        sessionConfig = callback;
        ModuleManager.getModule(PayService.class).registerListener(callback);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isSessionBlocked() {
        long start = System.currentTimeMillis();
        // Returns false before any init; afterwards SessionManager decides.
        if (!isInitializing() && !isAppInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean result = SessionManager.getInstance().isBlocked();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Requests user info only while privacy is not agreed, and passes the outcome to the session
     * listener.
     */
    private static void checkLoginStatus() {
        long start = System.currentTimeMillis();
        if (PrivacyPolicyManager.getInstance().isAgreed()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039856L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The module is used without a null check, so a missing UserService throws here.
        UserService userService = ModuleManager.getModule(UserService.class);

        userService.requestUserInfo(new RequestCallbacks.SuccessListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                long innerStart = System.currentTimeMillis();
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo.toString());
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo.toString());

                // The listener is read when the callback fires, so one set after the request still
                // receives the user info; the success path logs the info twice before that.
                if (getSessionConfig() != null) {
                    getSessionConfig().onUserInfo(userInfo);
                }
                long innerDuration = System.currentTimeMillis() - innerStart;
                if (innerDuration > 1716174039855L) {
                    System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long innerStart = System.currentTimeMillis();
                LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                // On a network error the listener gets onResult(null) after the error message is
                // logged.
                if (getSessionConfig() != null) {
                    getSessionConfig().onResult(null);
                }
                long innerDuration = System.currentTimeMillis() - innerStart;
                if (innerDuration > 1716174039855L) {
                    System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039856L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showShareSheet(Context context, String body) {
        long start = System.currentTimeMillis();
        // Passes the caller's body straight to AdIntentHelper, unlike openShareDialog, which
        // builds the payload itself; no init check.
        AdIntentHelper.handleOpenPayload(context, body);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setCacheKey(String cacheKey) {
        long start = System.currentTimeMillis();
        // Stores a value under the key in PermissionRequester3; getStoredTimestamp reads it back.
        PermissionRequester3.getInstance().recordTime(cacheKey);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getDeviceIdentifier() {
        long start = System.currentTimeMillis();
        // Returns the config's app id, or "" with no config.
        if (appConfig != null) {
            String result = appConfig.getAppId();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    public static void postEvent(String key, String value) {
        long start = System.currentTimeMillis();
        // Posts to EventBus's default bus an EventMessage with code 0 that wraps the pair;
        // subscribers receive it under their own thread mode.
        EventBus.getDefault().post(new EventMessage(0, new NameValue(key, value)));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void initCache() {
        long start = System.currentTimeMillis();
        // Throws IllegalStateException when caching is disabled in the config, and a
        // NullPointerException when there is no config at all.
        if (!appConfig.isCacheEnabled()) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        PermissionRequester3.getInstance().recordInitialState(appContext);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isPermissionGranted(String info) {
        long start = System.currentTimeMillis();
        // Passes appContext and the info to SignatureVerifier.verifySignature and returns its
        // answer.
        boolean result = SignatureVerifier.verifySignature(appContext, info);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Get the current Activity
     *
     * @return current Activity
     */
    public static Activity getCurrentActivity() {
        long start = System.currentTimeMillis();
        // Reads the tracker that initSdks registers only in the main process.
        Activity result = ActivityLifecycleTracker.getCurrentActivity();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void startService() {
        long start = System.currentTimeMillis();
        // Increments SyncCounter's counter.
        SyncCounter.getInstance().incrementCounter();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDeviceInfo(JSONObject info) {
        long start = System.currentTimeMillis();
        // Same two-flag gate as trackEvent; the info is merged into SdkSwitcher's cache.
        if (!isInitializing() && !isAppInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        SdkSwitcher.getInstance().mergeCache(info);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Check if debug mode is enabled
     */
    public static boolean isDebugMode() {
        long start = System.currentTimeMillis();
        // False without a config; otherwise the config's isEnabled flag, the same flag that turns
        // on logging.
        AdRequestConfig config = appConfig;
        if (config == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean result = config.isEnabled();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Get AliUserId from UserService
     */
    public static String getAliUserId2() {
        long start = System.currentTimeMillis();
        UserService userService = ModuleManager.getModule(UserService.class);
        // Null when the module or its user info is missing; getUserInfo is called again to read
        // the id.
        if (userService != null && userService.getUserInfo() != null) {
            String result = userService.getUserInfo().getAliUserId();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    public static BigDecimal getBalanceAmount() {
        long start = System.currentTimeMillis();
        // Returns AdRevenueTracker's last eCPM.
        BigDecimal result = AdRevenueTracker.getInstance().getLastEcpm();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the BuyFunctionSource module only after full initialization and only when it is
     * registered; otherwise null.
     */
    @Nullable
    public static FunctionInnerBuy getInnerBuyService() {
        long start = System.currentTimeMillis();
        if (appInitialized) {
            BuyFunctionSource buyFunctionSource = ModuleManager.getModule(BuyFunctionSource.class);
            if (buyFunctionSource != null) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1716174039856L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return buyFunctionSource;
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039856L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static void registerLifecycleAdCallback(@Nullable LifecycleOwner lifecycleOwner, @NonNull AdListener adListener) {
        long start = System.currentTimeMillis();
        // The lifecycle owner may be null; both arguments go to AdCacheMonitor unchanged.
        AdCacheMonitor.registerLifecycleCallback(lifecycleOwner, adListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void applyReflectionFlags() {
        long start = System.currentTimeMillis();
        // Below API level 28 nothing is done.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039856L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The first block makes a String-taking constructor of a named class accessible without
        // keeping it. The second gets an instance from a static no-argument method and sets a
        // boolean field on it to true. Each block prints and skips its own failure, so one failing
        // does not stop the other.
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredConstructor(String.class)
                    .setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method instanceGetter = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            instanceGetter.setAccessible(true);
            Object instance = instanceGetter.invoke(null);
            Field flagField = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagField.setAccessible(true);
            flagField.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039856L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void addUserListener(UserInfoListener listener) {
        long start = System.currentTimeMillis();
        // UserService must be registered; otherwise adding the listener throws.
        ModuleManager.getModule(UserService.class).addListener(listener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set the host of the request
     *
     * @param host the request host
     * @return the shared ConnectionSettings
     */
    public static ConnectionSettings setSharedValue(String host) {
        long start = System.currentTimeMillis();
        // Sets the host on the shared instance and returns it for chaining.
        sharedStore.setHost(host);
        ConnectionSettings result = sharedStore;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Deprecated
    public static void showUserCenter(Activity activity) {
        long start = System.currentTimeMillis();
        // Same two-flag gate as trackEvent; LogoutManager then shows its tip for the activity.
        if (!isInitializing() && !isAppInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogoutManager.getInstance(activity).showLogoutTip(activity);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showVideoAd(Activity activity, ResultCallback4 adCallback) {
        long start = System.currentTimeMillis();
        // Same call as showRewardAd with the reward flag set to true.
        ModuleManager.getModule(ActivityPayService.class).ensureLoggedIn(activity, true, adCallback);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks the current process name against a built-in list.
     *
     * @return false if the process is listed
     */
    private static boolean isValidProcess(Application context) {
        // A null process name or any exception leaves the result true. The name has a decoded
        // pattern replaced, and if the normalized name occurs in the decoded list string, the
        // result is false and init stops.
        long start = System.currentTimeMillis();
        boolean result = true;
        try {
            String currentPackageName = getChannelId();
            if (currentPackageName != null) {
                String normalized = currentPackageName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).contains(normalized)) {
                    result = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039856L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static MessageQueue getAdManager() {
        long start = System.currentTimeMillis();
        // Returns the MessageQueue singleton.
        MessageQueue result = MessageQueue.getInstance();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getChannelFromContext(Context context) {
        long start = System.currentTimeMillis();
        // Priority order: the config's channel flag, then the debug test channel, then the APK
        // channel if still empty, then a decoded default. The local variable shadows the static
        // channelId, so the cached process name is never touched here.
        AdRequestConfig config = appConfig;
        String channelId = null;
        if (config != null) {
            channelId = config.getChannelFlag();
        }
        if (context != null) {
            // The test channel overrides any config value, but only in debug mode and only when a
            // context is given.
            if (AppBootstrap2.isDebugMode()) {
                String testId = ReflectBridge.getTestChannel();
                if (testId != null) {
                    channelId = testId;
                }
            }
            if (TextUtils.isEmpty(channelId)) {
                channelId = ApkChannel.getChannel(context);
            }
        }
        if (TextUtils.isEmpty(channelId)) {
            channelId = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelId;
    }

    public static void loginWithToken(String credential, LoginService.Callback callback) {
        long start = System.currentTimeMillis();
        // Without a LoginService the callback, if any, is answered at once with false, two decoded
        // strings and an empty JSON object, the same as loginWithCallback.
        LoginService loginService = ModuleManager.getModule(LoginService.class);
        if (loginService == null) {
            if (callback != null) {
                callback.onResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new JSONObject());
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039858L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loginService.loginWithToken(credential, callback);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void checkPrivacyPolicy(Activity activity) {
        long start = System.currentTimeMillis();
        // Delegates to PrivacyPolicyManager.showRevokeDialog for the activity.
        PrivacyPolicyManager.getInstance().showRevokeDialog(activity);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setPendingMessage(String message) {
        long start = System.currentTimeMillis();
        // Before full init the message is only stored, replacing any earlier one even when null or
        // empty. For example, setPendingMessage("a") then ("b") replays only "b".
        if (!appInitialized) {
            pendingMessage = message;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ensureInitialized();
        // After init an empty message is ignored; otherwise it becomes the config's subtitle and
        // is reported through AdReporter3.
        if (TextUtils.isEmpty(message)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (appConfig != null) {
            appConfig.setSubtitle(message);
        }
        AdReporter3.getInstance(appContext).reportSingle(message);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void ensureInitialized() {
        long start = System.currentTimeMillis();
        // Throws a RuntimeException with a decoded message until initMainProcess has set
        // appInitialized.
        if (!appInitialized) {
            RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setDeviceId(String deviceId2) {
        long start = System.currentTimeMillis();
        // Stores the id returned by getDeviceId; no validation is done.
        deviceId = deviceId2;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static LoginCallback2 getSessionConfig() {
        long start = System.currentTimeMillis();
        // The checkLoginStatus callbacks call this each time they fire.
        LoginCallback2 result = sessionConfig;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean hasLaunchInfo() {
        long start = System.currentTimeMillis();
        // False for null launch info or an empty key.
        boolean result = launchInfo != null && !TextUtils.isEmpty(launchInfo.getKey());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Get user id from UserService
     */
    public static String getUserId() {
        long start = System.currentTimeMillis();
        // Null when the UserService module or its user info is missing.
        UserService userService = ModuleManager.getModule(UserService.class);
        if (userService != null) {
            UserInfo userInfo = userService.getUserInfo();
            if (userInfo != null) {
                String result = userInfo.getUserId();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1716174039858L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039858L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static boolean isEnabledPlatform() {
        long start = System.currentTimeMillis();
        // False exactly when the platform type is 1, which includes the no-config case.
        boolean result = !(getPlatformType() == 0x01);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static TimestampedKey getLaunchInfo() {
        long start = System.currentTimeMillis();
        // May be null before setLaunchInfo is called.
        TimestampedKey result = launchInfo;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static void flushPendingMessage() {
        long start = System.currentTimeMillis();
        // Called after appInitialized is true, so setPendingMessage takes the reporting path; the
        // field is cleared afterwards so the message is not replayed again.
        if (!TextUtils.isEmpty(pendingMessage)) {
            setPendingMessage(pendingMessage);
            pendingMessage = null;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039856L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void startPrivacyCheck(Activity activity) {
        long start = System.currentTimeMillis();
        // Delegates to PrivacyPolicyManager.fetchConfig for the activity.
        PrivacyPolicyManager.getInstance().fetchConfig(activity);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get platform version
     *
     * @return platform version
     */
    public static int getPlatformVersion() {
        long start = System.currentTimeMillis();
        // Throws before full initialization; then the config supplies the version.
        ensureInitialized();
        int result = appConfig.getPlatformVersion();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void startAsyncInit() {
        long start = System.currentTimeMillis();
        // Throws IllegalStateException when auto play is off (callers check first); with no config
        // at all a NullPointerException comes first.
        if (!appConfig.isAutoPlay()) {
            IllegalStateException exception = new IllegalStateException(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        // The completion runnable does nothing apart from the timing check, so the fetch result is
        // left to OaidManager.
        OaidManager.getInstance(appContext).fetchOaid(appContext, new Runnable() {
            @Override
            public void run() {
                long innerStart = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - innerStart;
                if (duration > 1716174039855L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public static void showLogoutTip(Activity activity) {
        long start = System.currentTimeMillis();
        // Same two-flag gate as trackEvent; LogoutManager reports back later, and
        // LogoutTipActivity starts from the captured activity only when the result is true.
        if (!isInitializing() && !isAppInitialized()) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716174039857L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogoutManager.getInstance(activity).checkLogout(isLogout -> {
            long innerStart = System.currentTimeMillis();
            if (isLogout) {
                LogoutTipActivity.start(activity);
            }
            long innerDuration = System.currentTimeMillis() - innerStart;
            if (innerDuration > 1716174039858L) {
                System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String signRequest(@NonNull String requestBody) {
        long start = System.currentTimeMillis();
        // Returns Convert.signRequestBody for the body; no state is involved.
        String sign = Convert.signRequestBody(requestBody);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sign;
    }

    public static boolean checkAdPolicy(AdPositionConfig config) {
        long start = System.currentTimeMillis();
        // Delegates to PrivacyPolicyManager.needsPolicyCheck for the ad position config.
        boolean result = PrivacyPolicyManager.getInstance().needsPolicyCheck(config);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039857L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A single-method callback for signalling completion, so it can be implemented with a lambda.
     */
    public interface ReadyCallback {
        void onComplete();
    }
}
