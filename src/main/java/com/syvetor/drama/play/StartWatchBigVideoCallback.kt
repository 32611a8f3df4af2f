/*
 * Handles the result of watching a big video, where a null award number means no reward: it posts
 * a LoadingEvent with code -1, runs the close function and resumes the radar view. Otherwise it
 * puts the award into the radar view's success dialog and sets that dialog's close and go actions.
 * It then reports the cache value and active flag, pauses the radar and shows the dialog.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import org.greenrobot.eventbus.EventBus
import unnamed.LoadingEvent
import unnamed.StringDecoder

/** 观看大视频结果回调：无结果时发送状态事件并关闭，否则展示奖励弹窗 */
class StartWatchBigVideoCallback(private val showRadarRedPacketsDialogCloseFun: () -> Unit, private val radarView: RadarRedPacketsView, private val cache: ValidCache, private val active: Boolean): (String?) -> Unit {
    override fun invoke(awardNumber: String?) {
        if (awardNumber == null) {
            EventBus.getDefault().post(LoadingEvent(-1, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            showRadarRedPacketsDialogCloseFun()
            radarView.resumeRadarView()
        } else {
            radarView.fanliSuccessDialog.awardNumber = awardNumber
            // Both actions get the same view, cache, flag, close function and award; only the
            // callback class differs.
            radarView.fanliSuccessDialog.closeRunnable =
                WatchBigVideoCancelCallback(radarView,
                    cache,
                    active,
                    showRadarRedPacketsDialogCloseFun, awardNumber)
            radarView.fanliSuccessDialog.goRunnable =
                WatchBigVideoCallback(radarView,
                    cache,
                    active,
                    showRadarRedPacketsDialogCloseFun, awardNumber)

            radarView.onVideoSuccessCallback?.invoke(
                cache.value.toString(), active
            )
            radarView.pauseRadarView()
            radarView.fanliSuccessDialog.show()
        }
    }
}
