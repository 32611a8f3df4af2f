package com.syvetor.drama.main

import kotlin.jvm.functions.Function0

import unnamed.DramaTracker

class StartMainFlow5Callback3(private val presenter: DramaMainPresenter) :
    Function0<Unit> {

    override fun invoke() {
        DramaTracker.trackAdTimeout()
        presenter.dialogView?.dismissNewUserRedPocketLoadingView2()
        presenter.dialogView?.showNewUserTip(true)
    }
}
