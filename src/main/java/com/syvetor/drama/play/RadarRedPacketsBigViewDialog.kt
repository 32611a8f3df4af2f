/*
 * Shows a reward dialog that pops its content in with a scale animation and passes the red
 * packet's window bounds to the caller's callbacks when it closes. Before showing, the caller sets
 * addBalance, may call xy with a bounds array to choose the pop-in pivot, and assigns goRunnable
 * and closeRunnable. onStart fills in the amount and starts the animations, and onStop cancels
 * them. Both buttons save ivRedPocket's bounds in ivRedPocketPosition before dismissing, so each
 * callback receives that position.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog

import kotlin.math.abs

import unnamed.StringDecoder
import unnamed.ViewBoundsUtil

class RadarRedPacketsBigViewDialog(context: Context): NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog) {

    /**
     * 新增金额
     */
    var addBalance:String? = null

    /**
     * Each view is looked up on first access, which comes after the layout from getLayoutResource
     * is set; it is null if the id is missing, so every use goes through a safe call.
     */
    private val clRoot: View? by lazy { findViewById(R.id.cl_root) }
    private val ivGo: View? by lazy { findViewById(R.id.iv_go) }
    private val ivRedPocket: View? by lazy { findViewById(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    private val tvTotalBalanceNum: TextView? by lazy { findViewById(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc: TextView? by lazy { findViewById(R.id.tv_total_balance_desc) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumDesc: TextView? by lazy { findViewById(R.id.tv_balance_num_desc) }
    private val tvBalanceBottomDesc: TextView? by lazy { findViewById(R.id.tv_balance_bottom_desc) }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_radar_red_packets_big_success_dialog
    }

    override fun getInAnimation(): AnimationSet? {
        return null
    }

    override fun getOutAnimation(): AnimationSet? {
        return null
    }

    override fun init() {
        super.init()
        // The dialog can only be left through the close or go buttons, so one of the two callbacks
        // always runs.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceBottomDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View?>(R.id.iv_close)?.setOnClickListener {
            // The position is taken before the shrink starts, while clRoot is still at full scale.
            ivRedPocket?.let { ivRedPocketPosition = ViewBoundsUtil.getBoundsInWindow(it) }
            clRoot?.apply {
                animate()
                    .setDuration(300)
                    .scaleX(0f)
                    .scaleY(0f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            dismissNoAnimation()
                            // The view's animator is shared, so the listener is cleared to stop a
                            // later animate() on clRoot from running this end handler again.
                            animate().setListener(null)
                            // closeRunnable runs only after the 300 ms shrink has finished and the
                            // dialog is gone.
                            closeRunnable?.invoke(ivRedPocketPosition)
                        }
                    })
                    .start()
            }
        }

        findViewById<View?>(R.id.iv_go)?.setOnClickListener {
            ivRedPocket?.let { ivRedPocketPosition = ViewBoundsUtil.getBoundsInWindow(it) }
            // Unlike close, go dismisses at once with no shrink.
            dismissNoAnimation()
            goRunnable?.invoke(ivRedPocketPosition)
        }
    }

    override fun onStart() {
        super.onStart()

        addBalance?.let {
            tvBalanceNum?.text = it
        }

        clRoot?.apply {
            scaleX = 0f
            scaleY = 0f
            xy?.let {
                // xy is read as x, y, width, height, and the pivot is the centre of that box. For
                // example, [100, 200, 60, 80] gives a pivot of (130, 240). abs counts a negative
                // size as positive.
                pivotX = it[0] + abs(it[2].toFloat()) / 2f
                pivotY = it[1] + abs(it[3].toFloat()) / 2f
            }
            // Cancels an earlier run in case onStart is called again before onStop.
            clRootAni?.cancel()
            clRootAni = AnimatorSet().apply {
                playTogether(
                    ValueAnimator.ofFloat(0f, 1.2f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 300
                        addUpdateListener {
                            val `val` = it.animatedValue as Float
                            clRoot?.scaleX = `val`
                            clRoot?.scaleY = `val`
                        }
                    }
                )
                start()
            }
        }

        ivGoAni?.cancel()
        ivGoAni = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(0f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 300
                    addUpdateListener {
                        val `val` = it.animatedValue as Float
                        ivGo?.scaleX = `val`
                        ivGo?.scaleY = `val`
                    }
                },
                ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 880
                    // The repeat never ends on its own, so ivGoAni runs until it is cancelled in
                    // onStop or by the next onStart.
                    repeatCount = ValueAnimator.INFINITE
                    addUpdateListener {
                        val `val` = it.animatedValue as Float
                        ivGo?.scaleX = `val`
                        ivGo?.scaleY = `val`
                    }
                }
            )
            start()
        }
    }

    override fun onStop() {
        super.onStop()
        clRootAni?.cancel()
        ivGoAni?.cancel()
    }

    private var clRootAni: AnimatorSet? = null
    private var ivGoAni: AnimatorSet? = null
    private var xy: IntArray? = null
    /**
     * Needs at least four entries, or onStart throws when it computes the pivot.
     */
    fun xy(xy:IntArray){
        this.xy = xy
    }

    /**
     * Called with ivRedPocketPosition, which stays null if the iv_red_pocket view was not found.
     */
    var goRunnable:((position:IntArray?)->Unit?)? = null
    var closeRunnable:((position:IntArray?)->Unit?)? = null

    //记录红包位置
    private var ivRedPocketPosition: IntArray? = null
}
