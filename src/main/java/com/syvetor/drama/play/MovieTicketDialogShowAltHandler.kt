/*
 * Handles a click in the movie ticket dialog. Each branch reports a pop click with the activity's
 * drama, module and search data, then acts on position 5 first and then on the shared flags in
 * order. Position 5 goes to the default withdraw route and posts a refresh; Test2 opens a web page
 * for the current drama; Test4 opens the common web view; any other case runs the success callback
 * with the two icon location arrays.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.Unit
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.BiCallback
import unnamed.DramaTracker
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder

class MovieTicketDialogShowAltHandler(
    val activity: DramaPlayActivity,
    val isWithdrawGuideTest2: Ref.BooleanRef,
    val isWithdrawGuideTest4: Ref.BooleanRef,
    val isWithdrawGuideTest123: Ref.BooleanRef,
    val successMovieTicketDramaDialogRunnable: BiCallback<IntArray, IntArray, Unit>,
    val ivMoveTickectLocation: IntArray,
    val ivRedPocketLocation: IntArray
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        if (position == 5) {
            DramaTrackReporter.trackPopClick(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            DramaTracker.trackPopupButtonClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            // The context is resolved to an Activity first; when none is found the jump is
            // skipped, but the refresh event below is still posted.
            ActivityUtils.getActivityByContext(activity)?.let {
                DramaRouterPath.jumpToWithdrawDefault(it)
            }
            EventBus.getDefault().post(RefreshEvent(1))
        } else if (isWithdrawGuideTest2.element) {
            DramaTrackReporter.trackPopClick(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            DramaTracker.trackPopupButtonClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            // The dramaId is read from the activity when the click is handled, not when the
            // handler is built.
            DramaCommonWebView.getInstance().openPage(2,1, activity.dramaId)
        } else if (isWithdrawGuideTest4.element) {
            DramaTrackReporter.trackPopClick(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            DramaTracker.trackPopupButtonClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            DramaCommonWebView.getInstance().open(activity)
        } else {
            DramaTrackReporter.trackPopClick(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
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
