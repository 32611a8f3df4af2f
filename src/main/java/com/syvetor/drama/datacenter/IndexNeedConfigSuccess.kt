package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.MainThreadRunner

class IndexNeedConfigSuccess(private val center: DataCenter) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            center.lastRefreshTime = SystemClock.elapsedRealtime()
        }

        MainThreadRunner.runInBackground({
            notifyListeners(center, success)
        }, true)
    }

    private fun notifyListeners(center: DataCenter, success: Boolean) {
        for (callback in center.listeners) {
            callback?.let {
                MainThreadRunner.runOnMainThread {
                    deliverResult(it, success)
                }
            }
        }
        center.listeners.clear()
        center.requesting.set(false)
    }

    private fun deliverResult(
        callback: (Boolean) -> Unit,
        success: Boolean
    ) {
        callback(success)
    }

}
