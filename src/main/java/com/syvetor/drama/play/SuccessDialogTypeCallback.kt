/*
 * Maps a dialog type to a success dialog, stores it on the activity and passes it to callBack.
 * Type 1 picks dialog 6 or 1 by the red pocket count code, and type 5 uses dialog 3. Any other
 * type defers to DataCenter.checkLotteryAndLevelWithdraw with a SuccessDialogSelectCallback, so
 * callBack is not called directly in that branch.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AnimationDialog3

internal class SuccessDialogTypeCallback(
    private val activity: DramaPlayActivity,
    private val callBack: (AnimationDialog3) -> Unit,
    private val fromReceiveAward1Success:Boolean,
): (Int) -> Unit {
    override fun invoke(dialogType:Int) {
        when(dialogType) {
            1 -> {
                val redPacketCount = DataCenter.getInstance().getRedPocketCount()
                // Dialog 6 is used only when isCode1102 or isCode1104 holds. Either way, a cached
                // dialog is overwritten.
                if(!UserUtil.isCode1102(redPacketCount) && !UserUtil.isCode1104(redPacketCount)) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog1
                    callBack(activity.successMovieTicketDramaDialog!!)
                    return
                }
                activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog6
                callBack(activity.successMovieTicketDramaDialog!!)
            }
            5 -> {
                val redPacketCount = DataCenter.getInstance().getRedPocketCount()
                if(UserUtil.isCode2001(redPacketCount)) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog3
                    callBack(activity.successMovieTicketDramaDialog!!)
                }else {
                    // Unlike the isCode2001 branch, an already cached dialog is kept here rather
                    // than replaced with dialog 3.
                    if (activity.successMovieTicketDramaDialog == null) {
                        activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog3
                    }
                    callBack(activity.successMovieTicketDramaDialog!!)
                }
            }
            else -> {
                DataCenter.getInstance().checkLotteryAndLevelWithdraw(
                    SuccessDialogSelectCallback (activity, fromReceiveAward1Success, callBack)
                )
            }
        }
    }
}
