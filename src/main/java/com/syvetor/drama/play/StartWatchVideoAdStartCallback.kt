/*
 * Notifies the radar view's optional ad-start listener, then shows the doubled-balance result at
 * the given bounds with the added balance.
 */
package com.syvetor.drama.play

class StartWatchVideoAdStartCallback(private val radarView: RadarRedPacketsView,  private val addBalance: String): (IntArray?) -> Unit {
    override fun invoke(bounds: IntArray?) {
        radarView.onAdStartCallback?.invoke()
        radarView.showDoubleItDone(bounds, addBalance)
    }
}
