package com.syvetor.drama.play

class RadarClickFanliCallback(private val radarView:RadarRedPacketsView):(String)->Unit {

    override fun invoke(balance:String) {
        radarView.doubleItDialog.setAddBalance(balance)
        radarView.doubleItDialog.setCloseRunnable(RadarClickFanliCloseRunnable(radarView,balance))
        radarView.doubleItDialog.setWatchVideoRunnable(RadarClickFanliWatchVideoRunnable(radarView,balance))
        radarView.onCountChangedCallback?.invoke(balance)
        pauseRadarView(radarView)
        radarView.doubleItDialog.show()
    }
}
