/*
 * Decides how to award a finished episode watch from an allowed flag and a limit code. Code 1106
 * refreshes statistics for the new-user award path. Otherwise, when access is allowed, code 15
 * checks statistics before observing duration and other codes observe duration directly; when
 * access is denied, the award is requested at once with no duration.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.ProgressTracker
import unnamed.BiCallback

/** BiCallback triggered when the drama watch finishes. */
class ViewDramaCallFinishCallback(
    private val activity: DramaPlayActivity,
    private val episodeIndex: Int
) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(allowed: Boolean, limitCode: Int) {
        // A disallowed result stops here and triggers no request.
        if (!allowed) return
        if (UserUtil.isCode1106(limitCode)) {
            DataCenter.getInstance().requestUserStatisticalData(
                ViewDramaFinishRefreshCallback(episodeIndex, activity)
            )
        } else {
            val drama = activity.dramaItem ?: return
            val episodeIdx = episodeIndex
            if (ProgressTracker.sharedInstance.isAccessAllowed(limitCode)) {
                if (UserUtil.isCode15(limitCode)) {
                    DataCenter.getInstance().requestUserStatisticalData(
                        UnlockAwardCheckCallback(episodeIdx, activity, drama)
                    )
                } else {
                    ProgressTracker.sharedInstance.observeDuration(
                        DurationReceiveAwardFallbackCallback(activity, drama, episodeIdx)
                    )
                }
            } else {
                // The red-pocket flag is cleared before this receiveAward, as the duration
                // callbacks also do.
                UserUtil.setRedPocketFlag(false)
                (activity.getPresenter() as DramaPlayPresenter).receiveAward(drama, episodeIdx)
            }
        }
    }
}
