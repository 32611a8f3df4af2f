/*
 * Reports a one-time module exposure for the bound DramaItem once its item view is fully visible
 * in a RecyclerView. onBind, onScrollStop and onResume all call trackModuleShow. That method posts
 * its check to the item view so it runs after layout. The check needs recyclerView to be set and a
 * LinearLayoutManager, and a flag that is reset on each bind limits reporting to once per binding.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var dramaItem: DramaItem? = null

    /**
     * 是否还需要进行一次模块曝光上报，条目完整可见并上报后置为 false
     */
    private var callOnBindTrackModuleShow = true

    var moduleName: String? = null
    var moduleOrder: Int = 0

    /** 条目所在的列表，用于判断条目是否可见 */
    var recyclerView: RecyclerView? = null


    //viewHolder 也会进行 复用， 所以每一次 使用，都需要重新设置
    open fun onBind(dramaItem: DramaItem, position: Int) {
        this.dramaItem = dramaItem
        // Resetting the flag on every bind lets a recycled holder report again for its new item.
        callOnBindTrackModuleShow = true
        trackModuleShow()
    }

    /**
     * view 刚刚经历了 滚动结束
     * 这里尝试进行 显示上报
     */
    fun onScrollStop() {
        trackModuleShow()
    }

    /**
     * activity 唤醒
     * 这里尝试进行 显示上报
     */
    open fun onResume() {
        trackModuleShow()
    }

    fun trackModuleShow() {

        // 等待布局完成后再判断可见性
        itemView.post {
            // Once a report has gone out, later scroll-stop or resume calls do nothing until the
            // next onBind.
            if (!callOnBindTrackModuleShow) {
                return@post
            }
            if (dramaItem == null) {
                return@post
            }


            if (checkViewFullVisible()) {
                //这里是为了 感受实际用户的感受，用户只有看到了（滑过了），才算；
                //当划过一个条目后，就需要上报了，不管他滑动了多少次。
                if (checkViewFullVisible()) {
                    DramaTrackReporter.trackEnterDrama(dramaItem!!, moduleName, moduleOrder)
                }
                // The flag is cleared only after the fully visible check passes, so an item that
                // is still partly hidden keeps retrying on later scroll stops or resumes.
                callOnBindTrackModuleShow = false
            }

        }
    }


    /** 判断View是否滑动出列表可视区域 (上下滑动判断，左右滑动的判断暂不关心) */
    fun checkViewInListVisible(): Boolean {
        val rv = recyclerView ?: return false
        val layoutManager = rv.layoutManager
        // Any layout manager that is not a LinearLayoutManager falls through to false, so no
        // exposure is reported.
        when (layoutManager) {
            is LinearLayoutManager -> {
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                val lastPosition = layoutManager.findLastVisibleItemPosition()
                val position = layoutPosition
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstPosition
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastPosition
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + position
                if (position == -1) return false //当前条目 已经被 回收
                return if (lastPosition > position) {
                    //暂时判断为可见状态
                    true
                } else position in firstPosition..lastPosition
            }
        }
        return false
    }

    /**
     * 判断当前条目是否完整可见
     * 先判断该条目是否可见 [checkViewInListVisible]，
     * 再判断条目底部是否完整显示
     */
    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) {
            return false
        }

        val itemRect = Rect()
        // getLocalVisibleRect returns false when no part of the view is on screen; otherwise it
        // fills itemRect with the visible part in the view's own coordinates.
        val localVisibleRect = itemView.getLocalVisibleRect(itemRect)
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + localVisibleRect
        if (localVisibleRect) {
            itemRect.height()
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + itemRect.bottom
            val measuredHeight = itemView.measuredHeight
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            // For example, a 300-pixel item whose visible rect ends at bottom 300 counts as fully
            // visible. If its lower 50 pixels are clipped, bottom is 250 and the check fails. A
            // view that has not been measured (height 0) never passes.
            if (measuredHeight > 0 && itemRect.bottom >= measuredHeight) {
                //完全可见了
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

}
