/*
 * Stores the activity, episode and balance bean so that a later boolean answer can drive either
 * the presenter's ticket request or the balance view. Every state change lands on the activity or
 * on the bean.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * On true, uses the movie ticket and goes to the withdraw page afterwards;
 * otherwise shows the withdraw guide or uses the movie ticket.
 */
class SuccessRunnableGuideCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserInfo2
) : Function1<Boolean, Unit> {

    /**
     * b picks the outer branch. On the false side, the activity's guide test and its source type
     * decide what happens next.
     */
    override operator fun invoke(b: Boolean) {
        if (b) {
            DramaTrackReporter.trackPopClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // The flag is set before the ticket request is issued, so any code that reads it once
            // the request is under way sees true.
            activity.whenCanUserMovieTicketGotoWithdrawPage = true
            (activity.presenter as com.syvetor.drama.play.DramaPlayPresenter).requestUserMovieTicket(
                episode,
                movieTicketBalanceBean
            )

        } else {

            // The guide branch reports no click and requests no ticket. It marks the bean pending,
            // stores the episode on it, keeps the bean on the activity, and shows the balance with
            // no animation view.
            if (activity.withdrawGuideTest8ShowGuide()){
                movieTicketBalanceBean.pendingReward=true
                movieTicketBalanceBean.vipInfo=episode
                activity.lastLockMovieTicketBalanceBean=movieTicketBalanceBean
                activity.dramaBalanceView.showBalance(null,null,null,movieTicketBalanceBean)
            }else {
                DramaTrackReporter.trackPopClick(
                    activity.dramaItem,
                    activity.moduleName,
                    activity.moduleOrder,
                    activity.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // Only source type 1 posts refresh code 1 before the ticket request. Other types
                // go straight to the request.
                if (activity.dramaSourceType==1){
                    EventBus.getDefault().post(RefreshEvent(1))
                }
                (activity.presenter as com.syvetor.drama.play.DramaPlayPresenter).requestUserMovieTicket(
                    episode,
                    movieTicketBalanceBean
                )
            }
        }
    }
}
