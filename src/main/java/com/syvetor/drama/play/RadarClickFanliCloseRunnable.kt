/*
 * Callback that calls showDoubleItDone on the radar view with null and the stored balance.
 */
package com.syvetor.drama.play

/**
 * 返利翻倍弹窗点关闭：不翻倍，直接把这次返利加到余额上
 */
class RadarClickFanliCloseRunnable(private val radarView: RadarRedPacketsView, private val balance: String) : () -> Unit {
    override fun invoke() {
        radarView.showDoubleItDone(null, balance)
    }
}
