/*
 * Maps a null user-info result to onLoginFailed(-1) and a non-null one to onLoginSuccess; invoke
 * itself never calls onNoNeedLogin.
 */
package com.syvetor.drama.play

import unnamed.UserInfo4

/**
 * 登录后加载用户信息的结果：失败（null）或成功
 */
interface LoginCallback : (UserInfo4?) -> Unit {
    fun onLoginFailed(reason: Int)

    fun onLoginSuccess(userInfo: UserInfo4)

    fun onNoNeedLogin(userInfo: UserInfo4)

    override fun invoke(userInfo: UserInfo4?) {
        if (userInfo == null) {
            onLoginFailed(-1)
        } else {
            onLoginSuccess(userInfo)
        }
    }
}
