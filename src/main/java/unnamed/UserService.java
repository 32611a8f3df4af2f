package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

// The signed-in user of the app's own account server; a module of ModuleManager.
public interface UserService extends AdModule {

    UserInfo getUserInfo();

    boolean isLoggedIn();

    void setAliUserId(String aliUserId);

    long getRegisterTime();

    long getLastActiveTime();

    void refresh();

    void requestUserInfo(RequestCallbacks.SuccessListener<UserInfo> listener, RequestCallbacks.ErrorListener errorListener);

    void sendQueryId(String queryId, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener);
}
