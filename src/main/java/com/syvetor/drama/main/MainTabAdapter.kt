/*
 * Binds each FragmentState to a tab item, choosing its text colour and icon by the visible flag.
 */
package com.syvetor.drama.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.drama.R

import unnamed.FragmentState

class MainTabAdapter :
    BaseQuickAdapter<FragmentState, BaseViewHolder>(R.layout.gz_drama_main_tab_item) {

    public override fun convert(helper: BaseViewHolder, item: FragmentState) {
        // When visible is true, offset gives the colour and position gives the icon; otherwise
        // errorCount and itemCount are used.
        helper.setText(R.id.drama_tab_text, item.title)
            .setTextColor(R.id.drama_tab_text, if (item.visible) item.offset else item.errorCount)
            .setImageResource(R.id.drama_tab_icon, if (item.visible) item.position else item.itemCount)
    }
}
