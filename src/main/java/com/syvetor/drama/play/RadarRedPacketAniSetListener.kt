/*
 * Animator listener that, once the animation ends, builds a RadarRedPacketAniEndAction from the
 * radar view and the show callback and runs it at once.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 红包飞回动画结束：清掉动画层并显示雷达红包
 */
class RadarRedPacketAniSetListener(
    private val radarView: RadarRedPacketsView,
    private val showRadarRedPacket: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        RadarRedPacketAniEndAction(showRadarRedPacket, radarView).invoke()
    }
}
