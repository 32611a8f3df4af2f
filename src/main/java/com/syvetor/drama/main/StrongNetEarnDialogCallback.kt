/*
 * Sets up the fragment's new-user red-pocket success dialog for one drama and shows it once the
 * main service reports ready. Both dialog callbacks are replaced first, and show() is only called
 * later inside runWhenReady, so the dialog holds the new callbacks whenever it appears. The
 * callback stored in showCallback opens the common web page or the play screen, chosen by
 * isCanWithdraw, which is fixed when this object is built. An AwardEvent follows the dialog after
 * a short delay.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.greenrobot.eventbus.EventBus
import unnamed.AwardEvent
import unnamed.BiCallback
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.MainThreadDispatcher
import unnamed.StringDecoder

class StrongNetEarnDialogCallback(
    val dramaMainFragment: DramaMainFragment,
    val isCanWithdraw: Boolean
) :
        (DramaItem, String) -> Unit {
    override fun invoke(firstDrama: DramaItem, typeName: String) {
        // Each invocation overwrites the callbacks from any earlier invocation, so the dialog
        // keeps only those for the latest drama.
        dramaMainFragment.newUserRedPocketSuccessDialog.dismissCallback =
            DramaMainFragmentShowStrongNetEarnNewUserRedPocketSuccessDialog511(
                firstDrama
            )
        dramaMainFragment.newUserRedPocketSuccessDialog.showCallback = BiCallback { adapter, position ->
            if (isCanWithdraw) {
                DramaCommonWebView.instance
                    .openCommonWeb(1, 1, firstDrama.dramaId)
            } else {
                // A fragment that is not attached has no context, so the play screen is then
                // simply not opened.
                dramaMainFragment.context?.let { context ->
                    DramaPlayActivity.navigateWithParams(
                        firstDrama.dramaId,
                        typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        1,
                        "",
                        context
                    )
                }
            }
            // The test-group answer arrives through a callback, so the click is tracked only when
            // that callback reports true.
            UserUtil.isWithdrawGuideTestGroup { isWithdrew ->
                if (isWithdrew) {
                    DramaTracker.trackPopupButtonClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        firstDrama
                    )
                }
            }
        }
        ComponentManager.getInstance().getMainService().runWhenReady {
            UserUtil.isWithdrawGuideTestGroup { isWithdrew ->
                if (isWithdrew) {
                    DramaTracker.trackPopupEvent(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        firstDrama
                    )
                }
            }
            dramaMainFragment.newUserRedPocketSuccessDialog.show()
            // The event is posted 300 ms after show() is called, not at the same moment.
            MainThreadDispatcher.postDelayed({
                EventBus.getDefault().post(AwardEvent())
            }, 300)
        }
    }
}
