/*
 * Decides whether the ad that has just loaded is shown, and when. The ad's ecpm is compared with
 * the config's minimum ecpm. The wait is whatever remains of the presenter's timeout, counted from
 * its startTime. In every branch showAdCallback hears the outcome, either at once or after the
 * remaining time: true followed by show(activity) when the ecpm is high enough, false otherwise.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import unnamed.AdController
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.UserProfileData

internal class NewUserInnerScreenAdLoaded(
    private val dramaA: AdController,
    private val presenter: DramaMainPresenter,
    private val showAdCallback: ((Boolean) -> Unit)?,
    private val activity: Activity
) : (UserProfileData.FastAdConfig?) -> Unit {
    override fun invoke(adConfig: UserProfileData.FastAdConfig?) {
        // A null config makes the minimum 0.0, so any ecpm of at least zero passes.
        val firstAdMinEcpm = adConfig?.firstAdMinEcpm ?: 0.0

        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val tipsEcpm = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.adInfo.ecpm +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstAdMinEcpm

        val end = System.currentTimeMillis()

        // This is the time left in the presenter's window. For example, a 5000 ms timeout started
        // 3200 ms ago leaves 1800 ms. Zero or less means the window has passed, and the result is
        // delivered immediately.
        val remainTime = (presenter.timeoutMillis - (System.currentTimeMillis() - presenter.startTime))

        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val tips =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(presenter.startTime) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(
                end
            ) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + remainTime +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // An ecpm equal to the minimum still counts as passing, and the ad is shown.
        if (dramaA.adInfo.ecpm >= firstAdMinEcpm) {
            if (remainTime > 0) {
                // The fields are copied to locals so the delayed lambda captures these values.
                val adController = dramaA
                val function = showAdCallback
                val act = activity
                MainThreadRunner.runDelayed({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val showTips = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adController.adParam.getPositionId()
                    // The callback hears true before show is called, and this order holds in both
                    // the delayed and the immediate branch.
                    function?.invoke(true)
                    adController.show(act)
                }, remainTime)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val showTips = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.adParam.getPositionId()
                showAdCallback?.invoke(true)
                dramaA.show(activity)
            }
        } else {
            if (remainTime > 0) {
                val function = showAdCallback
                MainThreadRunner.runDelayed({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    function?.invoke(false)
                }, remainTime)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                showAdCallback?.invoke(false)
            }
        }
    }
}
