/*
 * Decides whether a withdrawal is possible and reports it to couldWithDrawFun. A missing withdraw
 * option gives false at once; otherwise the option's amount is compared with the showBalance that
 * DataCenter.getBalanceInfo supplies.
 */
package com.syvetor.drama.datacenter

import unnamed.NumberUtils
import unnamed.UserProfileData

class CouldWithDrawChecker(
    private val couldWithDrawFun: (Boolean) -> Unit,
    private val dataCenter: DataCenter
) : (UserProfileData.WithdrawInfo?) -> Unit {

    override fun invoke(withdrawInfo: UserProfileData.WithdrawInfo?) {
        if (withdrawInfo == null) {
            couldWithDrawFun(false)
            return
        }
        // couldWithDrawFun is called from inside the getBalanceInfo callback, not directly by
        // invoke.
        dataCenter.getBalanceInfo { balanceInfo ->
            if (NumberUtils.isGreater(withdrawInfo.amount, balanceInfo.showBalance)) {
                // 余额不足
                couldWithDrawFun(false)
            } else {
                couldWithDrawFun(true)
            }
        }
    }
}
