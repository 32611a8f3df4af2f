package com.syvetor.basis.componentprovider.account.other;

<<<<<<< HEAD
/** Told when a sign-in of some style starts, and when it fails or is cancelled. */
=======
/**
 * Follows a third-party sign-in: started (with which platform), failed.
 */
>>>>>>> found
public interface LoginCallback {

    enum LOGIN_STYLE {
        WEIXIN
    }

    void onStart(LOGIN_STYLE style);

    void onError();
}
