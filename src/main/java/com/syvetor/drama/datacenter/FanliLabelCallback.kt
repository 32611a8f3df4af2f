/*
 * Turns a balance into display text: with a non-empty convertFanli it passes
 * DataCenter.resolveName's result to dealShowFanli, otherwise the StringDecoder.decode result.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfileData

class FanliLabelCallback(
    private val convertFanli: String,
    private val dealShowFanli: (String) -> Unit,
    private val dataCenter: DataCenter
) : (UserProfileData.BalanceInfo) -> Unit {

    override fun invoke(balanceInfo: UserProfileData.BalanceInfo) {
        if (!TextUtils.isEmpty(convertFanli)) {
            dealShowFanli(dataCenter.resolveName(balanceInfo, convertFanli))
            return
        }
        // Reached only for an empty template; dealShowFanli is called exactly once per invoke
        // either way.
        dealShowFanli(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
