/*
 * Sends a quit report for the current drama each time the app goes to the background, reading the
 * item, module name, order and keywords from the activity at that moment; coming to the foreground
 * does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.blankj.utilcode.util.Utils
import unnamed.StringDecoder
import unnamed.DramaTrackReporter

class AppStatusListener(private val activity: DramaPlayActivity) :
    Utils.OnAppStatusChangedListener {
    override fun onForeground(topActivity: Activity?) {

    }

    override fun onBackground(topActivity: Activity?) {
        DramaTrackReporter.trackQuit(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
