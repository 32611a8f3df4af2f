/*
 * Passes the first fetched drama, or null for an empty list, to the success callback on the
 * calling thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem

internal class RequestDramaDetailZpCallback(private val successCallback: (DramaItem?) -> Unit) : (List<DramaItem?>) -> Unit {
    override fun invoke(dramaItems: List<DramaItem?>) {
        if (dramaItems.isEmpty()) {
            successCallback.invoke(null)
        } else {
            successCallback.invoke(dramaItems[0])
        }
    }
}
