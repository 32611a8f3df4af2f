/*
 * Runs an in-page drama player and reports its playback. The @Autowired route arguments name the
 * drama. lazyFetchData sets up the bottom bar, the close arrow and the player's ControlCallback,
 * then asks the presenter for details, and requestDramaDetailResult fills the labels and gives
 * InnerDramaPlayView one DramaEpisode per episode. Player events pass through the callback into
 * DramaTrackReporter, PlayProgressCache, DataCenter and the host's dramaPlayCallBack, while
 * startPlayTime and currentViewFinishEpisode carry a countdown for viewDramaFinishRunnable across
 * pauses. pauseVideo and resumeVideo are driven by RefreshEvent posts and the episode dialog; they
 * set the passive report flags and needPauseVideo, which onResume checks before restarting
 * playback.
 */
package com.syvetor.drama.play.inner

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DebugConfig
import unnamed.DramaDetailListener
import unnamed.DramaEpisode
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.DimenUtil
import unnamed.MainThreadRunner
import unnamed.PlayProgressCache
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.StringTruncator
import unnamed.UserInfo2

@Route(path = "/Drama/InnerDramaPlayFragment")
class InnerDramaPlayFragment : BasePresenterFragment2<InnerDramaPlayPresenter>(), DramaDetailListener {

    /**
     * Sent to presenter.requestDramaDetail at the end of lazyFetchData; an empty default is sent
     * as it is.
     */
    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId: String = ""

    /**
     * moduleName, moduleOrder and searchKeywords are never read for logic here; each
     * DramaTrackReporter call in this class gets all three unchanged.
     */
    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName: String = ""

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder: Int = 0

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords: String = ""

    /**
     * Copied into the drama item's cacheTag each time an episode is prepared.
     */
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""

    /**
     * Limits the cacheTag start-play report in onVideoStarted to a single send; once
     * onVideoStarted or onVideoPrepared sets it to true, that report is skipped, and nothing in
     * this class sets it back to false.
     */
    private var callContinueEntrance: Boolean = false;
    /**
     * Becomes the fetched item's cacheKey, unless DataCenter still holds a current drama whose key
     * replaces it.
     */
    var sessionId: String = "";

    private var startPlayTimeByRecord: Long = 0
    /**
     * Elapsed-realtime stamp taken when an episode is prepared or starts playing; onVideoPaused
     * subtracts it from the current time to find how long the episode played.
     */
    private var startPlayTime: Long = 0
    private var endPlayTime: Long = 0
    /**
     * Milliseconds left before viewDramaFinishRunnable should run, or null for no countdown. For
     * example, with 30000 left, 12000 ms of play and then a pause leave 18000, and the next start
     * posts the runnable with an 18000 delay; a value below zero makes it run at once. Each
     * prepared episode clears it.
     */
    internal var currentViewFinishEpisode: Long? = null
    /**
     * Scheduled through MainThreadRunner; it is removed on a page change, on a pause, when a new
     * episode is prepared and when the view is destroyed.
     */
    internal var viewDramaFinishRunnable: Runnable? = null
    /**
     * Host callback for playback and selection events; each call uses a null-safe call, so events
     * are dropped while no host is attached.
     */
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayViewCallback? = null

    /**
     * Stays null until a detail request succeeds; most player callbacks do nothing while it is
     * null.
     */
    internal var dramaItem: DramaItem? = null

    /**
     * When the app goes to the background, saves the current item and the player's position in
     * PlayProgressCache so progress survives; coming back to the foreground does nothing.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener{
        override fun onForeground(activity: Activity?) {

        }

        override fun onBackground(activity: Activity?) {
            innerDramaPlayView?.let {
                dramaItem?.apply {
                    // Inside apply, the receiver and the fragment's dramaItem field are the same
                    // object, so the field is passed here directly.
                    PlayProgressCache.getInstance().setCurrentDrama(this@InnerDramaPlayFragment.dramaItem)
                    PlayProgressCache.getInstance().updateProgress(it.currentPosition)
                }
            }
        }

    }

    /**
     * 被动暂停、被动恢复时的上报状态标记
     */
    private var passivePause = false
    /**
     * passivePause is set by pauseVideo and cleared after onVideoPaused reports it or on the next
     * start; passiveResume is set by resumeVideo and consumed by the next onVideoStarted, which
     * then sends a start-play report.
     */
    private var passiveResume = false

    /**
     * Main-thread handler whose queue is emptied before jumping to a specific episode and when the
     * view is destroyed.
     */
    internal val resumePauseHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 需要暂停视频
     */
    private var needPauseVideo = false

    /**
     * 展示广告的回调
     */
    private var showAdIfNeededCallback: Runnable? = null

    /**
     * Must not be read before the view exists: lazy keeps its first result, so a null from an
     * early read stays null for the fragment's lifetime. The same holds for the view lookups
     * below.
     */
    internal val innerDramaPlayView by lazy { view?.findViewById<InnerDramaPlayView>(R.id.inner_drama_play_view) }

    private val dramaTitle by lazy { view?.findViewById<TextView>(R.id.drama_title) }
    private val dramaEpisode by lazy { view?.findViewById<TextView>(R.id.drama_episode) }
    private val dramaEpisodeDesc by lazy { view?.findViewById<TextView>(R.id.drama_episode_desc) }
    private val dramaStatus by lazy { view?.findViewById<TextView>(R.id.drama_status) }
    /**
     * flBottom and selectEpisode belong to the default bottom bar; flBottom2 and selectEpisode2
     * belong to the variant chosen by the pre-ad code.
     */
    private val flBottom by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom) }
    private val selectEpisode by lazy { view?.findViewById<TextView>(R.id.select_episode) }
    private val flBottom2 by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom2) }
    private val dramaEpisodeTitle by lazy { view?.findViewById<TextView>(R.id.drama_episode_title) }
    private val dramaEpisodeTotal by lazy { view?.findViewById<TextView>(R.id.drama_episode_total) }
    private val selectEpisode2 by lazy { view?.findViewById<TextView>(R.id.select_episode2) }
    private val dramaEpisodeMoreMoney by lazy { view?.findViewById<TextView>(R.id.drama_episode_more_money) }
    internal val ivArrow by lazy { view?.findViewById<ImageView>(R.id.iv_arrow) }
    internal val topDramaEpisode by lazy { view?.findViewById<TextView>(R.id.top_drama_episode) }

    internal val dp16 = DimenUtil.dimenPx(R.dimen.gz_dp_16)
    /**
     * Read once when the fragment is built; in operate mode 5 it is the top margin for the close
     * arrow and the top episode label.
     */
    internal val dp62 = DimenUtil.dimenPx(R.dimen.gz_dp_62)

    /**
     * Episodes in this list count as unlocked in hasNextEpisode, whatever isEpisodeLocked returns
     * for them.
     */
    internal val hasUnLockList: MutableList<DramaItem.Episode> = ArrayList()

    override fun layoutResID(): Int {
        return R.layout.gz_inner_drama_play_fragment
    }

    override fun newBasePresenter(): InnerDramaPlayPresenter {
        return InnerDramaPlayPresenter(this)
    }

    /**
     * Setup runs in a fixed order: bar choice, arrow, operate mode, labels, player callbacks, and
     * last the detail request, so the callbacks are in place before any episode loads.
     */
    override fun lazyFetchData() {

        // Shows bar 2 when the pre-ad code matches any of the three code checks, otherwise the
        // default bar.
        UserUtil.needShowNewUserRedPocket { adCode, preAdCode ->
            val target = when {
                UserUtil.isCode1(preAdCode) || UserUtil.isCode2(
                    preAdCode
                ) || UserUtil.isCode3(preAdCode) -> {
                    flBottom2
                }
                else -> {
                    flBottom
                }
            }
            target?.apply {
                visibility = View.VISIBLE
                // Posted so that height holds the measured value; when the navigation bar is
                // visible, the bar is made 16dp shorter. For example, 200px less 48px at 3x
                // density gives 152px.
                post {
                    activity?.let {
                        if (BarUtils.isNavBarVisible(it.window)) {
                            layoutParams.height = height - DimenUtil.dimenPx(R.dimen.gz_dp_16)
                            requestLayout()
                        }
                    }
                }
            }
        }

        ivArrow?.setOnClickListener {
            dramaPlayCallBack?.closeOnClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Operate mode 5 moves the arrow and the top episode label down by dp62. Any other mode
        // hands the lottery and withdraw check to a handler that holds this fragment.
        OperateModeUtil.getInstance().getOperateMode {
            if (it == 5) {
                val dp62 = dp62
                ivArrow?.apply { post {
                    val layoutParams = layoutParams as FrameLayout.LayoutParams
                    layoutParams.topMargin = dp62
                    requestLayout()
                } }

                topDramaEpisode?.apply {
                    post {
                        val layoutParams = layoutParams as FrameLayout.LayoutParams
                        layoutParams.topMargin = dp62
                        requestLayout()
                    }
                }

            } else {

                DataCenter.getInstance().checkLotteryAndLevelWithdraw(InnerDramaPlayFragmentLazyFetchData3_3(this))
            }
        }

        // Both select-episode labels are set, because either bar may be the one shown.
        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        innerDramaPlayView?.apply {
            setControlCallback(object : InnerDramaPlayView.ControlCallback {
                @SuppressLint("")
                override fun onPageChanged(position: Int) {
                    // Leaving a page cancels the pending finish runnable. A browse event is
                    // reported only if an episode has already been viewed, that is, when
                    // lastViewNo is not null.
                    viewDramaFinishRunnable?.also { MainThreadRunner.removeCallbacks(it) }
                    dramaItem?.also { it ->
                        it.lastViewNo?.run {
                            DramaTrackReporter.trackDramaBrowse(
                                dramaItem,
                                moduleName,
                                moduleOrder,
                                searchKeywords
                            )
                        }
                    }
                    dramaPlayCallBack?.onPlayStateChanged(position)
                }

                override fun onVideoPaused(position: Int) {
                    dramaItem?.let {
                        viewDramaFinishRunnable?.also { runnable ->
                            MainThreadRunner.removeCallbacks(runnable)
                        }
                        // Takes the time played since the last start off the remaining countdown,
                        // so the next start posts only what is left.
                        currentViewFinishEpisode?.let {
                            currentViewFinishEpisode =
                                it - (SystemClock.elapsedRealtime() - startPlayTime)
                        }
                        // A pause caused by pauseVideo is reported once here, and the flag is
                        // cleared so later user pauses are not reported.
                        if (passivePause) {
                            DramaTrackReporter.trackStartPlay(it, moduleName, moduleOrder, searchKeywords)
                            passivePause = false
                        }
                        dramaPlayCallBack?.onVideoStatusChanged(it.zpDrama.current)
                    }
                }

                override fun onVideoCompleted(position: Int) {
                    dramaPlayCallBack?.onIndexChanged(position)
                }

                override fun onVideoStopped(position: Int) {
                    dramaItem?.apply {
                        // Tells the host only when the stopped episode is the last one, for
                        // example when lastViewNo is 80 and maxEpisodeNo is 80; an unset or
                        // earlier lastViewNo returns early.
                        if (lastViewNo == null || lastViewNo != zpDrama.maxEpisodeNo) {
                            return@apply
                        }
                        dramaPlayCallBack?.onDramaItemChanged(this)
                    }
                }

                override fun onVideoStarted(position: Int) {
                    dramaItem?.let {
                        startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        startPlayTime = SystemClock.elapsedRealtime()
                        // A null countdown schedules nothing; a negative one runs the finish
                        // action at once; otherwise the action is posted with the remaining
                        // milliseconds.
                        viewDramaFinishRunnable?.apply {
                            currentViewFinishEpisode?.let {
                                if (it < 0) {
                                    run()
                                } else {
                                    MainThreadRunner.postDelayed(this, it)
                                }
                            }
                        }
                        if (passiveResume) {
                            DramaTrackReporter.trackStartPlay(it, moduleName, moduleOrder, searchKeywords)
                            passiveResume = false
                        }

                        // An item restored with a cacheTag is reported as a start-play at most
                        // once, and only if no episode has been prepared yet.
                        if (!TextUtils.isEmpty(it.cacheTag) && !callContinueEntrance){
                            DramaTrackReporter.trackStartPlay(it, moduleName, moduleOrder, searchKeywords)
                            callContinueEntrance = true
                        }

                        // Also cleared here, so a passive pause that never reached onVideoPaused
                        // is not reported later.
                        passivePause = false
                        dramaPlayCallBack?.onCountChanged(it.zpDrama.current)
                    }
                }

                // position is used as the episode number: it becomes the visible label, the
                // drama's current episode and lastViewNo.
                override fun onVideoPrepared(position: Int) {
                    dramaItem?.apply {

                        // Progress is reset to -1 because a new episode begins.
                        PlayProgressCache.getInstance().updateProgress(-1)

                        dramaEpisode?.text = "$position"
                        topDramaEpisode?.text = "$position"

                        DramaNotificationManagement.getInstance().requestVibrateDrama()
                        zpDrama?.current = position
                        dramaPlayCallBack?.also {

                            it.onProgressChanged(position)
                        }

                        callContinueEntrance = true

                        startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        // Clears the old episode's countdown and its pending runnable before the
                        // new episode's timing starts.
                        currentViewFinishEpisode = null
                        viewDramaFinishRunnable?.apply { MainThreadRunner.removeCallbacks(this) }
                        startPlayTime = SystemClock.elapsedRealtime()

                        lastViewNo = position
                        cacheTag = continueEntrance
                        zpDrama?.let {
                            // Asks DataCenter for the play URL of the current episode; success and
                            // failure go to the two handlers, which hold the fragment, the item
                            // and the drama.
                            DataCenter.getInstance().requestPlayUrl(
                                this, it.dramaId, it.current, 1, it.dramaName, it.typeName, 3,
                                InnerDramaPlayFragmentVideoPlayHandler1(this@InnerDramaPlayFragment, this, it),
                                InnerDramaPlayFragmentVideoPlayHandler2(this@InnerDramaPlayFragment, it)
                            )
                        }
                        innerDramaPlayView?.also {
                            // The finish-ratio result goes to a handler that holds the player view
                            // and the item, so it can act on this episode.
                            DataCenter.getInstance().getViewFinishEpisodeRatio(
                                InnerDramaPlayFragmentVideoPlayHandler3(
                                    this@InnerDramaPlayFragment,
                                    it,
                                    this
                                )
                            )
                        }
                    }

                }

                // Returns false when there is no item, or when position is in hasUnLockList (for
                // example, position 5 while an unlocked Episode has index 5); otherwise it returns
                // isEpisodeLocked(position). return@apply only leaves the inner apply, so the loop
                // goes through the whole list.
                override fun hasNextEpisode(position: Int): Boolean {
                    dramaItem?.apply {
                        var hasUnLock = false
                        for (allow in hasUnLockList) {
                            allow?.apply {
                                if (index != null && index == position) {
                                    hasUnLock = true
                                    return@apply
                                }
                            }
                        }
                        return if (hasUnLock) {
                            false
                        } else {
                            isEpisodeLocked(position)
                        }

                    }
                    return false
                }

                // Saves the player's showAd runnable so that dramaRewardArrived can run it after
                // the reward, then asks the host to unlock the episode.
                override fun onEpisodeEnding(position: Int, showAd: Runnable?) {
                    dramaItem?.apply {
                        getEpisode(position)?.also { episode ->
                            showAdIfNeededCallback = showAd
                            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    showAd + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + position
                            dramaPlayCallBack?.onUnlockClicked(episode)
                        }
                    }
                }
            })

            // A tap on the video is forwarded to the host as onPlayComplete and recorded as a view
            // click.
            setVideoClickListener {
                dramaPlayCallBack?.also { it.onPlayComplete() }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            presenter.requestDramaDetail(dramaId)
        }

    }

    /**
     * 需要把视频暂停下来
     */
    private fun pauseVideo() {
        // The flag is set before pausing, so any pause callback that pausePlayback causes sees it
        // as passive.
        passivePause = true
        innerDramaPlayView?.pausePlayback()
        // Stops onResume from restarting playback until resumeVideo clears it.
        needPauseVideo = true
    }

    /**
     * 需要把视频恢复播放
     */
    internal fun resumeVideo() {
        passiveResume = true
        // When the fragment is not resumed, only the flag is cleared, and onResume starts playback
        // later.
        if (isResumed) {
            innerDramaPlayView?.startPlay()
        }
        needPauseVideo = false
    }

    /**
     * 广告结束
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, userInfo: UserInfo2?) {
        // Unlocks the rewarded episode. With no pending showAd, it jumps straight to that episode;
        // episode.index must not be null there. With a pending one, it reports the ticket balance
        // from userInfo or from the item, runs the callback once, then drops it.
        if (isDetached) {
            return
        }
        val episodeMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode
        val callbackMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (showAdIfNeededCallback == null)
        episode.locked = false
        if (showAdIfNeededCallback == null) {
            // Clears queued handler work so nothing queued runs after the jump to this episode.
            resumePauseHandler.removeCallbacksAndMessages(null)
            innerDramaPlayView?.playEpisode(episode.index!!.toInt())
        }
        showAdIfNeededCallback?. apply {
            if (userInfo != null) {
                DramaTrackReporter.trackTicketBalance(
                    userInfo.accountInfo,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    userInfo
                )
            } else {
                DramaTrackReporter.trackTicketBalance(
                    dramaItem,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    null
                )
            }
            this.run()
            showAdIfNeededCallback = null
        }
    }

    /**
     * Undoes the registrations made in onViewCreated and saves the item and position in
     * PlayProgressCache before the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        resumePauseHandler.removeCallbacksAndMessages(null)
        innerDramaPlayView?.also {
            PlayProgressCache.getInstance().setCurrentDrama(dramaItem)
            PlayProgressCache.getInstance().updateProgress(it.currentPosition)
        }
        innerDramaPlayView?.onResume()
        viewDramaFinishRunnable?.apply {
            MainThreadRunner.removeCallbacks(this)
        }
    }

    override fun onPause() {
        super.onPause()
        innerDramaPlayView?.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        // A pause requested through pauseVideo survives a resume of the fragment.
        if (!needPauseVideo){
            innerDramaPlayView?.startPlay()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so events only arrive while the view
        // exists.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
    }

    @SuppressLint("")
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        if (dramaItem == null) {
            if (DebugConfig.isDebugMode()) ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }
        // The item is saved to the progress cache and given to the host before it is stored in the
        // field.
        PlayProgressCache.getInstance().setCurrentDrama(dramaItem)
        dramaPlayCallBack?.onDramaSelected(dramaItem)
        this.dramaItem = dramaItem

        // Attaches the episode picker to whichever select label matches the bar chosen in
        // lazyFetchData.
        UserUtil.needShowNewUserRedPocket { adCode, preAdCode ->

            val target = when {
                UserUtil.isCode1(preAdCode) || UserUtil.isCode2(
                    preAdCode
                ) || UserUtil.isCode3(preAdCode) -> {
                    selectEpisode2
                }
                else -> {
                    selectEpisode
                }
            }
            target?.setOnClickListener {
                DramaTrackReporter.trackDramaShare(
                    dramaItem,
                    moduleName,
                    moduleOrder,
                    searchKeywords
                )
                // The video pauses before the dialog opens and resumes only when resumeVideo is
                // called.
                pauseVideo()
                activity?.let { fragmentActivity ->
                    SelectEpisodeDialog.createAndShow(
                        fragmentActivity,
                        dramaItem,
                        InnerDramaPlayFragmentDetailHandler1(this@InnerDramaPlayFragment, dramaItem),
                        InnerDramaPlayFragmentDetailHandler2(this@InnerDramaPlayFragment, dramaItem),
                        DramaCollectTrackAction(dramaItem, this@InnerDramaPlayFragment)
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        // The drama name is shortened with a length of 15 and shared by the title, the description
        // and the episode title.
        val title = StringTruncator.truncate(dramaItem.zpDrama.dramaName, 15)
        dramaTitle?.text = title
        dramaStatus?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisode?.text = "${dramaItem.zpDrama.current}"
        topDramaEpisode?.text = "${dramaItem.zpDrama.current}"
        dramaEpisodeDesc?.text =
            "$title${dramaItem.zpDrama.maxEpisodeNo}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"

        dramaEpisodeTitle?.text = title
        dramaEpisodeTotal?.text = "${dramaItem.zpDrama.maxEpisodeNo}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}";

        DataCenter.getInstance().getEpisodeBalanceAward {
            // The reward shown is maxEpisodeNo times the per-episode award, truncated to Int. For
            // example, 80 episodes at 0.5 give 40.
            dramaEpisodeMoreMoney?.text =
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${(dramaItem.zpDrama.maxEpisodeNo * it).toInt()}"
        }

        // The cacheKey is first set to sessionId. If DataCenter holds a current drama, its key
        // wins and that drama is cleared so it is used only once; otherwise the key stays
        // sessionId.
        dramaItem.cacheKey = sessionId
        if (DataCenter.getInstance().currentDrama != null) {
            this.dramaItem?.cacheKey = DataCenter.getInstance().currentDrama?.cacheKey
            DataCenter.getInstance().setDrama(null)
        } else {
            this.dramaItem?.cacheKey = dramaItem.cacheKey
        }
        DataCenter.getInstance().saveDramaItem(this.dramaItem)

        DramaNotificationManagement.getInstance().requestSoundDrama()

        // 按总集数构建每一集的播放信息
        innerDramaPlayView?.also {
            val episodeList = ArrayList<DramaEpisode>()
            // The range runs from 1 to maxEpisodeNo inclusive, so a count of 0 gives an empty
            // list. Each URL is the drama's playUrl with a decoded token replaced by the episode
            // number.
            for (index in 1..dramaItem.zpDrama.maxEpisodeNo) {
                val episodeItem = DramaEpisode().apply {
                    coverUrl = dramaItem.zpDrama?.coverUrl
                    playUrl = dramaItem.zpDrama?.run {

                        playUrl?.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "$index")
                    }
                    episodeNo = index
                    episode = dramaItem.getEpisode(index)
                }
                episodeList.add(episodeItem)
            }
            // Playback starts at the drama's current episode.
            it.setVideoList(episodeList, dramaItem.zpDrama.current)
        }
    }

    /**
     * Jumps back to the last viewed episode. It returns without change when detached, when there
     * is no drama data or when lastViewNo is null; the return inside let leaves the whole method.
     */
    fun setLastLockDramaIndex() {
        if (isDetached) {
            return
        }
        dramaItem?.let {
            if (it.zpDrama == null) {
                return
            }
            val index = it.lastViewNo ?: return
            resumePauseHandler.removeCallbacksAndMessages(null)
            innerDramaPlayView?.playEpisode(index)
        }
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + InnerDramaPlayView::class.java.simpleName
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(refreshEvent: RefreshEvent) {
        MainThreadRunner.post {
            if (refreshEvent.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

}
