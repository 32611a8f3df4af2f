/*
 * Reports a one-time "module show" tracking event for the bound DramaItem once this list item is
 * fully on screen. onBind stores the item, re-arms the report flag and schedules a check, and
 * onResume and onScrollStop schedule the same check again. Each check is posted to the item view
 * and needs the holder inside the LinearLayoutManager's visible range and its visible rect to
 * reach its measured height. It then calls DramaTrackReporter with moduleName and moduleOrder and
 * clears the flag.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.util.Base64
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder

import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

open class DramaBaseViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val TAG = StringDecoder.decode(Base64.decode("amJqQzQ5UU8zbw==",Base64.DEFAULT), Base64.decode("bg==",Base64.DEFAULT))
    /**
     * Allows at most one report per bind: onBind sets it, and the first passing check clears it.
     */
    private var callOnBindTrackModuleShow = true
    var moduleName: String? = null
    /**
     * Must be set for any report to happen, since a null value makes the visibility check fail.
     */
    var recyclerView: RecyclerView? = null
    var moduleOrder: Int = 0

    var dramaItem: DramaItem? = null

    /**
     * Returns false when there is no RecyclerView or its layout manager is not a
     * LinearLayoutManager.
     */
    fun checkViewInListVisible(): Boolean {
        recyclerView?:return false
        val layoutManager =recyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            val adapterPosition = layoutPosition
            StringDecoder.decode(Base64.decode("bVlkSkJTSkM1Q0E4N3ZTaw==",Base64.DEFAULT), Base64.decode("",Base64.DEFAULT))+firstVisiblePosition
            StringDecoder.decode(Base64.decode("OGoxY3Bib1RoSEV6Ymwwag==",Base64.DEFAULT), Base64.decode("",Base64.DEFAULT))+lastVisiblePosition
            StringDecoder.decode(Base64.decode("aWh6WExGa1lScGcyTUllRw==",Base64.DEFAULT), Base64.decode("",Base64.DEFAULT))+adapterPosition
            // A position of -1 means the holder has no current layout position, so it is treated
            // as not visible.
            if (adapterPosition == -1) {
                return false
            } else if (lastVisiblePosition > adapterPosition) {
                return true
            } else if (adapterPosition >= firstVisiblePosition && adapterPosition <= lastVisiblePosition) {
                return true
            }
        }
        return false
    }

    /**
     * The list-range check runs first so that no rect is measured for holders outside the visible
     * range.
     */
    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) {
            return false
        }

        val rect = Rect()
        val result = itemView.getLocalVisibleRect(rect)
        StringDecoder.decode(Base64.decode("dktKRmQydUI4YVZaOFR2eg==",Base64.DEFAULT), Base64.decode("",Base64.DEFAULT))+result
        if (result) {
            val height = rect.height()
            StringDecoder.decode(Base64.decode("anRNRDhrNzNqQw==",Base64.DEFAULT), Base64.decode("",Base64.DEFAULT))+rect.bottom
            StringDecoder.decode(Base64.decode("NkQyRjNoZjFXQw==",Base64.DEFAULT), Base64.decode("",Base64.DEFAULT))+itemView.measuredHeight
            // Example: measuredHeight 300 with rect.bottom 300 counts as full, while a view cut at
            // the bottom with rect.bottom 180 does not, and an unmeasured height of 0 always
            // fails.
            if (itemView.measuredHeight > 0 && rect.bottom >= itemView.measuredHeight) {
                StringDecoder.decode(Base64.decode("OHZGUU5vZW8=",Base64.DEFAULT), Base64.decode("bg==",Base64.DEFAULT))
                return true
            }
        }
        StringDecoder.decode(Base64.decode("NHpCNGthU0c=",Base64.DEFAULT), Base64.decode("bg==",Base64.DEFAULT))
        return false
    }

    open fun onBind(item: DramaItem, position: Int) {
        dramaItem = item
        // Re-arming here lets a recycled holder report again for its new item.
        callOnBindTrackModuleShow = true
        trackModuleShow()
    }

    open fun onResume() {
        trackModuleShow()
    }

    fun onScrollStop() {
        trackModuleShow()
    }

    /**
     * Reports the module show once, after layout, when the item is fully visible.
     */
    fun trackModuleShow() {
        // Posting defers the check until pending layout has run, so positions and rects reflect
        // the current bind.
        itemView.post({
            if (callOnBindTrackModuleShow && dramaItem != null && (checkViewFullVisible())) {
                if (checkViewFullVisible()) {
                    DramaTrackReporter.trackEnterDrama(dramaItem!!, moduleName, moduleOrder)
                }
                // The flag is cleared only inside this branch, so a failed check leaves it armed
                // for later onResume or onScrollStop calls.
                callOnBindTrackModuleShow = false
            }
        })

    }


}
