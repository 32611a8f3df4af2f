/*
 * A FrameLayout panel with two counters, one for tickets and one for the balance, that plays
 * reward animations on them. showSuccessMovieTicketAni is the entry point. It reads the operate
 * mode and picks icons, texts and target bounds for the mode. It then starts showRewardAnimation
 * for each counter whose award is positive, and launches three staggered fly-in icon animations
 * inside the container the caller passes. showRewardAnimation fades a counter in and out, pulses
 * its icon, counts the number up through countUpText and slides a "+N" tip upward;
 * AnimationEndTextListener writes the final sum. runningAnimators keys each AnimatorSet by the
 * view it drives, so a new reward cancels the old one on that view and detaching cancels them all.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityEvent
import unnamed.BalanceViewListener
import unnamed.DimenUtil
import unnamed.NumberUtils
import unnamed.StringDecoder
import unnamed.UserInfo2
import unnamed.ViewBoundsUtil

/**
 * 更新剩余电影票或者积分Ui
 */
class DramaBalanceView1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    FrameLayout(context, attrs), BalanceViewListener {

    /**
     * A Lazy object read through .value, resolved on the first reward. It is the start offset of
     * the "+N" tip below its resting position.
     */
    private val dp64Px =
        lazy { DimenUtil.getDimenPx(R.dimen.gz_dp_64).toFloat() }



    /**
     * Holds the last AnimatorSet started for each counter layout or tip view. Entries are
     * overwritten on each new reward and never removed, so onDetachedFromWindow also cancels sets
     * that have already finished.
     */
    private val runningAnimators = HashMap<View, AnimatorSet>()

    /**
     * Each lookup is cached on first access, so no view property may be read before init has
     * inflated the layout.
     */
    private val ticketNumLayout by lazy { findViewById<ViewGroup>(R.id.ll_ticket_num) }
    private val ticketNumIcon by lazy { findViewById<ImageView>(R.id.iv_ticket_num) }
    private val ticketNumText by lazy { findViewById<TextView>(R.id.tv_ticket_num) }
    private val ticketNumUnitText by lazy { findViewById<TextView>(R.id.tv_ticket_num_unit) }

    private val balanceNumLayout by lazy { findViewById<ViewGroup>(R.id.ll_balance_num) }
    private val balanceAddTip by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val expAddTip by lazy { findViewById<View>(R.id.ll_exp_add_tip) }
    private val expAddIcon by lazy { findViewById<ImageView>(R.id.iv_exp_add) }
    private val expAddText by lazy { findViewById<TextView>(R.id.tv_exp_add) }
    private val expAddUnitText by lazy { findViewById<TextView>(R.id.tv_exp_add_unit) }

    private val balanceAddUnitText by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }
    private val balanceAddIcon by lazy { findViewById<ImageView>(R.id.iv_balance_add) }


    private val balanceNumIcon by lazy { findViewById<ImageView>(R.id.iv_balance_num) }
    private val balanceNumText by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val balanceNumUnitText by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val balanceAddText by lazy { findViewById<TextView>(R.id.tv_balance_add) }

    private val aniLeftView by lazy { findViewById<View>(R.id.iv_ani_left) }
    private val aniRightView  by lazy {findViewById<View>(R.id.iv_ani_right)}
    private val aniCenterView  by lazy {findViewById<View>(R.id.iv_ani_center)}

    /**
     * Inflation must come before the unit texts below, because touching a lazy view property runs
     * its findViewById once and caches the result.
     */
    init {
        inflate(context, R.layout.gz_drama_balance_1, this)
        ticketNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Returns false, so this view never consumes the back press.
     */
    override fun onBackPressed(): Boolean = false

    /**
     * No-op. Visibility changes leave running animators alone; only detaching from the window
     * cancels them.
     */
    override fun onVisibilityChanged(visible: Boolean) {

    }

    override fun onPageHide() {
    }

    override fun refresh() {
    }

    /**
     * endBalance is the amount to add, not the final value. Each caller passes the award amount,
     * and countUpText and AnimationEndTextListener add it to startBalance. The balanceNumIcon and
     * balanceNumText parameters shadow the fields, so the caller chooses which counter is
     * animated.
     */
    private fun showRewardAnimation(
        rewardLayout: View,
        balanceNumIcon: View,
        balanceNumText: TextView,
        startBalance: String,
        endBalance: String,
        balanceAddTip: View?,
        unit: String
    ) {
        // Cancels the earlier set on the same layout, so two sets never write its alpha at once.
        runningAnimators[rewardLayout]?.cancel()
        val alphaSet = AnimatorSet()
        rewardLayout.visibility = VISIBLE
        // Timeline from start: fade-in 0–150 ms, count-up 0–200 ms, icon pulse from 500 ms,
        // fade-out 1800–1950 ms. At the end the layout is still VISIBLE but at alpha 0.
        alphaSet.playTogether(
            ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 150
                addUpdateListener {
                    rewardLayout.alpha = it.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                interpolator = LinearInterpolator()
                // One repeat plays the 100 ms pulse 1→1.2→1 twice, so the icon bounces over
                // 500–700 ms.
                repeatCount = 1
                startDelay = 500
                duration = 100
                addUpdateListener {
                    balanceNumIcon.scaleX = it.animatedValue as Float
                    balanceNumIcon.scaleY = it.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 200
                // Writes the exact sum once the count-up ends. Android calls onAnimationEnd after
                // a cancel too, so a cancelled count still lands on the final number.
                addListener(AnimationEndTextListener(startBalance, endBalance, balanceNumText, unit))
                addUpdateListener {
                    countUpText(startBalance, endBalance, balanceNumText, unit, it)
                }
            },
            ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                startDelay = 1800
                duration = 150
                addUpdateListener {
                    rewardLayout.alpha = it.animatedValue as Float
                }
            }
        )
        // Stored before start so that a reward arriving for the same layout can cancel this set.
        runningAnimators[rewardLayout] = alphaSet
        alphaSet.start()
        // Without a tip view, only the counter animation plays.
        if (balanceAddTip == null) return
        // The tip is set transparent and offset before the 400 ms delay, so it stays hidden and
        // does not flash at its resting place while waiting.
        balanceAddTip.alpha = 0f
        balanceAddTip.visibility = VISIBLE
        balanceAddTip.translationY = dp64Px.value
        runningAnimators[balanceAddTip]?.cancel()
        val tipAnimatorSet = AnimatorSet()
        // Runs in sequence: fade in for 100 ms, rise from 64dp to 0 over 1000 ms, fade out for 100
        // ms. After the 400 ms start delay the tip finishes at 1600 ms.
        tipAnimatorSet.playSequentially(
            ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener {
                    balanceAddTip.alpha = it.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(dp64Px.value, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 1000
                addUpdateListener {
                    balanceAddTip.translationY = it.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener {
                    balanceAddTip.alpha = it.animatedValue as Float
                }
            }
        )
        tipAnimatorSet.startDelay = 400
        runningAnimators[balanceAddTip] = tipAnimatorSet
        tipAnimatorSet.start()
    }

    /**
     * Shows beforeText plus afterText scaled by the animation fraction, forced to the length of
     * beforeText. A shorter result is padded with "0": with beforeText "9.50" and a sum string
     * "9.8", diff is 1 and the text is "9.80". A longer result is cut: with beforeText "100" and a
     * sum "101.5", diff is -2 and the text is "101".
     */
    private fun countUpText(
        beforeText: String,
        afterText: String,
        textView: TextView,
        unit: String,
        animation: ValueAnimator,
    ) {
        // The fraction goes in as text such as "0.5" and is multiplied by afterText through
        // multiplyBig. The product is then added to beforeText through addFormatted.
        var beforeNum =
            NumberUtils.addFormatted(
                beforeText,
                NumberUtils.multiplyBig(afterText, animation.animatedValue.toString()).toString()
            )
        val diff = beforeText.length - beforeNum.length
        if (diff > 0) {
            for (index in 0 until diff) {
                beforeNum += "0"
            }
        } else {
            // Also runs when diff is 0; substring over the full length then leaves the string
            // unchanged.
            beforeNum = beforeNum.substring(0, beforeText.length)
        }
        textView.text = "$beforeNum$unit"
    }

    /**
     * 播放奖励图标飞入余额的动画，并更新余额显示
     */
    override fun showSuccessMovieTicketAni(
        flAni: ViewGroup?,
        startLocation: IntArray?,
        startLocation2: IntArray?,
        awardData: UserInfo2,
    ) {
        // Posted before any mode check, whatever branch runs afterwards.
        if (awardData.pendingReward) {
            EventBus.getDefault().post(ActivityEvent())
        }
        // Local copies let the mode callback replace startLocation2 and set the end locations that
        // the fly-in step reads.
        var startLocation = startLocation
        var startLocation2 = startLocation2
        // A null end location means no fly-in icon for that slot. Each branch below clears the one
        // whose award is not positive.
        var endLocation1: IntArray? = null
        var endLocation2: IntArray? = null

        // Each bounds array is read as x, y, width, height. For each start with a matching end, it
        // adds an ImageView sized like the start and moves it by translation. The icon is centered
        // on the target: endX = end[0] - (startW - endW)/2. With start width 60, end x 300 and end
        // width 40, endX is 290, so the icon's center 320 meets the target's center 320. The
        // container parameter only supplies the Context.
        fun startIvMoveTickectBalanceAni(startLocation: IntArray?, startLocation2: IntArray?, endLocation1: IntArray?, container: ViewGroup, flAni: ViewGroup, endLocation2: IntArray?, delay: Long) {
            startLocation?.let {
                val endLocation = endLocation1
                if (endLocation != null) {
                    // The operate mode is read again here, only to choose the first icon's image:
                    // the exp image in modes 4 and 5, otherwise the ticket image.
                    OperateModeUtil.getInstance().getOperateMode { curOperateMode ->
                        val ivMoveTickect = ImageView(container.context)

                        val moveTickectLayoutParams = LayoutParams(
                            it[2],
                            it[3]
                        )
                        ivMoveTickect.scaleType = ImageView.ScaleType.FIT_XY
                        // 4、5 为经验模式
                        if (curOperateMode == 4 || curOperateMode == 5) {
                            ivMoveTickect.setImageResource(R.drawable.hh_drama_detail_exp)
                        } else {
                            ivMoveTickect.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                        }
                        // These views are not removed when their animation ends. They shrink to
                        // scale 0 and stay until the next call's removeAllViews.
                        flAni.addView(ivMoveTickect, moveTickectLayoutParams)

                        val startViewX = it[0].toFloat()
                        val endViewX = endLocation[0].toFloat() - (it[2] - endLocation[2]) / 2f

                        //Y坐标需要在余额中间上
                        val startViewY = it[1].toFloat()
                        val endViewY = endLocation[1].toFloat() - (it[3]- endLocation[3]) / 2f

                        //设置初始坐标
                        ivMoveTickect.translationX = startViewX
                        ivMoveTickect.translationY = startViewY

                        val ticketAnimatorSet = AnimatorSet()
                        val ticketXAnim = ValueAnimator.ofFloat(startViewX, endViewX).apply {
                            // Only X overshoots; Y moves linearly. The icon swings past the target
                            // sideways and settles back, while also dropping.
                            interpolator = OvershootInterpolator()
                            duration = 800
                            addUpdateListener { animitor ->
                                ivMoveTickect.translationX = animitor.animatedValue as Float
                            }
                        }
                        val ticketYAnim = ValueAnimator.ofFloat(startViewY, endViewY).apply {
                            interpolator = LinearInterpolator()
                            duration = 800
                            addUpdateListener { animitor ->
                                ivMoveTickect.translationY = animitor.animatedValue as Float
                            }
                        }

                        // Despite the name, this drives scale, not alpha: the icon shrinks from
                        // full size to nothing while it flies.
                        val ticketAlpiaAnim = ValueAnimator.ofFloat(1f, 0f).apply {
                            interpolator = LinearInterpolator()
                            duration = 800
                            addUpdateListener { animitor ->
                                ivMoveTickect.scaleX = animitor.animatedValue as Float
                                ivMoveTickect.scaleY = animitor.animatedValue as Float
                            }
                        }
                        ticketAnimatorSet.playTogether(ticketXAnim, ticketYAnim, ticketAlpiaAnim)
                        // The delay staggers the three copies launched for one reward.
                        ticketAnimatorSet.startDelay = delay
                        ticketAnimatorSet.start()
                    }
                }
            }
            // The second icon is always the red pocket image. Its flight is faster than the first
            // icon's: 500 ms against 800 ms.
            startLocation2?.let {
                val endLocation = endLocation2
                if (endLocation != null) {
                    val ivRedPocket = ImageView(container.context)
                    val ticketIconLayoutParams = LayoutParams(
                        it[2],
                        it[3],
                    )
                    ivRedPocket.scaleType = ImageView.ScaleType.FIT_XY
                    ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    flAni.addView(ivRedPocket, ticketIconLayoutParams)

                    val startViewX = it[0].toFloat()
                    val endViewX = endLocation[0].toFloat() - (it[2] - endLocation[2]) / 2f

                    val startViewY = it[1].toFloat()
                    val endViewY = endLocation[1].toFloat() - (it[3]- endLocation[3]) / 2f

                    ivRedPocket.translationX = startViewX
                    ivRedPocket.translationY = startViewY
                    val ticketBalanceAnimatorSet = AnimatorSet()
                    val animatorX = ValueAnimator.ofFloat(startViewX, endViewX).apply {
                        interpolator = OvershootInterpolator()
                        duration = 500
                        addUpdateListener { animitor ->
                            ivRedPocket.translationX = animitor.animatedValue as Float
                        }
                    }

                    val animatorY = ValueAnimator.ofFloat(startViewY, endViewY).apply {
                        interpolator = LinearInterpolator()
                        duration = 500
                        addUpdateListener { animitor ->
                            ivRedPocket.translationY = animitor.animatedValue as Float
                        }
                    }

                    val ticketBalanceAlpiaAnim = ValueAnimator.ofFloat(1f, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 500
                        addUpdateListener { animitor ->
                            ivRedPocket.scaleX = animitor.animatedValue as Float
                            ivRedPocket.scaleY = animitor.animatedValue as Float
                        }
                    }

                    ticketBalanceAnimatorSet.playTogether(animatorX,
                        animatorY,
                        ticketBalanceAlpiaAnim)
                    ticketBalanceAnimatorSet.startDelay = delay
                    ticketBalanceAnimatorSet.start()
                }
            }
        }
        // Everything that follows, including the fly-in launch, runs inside this callback.
        OperateModeUtil.getInstance().getOperateMode { curOperateMode ->
            // 4、5 为经验模式
            if (curOperateMode == 4 || curOperateMode == 5) {
                // Bounds are taken before the texts and icons below change.
                endLocation2 = ViewBoundsUtil.getBoundsInWindow(ticketNumIcon)
                endLocation1 = ViewBoundsUtil.getBoundsInWindow(balanceNumIcon)


                ticketNumIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                expAddIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                ticketNumText.text = java.lang.String.valueOf(awardData.avatarUrl)
                ticketNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                expAddText.text = "+" + awardData.nickname
                expAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                balanceNumIcon.setImageResource(R.drawable.hh_drama_detail_exp)
                balanceAddIcon.setImageResource(R.drawable.hh_drama_detail_exp)
                balanceAddText.text = "+" + awardData.awardExp
                balanceAddText.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                // The count starts at userExp minus awardExp so that it ends at userExp. With
                // userExp 120 and awardExp 20 it counts from 100 to 120.
                balanceNumText.text = (awardData.userExp - awardData.awardExp).toString()
                balanceNumUnitText.text = ""
                balanceAddUnitText.text = ""

                if (awardData.awardExp > 0) {
                    showRewardAnimation(balanceNumLayout,
                        balanceNumIcon, balanceNumText,
                        (awardData.userExp - awardData.awardExp).toString(),
                        awardData.awardExp.toString(), balanceAddTip, "")
                } else {
                    // With no exp award, the first fly-in icon has no target and is skipped.
                    endLocation1 = null
                }

                // The check uses awardBalance, but the displayed amounts come from avatarUrl and
                // nickname. The start value is avatarUrl minus nickname, formatted, and the count
                // adds nickname back.
                if (awardData.awardBalance > 0) {
                    showRewardAnimation(ticketNumLayout,
                        ticketNumIcon, ticketNumText,
                        NumberUtils.formatNumber(NumberUtils.subtractBig(awardData.avatarUrl, awardData.nickname).toDouble()),
                        awardData.nickname, expAddTip,"")
                } else {
                    endLocation2 = null
                }

            } else {
                endLocation2 = ViewBoundsUtil.getBoundsInWindow(ticketNumIcon)
                endLocation1 = ViewBoundsUtil.getBoundsInWindow(balanceNumIcon)

                // If any of the six UserUtil code checks holds, only the red pocket counter is
                // updated. Otherwise the branch from 398 shows both tickets and balance.
                val redPocketConfig = DataCenter.getInstance().getRedPocketCount()
                val userUtil = UserUtil
                if(userUtil.isCode1102(redPocketConfig) || userUtil.isCode1103(redPocketConfig) || userUtil.isCode1107(redPocketConfig) || userUtil.isCode1106(redPocketConfig) || userUtil.isCode1108(redPocketConfig) || userUtil.isCode1104(redPocketConfig)){
                    ticketNumIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    expAddIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    ticketNumText.text = java.lang.String.valueOf(awardData.avatarUrl)
                    ticketNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    expAddText.text = "+" + awardData.nickname
                    expAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // This layout has no ticket counter target, so the first fly-in icon never
                    // plays.
                    endLocation1 = null
                    if (awardData.awardBalance > 0) {
                        showRewardAnimation(ticketNumLayout,
                            ticketNumIcon, ticketNumText,
                            NumberUtils.formatNumber(NumberUtils.subtractBig(awardData.avatarUrl, awardData.nickname).toDouble()),
                            awardData.nickname, expAddTip,"")
                    } else {
                        endLocation2 = null
                    }
                    // When pendingSync is set, the red pocket icon starts from aniCenterView
                    // instead of the caller's startLocation2.
                    if(awardData.pendingSync){
                        startLocation2 = ViewBoundsUtil.getBoundsInWindow(aniCenterView)
                    }
                }else{
                    // Reverses the targets set at 373–374. The first icon, the ticket image, now
                    // flies to ticketNumIcon, and the red pocket icon flies to balanceNumIcon,
                    // which now shows the red pocket amount.
                    endLocation1 = ViewBoundsUtil.getBoundsInWindow(ticketNumIcon)
                    endLocation2 = ViewBoundsUtil.getBoundsInWindow(balanceNumIcon)

                    balanceNumText.text = java.lang.String.valueOf(awardData.avatarUrl)
                    balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    balanceAddText.text = "+" + awardData.nickname
                    balanceAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    balanceAddText.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    balanceNumIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                    //奖励获得的电影票.
                    ticketNumIcon.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    expAddIcon.setImageResource(R.drawable.hh_drama_detail_move_tickect)

                    expAddText.text = "+" + awardData.awardMovieTickets
                    // Only this branch makes expAddUnitText visible; the other branches leave its
                    // visibility as it was.
                    expAddUnitText.visibility = VISIBLE
                    // Starts at the total minus the award, so the count-up ends at movieTickets.
                    ticketNumText.text = (awardData.movieTickets - awardData.awardMovieTickets).toString()
                    ticketNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    //奖励获得的电影票
                    if (awardData.awardMovieTickets > 0) {
                        showRewardAnimation(ticketNumLayout,
                            ticketNumIcon, ticketNumText,
                            (awardData.movieTickets - awardData.awardMovieTickets).toString(),
                            awardData.awardMovieTickets.toString(), expAddTip,"")
                    } else {
                        endLocation1 = null
                    }

                    //奖励获得的余额
                    if (awardData.awardBalance > 0) {
                        showRewardAnimation(balanceNumLayout,
                            balanceNumIcon, balanceNumText,
                            NumberUtils.formatNumber(NumberUtils.subtractBig(awardData.avatarUrl, awardData.nickname).toDouble()),
                            awardData.nickname, balanceAddTip,"")
                    } else {
                        endLocation2 = null
                    }
                }
            }

            // With a null container, the counters still animate but no fly-in icons are created.
            flAni?.let {
                val startLocationArray = startLocation
                val startLocationArray2 = startLocation2
                val endLocationArray1 = endLocation1
                val endLocationArray2 = endLocation2
                // Clears every child of the container, including icons left from the previous
                // reward. Then it starts three fly-ins with delays of 0, 100 and 200 ms, giving up
                // to three icons per target.
                it.removeAllViews()
                //执行第一次动画
                startIvMoveTickectBalanceAni(
                    startLocationArray,
                    startLocationArray2,
                    endLocationArray1,
                    it, it,
                    endLocationArray2,0)
                //执行第二次动画
                startIvMoveTickectBalanceAni(
                    startLocationArray,
                    startLocationArray2,
                    endLocationArray1,
                    it, it,
                    endLocationArray2,100)
                //执行第三次动画
                startIvMoveTickectBalanceAni(
                    startLocationArray,
                    startLocationArray2,
                    endLocationArray1,
                    it, it,
                    endLocationArray2,200)
            }
        }
    }

    /**
     * Writes the unformatted-length sum from addFormatted. Unlike the countUpText frames, this
     * text is not padded or cut to the starting length.
     */
    class AnimationEndTextListener(private val beforeText: String,
                                   private val afterText: String,
                                   private val textView: TextView,
                                   private val unit: String) : AnimatorListenerAdapter() {
        @SuppressLint("")
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            val calculate = NumberUtils.addFormatted(beforeText, afterText)
            textView.text = "$calculate$unit"
        }
    }


    /**
     * Cancels every set stored in runningAnimators. The fly-in sets started in the caller's
     * container are not stored there, so they keep running after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runningAnimators.forEach {
            it.value.cancel()
        }

    }
}
