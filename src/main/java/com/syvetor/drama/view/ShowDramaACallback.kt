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
        hideLoading(view)
        ACompareLoadCenter.getInstance().loadAndShow(request)
        ACompareLoadCenter.getInstance().removeRequest(request)
    }

    override fun onAdFailed() {
        super.onAdFailed()
        hideLoading(view)
        view.refreshView()
    }

    override fun onAdError(p0: String?) {
        super.onAdError(p0)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p0
        hideLoading(view)
        view.refreshView()
    }

    override fun onAdReward() {
        super.onAdReward()
        showRewardTip(view)
    }

    override fun onAdLoadError(p1: ResultBean?) {
        super.onAdLoadError(p1)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(p1?.message).toString()
        hideLoading(view)
        view.refreshView()
    }
}
