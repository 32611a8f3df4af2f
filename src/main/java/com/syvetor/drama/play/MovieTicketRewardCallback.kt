/*
 * Runs once user statistics arrive after a movie-ticket reward failed to arrive. Inside the
 * callback of UserUtil.isWithdrawGuideTestGroup, it reports a button click only for test-group
 * users with no added tickets. It also posts RefreshEvent(1), resumes red-packet scanning, and
 * reports and clears the stored pop-show record. Finally it calls dramaRewardArrivedFail for the
 * episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.UserProfileData

/**
 * 影票奖励未到账时，获取到用户统计数据后的回调类。
 * 上报埋点、发送刷新事件、恢复红包扫描，并处理剧集奖励到账失败。
 * @param activity 短剧播放页面的Activity实例
 * @param unLockEpisode 需要解锁的剧集信息
 */
class MovieTicketRewardCallback(private val activity: DramaPlayActivity,
                                private val unLockEpisode: DramaItem.Episode) : Function1<UserProfileData.UserStatistics, Unit> {
    override fun invoke(userStatistics: UserProfileData.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup {
            // Both conditions are needed: the group check must return true and totalAddTicketTimes
            // must be exactly 0.
            if (it && userStatistics.totalAddTicketTimes == 0) {
                DramaTracker.trackPopupButtonClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                )
            }
            EventBus.getDefault().post(RefreshEvent(1))
            activity.resumeScanRedPacked()
            // This is the record stored by AdResultCallback; clearing it means each shown dialog
            // is reported as a click only once.
            activity.lastUnlockDramaDialogShowTrack50Data?.run {
                val extendedTrackData = DramaTrackReporter.ExtendedTrackData(this)
                extendedTrackData.popInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.trackPopClick(extendedTrackData)
                activity.lastUnlockDramaDialogShowTrack50Data = null
            }

            // Runs whether or not a stored record existed.
            activity.dramaRewardArrivedFail(unLockEpisode)
        }
    }
}
