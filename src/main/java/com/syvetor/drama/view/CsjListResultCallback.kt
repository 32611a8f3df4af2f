/*
 * Receives the list fetched for the csj side, replaces the shared csj list with it, marks that
 * side done and asks checkDone whether both sides are ready to merge.
 */
package com.syvetor.drama.view

import kotlin.jvm.internal.Ref
import unnamed.DramaItem

internal class CsjListResultCallback(
    private val csjDramaItemList: MutableList<DramaItem>,
    private val csjDramaItemDone: Ref.BooleanRef,
    private val zpDramaItemDone: Ref.BooleanRef,
    private val view: NewUserTipView,
    private val sourceType: Int,
    private val zpDramaItemList: MutableList<DramaItem>
) : (List<DramaItem>) -> Unit {
    override fun invoke(p1: List<DramaItem>) {
        csjDramaItemList.clear()
        csjDramaItemList.addAll(p1)
        // The flag is set before checkDone because checkDone merges only once both flags are true.
        csjDramaItemDone.element = true
        RequestDataCallback.checkDone(csjDramaItemDone, zpDramaItemDone, view, sourceType, zpDramaItemList, csjDramaItemList)
    }
}
