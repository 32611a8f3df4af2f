/*
 * Works like DramaHomeDetailAdapter for DramaHolderBDrama rows, but also forwards typeOrder to
 * onBind. pageItemViewHolder, when set, holds the currently bound holders: convert moves a holder
 * to the end and recycling removes it.
 */
package com.syvetor.drama.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeDetailFragmentB.DramaHolderBDrama

import unnamed.DramaItem
import unnamed.StringDecoder

class DramaHomeDetailAdapterB : BaseQuickAdapter<DramaItem, DramaHolderBDrama>(R.layout.gz_drama_holder_home_detail_b) {

    var pageItemViewHolder: MutableList<DramaHolderBDrama>? = null
    var typeName: String? = null
    var typeOrder: Int? = null

    override fun convert(holder: DramaHolderBDrama, item: DramaItem?) {
        // Removing before adding keeps a rebound holder in the list only once and puts it last.
        pageItemViewHolder?.remove(holder)
        pageItemViewHolder?.add(holder)
        item?.let {
            holder.recyclerView = getRecyclerView()
            holder.moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The module order is layoutPosition plus 1, so position 0 gives 1.
            holder.moduleOrder = holder.layoutPosition + 1
            holder.dramaItem = it
            holder.onBind(
                it,
                typeName ?: "",
                typeOrder ?: -1,
                holder.layoutPosition
            )
        }

    }

    override fun onViewRecycled(holder: DramaHolderBDrama) {
        super.onViewRecycled(holder)
        pageItemViewHolder?.remove(holder)
    }

}
