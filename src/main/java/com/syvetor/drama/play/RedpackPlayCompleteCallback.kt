/*
 * On a non-null ad, records a play-complete event and then a simple pop show event, both tagged
 * with the activity's current drama item, module fields and search keywords.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

/**
 * 播完回调埋点。
 */
internal class RedpackPlayCompleteCallback(private val activity: DramaPlayActivity) : (String?) -> Unit {
    override fun invoke(ad: String?) {
        // A null ad skips both reports, so neither event is recorded without an ad string.
        if (ad != null){
            DramaTrackReporter.trackPlayComplete(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords
            )
            // Runs after the play-complete report, so the pop show is tracked second for the same
            // context.
            DramaTrackReporter.trackPopShowSimple(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
