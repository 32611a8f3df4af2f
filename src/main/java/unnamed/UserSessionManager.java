/*
 * Holds the current user's session (UserInfo5) and config (UserInfo4) in memory and in MMKV, and
 * passes sign-in through ThirdPartyLogin. A session fetch is posted through MainThreadRunner. It
 * answers from memory, or queues the listener and lets only the first caller start a request. The
 * response or error is then posted to the main thread, which saves the result, clears the
 * in-flight flag, and answers and empties the queue. The config follows a simpler path: read from
 * memory or MMKV, otherwise fetched and saved. Callbacks registered with addCallback hear about
 * each successful submitLogin.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.componentprovider.service.AccountService;
import com.syvetor.basis.componentprovider.service.UserService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/** The user's session and account: ComponentManager hands it out as the app's AccountService and UserService. */
public class UserSessionManager implements AccountService, UserService {

    /**
     * volatile so the double-checked lock in getInstance never hands out a partly built object.
     */
    private static volatile UserSessionManager instance;
    private UserInfo5 userInfo;
    /**
     * Listeners waiting on the in-flight session request. Each completion handler answers all of
     * them and then clears the list.
     */
    private List<IndexLoadListener> pendingCallbacks = new ArrayList<>();
    /**
     * True while a session request runs. Every completion path sets it back to false, so a later
     * fetch can start a new request.
     */
    private AtomicBoolean requesting = new AtomicBoolean(false);
    private UserInfo4 userConfig;
    private final IPushService pushService;
    /**
     * Set from a WeChat sign-in that carries an openId; stays "" until then.
     */
    private String openId = "";
    /**
     * Iterated over a copy in submitLogin, so a callback may remove itself while being notified.
     */
    private final List<ValueCallback2<Boolean>> loginCallbacks = new ArrayList<>();

    private UserSessionManager() {
        pushService = ComponentManager.Companion.getInstance().getPushService();
    }

    /**
     * The next getInstance builds a fresh manager with empty caches and fetches the push service
     * again.
     */
    public static synchronized void resetInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    public static UserSessionManager getInstance() {
        if (instance == null) {
            synchronized (UserSessionManager.class) {
                if (instance == null) {
                    instance = new UserSessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * The key ends in idPrefix.hashCode(), which is the key getUserConfig reads. For example,
     * prefix "abc" gives the suffix "96354".
     */
    private void saveUserConfig(UserInfo4 userInfo1) {
        this.userConfig = userInfo1;
        MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        String json = JSON.toJSON(userConfig).toString();
        String idPrefix = DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug());
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + idPrefix.hashCode(), json);
    }

    private void refreshAccountCache() {
        SensorsTracker.doNothing();
        ComponentManager.Companion.getInstance().getUserService().refresh();
    }

    /**
     * A response whose field parses to null fails without saving. Otherwise the config is saved
     * before success is posted, so getUserConfig already returns it inside the callback.
     */
    private void handleConfigResponse(UserInfoCallback userInfoCallback, JSONObject jsonObject) {
        String userInfoStr = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserInfo4 userInfo = JSON.parseObject(userInfoStr, UserInfo4.class);
        if (userInfo == null) {
            if (userInfoCallback != null) {
                MainThreadRunner.post(() -> userInfoCallback.onFailure(StringDecoder.decode(new byte[]{},
                        new byte[]{})));
            }
            return;
        }

        saveUserConfig(userInfo);
        if (userInfoCallback != null) {
            MainThreadRunner.post(() -> userInfoCallback.onSuccess(userInfo));
        }
    }

    /**
     * Moves to the main thread before touching the shared queue.
     */
    private void onRequestError(VolleyError error) {
        MainThreadRunner.post(() -> notifyRequestError(error));
    }

    /**
     * Every queued listener gets the error message. Clearing the queue afterwards means the next
     * fetch starts with a new list.
     */
    private void notifyRequestError(VolleyError error) {
        requesting.set(false);
        for (IndexLoadListener listener : pendingCallbacks) {
            if (listener != null) listener.onFailure(error.getMessage());
        }
        pendingCallbacks.clear();
    }

    /**
     * Used when starting the request threw: same drain, with a fixed message.
     */
    private void notifyRequestFailure() {
        requesting.set(false);
        for (IndexLoadListener listener : pendingCallbacks) {
            if (listener != null)
                listener.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        pendingCallbacks.clear();
    }

    private void onRequestSuccess(JSONObject jsonObject) {
        MainThreadRunner.post(() -> handleUserInfoResponse(jsonObject));
    }

    /**
     * Saves the parsed session under the key given in the response, then answers each waiting
     * listener with the same object.
     */
    private void handleUserInfoResponse(JSONObject jsonObject) {
        String userInfoStr = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserInfo5 userInfo = JSON.parseObject(userInfoStr, UserInfo5.class);
        String storageKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        saveUserInfo(storageKey, userInfo);
        requesting.set(false);
        for (IndexLoadListener listener : pendingCallbacks) {
            if (listener != null) listener.onSuccess(userInfo);
        }
        pendingCallbacks.clear();
    }

    /**
     * Stored under a decoded prefix plus the MD5 hex of the key. With no key in the response, the
     * device id prefix is used, which matches the first lookup in getCachedUserInfo.
     */
    private void saveUserInfo(String storageKey, UserInfo5 userInfo5) {
        this.userInfo = userInfo5;
        SensorsTracker.trackLoginId(userInfo.userId);
        MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        String json = JSON.toJSON(userInfo).toString();
        if (TextUtils.isEmpty(storageKey)) {
            storageKey = DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug());
        }
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5Hex(storageKey), json);
    }

    /**
     * Receives the value read by loadUserConfigFromCache; its body is empty.
     */
    public void onCacheLoaded(String cacheValue) {
    }

    /**
     * A network error is posted to the main thread. An exception thrown while starting the request
     * reaches the callback directly on the calling thread.
     */
    public void fetchUserConfig(UserInfoCallback cfgCallback) {
        try {
            AccountApi.getInstance().postLogout(jsonObject -> handleConfigResponse(cfgCallback, jsonObject),
                    error -> {
                        if (cfgCallback != null) {
                            MainThreadRunner.post(() -> cfgCallback.onFailure(error.getMessage()));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (cfgCallback != null) {
                cfgCallback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void trackLogin(String userId) {
        // A null id does nothing at all. An empty id skips the event but is still written to the
        // user prefs below.
        if (userId == null) return;
        String currentId = ComponentManager.Companion.getInstance().getAccountService().getCurrentUserId();
        // The login event is sent only when the id differs from the current session's user id.
        if (!TextUtils.isEmpty(userId) && !userId.equals(currentId)) {
            try {
                JSONObject loginData = new JSONObject();
                loginData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                        new byte[]{}), loginData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        SharedPrefsHelper prefsHelper = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        prefsHelper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        prefsHelper.commit2();
    }

    /**
     * Passes each outcome of the third-party sign-in to the caller unchanged.
     */
    public void loginWithAlipay(Context context, AlipayLoginCallback callback) {
        ThirdPartyLogin.getInstance().loginWithWeChat(context, new AlipayLoginCallback() {

            @Override
            public void onSuccess(AlipayAuthBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }

    public UserInfo4 getUserConfig() {
        // Loads lazily. While nothing is stored, userConfig stays null and each call reads MMKV
        // again.
        if (userConfig == null) {
            String idPrefix = DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug());
            MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            String userConfigStr = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + idPrefix.hashCode(), null);
            userConfig = JSON.parseObject(userConfigStr, UserInfo4.class);
        }

        return userConfig;
    }

    public void loadUserConfigFromCache() {
        try {
            String cachedValue = SharedPrefsHelper.openSettingsPrefs(AppHelper.getApplication())
                    .getString(StringDecoder.decode(new byte[]{},
                            new byte[]{}), null);
            // Empty or missing: read once more after 2000 ms and pass whatever is found, even
            // nothing, to onCacheLoaded. That second read runs outside this try.
            if (TextUtils.isEmpty(cachedValue)) {
                // Retry once after a short delay when nothing is stored yet
                MainThreadRunner.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String cachedValue = SharedPrefsHelper.openSettingsPrefs(AppHelper.getApplication())
                                .getString(StringDecoder.decode(new byte[]{},
                                        new byte[]{}), null);
                        onCacheLoaded(cachedValue);
                    }
                }, 2000);
            } else {
                onCacheLoaded(cachedValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loginWithAuth(Context context, LoginCallback3 callback) {
        ThirdPartyLogin.getInstance().loginWithWeChatApp(context, new LoginCallback3() {
            @Override
            public void onSuccess(UserInfo3 bean) {
                // Keeps the earlier openId when the bean is not a WechatUserInfo or has no openId.
                if (bean instanceof WechatUserInfo && ((WechatUserInfo) bean).openId != null) {
                    openId = ((WechatUserInfo) bean).openId;
                }
                callback.onSuccess(bean);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }

    public void getUserInfo(IndexLoadListener listener) {
        // The cache check and queueing run inside the posted task rather than on the caller's
        // thread.
        MainThreadRunner.postWithFlag(() -> doFetchUserInfo(listener), false);
    }

    private void doFetchUserInfo(IndexLoadListener listener) {
        // Only the in-memory session is checked here; MMKV is read only by getCachedUserInfo.
        if (userInfo != null) {
            if (listener != null) listener.onSuccess(userInfo);
            return;
        }

        // A null listener still starts a request, which is how refresh triggers a fetch with
        // nobody to notify.
        if (listener != null) pendingCallbacks.add(listener);
        // Only one request runs at a time; later listeners wait for its result
        if (requesting.compareAndSet(false, true)) {
            try {
                AccountApi.getInstance().postPushInfo(jsonObject -> onRequestSuccess(jsonObject),
                        error -> onRequestError(error));
            } catch (Exception e) {
                // Posted so the queue is drained and the flag cleared on the same thread as the
                // other completion paths.
                MainThreadRunner.post(() -> notifyRequestFailure());
            }
        }
    }

    public UserInfo5 getCachedUserInfo() {
        // First tries the MD5 key, then the hashCode key. For prefix "abc", that is the
        // 32-character MD5 hex suffix, then "96354". Whichever parses is kept in memory.
        if (userInfo == null) {
            String idPrefix = DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug());
            MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            String userInfoStr = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Md5Utils.md5Hex(idPrefix), null);
            userInfo = JSON.parseObject(userInfoStr, UserInfo5.class);
            if (userInfo == null) {
                userInfoStr = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + idPrefix.hashCode(), null);
                userInfo = JSON.parseObject(userInfoStr, UserInfo5.class);
            }
        }
        return userInfo;
    }

    @Override
    public void init(Context context) {
    }

    /** AccountService: the WeChat sign-in. */
    @Override
    public void login(Context context, LoginCallback3 callback) {
        loginWithAuth(context, callback);
    }

    /** AccountService: binds the sign-in on the app server; the login callbacks are told once it answers. */
    @Override
    public void submitLogin(UserInfo3 userInfo, Function0<Unit> onSuccess, Function1<? super VolleyError, Unit> onFailure) {
        // Login callbacks hear true before onSuccess runs. An exception while starting the request
        // is wrapped in a VolleyError.
        try {
            AccountApi.getInstance().updateUserInfo(userInfo, jsonObject -> {
                for (ValueCallback2<Boolean> callback : new ArrayList<>(loginCallbacks)) {
                    callback.onValue(true);
                }
                onSuccess.invoke();
            }, onFailure::invoke);
        } catch (Exception e) {
            e.printStackTrace();
            onFailure.invoke(new VolleyError(e));
        }
    }

    @Override
    public void fetchUserInfo(UserInfoCallback callback, boolean useCache) {
        // With useCache true and a config present, the answer comes synchronously on the calling
        // thread. Otherwise a network fetch follows.
        UserInfo4 cached = useCache ? getUserConfig() : null;
        if (cached != null) {
            callback.onSuccess(cached);
        } else {
            fetchUserConfig(callback);
        }
    }

    @Override
    public void refreshAccount(ValueCallback2<Boolean> callback) {
        // Turns the session fetch into a true/false result.
        getUserInfo(new IndexLoadListener() {
            @Override
            public void onSuccess(UserInfo5 userInfo) {
                callback.onValue(true);
            }

            @Override
            public void onFailure(String message) {
                callback.onValue(false);
            }
        });
    }

    @Override
    public String getCurrentUserId() {
        return getUserId();
    }

    @Override
    public String getOpenId() {
        return openId;
    }

    @Override
    public boolean isLoggedIn() {
        // Login state comes from AppBootstrap2, not from whether a session is stored here.
        return AppBootstrap2.isLoggedIn();
    }

    @Override
    public void addCallback(ValueCallback2<Boolean> callback) {
        loginCallbacks.add(callback);
    }

    @Override
    public void removeCallback(ValueCallback2<Boolean> callback) {
        loginCallbacks.remove(callback);
    }

    /** UserService: the session's user id; "" without a session. */
    @Override
    public String getUserId() {
        UserInfo5 info = getCachedUserInfo();
        return info != null ? info.userId : "";
    }

    /** UserService: the session the server gave (kept from the last run); null without one. */
    @Override
    public UserInfo5 getUserInfo() {
        return getCachedUserInfo();
    }

    @Override
    public void refresh() {
        // Starts a fetch only when no session is in memory; nobody is notified of the result.
        getUserInfo((IndexLoadListener) null);
    }

    @Override
    public void refreshUserInfo(UserInfoCallback callback) {
        // Always goes to the network, skipping any cached config.
        fetchUserConfig(callback);
    }
}
