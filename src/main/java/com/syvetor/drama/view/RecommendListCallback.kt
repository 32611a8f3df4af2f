/*
 * Handles the result of loading csj items by id. A non-empty list at least as long as the
 * configured id list is stored and reported done; any other result falls back to
 * DramaUtil.fetchUpDpDramaByIndex, whose answer reaches checkDone through CsjListResultCallback.
 */
package com.syvetor.drama.view

import com.syvetor.drama.util.DramaUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem

internal class RecommendListCallback(
    private val recommendDramaConfigIds: List<String>,
    private val csjDramaItemList: MutableList<DramaItem>,
    private val csjDramaItemDone: Ref.BooleanRef,
    private val zpDramaItemDone: Ref.BooleanRef,
    private val view: NewUserTipView,
    private val sourceType: Int,
    private val zpDramaItemList: MutableList<DramaItem>
) : (List<DramaItem>?) -> Unit {
    override fun invoke(p1: List<DramaItem>?) {
        // Example: three configured ids and two returned items fail the size test and take the
        // fallback, as do null and empty results.
        if (p1 != null && p1.isNotEmpty() && recommendDramaConfigIds.size <= p1.size) {
            csjDramaItemList.clear()
            csjDramaItemList.addAll(p1)
            csjDramaItemDone.element = true
            RequestDataCallback.checkDone(csjDramaItemDone, zpDramaItemDone, view, sourceType, zpDramaItemList, csjDramaItemList)
        } else {
            val s = recommendDramaConfigIds
            // Null is passed on as an empty list so the fallback always gets a list.
            DramaUtil.fetchUpDpDramaByIndex(s, p1 ?: emptyList(), CsjListResultCallback(csjDramaItemList, csjDramaItemDone, zpDramaItemDone, view, sourceType, zpDramaItemList))
        }
    }
}
