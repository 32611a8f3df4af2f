/*
 * Ends the unlock flow for one episode: it posts a RefreshEvent, resumes the activity's red-packet
 * scan, reports a pop click for any cached unlock-dialog track data, and then reports the
 * episode's reward as failed.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.UserProfileData

class CloseUnlockCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (UserProfileData.UserStatistics) -> Unit {
    override fun invoke(statistics: UserProfileData.UserStatistics) {
        EventBus.getDefault().post(RefreshEvent(1))
        activity.resumeScanRedPacked()
        activity.lastUnlockDramaDialog2ShowTrack50Data?.let { cachedData ->
            val trackData = DramaTrackReporter.ExtendedTrackData(cachedData)
            trackData.popInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTrackReporter.trackPopClick(trackData)
            // The cached data is cleared after reporting, so a later callback does not report the
            // same show again.
            activity.lastUnlockDramaDialog2ShowTrack50Data = null
        }
        activity.dramaRewardArrivedFail(unLockEpisode)
    }
}
