/*
 * Picks the success dialog after a withdraw check, stores it in
 * activity.successMovieTicketDramaDialog and hands it to callBack exactly once per invoke. An
 * already chosen dialog is kept and passed on unchanged. Otherwise canWithdraw, the red pocket
 * count code, fromReceiveAward1Success and the mode decide between dialogs 5, 2 and 1.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AnimationDialog3
import unnamed.BiCallback

internal class SuccessDialogSelectCallback(
    private val activity: DramaPlayActivity,
    private val fromReceiveAward1Success:Boolean,
    private val  callBack: (AnimationDialog3) -> Unit,
): BiCallback<Boolean, Int, Unit> {
    override fun invoke(canWithdraw:Boolean, lotteryAndLevelWithdrawMode:Int) {
        // Selection runs only while nothing is cached, so the first choice sticks for every later
        // call.
        if(activity.successMovieTicketDramaDialog == null) {
            if(canWithdraw) {
                val redPacketCount = DataCenter.getInstance().getRedPocketCount()
                if (fromReceiveAward1Success && (UserUtil.isCode14(redPacketCount) || UserUtil.isCode15(redPacketCount))) {// 领取奖券成功后
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog5
                    callBack(activity.successMovieTicketDramaDialog!!)
                    return
                }
                // Also reached when fromReceiveAward1Success is true but neither isCode14 nor
                // isCode15 matches.
                if (UserUtil.isCode5(redPacketCount) ||
                    UserUtil.isCode7(redPacketCount) ||
                    UserUtil.isCode9(redPacketCount) ||
                    UserUtil.isCode11(redPacketCount) ||
                    UserUtil.isCode12(redPacketCount) ||
                    UserUtil.isCode13(redPacketCount)
                ) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog5
                    callBack(activity.successMovieTicketDramaDialog!!)
                    return
                }

                if (lotteryAndLevelWithdrawMode == 2) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog2
                    callBack(activity.successMovieTicketDramaDialog!!)
                    return
                }
            }
            // This is the fallback when canWithdraw is false or no rule above matched. For
            // example, canWithdraw true, no code match and mode 3 yields dialog 1.
            activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog1
        }
        callBack(activity.successMovieTicketDramaDialog!!)
    }
}
