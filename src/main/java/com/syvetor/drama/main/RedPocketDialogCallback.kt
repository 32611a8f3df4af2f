/*
 * Reacts to a Boolean result for the new-user red pocket by dismissing its loading view; a false
 * result also reopens the dialog, and nothing happens while presenter.dialogView is null.
 */
package com.syvetor.drama.main

class RedPocketDialogCallback(private val presenter: DramaMainPresenter) :
    Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        if (p1) {
            presenter.dialogView?.dismissNewUserRedPocketLoadingView()
        } else {
            presenter.dialogView?.let {
                it.dismissNewUserRedPocketLoadingView()
                it.showNewUserRedPocketDialog(true)
            }
        }
    }
}
