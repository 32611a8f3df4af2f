/*
 * Each time the Boolean callback is invoked, it reports a pop click with the activity's drama,
 * module order and search keywords, then posts RefreshEvent(1) on the default EventBus.
 */
package com.syvetor.drama.play

import kotlin.Unit
import kotlin.jvm.functions.Function1
import org.greenrobot.eventbus.EventBus
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder

class MovieTicketRefreshHandler(
    val activity: DramaPlayActivity
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        DramaTrackReporter.trackPopClick(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        EventBus.getDefault().post(RefreshEvent(1))
    }
}
