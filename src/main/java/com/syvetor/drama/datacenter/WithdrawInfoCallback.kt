/*
 * Finds the first recommended withdraw option that a user at level lv already qualifies for. It
 * scans DataCenter.recommendList in order and delivers the match, or null, to withdrawInfoFun
 * through MainThreadRunner.run.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadRunner
import unnamed.UserProfileData

class WithdrawInfoCallback(
    private val dataCenter: DataCenter,
    private val withdrawInfoFun: (UserProfileData.WithdrawInfo?) -> Unit
) : (Long, Int) -> Unit {

    override fun invoke(exp: Long, lv: Int) {
        // 获取推荐提现
        val recommendList = dataCenter.recommendList
        // A null or empty list reports null and returns early, still through MainThreadRunner.
        if (recommendList.isNullOrEmpty()) {
            MainThreadRunner.run {
                withdrawInfoFun(null)
            }
            return
        }
        var matchWithdrawInfo: UserProfileData.WithdrawInfo? = null
        for (withdrawInfo in recommendList) {
            // Same filter as MaxWithdrawInfoCallback: status 0 and type 3, only the first
            // condition is checked, and options without conditions are skipped.
            if (withdrawInfo.withdrawStatus == 0 && withdrawInfo.withdrawType == 3) {
                val withdrawConditionList = withdrawInfo.withdrawConditions
                if (withdrawConditionList.isNullOrEmpty()) {
                    continue
                }
                val withdrawCondition = withdrawConditionList[0]
                if (withdrawCondition.conditionType == 4) { // 4 表示用户等级
                    // Inverse of MaxWithdrawInfoCallback: the target must be at most lv, e.g. lv 5
                    // accepts target 3 or 5 but not 6.
                    if (lv >= withdrawCondition.targetNum) {
                        matchWithdrawInfo = withdrawInfo
                        break
                    }
                }
            }
        }
        // matchWithdrawInfo stays null when no option qualifies.
        MainThreadRunner.run {
            withdrawInfoFun(matchWithdrawInfo)
        }
    }
}
