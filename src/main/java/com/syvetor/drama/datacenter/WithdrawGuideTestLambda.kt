/*
 * Ignores the Boolean argument and passes the center's totalCount2 to the callback.
 */
package com.syvetor.drama.datacenter

/**
 * 获取提现引导实验值
 */
class WithdrawGuideTestLambda(
    private val callback: (Int) -> Unit,
    private val center: DataCenter
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback.invoke(center.totalCount2)
    }
}
