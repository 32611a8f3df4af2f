/*
 * Moves the experiment group into a new MovieTicketShowCallback's constructor and passes the
 * red-pocket flag to its invoke, building a fresh handler for each result.
 */
package com.syvetor.drama.play

import unnamed.AnimationDialog3
import unnamed.BiCallback
import unnamed.UserInfo2

/**
 * 加券成功：拿到新用户红包判断和所在实验组后，按组设置并弹出加券成功弹窗
 */
class NewUserRedPocketCallback(
    private val movieTicketBalanceBean: UserInfo2,
    private val dialog: AnimationDialog3,
    private val activity: DramaPlayActivity
) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(show: Boolean, group: Int) {
        MovieTicketShowCallback(movieTicketBalanceBean, group, dialog, activity).invoke(show)
    }
}
