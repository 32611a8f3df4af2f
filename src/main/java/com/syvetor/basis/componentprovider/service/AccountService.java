package com.syvetor.basis.componentprovider.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.android.volley.VolleyError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.LoginCallback3;
import unnamed.UserInfo3;
import unnamed.UserInfoCallback;
import unnamed.ValueCallback2;

/**
 * The user's account: WeChat sign-in and its submission to the app server, the account
 * profile, the login state and who follows it. {@code UserSessionManager} answers it.
 */
public interface AccountService extends IProvider {

    @Override
    default void init(Context context) {
    }

    /** Signs in with WeChat. */
    void login(Context context, LoginCallback3 callback);

    /** Sends a WeChat sign-in to the app server; {@code onSuccess} once the account is bound. */
    void submitLogin(UserInfo3 userInfo, Function0<Unit> onSuccess, Function1<? super VolleyError, Unit> onFailure);

    /** Fetches the account profile from the app server (or the one kept, when {@code useCache}). */
    void fetchUserInfo(UserInfoCallback callback, boolean useCache);

    /** Refreshes the account (token and ids); the callback says whether it worked. */
    void refreshAccount(ValueCallback2<Boolean> callback);

    String getCurrentUserId();

    /** The open id the WeChat sign-in gave; "" before one. */
    String getOpenId();

    boolean isLoggedIn();

    /** Follows the login state: told true once signed in. */
    void addCallback(ValueCallback2<Boolean> callback);

    void removeCallback(ValueCallback2<Boolean> callback);
}
