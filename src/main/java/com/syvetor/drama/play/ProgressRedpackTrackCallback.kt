/*
 * Reports a red-packet show event with the activity's tracking fields, a decoded constant and the
 * result code.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

/**
 * 上报进度红包弹窗结果
 */
internal class ProgressRedpackTrackCallback(private val activity: DramaPlayActivity) : Function1<@ParameterName(
    name = "resultCode"
) String?, Unit> {
    /**
     * A null resultCode sends nothing, matching ProgressRedpackLoader, which tracks only non-null
     * results.
     */
    override fun invoke(resultCode: String?) {
        if (resultCode != null) {
            DramaTrackReporter.trackRedpacketShow(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), resultCode
            )
        }
    }

}
