/*
 * Walks the center's recommend list in order and finds the first entry with status 0, type 3 and a
 * first condition of type 4 whose target exceeds p2. It posts that entry to the main thread, or
 * posts null if none qualifies.
 */
package com.syvetor.drama.datacenter

import unnamed.BiCallback
import unnamed.MainThreadRunner
import unnamed.UserProfileData

/**
 * 查找下一个可提现的档位,在主线程回调结果
 */
class NextBalanceWithdrawLambda(
    private val center: DataCenter,
    private val withdrawInfoFun: (UserProfileData.WithdrawInfo?) -> Unit
) : BiCallback<Long, Int, Unit> {
    override fun invoke(p1: Long, p2: Int) {
        center.recommendList?.let { withdrawInfos ->
            for (withdrawInfo in withdrawInfos) {
                if (withdrawInfo.withdrawStatus == 0 && withdrawInfo.withdrawType ==3&& withdrawInfo.withdrawConditions?.isNotEmpty() == true) {
                    val withdrawCondition = withdrawInfo.withdrawConditions?.get(0)
                    // Only the first condition is checked. With p2 of 5, a target of 5 is skipped
                    // and a target of 6 matches.
                    if (withdrawCondition?.conditionType == 4 && (withdrawCondition.targetNum > p2)) {
                        MainThreadRunner.post { withdrawInfoFun.invoke(withdrawInfo) }
                        return
                    }
                }
            }
        }
        MainThreadRunner.post { withdrawInfoFun.invoke(null) }

    }
}
