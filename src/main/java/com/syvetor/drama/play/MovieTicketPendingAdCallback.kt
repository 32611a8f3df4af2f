/*
 * Closing and failing take the same path: base handling, then hideLoading, then
 * requestUserMovieTicket with the stored episode and balance bean. The unlock request is therefore
 * sent after either ad outcome.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import unnamed.DramaItem
import unnamed.UserInfo2

/**
 * 加券后先看的广告结束（关闭或失败）：关掉 loading，用观影券解锁这一集
 */
class MovieTicketPendingAdCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserInfo2
) : CPOnSPage.DramaListenerHolder() {
    override fun onAdClosed() {
        super.onAdClosed()
        activity.hideLoading()
        activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        activity.hideLoading()
        activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
    }
}
