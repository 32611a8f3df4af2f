package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserInfo

class AddMovieTicket1102SuccessCallback(
    val dramaItem: DramaItem,
    val unlockCurrent: Int,
    val addMovieTicketCallBack: (Boolean) -> Unit,
    val presenter: DramaPlayPresenter,
    val current: Int,
) : ((UserInfo) -> Unit) {

    override fun invoke(userInfo: UserInfo) {
        userInfo.accountInfo = dramaItem
        val episode = dramaItem.getEpisode(unlockCurrent)
        addMovieTicketCallBack.invoke(true)
        presenter.host?.addMovieTicketSuccess(userInfo, current, episode)
    }
}
