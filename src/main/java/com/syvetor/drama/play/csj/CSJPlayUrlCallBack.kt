/*
 * Invoking it reports success with no response text, a new VortexResponse and isCache false.
 */
package com.syvetor.drama.play.csj

/**
 * 上报播放（请求播放地址）成功的回调
 */
abstract class CSJPlayUrlCallBack : () -> Unit {
    abstract fun onResponse(isSuc: Boolean, response: String?, vortexResponse: VortexResponse, isCache: Boolean)

    override fun invoke() {
        onResponse(true, null, VortexResponse(), false)
    }
}
