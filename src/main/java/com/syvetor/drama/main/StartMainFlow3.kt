/*
 * For a new user only, hands the main service's runWhenReady a block that shows the second loading
 * view, stamps the presenter's startTime and requests the new-user inner screen ad. The result
 * callback, the second callback and the timer callback each either dismiss that loading view, show
 * the new-user tip, or both, all through the shared presenter's dialogView. If dialogView is null,
 * the safe calls skip the UI.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager

import unnamed.BiCallback
import unnamed.DramaTracker
import unnamed.StringDecoder

class StartMainFlow3(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : BiCallback<Boolean, Int, Unit> {

    override fun invoke(isNewUser: Boolean, userId: Int) {
        if (isNewUser) {
            ComponentManager.getInstance().getMainService().runWhenReady({
                presenter.dialogView?.showNewUserRedPocketLoadingView2()
                presenter.startTime = System.currentTimeMillis()
                presenter.loadAndShowNewUserInnerScreenAd(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    { success ->
                        if (success) {
                            presenter.dialogView?.dismissNewUserRedPocketLoadingView2()
                        } else {
                            // A false result dismisses the loading view just as success does, then
                            // also shows the tip.
                            presenter.dialogView?.dismissNewUserRedPocketLoadingView2()
                            presenter.dialogView?.showNewUserTip(true)
                        }
                    },
                    {
                        presenter.dialogView?.showNewUserTip(true)
                    }
                )
                // The timer starts right after the load request. Its callback dismisses the
                // loading view and shows the tip no matter what result the load reports.
                presenter.startNewUserInnerScreenAdTimber {
                    DramaTracker.trackEvent11()
                    presenter.dialogView?.dismissNewUserRedPocketLoadingView2()
                    presenter.dialogView?.showNewUserTip(true)
                }
            })
        }
    }
}
