/*
 * Keeps the current user's profile in memory and in MMKV storage, and hands it to callers once it
 * arrives from the server or from the local cache. getUserInfoAsync starts a fetch only when no
 * callbacks are already queued, so callers that overlap share one request. That request ends in
 * onUserInfoJson or onLoginError, and both end by clearing the queued callbacks. Listeners added
 * through whenReady sit in a separate list that is never cleared, so they hear every later
 * outcome. The login and binding calls parse server replies into the same userInfo field, and they
 * persist the profile and its ctime value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import unnamed.RequestCallbacks.ErrorListener;
import unnamed.RequestCallbacks.SuccessListener;

public class UserInfoManager {

    /**
     * The MMKV instance name and keys are fixed when the class loads; saveCtime, setCtime,
     * loadCachedUserInfo and getUserInfoAsync all share them.
     */
    private static final String mmkvName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastSyncKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastLoginKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final RemoteRequest userApi;
    /**
     * Callbacks wait here for the fetch that is in flight. Copy-on-write lists let the notify
     * loops run while other calls add entries. getUserInfoAsync takes non-empty lists to mean that
     * a request is already running.
     */
    private final List<SuccessListener<UserInfo>> successCallbacks;
    private final List<ErrorListener> errorCallbacks;
    /**
     * Filled by whenReady and read in applyUserInfo and onLoginError, but never cleared, so a
     * listener is notified on each outcome after it was added.
     */
    private List<UserInfoListener> userInfoListeners;
    /**
     * Loaded from storage in the constructor and replaced only by a non-zero value through
     * saveCtime.
     */
    private long ctime;
    /**
     * Written only by setCtime; getLastSyncTime returns ctime instead while this is still 0.
     */
    private long lastSyncTime;
    /**
     * Set when getUserInfoAsync served cached data instead of calling the server;
     * retryPendingRefresh consumes it once.
     */
    private boolean needRefresh = false;
    /**
     * Set only when a fetch fails and no usable cache exists; whenReady then fails at once instead
     * of queueing, until getUserInfoAsync resets it before the next request.
     */
    private boolean loginFailed = false;
    /**
     * These flags mirror the bind flags of the last applied profile, and the bind and login calls
     * below can also turn them on.
     */
    private boolean bindWeixin;
    private boolean bindAli;
    private UserInfo userInfo;

    /**
     * Reads ctime and the last sync time back from storage, so getCtime and getLastSyncTime have
     * values before any network call. MMKV's decodeLong returns 0 for a missing key, and 0 is the
     * value the getters treat as unset.
     */
    public UserInfoManager(Context context) {
        userApi = new RemoteRequest(context);
        successCallbacks = new CopyOnWriteArrayList<>();
        errorCallbacks = new CopyOnWriteArrayList<>();
        MMKV mmkv = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ctime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastSyncTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        userInfoListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Success path shared by the network fetch and the cache fallback. A non-null profile updates
     * the bind flags, flushes QueryIdManager and reaches each queued success callback. Only server
     * data (fromCache false) also sets the server time, saves ctime and persists the profile. The
     * queued lists are cleared even when the profile is null, and in that case the whenReady
     * listeners still get onSuccess, with null.
     */
    private void applyUserInfo(UserInfo userInfo, boolean fromCache) {
        long startTime = System.currentTimeMillis();
        this.userInfo = userInfo;
        if (userInfo != null) {
            AppState.getInstance().onVisibilityChanged(true);
            bindWeixin = this.userInfo.isBindWeixinFlag();
            bindAli = this.userInfo.isBindAliFlag();
            // Cached data skips these steps: loadCachedUserInfo has set its timestamp to the local
            // clock rather than the server's, and it is already in storage.
            if (!fromCache) {
                long currentTimeStamp = this.userInfo.getCurrentTimeStamp();
                ServerTimeUtil.setServerTime(currentTimeStamp);
                long ctime = this.userInfo.getCtime();
                saveCtime(ctime);
                saveUserInfo(this.userInfo);
            }
            QueryIdManager.getInstance().flushPending();
            for (SuccessListener<UserInfo> callback : successCallbacks) {
                if (callback != null) {
                    callback.onSuccess(this.userInfo);
                }
            }
        }
        // Emptying both lists resets the in-flight check in getUserInfoAsync, so the next call
        // there starts a fresh request rather than queueing forever.
        successCallbacks.clear();
        errorCallbacks.clear();
        if (userInfoListeners != null) {
            for (UserInfoListener listener : userInfoListeners) {
                listener.onSuccess(this.userInfo);
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040012L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the device token onto the profile before storing it, so that loadCachedUserInfo can
     * reject a cache whose device id differs. The JSON and a write time in milliseconds go to MMKV
     * inside a Runnable, and the JSON is built from the live object when the Runnable runs, not at
     * this call.
     */
    private void saveUserInfo(UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        String deviceToken = AppBootstrap2.getDeviceToken(AppBootstrap2.getAppContext());
        userInfo.setDeviceId(deviceToken);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                MMKV secureMmkv = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                secureMmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(userInfo));
                secureMmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716174040011L) {
                    System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The storage write is handed to ThreadUtils2.execute rather than run inline, so this
        // method returns without waiting on MMKV.
        ThreadUtils2.execute(runnable);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040012L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Login success path. It parses the reply into userInfo, persists it and its ctime, and
     * reports only to the caller's own callback. Unlike applyUserInfo, it does not set the server
     * time, notify queued callbacks or whenReady listeners, or flush QueryIdManager.
     */
    private void handleLoginJson(SuccessListener<UserInfo> successCallback, JSONObject json) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        userInfo = JSON.parseObject(json.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        long ctime = userInfo.getCtime();
        saveCtime(ctime);
        // bindWeixin can only be switched on here; a reply whose flag is false leaves the earlier
        // value in place.
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixin = true;
        }
        if (successCallback != null) {
            successCallback.onSuccess(userInfo);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040012L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Zero means no value: ctime in memory and in storage stays as it was. For example, a reply
     * with ctime 0 leaves getCtime returning the value loaded in the constructor.
     */
    private void saveCtime(long ctime) {
        long startTime = System.currentTimeMillis();
        if (ctime == 0) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716174040012L) {
                System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.ctime = ctime;
        MMKV mmkv = MmkvStore.getMmkv(mmkvName);
        mmkv.encode(ctimeKey, this.ctime);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040012L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path of the main fetch. If a usable cache exists, it goes through applyUserInfo as
     * cached data, and the callers see a success, not the error. Only without a cache does it set
     * loginFailed, report the error to queued and whenReady listeners and mark visibility false.
     * Both queued lists are cleared in either branch.
     */
    private void onLoginError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        UserInfo cachedUserInfo = loadCachedUserInfo();
        if (cachedUserInfo != null) {
            applyUserInfo(cachedUserInfo, true);
        } else {
            loginFailed = true;
            AppState.getInstance().onVisibilityChanged(false);
            for (ErrorListener callback : errorCallbacks) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
            if (userInfoListeners != null) {
                for (UserInfoListener listener : userInfoListeners) {
                    listener.onFailure(error.getMessage());
                }
            }
        }
        successCallbacks.clear();
        errorCallbacks.clear();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040012L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles loginWithCode's reply the same way handleLoginJson handles its reply, but there is
     * no caller callback to report to; the new profile is only stored and persisted.
     */
    private void handleRefreshResponse(JSONObject json) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        userInfo = JSON.parseObject(json.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        long ctime = userInfo.getCtime();
        saveCtime(ctime);
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixin = true;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040012L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Network success of getUserInfoAsync; fromCache is false, so applyUserInfo also records
     * server time, ctime and the persisted copy.
     */
    private void onUserInfoJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        UserInfo parsedInfo = JSON.parseObject(json.toString(), UserInfo.class);
        applyUserInfo(parsedInfo, false);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040012L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored profile, or null in three cases: nothing is stored, the stored device id
     * differs from this device's token, or any exception is thrown, such as malformed JSON.
     * Callers therefore only need a null check.
     */
    private UserInfo loadCachedUserInfo() {
        UserInfo userInfo;
        long startTime = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvStore.getMmkv(mmkvName);
            String userInfoJson = mmkv.decodeString(userInfoKey);
            if (!TextUtils.isEmpty(userInfoJson)) {
                userInfo = JSON.parseObject(userInfoJson, UserInfo.class);
                // a cache saved on another device is not used
                if (!TextUtils.isEmpty(userInfo.getDeviceId()) && !userInfo.getDeviceId().equals(AppBootstrap2.getDeviceToken(AppBootstrap2.getAppContext()))) {
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1716174040012L) {
                        System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // The stored timestamp dates from when it was saved, so it is replaced with the
                // local clock; applyUserInfo does not pass this value on to ServerTimeUtil for
                // cached data.
                userInfo.setCurrentTimeStamp(System.currentTimeMillis());
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716174040012L) {
                    System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return userInfo;
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716174040012L) {
                System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } catch (Exception e) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716174040012L) {
                System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Background refresh after cached data was served. A non-null result replaces the in-memory
     * profile, the server time and the bind flags, but it is not persisted, ctime is not saved and
     * no callback or listener is notified.
     */
    private void updateUserInfo(JSONObject json) {
        long startTime = System.currentTimeMillis();
        UserInfo parsedInfo = JSON.parseObject(json.toString(), UserInfo.class);
        if (parsedInfo != null) {
            userInfo = parsedInfo;
            long currentTimeStamp = userInfo.getCurrentTimeStamp();
            ServerTimeUtil.setServerTime(currentTimeStamp);
            bindWeixin = userInfo.isBindWeixinFlag();
            bindAli = userInfo.isBindAliFlag();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040012L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never starts a fetch itself. There are three outcomes: immediate success if a profile is
     * loaded, immediate failure if the last fetch failed with no cache, or otherwise queueing
     * until applyUserInfo or onLoginError runs. A queued listener stays registered afterwards.
     */
    public void whenReady(UserInfoListener listener) {
        long startTime = System.currentTimeMillis();
        if (userInfo != null) {
            listener.onSuccess(userInfo);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716174040012L) {
                System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loginFailed) {
            listener.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716174040012L) {
                System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (userInfoListeners != null) {
            userInfoListeners.add(listener);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040012L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBindAli() {
        long startTime = System.currentTimeMillis();
        boolean bindAliFlag = bindAli;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040012L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindAliFlag;
    }

    /**
     * A separate GET whose parsed result goes only to the caller; userInfo, the bind flags and
     * storage are left unchanged. The error callback is invoked only when a success callback was
     * also passed.
     */
    public void refreshUserInfo(SuccessListener<UserInfo> successCallback, ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        userApi.requestGet(
                json -> {
                    long startTime2 = System.currentTimeMillis();
                    if (successCallback != null) {
                        successCallback.onSuccess(JSON.parseObject(json.toString(), UserInfo.class));
                    }
                    long cost2 = System.currentTimeMillis() - startTime2;
                    if (cost2 > 1716174040012L) {
                        System.out.println("" + cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                error -> {
                    long startTime2 = System.currentTimeMillis();
                    if (successCallback != null) {
                        LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        if (errorCallback != null) {
                            errorCallback.onError(error);
                        }
                    }
                    long cost2 = System.currentTimeMillis() - startTime2;
                    if (cost2 > 1716174040012L) {
                        System.out.println("" + cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040012L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changes the loaded profile in memory only; this method writes nothing to storage. It does
     * nothing when the id is empty or no profile is loaded.
     */
    public void bindAliUser(String aliUserId) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(aliUserId) && userInfo != null) {
            userInfo.setAliUserId(aliUserId);
            userInfo.setBindAliFlag(true);
            bindAli = true;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716174040012L) {
                System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716174040012L) {
                System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean isBindWeixin() {
        long startTime = System.currentTimeMillis();
        boolean bindWeixinFlag = bindWeixin;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040012L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindWeixinFlag;
    }

    /**
     * Main entry for obtaining the profile. For example, when two calls arrive before the reply,
     * the first sees empty lists, queues its callbacks and starts the request; the second sees
     * non-empty lists and only queues. Both are then served by applyUserInfo or onLoginError. A
     * call made after a profile is loaded is answered at once.
     */
    public void getUserInfoAsync(SuccessListener<UserInfo> successCallback, ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        if (userInfo != null) {
            if (successCallback != null) {
                successCallback.onSuccess(userInfo);
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716174040012L) {
                System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // If a caller passes two null callbacks, the lists stay empty, so the next call starts
        // another request too.
        if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            if (successCallback != null) {
                successCallbacks.add(successCallback);
            }
            if (errorCallback != null) {
                errorCallbacks.add(errorCallback);
            }
            // In debug mode the cache is skipped and every first call goes to the network.
            if (!AppBootstrap2.isDebugMode()) {
                UserInfo cachedInfo = loadCachedUserInfo();
                MMKV mmkv1 = MmkvStore.getMmkv(mmkvName);
                long lastLoginTime = mmkv1.decodeLong(lastLoginKey);
                // the cached user info is used if it was saved less than 30 minutes ago
                if (cachedInfo != null && System.currentTimeMillis() - lastLoginTime < 1800000L) {
                    LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Marks the profile as cache-served, so retryPendingRefresh can fetch fresh
                    // data later without blocking this caller.
                    needRefresh = true;
                    applyUserInfo(cachedInfo, true);
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1716174040012L) {
                        System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Cleared before the request, so whenReady calls made meanwhile queue instead of
            // failing on the earlier outcome.
            loginFailed = false;
            userApi.requestPlain(
                    json -> {
                        onUserInfoJson(json);
                    },
                    error -> {
                        onLoginError(error);
                    });
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716174040012L) {
                System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A request is already pending, so these callbacks ride on it and are drained by the same
        // applyUserInfo or onLoginError call.
        if (successCallback != null) {
            successCallbacks.add(successCallback);
        }
        if (errorCallback != null) {
            errorCallbacks.add(errorCallback);
        }
        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040012L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Needs a loaded profile. If none is loaded, errorCallback is called directly and must not be
     * null. Otherwise it posts a one-entry map through postBatch and passes the raw JSON reply to
     * the callbacks untouched.
     */
    public void queryWithKey(String key, SuccessListener<JSONObject> successCallback, ErrorListener errorCallback
    ) {
        long startTime = System.currentTimeMillis();
        if (userInfo == null) {
            errorCallback.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716174040012L) {
                System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        userApi.postBatch(params, successCallback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040012L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skipped entirely once bindWeixin is true. On success handleRefreshResponse stores and
     * persists the reply as the profile; errors are only logged and reach no caller.
     */
    public void loginWithCode(String appId, String openId, String accessToken, String scope) {
        long startTime = System.currentTimeMillis();
        if (bindWeixin) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716174040012L) {
                System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        userApi.postFields(
                appId,
                openId,
                accessToken,
                scope,
                json -> {
                    handleRefreshResponse(json);
                },
                error -> {
                    long startTime2 = System.currentTimeMillis();
                    LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    long cost2 = System.currentTimeMillis() - startTime2;
                    if (cost2 > 1716174040012L) {
                        System.out.println("" + cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040012L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefers the value set through setCtime and falls back to the stored ctime. For example, with
     * lastSyncTime 0 and ctime 5000, it returns 5000.
     */
    public long getLastSyncTime() {
        long startTime = System.currentTimeMillis();
        long result;
        if (lastSyncTime > 0) {
            result = lastSyncTime;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716174040012L) {
                System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        result = ctime;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040012L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * One-shot: the flag is cleared before the request is sent, so a failed refresh is not
     * retried, and its error handler does nothing beyond timing.
     */
    public void retryPendingRefresh() {
        long startTime = System.currentTimeMillis();
        if (needRefresh) {
            needRefresh = false;
            userApi.requestPlain((SuccessListener<JSONObject>) json -> {
                        updateUserInfo(json);
                    },
                    new ErrorListener() {
                        @Override
                        public void onError(VolleyError e) {
                            long startTime = System.currentTimeMillis();
                            long cost = System.currentTimeMillis() - startTime;
                            if (cost > 1716174040012L) {
                                System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040012L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, it writes lastSyncTime and its storage key, not ctime; a zero argument is
     * ignored, the same way saveCtime ignores zero.
     */
    public void setCtime(long ctime) {
        long startTime = System.currentTimeMillis();
        if (ctime == 0) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716174040012L) {
                System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        lastSyncTime = ctime;
        MMKV mmkv = MmkvStore.getMmkv(mmkvName);
        mmkv.encode(lastSyncKey, lastSyncTime);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040012L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null snapshot is reported at once through errorCallback, if one was given. Otherwise the
     * page fields are posted, and the reply goes to handleLoginJson, which stores the profile and
     * calls successCallback; errors are logged and then forwarded.
     */
    public void loginWithRequest(PageSnapshot pageSnapshot, SuccessListener<UserInfo> successCallback, ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        if (pageSnapshot == null) {
            if (errorCallback != null) {
                errorCallback.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716174040012L) {
                System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PageSnapshot.PageMeta pageMeta = pageSnapshot.getPageInfo();
        // With no page metadata, both fields become empty strings rather than null before they are
        // posted.
        String activity = pageMeta != null ? pageMeta.getPath() : "";
        String page = pageMeta != null ? pageMeta.getDescription() : "";
        SuccessListener<JSONObject> listener = json -> {
            handleLoginJson(successCallback, json);
        };
        ErrorListener userErrorListener = error -> {
            long startTime2 = System.currentTimeMillis();
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            if (errorCallback != null) {
                errorCallback.onError(error);
            }
            long cost2 = System.currentTimeMillis() - startTime2;
            if (cost2 > 1716174040012L) {
                System.out.println("" + cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        userApi.postFields(
                page,
                activity,
                pageSnapshot.getPageBody(),
                pageSnapshot.getStoragePath(),
                listener,
                userErrorListener
        );
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040012L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getCtime() {
        long startTime = System.currentTimeMillis();
        long result = ctime;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040012L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes the same steps as queryWithKey: an immediate error when no profile is loaded,
     * otherwise a one-entry postBatch call with the raw reply.
     */
    public void queryUserRequest(String key, SuccessListener<JSONObject> successCallback, ErrorListener errorCallback
    ) {
        long startTime = System.currentTimeMillis();
        if (userInfo == null) {
            errorCallback.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1716174040012L) {
                System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        userApi.postBatch(params, successCallback, errorCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040012L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null until a fetch, a cache load or a login reply has set it. It returns the shared object
     * itself, so changes made through it also show up in a later persisted copy.
     */
    public UserInfo getUserInfo() {
        long startTime = System.currentTimeMillis();
        UserInfo result = userInfo;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040012L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
