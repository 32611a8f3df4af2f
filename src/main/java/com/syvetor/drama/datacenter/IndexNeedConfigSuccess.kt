/*
 * Handles the end of an index configuration check. On success it records the refresh time, then on
 * a background task drains every queued listener and calls each one on the main thread with the
 * same flag.
 */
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
        // Copying, clearing and resetting requesting under one lock lets a concurrent caller
        // either join this batch or start a fresh request; callbacks run outside the lock.
        val callbacks = synchronized(center.listeners) {
            center.listeners.toList().also {
                center.listeners.clear()
                center.requesting.set(false)
            }
        }
        for (callback in callbacks) {
            callback?.let {
                MainThreadRunner.runOnMainThread {
                    deliverResult(it, success)
                }
            }
        }
    }

    private fun deliverResult(
        callback: (Boolean) -> Unit,
        success: Boolean
    ) {
        callback(success)
    }

}
