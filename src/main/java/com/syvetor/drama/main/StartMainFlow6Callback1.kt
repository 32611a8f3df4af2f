/*
 * Handles the inner screen ad result. Both outcomes dismiss the first loading view and request
 * another inner screen ad with the label from LabelProvider.resolveGuestLabel. They then ask the
 * ACompareLoadCenter instance to loadSingle twice with the activity. A false result also shows the
 * red pocket dialog before loading and passes true as a third argument.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.drama.a.ACompareLoadCenter


import unnamed.LabelProvider
import unnamed.StringDecoder

class StartMainFlow6Callback1(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Function1<Boolean, Unit> {

    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            presenter.dialogView?.dismissNewUserRedPocketLoadingView()
            // Success calls loadInnerScreenAd without the true flag that the failure branch
            // passes.
            presenter.loadInnerScreenAd(
                activity,
                LabelProvider.resolveGuestLabel()
            )
            // Decoded values are unused
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Both branches end with these two loadSingle calls, always after the inner screen ad
            // request.
            ACompareLoadCenter.getInstance().loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.getInstance().loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        } else {
            presenter.dialogView?.dismissNewUserRedPocketLoadingView()
            // The dialog call comes before the follow-up load request. The success branch shows no
            // dialog at all.
            presenter.dialogView?.showNewUserRedPocketDialog(true)
            presenter.loadInnerScreenAd(
                activity,
                LabelProvider.resolveGuestLabel(),
                true
            )
            // Decoded values are unused
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance().loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.getInstance().loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
