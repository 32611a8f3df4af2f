/*
 * For a new user only, the queued block shows the first loading view, stamps startTime, requests
 * the inner screen ad and then starts the timer. StartMainFlow6Callback1, 2 and 3 handle the
 * result, the second callback and the timer. The first and third also take the activity because
 * they start further ad loads with it.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager

import unnamed.BiCallback
import unnamed.StringDecoder

class StartMainFlow6(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : BiCallback<Boolean, Int, Unit> {

    override fun invoke(isNewUser: Boolean, userId: Int) {
        if (isNewUser) {
            ComponentManager.getInstance().getMainService().runWhenReady({
                presenter.dialogView?.showNewUserRedPocketLoadingView()
                presenter.startTime = System.currentTimeMillis()
                presenter.loadAndShowNewUserInnerScreenAd(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StartMainFlow6Callback1(presenter, activity),
                    StartMainFlow6Callback2(presenter)
                )
                presenter.startNewUserInnerScreenAdTimber(StartMainFlow6Callback3(presenter, activity))
            })
        }
    }
}
