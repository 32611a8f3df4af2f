/*
 * Calls the fragment's guide check when UserUtil.isCode8 accepts the state, otherwise shows its
 * new-user tip.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

class CloseOrGoCallback(val dramaMainFragment: DramaMainFragment) : (Int) -> Unit {
    override fun invoke(state: Int) {
        if (UserUtil.isCode8(state)) {
            dramaMainFragment.checkShowGuide()
        } else {
            dramaMainFragment.showNewUserTip(true)
        }
    }
}
