/*
 * Chooses a recommended withdraw option for a user whose points are below level lv. It scans
 * DataCenter.recommendList in order and passes the first match, or null, to withdrawInfo, calling
 * it directly on the invoking thread.
 */
package com.syvetor.drama.datacenter

import unnamed.UserInfo2
import unnamed.UserProfileData

class MaxWithdrawInfoCallback(
    private val dataCenter: DataCenter,
    private val withdrawInfo: (UserProfileData.WithdrawInfo?) -> Unit,
    private val movieTicketBalanceBean: UserInfo2
) : (Long, Int) -> Unit {

    override fun invoke(exp: Long, lv: Int) {
        // 获取推荐提现
        val recommendList = dataCenter.recommendList
        if (recommendList.isNullOrEmpty()) {
            withdrawInfo(null)
            return
        }
        var matchWithdrawInfo: UserProfileData.WithdrawInfo? = null
        // The list is scanned only when points < lv; e.g. points 5 with lv 3 skips the loop and
        // reports null.
        if (movieTicketBalanceBean.points < lv) {
            for (withdrawInfo in recommendList) {
                // Candidates need status 0 and type 3, and only the first entry of their condition
                // list is examined.
                if (withdrawInfo.withdrawStatus == 0 && withdrawInfo.withdrawType == 3) {
                    val withdrawConditionList = withdrawInfo.withdrawConditions
                    if (withdrawConditionList.isNullOrEmpty()) {
                        continue
                    }
                    val withdrawCondition = withdrawConditionList[0]
                    if (withdrawCondition.conditionType == 4) { // 4 表示用户等级
                        // Accepts a level condition whose target is at least lv, e.g. lv 4 matches
                        // target 4 or 6 but not 3.
                        if (withdrawCondition.targetNum >= lv) {
                            matchWithdrawInfo = withdrawInfo
                            break
                        }
                    }
                }
            }
        }
        // Null here means an empty list, no matching option, or points not below lv.
        withdrawInfo(matchWithdrawInfo)
    }
}
