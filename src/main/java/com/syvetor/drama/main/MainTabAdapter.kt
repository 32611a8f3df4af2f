package com.syvetor.drama.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.drama.R

import unnamed.MainTabItem

class MainTabAdapter :
    BaseQuickAdapter<MainTabItem, BaseViewHolder>(R.layout.gz_drama_main_tab_item) {

    public override fun convert(helper: BaseViewHolder, item: MainTabItem) {
        helper.setText(R.id.drama_tab_text, item.title)
            .setTextColor(R.id.drama_tab_text, if (item.isSelected) item.selectedTextColor else item.normalTextColor)
            .setImageResource(R.id.drama_tab_icon, if (item.isSelected) item.selectedIcon else item.normalIcon)
    }
}
