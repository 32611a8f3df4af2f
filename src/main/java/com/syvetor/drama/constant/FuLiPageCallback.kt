package com.syvetor.drama.constant

import com.syvetor.drama.datacenter.DataCenter

/**
 * Picks the welfare H5 for the operate mode: the shop in try-out mode (5), otherwise the page of
 * the user's withdraw-guide group ([FuLiPageCallbackInner]).
 */
class FuLiPageCallback(val callback: (String) -> Unit) : (Int) -> Unit {

    override fun invoke(operateMode: Int) {
        if (operateMode == 5) {
            callback(DramaRouterPath.getShopPath())
        } else {
            DataCenter.getInstance().getWithdrawGuideTest(FuLiPageCallbackInner(callback))
        }
    }
}
