/*
 * Hands a balance string to the view's doubleItDialog along with close and watch-video runnables,
 * notifies onCountChanged, pauses the radar, and shows the dialog.
 */
package com.syvetor.drama.play

class RadarClickFanliCallback(private val radarView:RadarRedPacketsView):(String)->Unit {

    override fun invoke(balance:String) {
        radarView.doubleItDialog.addBalance = balance
        radarView.doubleItDialog.closeRunnable = RadarClickFanliCloseRunnable(radarView,balance)
        radarView.doubleItDialog.watchVideoRunnable = RadarClickFanliWatchVideoRunnable(radarView,balance)
        radarView.onCountChanged?.invoke(balance)
        radarView.pauseRadarView()
        // The dialog is shown last, after its balance and both runnables are set.
        radarView.doubleItDialog.show()
    }
}
