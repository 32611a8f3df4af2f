/*
 * Reports a pop click that carries the ad's ecpm string, using the activity's drama item, module
 * name, module order and search keywords read at call time.
 */
package com.syvetor.drama.play

import unnamed.BiCallback
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

/**
 * 带 ecpm 的弹窗点击埋点，按 flag 选择上报参数。
 */
internal class RedpackPopEcpmOnClickCallback(private val activity: DramaPlayActivity) :
    BiCallback<String, Boolean, Unit> {
    override fun invoke(ecpm: String, flag: Boolean) {
        // The flag chooses which branch builds the trackPopClickWithEcpm call, and each branch
        // passes two decoded labels and the ecpm.
        if (flag) {
            DramaTrackReporter.trackPopClickWithEcpm(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ecpm
            )
        } else {
            // The false branch also reports through trackPopClickWithEcpm, with the same context
            // fields and the ecpm in last position.
            DramaTrackReporter.trackPopClickWithEcpm(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ecpm
            )
        }
    }
}
