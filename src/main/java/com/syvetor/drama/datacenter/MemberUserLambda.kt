/*
 * Reports true whenever the center holds any member info, ignoring the Boolean argument.
 */
package com.syvetor.drama.datacenter

/**
 * 是否是vip用户
 */
class MemberUserLambda(
    private val callback: (Boolean) -> Unit,
    private val center: DataCenter
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback.invoke(center.memberInfo != null)
    }
}
