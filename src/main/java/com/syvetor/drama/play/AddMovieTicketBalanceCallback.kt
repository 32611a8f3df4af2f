/*
 * Takes a balance result and reloads the drama's detail with a ticket request for unlockCurrent.
 * On success it runs withdraw-threshold checks picked by operate mode, attaches the drama item and
 * tells the host. On failure it passes the message to the host. It takes no boolean callback, so
 * only the host hears the outcome.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.TicketRequestInfo
import unnamed.UserProfileData

class AddMovieTicketBalanceCallback(
    val dramaItem: DramaItem,
    val unlockCurrent: Int,
    val presenter: DramaPlayPresenter, val current: Int,
) : ((UserProfileData.BalanceInfo) -> Unit) {

    override fun invoke(balanceInfo: UserProfileData.BalanceInfo) {
        // Captured here so the success lambda checks thresholds against this balance.
        val curBalance = balanceInfo.balance
        DataCenter.getInstance().loadDramaDetail(
            dramaItem,
            TicketRequestInfo().apply {
                dramaId = dramaItem.dramaId.toString()
                unlockCurrent = this@AddMovieTicketBalanceCallback.unlockCurrent
                // Zero when episodes is null.
                episodeCount = dramaItem.episodes?.size ?: 0
            }, { userInfo ->

                if (OperateModeUtil.getInstance().isOperateModeSix() || OperateModeUtil.getInstance().isOperateModeSeven()) {
                    presenter.checkWithdrawThreshold(curBalance)
                    presenter.checkAllWithdrawThreshold(curBalance)
                } else if (OperateModeUtil.getInstance().isOperateModeTryOut()) {
                    presenter.checkWithdrawThreshold(curBalance)
                }
                userInfo.accountInfo = dramaItem
                val episode = dramaItem.getEpisode(unlockCurrent)
                presenter.host?.addMovieTicketSuccess(userInfo, current, episode)
            }, { msg ->

                val episode = dramaItem.getEpisode(unlockCurrent)
                presenter.host?.addMovieTicketError(msg, current, episode)
            }
        )
    }
}
