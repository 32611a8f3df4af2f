/*
 * Sits between the presenter's ad load and the caller: it settles the loading UI, then passes the
 * controller on.
 */
package com.syvetor.drama.play

import unnamed.AdController
import unnamed.StringDecoder

/**
 * 广告加载后处理 loading 并转交回调。
 */
internal class ShowAdReadyCallback(
    private val activity: DramaPlayActivity,
    private val callback: (AdController?) -> Unit
) : (AdController?) -> Unit {
    override fun invoke(adController: AdController?) {
        // On null, shows a self-hiding message and still calls back with null, so the caller must
        // handle a missing controller.
        if (adController == null) {
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            callback.invoke(null)
        } else {
            activity.hideLoading()
            callback.invoke(adController)
        }
    }
}
