/*
 * Shows a red envelope widget with a current/total count. Once the counts match, a tap opens a
 * dialog whose close, give-up and watch-video actions are wired here. bindRedEnvelope reads the
 * bean's progress and hands two actions to the ring view. Those actions advance currentCount and
 * call showBalanceNum, which animates the amount gained. showSuccessAnimation drives each reward
 * effect: a balance row fades in and out, a +amount tip slides up, three pocket images fly to the
 * balance icon, and the balance text counts up. Hosts react through nullable hooks, and reset
 * cancels running animations and clears most hooks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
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
import org.greenrobot.eventbus.EventBus
import unnamed.DimenUtil
import unnamed.MainThreadRunner
import unnamed.NumberUtils
import unnamed.ProgressRedpackBean
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.ViewBoundsUtil

/**
 * JvmOverloads generates the one- and two-argument constructors that layout inflation and code
 * creation need.
 */
class DoubleItRedEnvelopeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    /**
     * Views whose ViewPropertyAnimator reset cancels; a set, so repeated taps add each view only
     * once.
     */
    private val animatingViews = mutableSetOf<View>()
    /**
     * Start offset in pixels of the +amount tip, which slides from this distance back to zero.
     */
    private val translationDistance = DimenUtil.getDimension(R.dimen.gz_dp_64).toFloat()
    /**
     * Views are looked up lazily, so first access must come after the inflate call in init.
     */
    private val cirqueView by lazy { findViewById<DoubleItRedEnvelopeCirqueView>(R.id.double_it_red_envelope_cirque_view) }
    private val tvCircle by lazy { findViewById<TextView>(R.id.tv_circle) }
    private val tvNoFullTip by lazy { findViewById<TextView>(R.id.tv_no_full_tip) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvBalanceAdd by lazy { findViewById<TextView>(R.id.tv_balance_add) }
    private val llBalanceNum by lazy { findViewById<View>(R.id.ll_balance_num) }
    private val llBalanceAddTip by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val flAni by lazy { findViewById<ViewGroup>(R.id.fl_ani) }
    private val ivBalanceNum by lazy { findViewById<View>(R.id.iv_balance_num) }
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvNoFullTipArrow by lazy { findViewById<View>(R.id.tv_no_full_tip_arrow) }
    private val ivFullTip by lazy { findViewById<View>(R.id.iv_full_tip) }
    private val ivFullTipBg by lazy { findViewById<View>(R.id.iv_full_tip_bg) }
    private val tvFullTip by lazy { findViewById<TextView>(R.id.tv_full_tip) }
    private val tvBalanceNumUnit by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val tvBalanceAddUnit by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }
    /**
     * Handler() binds to the looper of the thread that first touches this lazy; it schedules the
     * hide of the not-full tip.
     */
    private val noFullTipHandler by lazy { Handler() }
    private val llBalanceNumHandler by lazy { Handler() }

    /**
     * Round counts copied from the bean's progress. currentCount equal to totalCount selects the
     * dialog branch in clickDoubleView. Both stay 0 until bindRedEnvelope sets them.
     */
    private var totalCount = 0
    private var currentCount = 0
    private var redEnvelopeBean: ProgressRedpackBean? = null
    private var onDialogShow: ((ProgressRedpackBean?) -> Unit)? = null
    private var onDoubleClick: ((ProgressRedpackBean?) -> Unit)? = null
    private var onGiveUp: ((ProgressRedpackBean?) -> Unit)? = null
    private var onWatchVideo: ((ProgressRedpackBean?) -> Unit)? = null
    private var onWatchVideoStart: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null
    private var onSuccessDialogShow: (() -> Unit)? = null
    private var onSuccess: (() -> Unit)? = null
    private var onBalanceText: ((String?) -> Unit)? = null
    /**
     * Host hook that receives a result callback; the host calls it with the coin count string, or
     * with null to skip the success dialog.
     */
    private var onWatchVideoRequest: (((String?) -> Unit) -> Unit)? = null

    /**
     * Dialogs are created on first use and reused; each show rewires their runnables to the
     * current bean.
     */
    private val redEnvelopeDialog by lazy { DoubleItRedEnvelopeViewDialog(context) }
    private val successDialog by lazy { DoubleItSuccessRedEnvelopeViewDialog(context) }
    /**
     * Kept so that a new showSuccessAnimation or reset can cancel the previous run before it
     * writes the same views.
     */
    private var messageAnimatorSet: AnimatorSet? = null
    private var fullTipAnimatorSet: AnimatorSet? = null

    init {
        // Inflates into this FrameLayout. The view stays INVISIBLE until bindRedEnvelope finds
        // active progress or startCirqueCountdown runs.
        inflate(context, R.layout.gz_drama_view_doubleit_red_envelope, this)
        this.visibility = View.INVISIBLE

        // The ring and the full-state icon both route taps to one handler, which picks its branch
        // from the counts.
        cirqueView.setOnClickListener {
            clickDoubleView()
        }
        ivFullTip.setOnClickListener {
            clickDoubleView()
        }

        // Unit and tip labels are set in code from StringDecoder output rather than from the
        // layout.
        tvBalanceNumUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceAddUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvFullTip.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    }

    /**
     * Asks the host to play a video through onWatchVideoRequest and waits for its callback; a null
     * count ends the flow with nothing shown.
     */
    private fun startWatchVideo() {
        onWatchVideoRequest?.invoke { pigCoinsCount ->
            pigCoinsCount?.let {
                // Shared by the dialog's close and go actions. It posts RefreshEvent(1), fetches
                // the balance and animates from the dialog's pocket position. The start value is
                // showBalance minus the earned coins, so the counter climbs to the fetched
                // balance. onSuccess runs right after the request, not inside its callback.
                fun doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition: IntArray?) {
                    EventBus.getDefault().post(RefreshEvent(1))
                    DataCenter.getInstance().getBalanceInfo { balanceInfo ->
                        showSuccessAnimation(NumberUtils.subtractBig(balanceInfo.showBalance, pigCoinsCount).toString(), pigCoinsCount, ivRedPocketPosition, 1f)
                    }
                    onSuccess?.invoke()
                }
                successDialog.progressRedpackBean = redEnvelopeBean
                successDialog.closeRunnable = { ivRedPocketPosition ->
                    doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition)
                }
                successDialog.goRunnable = { ivRedPocketPosition ->
                    doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition)
                }
                onSuccessDialogShow?.invoke()
                successDialog.show()
            }
        }
    }

    /**
     * Adds one pocket image to flAni and moves it from startBounds to endBounds over 500 ms while
     * it shrinks to nothing. Each array is read as left, top, width, height. The end point is
     * shifted by half the size difference so the centres meet. For example, start width 100 with
     * end left 300 and end width 40 gives endX = 300 - 30 = 270, and 270 + 50 = 320 is the
     * target's centre.
     */
    private fun flyRedPocket(startBounds: IntArray, endBounds: IntArray, overShootRatio: Float, delay: Long) {
        var pocketView = ImageView(context)
        pocketView.scaleType = ImageView.ScaleType.FIT_XY
        pocketView.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        // The view is sized to the start rectangle, and scaling makes it smaller. It stays in
        // flAni after the animation; showSuccessAnimation and reset clear it.
        flAni.addView(pocketView, FrameLayout.LayoutParams(startBounds[2], startBounds[3]))
        val startY = startBounds[1].toFloat()
        val endY = (endBounds[1] - (startBounds[3] - endBounds[3]) / 2F)
        val startX = startBounds[0].toFloat()
        val endX = (endBounds[0] - (startBounds[2] - endBounds[2]) / 2F)
        val animatorSet = AnimatorSet()
        // Setting the start translation before a delayed start keeps a waiting pocket from sitting
        // at flAni's origin.
        pocketView.translationY = startY
        pocketView.translationX = startX
        animatorSet.playTogether(
            ValueAnimator.ofFloat(startY, endY).apply {
                interpolator = LinearInterpolator()
                duration = 500
                addUpdateListener {
                    updateTranslationY(pocketView, it)
                }
            },
            ValueAnimator.ofFloat(startX, endX).apply {
                interpolator = OvershootInterpolator(overShootRatio)
                duration = 500
                addUpdateListener {
                    updateTranslationX(pocketView, it)
                }
            },
            ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 500
                addUpdateListener {
                    applyScale(pocketView, it)
                }
            }
        )
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
            }
        })
        // showSuccessAnimation passes delays of 0, 100 and 200 ms, staggering three pockets along
        // one path. Only X uses the overshoot, so a ratio of 8 swings the pocket past the target
        // sideways.
        animatorSet.startDelay = delay
        animatorSet.start()
    }

    private fun updateTranslationY(view: ImageView, it: ValueAnimator) {
        view.translationY = it.animatedValue as Float
    }

    private fun updateTranslationX(view: ImageView, it: ValueAnimator) {
        view.translationX = it.animatedValue as Float
    }

    /**
     * Scaling is about the view's pivot, by default its centre, which the centred end point relies
     * on.
     */
    private fun applyScale(view: ImageView, it: ValueAnimator) {
        view.scaleX = it.animatedValue as Float
        view.scaleY = it.animatedValue as Float
    }

    /**
     * With all rounds done, opens the red envelope dialog; otherwise shows the not-full tip for
     * three seconds. Both branches restore full alpha, which the timed fades lower to 0.6.
     */
    private fun clickDoubleView() {
        if (currentCount == totalCount) {
            this.alpha = 1f
            redEnvelopeDialog.progressRedpackBean = redEnvelopeBean
            // RefreshEvent(0) is posted as the dialog opens; the close and give-up actions and the
            // video success path post RefreshEvent(1).
            EventBus.getDefault().post(RefreshEvent(0))
            redEnvelopeDialog.closeRunnable = {
                EventBus.getDefault().post(RefreshEvent(1))
                onDoubleClick?.invoke(redEnvelopeBean)
            }
            // Give-up passes -1 as the round to requestInfoText. A non-null amount animates the
            // balance from showBalance minus that amount up to showBalance, starting at the
            // dialog's pocket position with overshoot 1.
            redEnvelopeDialog.giveUpRunnable = { ivRedPocketPosition ->
                EventBus.getDefault().post(RefreshEvent(1))
                onGiveUp?.invoke(redEnvelopeBean)
                redEnvelopeBean?.let {
                    DataCenter.getInstance().requestInfoText(it.redpackId, -1, 0) { pigCoinsCount ->
                        pigCoinsCount?.let { addBalance ->
                            DataCenter.getInstance().getBalanceInfo { balanceInfo ->
                                showSuccessAnimation(NumberUtils.subtractBig(balanceInfo.showBalance, addBalance.toString()).toString(), addBalance, ivRedPocketPosition, 1f)
                            }
                        }
                    }
                }
            }
            // onWatchVideo runs first, then the video request flow.
            redEnvelopeDialog.watchVideoRunnable = {
                onWatchVideo?.invoke(redEnvelopeBean)
                startWatchVideo()
            }
            onDialogShow?.invoke(redEnvelopeBean)
            redEnvelopeDialog.show()
        } else {
            this.alpha = 1f
            // Dropping pending callbacks makes a repeat tap restart the three-second window, so an
            // older timer cannot hide the new tip early.
            noFullTipHandler.removeCallbacksAndMessages(null)

            // 添加到动画集合
            animatingViews.add(tvNoFullTip)
            // Cancelling a running fade and resetting alpha to 0 makes each tap replay the 300 ms
            // fade-in from blank.
            tvNoFullTip.animate().cancel()
            tvNoFullTip.alpha = 0f
            tvNoFullTip.visibility = View.VISIBLE
            tvNoFullTip.animate().setDuration(300).alpha(1f).start()

            animatingViews.add(tvNoFullTipArrow)
            tvNoFullTipArrow.animate().cancel()
            tvNoFullTipArrow.alpha = 0f
            tvNoFullTipArrow.visibility = View.VISIBLE
            tvNoFullTipArrow.animate().setDuration(300).alpha(1f).start()

            // After 3000 ms both views fade to alpha 0 but stay VISIBLE, and the whole widget dims
            // to 0.6.
            noFullTipHandler.postDelayed({
                tvNoFullTip.animate().setDuration(300).alpha(0f).start()
                tvNoFullTipArrow.animate().setDuration(300).alpha(0f).start()
                this.alpha = 0.6f
            }, 3000)
        }
    }

    /**
     * fadeInTip and fadeOutTip have the same body; only the animator's range, 0 to 1 or 1 to 0,
     * sets the direction.
     */
    private fun fadeInTip(e: ValueAnimator) {
        llBalanceAddTip.alpha = e.animatedValue as Float
    }

    /**
     * Driven by the 1 → 1.2 → 1 pulse in showSuccessAnimation, scaling both axes together.
     */
    private fun scaleBalanceNum(e: ValueAnimator) {
        ivBalanceNum.scaleX = e.animatedValue as Float
        ivBalanceNum.scaleY = e.animatedValue as Float
    }

    /**
     * Per-frame counter text: newBalance plus addBalance times the animated fraction, rising from
     * newBalance to newBalance + addBalance. If multiplyBig throws, that frame leaves the text
     * unchanged.
     */
    private fun updateBalanceText(addBalance: String, newBalance: String, e: ValueAnimator) {
        var multiply: String? = null
        try {
            multiply = NumberUtils.multiplyBig(addBalance, e.animatedValue.toString()).toString()
        } catch (_: Exception) {
        }
        if (multiply != null) {
            var text = NumberUtils.addFormatted(newBalance, multiply)
            // 补零或截断到与最终余额相同的长度
            val differ = newBalance.length - text.length
            if (differ > 0) {
                for (i in 0 until differ) {
                    text += "0"
                }
            } else {
                text = text.substring(0, newBalance.length)
            }
            tvBalanceNum.text = text
        }
    }

    private fun translateTip(e: ValueAnimator) {
        llBalanceAddTip.translationY = e.animatedValue as Float
    }

    /**
     * Same pairing as the tip helpers: the balance row's alpha follows whichever range the
     * animator runs.
     */
    private fun fadeOutBalanceNum(e: ValueAnimator) {
        llBalanceNum.alpha = e.animatedValue as Float
    }

    private fun fadeInBalanceNum(e: ValueAnimator) {
        llBalanceNum.alpha = e.animatedValue as Float
    }

    private fun fadeOutTip(e: ValueAnimator) {
        llBalanceAddTip.alpha = e.animatedValue as Float
    }

    @SuppressLint("")
    fun bindRedEnvelope(bean: ProgressRedpackBean?) {
        redEnvelopeBean = bean
        ivRedPocket.visibility = View.VISIBLE
        cirqueView.visibility = View.VISIBLE
        val currentBean = redEnvelopeBean
        if (currentBean != null && currentBean.status == 0) {
            val progress = currentBean.progress
            if (progress != null) {
                this.visibility = View.VISIBLE
                totalCount = progress.total
                currentCount = progress.current
                tvCircle.text = "$currentCount/$totalCount"
                val remainingCount = totalCount - currentCount
                tvNoFullTip.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$remainingCount${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                tvCircle.visibility = View.VISIBLE
                ivFullTip.alpha = 0f
                ivFullTipBg.alpha = 0f
                tvFullTip.alpha = 0f
                ivFullTip.visibility = View.INVISIBLE
                ivFullTipBg.visibility = View.INVISIBLE
                tvFullTip.visibility = View.INVISIBLE
                // Passed to the ring with the countdown. With total 5 and current 2 it is 5 - 2 -
                // 1 = 2.
                var successCount = totalCount - currentCount - 1
                // Action for the ring: advances one round and refreshes the labels and reward
                // animation through showBalanceNum.
                val showFailPigCoinsCount = {
                    currentCount++
                    showBalanceNum(progress)
                    tvCircle.visibility = View.VISIBLE
                }
                // Action for completion. It jumps currentCount to totalCount, calling
                // showBalanceNum only if a jump happened. It then fades in the full-state icon,
                // tip and background over 300 ms and dims the widget to 0.6 after 15 seconds. From
                // then on, taps open the dialog.
                val showSuccessPigCoinsCount = {
                    if (currentCount != totalCount) {
                        currentCount = totalCount
                        showBalanceNum(progress)
                    }

                    this.alpha = 1f
                    MainThreadRunner.postOnMainThreadDelay({
                        this.alpha = 0.6f
                    }, 15000)

                    tvCircle.visibility = View.INVISIBLE
                    tvNoFullTip.visibility = View.INVISIBLE
                    ivFullTip.alpha = 0f
                    ivFullTipBg.alpha = 0f
                    tvFullTip.alpha = 0f
                    ivFullTip.visibility = View.VISIBLE
                    ivFullTipBg.visibility = View.VISIBLE
                    tvFullTip.visibility = View.VISIBLE
                    animatingViews.add(ivFullTip)
                    ivFullTip.animate().setDuration(300).alpha(1f).start()
                    tvFullTip.animate().setDuration(300).alpha(1f).start()
                    ivFullTipBg.animate().setDuration(300).alpha(1f).start()
                }

                // When the ring invokes either action is decided inside
                // DoubleItRedEnvelopeCirqueView.
                cirqueView.startSweepAnimation(progress.countdown, successCount, showFailPigCoinsCount, showSuccessPigCoinsCount)
            }
        }
    }

    @SuppressLint("")
    private fun showBalanceNum(progress: ProgressRedpackBean.Progress?) {
        if (progress != null) {
            if (currentCount < totalCount) {
                DataCenter.getInstance().getBalanceInfo { showBalanceInfo ->
                    this.alpha = 0.6f
                    // The widget dims to 0.6 first. The animation shows the string dealShowBalance
                    // returns for this amount as +subTag.
                    DataCenter.getInstance().dealShowBalance("${progress.amounts[currentCount - 1]}") { subTag ->
                        showSuccessAnimation(showBalanceInfo.showBalance, subTag, ViewBoundsUtil.getBoundsInWindow(ivRedPocket), 8f)
                    }
                }
            }
            redEnvelopeBean?.let {
                DataCenter.getInstance().requestInfoText(it.redpackId, currentCount, 0) { pigCoinsCount ->
                    onBalanceText?.invoke(pigCoinsCount)
                }
            }
        }
        // These labels update even when progress is null.
        tvCircle.text = "$currentCount/$totalCount"
        val remainingCount = totalCount - currentCount
        tvNoFullTip.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$remainingCount${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
    }

    /**
     * Each setter/getter pair only stores or returns a nullable hook; reset nulls most of them.
     */
    fun setOnDialogShow(action: ((ProgressRedpackBean?) -> Unit)?) {
        onDialogShow = action
    }

    fun getOnDialogShow(): ((ProgressRedpackBean?) -> Unit)? {
        return onDialogShow
    }

    fun setOnDoubleClick(action: ((ProgressRedpackBean?) -> Unit)?) {
        onDoubleClick = action
    }

    fun getOnDoubleClick(): ((ProgressRedpackBean?) -> Unit)? {
        return onDoubleClick
    }

    fun setOnGiveUp(action: ((ProgressRedpackBean?) -> Unit)?) {
        onGiveUp = action
    }

    fun getOnGiveUp(): ((ProgressRedpackBean?) -> Unit)? {
        return onGiveUp
    }

    fun setOnWatchVideo(action: ((ProgressRedpackBean?) -> Unit)?) {
        onWatchVideo = action
    }

    fun getOnWatchVideo(): ((ProgressRedpackBean?) -> Unit)? {
        return onWatchVideo
    }

    fun setOnWatchVideoStart(action: (() -> Unit)?) {
        onWatchVideoStart = action
    }

    fun getOnWatchVideoStart(): (() -> Unit)? {
        return onWatchVideoStart
    }

    fun setOnDismiss(action: (() -> Unit)?) {
        onDismiss = action
    }

    fun getOnDismiss(): (() -> Unit)? {
        return onDismiss
    }

    fun setOnSuccessDialogShow(action: (() -> Unit)?) {
        onSuccessDialogShow = action
    }

    fun getOnSuccessDialogShow(): (() -> Unit)? {
        return onSuccessDialogShow
    }

    fun setOnSuccess(action: (() -> Unit)?) {
        onSuccess = action
    }

    fun getOnSuccess(): (() -> Unit)? {
        return onSuccess
    }

    fun getOnBalanceText(): ((String?) -> Unit)? {
        return onBalanceText
    }

    fun setOnBalanceText(action: ((String?) -> Unit)?) {
        onBalanceText = action
    }

    fun getOnWatchVideoRequest(): (((String?) -> Unit) -> Unit)? {
        return onWatchVideoRequest
    }

    fun setOnWatchVideoRequest(action: (((String?) -> Unit) -> Unit)?) {
        onWatchVideoRequest = action
    }

    /**
     * Plays one reward sequence. The balance row fades in over 150 ms and out from 1150 to 1300
     * ms. The +amount tip starts at 400 ms: it fades in for 100 ms, slides for 1000 ms and fades
     * out for 100 ms, ending at 1600 ms. Pockets leave at 0, 100 and 200 ms and land between 500
     * and 700 ms. From 500 ms the balance icon pulses and the number counts up over 200 ms.
     */
    fun showSuccessAnimation(newBalance: String, addBalance: String, fromPosition: IntArray?, overShootRatio: Float) {
        tvBalanceNum.text = "$newBalance"
        tvBalanceAdd.text = "+$addBalance"
        animatingViews.add(llBalanceNum)
        // Cancelling the previous set first keeps two runs from writing the same alpha.
        messageAnimatorSet?.cancel()
        llBalanceNum.alpha = 0f

        llBalanceNum.visibility = View.VISIBLE
        val messageAnimatorSet1 = AnimatorSet()
        messageAnimatorSet = messageAnimatorSet1
        messageAnimatorSet1.playTogether(
            //开始渐变
            ValueAnimator.ofFloat(0F, 1F).apply {
                interpolator = LinearInterpolator()
                duration = 150
                addUpdateListener { fadeInBalanceNum(it) }
            },
            //结束渐变
            ValueAnimator.ofFloat(1F, 0F).apply {
                interpolator = LinearInterpolator()
                startDelay = 1150
                duration = 150
                addUpdateListener { fadeOutBalanceNum(it) }
            })
        messageAnimatorSet1.start()

        fullTipAnimatorSet?.cancel()
        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = View.VISIBLE
        // Alpha and offset are set before the 400 ms start delay so the tip does not show at its
        // resting spot while waiting.
        llBalanceAddTip.translationY = translationDistance
        val animatorSet = AnimatorSet().apply {
            // 添加到动画集合
            playSequentially(
                ValueAnimator.ofFloat(0F, 1F).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener { fadeInTip(it) }
                },
                ValueAnimator.ofFloat(translationDistance, 0F).apply {
                    interpolator = LinearInterpolator()
                    duration = 1000
                    addUpdateListener { translateTip(it) }
                },
                ValueAnimator.ofFloat(1F, 0F).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener { fadeOutTip(it) }
                }
            )
            startDelay = 400
            fullTipAnimatorSet = this
        }
        animatorSet.start()
        // The target is the balance icon's current bounds; if either rectangle is null, only the
        // balance row and tip animate.
        val toPosition = ViewBoundsUtil.getBoundsInWindow(ivBalanceNum)
        // Clears pockets from earlier runs, since flyRedPocket never removes its views.
        flAni.removeAllViews()
        if (fromPosition != null && toPosition != null) {
            flyRedPocket(fromPosition, toPosition, overShootRatio, 0)
            flyRedPocket(fromPosition, toPosition, overShootRatio, 100)
            flyRedPocket(fromPosition, toPosition, overShootRatio, 200)
            AnimatorSet().also {
                it.playTogether(ValueAnimator.ofFloat(1F, 1.2F, 1F).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    // repeatCount 1 plays the 100 ms pulse twice.
                    repeatCount = 1
                    addUpdateListener { scaleBalanceNum(it) }
                }, ValueAnimator.ofFloat(0F, 1F).apply {
                    interpolator = LinearInterpolator()
                    duration = 200
                    // RedEnvelopeAnimListener receives the final values and this view; what it
                    // does at start or end is defined in that class.
                    addListener(RedEnvelopeAnimListener(newBalance, addBalance, this@DoubleItRedEnvelopeView))
                    addUpdateListener { updateBalanceText(addBalance, newBalance, it) }
                })
                it.startDelay = 500
                it.start()
            }
        }
    }

    /**
     * Shows the widget and starts the ring with arguments 3 and 1000; its first action reveals the
     * count text, and the second is empty.
     */
    fun startCirqueCountdown() {
        this.visibility = View.VISIBLE
        cirqueView.startSweepAnimation(3, 1000, { tvCircle.visibility = View.VISIBLE }, {})
    }

    /**
     * Resumes the ring animation that playCirqueAnimation paused.
     */
    fun restartCirque(){
        cirqueView.resumeAnimation()
    }

    /**
     * Calls pauseAnimation on the ring; restartCirque is the matching resume.
     */
    fun playCirqueAnimation(){
        cirqueView.pauseAnimation()
    }

/**
 * Stops running animations and pending timers and drops host hooks, leaving views as they are.
 * Tracked view animations are cancelled before the set is emptied. Then the two stored animator
 * sets, the flying pockets and the ring animation are cancelled or removed.
 */
fun reset() {
    // 尝试取消动画
    val tempMessageAnimatorSet = messageAnimatorSet
    animatingViews.forEach { view ->
        view.animate().cancel()
    }
    // Emptying the set after cancelling means the next run tracks only the views it animates.
    animatingViews.clear()
    tempMessageAnimatorSet?.cancel()

    val tempFullTipAnimatorSet = fullTipAnimatorSet
    tempFullTipAnimatorSet?.cancel()

    // 移除所有子View
    flAni.removeAllViews()

    // 清理其他资源
    cirqueView.cancelAnimation()

    // 取消Handler
    noFullTipHandler.removeCallbacksAndMessages(null)
    llBalanceNumHandler.removeCallbacksAndMessages(null)

    // 清理回调
    onDialogShow = null
    onDoubleClick = null
    onGiveUp = null
    onWatchVideo = null
    onWatchVideoStart = null
    onDismiss = null
    onSuccessDialogShow = null
    onSuccess = null
    onBalanceText = null
}
}
