/*
 * Passes a NewUserRedPocketCallback, built from the balance bean, the given dialog and the
 * activity, to UserUtil.needShowNewUserRedPocket and does nothing else.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.AnimationDialog3
import unnamed.UserInfo2

class MovieTicketDialogShowCallback(
    private val movieTicketBalanceBean: UserInfo2,
    private val activity: DramaPlayActivity,
):(AnimationDialog3) -> Unit {
    override fun invoke(dialog: AnimationDialog3) {
        UserUtil.needShowNewUserRedPocket(NewUserRedPocketCallback(movieTicketBalanceBean, dialog, activity))
    }
}
