/*
 * After a successful start-flow result, waits for the main service to be ready and then shows the
 * new-user red pocket dialog; code is never read.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.BiCallback

class StartMainFlowCallback(private val presenter: DramaMainPresenter) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(success: Boolean, code: Int) {
        if (success) {
            ComponentManager.getInstance().getMainService()
                .runWhenReady {
                    showRedPocketDialog(presenter)
                }
        }
    }

    /**
     * dialogView is read when the ready callback runs, so a null view at that moment shows
     * nothing.
     */
    private fun showRedPocketDialog(presenter: DramaMainPresenter) {
        presenter.dialogView?.let {
            it.showNewUserRedPocketDialog(true)
        }
    }
}
