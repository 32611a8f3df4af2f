package unnamed;

import android.content.Context;

/** Removes the WeChat authorisation, cancels an Alipay sign-in. */
public interface AuthProvider {
    void authorizeWeChat(Context context, LoginCallback3 callback);

    void cancelLogin(Context context, AlipayLoginCallback callback);
}
