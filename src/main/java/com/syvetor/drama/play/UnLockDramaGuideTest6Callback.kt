/*
 * Hands addBalance and addBalanceHalf to the WatchVideoCheckHandler that getFastAdConfig calls
 * back; null amounts become empty strings, so the handler always gets non-null values.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BiCallback
import unnamed.DramaItem

/**
 * 解锁引导实验 6：拿到可加余额后查询免广告配置，免广告直接解锁，否则看广告解锁
 */
class UnLockDramaGuideTest6Callback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : BiCallback<String?, String?, Unit> {
    override fun invoke(addBalance: String?, addBalanceHalf: String?) {
        DataCenter.getInstance().getFastAdConfig(
            WatchVideoCheckHandler(addBalance ?: "", activity, unLockEpisode, addBalanceHalf ?: "")
        )
    }
}
