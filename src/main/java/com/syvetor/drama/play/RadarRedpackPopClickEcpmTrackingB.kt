/*
 * A second radar red packet click reporter that takes the same three arguments as
 * ProgressTracker2. Its data comes from the activity's drama item and context fields, which are
 * read at call time. It sends them, with the ad value ec, to trackPopClickWithEcpm.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.ProgressTracker2
import unnamed.StringDecoder

/**
 * 雷达红包点击埋点 B
 */
class RadarRedpackPopClickEcpmTrackingB(
    private val activity: DramaPlayActivity
) : ProgressTracker2<String?, String, Boolean, Unit> {
    /**
     * replay selects between the two reporting branches; either way the caller's ec string is sent
     * unchanged as the last argument.
     */
    override fun invoke(page: String?, ec: String, replay: Boolean) {
        val data = activity.dramaItem
        if (replay) {
            DramaTrackReporter.trackPopClickWithEcpm(
                data,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ec
            )
        } else {
            DramaTrackReporter.trackPopClickWithEcpm(
                data,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ec
            )
        }
    }
}
