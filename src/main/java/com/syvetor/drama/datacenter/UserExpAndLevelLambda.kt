/*
 * Ignores the Boolean and forwards the center's lastSyncTime and totalCount, in that order, to the
 * two-argument callback.
 */
package com.syvetor.drama.datacenter

import unnamed.BiCallback

/**
 * 经验值,和等级
 */
class UserExpAndLevelLambda(
    private val callback: BiCallback<Long, Int, Unit>,
    private val center: DataCenter
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback.invoke(center.lastSyncTime, center.totalCount)
    }
}
