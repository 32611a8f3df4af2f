/*
 * Runs after an episode unlocks. It records the current episode in the unlocked list, clears the
 * locked flag of the play-index episode, reports play start and passes the current value to
 * onDurationUpdated.
 */
package com.syvetor.drama.play.inner

import unnamed.DramaItem
import unnamed.DramaTrackReporter
import drama.model.TargetRef

class InnerDramaPlayFragmentVideoPlayHandler1(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem,
    private val topDramaConfig: TargetRef
) : () -> Unit {
    override fun invoke() {
        fragment.hasUnLockList.add(dramaItem.getEpisode(topDramaConfig.current))
        // If playIndex is null, no episode's locked flag changes.
        dramaItem.playIndex?.let {
            dramaItem.getEpisode(it)?.locked = false
        }
        DramaTrackReporter.trackStartPlay(
            fragment.dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        fragment.dramaPlayCallBack?.onDurationUpdated(topDramaConfig.current)
    }
}
