/*
 * Listens to an ad load on behalf of NewUserTipView. On success it hides the loading indicator and
 * has ACompareLoadCenter show the stored request, then drops that request. Each load or show
 * failure override hides the loading indicator and continues to watching. A finished reward asks
 * the view whether to show a toast.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.AdListener2
import unnamed.ResultBean
import unnamed.StringDecoder

internal class ShowDramaACallback(
    private val view: NewUserTipView,
    private val request: ACompareLoadCenter.LoadRequest
) : AdListener2() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        view.dismissLoading()
        // loadAndShow runs before removeRequest, so the request is still registered while it is
        // handed over for showing.
        ACompareLoadCenter.getInstance().loadAndShow(request)
        ACompareLoadCenter.getInstance().removeRequest(request)
    }

    override fun onAdFailed() {
        super.onAdFailed()
        view.dismissLoading()
        view.goToWatch()
    }

    override fun onAdFailed(p0: String?) {
        super.onAdFailed(p0)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p0
        view.dismissLoading()
        view.goToWatch()
    }

    override fun onRewardFinish() {
        super.onRewardFinish()
        view.checkShowToast()
    }

    /**
     * Like the other failure overrides, this one ends with dismissLoading and goToWatch, so the
     * view leaves its loading state.
     */
    override fun onAdShowFailed(p1: ResultBean?) {
        super.onAdShowFailed(p1)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(p1?.message).toString()
        view.dismissLoading()
        view.goToWatch()
    }
}
