/*
 * Reports that the progress red packet popup was shown, through trackPopShowSimple, using the
 * activity's current drama item, module name, module order and search keywords.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

/**
 * 进度红包埋点
 */
class ProgressRedpackShowTracking(private val activity: DramaPlayActivity) : () -> Unit {
    override fun invoke() {
        val data = activity.dramaItem
        DramaTrackReporter.trackPopShowSimple(data, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
