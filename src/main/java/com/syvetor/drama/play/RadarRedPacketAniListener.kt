/*
 * Forwards the animation's start event to a ProgressTracker2 callback with the counts and two
 * actions. The first action flies the big pocket view between the given translations. The second
 * shows the red packet and clears flAni.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import unnamed.ProgressTracker2

class RadarRedPacketAniListener(private val callback:ProgressTracker2<IntArray,()->Unit,()->Unit,Unit>, private val counts:IntArray, private val radarView: RadarRedPacketsView, val ivRedPocketTempAniEndTranslationX:Float, val ivRedPocketTempAniStartTranslationX:Float, val ivRedPocketTempAniEndTranslationY:Float, val ivRedPocketTempAniStartTranslationY:Float, private val showRadarRedPacket:()->Unit):AnimatorListenerAdapter() {

    /**
     * Only the start event is handled here, so nothing is triggered when the animation ends.
     */
    override fun onAnimationStart(animation: Animator?) {
        super.onAnimationStart(animation)
        callback.invoke(counts,RadarRedPacketAniStartAction(radarView,ivRedPocketTempAniEndTranslationX,
            ivRedPocketTempAniStartTranslationX, ivRedPocketTempAniEndTranslationY, ivRedPocketTempAniStartTranslationY,showRadarRedPacket), RadarRedPacketAniEndAction(showRadarRedPacket,radarView))
    }
}
