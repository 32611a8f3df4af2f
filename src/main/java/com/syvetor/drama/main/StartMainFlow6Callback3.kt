/*
 * Timer callback for the first-loading-view flow: records a tracker event, swaps the loading view
 * for the red pocket dialog and requests another inner screen ad with the guest label and true. It
 * then asks ACompareLoadCenter to loadSingle twice with the activity.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.drama.a.ACompareLoadCenter


import unnamed.DramaTracker
import unnamed.LabelProvider
import unnamed.StringDecoder

class StartMainFlow6Callback3(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Function0<Unit> {

    override fun invoke() {
        DramaTracker.trackEvent11()
        // Dismiss comes before show, matching the order of the failure branch in
        // StartMainFlow6Callback1, so the timer and a failed load leave the same dialog state.
        presenter.dialogView?.dismissNewUserRedPocketLoadingView()
        presenter.dialogView?.showNewUserRedPocketDialog(true)
        presenter.loadInnerScreenAd(activity, LabelProvider.resolveGuestLabel(), true)
        // Decoded values are unused
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ACompareLoadCenter.getInstance().loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        ACompareLoadCenter.getInstance().loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
    }
}
