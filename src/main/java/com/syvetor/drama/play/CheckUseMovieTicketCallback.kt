/*
 * Routes the can-use result for one episode: true delivers the reward at once, while false pauses
 * the red-packet scan and then checks ticket use again.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

/** Handles the can-use-ticket check result. */
class CheckUseMovieTicketCallback(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem.Episode
) : (Boolean) -> Unit {
    override fun invoke(canUse: Boolean) {
        if (canUse) {
            activity.dramaRewardArrived(dramaItem, null)
        } else {
            activity.pauseScanRedPacked()
            activity.checkUseMovieTicket(dramaItem)
        }
    }
}
