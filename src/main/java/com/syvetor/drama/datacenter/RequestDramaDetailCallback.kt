/*
 * Takes a possibly null list of drama details and, on the main thread, passes its first element to
 * the success callback, or null when the list is null or empty.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadDispatcher

internal class RequestDramaDetailCallback(private val successCallback: (DramaItem?) -> Unit) : (List<DramaItem?>?) -> Unit {
    override fun invoke(dramas: List<DramaItem?>?) {
        MainThreadDispatcher.post { deliverFirst(dramas, successCallback) }
    }

    private fun deliverFirst(dramas: List<DramaItem?>?, successCallback: (DramaItem?) -> Unit) {
        if (dramas == null || dramas.isEmpty()) {
            successCallback.invoke(null)
        } else {
            successCallback.invoke(dramas[0])
        }
    }
}
