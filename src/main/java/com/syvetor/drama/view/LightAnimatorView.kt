/*
 * Inflates a layout into this FrameLayout and loops two animations on its children: a diagonal
 * sliding translation on the light_iv image and a Lottie animation. The Lottie view is looked up
 * and configured on the first start call, which chooses one of two animation sources depending on
 * whether UserUtil.getNewUserGuideState() returns 1. Later calls only play it again.
 * stopLightAnimation clears the slide and cancels Lottie, and calling startLightAnimation again
 * restarts both.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil

import unnamed.StringDecoder

class LightAnimatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as root attaches the layout's children here; findViewById calls search
     * those children.
     */
    private var inflatedView: View?

    // findViewById 让它只执行一次
    private val lightViewLazy = lazy { inflatedView?.findViewById<ImageView>(R.id.light_iv) }
    private val lightView: ImageView? by lightViewLazy

    private var lottieView: LottieAnimationView? = null

    private var slideAnimation: Animation? = null

    init {
        inflatedView =
            LayoutInflater.from(context).inflate(R.layout.gz_drama_light_animator_view, this)
    }

    fun stopLightAnimation() {
        lightView?.clearAnimation()
        if (lottieView != null) {
            lottieView?.cancelAnimation()
        }
    }

    fun startLightAnimation() {
        if (slideAnimation == null) {
            // Relative to its own size, the image moves from one width and height up and to the
            // left to one width and height down and to the right. It sweeps diagonally every 3
            // seconds, and the single instance is reused on later starts.
            slideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 1.0f
            ).apply {
                duration = 3000
                repeatCount = Animation.INFINITE
                repeatMode = Animation.RESTART
            }
        }
        lightView?.startAnimation(slideAnimation)
        // The lookup and asset selection happen only on the first start, so a later change in the
        // guide state does not switch the animation.
        if (lottieView == null) {
            lottieView = inflatedView?.findViewById(R.id.lottie_animation_view)
            lottieView?.apply {
                if (UserUtil.getNewUserGuideState() == 1) {
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                repeatCount = LottieDrawable.INFINITE
                repeatMode = LottieDrawable.RESTART
            }
        }
        lottieView?.playAnimation()
    }
}
