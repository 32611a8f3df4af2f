/*
 * On a play error, resumes the video and notifies the callback of the error. It then reports
 * feedback tagged with the fragment's module name, order and search keywords.
 */
package com.syvetor.drama.play.inner

import unnamed.DramaItem
import unnamed.DramaTrackReporter

class InnerDramaPlayFragmentDetailHandler2(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem
) : () -> Unit {
    override fun invoke() {
        fragment.resumeVideo()
        fragment.dramaPlayCallBack?.onPlayError()
        DramaTrackReporter.trackDramaFeedback(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
    }
}
