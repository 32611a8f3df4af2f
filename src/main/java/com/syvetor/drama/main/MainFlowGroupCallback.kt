/*
 * Callback on a new-user flag: when the flag is false, it asks UserUtil.isNewUser and hands the
 * answer to MainFlowBuyPageHandler.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

internal class MainFlowGroupCallback(
    private val presenter: DramaMainPresenter
) : (Boolean) -> Unit {

    override fun invoke(isNew: Boolean) {
        if (!isNew) {
            UserUtil
                .isNewUser(MainFlowBuyPageHandler(presenter))
        }
    }
}
