/*
 * Unlike SuccessRunnableGuideCallback, it ignores its boolean and always reports the click first.
 * It then makes the same choice, guide or ticket request, as that class's false branch.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * Reports the click, then either shows the withdraw guide or uses the movie ticket for the episode.
 */
class SuccessRunnableReportCallback(
    private val activity: DramaPlayActivity, private val movieTicketBalanceBean: UserInfo2,
    private val episode: DramaItem.Episode
) : Function1<Boolean, Unit> {
    /**
     * result is never read, so every call behaves the same whatever value is passed.
     */
    override operator fun invoke(result: Boolean) {
        DramaTrackReporter.trackPopClick(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // When the guide is shown, the bean is marked pending, gets the episode, and is kept on
        // the activity as the last locked bean. No ticket is requested in that case.
        if (activity.withdrawGuideTest8ShowGuide()){
            movieTicketBalanceBean.pendingReward=true
            movieTicketBalanceBean.vipInfo=episode
            activity.lastLockMovieTicketBalanceBean=movieTicketBalanceBean
            activity.dramaBalanceView.showBalance(null,null,null,movieTicketBalanceBean)
        }else {
            // Refresh code 1 is posted only for source type 1, ahead of the ticket request.
            if (activity.dramaSourceType==1){
                EventBus.getDefault().post(RefreshEvent(1))
            }
            (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(episode, movieTicketBalanceBean)
        }
    }
}
