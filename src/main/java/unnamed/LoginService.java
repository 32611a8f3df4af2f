package unnamed;

import org.json.JSONObject;

/**
 * The phone sign-in module (ManagerBridge over RemoteConfig): send the code, sign in with it, the code countdown and
 * the token kept after signing in. AppBootstrap2 calls the same operations under its own names.
 */
public interface LoginService extends AdModule {

    interface Listener {
        void onResult(boolean success, String code, String msg, JSONObject data);
    }

    interface Callback extends Listener {
    }

    boolean isEnabled();

    long getTimestamp();

    void registerListener(String id, Listener listener);

    void registerTaggedListener(String tag, String id, Listener listener);

    String getToken();

    default boolean isLoggedIn() {
        return isEnabled();
    }

    default long getLastRefreshTime() {
        return getTimestamp();
    }

    default String getAccessToken() {
        return getToken();
    }

    default void login(String username, String credential, Callback callback) {
        registerTaggedListener(username, credential, callback);
    }

    default void loginWithToken(String credential, Callback callback) {
        registerListener(credential, callback);
    }
}
