/*
 * After a statistics refresh, asks the presenter for the new-user award only when the episode
 * index exceeds 1, a cached drama index exists, and the viewed-episode total has reached the first
 * unlock-award episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.UserProfileData
import unnamed.StringDecoder

/** Triggered after user stats are refreshed. */
class ViewDramaFinishRefreshCallback(
    private val episodeIndex: Int,
    private val activity: DramaPlayActivity
) : (UserProfileData.UserStatistics) -> Unit {
    override fun invoke(statistics: UserProfileData.UserStatistics) {
        // An index of 0 or 1 never leads to the new-user award.
        if (episodeIndex <= 1) return
        val drama = DataCenter.getInstance().getDramaIndexByCache() ?: return
        if (statistics.totalViewEpisode < drama.firstUnlockAwardEpisodeNo) return
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        (activity.getPresenter() as DramaPlayPresenter).receiveAwardNewUser()
    }
}
