package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaIndex
import unnamed.StringDecoder

/** Triggered after user stats are refreshed. */
class ViewDramaFinishRefreshCallback(
    private val episodeIndex: Int,
    private val activity: DramaPlayActivity
) : (DramaIndex.UserStatistics) -> Unit {
    override fun invoke(statistics: DramaIndex.UserStatistics) {
        if (episodeIndex <= 1) return
        val drama = DataCenter.instance.getDramaIndexByCache() ?: return
        if (statistics.totalViewEpisode < drama.firstUnlockAwardEpisodeNo) return
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        (activity.getPresenter() as DramaPlayPresenter).receiveAwardNewUser()
    }
}
