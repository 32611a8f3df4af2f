/*
 * Gates duration observation on fresh user statistics. Observation starts only past the first
 * episode, with a cached drama index, and once the viewed-episode total reaches the first
 * unlock-award episode; the observed seconds then go to receiveAward.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.UserProfileData
import unnamed.ProgressTracker
import unnamed.StringDecoder

/** Checks whether the unlock award conditions are met before observing the duration. */
class UnlockAwardCheckCallback(
    private val episodeIndex: Int,
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem
) : (UserProfileData.UserStatistics) -> Unit {
    override fun invoke(statistics: UserProfileData.UserStatistics) {
        if (episodeIndex <= 1) return
        val drama = DataCenter.getInstance().getDramaIndexByCache() ?: return
        // For example, a totalViewEpisode of 4 with firstUnlockAwardEpisodeNo 5 stops here, while
        // 5 or more continues.
        if (statistics.totalViewEpisode < drama.firstUnlockAwardEpisodeNo) return
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ProgressTracker.sharedInstance.observeDuration(
            DurationReceiveAwardCallback(activity, dramaItem, episodeIndex)
        )
    }
}
