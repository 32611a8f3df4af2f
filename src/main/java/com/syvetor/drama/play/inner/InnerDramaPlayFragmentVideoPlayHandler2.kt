/*
 * Forwards the target's current value to onDurationUpdated; nothing happens when the play callback
 * is null.
 */
package com.syvetor.drama.play.inner

import drama.model.TargetRef

class InnerDramaPlayFragmentVideoPlayHandler2(
    private val fragment: InnerDramaPlayFragment,
    private val topDramaConfig: TargetRef
) : () -> Unit {
    override fun invoke() {
        fragment.dramaPlayCallBack?.onDurationUpdated(topDramaConfig.current)
    }
}
