/*
 * Reports a click on the progress red packet popup to DramaTrackReporter, reading the current
 * drama item and its module name, module order and search-keyword context from the activity each
 * time the callback runs.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

/**
 * 进度红包埋点
 */
class ProgressRedpackClickTracking(private val activity: DramaPlayActivity) : (ProgressRedpackBean?) -> Unit {
    override fun invoke(bean: ProgressRedpackBean?) {
        val data = activity.dramaItem
        DramaTrackReporter.trackPopClick(
            data,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
