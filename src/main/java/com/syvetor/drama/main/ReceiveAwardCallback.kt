/*
 * Handles a received award. It clears the red pocket flag and reports the red packet price through
 * the main service once that service is ready. It then lets the presenter's dialog view show the
 * award, or in quiet mode posts an AwardEvent to the default EventBus 300 ms later.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AwardEvent
import unnamed.DramaTracker
import unnamed.MainThreadRunner
import unnamed.ReceiveAwardBean

internal class ReceiveAwardCallback(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter
) : (ReceiveAwardBean) -> Unit {
    override fun invoke(receiveAwardBean: ReceiveAwardBean) {
        UserUtil.setRedPocketFlag(false)

        ComponentManager.getInstance()
            .getMainService()
            .runWhenReady {
                DramaTracker.trackRedpacketPrice(
                    receiveAwardBean.redpacketPrice
                )
            }

        if (!quiet) {
            // When dialogView is null, nothing is shown, because the call is skipped.
            presenter.dialogView?.receiveAward(true, receiveAwardBean)
        } else {
            MainThreadRunner.postDelayed({
                EventBus.getDefault()
                    .post(AwardEvent())
            }, 300L)
        }
    }
}
