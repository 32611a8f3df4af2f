/*
 * Hosts a drama player widget and keeps its state in step with the screen, the host activity and
 * saved watch progress. lazyFetchData asks the presenter for drama details;
 * requestDramaDetailResult fills the labels and wires the episode picker, and
 * requestDramaDetailResultDpWidget adds the widget's inner fragment to the container. The
 * DramaListener built per item reacts to play, pause, resume, switch and completion events: it
 * tracks watch time, reports tracking events, requests play URLs and schedules a finish runnable.
 * Watch position lives in cumulativeViewsMiss, measured from startPlayTimeByRecord, and is saved
 * to AppUsageStore on background and view teardown, then restored by a seek on the first play.
 * Pause and resume always go through the inner fragment, driven by lifecycle, RefreshEvent posts
 * and the unlock flow, whose pending ad callback waits in showAdIfNeededCallback.
 */
package com.syvetor.drama.play.csj

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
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
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DebugConfig
import unnamed.DramaItem
import unnamed.DramaListener
import unnamed.DramaPlayView
import unnamed.DramaTrackReporter
import unnamed.DramaWidget
import unnamed.AppUsageStore
import unnamed.DimenUtil
import unnamed.LogWriter
import unnamed.MainThreadRunner
import unnamed.RefreshEvent
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.StringTruncator
import unnamed.UserInfo2

@SuppressLint("UseRequireInsteadOfGet")
@Route(path = "/Drama/CSJDramaPlayFragment")
class CSJDramaPlayFragment: BasePresenterFragment2<CSJDramaPlayPresenter>(), DramaPlayView {

    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder = 0

    /**
     * Guards the continue-entrance start-play report so it fires at most once. onVideoPlay also
     * sets it, so after any play event the resume branch no longer reports.
     */
    private var callContinueEntrance = false
    /**
     * Playback position of the current episode in milliseconds. It is persisted through
     * AppUsageStore.setRecordedTime and later read back as the seek target. Whenever it is
     * reassigned, startPlayTimeByRecord is reset, so a later elapsed-time addition counts only new
     * time.
     */
    internal var cumulativeViewsMiss = 0L
    /**
     * Remaining delay in ms before viewDramaFinishRunnable should run, or null when nothing is
     * pending. onVideoPlay clears it, onVideoPaused shrinks it and onVideoResume reposts or runs
     * the runnable from it.
     */
    internal var currentViewFinishEpisode: Long? = null
    /**
     * Last non-null detail result. It is the key for saved watch time and the source for
     * setLastLockDramaIndex.
     */
    private var dramaItem: DramaItem? = null
    /**
     * Host callback. Every call goes through ?. so the fragment still works when no host has set
     * it.
     */
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayViewCallback? = null
    private var endPlayTime = 0L
    /**
     * Set by requestDramaDetailResultDpWidget and destroyed in onDestroyView. Its inner fragment
     * is what gets paused and resumed.
     */
    internal var gzDPWidget: DramaWidget? = null
    /**
     * While true, onResume leaves the player paused and the next onVideoPlay pauses it again.
     * pauseVideo sets it; resumeVideo and that onVideoPlay clear it.
     */
    private var needPauseVideo = false
    /**
     * Marks a pause started by pauseVideo. The next onVideoPaused reports it once and clears it.
     */
    private var passivePause = false
    /**
     * Marks a resume started by resumeVideo. The next onVideoResume reports trackStartPlay once
     * and clears it.
     */
    private var passiveResume = false
    /**
     * Ad callback from onUnlockRequested, awaiting an outcome. dramaRewardArrived grants it and
     * setLastLockDramaIndex dismisses it; both null it afterwards, so each callback is answered
     * once.
     */
    private var showAdIfNeededCallback: DramaListener.AdCallback? = null
    /**
     * Base timestamp for shrinking currentViewFinishEpisode when playback pauses.
     */
    private var startPlayTime = 0L
    /**
     * Base timestamp for adding wall-clock time to cumulativeViewsMiss.
     */
    private var startPlayTimeByRecord = 0L
    /**
     * Cancelled on switch, pause, new play and view teardown; reposted on resume with the
     * remaining delay.
     */
    internal var viewDramaFinishRunnable: Runnable? = null

    /**
     * Each lazy lookup runs once, on first read, against the fragment's view at that moment, and
     * the result is then cached.
     */
    private val dramaTitle by lazy {
        this.view?.findViewById<TextView>(R.id.drama_title)
    }

    private val dramaEpisode by lazy {
        this.view?.findViewById<TextView>(R.id.drama_episode)
    }

    private val dramaEpisodeDesc by lazy {
        this.view?.findViewById<TextView>(R.id.drama_episode_desc)
    }

    private val dramaStatus by lazy {
        this.view?.findViewById<TextView>(R.id.drama_status)
    }

    /**
     * flBottom and flBottom2 are alternative bottom bars. onViewCreated shows one of them, picked
     * by the code from UserUtil.needShowNewUserRedPocket.
     */
    private val flBottom by lazy {
        this.view?.findViewById<ViewGroup>(R.id.fl_bottom)
    }

    /**
     * selectEpisode and selectEpisode2 follow the same code-based choice as the bottom bars. Only
     * the chosen one gets the picker click listener.
     */
    private val selectEpisode by lazy {
        this.view?.findViewById<TextView>(R.id.select_episode)
    }

    private val flBottom2 by lazy {
        this.view?.findViewById<ViewGroup>(R.id.fl_bottom2)
    }

    private val dramaEpisodeTitle by lazy {
        this.view?.findViewById<TextView>(R.id.drama_episode_title)
    }

    private val dramaEpisodeTotal by lazy {
        this.view?.findViewById<TextView>(R.id.drama_episode_total)
    }

    private val selectEpisode2 by lazy {
        this.view?.findViewById<TextView>(R.id.select_episode2)
    }

    private val dramaEpisodeMoreMoney by lazy {
        this.view?.findViewById<TextView>(R.id.drama_episode_more_money)
    }

    internal val ivArrow by lazy {
        this.view?.findViewById<ImageView>(R.id.iv_arrow)
    }

    internal val topDramaEpisode by lazy {
        this.view?.findViewById<TextView>(R.id.top_drama_episode)
    }

    /**
     * Pixel sizes resolved once, at construction. dp62 becomes the top margin of the arrow and top
     * episode label in operate mode 5.
     */
    internal val dp16 = DimenUtil.toPx(R.dimen.gz_dp_16)

    internal val dp62 = DimenUtil.toPx(R.dimen.gz_dp_62)

    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId = ""

    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName = ""

    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords = ""

    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance = ""

    /**
     * True until the first onVideoPlay, so the saved-position seek is attempted once per fragment
     * instance.
     */
    private var needAutoJumpCumulativeViewsMiss = true

    /**
     * Episodes already known to be unlocked. isLocked answers false for any matching index before
     * asking the item. Null entries are skipped.
     */
    internal val hasUnLockList = mutableListOf<DramaItem.Episode?>()

    /**
     * Its initializer is the object CSJDramaPlayFragmentVideoStatusChangeHandler. resumeVideo
     * clears all of its pending callbacks and messages.
     */
    private val videoStatusChangeHandler by lazy(CSJDramaPlayFragmentVideoStatusChangeHandler)

    /**
     * Going to background adds the time since startPlayTimeByRecord to the position and persists
     * it. For example, a base of 10000 and a background event at 25000 add 15000 ms.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
        }

        override fun onBackground(activity: Activity?) {
            cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
            AppUsageStore.setRecordedTime(dramaItem, cumulativeViewsMiss)
        }

    }

    /**
     * Default cacheKey for the loaded item. A cacheKey held by DataCenter's currentDrama overrides
     * it.
     */
    var sessionId = ""

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_csj_fragment
    }

    /**
     * Starts loading with the router-injected dramaId. An empty id is passed through unchanged.
     */
    override fun lazyFetchData() {
        LogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        LogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        presenter.requestDramaDetail(dramaId)
    }

    /**
     * Detaches the listeners and the widget, then adds the time played since startPlayTimeByRecord
     * and saves it so a later open can resume there. The pending finish runnable is cancelled so
     * it cannot run against a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        gzDPWidget?.destroy()
        EventBus.getDefault().unregister(this)
        cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
        AppUsageStore.setRecordedTime(dramaItem, cumulativeViewsMiss)
        viewDramaFinishRunnable?.let {
            MainThreadRunner.cancel(it)
        }
    }

    /**
     * Forwards the host pause to the player's fragment and marks it invisible, so playback stops
     * while the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        gzDPWidget?.apply {
            fragment?.onPause()
            fragment?.setUserVisibleHint(false)
        }
    }

    /**
     * Stays paused while needPauseVideo is set, so a pause requested through pauseVideo or
     * RefreshEvent outlasts a host resume.
     */
    override fun onResume() {
        super.onResume()
        if (!needPauseVideo) {
            gzDPWidget?.apply {
                fragment?.onResume()
                fragment?.setUserVisibleHint(true)
            }
        }
    }

    /**
     * Shows one of the two bottom bars based on the code from needShowNewUserRedPocket.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserUtil.needShowNewUserRedPocket { b, i ->
            val bottom =
                if (UserUtil.isCode1(i) || UserUtil
                        .isCode2(i) || UserUtil.isCode3(i)
                ) flBottom2 else flBottom
            bottom?.apply {
                visibility = View.VISIBLE
                // The height is read inside post so the bar has been laid out. When a navigation
                // bar is visible, the bar shrinks by 16dp; for example a 200px bar with dp16 =
                // 48px becomes 152px.
                post {
                    val hostActivity = activity
                    if (hostActivity != null && BarUtils.isNavBarVisible(hostActivity.window)) {
                        layoutParams.height = height - DimenUtil.toPx(R.dimen.gz_dp_16)
                        requestLayout()
                    }
                }

            }
        }
        // Pairs with the unregister calls in onDestroyView. This registration is what lets
        // videoStatusChange receive RefreshEvent.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        // Operate mode 5 pushes the arrow and the top episode label down to a dp62 top margin.
        // Every other mode hands the adjustment to DataCenter through
        // CSJDramaPlayFragmentMarginUpdater.
        OperateModeUtil.getInstance().getOperateMode { mode: Int ->
            if (mode == 5) {
                val margin = dp62
                ivArrow?.post {
                    // The cast assumes the arrow's parent is a FrameLayout; the same holds for
                    // topDramaEpisode below.
                    val layoutParams = ivArrow?.getLayoutParams() as FrameLayout.LayoutParams
                    layoutParams.topMargin = margin
                    ivArrow?.requestLayout()
                }

                topDramaEpisode?.post {
                    val layoutParams = topDramaEpisode?.getLayoutParams() as FrameLayout.LayoutParams
                    layoutParams.topMargin = margin
                    topDramaEpisode?.requestLayout()
                }
            } else {
                DataCenter.getInstance().checkLotteryAndLevelWithdraw(CSJDramaPlayFragmentMarginUpdater(this))
            }
        }

        // The back arrow only delegates to the host through closeOnClick.
        ivArrow?.setOnClickListener {
            closeOnClick()
        }
        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun closeOnClick() {
        dramaPlayCallBack?.closeOnClick()
    }

    /**
     * Applies an earned unlock reward. It moves the widget to the rewarded episode and, if an ad
     * callback is pending, reports the ticket balance, unlocks the episode, grants the reward and
     * clears the callback. The player is resumed whether or not a callback was pending; nothing
     * happens while detached.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, userInfo: UserInfo2?) {
        if (isDetached) {
            return
        }
        gzDPWidget?.setCurrentDramaIndex(episode.index.toInt())
        // The balance report uses the user's account info when userInfo is present; otherwise it
        // falls back to dramaItem.
        showAdIfNeededCallback?.let {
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
            episode.locked = false;
            it.onRewardGranted()
            showAdIfNeededCallback = null;
        }

        gzDPWidget?.apply {
            fragment?.onResume()
            fragment?.setUserVisibleHint(true)
        }
    }

    /**
     * Builds a new listener bound to item on each call. Every instance shares this fragment's
     * timing and flag state.
     */
    override fun requestDramaDetailOnIGZDPDramaListener(item: DramaItem) =
        object : DramaListener() {
            // Replaces the position with the time since the old base, then rebases both timestamps
            // to now.
            override fun onVideoResume(map: Map<String, Any?>?) {
                super.onVideoResume(map)
                cumulativeViewsMiss = SystemClock.elapsedRealtime() - startPlayTimeByRecord
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                startPlayTime = SystemClock.elapsedRealtime()

                // Restarts the finish countdown only when both the runnable and a remaining delay
                // exist. A negative remaining delay runs it immediately; 15000 remaining posts it
                // 15 s later.
                viewDramaFinishRunnable?.let {
                    currentViewFinishEpisode?.let {
                        if (it < 0) {
                            viewDramaFinishRunnable?.run()
                        } else {
                            MainThreadRunner.postDelayed(viewDramaFinishRunnable, it)
                        }
                    }
                }

                if (passiveResume) {
                    DramaTrackReporter.trackStartPlay(
                        item,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    passiveResume = false
                }

                // A non-empty continueEntrance triggers one extra start-play report per fragment.
                if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                    DramaTrackReporter.trackStartPlay(
                        item,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    callContinueEntrance = true
                }

                passivePause = false;
                dramaPlayCallBack?.onCountChanged(item.currentNo)
            }

            // Notifies the host only when the finished playIndex equals totalCount. With 80
            // episodes, finishing episode 80 notifies and finishing 79 does not.
            override fun onVideoComplete(map: Map<String, Any?>?) {
                super.onVideoComplete(map)
                val lastIndex = item.playIndex
                if (lastIndex != null && lastIndex == item.totalCount) {
                    dramaPlayCallBack?.onDramaItemChanged(item)
                }
            }

            // Cancels the pending finish runnable, because a switch ends the episode it was
            // timing.
            override fun onVideoSwitch(index: Int, map: Map<String, Any?>?) {
                super.onVideoSwitch(index, map)
                viewDramaFinishRunnable?.let {
                    MainThreadRunner.cancel(it)
                }
                item.playIndex?.let {
                    DramaTrackReporter.trackDramaBrowse(
                        item,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                }
                // Copies the episode number from the map into dpDrama.current. A missing key or a
                // non-Int value is swallowed, and then no vibration request is made.
                map?.let {
                    try {
                        item.dpDrama.current = it.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as Int
                        item.playIndex?.let {
                            DramaNotificationManagement.getInstance().requestVibrateDrama()
                        }

                    } catch (e: Exception) {
                    }
                }

                // The labels show the map value as text; a missing key renders as "null".
                map?.let {
                    dramaEpisode?.text =
                        "${map.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))}"
                    topDramaEpisode?.text =
                        "${map.get(StringDecoder.decode(byteArrayOf(), byteArrayOf()))}"
                }
            }

            // Runs at the start of each episode. It resets the position, performs the one-time
            // restore, requests the play URL and schedules the finish ratio lookup.
            override fun onVideoPlay(map: Map<String, Any?>?) {
                super.onVideoPlay(map)
                // A missing or non-Int value leaves dpDrama.current unchanged.
                try {
                    map?.let {
                        item.dpDrama.current =
                            map.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as Int
                    }
                } catch (e: Exception) {
                }
                dramaPlayCallBack?.onProgressChanged(item.currentNo)

                callContinueEntrance = true
                // A new episode starts at position 0, measured from now.
                this@CSJDramaPlayFragment.cumulativeViewsMiss = 0L
                this@CSJDramaPlayFragment.startPlayTimeByRecord =
                    SystemClock.elapsedRealtime()

                // Seeks to the saved position rewound by 3 s, targeting the widget's current index
                // minus one. For example, 65000 saved gives a seek to 62000 and a position of
                // 62000. It is skipped when nothing is saved or the user group has a channel name,
                // and the flag is cleared either way.
                if (needAutoJumpCumulativeViewsMiss) {
                    val recordedTime = AppUsageStore.getRecordedTime(item)
                    if (recordedTime > 0 && !UserGroupTestManager.getInstance()
                            .hasChannelName()
                    ) {
                        gzDPWidget?.let {
                            it.seekTo2(it.currentDramaIndex - 1, recordedTime - 3000)
                            cumulativeViewsMiss = recordedTime - 3000
                            startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        }
                    }
                    needAutoJumpCumulativeViewsMiss = false
                }

                // Drops any finish schedule left from the previous episode; the ratio lookup below
                // builds a new one.
                currentViewFinishEpisode = null
                viewDramaFinishRunnable?.let {
                    MainThreadRunner.cancel(it)
                }
                startPlayTime = SystemClock.elapsedRealtime()

                // Captures the episode number once, so both URL callbacks refer to the episode
                // that was requested.
                val lastIndex = item.currentNo
                item.playIndex = lastIndex
                item.cacheTag = continueEntrance

                // Requests the play URL when dpDrama is present. Success posts a
                // RequestPlayUrlEvent with the item text as attach, then runs the unlock callback
                // for lastIndex. Failure posts a failed event with lastIndex as attach, then runs
                // the error callback with the throwable's text.
                item.dpDrama?.let { drama ->
                    DataCenter.getInstance().requestPlayUrl(
                        item,
                        drama.id.toString(),
                        lastIndex,
                        1,
                        drama.title,
                        drama.type,
                        1,
                        object : CSJPlayUrlCallBack() {
                            override fun onResponse(
                                isSuc: Boolean,
                                response: String?,
                                vortexResponse: VortexResponse,
                                isCache: Boolean
                            ) {
                                vortexResponse.attach = "$item"
                                EventBus.getDefault().post(
                                    RequestPlayUrlEvent(
                                        isSuc,
                                        vortexResponse,
                                        isCache,
                                        0
                                    )
                                )
                                CSJDramaPlayFragmentPlayUnlockCallback(this@CSJDramaPlayFragment, item, lastIndex)(lastIndex)
                            }
                        },
                        object : CSJFailureCallback() {
                            override fun onResponse(
                                throwable: Throwable,
                                vortexResponse: VortexResponse
                            ) {
                                vortexResponse.attach = "$lastIndex"
                                EventBus.getDefault().post(
                                    RequestPlayUrlEvent(
                                        false,
                                        vortexResponse,
                                        false,
                                        0
                                    )
                                )
                                CSJDramaPlayFragmentPlayErrorCallback(this@CSJDramaPlayFragment, lastIndex)("$throwable")
                            }
                        })
                }
                // Converts the episode duration from ms to whole seconds, so 95500 becomes 95. If
                // the key is missing, the type is wrong or the episode is unknown, the exception
                // is swallowed and no ratio is requested.
                map?.let {
                    try {
                        val viewDramaFinishCount =
                            map.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as Int
                        DataCenter.getInstance().getViewFinishEpisodeRatio(CSJDramaPlayFragmentProgressListener(this@CSJDramaPlayFragment,
                            (item.getEpisode(viewDramaFinishCount)?.duration!! / 1000).toInt(), item, viewDramaFinishCount))
                    } catch (e: Exception) {
                    }
                }

                // A pause requested before playback started is applied right after it starts.
                if (needPauseVideo) {
                    pauseVideo()
                    needPauseVideo = false
                }
            }

            // Stops the finish countdown and subtracts the time played since startPlayTime. For
            // example, 20000 remaining with 5000 played leaves 15000 for the next resume.
            override fun onVideoPaused(map: Map<String, Any?>?) {
                super.onVideoPaused(map)

                viewDramaFinishRunnable?.let {
                    MainThreadRunner.cancel(it)
                }
                currentViewFinishEpisode?.let {
                    currentViewFinishEpisode = it - (SystemClock.elapsedRealtime() - startPlayTime)
                }
                if (passivePause) {
                    DramaTrackReporter.trackStartPlay(
                        item,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    passivePause = false
                }

                dramaPlayCallBack?.onVideoStatusChanged(item.currentNo)
            }

            // Takes the player-reported position as the truth and rebases the timer, so background
            // or teardown adds only the time after this update.
            override fun onProgressUpdated(index: Int, value: Long) {
                super.onProgressUpdated(index, value)
                cumulativeViewsMiss = value
                this@CSJDramaPlayFragment.startPlayTimeByRecord =
                    SystemClock.elapsedRealtime()
            }

            override fun onRemainingTimeUpdated(value: Long) {
                super.onRemainingTimeUpdated(value)
            }

            // Local unlocks win over the item's own lock state, so an episode added to
            // hasUnLockList is not locked again.
            override fun isLocked(info: ScriptInfo?, index: Int): Boolean {
                for (dramaEpisode in hasUnLockList) {
                    dramaEpisode?.let {
                        if (dramaEpisode.index != null && dramaEpisode.index == index) {
                            return false;
                        }
                    }
                }
                return item.isEpisodeLocked(index)
            }

            // Keeps the ad callback and asks the host to start unlocking. An unknown index stores
            // nothing, and any exception is ignored.
            override fun onUnlockRequested(
                info: ScriptInfo?,
                index: Int,
                adCallback: DramaListener.AdCallback?
            ) {
                try {
                    item.getEpisode(index)?.let { episode ->
                        showAdIfNeededCallback = adCallback
                        dramaPlayCallBack?.onUnlockClicked(episode)
                    }
                } catch (e: Exception) {
                }
            }
        }

    /**
     * A null result shows a toast (plus a second one in debug builds) and leaves through the
     * activity's back press. Otherwise it fills the screen, stores and saves the item and asks the
     * presenter to build the player.
     */
    @SuppressLint("")
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        LogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            "" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (dramaItem == null))
        if (dramaItem == null) {
            if (DebugConfig.isDebug()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }

        dramaPlayCallBack?.onDramaSelected(dramaItem);

        this.dramaItem = dramaItem

        dramaItem.cacheTag = dramaItem.cacheTag

        LogWriter.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (selectEpisode == null)
        )
        // Wires the episode picker button picked by the same code rule as onViewCreated. A click
        // reports tracking, posts RefreshEvent(0), which videoStatusChange turns into pauseVideo,
        // and then shows the dialog.
        UserUtil.needShowNewUserRedPocket { _, i ->
            (if (UserUtil
                    .isCode1(i) || UserUtil.isCode2(i) || UserUtil
                    .isCode3(i)
            ) selectEpisode2 else selectEpisode)?.apply {
                setOnClickListener {
                    DramaTrackReporter.trackDramaShare(
                        dramaItem,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    EventBus.getDefault().post(RefreshEvent(0))

                    activity?.run {
                        SelectEpisodeDialog.createAndShow(
                            this,
                            dramaItem,
                            CSJDramaPlayFragmentDetailResultCallback(this@CSJDramaPlayFragment, dramaItem),
                            CSJDramaPlayFragmentRequestDramaDetailResult2(this@CSJDramaPlayFragment, dramaItem),
                            CSJDramaPlayFragmentRequestDramaDetailResult3(dramaItem, this@CSJDramaPlayFragment))
                    }
                }
            }
        }


        val dramaTitleStr = dramaItem.name
        dramaTitleStr?.apply {
            dramaTitle?.apply {
                // The title is truncated to 15 characters.
                text = StringTruncator.truncate(dramaTitleStr, 15)
            }
        }

        val dramaTitleDescStr = dramaItem.name
        dramaTitleDescStr?.apply {
            dramaEpisodeDesc?.apply {
                // The description truncates the name to 13 characters. Status 0 puts totalCount
                // before the decoded label; any other status puts it after.
                text = if (dramaItem.dpDrama.status == 0) "${
                    StringTruncator.truncate(
                        dramaTitleDescStr,
                        13
                    )
                }${dramaItem.totalCount}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}" else "${
                    StringTruncator.truncate(
                        dramaTitleDescStr,
                        13
                    )
                }${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaItem.totalCount}"
            }
        }

        dramaStatus?.apply {
            text = if (dramaItem.dpDrama.status == 0) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        dramaEpisode?.apply {
            text = "${dramaItem.currentNo}"
        }

        topDramaEpisode?.apply {
            text = "${dramaItem.currentNo}"
        }


        dramaEpisodeTitle?.apply {
            dramaTitleStr?.apply {
                text = StringTruncator.truncate(dramaTitleStr, 15)
            }
        }
        // Status 0 shows totalCount, while other statuses show dpDrama.total instead.
        dramaEpisodeTotal?.apply {
            text = if (dramaItem.dpDrama.status == 0) {"${dramaItem.totalCount}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"} else {"${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaItem.dpDrama.total}"}
        }

        // The award is the per-episode balance times totalCount, truncated to Int. For example,
        // 0.37 × 10 = 3.7 shows 3.
        DataCenter.getInstance().getEpisodeBalanceAward { balanceValue ->
            dramaEpisodeMoreMoney?.apply {
                text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${(balanceValue * dramaItem.totalCount).toInt()}"
            }
        }

        // The presenter builds the player only while a context is attached.
        context?.let {
            presenter.createDramaDetail(it, dramaItem)
        }
        dramaItem.cacheKey = sessionId

        // A cacheKey carried by DataCenter's currentDrama overrides sessionId. currentDrama is
        // then cleared so it applies to one load only.
        if (DataCenter.getInstance().currentDrama != null && this.dramaItem != null) {
            this.dramaItem?.cacheKey = DataCenter.getInstance().currentDrama?.cacheKey
            DataCenter.getInstance().setDrama(null)
        } else if (this.dramaItem != null) {
            this.dramaItem?.cacheKey = dramaItem.cacheKey
        }
        DataCenter.getInstance().saveDrama(this.dramaItem)
        DramaNotificationManagement.getInstance().requestSoundDrama()
    }

    /**
     * Keeps the widget for later pause and resume calls. If not detached, the inner fragment goes
     * into fl_container through commitAllowingStateLoss, which does not throw when state is
     * already saved. Tapping the container calls the host's onPlayComplete.
     */
    override fun requestDramaDetailResultDpWidget(gzDPWidget: DramaWidget) {
        this.gzDPWidget = gzDPWidget

        val dramaPlayFragment = gzDPWidget.getFragment()
        if (!isDetached) {
            dramaPlayFragment?.let {
                childFragmentManager.beginTransaction().add(R.id.fl_container, it, "")
                    .commitAllowingStateLoss()
            }
            view?.findViewById<CsjPlayView>(R.id.fl_container)
                ?.tapAction = Runnable {
                    dramaPlayCallBack?.onPlayComplete()
                }
        }
    }

    /**
     * Acts only when dramaItem, dpDrama and playIndex are all non-null. It dismisses and clears
     * any pending ad callback, moves the widget back to playIndex and resumes playback.
     */
    fun setLastLockDramaIndex() {
        dramaItem?.apply {
            dpDrama?.apply {
                playIndex?.apply {
                    val index = this
                    showAdIfNeededCallback?.apply {
                        onAdDismissed()
                    }
                    showAdIfNeededCallback = null

                    this@CSJDramaPlayFragment.gzDPWidget?.apply {
                        setCurrentDramaIndex(index)
                    }
                    resumeVideo()
                }
            }
        }
    }

    /**
     * EventBus already delivers on the main thread; the extra post defers the work to a later
     * main-loop pass. Type 0 pauses and any other type resumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(refreshEvent: RefreshEvent) {
        MainThreadRunner.post {
            if (refreshEvent.type == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    override fun newBasePresenter() = CSJDramaPlayPresenter(this)

    /**
     * passivePause is set only when a widget exists, but needPauseVideo ends true in every case.
     * So onResume and the next onVideoPlay keep the player paused even if no widget was present
     * yet.
     */
    private fun pauseVideo() {
        gzDPWidget?.apply {
            passivePause = true
            needPauseVideo = false
            fragment?.onPause()
            fragment?.setUserVisibleHint(false)
        }
        needPauseVideo = true
    }

    /**
     * Drops pending handler work, then resumes the player only while the fragment is resumed.
     * Clearing needPauseVideo lets a later onResume resume it otherwise.
     */
    private fun resumeVideo() {
        videoStatusChangeHandler?.removeCallbacksAndMessages(null)
        if (isResumed) {
            gzDPWidget?.apply {
                passiveResume = true
                fragment?.onResume()
                fragment?.setUserVisibleHint(true)
            }
        }
        needPauseVideo = false
    }
}
