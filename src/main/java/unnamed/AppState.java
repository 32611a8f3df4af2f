package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AppState {
    private volatile static AppState instance;
    private SharedPrefsWrapper localStore;
    private AdRecord userInfo;              // 服务端返回的用户信息
    private ResultCallback callback;
    private List<UserInfoCallback2> pendingCallbacks;   // 等待结果的回调列表
    private int retryCount = 0;             // 请求重试次数
    private int failCount = 0;              // 请求失败次数
    private int requestCount = 0;           // 请求重试次数
    private boolean requesting;             // 是否正在请求用戶資訊
    private ApiRequest2 remoteLoader;
    private boolean loadingAd;
    private boolean disabled; // 是否禁用功能
    private String userId;
    private boolean authorized; // 是否已授权
    public Boolean authorizedOverride;   // 不为 null 时覆盖 authorized
    private boolean initialized = false; // 是否已初始化
    private boolean needsRetry = false;
    public boolean loggedIn;
    public int userType;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean pendingRequest;
    private boolean refreshScheduled;
    private boolean privacyAccepted = false;
    private boolean permissionGranted = false;
    private boolean resumed = false;
    private boolean refreshing;
    private int refreshMinute;
    private boolean ready;
    private long lastLoginTime;

    private AppState() {
        // 初始化 权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionGranted = true;
        } else {
            if (ContextCompat.checkSelfPermission(AppBootstrap2.getAppContext(), StringDecoder.decode(new byte[]{},
                    new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                permissionGranted = true;
            }
        }
        // 初始化配置存储
        localStore = new SharedPrefsWrapper(AppBootstrap2.getAppContext(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // 初始化待处理回调列表
        pendingCallbacks = new CopyOnWriteArrayList<>();
        loadLocalState();
    }

    // 上报状态
    public static void logEvent(AppState appState, String name, String reason) {
        appState.reportStatus(name, reason);
    }

    private void uploadUserInfo(AdRecord info) {
        // 保存到配置文件
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                localStore.putString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), JSON.toJSONString(info));
            }
        });
    }

    // 设置正在请求用户信息的标志
    public static boolean setRequesting(AppState appState, boolean requesting) {
        appState.requesting = requesting;
        return requesting;
    }

    // 获取重试次数
    public static int getRetryCount(AppState appState) {
        return appState.retryCount;
    }

    // 请求用户信息
    private void fetchUserInfo() {
        if (requesting) return;
        requesting = true;
        ReportClient client = new ReportClient(AppBootstrap2.getAppContext().getApplicationContext());
        client.uploadDeviceInfo(new ConfigCallback(this), new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError e) {
                LogUtil.logError(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + e.getMessage());
                logEvent(AppState.this, StringDecoder.decode(new byte[]{},
                        new byte[]{}), e.getMessage());
                if (getFailCount(AppState.this) == 0) {
                    incrementFailCount(AppState.this);
                    LogUtil.logError(StringDecoder.decode(new byte[]{},
                            new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    setRequesting(AppState.this, false);
                    fetchUserInfoNow(AppState.this);
                } else {
                    AdPositionConfig config = new AdPositionConfig();
                    config.priority = 500;
                    dispatchResult(AppState.this, config);
                    setRequesting(AppState.this, false);
                }
            }
        });
    }

    // 处理业务结果
    private void dispatchResponse(AdPositionConfig result) {
        if (AppBootstrap2.getAppConfig().getUserId() != null) {
            AppBootstrap2.getAppConfig().getUserId().loadAdPolicy(result, new SwitchCallback(this, result));
        } else {
            handleConfigResult(result, null);
        }
    }

    // 增加请求次数
    public static int incrementRequestCount(AppState appState) {
        return appState.requestCount++;
    }

    private boolean isSameDay(long ts1, long ts2)
    {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return sdf.format(ts1).equals(sdf.format(ts2));
    }

    // 立即获取用户信息
    public static void fetchUserInfoNow(AppState appState) {
        appState.fetchUserInfo();
    }

    // 清除定时刷新标志
    private void clearRefreshScheduled() {
        refreshScheduled = false;
        checkRefreshNeeded();
    }

    // 分发待处理结果
    private void dispatchPendingCallbacks(AdPositionConfig result) {
        pendingRequest = false;
        if (PrivacyPolicyManager.getInstance().isPolicyRequired() && result.priority == 200 && !result.isEnabled()) {
            PrivacyPolicyManager.getInstance().setAgreed(false, true);
        }
        if (pendingCallbacks != null) {
            for (UserInfoCallback2 callback : pendingCallbacks) {
                callback.onResult(result);
            }
            pendingCallbacks.clear();
        }
    }

    // 分发结果
    public static void dispatchResult(AppState appState, AdPositionConfig result) {
        appState.dispatchPendingCallbacks(result);
    }

    public static AppState getInstance() {
        if (instance == null) {
            synchronized (AppState.class) {
                if (instance == null) {
                    instance = new AppState();
                }
            }
        }
        return instance;
    }

    private void refreshAdsIfNeeded() {
        if (isVipUser()) return;
        if (AppBootstrap2.getAppConfig() != null) {
            AdSourceManager.getInstance(AppBootstrap2.getAppConfig()).loadPendingSources();
        }
    }

    // 应用服务端返回的用户信息
    private void applyUserInfo(AdRecord info, Boolean loaded) {
        getInstance().markSessionStart();
        SessionManager.getInstance().handleResponse(info);
        // 本地缓存
        saveUserState(info.userId, info.authorized, info.userType, info.loggedIn, true, loaded);
        saveLoginState();
        UserService service = ModuleManager.getModule(UserService.class);
        if (service != null && info.extInfo != null) service.setSessionId(info.extInfo.sessionId);
        // 通知回调
        if (callback != null) {
            callback.onResult(info);
            callback = null;
        }
        refreshing = false;
        refreshAdsIfNeeded();
        uploadUserInfo(info);
    }

    // 上报登录数据
    private void reportLoginStats(String platform, String posId, boolean enabled, int weight, boolean preloaded) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), platform);
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), posId);
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), enabled);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), weight);
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), preloaded);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}) + data.toString());
        AdReporter3.getInstance(AppBootstrap2.getAppContext()).dispatchEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), data);
    }

    // 添加待处理回调
    private void addPendingCallback(UserInfoCallback2 callback) {
        if (callback == null) return;
        if (pendingCallbacks == null) pendingCallbacks = new ArrayList<>();
        pendingCallbacks.add(callback);
    }

    // 设置正在加载配置的标志
    public static boolean setLoadingAd(AppState appState, boolean loading) {
        appState.loadingAd = loading;
        return loading;
    }

    // 获取远程配置
    private void fetchRemoteConfig() {
        if (loadingAd) return;
        loadingAd = true;
        new ReportApi(AppBootstrap2.getAppContext().getApplicationContext()).postRequest(
                new RequestCallbacks.SuccessListener() {
                    public void parseResponse(JSONObject response) {
                        LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + response);
                        // 解析配置结果
                        AdPositionConfig config = JsonConfigParser.parseBaseConfig(response);
                        config.priority = 200;
                        String posId = config.posId;
                        boolean enabled = config.enabled;
                        reportLoginStatsStatic(AppState.this, StringDecoder.decode(new byte[]{},
                                        new byte[]{}), posId, enabled,
                                config.weight,
                                config.preloaded);
                        if (!SecurityChecks.StatusChecker.isValidPrimary()) {
                            UrlConfigManager.getInstance().load(
                                    AppBootstrap2.getAppContext().getApplicationContext(), ad -> {
                                        if (!TextUtils.isEmpty(ad)) config.enabled = true;
                                        dispatchBusinessResult(AppState.this, config);
                                    });
                            return;
                        }
                        dispatchBusinessResult(AppState.this, config);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        parseResponse((JSONObject) response);
                    }
                },
                new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError e) {
                        LogUtil.logError(StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + e.getMessage());
                        logEvent(AppState.this, StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                e.getMessage());
                        if (getRetryCount(AppState.this) == 0) {
                            incrementRetryCount(AppState.this);
                            LogUtil.logError(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                            setLoadingAd(AppState.this, false);
                            loadRemoteConfig(AppState.this);
                        } else {
                            AdPositionConfig config = new AdPositionConfig();
                            config.priority = 500;
                            dispatchResult(AppState.this, config);
                            setLoadingAd(AppState.this, false);
                        }
                    }
                });
    }

    // 设置正在刷新的标志
    public static boolean setRefreshing(AppState appState, boolean refreshing) {
        appState.refreshing = refreshing;
        return refreshing;
    }

    // 设置用户信息
    public static AdRecord setUserInfo(AppState appState, AdRecord info) {
        appState.userInfo = info;
        return info;
    }

    // 处理结果
    public static void handleResult(AppState appState, AdPositionConfig result, Boolean loaded) {
        appState.handleConfigResult(result, loaded);
    }

    // 通知用户数据变化
    public static void notifyUserInfoChanged(AppState appState, AdRecord info, Boolean loaded) {
        appState.applyUserInfo(info, loaded);
    }

    // 保存登录状态
    private void saveLoginState() {
        localStore.putBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
    }

    // 加载远程配置
    public static void loadRemoteConfig(AppState appState) {
        appState.fetchRemoteConfig();
    }

    // 处理配置结果
    private void handleConfigResult(AdPositionConfig config, Boolean loaded) {
        saveUserState(config.posId, config.enabled, config.weight, config.preloaded, !config.enabled, loaded);
        BlackBoxManager.setRetryInterval(config.expireTime);
        dispatchPendingCallbacks(config);
        loadingAd = false;
    }

    // 应用用戶信息
    private void applyLocalUserInfo(AdRecord userData, Boolean loaded) {
        SessionManager.getInstance().handleResponse(userData);
        saveLoginState();
        // 本地缓存
        saveUserState(userData.userId, userData.authorized, userData.userType, userData.loggedIn, !userData.authorized,
                loaded);
        UserService service = ModuleManager.getModule(UserService.class);
        if (service != null && userData.extInfo != null)
            service.setSessionId(userData.extInfo.sessionId);
        dispatchPendingCallbacks(userData);
        requesting = false;
    }

    // 增加重试次数
    public static int incrementRetryCount(AppState appState) {
        return appState.retryCount++;
    }

    // 获取本地存储
    public static SharedPrefsWrapper getLocalStore(AppState appState) {
        return appState.localStore;
    }

    // 处理业务结果
    public static void dispatchBusinessResult(AppState appState, AdPositionConfig config) {
        appState.dispatchResponse(config);
    }

    // 增加失败次数
    public static int incrementFailCount(AppState appState) {
        return appState.failCount++;
    }

    // 获取请求次数
    public static int getRequestCount(AppState appState) {
        return appState.requestCount;
    }

    // 上报登录数据
    public static void reportLoginStatsStatic(AppState appState, String platform, String posId, boolean enabled,
                                              int weight, boolean preloaded) {
        appState.reportLoginStats(platform, posId, enabled, weight, preloaded);
    }

    // 更新用戶狀態值，isLogin 为 true 时同时写入本地存储
    private void saveUserState(String userId, boolean authorized, int userType, boolean loggedIn, boolean isLogin,
                               Boolean loaded) {
        this.userId = userId;
        this.authorized = authorized;
        this.userType = userType;
        // 登錄時處理需要重試的標志
        if (loggedIn) {
            if (!this.loggedIn || needsRetry) {
                // 檢查隱私政策是否已接受
                if (AppBootstrap2.isPrivacyAccepted()) {
                    needsRetry = true;
                } else {
                    ConfigCenter.getInstance().refreshConfig();
                    needsRetry = false;
                }
            }
        }
        this.loggedIn = loggedIn;
        this.authorizedOverride = loaded;
        if (!TextUtils.isEmpty(userId) && AppBootstrap2.getAppConfig() != null)
            AppBootstrap2.getAppConfig().setUserId(userId);
        // 保存到配置文件
        if (isLogin) {
            if (!TextUtils.isEmpty(userId))
                localStore.putString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), userId);
            localStore.putBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    authorized);
            localStore.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), userType);
            localStore.putBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    loggedIn);
            if (loaded != null)
                localStore.putBoolean(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        loaded);
        }
    }

    // 获取请求失败次数
    public static int getFailCount(AppState appState) {
        return appState.failCount;
    }

    // 获取用户信息
    public static AdRecord getUserInfo(AppState appState) {
        return appState.userInfo;
    }

    // 上报状态
    private void reportStatus(String name, String reason) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), name);
            String details = reason != null ? reason : StringDecoder.decode(new byte[]{},
                    new byte[]{});
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), details);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}) + data.toString());
        AdReporter3.getInstance(AppBootstrap2.getAppContext()).dispatchEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), data);
    }

    // 处理状态变化
    private void onNetworkStateChanged(int networkType) {
        if (networkType == 1 || networkType == 2) {
            if (!permissionGranted) {
                permissionGranted = true;
                checkRefreshNeeded();
            }
        } else if (networkType == 3 || networkType == 4) {
            if (!resumed) {
                resumed = true;
                // 处理待处理的请求
                if (pendingRequest) {
                    if (PrivacyPolicyManager.getInstance().isAgreed()) {
                        fetchRemoteConfig();
                    } else if (privacyAccepted) {
                        fetchUserInfo();
                    }
                }
                checkRefreshNeeded();
            }
        }
    }

    // 获取回调实例
    public static ResultCallback getPendingRequestCallback(AppState appState) {
        return appState.callback;
    }

    // 尝试加载缓存
    private AdRecord loadCachedUserInfo() {
        try {
            String json = localStore.getString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (!TextUtils.isEmpty(json)) {
                return JSON.parseObject(json, AdRecord.class);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    // 应用用户信息
    public static void onUserInfoReady(AppState appState, AdRecord info, Boolean loaded) {
        appState.applyLocalUserInfo(info, loaded);
    }

    // 设置回调
    public static ResultCallback setCallback(AppState appState, ResultCallback callback) {
        appState.callback = callback;
        return callback;
    }

    public void requestUserInfo(int timeout, ResultCallback cb) {
        if (ready) {
            cb.onResult(userInfo);
            return;
        }
        if (!DeviceInfo.isNetworkConnected(AppBootstrap2.getAppContext().getApplicationContext())) {
            AdRecord cached = loadCachedUserInfo();
            if (cached == null) {
                cached = new AdRecord();
                cached.statusCode = -1;
            }
            cb.onResult(cached);
            return;
        }
        if (disabled) {
            AdRecord record = new AdRecord();
            record.statusCode = -2;
            cb.onResult(record);
            return;
        }
        callback = cb;
        scheduleRequest(timeout);
    }

    // 在主线程处理状态变化
    public void scheduleRequest(int timeout) {
        ThreadUtils2.runOnMain(() -> onNetworkStateChanged(timeout));
    }

    public void loadAdConfig(String token, LoadCallback callback) {
        Application appContext = AppBootstrap2.getAppContext();
        if (appContext == null) return;
        if (remoteLoader == null) remoteLoader = new ApiRequest2(appContext);
        remoteLoader.postJson(token, new RequestCallbacks.SuccessListener() {
            public void onLoaded(JSONObject body) {
                AdReportLogger.logConditional(token, true);
                if (callback != null) callback.onResult(true, "");
            }

            @Override
            public void onSuccess(Object response) {
                onLoaded((JSONObject) response);
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError e) {
                AdReportLogger.logConditional(token, false);
                if (callback != null) callback.onResult(false, e.getMessage());
            }
        });
    }

    public AdRecord getCurrentUserInfo() {
        return userInfo;
    }

    public void reportTrigger(int adType, String triggerPoint) {
        Application appContext = AppBootstrap2.getAppContext();
        if (appContext == null) return;
        if (userInfo != null && userInfo.allowedCodes != null && !userInfo.allowedCodes.isEmpty()) {
            if (!userInfo.allowedCodes.contains(String.valueOf(adType))) {
                LogUtil.logError(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + adType + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                AdReportLogger.logCodeEvent(adType, triggerPoint, true, false);
                return;
            }
        }
        new ReportApi(appContext).submitEvent(adType, triggerPoint);
    }

    public void scheduleDailyRefresh() {
        if (ready && isSameDay(System.currentTimeMillis(), lastLoginTime)) {
            return;
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);         // 小时
        int minute = Calendar.getInstance().get(Calendar.MINUTE);        // 分钟
        if (hour == 0 && minute <= 10) {
            if (refreshScheduled) {
                LogUtil.logError(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return;
            }
            if (refreshMinute == 0)
                refreshMinute = Math.abs(DeviceInfo.getDeviceId(AppBootstrap2.getAppContext()).hashCode() % 10);
            int second = Calendar.getInstance().get(Calendar.SECOND);        // 秒钟
            long delay = (refreshMinute - minute) * 60 * 1000 >= 0 ? (refreshMinute - minute) * 60 * 1000 : 0;
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + minute
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + second);
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
            mainHandler.postDelayed(this::clearRefreshScheduled, delay);
            refreshScheduled = true;
            return;
        }
        checkRefreshNeeded();
    }

    public void reportStatusCode(int adType) {
        Application appContext = AppBootstrap2.getAppContext();
        if (appContext == null) return;
        new ReportApi(appContext).reportStatus(adType);
    }

    public boolean isLocalFlagSet() {
        return localStore.getBooleanOr(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                false);
    }

    public void markSessionStart() {
        this.ready = true;
        this.lastLoginTime = System.currentTimeMillis();
    }

    // 从本地存储读取状态
    public void loadLocalState() {
        if (!initialized) {
            String idFromDisk = localStore.getString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            boolean authFromDisk = localStore.getBooleanOr(StringDecoder.decode(new byte[]{},
                    new byte[]{}), true);
            this.userId = idFromDisk;
            this.authorized = authFromDisk;
            this.userType = localStore.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.loggedIn = localStore.getBoolean(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (localStore.contains(StringDecoder.decode(new byte[]{},
                    new byte[]{})))
                this.authorizedOverride = localStore.getBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            initialized = true;
        }
        if (!TextUtils.isEmpty(userId) && AppBootstrap2.getAppConfig() != null)
            AppBootstrap2.getAppConfig().setUserId(userId);
    }

    public void checkRefreshNeeded() {
        LogUtil.logError(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (refreshing) return;
        if (ready && isSameDay(System.currentTimeMillis(), lastLoginTime)) {
            return;
        } else ready = false;
        if (privacyAccepted && permissionGranted && resumed) {
            refreshing = true;
            new ReportClient(AppBootstrap2.getAppContext().getApplicationContext()).uploadDeviceInfo(new RequestCallbacks.SuccessListener() {
                public void parseResponse(JSONObject response) {
                    LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + response);
                    setUserInfo(AppState.this, JsonConfigParser.parseExtendedConfig(response));
                    getUserInfo(AppState.this).statusCode = 200;
                    reportLoginStatsStatic(AppState.this, StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            getUserInfo(AppState.this).userId,
                            getUserInfo(AppState.this).authorized,
                            getUserInfo(AppState.this).userType,
                            getUserInfo(AppState.this).loggedIn);
                    UrlConfigManager.getInstance().load(
                            AppBootstrap2.getAppContext().getApplicationContext(), ad -> applyDeviceResult(ad));
                }

                // 处理设备结果
                private void applyDeviceResult(String ad) {
                    if (!TextUtils.isEmpty(ad)) getUserInfo(AppState.this).authorized = true;
                    if (AppBootstrap2.getAppConfig().getUserId() != null) {
                        AppBootstrap2.getAppConfig().getUserId().loadAdPolicy(getUserInfo(AppState.this), new BooleanCallback.Callback2() {
                            @Override
                            public void onResult(boolean loaded) {
                                getUserInfo(AppState.this).resultFlag = loaded;
                                ThreadUtils2.runOnMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        notifyUserInfoChanged(AppState.this, getUserInfo(AppState.this), loaded);
                                    }
                                });
                            }
                        });
                    } else {
                        notifyUserInfoChanged(AppState.this, getUserInfo(AppState.this), null);
                    }
                    AdReportLogger.logBidInfo(getUserInfo(AppState.this), ad);
                }

                @Override
                public void onSuccess(Object response) {
                    parseResponse((JSONObject) response);
                }
            },
                    new RequestCallbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError e) {
                            LogUtil.logError(StringDecoder.decode(new byte[]{},
                                            new byte[]{}),
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + e.getMessage());
                            logEvent(AppState.this, StringDecoder.decode(new byte[]{},
                                            new byte[]{}),
                                    e.getMessage());
                            setRefreshing(AppState.this, false);
                            if (getRequestCount(AppState.this) == 0) {
                                incrementRequestCount(AppState.this);
                                LogUtil.logError(StringDecoder.decode(new byte[]{},
                                                new byte[]{}),
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                checkRefreshNeeded();
                            } else {
                                if (getPendingRequestCallback(AppState.this) != null) {
                                    AdRecord errorInfo = new AdRecord();
                                    errorInfo.statusCode = 500;
                                    getPendingRequestCallback(AppState.this).onResult(errorInfo);
                                    setCallback(AppState.this, null);
                                }
                            }
                        }
                    });
        }
    }

    // 获取用户ID
    public String getUserId() {
        return userId;
    }

    public boolean isVipUser() {
        if (authorizedOverride != null) return authorizedOverride;
        return authorized;
    }

    // 请求用户业务
    public void requestUserState(UserInfoCallback2 callback, boolean forceFetch) {
        if (forceFetch || TextUtils.isEmpty(userId)) {
            if (!DeviceInfo.isNetworkConnected(AppBootstrap2.getAppContext().getApplicationContext())) {
                AdPositionConfig config = new AdPositionConfig();
                config.priority = -1;
                callback.onResult(config);
                return;
            }
            // 检查是否同意隐私政策
            if (PrivacyPolicyManager.getInstance().isAgreed()) {
                addPendingCallback(callback);
                if (!AppBootstrap2.getAppConfig().refreshUserData()) {
                    if (resumed || SecurityChecks.StatusChecker.alwaysValid()) {
                        fetchRemoteConfig();
                    } else pendingRequest = true; // 延迟请求拉取配置
                }
            } else {
                // 禁用功能
                if (disabled) {
                    AdPositionConfig config = new AdPositionConfig();
                    config.priority = -2;
                    callback.onResult(config);
                    return;
                }
                // 添加回调等待服务器返回
                addPendingCallback(callback);
                if (privacyAccepted && resumed) {
                    fetchUserInfo();// 执行用户状态加载
                } else {
                    pendingRequest = true; // 延迟请求拉取配置
                    if (!privacyAccepted) {
                        ModuleManager.getModule(UserService.class).loadUserInfo(new RequestCallbacks.SuccessListener() {
                            public void onUserInfo(UserInfo info) {
                                // 结果无需处理
                            }

                            @Override
                            public void onSuccess(Object response) {
                                onUserInfo((UserInfo) response);
                            }
                        }, new RequestCallbacks.ErrorListener() {
                            @Override
                            public void onError(VolleyError e) {
                                // 失败无需处理
                            }
                        });
                    }
                }
            }
        } else {// 直接返回本地存储的值
            AdPositionConfig config = new AdPositionConfig();
            config.priority = 200;
            config.posId = userId;
            config.enabled = authorized;
            config.weight = userType;
            config.preloaded = loggedIn;
            callback.onResult(config);
        }
    }

    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            privacyAccepted = true;
            // 处理待处理的请求
            if (pendingRequest && resumed) {
                fetchUserInfo();
            }
            checkRefreshNeeded();
        } else {
            disabled = true;
            AdPositionConfig config = new AdPositionConfig();
            config.priority = -2;
            dispatchPendingCallbacks(config);
            AdRecord info = new AdRecord();
            info.statusCode = -2;
            if (callback != null) {
                callback.onResult(info);
                callback = null;
            }
        }
    }
}
