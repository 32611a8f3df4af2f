/*
 * No-argument callback that moves the red-pocket UI from loading to the dialog and starts ad
 * loading. It logs a tracking event, dismisses the loading view, shows the dialog and loads the
 * inner screen ad with the guest label and true. It then asks ACompareLoadCenter for two single
 * loads tied to the activity.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.DramaTracker
import unnamed.LabelProvider
import unnamed.StringDecoder

internal class NewUserRedPocketFallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (() -> Unit) {

    override fun invoke() {
        DramaTracker.trackEvent11()
        // Both dialog calls are skipped while dialogView is null, but tracking and the ad loads
        // still run.
        presenter.dialogView?.dismissNewUserRedPocketLoadingView()
        presenter.dialogView?.showNewUserRedPocketDialog(true)
        presenter.loadInnerScreenAd(
            activity,
            LabelProvider.resolveGuestLabel(),
            true
        )
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // A single instance, fetched once, serves both loadSingle calls.
        val loadCenter = ACompareLoadCenter.getInstance()
        loadCenter.loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        loadCenter.loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
    }
}
