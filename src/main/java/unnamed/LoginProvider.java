package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/** Signs in with WeChat (the app, or in a given style). */
public interface LoginProvider {
    void loginWithWeChatApp(Context context, LoginCallback3 callback);

    void loginWithStyle(String loginStyle, Context context, LoginCallback callback);
}
