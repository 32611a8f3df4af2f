/*
 * Shows a red-envelope dialog that the user cannot cancel, with its spinning graphic and amount
 * texts filled from a ProgressRedpackBean. It offers three exits: watch a video, close, or give
 * up. The caller sets progressRedpackBean and the three callbacks. init wires the clicks and
 * builds the animator, onStart fills the texts from the bean and starts the spin, and onStop
 * cancels it. Each handler dismisses, calls its callback, then reports the click to Sensors Data.
 * The give-up path also hands the red pocket's window bounds to its callback.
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
import unnamed.NumberUtils
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBoundsUtil

class DoubleItRedEnvelopeViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    /**
     * Read in onStart, so it must be set before the dialog starts for its amounts to appear.
     */
    var progressRedpackBean: ProgressRedpackBean? = null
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

    private val tvGiveUup: TextView? by lazy {
        findViewById(R.id.give_up)
    }
    /**
     * Receives the red pocket's window bounds, or null when ivRedPocket isn't found in the layout.
     */
    var giveUpRunnable: ((IntArray?)-> Unit)? = null
    var closeRunnable: (()-> Unit)? = null
    var watchVideoRunnable: (()-> Unit)? = null

    private var animator: ValueAnimator? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_dialog
    }

    override fun init() {
        super.init()
        setCancelable(false)
        // Back presses and outside taps can't close it, so each exit goes through one of the three
        // click handlers.
        setCanceledOnTouchOutside(false)
        this.findViewById<TextView>(R.id.tv_balance_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // This label is overwritten in onStart when the bean has a non-empty amounts list.
        this.findViewById<TextView>(R.id.give_up)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        // Makes one full turn every 10 s and repeats forever. Rotation comes from
        // animatedFraction, so halfway through a cycle the pack sits at 180 degrees.
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = 10000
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
        tvGiveUup?.setOnClickListener {
            // Capture the red pocket's position before the dialog goes away
            val intArray = ivRedPocket?.let { pocket -> ViewBoundsUtil.getBoundsInWindow(pocket) }

            dismiss()
            giveUpRunnable?.invoke(intArray)

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // With no bean set, every text keeps what init or the layout gave it, and only the
        // animation starts.
        progressRedpackBean?.let {
            val amounts = it.progress.amounts
            if (amounts != null) {
                if (!amounts.isEmpty()) {
                    // Uses the last entry of amounts. For [10, 20, 50], both the balance ("+" plus
                    // the formatted 50) and the give-up label end with the formatted 50.
                    val second = amounts[amounts.size-1]
                    var numberUtil = NumberUtils.formatNumber(second)
                    tvBalanceNum?.text = "+"+numberUtil
                    tvGiveUup?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + numberUtil
                }
            }
            // Set whenever a bean exists, even if amounts is null or empty. It uses the bean's own
            // amount, not the list.
            tvRedEnvelopeBottom?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + NumberUtils.formatNumber(it.amount).toString()
        }
        // Runs on every start, so a dialog shown again restarts the spin; onStop cancels it.
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        animator?.cancel()

    }
}
