/*
 * Shows a two-step overlay: bind slides a first panel up, and its button swaps in a second panel
 * whose button stays dimmed and ignores taps through a three-second countdown, after which a tap
 * dismisses the overlay and runs the caller's listener. Each panel hosts a fragment built through
 * ARouter in its own container. show must run before bind, because bind needs the stored activity
 * to place the second fragment and recolor the navigation bar. hide slides out whichever panel is
 * showing and sets a black navigation bar once the slide ends. SensorsReporter receives entry,
 * view and exit events with the bound goods and source id.
 */
package com.syvetor.drama.innerbuy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath

import unnamed.DimenUtil
import unnamed.SensorsReporter
import unnamed.StringDecoder
import unnamed.UserProfileData

@SuppressLint("")
class DramaCustomer1Dialog @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * These lazy lookups resolve on first access, which happens in init after inflate, so they
     * find views in the inflated layout.
     */
    private val viewOne: View by lazy { findViewById<View>(R.id.view_one) }
    private val viewOneTitle: TextView by lazy { findViewById<TextView>(R.id.view_one_title) }
    private val viewTwoTitle: TextView by lazy { findViewById<TextView>(R.id.view_two_title) }
    private val viewOneButton: TextView by lazy { findViewById<TextView>(R.id.view_one_button) }
    private val oneVClose: View by lazy { findViewById<View>(R.id.one_v_close) }
    private val viewTwo: View by lazy { findViewById<View>(R.id.view_two) }
    private val viewTwoButton: TextView by lazy { findViewById<TextView>(R.id.view_two_button) }
    private val twoVClose: View by lazy { findViewById<View>(R.id.two_v_close) }

    /**
     * Runs only after a tap on the second panel's button once the countdown reaches zero, not when
     * hide closes the overlay.
     */
    private var dismissListener: Runnable? = null

    private var customer: UserProfileData.MemberInfo.MemberGoods? = null

    private var sourceId: String? = null

    /**
     * Set only by show; while null, bind skips the second fragment and the navigation bar color.
     */
    private var activity: FragmentActivity? = null
    /**
     * Seconds left before the second panel's button works; zero means it is active.
     */
    private var countdown = 3
    /**
     * A no-argument Handler binds to the looper of the thread that first reads it, here the UI
     * thread through a click that calls updateCountdown.
     */
    private val countdownHandler: Handler by lazy { Handler() }

    init {
        inflate(context, R.layout.gz_dialog_drama_customer_1, this)
        // A clickable overlay consumes taps on its empty areas, so they do not reach views behind
        // it.
        isClickable = true

        oneVClose.setOnClickListener {
            hide()
        }
        viewOneButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewOneButton.setOnClickListener {
            // Resetting countdown and alpha here makes every opening of the second panel restart
            // the full three-second wait.
            viewOne.visibility = View.INVISIBLE
            viewTwo.visibility = View.VISIBLE
            SensorsReporter.trackPageView(customer, sourceId)
            countdown = 3
            viewTwoButton.alpha = 0.5f
            updateCountdown()
        }
        viewTwoButton.setOnClickListener {
            // Only closes once the countdown has run out
            if (countdown == 0) {
                // Hides at once, without the slide animation that hide uses, and then notifies the
                // listener.
                visibility = View.INVISIBLE
                dismissListener?.run()
                SensorsReporter.trackPageExit(customer, sourceId)
            }
        }
        twoVClose.setOnClickListener {
            hide()
        }

        // The title joins the app name and decoded text in the order name, text, name, text.
        val appName = AppUtils.getAppName()
        viewOneTitle.text = appName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The overlay starts hidden, and only bind makes it visible.
        visibility = View.INVISIBLE
    }

    /**
     * Does not show the overlay; it stores the listener and activity and puts the first fragment
     * in view_one_webView, and replace swaps out any fragment from an earlier call.
     */
    fun show(activity: FragmentActivity, listener: Runnable) {
        dismissListener = listener
        this.activity = activity
        var fragment =
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.getComponentPath())
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .navigation() as Fragment

        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.view_one_webView, fragment)
            .commitAllowingStateLoss()

    }

    /**
     * With null goods, the second container keeps whatever fragment it already had, while the
     * panel reset and slide-in still happen.
     */
    fun bind(bind: UserProfileData.MemberInfo.MemberGoods?, sourceId: String) {
        this.customer = bind
        this.sourceId = sourceId
        if (bind != null) {
            var fragment =
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        DramaRouterPath.buildTaskPath(bind.commodityId)
                    )
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                    .navigation() as Fragment
            this.activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.view_two_webView, fragment)
                ?.commitAllowingStateLoss()
        }

        visibility = View.VISIBLE
        // Starts 400dp down, the same offset hide slides the first panel back to.
        viewOne.translationY = DimenUtil.getDimension(R.dimen.gz_dp_400).toFloat()
        viewOne.visibility = View.VISIBLE
        viewTwo.translationY = 0f
        viewTwo.visibility = View.INVISIBLE
        activity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_ffffff))
        }

        // Slide the first panel up into view
        viewOne.animate().cancel()
        // ViewPropertyAnimator keeps its listener between animations, so this clears the one hide
        // left; otherwise its onAnimationEnd would hide the overlay when this slide-in finishes.
        viewOne.animate().setListener(null)
        viewOne.animate().translationY(0f).setDuration(300).start()
        SensorsReporter.trackPageEntry(customer, this.sourceId)
    }

    /**
     * Returns true when a closing slide was started, and false when the overlay or both panels are
     * already hidden.
     */
    fun hide(): Boolean {
        return if (visibility == View.VISIBLE) {
            if (viewTwo.visibility == View.VISIBLE) {
                viewTwo.animate().cancel()
                viewTwo.animate().setListener(null)
                // Moves the panel down by its own height, for example 800px when it is 800px tall,
                // so it ends fully below its resting spot.
                viewTwo.animate().translationY(viewTwo.height.toFloat()).setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            // Hiding in onAnimationEnd keeps the overlay on screen until the slide
                            // finishes.
                            visibility = View.INVISIBLE
                            activity?.let {
                                BarUtils.setNavBarColor(
                                    it,
                                    ContextCompat.getColor(context, R.color.color_000000)
                                )
                            }
                        }
                    })
                    .start()
                true
            } else if (viewOne.visibility == View.VISIBLE) {
                viewOne.animate().cancel()
                viewOne.animate().setListener(null)
                viewOne.animate().translationY(DimenUtil.getDimension(R.dimen.gz_dp_400).toFloat()).setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            visibility = View.INVISIBLE
                            activity?.let {
                                BarUtils.setNavBarColor(
                                    it,
                                    ContextCompat.getColor(context, R.color.color_000000)
                                )
                            }
                        }
                    })
                    .start()
                true
            } else
                false

        } else
            false
    }

    // Counts down once per second, enabling the button when it reaches zero
    private fun updateCountdown() {
        // Trace: 3 shows decoded text plus "3" and schedules a tick, then 2 and 1 follow a second
        // apart, and at 0 the final text appears with full alpha, about three seconds after the
        // panel opened.
        if (countdown == 0) {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            viewTwoButton.alpha = 1f
        } else {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countdown +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Dropping any pending tick means reopening the second panel mid-countdown cannot
            // leave two chains each decrementing once a second.
            countdownHandler.removeCallbacksAndMessages(null)
            countdownHandler.postDelayed({
                countdown--
                updateCountdown()
            }, 1000)
        }
    }
}
