/*
 * Handles the start-flow result by branching on withdrawGuideTest: when UserUtil.isCode1106
 * accepts it, a CPOnSPage is started with the guest label and a new-user check follows; otherwise
 * the presenter checks its new-user tip. A failed result does nothing, and code is never read.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.BiCallback
import unnamed.LabelProvider
import unnamed.StringDecoder

class StartMainFlowWithdrawCallback(
    private val withdrawGuideTest: Int,
    private val activity: Activity,
    private val presenter: DramaMainPresenter
) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(success: Boolean, code: Int) {
        if (success) {
            if (UserUtil.isCode1106(withdrawGuideTest)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val pageTitle = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val buffer = pageTitle + LabelProvider.resolveGuestLabel()
                CPOnSPage.start(
                    activity,
                    LabelProvider.resolveGuestLabel()
                )
                // StartMainFlowActivityCallback opens the first drama only if this check reports
                // true.
                UserUtil.isNewUser(StartMainFlowActivityCallback(activity))
            } else {
                presenter.checkNewUserTip()
            }
        }
    }
}
