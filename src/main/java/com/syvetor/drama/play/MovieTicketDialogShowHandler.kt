/*
 * Handles a click in the movie ticket dialog by reporting a pop click once up front, then choosing
 * an action by position 5 first and the shared flags in order. Position 5 jumps to the withdraw
 * route and posts a refresh. Test2 only posts a refresh, and Test4 either refreshes or opens the
 * common web view depending on the red pocket count. Every other case runs the success callback
 * with the two location arrays.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.Unit
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.BiCallback
import unnamed.DramaTracker
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder

class MovieTicketDialogShowHandler(
    val activity: DramaPlayActivity,
    val isWithdrawGuideTest2: Ref.BooleanRef,
    val isWithdrawGuideTest4: Ref.BooleanRef,
    val isWithdrawGuideTest123: Ref.BooleanRef,
    val successMovieTicketDramaDialogRunnable: BiCallback<IntArray, IntArray, Unit>,
    val ivMoveTickectLocation: IntArray,
    val ivRedPocketLocation: IntArray
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // This report comes before the branching, so it happens for every position and flag
        // combination.
        DramaTrackReporter.trackPopClick(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (position == 5) {
            DramaTracker.trackPopupButtonClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            // When no Activity is resolved from the context the jump is skipped, yet the refresh
            // is still posted.
            ActivityUtils.getActivityByContext(activity)?.let {
                DramaRouterPath.jumpToWithdrawDefault(it)
            }
            EventBus.getDefault().post(RefreshEvent(1))
        } else if (isWithdrawGuideTest2.element) {
            DramaTracker.trackPopupButtonClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),activity.dramaItem)
            EventBus.getDefault().post(RefreshEvent(1))
        } else if (isWithdrawGuideTest4.element) {
            DramaTracker.trackPopupButtonClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            // The count is read from the DataCenter singleton on each click rather than kept in
            // the handler.
            val redPacketCount = DataCenter.getInstance().getRedPocketCount()
            // the web view is opened only when one of these four checks passes
            if (!UserUtil
                    .isCode12(redPacketCount) && !UserUtil
                    .isCode13(redPacketCount) && !UserUtil
                    .isCode14(redPacketCount) && !UserUtil
                    .isCode15(redPacketCount)
            ) {
                // Each pass through this branch does exactly one of two things, refreshing or
                // opening the web view, never both.
                EventBus.getDefault().post(RefreshEvent(1))
            } else {
                DramaCommonWebView.getInstance().open(
                    activity
                )
            }
        } else {
            // The callback below runs even when Test123 is false; the flag only gates the
            // button-click report.
            if (isWithdrawGuideTest123.element) {
                DramaTracker.trackPopupButtonClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            }
            successMovieTicketDramaDialogRunnable.invoke(
                ivMoveTickectLocation,
                ivRedPocketLocation
            )
        }
    }
}
