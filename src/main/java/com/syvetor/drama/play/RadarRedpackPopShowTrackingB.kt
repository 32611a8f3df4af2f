/*
 * Does the same show reporting as RadarRedpackPopShowTracking, but as a two-argument BiCallback
 * taking only ec and replay. The drama item and context still come from the activity on each
 * invoke.
 */
package com.syvetor.drama.play

import unnamed.BiCallback
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

/**
 * 雷达红包埋点
 */
class RadarRedpackPopShowTrackingB(private val activity: DramaPlayActivity) : BiCallback<String, Boolean, Unit> {
    /**
     * replay chooses which trackPopShowWithEcpm call runs, and ec is forwarded as its final
     * argument.
     */
    override fun invoke(ec: String, replay: Boolean) {
        val data = activity.dramaItem
        if (replay) {
            DramaTrackReporter.trackPopShowWithEcpm(
                data,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ec
            )
        } else {
            DramaTrackReporter.trackPopShowWithEcpm(
                data,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ec
            )
        }
    }
}
