/*
 * Handles a click on the movie-ticket success popup, with two nullable int arrays as its
 * arguments. It first reports the popup click with the activity's drama, module and search
 * context, then branches on the shared withdraw-guide flag. When the flag is set, it reports a
 * button click, may post a refresh, and asks the presenter to reload the user's movie tickets for
 * this episode. Otherwise it passes both arrays to the wrapped callback. The flag is a
 * Ref.BooleanRef, so its value is read at click time rather than fixed at construction.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

import unnamed.BiCallback
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * 添加观影券成功后的回调
 */
class AddMovieTicketSuccessCallback1(val activity: DramaPlayActivity, val unLockDramaDialogOptimizeGroup: Boolean, val isWithdrawGuideTest3: Ref.BooleanRef, val episode: DramaItem.Episode,
                                     val movieTicketBalanceBean: UserInfo2, val successMovieTicketDramaDialogRunnable: BiCallback<IntArray?, IntArray?, Unit>) :
    BiCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        val dramaItem = activity.dramaItem
        // The popup click is reported on both branches, before the flag is checked.
        DramaTrackReporter.trackPopClick(
            dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            if(unLockDramaDialogOptimizeGroup){
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }else{
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            },
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (isWithdrawGuideTest3.element) {
            DramaTracker.trackPopupButtonClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            // Only source type 1 posts RefreshEvent(1); every other type goes straight to the
            // presenter call.
            if (activity.dramaSourceType == 1) {
                EventBus.getDefault().post(RefreshEvent(1))
            }
            (activity.getPresenter() as DramaPlayPresenter).requestUserMovieTicket(episode, movieTicketBalanceBean)
        } else {
            // p1 and p2 are forwarded as received, nulls included.
            successMovieTicketDramaDialogRunnable.invoke(p1, p2)
        }
    }
}
