/*
 * Reports fruiters and active through onVideoFailCallback, closes the red-packets dialog, and then
 * shows the double-it result. Counts may be null.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

class WatchBigVideoCallback(private val radarView:RadarRedPacketsView, private val validCache: ValidCache, private val active:Boolean, private val showRadarRedPacketsDialogCloseFun:()->Unit, private val addBalance:String):(IntArray?)->Unit {

    override fun invoke(counts:IntArray?) {
        radarView.onVideoFailCallback?.invoke(validCache.fruiters.toString(),active)
        showRadarRedPacketsDialogCloseFun()
        radarView.showDoubleItDone(counts,addBalance)
    }
}
