/*
 * Stores the result string on the award bean, then posts the bean to the optional success callback
 * on the main thread; with a null callback the posted task does nothing.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadDispatcher
import unnamed.ReceiveAwardBean

class ReceiveAwardCallback(private val receiveAwardBean: ReceiveAwardBean, private val successCallback: ((ReceiveAwardBean) -> Unit)?) : (String) -> Unit {
    override fun invoke(result: String) {
        receiveAwardBean.result = result
        MainThreadDispatcher.post { invokeCallback(successCallback, receiveAwardBean) }
    }

    private fun invokeCallback(successCallback: ((ReceiveAwardBean) -> Unit)?, receiveAwardBean: ReceiveAwardBean) {
        successCallback?.invoke(receiveAwardBean)
    }
}
