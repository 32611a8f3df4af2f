/*
 * Turns a balance into display text: with a non-empty convertBalance it passes
 * DataCenter.formatLabel's result to dealShowBalance, otherwise the StringDecoder.decode result.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfileData

class BalanceLabelCallback(
    private val convertBalance: String,
    private val dealShowBalance: (String) -> Unit,
    private val dataCenter: DataCenter
) : (UserProfileData.BalanceInfo) -> Unit {


    override fun invoke(balanceInfo: UserProfileData.BalanceInfo) {
        if (!TextUtils.isEmpty(convertBalance)) {
            dealShowBalance(dataCenter.formatLabel(balanceInfo, convertBalance))
            return
        }
        // Reached only for an empty template; dealShowBalance is called exactly once per invoke
        // either way.
        dealShowBalance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
