/*
 * Loads the recommended dramas for NewUserTipView and ends in its showRecommend. With source type
 * 1 it issues two requests, and each gets its own list and done flag, shared by reference with
 * RecommendListCallback, ZpListResultCallback and checkDone. Whichever callback finishes second
 * performs the merge into view.dramaList. Any other source type builds the items at once with
 * DramaUtil.buildDramaItems.
 */
package com.syvetor.drama.view

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.UserProfileData

internal class RequestDataCallback(
    private val recommendDramaConfigIds: List<String>,
    private val zpRecommendDramaConfigIds: List<String>,
    private val view: NewUserTipView
) : (Int) -> Unit {

    companion object {
        // Once both sources have answered, puts each found item at its recommendation's position (null where none was found).
        internal fun checkDone(
            csjDramaItemDone: Ref.BooleanRef,
            zpDramaItemDone: Ref.BooleanRef,
            view: NewUserTipView,
            sourceType: Int,
            zpDramaItemList: MutableList<DramaItem>,
            csjDramaItemList: MutableList<DramaItem>
        ) {
            // Each result callback sets its own flag and then calls this, so the first caller
            // returns here and only the second merges.
            if (csjDramaItemDone.element && zpDramaItemDone.element) {
                view.dramaList.clear()
                val finalDramaList = mutableMapOf<Int, DramaItem>()
                view.recommendList.forEachIndexed { index, item: UserProfileData.ConfigInfo.RecommendDrama ->
                    val id = item.id
                    // Ids with the special prefix are matched against the zp results, all other
                    // ids against the csj results.
                    if (DramaUtil.hasSpecialPrefix(id)) {
                        val zpDramaItem = zpDramaItemList.find { it.dramaId == id }
                        if (zpDramaItem != null) {
                            finalDramaList[index] = zpDramaItem
                            // Removing the matched item means a repeated id later in the
                            // recommendation list takes the next item with that id rather than the
                            // same one.
                            zpDramaItemList.remove(zpDramaItem)
                        }
                    } else {
                        for (csjDramaItem in csjDramaItemList) {
                            if (csjDramaItem.dramaId == id) {
                                finalDramaList[index] = csjDramaItem
                                // The break is required because the list was just modified.
                                // Iterating on would throw ConcurrentModificationException.
                                csjDramaItemList.remove(csjDramaItem)
                                break
                            }
                        }
                    }
                }
                // Filling with nulls up to the recommendation count lets the loop below assign by
                // index. Positions absent from the map stay null. Example: four recommendations
                // with matches at 0 and 2 give [a, null, b, null].
                view.dramaList.clear()
                repeat(view.recommendList.size) {
                    view.dramaList.add(null)
                }
                for (index in view.dramaList.indices) {
                    view.dramaList[index] = finalDramaList[index]
                }
                view.showRecommend(view.startPosition, view.recommendList)
            }
        }
    }

    override fun invoke(sourceType: Int) {
        if (sourceType == 1) {
            // These lists and flags are created per invocation and owned by this request's
            // callbacks alone.
            val csjDramaItemList = mutableListOf<DramaItem>()
            val csjDramaItemDone = Ref.BooleanRef()
            val zpDramaItemList = mutableListOf<DramaItem>()
            val zpDramaItemDone = Ref.BooleanRef()

            // Both requests are started without waiting on either. The shared Ref flags decide
            // which completion merges.
            DataCenter.getInstance().loadByIds(
                recommendDramaConfigIds,
                RecommendListCallback(recommendDramaConfigIds, csjDramaItemList, csjDramaItemDone, zpDramaItemDone, view, sourceType, zpDramaItemList)
            )
            DataCenter.getInstance().requestDramaDetails(
                zpRecommendDramaConfigIds,
                ZpListResultCallback(zpDramaItemList, zpDramaItemDone, csjDramaItemDone, view, sourceType, csjDramaItemList)
            )
        } else {
            val dramaList = DramaUtil.buildDramaItems(sourceType, view.recommendList)
            // An empty build keeps the existing dramaList, but showRecommend is still called.
            if (dramaList.isNotEmpty()) {
                view.dramaList.clear()
                view.dramaList.addAll(dramaList)
            }
            view.showRecommend(view.startPosition, view.recommendList)
        }
    }
}
