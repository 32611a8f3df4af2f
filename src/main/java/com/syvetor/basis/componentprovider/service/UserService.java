package com.syvetor.basis.componentprovider.service;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.UserInfo5;
import unnamed.UserInfoCallback;

/**
 * The signed-in user's session as the pages read it: the user id and session, the user's
 * test tag, and refreshing it from the server. The account module answers it as an ARouter
 * provider; without one there is no session.
 */
public interface UserService extends IProvider {

    @Override
    default void init(Context context) {
    }

    /** Starts following the session for the app. */
    default void register(Application application) {
    }

    default String getUserId() {
        return "";
    }

    /** The session the server gave at login; null when there is none. */
    default UserInfo5 getUserInfo() {
        return null;
    }

    default String getUserTag() {
        return "";
    }

    /** Reloads the session from the server. */
    default void refresh() {
    }

    /** Reloads the user's profile from the server. */
    default void refreshUserInfo(UserInfoCallback callback) {
        callback.onError("no account module");
    }
}
