package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem

/**
 * Receives the observed value when the access-allowed flow skips the statistics check.
 */
class DurationReceiveAwardFallbackCallback(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem,
    private val episodeIndex: Int
) : (Double) -> Unit {
    override fun invoke(seconds: Double) {
        UserUtil.setRedPocketFlag(false)
        (activity.getPresenter() as DramaPlayPresenter).receiveAward(dramaItem, episodeIndex, seconds)
    }
}
