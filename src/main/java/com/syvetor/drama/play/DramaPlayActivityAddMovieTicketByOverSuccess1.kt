/*
 * Reacts to the true/false result of adding a movie ticket when the drama is over. On true, it
 * gives the drama-over dialog a close action and an open action, then shows the dialog. On false,
 * it does nothing when the balance holds zero tickets. Otherwise it marks the balance as pending
 * sync and shows the success dialog. That dialog's show callback animates the balance, then
 * navigates away and finishes the activity 1000 ms later. Every callback is assigned before show()
 * runs.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter

import org.greenrobot.eventbus.EventBus

import unnamed.BiCallback
import unnamed.MainThreadDispatcher
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.UserInfo2

class DramaPlayActivityAddMovieTicketByOverSuccess1(val activity: DramaPlayActivity, val movieTicketBalanceBean: UserInfo2) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            // Closing the dialog only posts RefreshEvent(1); the activity stays open.
            activity.dramaOverDramaDialog.closeRunnable =
                Runnable {
                    EventBus.getDefault().post(RefreshEvent(1))
                }
            activity.dramaOverDramaDialog.openRunnable =
                Runnable {
                    // The open action navigates first and then finishes this activity.
                    ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .navigation()
                    activity.finish()
                }
            activity.dramaOverDramaDialog.show()
        }else{
            // With zero tickets the method returns early, so pendingSync stays untouched and no
            // dialog appears.
            if(movieTicketBalanceBean.movieTickets==0) return
            movieTicketBalanceBean.pendingSync = true
            activity.successMovieTicketDramaDialog { dialog -> dialog.apply {
                playerInfo = movieTicketBalanceBean
                dismissCallback = AddMovieTicketByOverSuccessCancel(activity, movieTicketBalanceBean)
                // The dialog supplies the start and end positions, which are passed on to the
                // balance animation in flAni together with the bean.
                showCallback = BiCallback { startPosition, endPosition ->
                    activity.dramaBalanceView.playBalanceAnimation(activity.flAni, startPosition, endPosition, movieTicketBalanceBean)
                    // Navigation and finish are posted through MainThreadDispatcher to run 1000 ms
                    // after the show callback fires.
                    MainThreadDispatcher.postDelayed(
                        {
                            ARouter.getInstance()
                                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                .navigation()
                            activity.finish()
                        }, 1000
                    )
                }
                // show() is the last call inside apply, after playerInfo and both callbacks are
                // set.
                show()
            } }
        }
    }
}
