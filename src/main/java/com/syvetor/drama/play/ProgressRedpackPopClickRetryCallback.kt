/*
 * Sends a trackPopClick report built from the activity's drama item, module name, module order and
 * search keywords plus two decoded constants.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

/**
 * 上报进度红包弹窗点击
 */
internal class ProgressRedpackPopClickRetryCallback(private val activity: DramaPlayActivity) : Function1<@ParameterName(
    name = "data"
) ProgressRedpackBean?, Unit> {
    /**
     * Each invocation reports once, whether the bean is null or not.
     */
    override fun invoke(p1: ProgressRedpackBean?) {
        DramaTrackReporter.trackPopClick(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

}
