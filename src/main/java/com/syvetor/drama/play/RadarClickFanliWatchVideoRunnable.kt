/*
 * Callback that only calls startWatchVideo on the radar view when invoked.
 */
package com.syvetor.drama.play

/**
 * 返利翻倍弹窗点看视频：看激励视频翻倍
 */
class RadarClickFanliWatchVideoRunnable(private val radarView: RadarRedPacketsView, private val balance: String) : () -> Unit {
    override fun invoke() {
        radarView.startWatchVideo()
    }
}
