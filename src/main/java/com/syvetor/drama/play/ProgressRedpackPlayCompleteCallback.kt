/*
 * Reports play completion followed by a simple pop show to DramaTrackReporter, using the
 * activity's drama item, module name, module order and search keywords.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

/**
 * 收到进度红包数据后上报
 */
internal class ProgressRedpackPlayCompleteCallback(private val activity: DramaPlayActivity) : Function1<@ParameterName(
    name = "it"
) ProgressRedpackBean?, Unit> {
    override fun invoke(data: ProgressRedpackBean?) {
        // A null bean reports nothing, and the two events are only ever sent together, with
        // completion first.
        if (data != null) {
            DramaTrackReporter.trackPlayComplete(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords
            )
            DramaTrackReporter.trackPopShowSimple(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }

}
