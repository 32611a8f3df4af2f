/*
 * Handles a failed ticket request by reporting false to the caller, then telling the host.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class AddMovieTicket1102ErrorCallback(
    val dramaItem: DramaItem,
    val unlockCurrent: Int,
    val addMovieTicketCallBack: (Boolean) -> Unit,
    val presenter: DramaPlayPresenter,
    val current: Int,
) : ((String) -> Unit) {

    override fun invoke(msg: String) {
        val episode = dramaItem.getEpisode(unlockCurrent)
        addMovieTicketCallBack.invoke(false)
        // With no host attached, only the boolean callback above runs.
        presenter.host?.addMovieTicketError(msg, current, episode)
    }
}
