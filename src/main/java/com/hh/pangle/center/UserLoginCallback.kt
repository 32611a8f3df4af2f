package com.hh.pangle.center

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.model.DJXUser

/**
 * The drama SDK's login answer, told as one success flag.
 */
interface UserLoginCallback : IDJXService.IDJXCallback<DJXUser> {

    fun callback(loginSuccess: Boolean)

    override fun onSuccess(data: DJXUser?, others: DJXOthers?) {
        callback(true)
    }

    override fun onError(code: Int, msg: String?) {
        callback(false)
    }
}
