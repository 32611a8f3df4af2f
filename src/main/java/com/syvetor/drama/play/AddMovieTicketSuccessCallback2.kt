/*
 * Handles a click on the movie-ticket popup, with two nullable int arrays as its arguments, and
 * reports the popup click on both branches. When the shared withdraw-guide flag is set, it also
 * reports a button click and stores the episode and balance bean on the activity. It then opens a
 * page through DramaCommonWebView. In that branch the wrapped callback is not called, so p1 and p2
 * are dropped. When the flag is clear, the two arrays go to the wrapped callback. The flag is read
 * from its Ref.BooleanRef at click time.
 */
package com.syvetor.drama.play

import com.syvetor.drama.web.DramaCommonWebView

import kotlin.jvm.internal.Ref

import unnamed.BiCallback
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.UserInfo2

//观影券领取成功后的回调  弹窗回调
class AddMovieTicketSuccessCallback2(val isWithdrawGuideTest3: Ref.BooleanRef, val activity: DramaPlayActivity, val unLockDramaDialogOptimizeGroup: Boolean, val episode: DramaItem.Episode,
                                     val movieTicketBalanceBean: UserInfo2, val successMovieTicketDramaDialogRunnable: BiCallback<IntArray?, IntArray?, Unit>) :
    BiCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        if (isWithdrawGuideTest3.element) {
            val dramaItem = activity.dramaItem
            DramaTrackReporter.trackPopClick(
                dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                },
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // These two activity fields are assigned before openPage runs, so they already hold
            // this episode and balance bean when the page opens.
            activity.isWithdrawGuideTest3CurrentEpisode = episode
            activity.isWithdrawGuideTest3CurrentMovieTicketBalanceBean = movieTicketBalanceBean
            // The page is opened with 3, 0 and the current drama id.
            DramaCommonWebView.getInstance().openPage(3, 0, activity.dramaId)
        } else {
            // This branch repeats the same popup-click report, so each click is reported exactly
            // once whichever branch runs.
            val dramaItem = activity.dramaItem
            DramaTrackReporter.trackPopClick(
                dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                },
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Arrays are forwarded unchanged, nulls included.
            successMovieTicketDramaDialogRunnable.invoke(p1, p2)
        }
    }
}
