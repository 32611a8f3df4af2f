/*
 * Stores the received string as the bean's awardInfo, then posts the optional success callback
 * with that same bean to the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadRunner
import unnamed.ReceiveAwardBean

/**
 * 保存领奖信息后在主线程回调
 */
class ReceiveAwardLambda(
    private val receiveAwardBean: ReceiveAwardBean,
    private val successCallback: ((ReceiveAwardBean) -> Unit)?
) : (String) -> Unit {
    override fun invoke(p1: String) {
        receiveAwardBean.awardInfo = p1
        MainThreadRunner.post {
            successCallback?.invoke(receiveAwardBean)
        }
    }
}
