/*
 * Decides whether to reuse the current index configuration or run a new check. When
 * isExpired(timestamp) is true, the callback gets true on the main thread. Otherwise the first
 * caller to set requesting starts checkIndexNeed, and later callers wait in listeners until
 * IndexNeedConfigSuccess drains them.
 */
package com.syvetor.drama.datacenter

import unnamed.IndexLoadListener
import unnamed.MainThreadRunner
import unnamed.UserInfo5

class RequestIndexNeedConfigListener(
    private val timestamp: Long,
    private val center: DataCenter,
    private val callback: (Boolean) -> Unit
) : IndexLoadListener {
    private fun deliverCachedResult(function: (Boolean) -> Unit) {
        function(true)
    }

    private fun deliverCachedResultLater(function: (Boolean) -> Unit) {
        function(true)
    }

    private fun queueIndexCallback(
        center: DataCenter,
        function: (Boolean) -> Unit
    ) {
        if (!center.requesting.get() && center.isExpired(Long.MAX_VALUE)) {
            MainThreadRunner.runOnMainThread { deliverCachedResultLater(function) }
            return
        }
        // Rechecked under the drain's lock: a callback is either queued before the drain or sees
        // false and retries through onSuccess.
        synchronized(center.listeners) {
            if (center.requesting.get()) {
                center.listeners.add(function)
                return
            }
        }
        onSuccess(null)
    }

    override fun onFailure(message: String?) {
    }

    override fun onSuccess(info: UserInfo5?) {
        if (center.isExpired(timestamp)) {
            MainThreadRunner.runOnMainThread { deliverCachedResult(callback) }
            return
        }

        // Only one caller wins; a loser rechecks on a background task, since the running check may
        // already have finished.
        if (center.requesting.compareAndSet(false, true)) {
            center.listeners.add(callback)
            center.checkIndexNeed(true, IndexNeedConfigSuccess(center))
        } else {
            MainThreadRunner.runInBackground(
                { queueIndexCallback(center, callback) },
                true
            )
        }
    }
}
