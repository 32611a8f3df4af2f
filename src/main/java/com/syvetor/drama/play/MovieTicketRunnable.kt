/*
 * Forwards the ticket and red-pocket icon positions, in that order, with the activity's flAni view
 * and the stored balance bean to dramaBalanceView.playBalanceAnimation.
 */
package com.syvetor.drama.play

import unnamed.BiCallback
import unnamed.UserInfo2

/**
 * 加券成功弹窗关闭后：从弹窗上的观影券和红包位置播放余额动画
 */
class MovieTicketRunnable(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserInfo2
) : BiCallback<IntArray, IntArray, Unit> {
    override fun invoke(ivMoveTickectLocation: IntArray, ivRedPocketLocation: IntArray) {
        activity.dramaBalanceView.playBalanceAnimation(
            activity.flAni,
            ivMoveTickectLocation,
            ivRedPocketLocation,
            movieTicketBalanceBean
        )
    }
}
