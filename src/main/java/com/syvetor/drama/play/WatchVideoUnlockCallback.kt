/*
 * Handles the result of the no-ad watch unlock request. On success it resets the AppUsageStore
 * count and hides loading. On failure it shows a loading view that hides itself.
 */
package com.syvetor.drama.play

import unnamed.AppUsageStore
import unnamed.StringDecoder

/**
 * 免广告观看解锁回调
 */
class WatchVideoUnlockCallback(
    private val activity: DramaPlayActivity
    ):(Boolean) -> Unit{
    override fun invoke(success: Boolean) {
        if (success) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // 清空计数
            AppUsageStore.resetCount()
            activity.hideLoading()
        } else {
            // 接口失败，显示 loading 并自动隐藏
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The failure branch leaves the AppUsageStore count as it was, so only a successful
            // request resets it.
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

}
