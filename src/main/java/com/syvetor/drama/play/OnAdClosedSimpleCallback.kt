/*
 * Hides the activity's loading whether the unlock call succeeded or failed.
 */
package com.syvetor.drama.play

/**
 * 激励广告关闭后添加解锁集数接口返回：关闭 loading
 */
class OnAdClosedSimpleCallback(private val activity: DramaPlayActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.hideLoading()
    }
}
