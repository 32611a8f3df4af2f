package unnamed;

import android.content.Context;

/** Binds the Alipay account (for withdrawals). */
public interface AccountProvider {
    void loginWithWeChat(Context context, AlipayLoginCallback callback);
}
