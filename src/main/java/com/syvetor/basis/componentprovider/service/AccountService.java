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
 * profile, the login state and who follows it. The account module answers it as an ARouter
 * provider; without one the app has no sign-in: a sign-in answers cancelled and the
 * profile is not available.
 */
public interface AccountService extends IProvider {

    @Override
    default void init(Context context) {
    }

    /** Signs in with WeChat. */
    default void login(Context context, LoginCallback3 callback) {
        callback.onCancel();
    }

    /** Sends a WeChat sign-in to the app server; {@code onSuccess} once the account is bound. */
    default void submitLogin(UserInfo3 userInfo, Function0<Unit> onSuccess, Function1<? super VolleyError, Unit> onFailure) {
        onFailure.invoke(new VolleyError("no account module"));
    }

    /** Fetches the account profile from the app server (or the one kept, when {@code useCache}). */
    default void fetchUserInfo(UserInfoCallback callback, boolean useCache) {
        callback.onError("no account module");
    }

    /** Refreshes the account (token and ids); the callback says whether it worked. */
    default void refreshAccount(ValueCallback2<Boolean> callback) {
        callback.onValue(false);
    }

    default String getCurrentUserId() {
        return "";
    }

    default String getOpenId() {
        return "";
    }

    default boolean isLoggedIn() {
        return false;
    }

    /** Follows the login state: told true once signed in. */
    default void addCallback(ValueCallback2<Boolean> callback) {
    }

    default void removeCallback(ValueCallback2<Boolean> callback) {
    }
}
