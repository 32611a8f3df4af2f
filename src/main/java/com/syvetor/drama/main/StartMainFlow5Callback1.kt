/*
 * Handles the ad load result. Both outcomes dismiss the second loading view, and only a false
 * result also shows the new-user tip.
 */
package com.syvetor.drama.main


class StartMainFlow5Callback1(private val presenter: DramaMainPresenter) :
    Function1<Boolean, Unit> {

    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            presenter.dialogView?.dismissNewUserRedPocketLoadingView2()
        } else {
            presenter.dialogView?.dismissNewUserRedPocketLoadingView2()
            presenter.dialogView?.showNewUserTip(true)
        }
    }
}
