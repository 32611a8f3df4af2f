/*
 * When invoked, reports a collect tracking event for the given drama, tagged with the fragment's
 * module name, module order and search keywords as they are at that moment.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.DramaTrackReporter

class CSJDramaPlayFragmentRequestDramaDetailResult3(private val dramaItem: DramaItem, private val fragment: CSJDramaPlayFragment) : () -> Unit {
    override fun invoke() {
        DramaTrackReporter.trackDramaCollect(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
    }
}
