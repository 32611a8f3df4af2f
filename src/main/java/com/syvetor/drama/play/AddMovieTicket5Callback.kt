/*
 * Handles a ticket-add error message: it signals false to addMovieTicketCallBack, then passes the
 * message, current and the episode at unLockCurrent to the presenter's host if one is set.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class AddMovieTicket5Callback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : ((String) -> Unit) {

    override fun invoke(p1: String) {
        val episode =
            dramaItem.getEpisode(
                unLockCurrent
            )
        addMovieTicketCallBack(false)
        presenter.host?.addMovieTicketError(p1, current, episode)
    }
}
