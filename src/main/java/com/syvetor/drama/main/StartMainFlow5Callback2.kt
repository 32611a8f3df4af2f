package com.syvetor.drama.main

import kotlin.jvm.functions.Function0

class StartMainFlow5Callback2(private val presenter: DramaMainPresenter) :
    Function0<Unit> {

    override fun invoke() {
        presenter.dialogView?.showNewUserTip(true)
    }
}
