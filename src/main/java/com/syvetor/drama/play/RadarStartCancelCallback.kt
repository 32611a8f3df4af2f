/*
 * No-argument callback; it touches only ivRedPocket, changing no other state of the radar view.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

/**
 * 雷达红包动画结束后复位：红包图标换回大红包
 */
class RadarStartCancelCallback(private val radarView: RadarRedPacketsView) : () -> Unit {
    override fun invoke() {
        radarView.ivRedPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
    }
}
