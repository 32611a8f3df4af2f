/*
 * Stores the zp detail results in the shared list with null entries dropped, marks the zp side
 * done and calls checkDone, which merges only once the csj side has also finished.
 */
package com.syvetor.drama.view

import kotlin.jvm.internal.Ref
import unnamed.DramaItem

internal class ZpListResultCallback(
    private val zpDramaItemList: MutableList<DramaItem>,
    private val zpDramaItemDone: Ref.BooleanRef,
    private val csjDramaItemDone: Ref.BooleanRef,
    private val view: NewUserTipView,
    private val sourceType: Int,
    private val csjDramaItemList: MutableList<DramaItem>
) : (List<DramaItem?>) -> Unit {
    override fun invoke(p1: List<DramaItem?>) {
        zpDramaItemList.clear()
        // Nulls are removed because checkDone reads dramaId from each item it searches.
        zpDramaItemList.addAll(p1.filterNotNull())
        zpDramaItemDone.element = true
        RequestDataCallback.checkDone(csjDramaItemDone, zpDramaItemDone, view, sourceType, zpDramaItemList, csjDramaItemList)
    }
}
