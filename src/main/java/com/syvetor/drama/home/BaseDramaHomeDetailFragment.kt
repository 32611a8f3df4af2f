/*
 * Supplies the shared list logic for drama home detail screens, where one extra trailing row is
 * added while the app provider's case-number switch is on. checkCaseNumberItemAdd appends a blank
 * DramaItem to mDramaList. getGridLayoutManager and getRecyclerViewItemViewType both treat the
 * last index of that list as the case-number row, making it full width and giving it its own view
 * type. Subclasses therefore need to call checkCaseNumberItemAdd after the real items are in the
 * list. The case-number holder fills its text from AccountStore2 and opens the login page when
 * tapped.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder

import unnamed.AccountStore2
import unnamed.DramaHomeDetailView
import unnamed.DramaItem
import unnamed.StringDecoder

abstract class BaseDramaHomeDetailFragment : BasePresenterFragment<DramaHomeDetailPresenter>(),
    DramaHomeDetailView {

    /**
     * View type ids used by getRecyclerViewItemViewType and isHolderTypeCaseNumber; they only need
     * to differ from each other.
     */
    val holderTypeDefault = 1
    val holderTypeCaseNumber = 2

    fun checkCaseNumberItemAdd() {
        if (ComponentManager.getInstance().getAppProvider().isCaseNumberEnabled()) {
            // The blank item is only a placeholder for the last position. Calling this twice adds
            // two items, and only the final one is treated as the case-number row.
            mDramaList.add(DramaItem())
        }
    }

    val mDramaList: MutableList<DramaItem> = mutableListOf()

    /**
     * 创建 case number 条目的 holder
     */
    fun getDramaCaseNumberHolder(parent: ViewGroup): DramaBaseViewHolder {
        return DramaCaseNumberHolderDrama(
            LayoutInflater.from(parent.context).inflate(
                R.layout.gz_drama_holder_home_detail_case_number, parent, false
            )
        )
    }

    /**
     * 初始化girdViewItem样式
     */
    fun getGridLayoutManager(spanCount: Int): GridLayoutManager {
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        //  开关打开时，最后一项占满一整行
        if (ComponentManager.getInstance().getAppProvider().isCaseNumberEnabled()) {
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The lookup reads mDramaList at layout time, so it follows later list
                    // changes. Example: 6 dramas plus the placeholder with spanCount 3 gives
                    // position 6 a span of 3 and all other positions a span of 1.
                    return if (mDramaList.size > 0 && mDramaList.size - 1 == position) {
                        gridLayoutManager.spanCount
                    } else {
                        1
                    }
                }
            }
        }
        return gridLayoutManager
    }

    /**
     * 开关打开时最后一项为 case number 类型，其余为默认类型
     */
    fun getRecyclerViewItemViewType(position: Int): Int {
        return if (ComponentManager.getInstance().getAppProvider().isCaseNumberEnabled()) {
            // Uses the same last-index test as the span lookup, so the full-width row is also the
            // one bound with the case-number holder.
            if (mDramaList.size > 0 && mDramaList.size - 1 == position) {
                holderTypeCaseNumber
            } else {
                holderTypeDefault
            }
        } else {
            holderTypeDefault
        }
    }

    /**
     * 判断为该holder时返回true
     */
    fun isHolderTypeCaseNumber(viewType: Int): Boolean {
        return viewType == holderTypeCaseNumber
    }

    /**
     * case number 条目
     */
    @SuppressLint("SetTextI18n")
    inner class DramaCaseNumberHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {

        val caseNumberTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.case_number_tv)
        }

        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            // Each bind passes a new callback to observe. Every value s it receives is placed
            // between two decoded strings, and a click then opens the login page.
            AccountStore2.instance.observe { s ->
                caseNumberTv?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$s${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                caseNumberTv?.setOnClickListener {
                    AccountStore2.instance.openLoginPage()
                }
            }
        }
    }

}
