/*
 * Starts the award flow from a balance callback. It records the current balance, then calls
 * DataCenter.fetchDramaDetail with the drama item and ecpm. The success handler it wires in
 * carries that balance and the episode index.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserProfileData
import com.syvetor.drama.datacenter.DataCenter

/**
 * 文件职责：领取奖励回调，记录领取前余额后交由 DataCenter 处理，并在成功后进行后续处理。
 */
class ReceiveAwardRequest(
    private val dramaItem: DramaItem,
    private val ecpm: Double?,
    private val presenter: DramaPlayPresenter,
    private val episodeIndex: Int
) : (UserProfileData.BalanceInfo) -> Unit {
    override fun invoke(p: UserProfileData.BalanceInfo) {
        // This is read before the request so that ReceiveAwardSuccessHandler can give the
        // pre-award balance to the presenter's withdraw-threshold checks.
        val before = p.balance
        // ecpm is sent in string form, or as null when it is absent; failures go to
        // ReceiveAwardErrorHandler, which ignores them.
        DataCenter.getInstance().fetchDramaDetail(
            dramaItem,
            ecpm?.toString(),
            ReceiveAwardSuccessHandler(presenter, before, dramaItem, episodeIndex),
            ReceiveAwardErrorHandler
        )
    }
}
