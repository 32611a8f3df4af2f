/*
 * A singleton implementing LoginProvider, AuthProvider and AccountProvider that resolves a Context
 * to an Activity and hands the work to helper classes. Each entry point first tries ActivityUtils,
 * then the top of ActivityStack, and returns silently if both give null, so the callback is never
 * invoked in that case. Checks in AppHelper run before the helpers; when a check fails,
 * callback.onError receives a fixed decoded message. loginWithStyle adapts LoginCallback to
 * LoginCallback3 and routes through loginWithWeChatApp.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * desc   : 登录代理类
 */
public class ThirdPartyLogin implements LoginProvider, AuthProvider, AccountProvider {

    public static ThirdPartyLogin getInstance() {
        return ThirdPartyLogin.InstanceHolder.getInstance();
    }


    @Override
    public void authorizeWeChat(Context context, LoginCallback3 callback) {
        // A null context returns without touching the callback, so the caller gets no result at
        // all.
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            // Fallback for a context that is not backed by an Activity, such as an application
            // context.
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        WechatAuthHelper.removeWechatAuth(activity, callback);
    }

    @Override
    public void loginWithWeChat(Context context, final AlipayLoginCallback callback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        // When AppHelper.isNotificationAllowed is false, the error is reported and AlipayAuth is
        // never started.
        if (!AppHelper.isNotificationAllowed()) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AlipayAuth.authenticate(activity, callback);

    }

    @Override
    public void cancelLogin(Context context, AlipayLoginCallback callback) {

    }

    @Override
    public void loginWithWeChatApp(Context context, LoginCallback3 callback) {

        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        // Checked against the resolved Activity. loginWithStyle has already run the same check on
        // the raw context.
        if (!AppHelper.isOverlayAllowedFor(activity)) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        WechatAuthHelper.getWechatUserInfo(activity,callback);

    }

    @Override
    public void loginWithStyle(String LoginStyle, Context mContext, @Nullable LoginCallback callBack) {
        // On failure this returns without notifying callBack at all, not even through onError.
        if (!AppHelper.isOverlayAllowedFor(mContext)) {
            return;
        }

        if (null != callBack) {
            // onStart is called before the login flow begins, and only if the overlay check
            // passed.
            callBack.onStart(LoginCallback.LOGIN_STYLE.WEIXIN);
        }
        loginWithWeChatApp(mContext, new LoginCallback3() {
            @Override
            public void onSuccess(UserInfo3 userInfo) {
                // Success goes only to the LoginCallback3 default method; callBack is not notified
                // on this path.
                LoginCallback3.super.onSuccess(userInfo);
            }

            @Override
            public void onError(String errorMessage) {
                LoginCallback3.super.onError(errorMessage);
                if (null != callBack) {
                    callBack.onError();

                }
            }

            @Override
            public void onCancel() {
                LoginCallback3.super.onCancel();
                if (null != callBack) {
                    // A cancel is reported to callBack as onError, the same as a failure.
                    callBack.onError();

                }
            }
        });

    }

    private ThirdPartyLogin() {
    }

    /**
     * 静态内部类
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which happens on the first getInstance
         * call.
         */
        private final static ThirdPartyLogin INSTANCE = new ThirdPartyLogin();

        private InstanceHolder() {
        }

        public static ThirdPartyLogin getInstance() {
            return INSTANCE;
        }
    }
}
