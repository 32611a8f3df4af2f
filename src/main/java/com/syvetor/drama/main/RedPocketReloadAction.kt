/*
 * Records a tracking event, then swaps the new-user red pocket loading view for the dialog; each
 * step is skipped if dialogView is null.
 */
package com.syvetor.drama.main

import unnamed.DramaTracker

class RedPocketReloadAction(private val presenter: DramaMainPresenter) : Function0<Unit> {

    override fun invoke() {
        DramaTracker.trackEvent11()
        presenter.dialogView?.dismissNewUserRedPocketLoadingView()
        presenter.dialogView?.showNewUserRedPocketDialog(true)
    }

}
