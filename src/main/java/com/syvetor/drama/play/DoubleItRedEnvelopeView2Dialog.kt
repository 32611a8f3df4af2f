/*
 * Shows a red-envelope dialog that the user cannot cancel, with a spinning graphic and two buttons
 * that hand control back to caller-supplied callbacks. The caller sets addBalance, closeRunnable
 * and watchVideoRunnable before the dialog starts. init wires the clicks and builds the animator,
 * onStart fills the amount text and starts the spin, and onStop cancels it. Each button dismisses
 * the dialog first, then runs its callback, then reports the click to Sensors Data.
 */
package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class DoubleItRedEnvelopeView2Dialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    /**
     * Shown as "+" followed by this value in onStart; when null, the balance and bottom texts keep
     * their layout values.
     */
    var addBalance : String? = null
    private val ivRedPack : View? by lazy {
        findViewById(R.id.iv_red_pack_ani)
    }
    private val ivRedPocket : View? by lazy {
        findViewById(R.id.iv_red_pocket)
    }
    private val tvBalanceNum : TextView? by lazy {
        findViewById(R.id.tv_balance_num)
    }
    private val tvRedEnvelopeBottom: TextView? by lazy {
        findViewById(R.id.tv_red_envelope_bottom)
    }

    var closeRunnable: (()-> Unit)? = null
    var watchVideoRunnable: (()-> Unit)? = null

    private var animator: ValueAnimator? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope2_dialog
    }

    override fun init() {
        super.init()
        // Back presses and outside taps can't close it, so the user leaves only through the two
        // click handlers.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        this.findViewById<TextView>(R.id.tv_balance_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        // Makes one full turn every 10 s at constant speed and repeats forever.
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = 10000
            // Rotation comes from animatedFraction, so at 2.5 s into a cycle the fraction is 0.25
            // and the pack sits at 90 degrees.
            addUpdateListener { animation ->
                ivRedPack?.rotation = animation.animatedFraction * 360f
            }
        }
        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener {
            // Dismissing before the callback means the callback runs while this dialog is already
            // closing.
            dismiss()
            watchVideoRunnable?.invoke()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            closeRunnable?.invoke()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Copying the mutable property into a local lets the null check smart-cast and keeps one
        // value for both texts.
        val addBalance = addBalance
        if (addBalance != null) {
            tvRedEnvelopeBottom?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvBalanceNum?.text = "+" + addBalance
        }
        // Runs on every start, so a dialog shown again restarts the spin.
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        // Cancels the infinite animator so it doesn't keep updating the view while the dialog is
        // stopped.
        animator?.cancel()

    }
}
