/*
 * Handles the result of an award claim according to a validation code. Three groups of UserUtil
 * code checks decide which success screen the fragment shows, and in each group a failed claim
 * falls back to the new-user tip. A code that matches no group always goes to the strong-network
 * dialog with its flag set to false, whatever the success value.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder

internal class DramaMainFragmentReceiveAward1(
    private val success: Boolean,
    private val fragment: DramaMainFragment,
    private val receiveAwardBean: ReceiveAwardBean?
) : Function1<Int, Unit> {
    override fun invoke(validateCode: Int) {
        when {
            // The when clauses are tried in order, so the first group that matches decides the
            // screen; on success this group shows the double-it red envelope.
            UserUtil.isCode1001(validateCode)
                    || UserUtil.isCode1002(validateCode)
                    || UserUtil.isCode1107(validateCode)
                    || UserUtil.isCode1105(validateCode)
                    || UserUtil.isCode1003(validateCode)
                    || UserUtil.isCode1005(validateCode) -> {
                if (success) {
                    fragment.showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }

            // On success this group shows the strong-network dialog with its flag set to true,
            // unlike the fallback branch.
            UserUtil.isCode5(validateCode)
                    || UserUtil.isCode6(validateCode)
                    || UserUtil.isCode8(validateCode) -> {
                if (success) {
                    fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, true)
                } else {
                    fragment.showNewUserTip(true)
                }
            }

            // On success this group shows the weak-network view instead of a dialog.
            UserUtil.isCode1101(validateCode)
                    || UserUtil.isCode1102(validateCode)
                    || UserUtil.isCode1103(validateCode)
                    || UserUtil.isCode1104(validateCode) -> {
                if (success) {
                    fragment.showWeakNetEarnNewUserRedPocketSuccessView(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }

            else -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Notifies the fragment of a page change before the dialog opens, ignoring the
                // success flag.
                fragment.pageChangeForFloatWindow()
                fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, false)
            }
        }
    }
}
