/*
 * Ignores both array arguments and asks UserUtil about the withdraw guide test group, passing the
 * answer to a tracker built with the first drama.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.BiCallback
import unnamed.DramaItem

internal class DramaMainFragmentShowStrongNetEarnNewUserRedPocketSuccessDialog511(
    private val firstDrama: DramaItem?
) : BiCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(ints: IntArray?, intArrays: IntArray?) {
        UserUtil.isWithdrawGuideTestGroup(
            DramaMainFragmentShowStrongNetEarnNewUserRedPocketSuccessDialog5111(firstDrama)
        )
    }
}
