/*
 * Plays the progress red-packet ad and passes its result string on to the caller's callback.
 * invoke shows a loading animation, then calls watchRedEnvelopeAd with the bean's index and -2.
 * The first lambda hides the loading, and the second receives the result. A null result shows a
 * plain loader that is hidden one second later, a non-null result is forwarded and tracked, and
 * RefreshEvent(0) is posted in both cases.
 */
package com.syvetor.drama.play

import unnamed.ProgressRedpackBean
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder
import org.greenrobot.eventbus.EventBus

/**
 * 加载进度红包广告与红包
 */
internal class ProgressRedpackLoader(
    private val activity: DramaPlayActivity,
    private val progressRedpackBean: ProgressRedpackBean
) :
    Function1<Function1<@ParameterName(name = "resultCode") String?, Unit>, Unit> {
    override fun invoke(callback: Function1<String?, Unit>) {
        activity.showLoadingWithAni()
        activity.presenter.watchRedEnvelopeAd(progressRedpackBean.index, -2, {
                activity.hideLoading()
            }, {
                if (it == null) {
                    activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // Clearing the handler first drops any earlier pending hide, so only the
                    // newest one-second timer runs.
                    activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
                    activity.loadingV2DialogNoADHandler.postDelayed({
                        activity.hideLoading()
                    }, 1_000)
                } else {
                    activity.hideLoading()
                    callback(it)
                    DramaTrackReporter.trackRedpacketShow(
                        activity.dramaItem,
                        activity.moduleName,
                        activity.moduleOrder,
                        activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), it
                    )
                }
                EventBus.getDefault().post(RefreshEvent(0))
            })
    }
}
