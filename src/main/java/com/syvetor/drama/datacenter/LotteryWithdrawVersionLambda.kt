/*
 * Ignores the Boolean argument and passes the center's retryCount to the callback.
 */
package com.syvetor.drama.datacenter

/**
 * 获取抽奖及等级提现版本
 */
class LotteryWithdrawVersionLambda(
    private val callback: (Int) -> Unit,
    private val center: DataCenter
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback.invoke(center.retryCount)
    }
}
