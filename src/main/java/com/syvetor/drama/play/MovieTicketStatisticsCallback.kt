/*
 * Runs once user statistics arrive while a movie ticket cannot be used. Inside the
 * isWithdrawGuideTestGroup callback, it reports a button click for test-group users with no added
 * tickets. It then reports and clears the pop-show record kept by AdResultCallback. Finally it
 * asks DramaPlayPresenter to show the unlock ad again for this episode, showing a loading
 * animation first.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.UserProfileData

/**
 * 影票不可用时，获取到用户统计数据后的回调类。
 * 实现了 Function1 接口，接收 UserStatistics 参数。
 * 主要功能：
 * 1. 处于测试组且从未加过影票时，上报弹窗按钮点击
 * 2. 上报上次解锁弹窗的显示跟踪数据
 * 3. 重新请求该剧集的解锁广告接口
 */
class MovieTicketStatisticsCallback(private val activity: DramaPlayActivity,
                                    private val unLockEpisode: DramaItem.Episode) : Function1<UserProfileData.UserStatistics, Unit> {
    override fun invoke(userStatistics: UserProfileData.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup {
            // The click is reported only when the user is in the test group and
            // totalAddTicketTimes is exactly 0.
            if (it && userStatistics.totalAddTicketTimes == 0) {
                DramaTracker.trackPopupButtonClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                )
            }
            // Setting the record to null stops a second click report for the same dialog.
            activity.lastUnlockDramaDialogShowTrack50Data?.run {
                val extendedTrackData = DramaTrackReporter.ExtendedTrackData(this)
                extendedTrackData.popInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.trackPopClick(extendedTrackData)
                activity.lastUnlockDramaDialogShowTrack50Data = null
            }
            // If dramaItem is null, no loading is shown and no ad is requested.
            activity.dramaItem?.apply {
                activity.showLoadingWithAni()
                (activity.presenter as DramaPlayPresenter).watchUnlockMovieSkitAdWithoutKey(this, currentNo, unLockEpisode) {
                    // A true result only hides the loading; false replaces it with a message that
                    // hides itself.
                    if (it) {
                        activity.hideLoading()
                    } else {
                        activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            }
        }
    }
}
