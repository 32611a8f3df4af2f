package com.syvetor.basis.componentprovider.account.other;

/** Told when a sign-in of some style starts, and when it fails or is cancelled. */
public interface LoginCallback {

    enum LOGIN_STYLE {
        WEIXIN
    }

    void onStart(LOGIN_STYLE style);

    void onError();
}
