/*
 * Runs after a successful award. It reports the red-packet price to DramaTracker and picks which
 * withdraw-threshold checks to run from the operate mode. It then attaches the drama item to the
 * award and passes the award, with the episode index, to the host.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.ReceiveAwardBean
import com.syvetor.drama.util.OperateModeUtil

/**
 * 文件职责：处理领取奖励成功回调。
 */
class ReceiveAwardSuccessHandler(
    private val presenter: DramaPlayPresenter,
    private val beforeAwardBalance: Double,
    private val dramaItem: DramaItem,
    private val episodeIndex: Int
) : (ReceiveAwardBean) -> Unit {
    override fun invoke(award: ReceiveAwardBean) {
        DramaTracker.trackRedpacketPrice(award.redpacketPrice)
        val opm = OperateModeUtil.getInstance()
        // Modes six and seven run both threshold checks against the pre-award balance, try-out
        // mode runs only checkWithdrawThreshold, and any other mode runs neither.
        if (opm.isOperateModeSix() || opm.isOperateModeSeven()) {
            presenter.checkWithdrawThreshold(beforeAwardBalance)
            presenter.checkAllWithdrawThreshold(beforeAwardBalance)
        } else if (opm.isOperateModeTryOut()) {
            presenter.checkWithdrawThreshold(beforeAwardBalance)
        }
        // The item is set before the host call so that receiveAward1Success receives it on the
        // award; if host is null, the award is not passed on.
        award.dramaItem = dramaItem
        presenter.host?.receiveAward1Success(episodeIndex, award)
    }
}
