/*
 * Callback on whether a red pocket is available. Both outcomes dismiss the loading view, load the
 * inner screen ad with the guest label and request two single loads from ACompareLoadCenter for
 * the activity. They differ only in whether the dialog is shown and in how loadInnerScreenAd is
 * called. Each dialogView call is skipped when dialogView is null, while the ad loads still run.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.LabelProvider
import unnamed.StringDecoder

internal class NewUserRedPocketResultHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean) -> Unit {

    override fun invoke(hasRedPocket: Boolean) {
        // With a red pocket, no dialog is shown here and loadInnerScreenAd is called with only two
        // arguments.
        if (hasRedPocket) {
            presenter.dialogView?.dismissNewUserRedPocketLoadingView()
            presenter.loadInnerScreenAd(activity, LabelProvider.resolveGuestLabel())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance()
                .loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.getInstance()
                .loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        } else {
            // Without one, the steps match NewUserRedPocketFallback except for its tracking event:
            // the dialog is shown and loadInnerScreenAd receives true as a third argument.
            presenter.dialogView?.dismissNewUserRedPocketLoadingView()
            presenter.dialogView?.showNewUserRedPocketDialog(true)
            presenter.loadInnerScreenAd(activity, LabelProvider.resolveGuestLabel(), true)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance()
                .loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.getInstance()
                .loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
