/*
 * Sets up and shows the success dialog for a balance bean. The withdrawGuideTest code decides the
 * bean's isBanned and isSigned values and three boolean flags. One MovieTicketRunnable is then
 * shared by the dialog's show and dismiss callbacks. Before the dialog is shown, a RefreshEvent is
 * posted and a pop exposure is reported. Afterwards, the operate mode is requested with a
 * MovieTicketBalanceHandler. The same three Ref.BooleanRef objects go to both callbacks and the
 * handler.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationDialog3
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.UserInfo2

class MovieTicketShowCallback(
    private val movieTicketBalanceBean: UserInfo2,
    private val withdrawGuideTest: Int,
    private val successMovieTicketDramaDialog: AnimationDialog3,
    private val activity: DramaPlayActivity,
):(Boolean) -> Unit {
    override fun invoke(mIsBanned: Boolean) {
        // isBanned starts from the guide state alone, and the blocks below can only reset it to
        // false.
        movieTicketBalanceBean.isBanned = UserUtil.getNewUserGuideState() == 2
        // Refs are used so that the callbacks and handler built below receive the same mutable
        // objects.
        val um1 = Ref.BooleanRef()
        val um2 = Ref.BooleanRef()
        val um3 = Ref.BooleanRef()
        // For example, mIsBanned true with isCode2 sets both um3 and um2 and unbans and signs the
        // bean. With mIsBanned false, only um1 can change.
        if (mIsBanned) {
            if (UserUtil.isCode1(withdrawGuideTest)
                || UserUtil.isCode2(withdrawGuideTest)
                || UserUtil.isCode3(withdrawGuideTest)
            ) {
                // 需要新人引导的提现模式
                um3.element = true
            }
            if (UserUtil.isCode2(withdrawGuideTest)) {
                um2.element = true
                movieTicketBalanceBean.isBanned = false
                movieTicketBalanceBean.isSigned = true
            }
        }
        // um1 depends on the code alone, regardless of mIsBanned.
        if (UserUtil.isCode4(withdrawGuideTest)
            || UserUtil.isCode9(withdrawGuideTest)
            || UserUtil.isCode13(withdrawGuideTest)
            || UserUtil.isCode11(withdrawGuideTest)
            || UserUtil.isCode12(withdrawGuideTest)
            || UserUtil.isCode10(withdrawGuideTest)
            || UserUtil.isCode14(withdrawGuideTest)
            || UserUtil.isCode15(withdrawGuideTest)
        ) {
            um1.element = true
            movieTicketBalanceBean.isBanned = false
            movieTicketBalanceBean.isSigned = true
        }

        successMovieTicketDramaDialog.playerInfo = movieTicketBalanceBean
        // 两个回调共用同一个 runnable
        val movieTicketRunnable = MovieTicketRunnable(activity, movieTicketBalanceBean)
        successMovieTicketDramaDialog.showCallback = MovieTicketShowDialogCallback(activity, um2, um1, um3,
            movieTicketRunnable)
        successMovieTicketDramaDialog.dismissCallback =
            MovieTicketWithdrawCallback(activity, um2, um1, um3,
                movieTicketRunnable)
        EventBus.getDefault().post(RefreshEvent(0x0000))

        // 剧集提现 弹框曝光
        DramaTrackReporter.trackPopShowSimple(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
        // Shown only after both callbacks are assigned, so showCallback is already in place when
        // show() runs.
        successMovieTicketDramaDialog.show()

        OperateModeUtil.getInstance().getOperateMode(MovieTicketBalanceHandler(activity, movieTicketBalanceBean, um2, um1, um3))
    }
}
