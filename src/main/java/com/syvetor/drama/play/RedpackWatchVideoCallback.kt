/*
 * Handles the ad result from the presenter: a null result shows a message for one second, and a
 * non-null result hides loading and passes the string on to watchVideo.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.RefreshEvent
import unnamed.StringDecoder

/**
 * 看广告结果回调：无结果时短暂显示 loading，有结果时继续看视频流程。
 */
internal class RedpackWatchVideoCallback(
    private val activity: DramaPlayActivity,
    private val watchVideo: (String) -> Unit
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        if (s == null) {
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Clears every pending callback on this handler, so an earlier delayed hide cannot
            // close this new message early.
            activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            // After 1000 ms the message is hidden.
            activity.loadingV2DialogNoADHandler.postDelayed({
                activity.hideLoading()
            }, 1000)
        } else {
            activity.hideLoading()
            watchVideo.invoke(s)
        }
        // Runs in both branches, so listeners refresh with RefreshEvent(0) whether or not an ad
        // result came back.
        EventBus.getDefault().post(RefreshEvent(0))
    }

}
