package com.syvetor.basis.componentprovider.service;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.UserInfo5;
import unnamed.UserInfoCallback;

/**
 * The signed-in user's session as the pages read it: the user id and session, the user's
 * test tag, and refreshing it from the server. {@code UserSessionManager} answers it.
 */
public interface UserService extends IProvider {

    @Override
    default void init(Context context) {
    }

    /** Starts following the session for the app. */
    default void register(Application application) {
    }

    String getUserId();

    /** The session the server gave at login; null when there is none. */
    UserInfo5 getUserInfo();

    default String getUserTag() {
        return "";
    }

    /** Reloads the session from the server. */
    void refresh();

    /** Reloads the user's profile from the server. */
    void refreshUserInfo(UserInfoCallback callback);
}
