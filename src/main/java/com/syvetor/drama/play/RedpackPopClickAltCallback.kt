/*
 * Reports a pop click with two decoded labels and the activity's drama item, module fields and
 * keywords.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

/**
 * 弹窗另一动作的点击埋点。
 */
internal class RedpackPopClickAltCallback(private val activity: DramaPlayActivity) : (String?) -> Unit {
    override fun invoke(ad: String?) {
        // The ad argument is never read, so every call reports, including a null one.
        DramaTrackReporter.trackPopClick(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
