/*
 * Handles a boolean result, and both outcomes first report a pop click through DramaTrackReporter
 * using the activity's drama item, module and search data. True then sets the activity's
 * whenCanUserMovieTicketGotoWithdrawPage flag, while false posts a RefreshEvent on the default
 * EventBus.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder

internal class WithdrawResultCallback(
    private val activity: DramaPlayActivity,
) : (Boolean) -> Unit {
    override fun invoke(data: Boolean) {
        if (data) {
            DramaTrackReporter.trackPopClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Only a flag is set here; no navigation happens in this callback itself.
            activity.whenCanUserMovieTicketGotoWithdrawPage = true
        } else {
            DramaTrackReporter.trackPopClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // The refresh is posted only on false, and the true path posts nothing.
            EventBus.getDefault().post(RefreshEvent(0x0001))
        }
    }
}
