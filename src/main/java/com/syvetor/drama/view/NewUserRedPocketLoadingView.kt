/*
 * A FrameLayout that inflates a loading layout holding a Lottie animation and a description text.
 * Callers start the animation with playAnimation and can store a result callback with setCallback.
 * This class only stores that callback and returns it from getCallback; it does not call it
 * itself.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

/**
 * 新人红包加载用户结果的view
 */
class NewUserRedPocketLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private var callback: ((isSuccess: Boolean) -> Unit)? = null

    /**
     * With attachToRoot true, inflate returns this view itself, so the lazy lookups below search
     * its inflated children.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading, this, true)
    private val lottieAnimationView by lazy {
        rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
    }
    private val tvDesc by lazy { rootView.findViewById<TextView>(R.id.tv_desc) }

    /**
     * When the context is not an Activity, the null branch falls through the elvis to
     * ActivityUtils.getActivityByContext, which can still yield null.
     */
    private val activity: Activity?
        get() = if (context is Activity) context!! as Activity else null ?: ActivityUtils.getActivityByContext(context)

    init {

        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The listener makes the overlay clickable, so it takes taps instead of the views beneath
        // it, and it reports each click to Sensors analytics.
        rootView.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun getCallback(): ((isSuccess: Boolean) -> Unit)? = callback

    fun setCallback(callback: ((isSuccess: Boolean) -> Unit)?) {
        this.callback = callback
    }

    /**
     * The first call resolves the lazy view lookup; later calls reuse it.
     */
    fun playAnimation() {
        lottieAnimationView?.playAnimation()
    }

}
