/*
 * Reports fruiters and active through onVideoCancelCallback, closes the red-packets dialog, and
 * then shows the double-it result. Counts may be null.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

class WatchBigVideoCancelCallback(private val radarView:RadarRedPacketsView, private val validCache: ValidCache, private val active:Boolean, private val showRadarRedPacketsDialogCloseFun:()->Unit, private val addBalance:String):(IntArray?)->Unit {

    override fun invoke(counts:IntArray?) {
        radarView.onVideoCancelCallback?.invoke(validCache.fruiters.toString(),active)
        showRadarRedPacketsDialogCloseFun()
        radarView.showDoubleItDone(counts,addBalance)
    }
}
