/*
 * Keeps the signed-in user id and token in memory, backed by an MMKV store, behind one shared
 * instance made by the nested holder class. Getters read from storage only while the in-memory
 * value is empty. Setters drop empty values and write both memory and storage. The two request
 * methods ask the account service to refresh first, then hand back whatever the matching getter
 * returns.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

public class AccountStore {

    private static final String KEY_SESSION = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String KEY_USER_ID = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String KEY_TOKEN = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Opened once, when the single instance is built, and shared by all reads and writes below.
     */
    private final MMKV storage = MmkvManager.getInstance()
            .getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {}));
    private String userId;
    private String token;

    public static AccountStore getInstance() {
        return Holder.getInstance();
    }

    /**
     * The Boolean from the refresh is ignored, so the callback gets getToken() even when the
     * refresh failed; that may be an old token, or null if none was ever stored.
     */
    public void requestToken(ValueCallback2<String> callback) {
        ComponentManager.Companion.getInstance().getAccountService()
                .refreshAccount(new ValueCallback2<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        callback.onResult(getToken());
                    }
                });
    }

    public void requestUserId(ValueCallback2<String> callback) {
        ComponentManager.Companion.getInstance().getAccountService()
                .refreshAccount(new ValueCallback2<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        callback.onResult(getUserId());
                    }
                });
    }

    /**
     * Null or empty tokens are skipped, so this method cannot clear a stored token.
     */
    public void setToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            this.token = token;
            this.storage.encode(KEY_TOKEN, token);
        }
    }

    /**
     * Loads lazily: while the field stays empty, each call reads storage again.
     */
    public String getUserId() {
        if (TextUtils.isEmpty(this.userId)) {
            this.userId = this.storage.decodeString(KEY_USER_ID);
        }

        return this.userId;
    }

    public String getToken() {
        if (TextUtils.isEmpty(this.token)) {
            this.token = this.storage.decodeString(KEY_TOKEN);
        }

        return this.token;
    }

    public void setUserId(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            this.userId = userId;
            this.storage.encode(KEY_USER_ID, userId);
        }
    }

    /**
     * Class initialization of this holder runs once, on the first getInstance call, so concurrent
     * first calls still get the same AccountStore.
     */
    public static class Holder {
        private static final AccountStore INSTANCE = new AccountStore();

        private Holder() {

        }

        public static AccountStore getInstance() {
            return AccountStore.Holder.INSTANCE;
        }
    }
}
