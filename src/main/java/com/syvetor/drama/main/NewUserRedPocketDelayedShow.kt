/*
 * Shows the new-user red-pocket dialog, then schedules presenter.tryShowNewUserRedPocket through
 * MainThreadRunner.postDelayed with a delay of 200.
 */
package com.syvetor.drama.main

import unnamed.MainThreadRunner

internal class NewUserRedPocketDelayedShow(private val presenter: DramaMainPresenter) : Function0<Unit> {
    override fun invoke() {
        presenter.dialogView?.showNewUserRedPocketDialog(true)

        MainThreadRunner.postDelayed({
            presenter.tryShowNewUserRedPocket()
        }, 200)
    }
}
