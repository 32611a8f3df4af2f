/*
 * Hosts the drama player screen: it picks one of three playback fragments from the source type and
 * drives the movie-ticket unlock flow around it. initDrama builds and commits the fragment, then
 * hands it a shared DramaPlayViewCallback and a fresh session id. It also starts the presenter's
 * ad preloads and the red-envelope query. The presenter reports results through DramaPlayView2
 * methods, which choose between the unlock dialog and one of several success dialogs; the success
 * dialog is picked by the operate mode from OperateModeUtil. EventBus events and the lifecycle
 * callbacks retry pending ticket requests, show or hide the delayed loading dialog, and pause or
 * resume the two red-envelope views. initView registers the EventBus subscriber and the app-status
 * listener, and onDestroy unregisters both.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.inner.InnerDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ActivityEvent
import unnamed.AnimationDialog3
import unnamed.BalanceViewListener
import unnamed.DebugConfig
import unnamed.DramaConfig
import unnamed.DramaItem
import unnamed.DramaPlayView2
import unnamed.DramaTrackReporter
import unnamed.LoadingEvent
import unnamed.MainThreadDispatcher
import unnamed.ProgressRedpackBean
import unnamed.RadarRedpackBean
import unnamed.ReceiveAwardBean
import unnamed.RefreshEvent
import unnamed.SessionUtil
import unnamed.StringDecoder
import unnamed.TitleBarOptions
import unnamed.UserInfo2
import unnamed.WindowHelper
import unnamed.WithdrawGuideEvent

/**
 * 短剧播放页
 */
@SuppressLint("ResourceAsColor")
@Route(path = "/Drama/DramaPlayActivity")
class DramaPlayActivity : BasePresenterActivity2<DramaPlayPresenter>(), DramaPlayView2 {
    /**
     * Holds the route extra keys and the navigation helpers. Every key is decoded once, when the
     * companion is first initialised.
     */
    companion object {
        @JvmField
        val DRAMA_ID: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val MODULE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val FROM: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val MODULE_ORDER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val SEARCH_KEYWORDS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val CONTINUE_ENTRANCE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val DRAMA_SOURCE_TYPE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Opens this screen through ARouter with the drama id, module name, module order and
         * search keywords as extras. It also passes the fixed int 1 under one more key.
         */
        fun navigateWithParams(
            dramaId: String,
            moduleName: String,
            moduleOrder: Int,
            searchKeywords: String,
            context: Context
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val params = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchKeywords
            // The key passed to build is decoded at each call, not taken from the companion
            // constants, so a route change has to match whatever that call decodes to.
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }

        /**
         * Stores the config in the DataCenter singleton before navigating, because the fallback
         * branch of initDrama reads it from there and leaves the screen when it is null. No drama
         * id is passed; only the int 2 is passed, under a decoded key.
         */
        fun navigateWithConfig(context: Context, config: DramaConfig) {
            DataCenter.getInstance().config = config
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
                .navigation(context)
        }

        /**
         * Same as navigateWithParams, with sourceType added as an extra int. initDrama branches on
         * dramaSourceType: 3, 1, or anything else.
         */
        fun navigateWithSourceType(
            dramaId: String,
            moduleName: String,
            moduleOrder: Int,
            searchKeywords: String,
            sourceType: Int,
            context: Context
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val params = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchKeywords
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), sourceType)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }
    }

    @Autowired(name = "FROM")
    @JvmField
    var from: Int = 0

    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId: String = ""
    /**
     * Holds the dramaId that the last initDrama call used. onNewIntent compares it with dramaId to
     * choose between a full rebuild and a rebind of the existing fragment.
     */
    private var currentDramaId: String = ""

    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName: String = ""

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder: Int = 0

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords: String = ""

    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""

    /**
     * Regenerated on each initDrama call and pushed to every non-null play fragment by
     * initDramaPlayFragment, so all events of one drama share one session.
     */
    private var sessionId = ""

    /**
     * Selects the play fragment: 3 gives the inner fragment, 1 gives the CSJ fragment, and any
     * other value gives the KS fragment. initDrama forces 3 when dramaId has the special prefix,
     * which overrides the extra.
     */
    @Autowired(name = "DRAMA_SOURCE_TYPE")
    @JvmField
    var dramaSourceType: Int = 1

    /**
     * initDrama assigns one of these per call and leaves the others as they were.
     * dramaRewardArrived and initDramaPlayFragment forward to every one that is non-null.
     */
    private var csjDramaPlayFragment: CSJDramaPlayFragment? = null
    internal var ksDramaPlayFragment: KSDramaPlayFragment? = null
    private var innerDramaPlayFragment: InnerDramaPlayFragment? = null

    /**
     * These lazy view lookups resolve on first access, so they must not be touched before the
     * content view is set.
     */
    internal val flUseMovieTicket: ViewGroup by lazy { findViewById<ViewGroup>(R.id.fl_use_movie_ticket) }
    internal val flUseMovieTicketCommonUser: ViewGroup by lazy { findViewById(R.id.fl_use_movie_ticket_common_user) }
    internal val flUseMovieTicketLotteryAndLevelWithdrawUser: ViewGroup by lazy {
        findViewById(
            R.id.fl_use_movie_ticket_lottery_and_level_withdraw_user
        )
    }
    internal val tvFlUseMovieTicketLotteryAndLevelWithdrawUser: TextView by lazy {
        findViewById<TextView>(R.id.tv_fl_use_movie_ticket_lottery_and_level_withdraw_user)
    }
    private val flUseMovieTicketCommonUser1: TextView by lazy { findViewById<TextView>(R.id.fl_use_movie_ticket_common_user1) }
    private val flUseMovieTicketCommonUser2: TextView by lazy { findViewById<TextView>(R.id.fl_use_movie_ticket_common_user2) }
    internal val flAni: FrameLayout by lazy { findViewById<FrameLayout>(R.id.fl_ani) }
    internal val dramaBalanceView: BalanceViewListener by lazy { findViewById(R.id.drama_balance_view) }
    internal val ivDramaPlayLockEpisode: View by lazy { findViewById(R.id.iv_drama_play_lock_episode) }

    /**
     * Two red-envelope views. Their animations follow onPause and onResume, their callbacks are
     * wired in applyRadarRedpackBean and applyProgressRedpackBean, and onDestroy releases them.
     */
    private val doubleItRedEnvelopeViewLargePayoutsModel: DoubleItRedEnvelopeView by lazy { findViewById(R.id.double_it_red_envelope_view_large_payouts_model) }
    private val doubleItRedEnvelopeViewLargeRebateModel: RadarRedPacketsView by lazy { findViewById(R.id.double_it_red_envelope_view_large_rebate_model) }

    /**
     * Reset to -1 by initDrama each time a drama is loaded.
     */
    internal var onVideoStatus = -1;

    /**
     * One-shot flag. canUserMovieTicket reads it to jump to the withdraw page and then always
     * clears it, and initDrama also clears it.
     */
    internal var whenCanUserMovieTicketGotoWithdrawPage = false;
    internal var lastUnlockDramaDialogShowTrack50Data: DramaTrackReporter.TrackData? = null
    internal var lastUnlockDramaDialog2ShowTrack50Data: DramaTrackReporter.TrackData? = null

    /**
     * Kept for the ActivityEvent subscriber, which retries the ticket request with this bean's
     * vipInfo as the episode.
     */
    internal var lastLockMovieTicketBalanceBean: UserInfo2? = null
    internal var dramaItem: DramaItem? = null

    internal var flUseMovieTicketHideRunnable: Runnable? = null

    /**
     * A single callback instance that every play fragment receives through initDramaPlayFragment.
     */
    private var dramaPlayCallBack: DramaPlayViewCallback = DramaPlayCallbackImpl(this)
    /**
     * Pending episode and balance pair for the withdraw guide. onNewIntent and onResume read it to
     * re-request the movie ticket.
     */
    internal var isWithdrawGuideTest3CurrentEpisode: DramaItem.Episode? = null
    internal var isWithdrawGuideTest3CurrentMovieTicketBalanceBean: UserInfo2? = null
    /**
     * Set by the WithdrawGuideEvent subscriber and consumed on the next onResume, so the retry
     * runs once the screen is in front again.
     */
    private var needDealWithdrawGuideEvent: Boolean = false

    /**
     * Views with a running property animation. onDestroy cancels every view still in the set. The
     * LinkedHashSet keeps one entry per view even when an animation is restarted.
     */
    private val animations = LinkedHashSet<View>()
    private val animationsHashMap = HashMap<View, AnimatorSet>()
    /**
     * The success dialog shown last. successMovieTicketDramaDialog dismisses it before it stores a
     * new one, so at most one of these dialogs stays open through that path.
     */
    internal var successMovieTicketDramaDialog: AnimationDialog3? = null

    /**
     * The hint text that loadingV2DialogTitle changes on each tick.
     */
    private var loadingV2DialogTitleNew = ""

    /**
     * Runs the delayed show from showLoading and every tick of loadingV2DialogTitle. Clearing its
     * callbacks stops both.
     */
    private val loadingV2DialogHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Kept apart from the other handler so the 1000 ms auto-hide is not cancelled when showLoading
     * or hideLoading clear that handler.
     */
    internal val loadingV2DialogNoADHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * A dim amount of 0 keeps the player behind the loading dialog undimmed.
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        LoadingV2Dialog(this@DramaPlayActivity).apply {
            window?.setDimAmount(0f)
        }
    }

    /**
     * Registers the EventBus subscriber and the app-status listener before the first drama loads.
     * onDestroy undoes both.
     */
    @SuppressLint("")
    override fun initView() {
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        initDrama()
    }

    /**
     * A different dramaId rebuilds everything through initDrama. The same id keeps the fragment
     * and rebinds the callback and session. With from == 1 it also shows the balance, posts
     * RefreshEvent(1) and retries a pending withdraw-guide request while keeping the pair.
     * Otherwise it retries a pending episode with a null bean and clears the pair, so that retry
     * happens once.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (currentDramaId != dramaId) {
            initDrama()
        } else {
            initDramaPlayFragment()
            if (from == 1) {
                dramaBalanceView.showBalance()
                EventBus.getDefault().post(RefreshEvent(1))
                if (isWithdrawGuideTest3CurrentEpisode != null && isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null) {
                    presenter.requestUserMovieTicket(
                        isWithdrawGuideTest3CurrentEpisode!!,
                        isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!
                    )
                }
            } else if (isWithdrawGuideTest3CurrentEpisode != null) {
                EventBus.getDefault().post(RefreshEvent(1))
                presenter.requestUserMovieTicket(isWithdrawGuideTest3CurrentEpisode!!, null)
                isWithdrawGuideTest3CurrentEpisode = null
                isWithdrawGuideTest3CurrentMovieTicketBalanceBean = null
            }
        }
    }

    override fun onPause() {
        super.onPause()
        doubleItRedEnvelopeViewLargePayoutsModel.playCirqueAnimation()
        doubleItRedEnvelopeViewLargeRebateModel.pauseRadarCirque()
    }

    /**
     * Refreshes the balance and resumes the red-envelope animations. A WithdrawGuideEvent received
     * while the screen was away is handled here once: the flag is cleared before the retry.
     */
    override fun onResume() {
        super.onResume()
        dramaBalanceView.refresh()
        doubleItRedEnvelopeViewLargePayoutsModel.restartCirque()
        doubleItRedEnvelopeViewLargeRebateModel.resumeRadarCirque()
        if (needDealWithdrawGuideEvent) {
            needDealWithdrawGuideEvent = false
            dramaBalanceView.showBalance()
            EventBus.getDefault().post(RefreshEvent(1))
            if (isWithdrawGuideTest3CurrentEpisode != null && isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null) {
                presenter.requestUserMovieTicket(
                    isWithdrawGuideTest3CurrentEpisode!!,
                    isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!
                )
            }
        }
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun isNeedTranslateBar(): Boolean = false

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_activity
    }

    /**
     * Cleanup order: the status listener and the quit track go first, then the running animations,
     * the red-envelope views and the EventBus registration. Clearing both handlers keeps a delayed
     * show, title tick or auto-hide from touching the dialog after destruction, and
     * super.onDestroy runs last.
     */
    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        DramaTrackReporter.trackQuit(
            dramaItem,
            moduleName,
            moduleOrder,
            searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Cancels each tracked view animation before the set is cleared, so no end listener fires
        // on a torn-down view.
        val iterator: Iterator<View> = animations.iterator()
        while (iterator.hasNext()) {
            iterator.next().animate()?.cancel()
        }
        flAni.removeAllViews()
        animations.clear()
        doubleItRedEnvelopeViewLargePayoutsModel.reset()
        doubleItRedEnvelopeViewLargeRebateModel.destroyView()
        EventBus.getDefault().unregister(this)
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * dramaBalanceView may consume the back press, for example to close its own panel. Only when
     * it returns false does the activity finish.
     */
    override fun onBackPressed() {
        if (dramaBalanceView.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Loads one drama: it records the id, starts a new session, chooses and commits the play
     * fragment, then starts the preloads and resets the per-drama flags.
     */
    private fun initDrama() {
        currentDramaId = dramaId
        sessionId = SessionUtil.generateSessionId()
        // A special-prefix id wins over the source type passed in the extras.
        if (DramaUtil.hasSpecialPrefix(dramaId)) {
            dramaSourceType = 3
        }

        when (dramaSourceType) {
            3 -> {
                innerDramaPlayFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(DRAMA_ID, dramaId)
                    .withString(MODULE_NAME, moduleName)
                    .withInt(MODULE_ORDER, moduleOrder)
                    .withString(SEARCH_KEYWORDS, searchKeywords)
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as InnerDramaPlayFragment
                // The callback and session are set before the transaction is committed. The commit
                // is scheduled rather than run at once, so the fragment has them when its
                // lifecycle starts.
                initDramaPlayFragment()
                // setMaxLifecycle RESUMED lets the fragment reach the resumed state.
                // commitAllowingStateLoss does not throw if the activity state has already been
                // saved.
                innerDramaPlayFragment?.run {
                    supportFragmentManager.beginTransaction().replace(
                        R.id.fl_play_container,
                        this
                    )
                        .setMaxLifecycle(this, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss()
                }
            }

            1 -> {
                csjDramaPlayFragment =
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(DRAMA_ID, dramaId)
                        .withString(MODULE_NAME, moduleName)
                        .withInt(MODULE_ORDER, moduleOrder)
                        .withString(SEARCH_KEYWORDS, searchKeywords)
                        .withString(CONTINUE_ENTRANCE, continueEntrance)
                        .navigation() as CSJDramaPlayFragment
                initDramaPlayFragment()
                supportFragmentManager.beginTransaction().replace(R.id.fl_play_container, csjDramaPlayFragment!!)
                    .setMaxLifecycle(csjDramaPlayFragment!!, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
            }

            else -> {
                // The KS branch needs the config stored by navigateWithConfig. When it is missing,
                // a toast is shown (two in debug builds) and the screen is backed out through
                // onBackPressed. The return skips the preloads and flag resets below.
                DataCenter.getInstance().config
                    ?: kotlin.run {
                        if (DebugConfig.isDebug()) {
                            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        onBackPressed()
                        return
                    }
                // Only the continue-entrance extra goes to this fragment. The drama data comes
                // from the DataCenter config.
                ksDramaPlayFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as KSDramaPlayFragment
                initDramaPlayFragment()
                supportFragmentManager.beginTransaction().replace(R.id.fl_play_container, ksDramaPlayFragment!!)
                    .setMaxLifecycle(ksDramaPlayFragment!!, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
            }
        }
        // These presenter calls run for every branch that did not return early, after the fragment
        // transaction has been issued.
        presenter.preloadAdForKey()
        presenter.preloadSelectedAd()
        presenter.queryEarnProgressRedEnvelope()
        if (from == 1) {
            dramaBalanceView.showBalance()
        }
        presenter.preloadAOnPause(this)
        presenter.preloadUnLockShowKPA(this)
        flUseMovieTicketCommonUser1.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        flUseMovieTicketCommonUser2.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Clears the state left from the previous drama, so a new intent does not carry over a
        // pending withdraw jump or guide event.
        whenCanUserMovieTicketGotoWithdrawPage = false
        needDealWithdrawGuideEvent = false
        onVideoStatus = -1;
    }

    /**
     * Pushes the shared callback and the current session id to every non-null play fragment.
     * onNewIntent calls it for the same drama so an existing fragment gets the new session.
     */
    private fun initDramaPlayFragment() {
        csjDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        csjDramaPlayFragment?.sessionId = sessionId
        ksDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        ksDramaPlayFragment?.sessionId = sessionId
        innerDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        innerDramaPlayFragment?.sessionId = sessionId
    }

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    override fun statusBarColor(): Int {
        return statusBarMColor()
    }

    override fun statusBarMColor(): Int {
        return R.color.color_000000
    }

    /**
     * Runs before setContentView: it applies the full-screen fixes, hides the status bar, paints
     * the navigation bar black, and keeps the screen on during playback.
     */
    override fun initBeforeContentView() {
        super.initBeforeContentView()
        WindowHelper.applyFullScreenFixes(this)
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun newBasePresenter(): DramaPlayPresenter {
        return DramaPlayPresenter(this)
    }

    /**
     * Called when the ticket cannot be used. It posts RefreshEvent(0), hides the loading dialog
     * and wires the dialog's open, member and close actions. Then it asks DataCenter whether the
     * user is a member: a member goes straight to canUserMovieTicket with a null bean, and anyone
     * else sees the unlock dialog.
     */
    override fun canNotUserMovieTicket(episode: DramaItem.Episode) {
        EventBus.getDefault().post(RefreshEvent(0))
        hideLoading()
        // The runnables are assigned before any show call, so the dialog's buttons act on this
        // episode rather than a previous one.
        unlockDramaDialog.openRunnable = Runnable {
            DataCenter.getInstance().requestUserStatisticalData(MovieTicketStatisticsCallback(this, episode))
        }
        unlockDramaDialog.gotoMemberRunnable = Runnable {
            DramaRouterPath.jumpToVip(this)
        }
        unlockDramaDialog.closeRunnable = Runnable {
            DataCenter.getInstance().requestUserStatisticalData(MovieTicketRewardCallback(this, episode))
        }
        pauseScanRedPacked()

        DataCenter.getInstance().isMemberUser(object : DataCenter.Callback<Boolean> {
            override fun callback(result: Boolean) {
                if (result) {
                    canUserMovieTicket(episode, null)
                } else {
                    unlockDramaDialogShow(episode)
                }
            }
        })
    }

    /**
     * Called when the ticket unlocks the episode. The reward goes to the fragments first, and the
     * one-shot withdraw jump is taken if it was armed. Once the operate mode arrives, the ticket
     * banner visibility is set, RefreshEvent(1) is posted and the matching success dialog is
     * shown. At the same time flUseMovieTicket slides to translationY 0 over 300 ms.
     */
    @SuppressLint("")
    override fun canUserMovieTicket(episode: DramaItem.Episode, userInfo2: UserInfo2?) {
        hideLoading()
        dramaRewardArrived(episode, userInfo2)
        if (whenCanUserMovieTicketGotoWithdrawPage) {
            DramaRouterPath.jumpToWithdrawDefault(this)
        }
        whenCanUserMovieTicketGotoWithdrawPage = false

        OperateModeUtil.getInstance()
            .getOperateMode { t ->
                MovieTicketVisibilityCallback(this, episode, userInfo2)(t)
                EventBus.getDefault().post(RefreshEvent(1))
                successMovieTicketDramaDialog { dialog ->
                    dialog.show(episode, userInfo2)
                }
            }
        // The banner joins the set before the animation starts, so onDestroy can cancel it
        // mid-flight. Only the end callback removes it.
        animations.add(flUseMovieTicket)
        flUseMovieTicket.animate().cancel()
        flUseMovieTicket.animate()
            .translationY(0f)
            .setDuration(300)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    animations.remove(flUseMovieTicket)
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }).start()
    }

    /**
     * Forwards the unlocked episode and balance to each play fragment that exists.
     */
    internal fun dramaRewardArrived(
        episode: DramaItem.Episode,
        userInfo2: UserInfo2?
    ) {
        csjDramaPlayFragment?.dramaRewardArrived(episode, userInfo2)
        ksDramaPlayFragment?.dramaRewardArrived(episode, userInfo2)
        innerDramaPlayFragment?.dramaRewardArrived(episode, userInfo2)
    }

    /**
     * With a KS fragment the failure is delegated to it. Without one, a user with a test-group id
     * sees the lock icon, and tapping it retries through checkUseMovieTicket. Everyone else has
     * the CSJ or inner fragment record the last locked index.
     */
    internal fun dramaRewardArrivedFail(episode: DramaItem.Episode) {
        hideLoading()
        if (ksDramaPlayFragment != null) {
            ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
        } else if (UserGroupTestManager.getInstance().hasUserId()) {
            ivDramaPlayLockEpisode.visibility = View.VISIBLE
            ivDramaPlayLockEpisode.setOnClickListener {
                checkUseMovieTicket(episode)
            }
            ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
        } else {
            csjDramaPlayFragment?.setLastLockDramaIndex()
            innerDramaPlayFragment?.setLastLockDramaIndex()
        }
    }

    /**
     * Reports the pop-show track, then opens the unlock dialog in a mode that depends on the user.
     * popType is one more than totalAddTicketTimes, and a missing value counts as 1: 3 times gives
     * 4, and no cache gives 2. The data is kept as the last shown track.
     */
    internal fun unlockDramaDialogShow(episode: DramaItem.Episode) {
        val trackData = DramaTrackReporter.TrackData()
        val totalAddTicketTimes =
            DataCenter.getInstance().getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes
        trackData.dramaItem = dramaItem
        trackData.moduleName = moduleName
        trackData.moduleOrder = moduleOrder
        trackData.searchKeywords = searchKeywords
        trackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        trackData.popType = (totalAddTicketTimes ?: 1) + 1
        lastUnlockDramaDialogShowTrack50Data = trackData
        DramaTrackReporter.trackPopShow(trackData)
        // Mode 8 or 1 applies only without a KS fragment and without a test-group id, and
        // isCode1105 on the red-pocket count picks 8. All other users get mode 2.
        if (ksDramaPlayFragment == null && !UserGroupTestManager.getInstance().hasUserId()) {
            val code = DataCenter.getInstance().getRedPocketCount()
            if (UserUtil.isCode1105(code)) {
                unlockDramaDialog.show(dramaItem, episode, 8)
            } else {
                unlockDramaDialog.show(dramaItem, episode, 1)
            }
        } else {
            unlockDramaDialog.show(dramaItem, episode, 2)
        }
    }

    /**
     * Each dialog is built on first use by its factory object, which lazy receives as the
     * initialiser.
     */
    internal val unlockDramaDialog: UnlockDramaDialog by lazy(UnlockDramaDialogFactory(this))
    internal val unlockDramaDialog2: UnlockDramaDialog2 by lazy(UnlockDramaDialog2Initializer(this))
    internal val unlockDramaDialog3: UnlockDramaDialog3 by lazy(UnlockDramaDialog3Initializer(this))

    internal val successMovieTicketDramaDialog1: SuccessMovieTicketDramaDialog1 by lazy(SuccessMovieTicketDialog1Factory(this))
    internal val successMovieTicketDramaDialog2: SuccessMovieTicketDramaDialog2 by lazy(SuccessMovieTicketDialog2Factory(this))
    internal val successMovieTicketDramaDialog3: SuccessMovieTicketDramaDialog3 by lazy(SuccessMovieTicketDialog3Factory(this))
    internal val successMovieTicketDramaDialog5: SuccessMovieTicketDramaDialog5 by lazy(SuccessMovieTicketDialog5Factory(this))
    internal val successMovieTicketDramaDialog6: SuccessMovieTicketDramaDialog6 by lazy(SuccessMovieTicketDialog6Factory(this))
    private val newUserRedPocketSuccessDialogV3: NewUserRedPocketSuccessDialogV3 by lazy(NewUserRedPocketSuccessDialogV3Factory(this))
    internal val upLevelDramaDialog: UpLevelDramaDialog by lazy { UpLevelDramaDialog(this) }
    /**
     * A single lazily built Runnable, so the same instance can be posted and later removed from a
     * handler.
     */
    internal val upLevelDramaDialogRunnable: Runnable by lazy {
        Runnable {
            upLevelDramaDialog.show()
        }
    }
    internal val dramaOverDramaDialog: DramaOverDramaDialog by lazy {
        DramaOverDramaDialog(this@DramaPlayActivity)
    }

    /**
     * Hides the loading dialog, then fetches the user mode (null becomes an empty string) before
     * it picks the success dialog. The dialog callback hands from and to arrays to
     * MovieTicketResultCallback, and a null array becomes IntArray(2) of zeros.
     */
    override fun addMovieTicketSuccess(
        userInfo: UserInfo2,
        movieTickets: Int,
        episode: DramaItem.Episode
    ) {
        hideLoading()
        DataCenter.getInstance()
            .getUserMode2(object : DataCenter.Callback<String?> {
                override fun callback(result: String?) {
                    successMovieTicketDramaDialog(callBack = AddMovieTicketSuccessDialogCallback(userInfo, result ?: "", this@DramaPlayActivity, episode) { from, to ->
                        OperateModeUtil.getInstance().getOperateMode(MovieTicketResultCallback(userInfo, this@DramaPlayActivity, episode, from ?: IntArray(2), to ?: IntArray(2)))
                    })
                }
            })
    }

    /**
     * Marks the current drama as unlocked, posts RefreshEvent(0), and hands the user info to a
     * delayed new-user check in DataCenter.
     */
    override fun addMovieTicketByOverSuccess(userInfo: UserInfo2, times: Int) {
        dramaItem?.run {
            unlockStatus = 1
        }
        EventBus.getDefault().post(RefreshEvent(0))
        DataCenter.getInstance().checkNewUserWithDelay(DramaPlayActivityAddMovieTicketByOverSuccess1(this, userInfo))
    }

    /**
     * Every error code and message takes the same failure path as a reward that never arrived.
     */
    override fun addMovieTicketError(
        errorMsg: String,
        errorCode: Int,
        episode: DramaItem.Episode
    ) {
        dramaRewardArrivedFail(episode)
    }

    /**
     * Shows the loading dialog with an empty hint and asks the presenter with a null balance bean.
     */
    internal fun checkUseMovieTicket(episode: DramaItem.Episode) {
        showLoading("")
        presenter.requestUserMovieTicket(episode, null)
    }

    /**
     * The hint is set at once, and the dialog appears only after 300 ms. A hideLoading within that
     * window removes the pending show, so fast replies never flash the dialog. Removing earlier
     * callbacks also stops a running title animation, and any exception is swallowed.
     */
    internal fun showLoading(text: String) {
        try {
            loadingV2Dialog.setHint(text)
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(text)
                loadingV2Dialog.show()
            }, 300)
        } catch (e: Exception) {
        }
    }

    /**
     * Hides the dialog 1000 ms after the call. Because the show waits 300 ms, the dialog stays
     * visible for about 700 ms unless something hides it sooner.
     */
    internal fun showLoadingAutoHide(text: String) {
        showLoading(text)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }

    /**
     * Cancels a pending show and the title loop on the first handler and resets the hint. The
     * auto-hide timer on the second handler is left in place.
     */
    internal fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Picks the starting text by isCode1105 on the red-pocket count, sets it as the hint and
     * starts the 300 ms title loop. Exceptions are swallowed.
     */
    internal fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = when (UserUtil.isCode1105(DataCenter.getInstance().getRedPocketCount())) {
                true -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                else -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    internal fun pauseScanRedPacked() {
        DataCenter.getInstance().getUserMode2(object : DataCenter.Callback<String?> {
            override fun callback(result: String?) {
            }
        })
    }

    internal fun resumeScanRedPacked() {
        DataCenter.getInstance().getUserMode2(object : DataCenter.Callback<String?> {
            override fun callback(result: String?) {
            }
        })
    }

    /**
     * Pauses the red-packet scan when the app goes to the background and resumes it when the app
     * returns. It is registered in initView and removed in onDestroy.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            resumeScanRedPacked()
        }

        override fun onBackground(activity: Activity?) {
            pauseScanRedPacked()
        }
    }

    // 每300毫秒刷新一次加载提示，直到hideLoading移除回调为止
    private fun loadingV2DialogTitle() {
        // On each tick the text gains one dot, for example base, then base., then base... Once the
        // text contains the decoded marker, it is reset to one of two base texts chosen by
        // isCode1105. The dialog is shown again on each tick before the next tick is posted.
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val code = DataCenter.getInstance().getRedPocketCount()
                if (UserUtil.isCode1105(code)) {
                    loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            } else {
                loadingV2DialogTitleNew = "${loadingV2DialogTitleNew}."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }

    /**
     * Shows the pause-screen ad page for the given position. The red-packet scan pauses once the
     * ad loads and resumes when the page closes.
     */
    override fun showAOnPause(adPosition: String) {
        CPOnSPage.showPage(
            this@DramaPlayActivity, adPosition,
            object : PlayerEvent2Listener() {
                override fun onAdLoaded() {
                    super.onAdLoaded();
                    pauseScanRedPacked()
                }

                override fun onPageClose() {
                    super.onPageClose();
                    resumeScanRedPacked()
                }
            }
        )
    }

    /**
     * Posts RefreshEvent(0) and shows the new-user success dialog with the received award.
     */
    override fun receiveAwardNewUserSuccess(receiveAwardBean: ReceiveAwardBean) {
        EventBus.getDefault().post(RefreshEvent(0))
        newUserRedPocketSuccessDialogV3.receiveAwardBean = receiveAwardBean
        newUserRedPocketSuccessDialogV3.show()
    }

    /**
     * Copies the award fields into a new UserInfo2 marked as VIP for the success dialog. If the
     * level-up dialog is open, the success dialog waits for its dismissal. The dismiss listener is
     * then cleared, so the deferred show happens once.
     */
    override fun receiveAward1Success(type: Int, receiveAwardBean: ReceiveAwardBean) {
        var userInfo = UserInfo2()
        userInfo.nickname = receiveAwardBean.nickname
        userInfo.avatarUrl = receiveAwardBean.avatarUrl
        userInfo.awardExp = receiveAwardBean.awardExp
        userInfo.userExp = receiveAwardBean.userExp
        userInfo.userLevel = receiveAwardBean.userLevel
        userInfo.awardBalance = receiveAwardBean.awardBalance
        userInfo.balance = receiveAwardBean.balance
        userInfo.totalBalance = receiveAwardBean.totalBalance
        userInfo.accountInfo = receiveAwardBean.accountInfo
        userInfo.points = receiveAwardBean.points
        userInfo.isVip = true

        fun successMovieTicketDramaDialogShow() {
            successMovieTicketDramaDialog(true) { dialog ->
                dialog.show(userInfo)
            }
        }

        if (upLevelDramaDialog.isShowing) {
            upLevelDramaDialog.setOnDismissListener {
                successMovieTicketDramaDialogShow()
                upLevelDramaDialog.setOnDismissListener(null)
            }
        } else {
            successMovieTicketDramaDialogShow()
        }
    }

    /**
     * Posts to the main thread and wires every radar callback before setRadarConfig applies the
     * bean, so the view has its hooks when the config takes effect. A click with no current ad
     * value answers null at once. Otherwise DataCenter computes the rebate through
     * RadarClickFanliCallback.
     */
    override fun applyRadarRedpackBean(redpackBean: RadarRedpackBean) {
        MainThreadDispatcher.post {
            doubleItRedEnvelopeViewLargeRebateModel.onAdStartCallback = { pauseScanRedPacked() }
            doubleItRedEnvelopeViewLargeRebateModel.onDismissCallback = { resumeScanRedPacked() }
            doubleItRedEnvelopeViewLargeRebateModel.onFinishCallback = { dramaBalanceView.refresh() }
            doubleItRedEnvelopeViewLargeRebateModel.fanliClickCallback = { callback ->
                val adValue = presenter.getCurrentAdValue()
                if (adValue == null) callback(null)
                else DataCenter.getInstance().dealShowFanli(adValue, RadarClickFanliCallback(doubleItRedEnvelopeViewLargeRebateModel))
            }
            doubleItRedEnvelopeViewLargeRebateModel.showRedPacketAction = { index, callback ->
                WatchRedpackAdAction(this, redpackBean).invoke(index) { callback(it) }
            }
            doubleItRedEnvelopeViewLargeRebateModel.setRadarConfig(redpackBean)
        }
    }

    /**
     * Wires the progress red-envelope hooks on the main thread before bindRedEnvelope. A success
     * re-queries the earn progress, and a balance-text change refreshes the balance view.
     */
    override fun applyProgressRedpackBean(redpackBean: ProgressRedpackBean) {
        MainThreadDispatcher.post {
            doubleItRedEnvelopeViewLargePayoutsModel.setOnDialogShow { pauseScanRedPacked() }
            doubleItRedEnvelopeViewLargePayoutsModel.setOnDismiss { resumeScanRedPacked() }
            doubleItRedEnvelopeViewLargePayoutsModel.setOnWatchVideoRequest(ProgressRedpackLoader(this, redpackBean))
            doubleItRedEnvelopeViewLargePayoutsModel.setOnSuccess { presenter.queryEarnProgressRedEnvelope() }
            doubleItRedEnvelopeViewLargePayoutsModel.setOnBalanceText { dramaBalanceView.refresh() }
            doubleItRedEnvelopeViewLargePayoutsModel.bindRedEnvelope(redpackBean)
        }
    }

    /**
     * Posts RefreshEvent(1) and, if a locked balance bean was kept, retries the ticket request
     * with its vipInfo as the episode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestUserMovieTicket(activityEvent: ActivityEvent) {
        EventBus.getDefault().post(RefreshEvent(1))
        if (lastLockMovieTicketBalanceBean != null) {
            presenter.requestUserMovieTicket(
                lastLockMovieTicketBalanceBean!!.vipInfo,
                lastLockMovieTicketBalanceBean
            )
        }
    }

    /**
     * Only type -1 is handled, and it shows a loading dialog that hides itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingEvent(loadingEvent: LoadingEvent) {
        if (loadingEvent.type == -1) {
            showLoadingAutoHide(loadingEvent.message)
        }
    }

    /**
     * Only arms the flag. The actual refresh waits for onResume, so it runs when the screen is
     * visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun withdrawGuideEvent(withdrawGuideEvent: WithdrawGuideEvent) {
        needDealWithdrawGuideEvent = true
    }

    /**
     * Returns true only when the red-pocket count passes isCode8 and totalAddTicketTimes is 1.
     * Missing cache data also counts as 1.
     */
    internal fun withdrawGuideTest8ShowGuide(): Boolean {
        val dramaIndex = DataCenter.getInstance().getDramaIndexByCache()
        val totalAddTicketTimes = dramaIndex?.userStatisticalData?.totalAddTicketTimes ?: 1
        val code = DataCenter.getInstance().getRedPocketCount()
        if (UserUtil.isCode8(code) &&
            totalAddTicketTimes == 1
        ) {
            return true
        } else {
            return false
        }
    }

    /**
     * Waits for the operate mode and maps 1, 2, 3 and 5 to their dialogs; every other mode, 4
     * included, gets dialog 6. The previous dialog is dismissed before the new one is stored and
     * passed to callBack, and callBack runs inside the operate-mode callback, not before this
     * method returns.
     */
    internal fun successMovieTicketDramaDialog(fromReceiveAward1Success: Boolean = false, callBack: (AnimationDialog3) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode { t ->
            val dialog: AnimationDialog3 = when (t) {
                1 -> successMovieTicketDramaDialog1
                2 -> successMovieTicketDramaDialog2
                3 -> successMovieTicketDramaDialog3
                5 -> successMovieTicketDramaDialog5
                else -> successMovieTicketDramaDialog6
            }
            if (fromReceiveAward1Success) {
                dramaBalanceView.refresh()
            }
            successMovieTicketDramaDialog?.dismiss()
            successMovieTicketDramaDialog = dialog
            callBack(dialog)
        }
    }

    /**
     * The contract each play fragment calls back through. One instance, DramaPlayCallbackImpl,
     * serves all fragments of this activity.
     */
    interface DramaPlayViewCallback {
        fun onDramaItemChanged(dramaItem: DramaItem)

        fun onLoadingShown()

        fun closeOnClick()

        fun onDramaSelected(dramaItem: DramaItem)

        fun onVideoStatusChanged(it: Int)

        fun onProgressChanged(progress: Int)

        fun onDialogShown()

        fun onUnlockClicked(episode: DramaItem.Episode)

        fun onCountChanged(newCount: Int)

        fun onRewardReceived(nextEpisode: DramaItem.Episode)

        fun onPlayComplete()

        fun onIndexChanged(currentIndex: Int)

        fun onPlayError()

        fun onPlayStateChanged(playState: Int)

        fun onDurationUpdated(duration: Int)
    }
}
