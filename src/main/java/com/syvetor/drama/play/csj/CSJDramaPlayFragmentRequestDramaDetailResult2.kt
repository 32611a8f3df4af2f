/*
 * When invoked, tells the fragment's play callback, if one is set, that playback failed, then
 * reports drama feedback tracking with the fragment's module name, order and search keywords.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.DramaTrackReporter

class CSJDramaPlayFragmentRequestDramaDetailResult2(private val fragment: CSJDramaPlayFragment, private val dramaItem: DramaItem) :
    () -> Unit {
    override fun invoke() {
        fragment.dramaPlayCallBack?.onPlayError()
        DramaTrackReporter.trackDramaFeedback(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
    }
}
