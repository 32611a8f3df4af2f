/*
 * When an ad was shown, delivers the episode reward with no extra data; otherwise shows loading
 * and asks the presenter for the user's movie ticket.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

/** Handles the showAdIfNeeded result. */
class ShowAdIfNeededCallback(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem.Episode
) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        if (shown) {
            activity.dramaRewardArrived(dramaItem, null)
        } else {
            activity.showLoading("")
            (activity.getPresenter() as DramaPlayPresenter).requestUserMovieTicket(dramaItem, null)
        }
    }
}
