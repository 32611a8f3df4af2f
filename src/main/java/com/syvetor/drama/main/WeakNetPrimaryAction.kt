/*
 * Handles the primary button of the weak-network red-pocket success view: it tracks the click,
 * sets the fragment's new-user tip flag, opens withdrawal, and then stops the view's animation and
 * dismisses the view.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import unnamed.DramaTracker
import unnamed.StringDecoder

class WeakNetPrimaryAction(
    private val dramaMainFragment: DramaMainFragment,
    private val view: NewUserRedPocketSuccessView
) : () -> Unit {
    override fun invoke() {
        DramaTracker.trackPopupButtonClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null
        )
        dramaMainFragment.needShowNewUserTip = true
        DramaRouterPath.jumpToWithdraw(dramaMainFragment.activity, true)
        // The animation is stopped before the fragment dismisses the view.
        view.stopAnimation()
        dramaMainFragment.dismissWeakNetEarnNewUserRedPocketSuccessView()
    }
}
