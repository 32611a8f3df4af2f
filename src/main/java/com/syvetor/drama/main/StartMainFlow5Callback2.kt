/*
 * Reacts to the load's second callback by showing the new-user tip.
 */
package com.syvetor.drama.main


class StartMainFlow5Callback2(private val presenter: DramaMainPresenter) :
    Function0<Unit> {

    override fun invoke() {
        presenter.dialogView?.showNewUserTip(true)
    }
}
