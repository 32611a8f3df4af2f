/*
 * Handles a successful ticket request: replaces the user info's sessionKey with a StringDecoder
 * result, attaches the drama item, signals true to the caller, then tells the host.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo2

class AddMovieTicket5SuccessCallback(
    val dramaItem: DramaItem,
    val unlockCurrent: Int,
    val addMovieTicketCallBack: (Boolean) -> Unit,
    val presenter: DramaPlayPresenter,
    val current: Int,
) : ((UserInfo2) -> Unit) {

    override fun invoke(userInfo: UserInfo2) {
        userInfo.sessionKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        userInfo.accountInfo = dramaItem
        val episode = dramaItem.getEpisode(unlockCurrent)
        addMovieTicketCallBack.invoke(true)
        // The boolean callback runs first, so it fires even when host is null.
        presenter.host?.addMovieTicketSuccess(userInfo, current, episode)
    }
}
