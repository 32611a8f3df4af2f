/*
 * Hosts the content page of the KS component in a child container and turns its page, playback and
 * interaction callbacks into host notifications, play-URL requests and tracking events.
 * lazyFetchData builds the page with three listeners, and each listener goes through
 * refreshDramaItem, which fetches or updates the shared dramaItem before running its follow-up. A
 * play start schedules a delayed progress report on MainThreadRunner, which play end, pause and
 * onDestroyView cancel, shorten or post again. Unlocking spans several calls: showAdIfNeeded
 * stores the page's reward callback, and the host later answers through dramaRewardArrived or
 * dramaRewardArrivedFail. RefreshEvent messages on EventBus pause or resume playback between
 * onViewCreated and onDestroyView.
 */
package com.syvetor.drama.play.ks

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DramaEpisode2
import unnamed.DramaItem
import unnamed.DramaPlayFragmentListener
import unnamed.DramaTrackReporter
import unnamed.KsDramaPresenter
import unnamed.MainThreadRunner
import unnamed.RefreshEvent
import unnamed.UserInfo2

@Route(path = "/Drama/KSDramaPlayFragment")
class KSDramaPlayFragment : BasePresenterFragment2<KsDramaPresenter>(), DramaPlayFragmentListener {
    /**
     * Delay until the watch-progress report. A play start sets it to the ratio times
     * videoDuration, and onVideoPlayEnd reduces it by the time played since startPlayTime. It can
     * go negative, which onVideoPlayPause treats as already due.
     */
    var currentViewFinishEpisode: Long? = null
    /**
     * Pending progress-report task on MainThreadRunner; it is removed on each new play start, on
     * play end and in onDestroyView.
     */
    var viewDramaFinishRunnable: Runnable? = null
    private var loadTubeContentPage: GZKsContentPage.ContentPage? = null
    /**
     * Host callback; every call on it is null-safe, so notifications are dropped while it is
     * unset.
     */
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayViewCallback? = null
    /**
     * elapsedRealtime at the latest play start; onVideoPlayEnd uses it to measure time played.
     */
    private var startPlayTime: Long = 0
    private var endPlayTime: Long = 0
    /**
     * Shared drama state that refreshDramaItem fills. Each incoming episode replaces its ksDrama,
     * and its playIndex holds the episode last started or unlocked.
     */
    var dramaItem: DramaItem? = null
    /**
     * Every play start sets this, and onVideoPlayPause sends its continue-entrance start event
     * only while it is still false.
     */
    private var callContinueEntrance = false
    var sessionId: String = ""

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
     * Reward callback held between showAdIfNeeded and the host's answer. dramaRewardArrived clears
     * it after use, and dramaRewardArrivedFail leaves it set.
     */
    private var rewardCallback: GZKsContentPage.InteractListener.RewardCallback? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_ks_fragment
    }

    override fun newBasePresenter(): KsDramaPresenter {
        return KsDramaPresenter()
    }

    /**
     * Does nothing while DataCenter has no config. Otherwise it loads the content page with three
     * listeners and swaps the page's fragment into fl_container. commitAllowingStateLoss lets the
     * swap run even after the fragment state was saved.
     */
    override fun lazyFetchData() {
        DataCenter.getInstance().config?.let { config ->

            loadTubeContentPage = ComponentManager.getInstance().getKsComponent()
                .loadContentPage(config,
                    object : GZKsContentPage.ContentListener {
                        // refreshDramaItem already reports the item to the host, so this sends
                        // onDramaSelected a second time, and only while the fragment is not
                        // detached.
                        override fun onPageEnter(episode: DramaEpisode2?) {
                            refreshDramaItem(episode) {
                                if (!isDetached) {
                                    dramaPlayCallBack?.onDramaSelected(dramaItem!!)
                                }
                            }
                        }

                        override fun onPageLeave(episode: DramaEpisode2?) {

                        }

                        override fun onPageResume(episode: DramaEpisode2?) {

                        }

                        override fun onPageDestroy(episode: DramaEpisode2?) {

                        }

                    }, object : GZKsContentPage.PlaybackListener {
                        // Runs after refreshDramaItem has attached this episode to dramaItem. It
                        // cancels the previous report, resets the start clock and sets cacheTag,
                        // then does the episode-specific work.
                        override fun onVideoPlayStart(episode: DramaEpisode2?) {
                            refreshDramaItem(episode) {
                                // A null playIndex skips the browse event. This class sets
                                // playIndex only further down and in dramaRewardArrived, so a
                                // start before either of those sends no browse event.
                                dramaItem?.playIndex?.let {
                                    DramaTrackReporter.trackDramaBrowse(
                                        dramaItem,
                                        moduleName,
                                        moduleOrder,
                                        searchKeywords
                                    )
                                }

                                DramaNotificationManagement.getInstance().requestVibrateDrama()
                                viewDramaFinishRunnable?.let {
                                    MainThreadRunner.remove(it)
                                }
                                startPlayTime = SystemClock.elapsedRealtime()
                                // Marks that a start event has gone out, which suppresses the one
                                // in onVideoPlayPause.
                                callContinueEntrance = true

                                dramaItem?.cacheTag = continueEntrance

                                val item = dramaItem
                                val ksDrama = item?.ksDrama
                                val info = ksDrama?.info
                                // All three must be present. Otherwise only the setup above runs
                                // and no progress report is scheduled for this start.
                                if (item != null && ksDrama != null && info != null) {
                                    val episodeIndex = info.episodeNumber
                                    dramaPlayCallBack?.onProgressChanged(episodeIndex)

                                    val playIndex = item.playIndex
                                    // Only a change of episode triggers this request. With
                                    // playIndex 3, restarting episode 3 skips it, while episode 4
                                    // sends it and playIndex becomes 4. dramaRewardArrived sets
                                    // playIndex first, so a start right after an unlock sends no
                                    // second request. The success lambda reports onCountChanged
                                    // with the episode number.
                                    if (playIndex == null || playIndex != episodeIndex) {
                                        DataCenter.getInstance().requestPlayUrl(
                                            dramaItem!!, info.tubeId.toString(),
                                            episodeIndex, 1, info.tubeName, "",
                                            2, playStartSuccessHandler(this@KSDramaPlayFragment, ksDrama), {
                                                dramaPlayCallBack?.onDurationUpdated(
                                                    ksDrama.info.episodeNumber
                                                )
                                            })
                                    }
                                    item.playIndex = episodeIndex
                                    DramaTrackReporter.trackStartPlay(
                                        dramaItem,
                                        moduleName,
                                        moduleOrder,
                                        searchKeywords
                                    )

                                    // Schedule the progress report after the given share of the episode's duration
                                    DataCenter.getInstance().getViewFinishEpisodeRatio {
                                        // Example: a ratio of 0.8 and a videoDuration of 60000
                                        // give 48000. That value becomes the postDelayed delay,
                                        // and endTime 48 goes to the view-duration report on
                                        // success.
                                        currentViewFinishEpisode =
                                            (it * ksDrama.videoDuration.toDouble()).toLong();
                                        val endTime = currentViewFinishEpisode!! / 1000
                                        viewDramaFinishRunnable?.let {
                                            MainThreadRunner.remove(it)
                                        }

                                        currentViewFinishEpisode?.let {
                                            // The task reads dramaItem when it runs but uses the
                                            // ksDrama captured at this start. It passes 2 where
                                            // the start request passed 1.
                                            viewDramaFinishRunnable = Runnable {
                                                DataCenter.getInstance().requestPlayUrl(
                                                    dramaItem!!,
                                                    ksDrama.info.tubeId.toString(),
                                                    ksDrama.info.episodeNumber,
                                                    2,
                                                    ksDrama.info.tubeName,
                                                    "",
                                                    2,
                                                    playProgressHandler(
                                                        this@KSDramaPlayFragment,
                                                        endTime
                                                    ),
                                                    { })
                                            }
                                            MainThreadRunner.postDelayed(
                                                viewDramaFinishRunnable,
                                                it
                                            )
                                        }

                                    }
                                }
                            }
                        }

                        // Forwards the item only when the changed episode is the one recorded in
                        // playIndex.
                        override fun onVideoPlayChanged(episode: DramaEpisode2?) {
                            dramaItem?.let { item ->
                                if (item.playIndex == episode?.info?.episodeNumber) {
                                    dramaPlayCallBack?.onDramaItemChanged(item)
                                }
                            }
                        }

                        // Cancels the pending report and keeps the remaining delay. Example: 48000
                        // minus 20000 elapsed since startPlayTime leaves 28000.
                        override fun onVideoPlayEnd(episode: DramaEpisode2?) {

                            viewDramaFinishRunnable?.let {
                                MainThreadRunner.remove(it)
                            }
                            currentViewFinishEpisode?.let {
                                currentViewFinishEpisode =
                                    it - (SystemClock.elapsedRealtime() - startPlayTime)
                            }

                        }

                        // If a task is pending and the remaining delay is below zero, the report
                        // runs at once and the method returns early, which skips the
                        // continue-entrance check below. Otherwise the task is posted again with
                        // the remaining delay. Without a task or a remaining value, nothing is
                        // posted.
                        override fun onVideoPlayPause(episode: DramaEpisode2?) {
                            viewDramaFinishRunnable?.let {
                                currentViewFinishEpisode?.let { exp ->
                                    if (exp < 0) {
                                        viewDramaFinishRunnable?.run()
                                        return
                                    } else {
                                        MainThreadRunner.postDelayed(
                                            viewDramaFinishRunnable,
                                            exp
                                        )
                                    }
                                }
                            }

                            // Every play start sets callContinueEntrance and nothing resets it. So
                            // this start event is sent at most once, and only when a pause arrives
                            // before any play start while continueEntrance is non-empty.
                            if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                                DramaTrackReporter.trackStartPlay(
                                    dramaItem,
                                    moduleName,
                                    moduleOrder,
                                    searchKeywords
                                )
                                callContinueEntrance = true
                            }
                        }

                        override fun onVideoPlayProgress(
                            episode: DramaEpisode2?,
                            position: Int,
                            duration: Int
                        ) {

                        }

                    }, object : GZKsContentPage.InteractListener {
                        // A missing episode or info counts as locked, so the page asks for an ad.
                        override fun shouldShowAd(episode: DramaEpisode2?): Boolean {
                            return episode?.info?.locked ?: true
                        }

                        override fun showAdIfNeeded(
                            activity: Activity?,
                            episode: DramaEpisode2?,
                            callback: GZKsContentPage.InteractListener.RewardCallback?
                        ) {
                            // A null episode returns without using the callback, so the page gets
                            // neither a reward nor a failure.
                            episode?.let { episode ->

                                refreshDramaItem(episode) {
                                    dramaItem?.let { dramaItem ->
                                        val item = dramaItem.getEpisode(episode.info.episodeNumber)
                                        // If dramaItem already holds this episode as unlocked, the
                                        // reward is granted at once and no unlock request goes to
                                        // the host.
                                        if (item != null && !item.locked) {
                                            callback?.onRewardArrived()
                                            return@refreshDramaItem
                                        }

                                    }
                                    // Otherwise the callback waits here for dramaRewardArrived or
                                    // dramaRewardArrivedFail. A second request before the answer
                                    // replaces it.
                                    rewardCallback = callback
                                    dramaPlayCallBack?.onUnlockClicked(
                                        DramaItem.Episode.create(
                                            episode.info.episodeNumber,
                                            episode.info.locked
                                        )
                                    )
                                }
                            }
                        }

                    });
            loadTubeContentPage?.let {
                childFragmentManager.beginTransaction()
                    .replace(R.id.fl_container, it.fragment).commitAllowingStateLoss()
            }

        }

    }

    /**
     * With no current item, it fetches the detail by the episode's tubeId and runs the follow-up
     * from that asynchronous result; if the episode is also null, the follow-up never runs. With
     * an item, the episode becomes its ksDrama and the follow-up runs synchronously. Both paths
     * report onDramaSelected before the follow-up.
     */
    private fun refreshDramaItem(
        episode: DramaEpisode2?,
        function: () -> Unit
    ) {
        val dtDrama = dramaItem
        if (dtDrama == null) {
            episode?.let { episode ->

                DataCenter.getInstance().requestDramaDetail(episode.info.tubeId.toString()) { item ->
                    dramaItem = item
                    dramaPlayCallBack?.onDramaSelected(dramaItem!!)
                    function.invoke()
                }
            }

        } else {
            dtDrama?.let {
                it.ksDrama = episode
            }
            dramaPlayCallBack?.onDramaSelected(dtDrama)
            function.invoke()
        }
    }

    /**
     * Undoes the EventBus registration made in onViewCreated, so the next view can register again
     * without EventBus rejecting a duplicate subscriber. It also drops any pending progress report
     * and releases the KS component.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        viewDramaFinishRunnable?.let {
            MainThreadRunner.remove(it)
        }

        ComponentManager.getInstance().getKsComponent().release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Status 0 pauses and any other value resumes. The work is posted to a later main-thread turn
     * even though EventBus already delivers it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: RefreshEvent) {
        MainThreadRunner.post {
            if (event.status == 0) pauseVideo() else resumeVideo()
        }
    }

    /**
     * Each pause sends a play-end event and each resume sends a start event, whatever the value of
     * callContinueEntrance.
     */
    private fun pauseVideo() {
        ComponentManager.getInstance().getKsComponent().pausePlayback()
        DramaTrackReporter.trackPlayEnd(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    private fun resumeVideo() {
        ComponentManager.getInstance().getKsComponent().resumePlayback()
        DramaTrackReporter.trackStartPlay(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    /**
     * Ignored when the fragment is detached or no reward callback is waiting. It logs the ticket
     * balance from userInfo's account info, or from dramaItem when userInfo is null. It then
     * records the unlocked episode as playIndex and requests its play URL with the current
     * ksDrama. The page's callback fires only from that request's success handler.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, userInfo: UserInfo2?) {
        if (isDetached) return;
        rewardCallback?.let { callback ->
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
            dramaItem?.let { item ->
                val ksDrama = item.ksDrama
                if (ksDrama != null) {
                    ksDrama.info?.let { info ->
                        item.playIndex = info.episodeNumber;
                        DataCenter.getInstance().requestPlayUrl(
                            dramaItem!!, info.tubeId.toString(),
                            info.episodeNumber, 1,
                            info.tubeName, "", 2,
                            rewardGrantedHandler(callback, this, ksDrama), {
                                dramaPlayCallBack?.onDurationUpdated(ksDrama.info.episodeNumber)
                            })
                    }

                }
            }
            // Cleared as soon as the request is issued, because the success handler keeps its own
            // reference. If dramaItem, ksDrama or info was missing, the callback is dropped
            // without being called.
            rewardCallback = null
        }
    }

    /**
     * Reports failure to the waiting callback but keeps it stored, so a later dramaRewardArrived
     * can still grant the reward.
     */
    fun dramaRewardArrivedFail(episode: DramaItem.Episode) {
        rewardCallback?.let {
            it.onRewardFail(2)
        }
    }

    /**
     * Builders for the success lambdas of requestPlayUrl. playProgressHandler reads the fragment's
     * dramaItem and tracking fields when it runs, not when it is built.
     */
    companion object {
        // 开始播放的上报成功：通知播放页当前集数
        private fun playStartSuccessHandler(fragment: KSDramaPlayFragment, ksDrama: DramaEpisode2): () -> Unit = {
            fragment.dramaPlayCallBack?.onCountChanged(ksDrama.info.episodeNumber)
        }

        // 看完一集的上报成功：上报观看时长
        private fun playProgressHandler(fragment: KSDramaPlayFragment, endTime: Long): () -> Unit = {
            DramaTrackReporter.trackViewDuration(
                fragment.dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords, endTime
            )
        }

        // 解锁后的上报成功：告诉快手内容页奖励已到
        private fun rewardGrantedHandler(
            callback: GZKsContentPage.InteractListener.RewardCallback,
            fragment: KSDramaPlayFragment,
            ksDrama: DramaEpisode2
        ): () -> Unit = {
            callback.onRewardArrived()
        }
    }
}
