/*
 * Reports a collect event for one drama item when invoked, reading the fragment's module name,
 * order and search keywords at that moment.
 */
package com.syvetor.drama.play.inner

import unnamed.DramaItem
import unnamed.DramaTrackReporter

class DramaCollectTrackAction(private val dramaItem: DramaItem, private val fragment: InnerDramaPlayFragment) :
    () -> Unit {
    override fun invoke() {
        DramaTrackReporter.trackDramaCollect(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
    }
}
