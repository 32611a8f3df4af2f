/*
 * After the balance is fetched, shows the double-it red envelope's success animation, then runs
 * two delayed steps on the main thread.
 */
package com.syvetor.drama.main

import android.view.View
import unnamed.ProgressRedpackBean
import unnamed.MainThreadRunner
import unnamed.UserProfileData
import unnamed.NumberUtils

internal class DramaMainFragmentShowDoubleItSuccessRedEnvelopeViewDialog1121(
    private val fragment: DramaMainFragment,
    private val redPackBean: ProgressRedpackBean,
    private val ivRedPocketPosition: IntArray?
) : Function1<UserProfileData.BalanceInfo, Unit> {
    override fun invoke(balanceInfo: UserProfileData.BalanceInfo) {
        fragment.doubleItRedEnvelopeView?.visibility = View.VISIBLE
        // The first figure is NumberUtils.subtractBig of the shown balance and the packet amount,
        // and the second is the packet amount; both are strings.
        fragment.doubleItRedEnvelopeView?.showSuccessAnimation(
            NumberUtils.subtractBig(
                balanceInfo.showBalance,
                redPackBean.redpackAmount.toString()
            ).toString(), redPackBean.redpackAmount.toString(),
            ivRedPocketPosition, 1f
        )
        // The delays are counted from this call, so the new-user tip opens 2 s before the envelope
        // hides.
        MainThreadRunner.postDelayed({
            fragment.showNewUserTip(true)
        }, 1000)
        // INVISIBLE rather than GONE keeps the layout stable, and safe calls skip a null view.
        MainThreadRunner.postDelayed({
            fragment.doubleItRedEnvelopeView?.visibility = View.INVISIBLE
        }, 3000)
    }
}
