/*
 * Decides how a user who cannot spend a movie ticket unlocks an episode, once the withdraw-guide
 * group check has answered. Member users get a tracked unlock dialog, and other users go through
 * the operate-mode lookup with an UnlockChoiceListener. The companion holds five helpers. Two
 * start a rewarded-ad unlock through the activity's presenter, one tests the fast-ad config
 * thresholds, and two fetch the added balance before handing off to guide-test callbacks. The
 * popType here and the showTimes check both read the same cached ticket count from DataCenter.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.AppUsageStore
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserProfileData

/**
 * 不能使用电影票的用户  判断是不是在提现引导组后再处理解锁
 */
internal class CanNotUserMovieTicketUserLambda(
    private val userStatisticalData: UserProfileData.UserStatistics,
    private val activity: DramaPlayActivity,
    private val isMemberUser: Boolean,
    private val unLockEpisode: DramaItem.Episode
) : Function1<Boolean, Unit> {
    /**
     * Runs as the callback of UserUtil.isWithdrawGuideTestGroup. The popup event is tracked only
     * for in-group users whose totalAddTicketTimes is 0, and the unlock path below runs in every
     * case.
     */
    override fun invoke(isWithdrawGuideTestGroup: Boolean) {
        // 在组内并且开通次数为0时上报
        if (isWithdrawGuideTestGroup && userStatisticalData.totalAddTicketTimes == 0) {
            DramaTracker.trackPopupEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        }
        if (isMemberUser) {
            val trackData = DramaTrackReporter.TrackData().apply {
                dramaItem = activity.dramaItem
                moduleName = activity.moduleName
                moduleOrder = activity.moduleOrder
                searchKeywords = activity.searchKeywords
                popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // popType is the cached totalAddTicketTimes plus one, using 1 before the increment
                // when the cache or its statistics are missing. A missing cache gives 2, and a
                // cached 4 gives 5.
                popType =
                    (DataCenter.Companion.getInstance().getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes
                        ?: 1) + 1
            }
            // Stores the track data on the activity, then reports the popup show and opens the
            // unlock dialog for the episode being unlocked.
            activity.apply {
                lastUnlockDramaDialogShowTrack50Data = trackData
                DramaTrackReporter.trackPopShow(trackData)
                unlockDramaDialog.show(
                    dramaItem,
                    unLockEpisode,
                    3
                )
            }
        } else {
            // Non-members see no dialog at this point. The choice goes to the operate-mode lookup,
            // whose listener carries the activity and episode.
            OperateModeUtil.getInstance().getOperateMode(
                UnlockChoiceListener(
                    activity,
                    unLockEpisode
                )
            )
        }
    }

    companion object {

        // 观看激励广告解锁
        internal fun watchVideoUnlock(
            activity: DramaPlayActivity,
            episode: DramaItem.Episode
        ) {
            // Does nothing when the activity has no drama item. The presenter must be a
            // DramaPlayPresenter, or the cast throws ClassCastException.
            activity.dramaItem?.let { item ->
                activity.showLoadingWithAni()
                (activity.presenter as DramaPlayPresenter).watchUnlockMovieSkitAdWithoutKey(
                    item, item.currentNo, episode, WatchVideoUnlockCallback(activity)
                )
            }
        }

        // 观看激励广告解锁1102
        internal fun watchVideoUnlock1102(
            activity: DramaPlayActivity,
            episode: DramaItem.Episode,
            s: String?
        ) {
            // Same flow as watchVideoUnlock, but calls watchUnlockMovieSkitAd with s as the first
            // argument and reports through WatchVideoUnlock1102Callback.
            activity.dramaItem?.let { item ->
                activity.showLoadingWithAni()
                (activity.presenter as DramaPlayPresenter)
                    .watchUnlockMovieSkitAd(s, item, item.currentNo, episode, WatchVideoUnlock1102Callback(activity))
            }
        }

        // 已开通次数和看激励广告次数都满足配置时返回true
        internal fun checkWatchVideo(config: UserProfileData.FastAdConfig?): Boolean {
            // Returns false when config is null or forceViewAdIntervalTimes is null. Only the
            // innermost branch returns true.
            if (config != null) {
                if (config.forceViewAdIntervalTimes == null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            config.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            config.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val startIndexMessage = "" + config.forceViewAdStartRedPacketIndex +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Derived the same way as popType: the cached totalAddTicketTimes plus one, or
                    // 2 when nothing is cached.
                    val showTimes =
                        (DataCenter.Companion.getInstance().getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes
                            ?: 1) + 1
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val showTimesMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + showTimes +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Example: with start index 3 and interval 2, a showTimes of 3 passes here. It
                    // then needs a stored count of at least 3 + 2 - 1 = 4 to return true. A count
                    // of 3 falls through to false.
                    if (showTimes >= config.forceViewAdStartRedPacketIndex) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val videoAdWatchCount = AppUsageStore.getCount()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val watchCountMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + videoAdWatchCount
                        if (videoAdWatchCount >= config.forceViewAdStartRedPacketIndex + config.forceViewAdIntervalTimes - 1) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    config.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            return true
                        }
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                config.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            }
            return false
        }

        // 获取余额后按解锁引导实验5处理
        internal fun unLockDramaGuideTest5(
            activity: DramaPlayActivity,
            episode: DramaItem.Episode
        ) {
            // Nothing is decided here. UnLockDramaGuideTest5Callback receives the balance result
            // together with the activity and episode.
            DataCenter.Companion.getInstance().getAddBalance(
                UnLockDramaGuideTest5Callback(activity, episode)
            )
        }

        // 获取余额后按解锁引导实验6处理
        internal fun unLockDramaGuideTest6(activity: DramaPlayActivity, episode: DramaItem.Episode) {
            // Same hand-off as test 5, but through UnLockDramaGuideTest6Callback.
            DataCenter.Companion.getInstance().getAddBalance(
                UnLockDramaGuideTest6Callback(activity, episode)
            )
        }
    }

}
