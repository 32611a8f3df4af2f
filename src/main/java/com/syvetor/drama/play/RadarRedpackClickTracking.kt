/*
 * Reports a click on the radar red packet popup: on each invoke it reads the activity's drama item
 * and context fields and sends them, with two decoded strings, to trackPopClick.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

/**
 * 雷达红包埋点
 */
class RadarRedpackClickTracking(private val activity: DramaPlayActivity) : () -> Unit {
    override fun invoke() {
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
