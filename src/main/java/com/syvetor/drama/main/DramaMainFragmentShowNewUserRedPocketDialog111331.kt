/*
 * Runs the fragment's guide check when the code passes UserUtil's code 8 test, and otherwise shows
 * the new-user tip.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

internal class DramaMainFragmentShowNewUserRedPocketDialog111331(
    private val fragment: DramaMainFragment
) : Function1<Int, Unit> {
    override fun invoke(i: Int) {
        if (UserUtil.isCode8(i)) {
            fragment.checkShowGuide()
        } else {
            fragment.showNewUserTip(true)
        }
    }
}
