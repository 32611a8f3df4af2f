/*
 * Callback that opens the inner buy page on the presenter's dialog view, depending on the
 * user-group test.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserGroupTestManager

internal class MainFlowBuyPageHandler(
    private val presenter: DramaMainPresenter
) : (Boolean) -> Unit {

    override fun invoke(testGroup: Boolean) {
        // Users in the test group reach the buy page only when the flag is true. Everyone else
        // reaches it with whatever flag arrives.
        if (UserGroupTestManager.getInstance().isInTestGroup()) {
            if (testGroup) {
                presenter.dialogView?.goToInnerBuyPage(testGroup)
            }
        } else {
            presenter.dialogView?.goToInnerBuyPage(testGroup)
        }
    }
}
