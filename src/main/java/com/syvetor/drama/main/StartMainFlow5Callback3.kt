/*
 * Timer callback: records a tracker event, dismisses the second loading view, then shows the
 * new-user tip.
 */
package com.syvetor.drama.main


import unnamed.DramaTracker

class StartMainFlow5Callback3(private val presenter: DramaMainPresenter) :
    Function0<Unit> {

    override fun invoke() {
        DramaTracker.trackEvent11()
        presenter.dialogView?.dismissNewUserRedPocketLoadingView2()
        presenter.dialogView?.showNewUserTip(true)
    }
}
