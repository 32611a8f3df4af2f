/*
 * Reopens the new-user red pocket dialog through the presenter's dialog view, doing nothing when
 * that view is null.
 */
package com.syvetor.drama.main

class RedPocketShowAction(private val presenter: DramaMainPresenter) : Function0<Unit> {

    override fun invoke() {
        presenter.dialogView?.showNewUserRedPocketDialog(true)

    }

}
