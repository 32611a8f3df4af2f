/*
 * Handles a successful ticket request: attaches the drama item to the returned user info, signals
 * true to the caller, then tells the host.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserInfo2

class AddMovieTicket1102SuccessCallback(
    val dramaItem: DramaItem,
    val unlockCurrent: Int,
    val addMovieTicketCallBack: (Boolean) -> Unit,
    val presenter: DramaPlayPresenter,
    val current: Int,
) : ((UserInfo2) -> Unit) {

    override fun invoke(userInfo: UserInfo2) {
        userInfo.accountInfo = dramaItem
        val episode = dramaItem.getEpisode(unlockCurrent)
        addMovieTicketCallBack.invoke(true)
        // Skipped when the presenter has no host.
        presenter.host?.addMovieTicketSuccess(userInfo, current, episode)
    }
}
