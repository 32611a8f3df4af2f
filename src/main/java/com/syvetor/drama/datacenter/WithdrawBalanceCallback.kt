/*
 * Turns a balance into display text: with a non-empty convertBalance it passes
 * DataCenter.formatPriceSign's result to callback, otherwise the StringDecoder.decode result.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfileData

class WithdrawBalanceCallback(
    private val convertBalance: String,
    private val callback: (String) -> Unit,
    private val dataCenter: DataCenter
) : (UserProfileData.BalanceInfo) -> Unit {

    override fun invoke(balanceInfo: UserProfileData.BalanceInfo) {
        if (!TextUtils.isEmpty(convertBalance)) {
            callback(
                dataCenter.formatPriceSign(balanceInfo, convertBalance)
            )
            return
        }
        // Reached only for an empty template; callback is called exactly once per invoke either
        // way.
        callback(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
