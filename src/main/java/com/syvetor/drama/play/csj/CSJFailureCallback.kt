/*
 * Invoking it calls onResponse with a fresh Throwable and a new VortexResponse whose attach is
 * null.
 */
package com.syvetor.drama.play.csj

/**
 * 上报播放（请求播放地址）失败的回调
 */
abstract class CSJFailureCallback : () -> Unit {
    abstract fun onResponse(throwable: Throwable, vortexResponse: VortexResponse)

    override fun invoke() {
        onResponse(Throwable(), VortexResponse())
    }
}
