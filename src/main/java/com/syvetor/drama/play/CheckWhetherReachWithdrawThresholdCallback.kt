/*
 * Handles the result of a minimum-withdraw threshold check. When p1 is true it adds this reach to
 * the stored count and sends the new count to tracking, DataCenter's user level report and
 * DramaNetModel. When p1 is false nothing further happens.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.ProgressTracker2
import unnamed.StringDecoder
import unnamed.TrackingEvents
import unnamed.UserProfileData

object CheckWhetherReachWithdrawThresholdCallback : ProgressTracker2<Boolean, Double, UserProfileData.BalanceInfo.UserWithdrawInfo?, Unit> {

    override fun invoke(p1: Boolean, p2: Double, p3: UserProfileData.BalanceInfo.UserWithdrawInfo?) {
        WithdrawUtil.hiddenLabel
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + p1
        if (p1) {
            // Adds one to the stored reach count. Null p3 gives 1; a stored 4 gives 5.
            val reachMinWithdrawTimes = (p3?.reachMinWithdrawTimes ?: 0) + 1
            TrackingEvents.trackWithdrawal(
                reachMinWithdrawTimes,
                p2,
                p3?.withdrawTimes ?: 0
            )
            DataCenter.getInstance().reportUserLevel(
                reachMinWithdrawTimes
            )
            DramaNetModel.getInstance().postTypeCode(
                reachMinWithdrawTimes
            )
        }
    }
}
