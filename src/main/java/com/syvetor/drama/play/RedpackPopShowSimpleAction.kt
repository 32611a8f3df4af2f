/*
 * Reports a simple pop show event with one decoded label and the activity's current drama item,
 * module fields and keywords.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

/**
 * 弹窗展示埋点。
 */
internal class RedpackPopShowSimpleAction(private val activity: DramaPlayActivity) :  () -> Unit {
    override fun invoke() {
        DramaTrackReporter.trackPopShowSimple(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

}
