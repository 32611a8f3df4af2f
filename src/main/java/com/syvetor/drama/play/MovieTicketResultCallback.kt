package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.MainThreadDispatcher
import unnamed.LabelProvider
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * Holds the balance bean, activity and episode that every branch works on; the two location arrays
 * are only ever forwarded unchanged to playBalanceAnimation.
 */
internal class MovieTicketResultCallback(
    private val movieTicketBalanceBean: UserInfo2,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val ivMoveTickectLocation: IntArray,
    private val ivRedPocketLocation: IntArray
) :
    Function1<@ParameterName(name = "code") Int, Unit> {
    /**
     * Example: code 4 goes through the withdraw-info lookup and its callback, while code 3 or 0
     * reads the red-pocket count and acts on it directly.
     */
    override fun invoke(code: Int) {
        if (code == 4 || code == 5) {
            DataCenter.getInstance().findCurrentMaxWithdrawInfo(
                movieTicketBalanceBean
            ) { optString ->
                if (optString != null) {
                    // Both dialog actions get the same activity, episode and bean, and they are
                    // set before the dialog is refreshed with the returned withdraw string.
                    activity.upLevelDramaDialog.closeRunnable = MovieTicketCloseAction(
                            activity,
                            movieTicketBalanceBean,
                            episode
                        )
                    activity.upLevelDramaDialog.iSeeRunnable = MovieTicketISeeAction(
                            activity,
                            episode,
                            movieTicketBalanceBean
                        )
                    activity.upLevelDramaDialog.refreshWithdrawInfo(optString)
                    MainThreadDispatcher.cancel(activity.upLevelDramaDialogRunnable)
                    // Only a session key equal to the decoded constant leads to CPOnSPage; every
                    // other key plays the balance animation and reschedules the dialog runnable.
                    if (movieTicketBalanceBean.sessionKey == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        CPOnSPage.show(
                            activity,
                            LabelProvider.resolveBaseLabel(),
                            MovieTicketPageAction(activity)
                        )
                    } else {
                        activity.dramaBalanceView.playBalanceAnimation(
                            activity.flAni,
                            ivMoveTickectLocation,
                            ivRedPocketLocation,
                            movieTicketBalanceBean
                        )
                        // Cancelling before posting keeps a single scheduled copy of
                        // upLevelDramaDialogRunnable, set to run 800 ms after the animation
                        // starts.
                        MainThreadDispatcher.cancel(activity.upLevelDramaDialogRunnable)
                        MainThreadDispatcher.postDelayed(
                            activity.upLevelDramaDialogRunnable,
                            800
                        )
                    }
                } else {
                    // With no withdraw info, the same session-key check chooses between the
                    // ad-driven unlock and the guide or normal ticket path.
                    if (movieTicketBalanceBean.sessionKey == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // The episode is stored on the activity before the ad flow starts, and
                        // MovieTicketPendingAdCallback also receives the episode and bean.
                        activity.isWithdrawGuideTest3CurrentEpisode = episode
                        activity.presenter.showUnLockShowKpa(
                            activity,
                            MovieTicketPendingAdCallback(
                                activity,
                                episode,
                                movieTicketBalanceBean
                            )
                        )
                    } else {
                        // On the guide path the reward is marked pending, the episode is attached
                        // as vipInfo and the bean is kept as lastLockMovieTicketBalanceBean; no
                        // ticket request is made here.
                        if (activity.withdrawGuideTest8ShowGuide()) {
                            movieTicketBalanceBean.pendingReward = true
                            movieTicketBalanceBean.vipInfo = episode
                            activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
                            activity.dramaBalanceView.playBalanceAnimation(
                                activity.flAni,
                                ivMoveTickectLocation,
                                ivRedPocketLocation,
                                movieTicketBalanceBean
                            )
                        } else {
                            activity.dramaBalanceView.playBalanceAnimation(
                                activity.flAni,
                                ivMoveTickectLocation,
                                ivRedPocketLocation,
                                movieTicketBalanceBean
                            )
                            // RefreshEvent(1) goes to the default EventBus only when
                            // dramaSourceType is 1, and the presenter is then asked for the
                            // ticket; the same pair appears in the other direct-request branches.
                            if (activity.dramaSourceType == 1) {
                                EventBus.getDefault().post(RefreshEvent(1))
                            }
                            activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                        }
                    }
                }
            }
        } else {
            // Codes other than 4 and 5 use the red-pocket count and skip the withdraw-info lookup.
            val redPocketCount = DataCenter.getInstance().getRedPocketCount()
            // A count that is neither a guide nor an extra count leads straight to the ticket
            // request; otherwise the session key picks between the ad unlock and that same
            // request.
            if (!UserUtil.isGuideRedPocketCount(redPocketCount) && !UserUtil.isExtraRedPocketCount(redPocketCount)) {
                activity.dramaBalanceView.playBalanceAnimation(
                    activity.flAni,
                    ivMoveTickectLocation,
                    ivRedPocketLocation,
                    movieTicketBalanceBean
                )
                if (activity.dramaSourceType == 1) {
                    EventBus.getDefault().post(RefreshEvent(1))
                }
                activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
            } else {
                if (movieTicketBalanceBean.sessionKey == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    activity.isWithdrawGuideTest3CurrentEpisode = episode
                    activity.presenter.showUnLockShowKpa(
                        activity,
                        MovieTicketPendingAdCallback(
                            activity,
                            episode,
                            movieTicketBalanceBean
                        )
                    )
                } else {
                    activity.dramaBalanceView.playBalanceAnimation(
                        activity.flAni,
                        ivMoveTickectLocation,
                        ivRedPocketLocation,
                        movieTicketBalanceBean
                    )
                    if (activity.dramaSourceType == 1) {
                        EventBus.getDefault().post(RefreshEvent(1))
                    }
                    activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                }
            }
        }
    }
}
