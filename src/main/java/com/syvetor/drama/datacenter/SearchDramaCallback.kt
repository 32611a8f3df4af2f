/*
 * Appends items whose name contains dramaName to a caller-supplied list and passes that list to
 * the callback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadRunner

class SearchDramaCallback(
    private val dramaName: String,
    private val dramaItemResult: MutableList<DramaItem>,
    private val callback: (List<DramaItem>) -> Unit
) : (List<DramaItem>) -> Unit {

    private fun deliverResult(
        function: (List<DramaItem>) -> Unit,
        list: List<DramaItem>
    ) {
        function(list)
    }

    override fun invoke(list: List<DramaItem>) {
        for (item in list) {
            if (item.name.contains(dramaName)) {
                // Entries already in dramaItemResult are kept; matches are only appended.
                dramaItemResult.add(item)
            }
        }

        MainThreadRunner.runOnMainThread {
            deliverResult(callback, dramaItemResult)
        }
    }
}
