package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

// The signed-in user of the app's own account server; a module of ModuleManager.
public interface UserService extends AdModule {

    UserInfo getUserInfo();

    long getRegisterTime();

    long getLastActiveTime();

    void refresh();

    void requestUserInfo(RequestCallbacks.SuccessListener<UserInfo> listener, RequestCallbacks.ErrorListener errorListener);

    void sendQueryId(String queryId, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener);

    void requestUserInfo(PageSnapshot page, RequestCallbacks.SuccessListener<UserInfo> listener, RequestCallbacks.ErrorListener errorListener);

    void login(RequestCallbacks.SuccessListener<UserInfo> listener, RequestCallbacks.ErrorListener errorListener);

    void loadUserInfo(RequestCallbacks.SuccessListener<UserInfo> listener, RequestCallbacks.ErrorListener errorListener);

    void addListener(UserInfoListener listener);

    boolean isLoggedIn();

    boolean isSessionValid();

    void setAliUserId(String aliUserId);

    void saveCredentials(String accountId, String pageId, String avatar, String nickname);

    void setLastSyncTime(long last);

    void fetchJson(String action, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener);
}
