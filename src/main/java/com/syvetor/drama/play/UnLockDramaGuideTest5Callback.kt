/*
 * Receives addBalance and addBalanceHalf and passes both, with the episode, to
 * queryEarnAndWithdrawAmounts through UnlockDramaGuideCallback; the presenter is cast to
 * DramaPlayPresenter, so another presenter type throws.
 */
package com.syvetor.drama.play

import unnamed.BiCallback
import unnamed.DramaItem

/**
 * 解锁引导实验 5：拿到可加余额后，取开屏和激励视频的缓存 ecpm，再弹出解锁弹窗
 */
class UnLockDramaGuideTest5Callback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : BiCallback<String?, String?, Unit> {
    override fun invoke(addBalance: String?, addBalanceHalf: String?) {
        (activity.presenter as DramaPlayPresenter).queryEarnAndWithdrawAmounts(
            activity,
            UnlockDramaGuideCallback(activity, addBalance, addBalanceHalf, unLockEpisode)
        )
    }
}
