/*
 * Listens to one ad's lifecycle for NewUserTipView and turns each outcome into a step in the view.
 * A finished load hides the loading state and shows the ad on the view's activity, and onStart
 * records that the ad began and when. Failure before start, any error, and closing all hide
 * loading and move on to watching, while completion only dismisses the view's close dialog.
 * Closing, or the close toast offered for test codes 1101 to 1104, reports the ad id and the time
 * since onStart.
 */
package com.syvetor.drama.view

import android.os.SystemClock
import com.syvetor.drama.util.UserUtil
import unnamed.AdController
import unnamed.AdListener2
import unnamed.DramaTracker
import unnamed.ResultBean
import unnamed.StringDecoder

class LoadCallback(private val view: NewUserTipView, private val adController: AdController, private val withdrawGuideTest: Int) : AdListener2() {
    /**
     * Set in onStart and used as the base for the close duration sent to DramaTracker; it stays 0
     * until onStart runs.
     */
    var startTime: Long = 0L
    var started = false

    // 广告加载完成回调，在这里触发广告展示
    override fun onLoaded() {
        super.onLoaded()
        view.dismissLoading()
        adController.show(view.getActivity())
    }

    override fun onStart() {
        super.onStart()
        started = true
        startTime = SystemClock.elapsedRealtime()

        if (UserUtil.isCode1101(withdrawGuideTest) || UserUtil.isCode1102(withdrawGuideTest) || UserUtil.isCode1103(withdrawGuideTest) || UserUtil.isCode1104(
                withdrawGuideTest
            )
        ) {
            view.showCloseToast {
                view.dismissLoading()
                view.goToWatch()
                // The ad id is read through the view's own adController, not the controller passed
                // to this listener.
                val id = view.adController?.getAdParam()?.getAdId()
                val source = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker.trackAdClose(id, source, SystemClock.elapsedRealtime() - startTime)
            }

        }
    }

    override fun onFail(errMsg: ResultBean?) {
        super.onFail(errMsg)
        // Only a failure before the ad started sends the user on to watching; once started,
        // leaving is handled by onClose or the close toast.
        if (!started) {
            view.dismissLoading()
            view.goToWatch()
        }
    }

    override fun onError(errMsg: String?) {
        super.onError(errMsg)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val source = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errMsg
        view.dismissLoading()
        view.goToWatch()
    }

    override fun onComplete() {
        super.onComplete()
        view.closeDialog?.dismiss()

    }

    override fun onClose() {
        super.onClose()
        view.dismissLoading()
        view.goToWatch()

        val id = view.adController?.getAdParam()?.getAdId()
        val source = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DramaTracker.trackAdClose(id, source, SystemClock.elapsedRealtime() - startTime)
    }
}
