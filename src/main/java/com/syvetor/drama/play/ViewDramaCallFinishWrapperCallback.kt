/*
 * Ignores both incoming arguments and hands UserUtil.needShowNewUserRedPocket a fresh
 * ViewDramaCallFinishCallback for the same activity and episode index.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.BiCallback

/** Wraps ViewDramaCallFinishCallback via UserUtil. */
class ViewDramaCallFinishWrapperCallback(
    private val activity: DramaPlayActivity,
    private val episodeIndex: Int
) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(allowed: Boolean, limitCode: Int) {
        UserUtil.needShowNewUserRedPocket(
            ViewDramaCallFinishCallback(activity, episodeIndex)
        )
    }
}
