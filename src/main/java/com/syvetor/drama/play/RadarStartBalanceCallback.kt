/*
 * Starts the radar animation once the added balance is known, passing the inverse of active. The
 * add-balance path goes to RadarStartAddBalanceCallback and the cancel path to
 * RadarStartCancelCallback.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

class RadarStartBalanceCallback(private val radarView:RadarRedPacketsView, private val active:Boolean, private val validCache:ValidCache, private val showRadarRedPacketsDialogCloseFun:()->Unit):(String)->Unit {

    override fun invoke(addBalance:String) {
        radarView.startRadarAnimation(!active,RadarStartAddBalanceCallback(radarView,addBalance,validCache,active,showRadarRedPacketsDialogCloseFun),RadarStartCancelCallback(radarView))
    }
}
