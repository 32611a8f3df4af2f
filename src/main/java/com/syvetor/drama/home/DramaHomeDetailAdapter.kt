/*
 * Binds drama items to DramaHolderDrama rows. Before calling onBind, it gives each holder the
 * owning RecyclerView, a module name built from typeName, and a 1-based order. When a caller sets
 * pageItemViewHolder, it tracks the holders that are currently bound: convert moves a holder to
 * the end and onViewRecycled removes it.
 */
package com.syvetor.drama.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeDetailFragment.DramaHolderDrama

import unnamed.DramaItem
import unnamed.StringDecoder

class DramaHomeDetailAdapter :
    BaseQuickAdapter<DramaItem, DramaHolderDrama>(R.layout.gz_drama_holder_home_detail) {

    var pageItemViewHolder: MutableList<DramaHolderDrama>? = null
    var typeName: String? = null

    override fun convert(holder: DramaHolderDrama, item: DramaItem?) {
        // Removing before adding keeps a rebound holder in the list only once.
        pageItemViewHolder?.remove(holder)
        pageItemViewHolder?.add(holder)
        item?.let {
            holder.recyclerView = getRecyclerView()
            holder.moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // layoutPosition is 0-based, so the first row gets order 1.
            holder.moduleOrder = holder.layoutPosition + 1
            holder.dramaItem = it
            holder.onBind(
                it,
                typeName ?: "",
                holder.layoutPosition
            )
        }

    }

    override fun onViewRecycled(holder: DramaHolderDrama) {
        super.onViewRecycled(holder)
        pageItemViewHolder?.remove(holder)
    }

}
