/*
 * Holds a drama item and its target reference; each call flags the episode at the reference's
 * current position as finished.
 */
package com.syvetor.drama.play.inner

import unnamed.DramaItem
import drama.model.TargetRef

/**
 * 完播上报成功：当前这一集记为已看完
 */
class InnerDramaPlayFragmentVideoPlayHandler4(
    private val dramaItem: DramaItem,
    private val zpDrama: TargetRef,
    private val fragment: InnerDramaPlayFragment,
    private val startTime: Long
) : () -> Unit {
    override fun invoke() {
        // If getEpisode returns null for that position, the safe call skips the assignment and
        // nothing changes.
        dramaItem.getEpisode(zpDrama.current)?.finished = true
    }
}
