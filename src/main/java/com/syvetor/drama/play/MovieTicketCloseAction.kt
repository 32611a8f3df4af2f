/*
 * Closing the upgrade dialog posts RefreshEvent(1) only when activity.dramaSourceType equals 1. In
 * every case it then calls requestUserMovieTicket with the stored episode and ticket balance bean.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.RefreshEvent
import unnamed.UserInfo2

/**
 * 升级弹窗关闭：继续播放，用观影券解锁这一集
 */
class MovieTicketCloseAction(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserInfo2,
    private val episode: DramaItem.Episode
) : (Boolean) -> Unit {
    override fun invoke(gotoWithdrawPage: Boolean) {
        if (activity.dramaSourceType == 1) {
            EventBus.getDefault().post(RefreshEvent(1))
        }
        activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
    }
}
