/*
 * Is the last step before the ticket-success dialog appears. Given a success flag, it decides
 * whether a pending reward is granted and whether the balance view is shown. It then wires the
 * show and dismiss callbacks, posts a refresh, reports, shows the dialog and asks the presenter to
 * check for an unlock ad. A BooleanRef set at the start is shared by both dialog callbacks, so
 * they read the reward decision made here. The withdraw-open decision uses one of three test-group
 * checks, chosen by how DataCenter classifies key.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Ref
import unnamed.AnimationDialog3
import unnamed.BiCallback
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.UserInfo2
import unnamed.UserProfileData

/**
 * withdrawGuideTest is a test-group code checked only with isCode3. The other fields are the
 * values threaded through the earlier callbacks.
 */
class AddMovieTicketSuccessStatsCallback(
    private val userStatistics: UserProfileData.UserStatistics,
    private val withdrawGuideTest: Int,
    private val movieTicketBalanceBean: UserInfo2,
    private val key: String,
    private val dialog: AnimationDialog3,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successDialogRunnable: BiCallback<IntArray?, IntArray?, Unit>
) : Function1<Boolean, Unit> {

    override operator fun invoke(success: Boolean) {
        // The flag is held in a Ref rather than a plain local, so the show and dismiss callbacks
        // created below share the same flag object.
        val ref = Ref.BooleanRef()
        // The reward path needs all three conditions: at most one ticket added so far (0 or 1
        // qualifies, 2 does not), success true, and test group code 3.
        if(userStatistics.totalAddTicketTimes <= 1 && success && UserUtil.isCode3(withdrawGuideTest)){
            ref.element = true
            movieTicketBalanceBean.pendingReward = true
        }
        var isWithdrawOpen = false
        // Branch order matters here. A key that is a lottery version is checked before the token
        // check, so a key matching both is judged by the lottery groups.
        isWithdrawOpen = if (DataCenter.getInstance().isLotteryVersion(key)) {
            val lotteryEnable = DataCenter.getInstance().getTestGroup()
            // Even in a listed group, the result is true only when sessionKey equals the decoded
            // constant. In every other case withdraw stays closed.
            if (UserUtil.isCode5(lotteryEnable) || UserUtil.isCode7(lotteryEnable) || UserUtil.isCode9(lotteryEnable) || UserUtil.isExtraLotteryGroup(lotteryEnable) || UserUtil.isCode12(lotteryEnable)) {
                movieTicketBalanceBean.sessionKey == StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                false
            }
        } else if (DataCenter.getInstance().containsToken(key)) {
            val newUserEnable = DataCenter.getInstance().getTestGroup()
            if (UserUtil.isCode2001(newUserEnable)) {
                movieTicketBalanceBean.sessionKey == StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                false
            }
        } else {
            val withdrawEnable = DataCenter.getInstance().getTestGroup()
            if (UserUtil.isCode1102(withdrawEnable) || UserUtil.isCode1104(withdrawEnable)) {
                movieTicketBalanceBean.sessionKey == StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                false
            }
        }
        // The bean is assigned to the dialog before the callbacks are wired and before show() is
        // called further down.
        dialog.playerInfo = movieTicketBalanceBean
        val hasUserId = UserGroupTestManager.getInstance().hasUserId()
        // Both callbacks receive ref and hasUserId. The reward flag has already been decided
        // above, so they see its final value.
        dialog.showCallback =
            AddMovieTicketSuccessCallback1(activity, hasUserId, ref, episode, movieTicketBalanceBean, successDialogRunnable)

        dialog.dismissCallback =
            AddMovieTicketSuccessCallback2(ref, activity, hasUserId, episode, movieTicketBalanceBean, successDialogRunnable)

        // Refresh event code 0 is posted before the dialog is shown.
        EventBus.getDefault().post(RefreshEvent(0))
        DramaTrackReporter.trackPopShowSimple(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            if (hasUserId) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        dialog.show()
        // Exactly one popup event is tracked, checked in this order: reward path, withdraw path,
        // then the default. The balance view is shown on every reward path, but on the withdraw
        // path only when sessionKey matches.
        if (ref.element) {
            // flAni is passed as the first argument here, whereas the Success callbacks pass null.
            activity.dramaBalanceView
                .showBalance(
                    activity.flAni,
                    null,
                    null,
                    movieTicketBalanceBean
                )
            DramaTracker.trackPopupEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        } else if(isWithdrawOpen){
            if (movieTicketBalanceBean.sessionKey == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                activity.dramaBalanceView
                    .showBalance(
                        activity.flAni,
                        null,
                        null,
                        movieTicketBalanceBean
                    )
            }
            DramaTracker.trackPopupEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        }else {
            DramaTracker.trackPopupEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        }
        (activity.presenter as com.syvetor.drama.play.DramaPlayPresenter).checkShowUnLockSuccessAd()
    }
}
