/*
 * Runs at the radar's payout step. It loads radarBigDialog with the added balance, a go runnable
 * built around addAndShowAction, and a close runnable built around action, then passes counts to
 * xy.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.ProgressTracker2

class RadarStartAddBalanceCallback(private val radarView:RadarRedPacketsView, private val addBalance:String, private val validCache:ValidCache, private val active:Boolean, private val showRadarRedPacketsDialogCloseFun:()->Unit):ProgressTracker2<IntArray,()->Unit,()->Unit,Unit> {

    override fun invoke(counts:IntArray,action:()->Unit,addAndShowAction:()->Unit) {

        radarView.radarBigDialog.addBalance = addBalance
        radarView.radarBigDialog.goRunnable = RadarStartGoRunnable(addAndShowAction,radarView,validCache,active,showRadarRedPacketsDialogCloseFun,addBalance)
        radarView.radarBigDialog.closeRunnable = RadarStartCloseRunnable(action,radarView,showRadarRedPacketsDialogCloseFun,addBalance,validCache,active)
        radarView.radarBigDialog.xy(counts)
        // The login callback receives the balance, fruiters as a string, and active before the
        // radar pauses and the dialog opens.
        radarView.onLoginSuccessCallback?.invoke(addBalance,validCache.fruiters.toString(),active)
        radarView.pauseRadarView()
        radarView.radarBigDialog.show()
    }
}
