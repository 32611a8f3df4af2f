/*
 * Stops the centre animation, hides the lottie and light views, and shows the big pocket view. It
 * then animates that view's translation from the given end values to the start values over 500 ms.
 * The new AnimatorSet is stored in radarView.radarAnimator, and RadarRedPacketAniSetListener
 * receives its events along with showRadarRedPacket.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import unnamed.StringDecoder

class RadarRedPacketAniStartAction(private val radarView: RadarRedPacketsView, val ivRedPocketTempAniEndTranslationX:Float, val ivRedPocketTempAniStartTranslationX:Float, val ivRedPocketTempAniEndTranslationY:Float, val ivRedPocketTempAniStartTranslationY:Float, private val showRadarRedPacket:()->Unit):()->Unit {

    override fun invoke() {
        // The background is reset only if the centre animator is non-null and still running;
        // otherwise flAni keeps its current color.
        radarView.centerAnimator?.takeIf { it.isRunning }?.let { radarView.flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))}

        radarView.centerAnimator?.cancel()

        radarView.lottieView?.visibility = View.INVISIBLE
        radarView.lightView?.visibility = View.INVISIBLE
        radarView.bigPocketView?.visibility = View.VISIBLE
        // The previous set is cancelled before the field is replaced, so two sets never move
        // bigPocketView at once.
        radarView.radarAnimator?.cancel()
        radarView.radarAnimator = AnimatorSet().apply {
            // Both axes share the same duration and interpolator, so the view travels in a
            // straight line and speeds up toward the end.
            playTogether(
                ValueAnimator.ofFloat(ivRedPocketTempAniEndTranslationX, ivRedPocketTempAniStartTranslationX).apply {
                    interpolator = AccelerateInterpolator()
                    duration = 500L
                    addUpdateListener { animator ->
                        radarView.bigPocketView?.translationX = animator.animatedValue as Float
                    }
                },
                ValueAnimator.ofFloat(ivRedPocketTempAniEndTranslationY, ivRedPocketTempAniStartTranslationY).apply {
                    interpolator = AccelerateInterpolator()
                    duration = 500L
                    addUpdateListener { animator ->
                        radarView.bigPocketView?.translationY = animator.animatedValue as Float
                    }
                }
            )
            addListener(RadarRedPacketAniSetListener(radarView,showRadarRedPacket))
            start()
        }
    }
}
