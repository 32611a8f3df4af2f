/*
 * Expands fetched drama items into per-episode lists for each requested id. invoke moves the work
 * to the background executor. mergeDetails builds each drama's episodes from its total, its unlock
 * entries and its unlock index, then marks finished episodes and applies the data center's default
 * update. It posts the collected dramas to the success callback on the main thread. DramaItem
 * objects are changed in place.
 */
package com.syvetor.drama.datacenter

import unnamed.BackgroundExecutor
import unnamed.DramaItem
import unnamed.MainThreadDispatcher
import unnamed.SetUtils

internal class RequestDramaDetailMerger(private val dramaId: List<String>, private val center: DataCenter, private val successCallback: (List<DramaItem?>) -> Unit) : (List<DramaItem?>) -> Unit {
    override fun invoke(dramaItems: List<DramaItem?>) {
        val executor = BackgroundExecutor.getInstance()
        executor.execute { mergeDetails(dramaId, center, dramaItems, successCallback) }
    }

    companion object {
        /**
         * Results keep the order of dramaId; an id with no matching item or no dpDrama data is
         * skipped, and the result may be empty.
         */
        private fun mergeDetails(dramaId: List<String>, center: DataCenter, dramaItems: List<DramaItem?>, successCallback: (List<DramaItem?>) -> Unit) {
            val results = ArrayList<DramaItem?>()
            for (id in dramaId) {
                var dramaItem = DataCenter.findDrama(center, id.toString(), dramaItems) ?: continue
                val dp = dramaItem.dpDrama ?: continue
                val total = dp.total
                val totalEpisodes = SetUtils.newTreeSet<DramaItem.Episode?>()
                var i = 0
                // i is incremented before use, so the episodes are numbered 1 to total; a total of
                // zero or less gives an empty list.
                while (i < total) {
                    i++
                    val episode = DramaItem.Episode.create(i, true)
                    totalEpisodes.add(episode)
                }
                val paidEpisodes = SetUtils.newTreeSet<DramaItem.Episode?>()
                val episodes = dramaItem.unlockEpisodes
                if (episodes != null) {
                    for (e in episodes) {
                        // an entry is either a single episode number or a start/end range
                        val split = e.split(*arrayOf<String>())
                        if (split.isNotEmpty()) {
                            var start: Int
                            val end: Int
                            // A bad number throws, and catch moves on to the next entry; episodes
                            // already added stay added, and a range with start greater than end
                            // adds nothing.
                            try {
                                start = split!!.get(0)!!.toInt()
                                if (split.size > 1) {
                                    end = split.get(1)!!.toInt()
                                    if (start <= end) {
                                        var i = start
                                        while (i <= end) {
                                            paidEpisodes.add(DramaItem.Episode.create(i, false))
                                            i++
                                        }
                                    }
                                } else {
                                    paidEpisodes.add(DramaItem.Episode.create(start, false))
                                }
                            } catch (nfe: Exception) {
                                continue
                            }
                        }
                    }
                }
                val unlockIdx = dramaItem.unlockIndex
                // Episodes 1 through unlockIndex are also unlocked: unlockIndex 2 adds episodes 1
                // and 2 as unlocked, and 0 adds none.
                if (1 <= unlockIdx) {
                    var i = 1
                    while (i <= unlockIdx) {
                        paidEpisodes.add(DramaItem.Episode.create(i, false))
                        i++
                    }
                }
                // A set's add keeps an existing equal entry, so removing first lets the unlocked
                // versions replace any entries the set treats as equal. For example, with total 3
                // and unlockIndex 2, episodes 1 and 2 end up unlocked and episode 3 stays locked.
                totalEpisodes.removeAll(paidEpisodes)
                totalEpisodes.addAll(paidEpisodes)
                val arr = ArrayList<DramaItem.Episode?>()
                arr.addAll(totalEpisodes)
                dramaItem.episodes = arr
                val finishEpisodes = dramaItem.finishEpisodes
                if (finishEpisodes != null) {
                    for (e in finishEpisodes) {
                        val split = e.split(*arrayOf<String>())
                        if (split.isNotEmpty()) {
                            var start = -1
                            var end: Int
                            try {
                                start = split!!.get(0)!!.toInt()
                                if (split.size > 1) {
                                    end = split.get(1)!!.toInt()
                                    if (start <= end) {
                                        var i = start
                                        while (i <= end) {
                                            // Episode number i is read from list position i - 1; a
                                            // number past the list end throws, so episodes marked
                                            // earlier in that range stay marked and the loop moves
                                            // on to the next entry.
                                            dramaItem.episodes.get(i - 1)!!.finished = true
                                            i++
                                        }
                                    }
                                } else {
                                    dramaItem.episodes.get(start - 1)!!.finished = true
                                }
                            } catch (e2: Exception) {
                                continue
                            }
                        }
                    }
                }
                // mask 2 makes the flag take its default value; the passed false is ignored
                DataCenter.updateDramaDefault(center, dramaItem, false, 2, null)
                results.add(dramaItem)
            }
            // The list is posted even when empty, so the callback runs once per invoke.
            MainThreadDispatcher.post(Runnable { deliverDetails(successCallback, results) })
        }

        private fun deliverDetails(successCallback: (List<DramaItem?>) -> Unit, results: List<DramaItem?>) {
            successCallback.invoke(results)
        }
    }
}
