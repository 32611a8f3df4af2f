/*
 * Merges saved viewing history into a freshly loaded drama list on a background executor, then
 * passes the merged items to the wrapped callback on the main thread. Each history record's
 * progress fields are copied onto the matching item, and results keep the order of
 * center.dramaList, not of the incoming list.
 */
package com.syvetor.drama.datacenter

import unnamed.BackgroundExecutor
import unnamed.DramaItem
import unnamed.MainThreadRunner

class DramaListHistoryCallback(
    private val center: DataCenter,
    private val callback: (List<DramaItem>) -> Unit
) : (List<DramaItem>) -> Unit {
    private fun mergeHistory(
        center: DataCenter,
        list: List<DramaItem>,
        function: (List<DramaItem>) -> Unit
    ) {
        val result = mutableListOf<DramaItem>()
        // The labelled run lets return@loop leave the whole forEachIndexed once the cap is
        // reached; a null history list yields an empty result.
        run loop@{
            center.dramaList?.forEachIndexed { _, record ->
                val id = record.id
                // Records with no match in list are skipped and do not count toward the cap.
                center.findDrama(id, list)?.let {
                    it.currentNo = record.lastViewNo
                    it.lastViewNo = record.lastViewNo
                    it.lastViewTime = record.lastViewTime
                    it.unlockEpisodes = record.unLockEpisodes
                    it.finishEpisodes = record.finishEpisodes
                    it.viewOrder = record.viewOrder
                    result.add(it)
                }
                // At most 8 history entries are delivered
                if (result.size >= 8) {
                    return@loop
                }
            }
        }
        MainThreadRunner.runOnMainThread {
            function(result)
        }
    }

    override fun invoke(list: List<DramaItem>) {
        BackgroundExecutor.getInstance().execute {
            mergeHistory(center, list, callback)
        }
    }
}
