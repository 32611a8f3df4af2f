/*
 * Inflates a loading layout into this FrameLayout and drives its Lottie animation and description
 * text. The child views are looked up lazily from the inflated root, so they become reachable once
 * init has run. Callers start the animation with playAnimation.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import unnamed.StringDecoder

class NewUserRedPocketLoadingView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleRes) {
    private lateinit var rootView: View
    /**
     * Lookup is deferred to first use, which depends on init having already assigned rootView.
     */
    private val lottieViewLazy = lazy {
        rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
    }
    private val descViewLazy = lazy {
        rootView.findViewById<TextView>(R.id.tv_desc)
    }
    var resultCallback: ((Boolean) -> Unit)? = null

    companion object{
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    init {
        // With attachToRoot set to true, inflate returns this FrameLayout itself, so rootView
        // refers to this view rather than to the layout's top element.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading2, this, true)
        // Intercepts clicks so they don't pass through to views underneath
        rootView.setOnClickListener {
        }
        // This first access to descViewLazy runs the lookup after inflation above.
        getDescView()?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private fun getActivity(): Activity? {
        val activity = if (context is Activity) {
            context as Activity
        } else {
            null
        }
        return activity ?: ActivityUtils.getActivityByContext(context)
    }

    private fun getDescView() = descViewLazy.value
    private fun getLottieView() = lottieViewLazy.value
    fun playAnimation() {
        // The safe call skips playback if the layout has no view with this id.
        getLottieView()?.playAnimation()
    }
}
