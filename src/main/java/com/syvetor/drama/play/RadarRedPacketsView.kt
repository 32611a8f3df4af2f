/*
 * Runs a radar-style red-packet widget whose ring view ticks a counter, shown as
 * currentCount/totalCount, up to a full state. Taps on the ring or on the full tip either trigger
 * a scanned cache through the RadarRedPacketsCenter singleton or claim a reward through
 * fanliClickCallback. setRadarConfig has to run first: it sets the counts, starts the ring and,
 * once per view, registers the list, cache and scan listeners. Animations draw into the flAni
 * overlay. startRadarAnimation flies a big packet to the center and opens a dialog, and
 * playBalanceAddAnimation flies small packets to the balance badge and counts the number up.
 * pauseRadarView and resumeRadarView pair the ring state with a RefreshEvent on EventBus, and
 * destroyView cancels animators, handlers and callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import unnamed.DimenUtil
import unnamed.FanliResult
import unnamed.MainThreadRunner
import unnamed.NumberUtils
import unnamed.RadarRedpackBean
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.ViewBoundsUtil
import java.util.LinkedHashSet

/**
 * The init block inflates the layout and hides the view as INVISIBLE. Only setRadarConfig with
 * status 0 or showTestRadar makes it visible again.
 */
class RadarRedPacketsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Ring view that drives the periodic tick. Each tick callback passed in setRadarConfig adds
     * one to currentCount, and pause/resume here are paired with RefreshEvent posts in
     * pauseRadarView/resumeRadarView.
     */
    private val doubleItCirqueView: RadarRedPacketsCirqueView by lazy {
        findViewById(R.id.double_it_red_envelope_cirque_view)
    }
    private val ivRadarCirqueView: ImageView by lazy {
        findViewById(R.id.iv_radar_red_envelope_cirque_view)
    }
    /**
     * Invoked by advanceCount only when the counter is full (currentCount == totalCount). It is
     * cleared in destroyView.
     */
    var onCenterClickCallback: (() -> Unit)? = null
    /**
     * Stored by setRadarConfig even when it is null or its status is non-zero. startWatchBigVideo
     * and showBalanceNum return early while it is null.
     */
    internal var radarConfig: RadarRedpackBean? = null
    private var totalCount = 0
    /**
     * setRadarConfig clamps this to the range 0..totalCount. Ticks never raise it past totalCount,
     * and advanceCount never lowers it below 0.
     */
    internal var currentCount = 0
    /**
     * The caller receives a result handler and calls it with a FanliResult. handleCenterClick's
     * handler resumes the ring on a null result or null reward, and otherwise requests a reward of
     * amount × 1000.
     */
    var fanliClickCallback: (((FanliResult?) -> Unit) -> Unit)? = null
    private val tvCircle: TextView by lazy { findViewById(R.id.tv_circle) }
    private val tvBalanceNum: TextView by lazy { findViewById(R.id.tv_balance_num) }

    private val tvBalanceAdd: TextView by lazy { findViewById(R.id.tv_balance_add) }

    private val llBalanceNum: View by lazy { findViewById(R.id.ll_balance_num) }

    // 徽章小tip
    private val llBalanceAddTip: View by lazy { findViewById(R.id.ll_balance_add_tip) }

    internal val flAni: ViewGroup by lazy { findViewById(R.id.fl_ani) }

    /**
     * Guards the one-time listener registration in setRadarConfig, so repeated config updates
     * neither replace the center callbacks nor schedule pauseCenter again.
     */
    private var hasStartedWatch = false
    var onValidCacheCallback: ((ValidCache) -> Unit)? = null
    var onStringCallback: ((String) -> Unit)? = null
    var onCountChanged: ((String) -> Unit)? = null
    var onFinishCallback: (() -> Unit)? = null
    var onAdStartCallback: (() -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null
    /**
     * Receives a setter that writes a balance string into tvBalanceNum. showBalanceNum invokes it
     * on every ring tick.
     */
    var onBalanceRequestCallback: (((String) -> Unit) -> Unit)? = null
    var onRewardCallback: ((String) -> Unit)? = null
    var onExtraCallback: ((String) -> Unit)? = null
    var onLoginCallback: ((String, String, Boolean) -> Unit)? = null
    var onLoginSuccessCallback: ((String, String, Boolean) -> Unit)? = null
    var onVideoSuccessCallback: ((String, Boolean) -> Unit)? = null
    var onVideoFailCallback: ((String, Boolean) -> Unit)? = null
    var onVideoCancelCallback: ((String, Boolean) -> Unit)? = null
    var onBalanceCallback: ((String, String, Boolean) -> Unit)? = null
    /**
     * startWatchVideo calls this with currentCount and a result handler. A null result resumes the
     * ring, and a non-null string becomes the award shown in fanliSuccessDialog.
     */
    var showRedPacketAction: ((Int, (String?) -> Unit) -> Unit)? = null
    /**
     * Fades llBalanceNum in and out. Each playBalanceAddAnimation call cancels and replaces it,
     * and destroyView cancels it.
     */
    private var fullTipAnimator: AnimatorSet? = null
    /**
     * Light scale-and-spin set created when the big packet lands. Its rotation repeats forever, so
     * it is cancelled before each restart, in the dialog finish action and in destroyView.
     */
    internal var centerAnimator: AnimatorSet? = null
    private val noFullTipHandler: Handler by lazy { Handler() }
    private val llBalanceNumHandler: Handler by lazy { Handler() }

    /**
     * Set once by destroyView. The scan callback checks it, so scans that arrive after destruction
     * do nothing.
     */
    private var isDestroyed = false

    internal val doubleItDialog by lazy {
        DoubleItRedEnvelopeView2Dialog(
            context
        )
    }

    // 大红包弹窗
    internal val radarBigDialog by lazy {
        RadarRedPacketsBigViewDialog(
            context
        )
    }

    internal val fanliSuccessDialog by lazy {
        FanliSuccessRedEnvelopeViewDialog(
            context
        )
    }
    /**
     * Intro-and-flight set from startRadarAnimation. It is cancelled at the start of the next call
     * and in destroyView.
     */
    internal var radarAnimator: AnimatorSet? = null

    /**
     * bigPocketView, lightView and lottieView are overlay children made by startRadarAnimation and
     * removed from flAni at its next call. Animator listeners write through these fields, so they
     * always act on the current views.
     */
    internal var bigPocketView: ImageView? = null

    internal var lightView: ImageView? = null
    internal var lottieView: LottieAnimationView? = null

    internal val ivRedPocket: ImageView by lazy { findViewById(R.id.iv_red_pocket) }

    // 满额的半透明背景
    private val ivFullTip: View by lazy { findViewById(R.id.iv_full_tip) }

    // 满额的文本提示
    private val tvFullTip: TextView by lazy { findViewById(R.id.tv_full_tip) }

    // 点击红包后，中间的弹开动画层
    private val ivRadarCenterAni by lazy { findViewById<View>(R.id.iv_radar_red_pocket_center_ani) }

    // 小徽章总余额单位
    private val tvBalanceNumUnit: TextView by lazy { findViewById(R.id.tv_balance_num_unit) }

    // 小徽章小tip单位
    private val tvBalanceUnit: TextView by lazy { findViewById(R.id.tv_balance_unit) }

    /**
     * Start translationY of llBalanceAddTip; the tip rises from this offset to 0 during
     * playBalanceAddAnimation.
     */
    private val balanceTipOffset: Float =
        DimenUtil.getDimension(R.dimen.gz_dp_64).toFloat()
    /**
     * Views with running ViewPropertyAnimator fades; destroyView cancels each one and clears the
     * set. Being a set, it keeps a view only once however often it is added.
     */
    private val visibleViews = LinkedHashSet<View>()

    private val ivBalanceNum: View by lazy { findViewById(R.id.iv_balance_num) }

    /**
     * Every lazy findViewById field resolves against the inflated layout, so inflate has to run
     * before any of them is touched below.
     */
    init {
        inflate(context, R.layout.gz_drama_view_doubleit_red_envelope2, this)
        visibility = View.INVISIBLE

        // The full tip and the center ring share one path: both call handleCenterClick and report
        // the click to the analytics tracker.
        ivFullTip.setOnClickListener { view -> onRadarButtonClick(this, view) }
        ivRadarCirqueView.setOnClickListener { view -> onCenterButtonClick(this, view) }

        // The unit labels and the full-tip text come from StringDecoder rather than from
        // resources.
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Side length of the square light view, which is centered in flAni.
     */
    private val radarLayoutSize: Int = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_638)

    /**
     * 销毁
     */
    fun destroyView() {
        // Set first so a scan callback that fires during teardown is already ignored.
        isDestroyed = true
        for (view in visibleViews) {
            view.animate()?.cancel()
        }
        visibleViews.clear()

        fullTipAnimator?.cancel()
        balanceTipAnimator?.cancel()

        // Drops any flying packets, light or Lottie view, then resets the overlay background to a
        // decoded color.
        flAni.removeAllViews()
        flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

        // Stops the ring and the shared center, so no further ticks or scans reach this view.
        doubleItCirqueView.destory()
        RadarRedPacketsCenter.getInstance().stop()

        // 移除所有 Handler 消息
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        // Dropping these references keeps later callbacks from reaching the host after teardown.
        showRedPacketAction = null
        onCenterClickCallback = null
        fanliClickCallback = null
        onBalanceRequestCallback = null
        onRewardCallback = null
        onExtraCallback = null
        onCountChanged = null
        onAdStartCallback = null
        onFinishCallback = null
        onDismissCallback = null
        // Cancelling the intro set and the light set stops the infinite rotation, which would
        // otherwise keep updating lightView.
        radarAnimator?.cancel()
        centerAnimator?.cancel()
    }

    /**
     * 暂停
     */
    fun pauseRadarCirque() {
        doubleItCirqueView.pause()
    }

    /**
     * 恢复
     */
    fun resumeRadarCirque() {
        doubleItCirqueView.resume()
    }


    /**
     * 显示雷达红包测试入口
     */
    fun showTestRadar() {
        // Test entry that skips setRadarConfig and plays the intro. The dialog's close and go
        // buttons both run the finish action, which clears the overlay and then restores the big
        // packet image through onReset.
        this.visibility = VISIBLE
        this.startRadarAnimation(true, { position, onClose, onGo ->
            radarBigDialog.addBalance = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            radarBigDialog.goRunnable = { onGo() }
            radarBigDialog.closeRunnable = { onClose() }
            radarBigDialog.xy(position)
            radarBigDialog.show()
        }) {
            ivRedPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        }
    }

    /**
     * Applies server state and starts the ring. Only a config with balanceInfo and status 0
     * changes anything beyond storing radarConfig.
     */
    fun setRadarConfig(config: RadarRedpackBean?) {
        this.radarConfig = config
        val balanceInfo = config?.balanceInfo ?: return
        if (config.status != 0) {
            return
        }
        this.visibility = VISIBLE
        totalCount = balanceInfo.total
        currentCount = balanceInfo.current

        // Clamps out-of-range counts. For example, total 5 with current 7 becomes 5/5 and goes
        // straight to the full state; current -2 becomes 0/5.
        if (currentCount < 0) {
            currentCount = 0
        }
        if (currentCount > totalCount) {
            currentCount = totalCount
        }
        tvCircle.text = "$currentCount/$totalCount"
        tvCircle.visibility = VISIBLE
        // In the full state the tip and its backdrop show at full opacity and the counter text is
        // hidden.
        if (currentCount >= totalCount) {
            //隐藏中心转圈
            ivFullTip.alpha = 1f
            tvFullTip.alpha = 1f
            ivFullTip.visibility = VISIBLE
            tvFullTip.visibility = VISIBLE
            tvCircle.visibility = INVISIBLE
        } else {
            ivFullTip.alpha = 0f
            tvFullTip.alpha = 0f
            ivFullTip.visibility = INVISIBLE
            tvFullTip.visibility = INVISIBLE
            // In the not-full state the view starts opaque and dims to 0.6 after 15 s. Each call
            // schedules another dim.
            alpha = 1f
            MainThreadRunner.runDelayed(
                {
                    alpha = 0.6f
                },
                15000L
            )
        }
        // Passes the interval and totalCount - currentCount - 1 to the ring. For example, total 5
        // and current 2 passes 2, and an already full counter passes -1.
        doubleItCirqueView.start(
            balanceInfo.interval,
            totalCount - currentCount - 1
        ) {
            // Tick handler. The guard stops the count at totalCount, and each tick refreshes the
            // balance and the counter text. Reaching the total brightens the view, schedules the
            // 15 s dim and fades the full tip in over 300 ms.
            if (currentCount < totalCount) {
                currentCount++
                showBalanceNum(balanceInfo)
                tvCircle.visibility = VISIBLE
                if (currentCount == totalCount) {
                    alpha = 1F
                    MainThreadRunner.runDelayed(
                        {
                            alpha = 0.6f
                        },
                        15000L
                    )

                    tvCircle.visibility = INVISIBLE
                    ivFullTip.alpha = 0f
                    tvFullTip.alpha = 0f
                    ivFullTip.visibility = VISIBLE
                    tvFullTip.visibility = VISIBLE
                    // Tracked so destroyView can cancel the fade if teardown happens
                    // mid-animation.
                    visibleViews.add(ivFullTip)
                    ivFullTip.animate()
                        .setDuration(300L)
                        .alpha(1f)
                        .start()
                    tvFullTip.animate()
                        .setDuration(300L)
                        .alpha(1f)
                        .start()
                }
            }
        }

        if (!hasStartedWatch) {
            // Swaps the pocket icon by the center's list: an empty list shows the small packet,
            // any entries show the big one.
            RadarRedPacketsCenter.getInstance()
                .setListChangedCallback { list ->
                    if (list.isEmpty()) {
                        ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    } else {
                        ivRedPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
                    }
                }
            RadarRedPacketsCenter.getInstance()
                .setOnCacheFound(onValidCacheCallback)
            // Scan handler, ignored after destroyView. It pauses the ring and posts
            // RefreshEvent(0), requests a reward of the cache price divided by a decoded divisor,
            // and starts the big video only in that request's completion.
            RadarRedPacketsCenter.getInstance()
                .setScanCallback { playIntro, cache, onDone ->
                    if (!isDestroyed) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        doubleItCirqueView.pause()
                        EventBus.getDefault()
                            .post(RefreshEvent(0))
                        DataCenter.getInstance()
                            .requestReward(
                                NumberUtils.divideDefault(
                                    cache.price.toString(),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                    .toString()
                            ) {
                                startWatchBigVideo(cache, playIntro, onDone)
                            }
                    }
                }
            // Pauses the center one second after the first registration. It runs only once because
            // hasStartedWatch is set right after.
            MainThreadRunner.runDelayed(
                { pauseCenter() },
                1000L
            )
            hasStartedWatch = true
        }
    }

    /**
     * Flies a big packet from ivRedPocket to the center spot, then plays Lottie and a spinning
     * light. showDialog receives the center bounds, a close action and a go action.
     */
    internal fun startRadarAnimation(
        playIntro: Boolean,
        showDialog: (IntArray, () -> Unit, () -> Unit) -> Unit,
        onReset: () -> Unit
    ) {
        // Resets the overlay background and stops earlier sets, so a repeated call does not leave
        // two flights updating the shared view fields.
        flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        radarAnimator?.cancel()
        centerAnimator?.cancel()
        ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        // Each bounds array holds x, y, width and height, with indices 2 and 3 used as layout
        // width and height below. If either array is null, nothing animates and showDialog is
        // never called.
        val redPocketBoundsArray = ViewBoundsUtil.getBoundsInWindow(ivRedPocket)
        val balanceBoundsArray =
            ViewBoundsUtil.getBoundsInWindow(ivRadarCenterAni)

        if (redPocketBoundsArray != null && balanceBoundsArray != null) {
            val xStart = redPocketBoundsArray[0].toFloat()
            // The end point centers the pocket over the center view. For example, center x 300 and
            // width 100 with pocket width 60 gives 300 - (60 - 100) / 2 = 320. yEnd is computed
            // the same way with y and height.
            val xEnd =
                balanceBoundsArray[0] - (redPocketBoundsArray[2] - balanceBoundsArray[2]) / 2.0f
            val yStart = redPocketBoundsArray[1].toFloat()
            val yEnd =
                (balanceBoundsArray[1] - (redPocketBoundsArray[3] - balanceBoundsArray[3]) / 2.0f)

            // Removes the previous overlay children. Failures are swallowed so a stale view cannot
            // stop the new run.
            bigPocketView?.let {
                try {
                    flAni.removeView(it)
                } catch (e: Exception) {
                    //Ignored
                }
            }
            lottieView?.let {
                try {
                    flAni.removeView(it)
                } catch (e: java.lang.Exception) {
                    //ignored
                }
            }
            lightView?.let {
                try {
                    flAni.removeView(it)
                } catch (e: java.lang.Exception) {
                    //ignored
                }
            }

            centerAnimator?.cancel()
            // The new pocket takes ivRedPocket's size and is placed by translation at
            // ivRedPocket's window x/y.
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.FIT_XY;
            imageView.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
            flAni.addView(
                imageView,
                LayoutParams(redPocketBoundsArray[2], redPocketBoundsArray[3])
            )
            imageView.translationX = xStart
            imageView.translationY = yStart
            val translateAnimationList = ArrayList<Animator?>()
            var mbShakeDuration = 0L
            // The intro pops the pocket from scale 0 to 1.2 and back while shaking ±15°, then
            // repeats both after 850 ms. That ends at 850 + 700 = 1550 ms, and the flight waits
            // 1700 ms.
            if (playIntro) {
                imageView.scaleX = 0f
                imageView.scaleY = 0f
                val zmScale1 = ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f).apply {
                    this.interpolator = LinearInterpolator()
                    this.duration = 700
                    // The listeners write through bigPocketView, which is assigned to imageView
                    // right after the set is started below.
                    addUpdateListener { updateListener ->
                        bigPocketView?.scaleX = updateListener.animatedValue as Float
                        bigPocketView?.scaleY = updateListener.animatedValue as Float
                    }
                }
                translateAnimationList.add(zmScale1)
                val zmScale2 = ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f).apply {
                    this.interpolator = LinearInterpolator()
                    this.duration = 700
                    this.startDelay = 850
                    addUpdateListener { updateListener ->
                        bigPocketView?.scaleX = updateListener.animatedValue as Float
                        bigPocketView?.scaleY = updateListener.animatedValue as Float
                    }
                }
                translateAnimationList.add(zmScale2)
                val mbShake1 =
                    ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f).apply {
                        this.interpolator = LinearInterpolator()
                        this.duration = 700
                        addUpdateListener { updateListener ->
                            bigPocketView?.rotation = updateListener.animatedValue as Float
                        }
                    }
                translateAnimationList.add(mbShake1)
                val mbShake2 =
                    ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f).apply {
                        this.interpolator = LinearInterpolator()
                        this.duration = 700
                        this.startDelay = 850
                        addUpdateListener { updateListener ->
                            bigPocketView?.rotation = updateListener.animatedValue as Float
                        }
                    }
                translateAnimationList.add(mbShake2)
                mbShakeDuration = 1700L
            }


            // Both axes fly for 500 ms with acceleration after mbShakeDuration, which is 0 when
            // there is no intro.
            val xPositionAnimator = ValueAnimator.ofFloat(xStart, xEnd).apply {
                this.interpolator = AccelerateInterpolator()
                this.duration = 500
                this.startDelay = mbShakeDuration
                addUpdateListener { updateListener ->
                    bigPocketView?.translationX = updateListener.animatedValue as Float
                }
            }
            translateAnimationList.add(xPositionAnimator)
            val balanceNumAnimatorY = ValueAnimator.ofFloat(yStart, yEnd).apply {
                interpolator = AccelerateInterpolator()
                duration = 500
                startDelay = mbShakeDuration
                addUpdateListener { updateListener ->
                    bigPocketView?.translationY = updateListener.animatedValue as Float
                }
                // On landing the pocket hides and the Lottie view plays a decoded asset. After 800
                // ms the light grows from 0 to 1 in 300 ms while spinning one turn every 10 s.
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        bigPocketView?.visibility = INVISIBLE
                        lottieView?.visibility = VISIBLE
                        lottieView?.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        lottieView?.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        lottieView?.playAnimation()
                        centerAnimator?.cancel()
                        centerAnimator = AnimatorSet().apply {
                            val zmScale = ValueAnimator.ofFloat(0f, 1f).apply {
                                this.interpolator = LinearInterpolator()
                                this.duration = 300
                                addUpdateListener { updateListener ->
                                    lightView?.scaleX = updateListener.animatedValue as Float
                                    lightView?.scaleY = updateListener.animatedValue as Float
                                }
                                // Once the light is fully grown the dialog opens. Closing or going
                                // both cancel the spin, clear flAni and then call onReset.
                                addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator?) {
                                        super.onAnimationEnd(animation)
                                        // 光圈展开后弹出弹窗，关闭或前往时清理动画层
                                        val finish: () -> Unit = {
                                            centerAnimator?.cancel()
                                            flAni.removeAllViews()
                                            onReset()
                                        }
                                        showDialog(balanceBoundsArray, finish, finish)
                                    }
                                })

                            }
                            val roatate = ValueAnimator.ofFloat(0f, 360f).apply {
                                this.interpolator = LinearInterpolator()
                                this.repeatCount = ValueAnimator.INFINITE
                                this.duration = 10000
                                addUpdateListener { updateListener ->
                                    lightView?.rotation = updateListener.animatedValue as Float
                                }
                            }
                            this.playTogether(
                                zmScale,
                                roatate,
                            )
                            this.startDelay = 800
                        }
                        centerAnimator?.start()
                    }
                })
            }
            translateAnimationList.add(balanceNumAnimatorY)

            // All animators start together, and the order comes only from their startDelay values.
            val rst =
                AnimatorSet().apply {
                    this.playTogether(translateAnimationList)
                }
            rst.start()

            radarAnimator = rst
            bigPocketView = imageView

            // The light starts at scale 0 so it stays unseen until centerAnimator grows it.
            val light = ImageView(context);
            light.scaleX = 0f
            light.scaleY = 0f
            light.scaleType = ImageView.ScaleType.FIT_XY;
            light.setImageResource(R.drawable.gz_drama_radar_red_packets_big_dialog_light)

            flAni.addView(
                light,
                LayoutParams(
                    radarLayoutSize,
                    radarLayoutSize
                ).apply {
                    gravity = Gravity.CENTER
                }
            )
            lightView = light


            // The full-size Lottie view is added last, so it draws above the light and the pocket.
            // It stays INVISIBLE until the flight ends.
            val animationView = LottieAnimationView(context)
            flAni.addView(animationView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            animationView.visibility = INVISIBLE
            lottieView = animationView
        }
    }

    /**
     * Needs radarConfig. Hands the top activity, the cache, the configId and currentCount to the
     * center, and calls onDone from its completion.
     */
    private fun startWatchBigVideo(cache: ValidCache, playIntro: Boolean, onDone: () -> Unit) {
        val config = radarConfig ?: return
        val instance = RadarRedPacketsCenter.getInstance()
        instance.startWatchBigVideo(
            ActivityUtils.getTopActivity(),
            cache,
            config.configId,
            currentCount
        ) {
            onDone()
        }
    }

    internal fun startWatchVideo() {
        val action = showRedPacketAction ?: return

        // A null result means nothing was awarded, so the ring just resumes.
        action.invoke(currentCount) { s ->
            if (s == null) {
                resumeRadarView()
            } else {
                fanliSuccessDialog.awardNumber = s
                fanliSuccessDialog.closeRunnable = {
                    resumeRadarView()
                }
                fanliSuccessDialog.goRunnable = {
                    resumeRadarView()
                }
                // Announces the ad start, pauses the ring, then shows the award. Either dialog
                // button resumes the ring again.
                onAdStartCallback?.invoke()
                pauseRadarView()
                fanliSuccessDialog.show()
            }
        }
    }

    private var balanceTipAnimator: AnimatorSet? = null

    /**
     * A waiting cache from the center takes priority. Otherwise a non-zero counter starts a claim,
     * and with count 0 and no cache the tap does nothing.
     */
    private fun handleCenterClick() {
        val center = RadarRedPacketsCenter.getInstance()
        if (center.pollNextCache()) {
            alpha = 1f
            center.checkScanRedPacked(true)
        } else {
            if (currentCount > 0) {
                alpha = 1f
                fanliClickCallback?.invoke {
                    if (it == null || it.detail().reward() == null) {
                        resumeRadarView()
                    } else {
                        // Requests the reward scaled by 1000, so for example an amount of 0.05
                        // requests 50. The ring resumes when the request completes.
                        DataCenter.getInstance()
                            .requestReward(
                                NumberUtils.multiplyDouble(
                                    it.detail()
                                        .amount(),
                                    1000.0
                                )
                                    .toString()
                            ) { resumeRadarView() }
                    }
                }
            }
        }
    }

    /**
     * pauseRadarView posts RefreshEvent(0) and resumeRadarView posts RefreshEvent(1), so listeners
     * can follow the ring state.
     */
    internal fun pauseRadarView() {
        this.doubleItCirqueView.pause()
        EventBus.getDefault().post(RefreshEvent(0))
    }

    internal fun resumeRadarView() {
        this.doubleItCirqueView.resume()
        EventBus.getDefault().post(RefreshEvent(1))
    }

    /**
     * A full counter fires onCenterClickCallback and does not resume the ring here. Otherwise the
     * counter drops by one, so 3/5 becomes 2/5 and 0 stays 0, and the ring resumes.
     */
    private fun advanceCount() {
        if (currentCount == totalCount) {
            onCenterClickCallback?.invoke()
        } else {
            if (currentCount > 0) {
                currentCount--
                tvCircle.text = "$currentCount/$totalCount"
            }
            this.doubleItCirqueView.resume()
        }
    }

    /**
     * Resumes the ring and fetches the balance. Subtracting addBalance gives the pre-reward
     * starting value, so a fetched 12.5 with 2.5 added counts up from 10. advanceCount and the
     * scan check run at once, without waiting for the fetch.
     */
    internal fun showDoubleItDone(
        ivRedPocketPosition: IntArray?,
        addBalance: String
    ) {
        resumeRadarView()
        DataCenter.getInstance().fetchBalance {
            val oldBalance = NumberUtils.subtractBig(
                it.balance.toString(),
                addBalance
            )
                .toString()
            val balance = NumberUtils.formatNumber(oldBalance.toDouble())
            playBalanceAddAnimation(balance, addBalance, ivRedPocketPosition, 1f);
        }

        advanceCount()
        RadarRedPacketsCenter.getInstance().checkScanRedPacked(false)
    }

    /**
     * Shows the badge with the old balance and a "+added" tip, flies three small packets into the
     * badge, then counts the badge number up to the sum. addCount is used as the overshoot tension
     * of the fly-in.
     */
    internal fun playBalanceAddAnimation(
        balance: String,
        addBalance: String,
        ivRedPocketPosition: IntArray?,
        addCount: Float
    ) {
        tvBalanceNum.text = balance
        tvBalanceAdd.text = "+$addBalance"
        visibleViews.add(llBalanceNum)

        // 加一点动画
        fullTipAnimator?.cancel()

        // The badge fades in over 150 ms and starts fading out at 1150 ms, so it shows for about
        // 1.3 s.
        llBalanceNum.alpha = 0f
        llBalanceNum.visibility = View.VISIBLE
        fullTipAnimator = AnimatorSet().apply {
            val showAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                this.interpolator = LinearInterpolator()
                this.duration = 150
                addUpdateListener { fadeFullTip(this@RadarRedPacketsView, it) }
            }

            val hideAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                this.interpolator = LinearInterpolator()
                this.startDelay = 1150
                this.duration = 150
                addUpdateListener {fadeFullTipIn(this@RadarRedPacketsView, it)}
            }

            playTogether(showAnimator, hideAnimator)
        }.apply { start() }

        // After 400 ms the tip fades in over 100 ms, rises from balanceTipOffset to 0 over 1000 ms
        // and fades out over 100 ms.
        balanceTipAnimator?.cancel()
        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = VISIBLE
        llBalanceAddTip.translationY = balanceTipOffset
        balanceTipAnimator = AnimatorSet().apply {
            val startAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                this.interpolator = LinearInterpolator()
                this.duration = 100
                addUpdateListener {
                    fadeInBalanceTip(this@RadarRedPacketsView,it)
                }
            }


            val outAnimator =
                ValueAnimator.ofFloat(balanceTipOffset, 0f).apply {
                    this.interpolator = LinearInterpolator()
                    this.duration = 1000
                    addUpdateListener {
                        moveBalanceTip(this@RadarRedPacketsView, it)
                    }
                }
            val endAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                this.interpolator = LinearInterpolator()
                this.duration = 100
                addUpdateListener {
                    fadeOutBalanceTip(this@RadarRedPacketsView, it)
                }
            }
            this.playSequentially(
                listOf(
                    startAnimator, outAnimator, endAnimator
                )
            )
            this.startDelay = 400L
        }.apply {
            start()
        }

        // Clearing flAni also removes any big pocket, light or Lottie view left by
        // startRadarAnimation before the small packets are added.
        val rtIntArr: IntArray? = ViewBoundsUtil.getBoundsInWindow(ivBalanceNum)
        flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        flAni.removeAllViews()

        // Three packets start 0, 100 and 200 ms apart. If either bounds array is null, the fly-in
        // and the count-up are both skipped.
        if (ivRedPocketPosition != null && rtIntArr != null) {
            flyRedPocket(
                this@RadarRedPacketsView,
                ivRedPocketPosition,
                rtIntArr,
                addCount,
                0
            )
            flyRedPocket(
                this@RadarRedPacketsView,
                ivRedPocketPosition,
                rtIntArr,
                addCount,
                100
            )
            flyRedPocket(
                this@RadarRedPacketsView,
                ivRedPocketPosition,
                rtIntArr,
                addCount,
                200
            )
            // After 500 ms the badge icon pulses 1 → 1.2 → 1 twice (100 ms, one repeat) while the
            // text counts up over 200 ms. The end listener then writes the exact formatted sum.
            AnimatorSet()
                .apply {
                    playTogether(
                        ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                            this.interpolator = LinearInterpolator()
                            this.duration = 100
                            this.repeatCount = 1

                            addUpdateListener {
                                ivBalanceNum.scaleX = it.animatedValue as Float
                                ivBalanceNum.scaleY = it.animatedValue as Float
                            }
                        },
                        ValueAnimator.ofFloat(0f, 1f).apply {
                            this.interpolator = LinearInterpolator()
                            this.duration = 200
                            this.addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator?) {
                                    super.onAnimationEnd(animation)
                                    tvBalanceNum.text = NumberUtils.addFormatted(balance, addBalance)
                                }
                            })
                            this.addUpdateListener {
                                updateBalanceText(
                                    balance,
                                    addBalance,
                                    this@RadarRedPacketsView,
                                    it
                                )
                            }
                        }
                    )
                    this.startDelay = 500L
                }
                .apply {
                    this.start()
                }
        }
    }

    /**
     * Runs on each ring tick while radarConfig is set. It asks the host for the balance through
     * onBalanceRequestCallback and refreshes the counter text.
     */
    private fun showBalanceNum(balanceInfo: RadarRedpackBean.BalanceInfo) {
        radarConfig ?: return

        onBalanceRequestCallback?.invoke { balance ->
            tvBalanceNum.text = balance
        }

        tvCircle.setText("$currentCount/$totalCount")
    }

    private fun pauseCenter() {
        RadarRedPacketsCenter.getInstance().pause()
    }

    private fun onCenterButtonClick(view: RadarRedPacketsView, view1: View) {
        handleCenterClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view1);
    }

    private fun onRadarButtonClick(view: RadarRedPacketsView, view1: View) {
        handleCenterClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view1);
    }


    /**
     * Adds one small packet to flAni at the source position and size. It flies to the center of
     * the target bounds while shrinking to 0, with f as the overshoot tension and l as the start
     * delay in ms.
     */
    private fun flyRedPocket(
        context: RadarRedPacketsView,
        ivRedPocketPosition: IntArray,
        rtIntArr: IntArray,
        f: Float,
        l: Long
    ) {
        val imageView = ImageView(context.context)
        imageView.scaleType = ImageView.ScaleType.FIT_XY;
        imageView.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        context.flAni.addView(
            imageView,
            LayoutParams(
                ivRedPocketPosition[2],
                ivRedPocketPosition[3]
            )
        )


        val yStart = ivRedPocketPosition[1].toFloat()
        // Same centering rule as in startRadarAnimation, applied to the badge icon bounds.
        val yEnd =
            (rtIntArr[1] - (ivRedPocketPosition[3] - rtIntArr[3]) / 2.0f)
        val xStart = ivRedPocketPosition[0].toFloat()
        val xEnd =
            rtIntArr[0] - (ivRedPocketPosition[2] - rtIntArr[2]) / 2.0f

        // Y moves linearly, X overshoots and the scale drops from 1 to 0, all over 500 ms. The
        // spent view stays in flAni until the next removeAllViews.
        AnimatorSet().also { animatorSet ->
            imageView.translationY = yStart;
            imageView.translationX = xStart;
            ValueAnimator.ofFloat(yStart, yEnd).apply {
                duration = 500
                interpolator = LinearInterpolator()
                addUpdateListener {
                    imageView.translationY = it.animatedValue as Float;
                }
            }.also {
                animatorSet.playTogether(it)
            }

            ValueAnimator.ofFloat(
                xStart,
                xEnd
            ).apply {
                interpolator =
                    OvershootInterpolator(f)
                duration = 500
                addUpdateListener {
                    imageView.translationX = it.animatedValue as Float;
                }
            }.also {
                animatorSet.playTogether(it)
            }

            ValueAnimator.ofFloat(1f, 0f).apply {
                duration = 500L
                interpolator = LinearInterpolator()
                addUpdateListener {
                    imageView.scaleX = it.animatedValue as Float;
                    imageView.scaleY = it.animatedValue as Float;
                }
            }.also {
                animatorSet.playTogether(it)
            }
            animatorSet.addListener(object : AnimatorListenerAdapter() {

            })
            animatorSet.startDelay = l
        }.also {
            it.start()
        }

    }

    /**
     * Writes old + added × fraction into the badge, padded or cut to the old string length so the
     * width stays steady mid-count. For example, if old is "9.80" and addFormatted returns
     * "10.05", the text becomes "10.0"; a shorter "9.5" against "10.00" would show as "9.500".
     */
    private fun updateBalanceText(
        oldBalance: String,
        addBalance: String,
        context: RadarRedPacketsView,
        animator: ValueAnimator
    ) {
        val newBalance =
            NumberUtils.addFormatted(
                oldBalance , NumberUtils.multiplyBig(
                    addBalance,
                    animator.animatedValue.toString()
                ).toString()
            )
        var len = Math.min(oldBalance.toString().length, newBalance.length)
        if (oldBalance.toString().length > newBalance.length) {
            var zero = newBalance
            for (i in 0 until (oldBalance.toString().length - newBalance.length)) {
                zero += "0"
            }
            context.tvBalanceNum.text = zero
        } else {
            context.tvBalanceNum.text = newBalance.substring(0, len)
        }
    }

    /**
     * Alpha step for the badge; the fade-in animator uses it.
     */
    private fun fadeFullTip(context: RadarRedPacketsView,animator: ValueAnimator) {
        context.llBalanceNum.alpha = animator.animatedValue as Float
    }

    /**
     * Alpha step for the badge; the fade-out animator uses it.
     */
    private fun fadeFullTipIn(context: RadarRedPacketsView,animator: ValueAnimator) {
        context.llBalanceNum.alpha = animator.animatedValue as Float
    }


    /**
     * Alpha step for the tip's opening fade.
     */
    private fun fadeInBalanceTip(context: RadarRedPacketsView,animator: ValueAnimator) {
        context.llBalanceAddTip.alpha = animator.animatedValue as Float
    }

    /**
     * Alpha step for the tip's closing fade.
     */
    private fun fadeOutBalanceTip(context: RadarRedPacketsView,animator: ValueAnimator) {
        context.llBalanceAddTip.alpha = animator.animatedValue as Float
    }

    /**
     * Moves the tip up as the value runs from balanceTipOffset to 0.
     */
    private fun moveBalanceTip(context: RadarRedPacketsView,animator: ValueAnimator) {
        context.llBalanceAddTip.translationY = animator.animatedValue as Float
    }

}
