/*
 * On the load's second callback, shows the red pocket dialog at once, then posts
 * tryShowNewUserRedPocket through MainThreadRunner with a 200 ms delay.
 */
package com.syvetor.drama.main


import unnamed.MainThreadRunner

class StartMainFlow6Callback2(private val presenter: DramaMainPresenter) :
    Function0<Unit> {

    override fun invoke() {
        presenter.dialogView?.showNewUserRedPocketDialog(true)
        MainThreadRunner.postDelayed({ presenter.tryShowNewUserRedPocket() }, 200L)
    }
}
