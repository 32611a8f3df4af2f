package com.syvetor.basis.componentprovider.account.other;

/**
 * Follows a third-party sign-in: started (with which platform), failed.
 */
public interface LoginCallback {

    enum LOGIN_STYLE {
        WEIXIN
    }

    void onStart(LOGIN_STYLE style);

    void onError();
}
