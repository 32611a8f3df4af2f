package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.AdListener2
import unnamed.ResultBean
import unnamed.StringDecoder

internal class ShowDramaACallback(
    private val view: NewUserTipView,
    private val request: ACompareLoadCenter.LoadRequest
) : AdListener2() {

    override fun onAdShown() {
        super.onAdShown()
        view.dismissLoading()
        ACompareLoadCenter.getInstance().loadAndShow(request)
        ACompareLoadCenter.getInstance().removeRequest(request)
    }

    override fun onAdFailed() {
        super.onAdFailed()
        view.dismissLoading()
        view.goToWatch()
    }

    override fun onAdError(p0: String?) {
        super.onAdError(p0)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p0
        view.dismissLoading()
        view.goToWatch()
    }

    override fun onAdReward() {
        super.onAdReward()
        view.checkShowToast()
    }

    override fun onAdLoadError(p1: ResultBean?) {
        super.onAdLoadError(p1)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(p1?.message).toString()
        view.dismissLoading()
        view.goToWatch()
    }
}
