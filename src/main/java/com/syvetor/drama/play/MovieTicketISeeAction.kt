/*
 * The withdraw choice is handled first by a fresh WithdrawResultCallback; the ticket unlock
 * request then goes out whatever the choice was.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserInfo2

/**
 * 升级弹窗点“我知道了/去提现”：记下是否去提现页，再用观影券解锁这一集
 */
class MovieTicketISeeAction(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserInfo2
) : (Boolean) -> Unit {
    override fun invoke(gotoWithdrawPage: Boolean) {
        WithdrawResultCallback(activity).invoke(gotoWithdrawPage)
        activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
    }
}
