package com.syvetor.drama.play

import android.view.View
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserInfo2

/**
 * Chooses which movie-ticket layout to show for the given operate mode.
 *
 * Logic:
 *   if (isLotteryMode(mode) or isTryOutMode(mode)) -> lotteryAndLevelWithdrawUser view
 *   else if (isWeakNetEarnMode(mode)) {
 *     check the red-pocket code; if it is in the code set -> lotteryAndLevelWithdrawUser view
 *     else -> commonUser view
 *   } else -> commonUser view
 *
 * When showing lotteryAndLevelWithdrawUser view it also calls
 * dataCenter.getGlobalAdAwardTicket with a MovieTicketPurchaseCallback.
 */
class MovieTicketVisibilityCallback(
    private val activity: DramaPlayActivity,
    private val drama: DramaItem.Episode,
    private val balanceBean: UserInfo2?
) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        val isGroup = OperateModeUtil.getInstance().isLotteryAndLevelWithdrawMode(mode) || OperateModeUtil.getInstance().isTryOutMode(mode)
        val show = if (isGroup) {
            true
        } else if (OperateModeUtil.getInstance().isWeakNetEarnMode(mode)) {
            val msg = DataCenter.getInstance().getRedPocketCount()
            UserUtil.isCode1102(msg) || UserUtil.isCode1103(msg) ||
                UserUtil.isCode1107(msg) || UserUtil.isCode1106(msg) ||
                UserUtil.isCode1108(msg) || UserUtil.isCode1104(msg)
        } else false
        if (show) {
            activity.flUseMovieTicketLotteryAndLevelWithdrawUser.visibility = View.VISIBLE
            activity.flUseMovieTicketCommonUser.visibility = View.INVISIBLE
            // Register a purchase-callback and kick off getGlobalAdAwardTicket
            DataCenter.getInstance().getGlobalAdAwardTicket(CanUserMovieTicketLambda(activity, drama, balanceBean))
        } else {
            activity.flUseMovieTicketLotteryAndLevelWithdrawUser.visibility = View.INVISIBLE
            activity.flUseMovieTicketCommonUser.visibility = View.VISIBLE
        }
    }
}
