package com.syvetor.drama.datacenter

import unnamed.BiCallback
import unnamed.MainThreadRunner

/**
 * Ignores the success flag and, on the main thread, reports pendingCount2 then pendingCount to a
 * two-argument callback.
 */
class UserMovieTicketCallback(
    private val callback: BiCallback<Int, Int, Unit>,
    private val center: DataCenter
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        MainThreadRunner.runOnMainThread {
            callback.invoke(center.pendingCount2, center.pendingCount)
        }
    }
}
