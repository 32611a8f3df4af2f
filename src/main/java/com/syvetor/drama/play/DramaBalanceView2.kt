/*
 * A frame-layout header that shows the user's level, balance and avatar, and animates rewards
 * flying into those rows and counting up. The host drives it through BalanceViewListener: refresh
 * loads balance, level and avatar from DataCenter and UserCenter and wires the avatar and
 * withdrawal taps. updateReward fills the rows from a UserInfo2 and, when given an overlay
 * ViewGroup, starts fly-in icons and rolling-number animations. showWithdrawHint builds the next
 * withdrawable amount from digit images and fades it in and then out. Shared state is the
 * navigationEnabled gate, the balanceNumShown flag that governs avatar taps, one reused fade-out
 * Runnable, and animatorMap, which lets a new animation on a view cancel the old one and lets
 * detaching cancel every tracked set.
 */
package com.syvetor.drama.play

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.UserCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView

import unnamed.BalanceViewListener
import unnamed.DimenUtil
import unnamed.DramaHolder
import unnamed.EnvironmentChecker
import unnamed.GlideManagerProvider
import unnamed.NumberUtils
import unnamed.StringDecoder
import unnamed.UserInfo2
import unnamed.UserInfo4
import unnamed.ViewBoundsUtil

class DramaBalanceView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), BalanceViewListener {

    /**
     * Every view below is looked up lazily, so its first access must come after the inflate in
     * init.
     */
    private val aniLeftView: View by lazy { findViewById(R.id.iv_ani_left) }
    private val aniRightView: View by lazy { findViewById(R.id.iv_ani_right) }
    private val ticketNumLayout: ViewGroup by lazy { findViewById(R.id.ll_ticket_num) }
    private val ticketTitleText: TextView by lazy { findViewById(R.id.tv_ticket_title) }
    private val ticketNumIcon: ImageView by lazy { findViewById(R.id.iv_ticket_num) }
    private val ticketNumText: TextView by lazy { findViewById(R.id.tv_ticket_num) }

    private val expAddTip: View by lazy { findViewById(R.id.ll_exp_add_tip) }
    private val expAddIcon: ImageView by lazy { findViewById(R.id.iv_exp_add) }
    private val expAddText: TextView by lazy { findViewById(R.id.tv_exp_add) }

    private val balanceNumLayout: ViewGroup by lazy { findViewById(R.id.ll_balance_num) }
    private val balanceNumIcon: ImageView by lazy { findViewById(R.id.iv_balance_num) }
    private val userHeadIcon: ImageView by lazy { findViewById(R.id.user_head_iv) }
    private val balanceNumText: TextView by lazy { findViewById(R.id.tv_balance_num) }
    private val balanceNumUnitText: TextView by lazy { findViewById(R.id.tv_balance_num_unit) }
    private val balanceNumView: View by lazy { findViewById(R.id.v_balance_num) }
    private val withdrawalsText: TextView by lazy { findViewById(R.id.withdrawals) }

    private val balanceAddTip: View by lazy { findViewById(R.id.ll_balance_add_tip) }
    private val balanceAddIcon: ImageView by lazy { findViewById(R.id.iv_balance_add) }
    private val balanceAddText: TextView by lazy { findViewById(R.id.tv_balance_add) }
    private val balanceAddUnitText: TextView by lazy { findViewById(R.id.tv_balance_add_unit) }

    private val nextWithdrawHintLayout: ViewGroup by lazy { findViewById(R.id.rl_next_withdraw_hint) }
    private val nextWithdrawHintLeftText: TextView by lazy { findViewById(R.id.tv_next_withdraw_hint_left) }
    private val nextWithdrawHintRightText: TextView by lazy { findViewById(R.id.tv_next_withdraw_hint_right) }
    private val nextWithdrawHintMiddle: LinearLayout by lazy { findViewById(R.id.ll_next_withdraw_hint_middle) }
    private val guideView: GuideView2 by lazy { findViewById(R.id.guide_view2) }
    private val fingerGuideView: LottieAnimationView by lazy { findViewById(R.id.finger_guide_view) }


    /**
     * Digit sizes for the withdraw hint: gzDp7 is the width of a decimal-point image, gzDp14 the
     * width of any other character, and gzDp22 the height of each one.
     */
    private val gzDp7 = DimenUtil.getDimenPx(R.dimen.gz_dp_7)
    private val gzDp14 = DimenUtil.getDimenPx(R.dimen.gz_dp_14)
    private val gzDp22 = DimenUtil.getDimenPx(R.dimen.gz_dp_22)
    /**
     * 64dp in pixels from the system display density, used as the starting downward offset of the
     * "+amount" tips before they rise to their rest position.
     */
    private val dp64 by lazy { Resources.getSystem().displayMetrics.density * 64 }
    /**
     * Built on first use from balanceNumLayout and four dimension values, and handed to guideView
     * when the balance hint starts.
     */
    private val dramaHolderLazy by lazy {
        DramaHolder(
            balanceNumLayout, intArrayOf(
                DimenUtil.getDimenPx(R.dimen.gz_dp_8), DimenUtil.getDimenPx(R.dimen.gz_dp_26),
                DimenUtil.getDimenPx(R.dimen.gz_dp_8), DimenUtil.getDimenPx(R.dimen.gz_dp_26)
            )
        )
    }

    /**
     * Set through setNavigationEnabled; while false, the withdrawal text ignores taps.
     */
    private var navigationEnabled = true
    /**
     * True once refresh finds a non-empty head URL; while it is true, the avatar tap handler
     * returns early.
     */
    private var balanceNumShown = false
    /**
     * Created once in showWithdrawHint and then reused, so removeCallbacks can find and drop the
     * pending fade-out before a new one is posted.
     */
    private var hintRunnable: Runnable? = null

    /**
     * Maps a view to the AnimatorSet last started on it, so playRollingAnimation can cancel a
     * running set before replacing it and onDetachedFromWindow can cancel whatever is still
     * tracked.
     */
    private val animatorMap: HashMap<View, AnimatorSet> = HashMap()

    init {
        // The layout must be inflated first, because every lazy view lookup depends on it.
        inflate(context, R.layout.gz_drama_balance_2, this)
        // Operate mode 5 hides the level row with INVISIBLE, so it keeps its space in the layout;
        // every other mode shows it.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            if (operateMode == 5) {
                ticketNumLayout.visibility = INVISIBLE
            } else {
                ticketNumLayout.visibility = VISIBLE
            }
        }
        // Fixed labels come from StringDecoder; refresh and showReward set the unit labels again
        // with the same calls.
        balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawalsText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        nextWithdrawHintLeftText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        nextWithdrawHintRightText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Each of the three data callbacks updates only its own row. Click listeners are set again on
     * every call, replacing the earlier ones.
     */
    override fun refresh() {
        DataCenter.getInstance().getBalanceInfo {
            //余额
            balanceNumText.text = it.showBalance
            balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        DataCenter.getInstance().getUserExpAndLevel { _, level ->
            //等级
            ticketNumText.text = "$level"
        }

        // A null user leaves the avatar and balanceNumShown unchanged. With a head URL, Glide
        // loads thumbUrl when it is non-empty and fallbackUrl otherwise, cropped to a circle.
        UserCenter.instance.loadUserInfo(true) {
            if (it != null) {
                if (it.headUrl.isNullOrEmpty()) {
                    balanceNumShown = false
                    userHeadIcon.setImageResource(R.drawable.drama_user_head_default_icon)
                } else {
                    balanceNumShown = true
                    GlideManagerProvider.getRequestManager(userHeadIcon.context).load(if (!it.thumbUrl.isNullOrEmpty()) it.thumbUrl else it.fallbackUrl).apply(RequestOptions.bitmapTransform(CircleCrop())).into(userHeadIcon)

                }
            }
        }

        // Taps are ignored while balanceNumShown is true. Otherwise, for a primary user whose id
        // equals the decoded value nothing further happens; in any other case loginThenLoad
        // starts, and only a successful login triggers another refresh, which reloads the avatar.
        userHeadIcon.setOnClickListener { _ ->
            if (balanceNumShown) {
                return@setOnClickListener
            }
            val userId =
                ComponentManager.getInstance().getUserService().userInfo.userId
            val isPrimaryUser = EnvironmentChecker.matchesPrimaryValue(context)

            var shouldLogin = false

            if (isPrimaryUser && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == userId) {
                // results are discarded
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                shouldLogin = true
            }
            if (shouldLogin) {
                UserCenter.instance.loginThenLoad(object : LoginCallback {
                    override fun onLoginFailed(reason: Int) {
                    }

                    override fun onLoginSuccess(userInfo: UserInfo4) {
                        refresh()
                    }

                    override fun onNoNeedLogin(userInfo: UserInfo4) {
                    }
                })
            }
        }


        // Does nothing while navigation is disabled or when no activity can be found from the
        // context. With the balance guide visible, the tap opens the withdrawal page with the ad
        // flag and then hides the guide; otherwise it opens the default withdrawal page.
        withdrawalsText.setOnClickListener {
            if (navigationEnabled) {
                val activity = ActivityUtils.getActivityByContext(context)
                if (activity != null) {
                    if (guideView.visibility == View.VISIBLE) {
                        DramaRouterPath.jumpToWithdrawWithAd(activity, true)
                        hideBalanceGuide()
                    } else {
                        DramaRouterPath.jumpToWithdrawDefault(activity)
                    }

                }

            }
        }
    }

    /**
     * Nothing is shown when the callback delivers null.
     */
    override fun showWithdrawHint() {
        DataCenter.getInstance().checkNextBalanceCouldWithdraw { extDataBean ->
            if (extDataBean != null) {
                // One image per character of amount: for "1.5" the row gets three views, gzDp14,
                // gzDp7 and gzDp14 wide, each gzDp22 tall. Old images are removed first so a new
                // amount does not append to the previous one.
                val c = extDataBean.amount.toCharArray()
                nextWithdrawHintMiddle.removeAllViews()
                c.forEach {
                    nextWithdrawHintMiddle.addView(ImageView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            if (it == '.') gzDp7 else gzDp14,
                            gzDp22
                        )
                        scaleType = ImageView.ScaleType.FIT_XY
                        setImageResource(
                            getDrawableRes(it)
                        )
                    })
                }
                if (hintRunnable == null) {
                    hintRunnable = Runnable {
                        nextWithdrawHintLayout.animate().alpha(0f).setDuration(300L).start()
                    }
                }
                // Because the same Runnable is reused, removing it cancels any pending fade-out,
                // so the hint stays for a fresh 3 seconds after the latest call. The fade-in takes
                // 300 ms, and the fade-out starts 3000 ms after posting and also lasts 300 ms.
                nextWithdrawHintMiddle.removeCallbacks(hintRunnable)
                nextWithdrawHintMiddle.postDelayed(hintRunnable, 3 * 1000L)
                nextWithdrawHintLayout.animate().alpha(1f).setDuration(300L).start()
            }
        }
    }

    /**
     * Maps one character of the amount to its digit drawable; '.' and any character outside 0–9
     * both get the point image.
     */
    @DrawableRes
    private fun getDrawableRes(char: Char): Int {
        return when (char) {
            '0' -> R.drawable.drama_next_withdraw_hint_0
            '1' -> R.drawable.drama_next_withdraw_hint_1
            '2' -> R.drawable.drama_next_withdraw_hint_2
            '3' -> R.drawable.drama_next_withdraw_hint_3
            '4' -> R.drawable.drama_next_withdraw_hint_4
            '5' -> R.drawable.drama_next_withdraw_hint_5
            '6' -> R.drawable.drama_next_withdraw_hint_6
            '7' -> R.drawable.drama_next_withdraw_hint_7
            '8' -> R.drawable.drama_next_withdraw_hint_8
            '9' -> R.drawable.drama_next_withdraw_hint_9
            '.' -> R.drawable.drama_next_withdraw_hint_point
            else -> R.drawable.drama_next_withdraw_hint_point
        }
    }

    override fun setNavigationEnabled(enabled: Boolean) {
        this.navigationEnabled = enabled
    }

    /**
     * With pendingReward, the balance row becomes clickable, both guide views show, and the hint
     * animation starts 300 ms later. Without it, the balance background returns to hint2 and the
     * guide hides.
     */
    override fun updateReward(
        flAni: ViewGroup?,
        ticketNumIconLocation: IntArray?,
        balanceNumLayoutLocation: IntArray?,
        userInfo: UserInfo2
    ) {
        if (userInfo.pendingReward) {
            balanceNumLayout.isClickable = true
            guideView.visibility = View.VISIBLE
            fingerGuideView.visibility= View.VISIBLE
            DramaCommonWebView.getInstance().loadUrl("")
            guideView.postDelayed({ startBalanceHintAnim()}, 300L)
        } else {
            balanceNumView.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
            guideView.visibility = View.GONE
        }

        // When the caller gives no start positions and pendingSync is set, the fly-ins start from
        // the current bounds of aniRightView (experience) and aniLeftView (balance). Otherwise the
        // given positions pass through unchanged, and a null one makes that fly-in be skipped.
        if (ticketNumIconLocation == null && balanceNumLayoutLocation == null && userInfo.pendingSync) {
            val ticketNumIconLocation =
                ViewBoundsUtil.getBoundsInWindow(aniRightView)
            val balanceNumLayoutLocation =
                ViewBoundsUtil.getBoundsInWindow(aniLeftView)
            showReward(flAni, ticketNumIconLocation, balanceNumLayoutLocation, userInfo)
        } else {
            showReward(flAni, ticketNumIconLocation, balanceNumLayoutLocation, userInfo)
        }
    }

    /**
     * Fly-in targets are the current window bounds of the two row icons; the code below reads
     * index 0 and 1 as left and top, and 2 and 3 as width and height.
     */
    private fun showReward(
        flAni: ViewGroup?,
        ticketNumIconLocation: IntArray?,
        balanceNumLayoutLocation: IntArray?,
        userInfo: UserInfo2
    ) {
        var ticketNumIconLocationLarge: IntArray? =
            ViewBoundsUtil.getBoundsInWindow(ticketNumIcon)
        var balanceNumLayoutLocationLarge: IntArray? =
            ViewBoundsUtil.getBoundsInWindow(balanceNumIcon)

        // The rows get their final values at once: the avatarUrl field as balance text, nickname
        // after "+" in the balance tip, awardExp in the experience tip and userLevel as the level.
        // The rolling animation then rewrites the balance text frame by frame.
        balanceNumText.text = userInfo.avatarUrl.toString()
        balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceAddText.text = "+" + userInfo.nickname
        balanceAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceAddText.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        balanceNumIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        ticketNumIcon.setImageResource(R.drawable.hh_drama_detail_exp)
        expAddIcon.setImageResource(R.drawable.hh_drama_detail_exp)
        expAddText.text = "+" + userInfo.awardExp
        ticketNumText.text = "" + userInfo.userLevel

        // Without an overlay nothing animates; only the texts and icons set above change.
        if (flAni != null) {
            //请求加载动画的view
            if (userInfo.awardExp > 0) {
                // Only a positive awardExp shows the level row, even in operate mode 5, and runs
                // its roll; otherwise the target bounds are cleared so the experience fly-in is
                // skipped. The roll passes an empty start number, so only the icon pulse and the
                // tip run.
                ticketNumLayout.visibility = View.VISIBLE
                playRollingAnimation(
                    ticketNumLayout,
                    ticketNumIcon,
                    null,
                    "",
                    "${userInfo.awardExp}",
                    expAddTip,
                    ""
                )
            } else {
                ticketNumIconLocationLarge = null
            }
            // The balance roll starts from the NumberUtils difference of avatarUrl and nickname,
            // formatted, and uses nickname as the change.
            if (userInfo.awardBalance > 0) {
                playRollingAnimation(
                    balanceNumLayout,
                    balanceNumIcon,
                    balanceNumText,
                    NumberUtils.formatNumber(NumberUtils.subtractBig(userInfo.avatarUrl, userInfo.nickname).toDouble()),
                    userInfo.nickname,
                    balanceAddTip,
                    ""
                )
            } else {
                balanceNumLayoutLocationLarge = null
            }
            // Icons from a previous reward are removed here; finished fly-in views stay in the
            // overlay until the next call.
            flAni.removeAllViews()
            // Three rounds start 0, 100 and 200 ms apart, and each adds its own icon per row, so
            // up to six icons fly in a staggered trail.
            startFlyAnimations(
                ticketNumIconLocation,
                balanceNumLayoutLocation,
                ticketNumIconLocationLarge,
                flAni,
                flAni,
                balanceNumLayoutLocationLarge,
                0L
            )
            startFlyAnimations(
                ticketNumIconLocation,
                balanceNumLayoutLocation,
                ticketNumIconLocationLarge,
                flAni,
                flAni,
                balanceNumLayoutLocationLarge,
                100L
            )
            startFlyAnimations(
                ticketNumIconLocation,
                balanceNumLayoutLocation,
                ticketNumIconLocationLarge,
                flAni,
                flAni,
                balanceNumLayoutLocationLarge,
                200L
            )
        }
    }


    /**
     * ownerActivity only supplies the context for the new views, and the icons are added to flAni;
     * in this class both arguments receive the same overlay.
     */
    private fun startFlyAnimations(
        ticketNumIconLocation: IntArray?,
        balanceNumLayoutLocation: IntArray?,
        ticketNumIconLocationLarge: IntArray?,
        ownerActivity: ViewGroup,
        flAni: ViewGroup,
        balanceNumLayoutLocationLarge: IntArray?,
        delay: Long
    ) {
        // The experience branch runs inside the operate-mode callback, which picks the icon: modes
        // 4 and 5 use the experience image, and other modes use the moving ticket image.
        if (ticketNumIconLocation != null && ticketNumIconLocationLarge != null) {
            OperateModeUtil.getInstance().getOperateMode { operateMode ->
                val ivAni = ImageView(ownerActivity.context)
                val layoutParams = FrameLayout.LayoutParams(
                    ticketNumIconLocation[2],
                    ticketNumIconLocation[3]
                )
                ivAni.scaleType = ImageView.ScaleType.FIT_XY
                if (operateMode != 4 && operateMode != 5) {
                    ivAni.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                } else {
                    ivAni.setImageResource(R.drawable.hh_drama_detail_exp)
                }
                flAni.addView(ivAni, layoutParams)
                // The end position keeps the start-sized icon centred on the target. With a start
                // width of 60 and a target 40 wide at x = 300, endX = 300 − (60 − 40) / 2 = 290,
                // so the icon spans 290–350 around the target centre of 320 while its scale
                // shrinks from 1 to 0.
                val startTranslationX = ticketNumIconLocation[0].toFloat()
                val endTranslationX =
                    ticketNumIconLocationLarge[0].toFloat() - (ticketNumIconLocation[2] - ticketNumIconLocationLarge[2]) / 2f
                val startTranslationY = ticketNumIconLocation[1].toFloat()
                val endTranslationY =
                    ticketNumIconLocationLarge[1].toFloat() - (ticketNumIconLocation[3] - ticketNumIconLocationLarge[3]) / 2f
                ivAni.translationX = startTranslationX
                ivAni.translationY = startTranslationY
                val animatorSet = AnimatorSet()
                // Overshoot tension 20 makes the experience icon swing well past the target
                // horizontally before it settles; the vertical motion and the shrink are linear,
                // and all three last 800 ms.
                val xAnim = ValueAnimator.ofFloat(startTranslationX, endTranslationX).apply {
                    interpolator = OvershootInterpolator(20f)
                    duration = 800L
                    addUpdateListener { translationX ->
                        ivAni.translationX = translationX.animatedValue as Float
                    }
                }
                val yAnim = ValueAnimator.ofFloat(startTranslationY, endTranslationY).apply {
                    interpolator = LinearInterpolator()
                    duration = 800L
                    addUpdateListener { translationY ->
                        ivAni.translationY = translationY.animatedValue as Float
                    }
                }
                val aniScale = ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 800L
                    addUpdateListener { scale ->
                        ivAni.scaleX = scale.animatedValue as Float
                        ivAni.scaleY = scale.animatedValue as Float
                    }
                }
                animatorSet.playTogether(xAnim, yAnim, aniScale)
                // The delay belongs to the set, so the icon waits at its start position, full
                // size, until the delay passes.
                animatorSet.startDelay = delay
                animatorSet.start()
            }
        }
        // The balance fly-in uses the same centring math but has no mode check, uses overshoot
        // tension 1 and lasts 500 ms, so it lands before the experience icons.
        if (balanceNumLayoutLocation != null && balanceNumLayoutLocationLarge != null
        ) {
            val ivAni = ImageView(ownerActivity.context)
            val layoutParams = FrameLayout.LayoutParams(
                balanceNumLayoutLocation[2],
                balanceNumLayoutLocation[3]
            )
            ivAni.scaleType = ImageView.ScaleType.FIT_XY
            ivAni.setImageResource(R.drawable.hh_drama_detail_red_pocket)

            flAni.addView(ivAni, layoutParams)
            val startTranslationX = balanceNumLayoutLocation[0].toFloat()
            val endTranslationX =
                balanceNumLayoutLocationLarge[0].toFloat() - (balanceNumLayoutLocation[2] - balanceNumLayoutLocationLarge[2]) / 2f
            val startTranslationY = balanceNumLayoutLocation[1].toFloat()
            val endTranslationY =
                balanceNumLayoutLocationLarge[1].toFloat() - (balanceNumLayoutLocation[3] - balanceNumLayoutLocationLarge[3]) / 2f
            ivAni.translationX = startTranslationX
            ivAni.translationY = startTranslationY
            val animatorSet = AnimatorSet()
            val xAnim = ValueAnimator.ofFloat(startTranslationX, endTranslationX).apply {
                interpolator = OvershootInterpolator(1f)
                duration = 500L
                addUpdateListener { translationX ->
                    ivAni.translationX = translationX.animatedValue as Float
                }
            }
            val yAnim = ValueAnimator.ofFloat(startTranslationY, endTranslationY).apply {
                interpolator = LinearInterpolator()
                duration = 500L
                addUpdateListener { translationY ->
                    ivAni.translationY = translationY.animatedValue as Float
                }
            }

            val aniScale = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 500L
                addUpdateListener { scale ->
                    ivAni.scaleX = scale.animatedValue as Float
                    ivAni.scaleY = scale.animatedValue as Float
                }
            }
            animatorSet.playTogether(xAnim, yAnim, aniScale)
            animatorSet.startDelay = delay
            animatorSet.start()
        }
    }

    /**
     * Switches the balance background to hint3, hands the holder to guideView, starts the guide
     * and plays the finger Lottie animation.
     */
    private fun startBalanceHintAnim() {
        balanceNumView.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint3)
        guideView.setHolder(dramaHolderLazy)
        guideView.startGuide()
        fingerGuideView.playAnimation()
    }

    /**
     * Undoes the guide setup from updateReward: hides both guide views, stops the finger
     * animation, restores the hint2 background and makes the balance row unclickable again.
     */
    private fun hideBalanceGuide() {
        guideView.visibility = View.GONE
        fingerGuideView.cancelAnimation()
        fingerGuideView.visibility = View.GONE
        balanceNumView.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
        balanceNumLayout.isClickable = false
    }

    /**
     * Cancels every set in animatorMap; fly-in sets are not stored there, so they are not
     * cancelled here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorMap.entries.forEach {
            it.value.cancel()
        }
    }

    /**
     * Reports the back press as handled while the guide is visible, but does not hide the guide
     * itself.
     */
    override fun onBackPressed(): Boolean {
        return guideView.visibility == View.VISIBLE
    }

    /**
     * Pulses the icon, rolls the number text and floats a tip. An empty startNumber means the text
     * never changes, and unit is appended to every value shown.
     */
    private fun playRollingAnimation(
        container: View,
        iconContainer: View,
        numberTextView: TextView?,
        startNumber: String,
        changeNumber: String,
        animView: View?,
        unit: String
    ) {
        // Cancelling the container's previous set first stops two rolls from writing the same text
        // at once.
        animatorMap[container]?.cancel()
        val animatorSet = AnimatorSet()
        // The icon grows to 1.2 and back in 100 ms, played twice because repeatCount is 1, after a
        // 500 ms delay. So the pulse runs from 500 to 700 ms, while the number roll has already
        // finished at 200 ms.
        val iconScale = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
            interpolator = LinearInterpolator()
            repeatCount = 1
            startDelay = 500
            duration = 100L
            addUpdateListener { scale ->
                iconContainer.scaleX = scale.animatedValue as Float
                iconContainer.scaleY = scale.animatedValue as Float
            }
        }
        val numberAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 200L
            addListener(object : AnimatorListenerAdapter() {
                // The final text is the sum of startNumber and changeNumber through NumberUtils,
                // not the length-fixed form used during the roll.
                override fun onAnimationEnd(animation: Animator) {
                    // show the final amount once the roll finishes
                    if (TextUtils.isEmpty(startNumber)) return
                    numberTextView?.text = "${NumberUtils.addFormatted(startNumber, changeNumber)}${unit}"
                }
            })
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    if (TextUtils.isEmpty(startNumber)) return
                    // Each frame adds changeNumber times the 0–1 fraction to startNumber, then
                    // forces the text to startNumber's length. With startNumber "12.50", a result
                    // of "12.6" is padded to "12.60" and "12.655" is cut to "12.65"; a longer
                    // total such as "112.50" shows as "112.5" until onAnimationEnd writes the full
                    // value.
                    val result: String = NumberUtils.addFormatted(startNumber, NumberUtils.multiplyBig(changeNumber, animation.animatedValue.toString()).toString())
                    val gap = startNumber.length - result.length
                    val showResult = if (gap > 0) {
                        var zeros = result
                        for (i in 0 until gap) {
                            zeros += "0"
                        }
                        zeros
                    } else {
                        result.substring(0, startNumber.length)
                    }
                    numberTextView?.text = "${showResult}${unit}"
                }
            })
        }
        animatorSet.playTogether(iconScale, numberAnimator)
        animatorMap[container] = animatorSet
        animatorSet.start()

        // The tip starts transparent, 64dp below its place. After 400 ms it fades in over 100 ms,
        // rises for 1000 ms and fades out over 100 ms, ending at alpha 0 with its visibility still
        // VISIBLE. Its set is tracked under the tip view itself, so a new reward restarts it.
        animView?.let {
            animView.alpha = 0f
            animView.visibility = VISIBLE
            animView.translationY = dp64
            animatorMap[it]?.cancel()
            AnimatorSet().apply {
                val fadeIn = ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100L
                    addUpdateListener { alpha ->
                        animView.alpha = alpha.animatedValue as Float
                    }
                }
                val yAnimator = ValueAnimator.ofFloat(dp64, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 1000L
                    addUpdateListener { translationY ->
                        animView.translationY = translationY.animatedValue as Float
                    }
                }
                val fadeOut = ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100L
                    addUpdateListener { alpha ->
                        animView.alpha = alpha.animatedValue as Float
                    }
                }
                playSequentially(fadeIn, yAnimator, fadeOut)
                startDelay = 400L
                animatorMap[it] = this
                start()
            }
        }
    }
}
