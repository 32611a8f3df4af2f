/*
 * Adds addExp to the current experience and raises the level by at most one when the total reaches
 * the upper bound of the current level's range, then stores the new experience and level through
 * DataCenter.updateBalanceAndLevel.
 */
package com.syvetor.drama.datacenter

class UserExpRangeCallback(
    private val addExp: Long,
    private val dataCenter: DataCenter
) : (Long, Int) -> Unit {

    override fun invoke(exp: Long, curLevel: Int) {
        val totalExp = exp + addExp
        // E.g. range (100, 200), exp 150, addExp 60: total 210 ≥ 200 gives curLevel + 1; a null
        // range keeps curLevel.
        dataCenter.getExpRangeForLv(curLevel) { expRange ->
            val level = if (expRange != null && totalExp >= expRange.second) {
                // 升级
                curLevel + 1
            } else {
                curLevel
            }
            dataCenter.updateBalanceAndLevel(totalExp, level)
        }
    }
}
