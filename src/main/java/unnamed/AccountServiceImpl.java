/*
 * Exposes the user and account operations of UserService by forwarding each call to a
 * UserInfoManager built from the Application. setApplication must run first, because it creates
 * that manager and every method except setSessionId dereferences it. The session id instead goes
 * to the shared store reached through AppBootstrap2. Several method names differ from the
 * repository call they make, so the forwarding target, not the interface name, decides the
 * behaviour. For example, isLoggedIn reports the Weixin binding and setLastSyncTime writes the
 * ctime value.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class AccountServiceImpl extends ApplicationHolder implements UserService {

    /**
     * Null until setApplication runs; calling any forwarding method before that throws
     * NullPointerException.
     */
    private UserInfoManager accountRepository;

    @Override
    public void login(RequestCallbacks.SuccessListener<UserInfo> listener, RequestCallbacks.ErrorListener errorListener) {
        long time = System.currentTimeMillis();
        // Makes the same repository call as loadUserInfo, so login and loadUserInfo behave
        // identically here.
        accountRepository.getUserInfoAsync(listener, errorListener);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039962L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestUserInfo(RequestCallbacks.SuccessListener<UserInfo> listener, RequestCallbacks.ErrorListener errorListener) {
        // This two-argument overload refreshes through refreshUserInfo, while the three-argument
        // overload below goes through loginWithRequest.
        accountRepository.refreshUserInfo(listener, errorListener);
    }

    @Override
    public void loadUserInfo(RequestCallbacks.SuccessListener<UserInfo> listener, RequestCallbacks.ErrorListener errorListener) {
        accountRepository.getUserInfoAsync(listener, errorListener);
    }

    @Override
    public void setSessionId(String sessionId) {
        // Goes to the shared store rather than the repository, so this one call works before
        // setApplication.
        AppBootstrap2.getSharedStore().setSessionId(sessionId);
    }

    @Override
    public void setAliUserId(String token) {
        long time = System.currentTimeMillis();
        // The token is handed to bindAliUser unchanged; whether isSessionValid then turns true
        // depends on the repository.
        accountRepository.bindAliUser(token);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039962L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public UserInfo getUserInfo() {
        long time = System.currentTimeMillis();
        // Synchronous read of the repository's current value, unlike the callback-based loaders
        // above; JsonRequest.ensureLoggedIn treats a null result as having no user id.
        UserInfo userInfo = accountRepository.getUserInfo();
        time = System.currentTimeMillis() - time;
        if (time > 1716174039962L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInfo;
    }

    @Override
    public void addListener(UserInfoListener listener) {
        long time = System.currentTimeMillis();
        // The listener is registered on the current manager instance only.
        accountRepository.whenReady(listener);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039962L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void refresh() {
        long time = System.currentTimeMillis();
        accountRepository.retryPendingRefresh();
        time = System.currentTimeMillis() - time;
        if (time > 1716174039962L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestUserInfo(PageSnapshot page, RequestCallbacks.SuccessListener<UserInfo> listener, RequestCallbacks.ErrorListener errorListener) {
        long time = System.currentTimeMillis();
        accountRepository.loginWithRequest(page, listener, errorListener);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039962L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void saveCredentials(String accountId, String pageId, String avatar, String nickname) {
        long time = System.currentTimeMillis();
        // The four arguments are passed to loginWithCode in the same order.
        accountRepository.loginWithCode(accountId, pageId, avatar, nickname);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039962L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLastSyncTime(long last) {
        long time = System.currentTimeMillis();
        // The value goes to the repository's ctime, the same value getRegisterTime reads back, not
        // the one getLastActiveTime returns.
        accountRepository.setCtime(last);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039962L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoggedIn() {
        long time = System.currentTimeMillis();
        // The answer is whether a Weixin account is bound.
        boolean boundWeixin = accountRepository.isBindWeixin();
        time = System.currentTimeMillis() - time;
        if (time > 1716174039962L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return boundWeixin;
    }

    @Override
    public boolean isSessionValid() {
        long time = System.currentTimeMillis();
        // The answer is whether an Ali account is bound.
        boolean boundAli = accountRepository.isBindAli();
        time = System.currentTimeMillis() - time;
        if (time > 1716174039962L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return boundAli;
    }

    @Override
    public long getRegisterTime() {
        long time = System.currentTimeMillis();
        long ctime = accountRepository.getCtime();
        time = System.currentTimeMillis() - time;
        if (time > 1716174039962L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctime;
    }

    @Override
    public long getLastActiveTime() {
        long time = System.currentTimeMillis();
        // Reads a value separate from the ctime written by setLastSyncTime.
        long lastSyncTime = accountRepository.getLastSyncTime();
        time = System.currentTimeMillis() - time;
        if (time > 1716174039962L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastSyncTime;
    }

    @Override
    public void fetchJson(String action, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long time = System.currentTimeMillis();
        // The action string and both callbacks pass through untouched; the reply arrives as a raw
        // JSONObject.
        accountRepository.queryUserRequest(action, listener, errorListener);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039962L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void sendQueryId(String json, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long time = System.currentTimeMillis();
        // The json string is passed as the query key.
        accountRepository.queryWithKey(json, listener, errorListener);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039962L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long time = System.currentTimeMillis();
        // The holder is updated before the manager is built from the same Application.
        super.setApplication(application);
        // Calling this again replaces the manager, so listeners added through addListener on the
        // earlier instance are not carried over.
        accountRepository = new UserInfoManager(application);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039962L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
