/*
 * For a new user only, queues a block through runWhenReady that shows the new-user red pocket
 * dialog with true. Otherwise it does nothing.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager

import unnamed.BiCallback

class StartMainFlow4(
    private val presenter: DramaMainPresenter
) : BiCallback<Boolean, Int, Unit> {

    override fun invoke(isNewUser: Boolean, userId: Int) {
        if (isNewUser) {
            ComponentManager.getInstance().getMainService().runWhenReady({
                presenter.dialogView?.showNewUserRedPocketDialog(true)
            })
        }
    }
}
