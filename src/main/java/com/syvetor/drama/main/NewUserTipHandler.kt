/*
 * Shows the new-user tip only when the flag is true; false, or a null dialogView, does nothing.
 */
package com.syvetor.drama.main

internal class NewUserTipHandler(
    private val presenter: DramaMainPresenter
) : (Boolean) -> Unit {

    override fun invoke(isNew: Boolean) {
        if (isNew) {
            presenter.dialogView?.showNewUserTip(true)
        }
    }
}
