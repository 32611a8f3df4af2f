/*
 * Wraps the activity's hideLoading call as a no-argument function object.
 */
package com.syvetor.drama.play

/**
 * 隐藏 loading。
 */
internal class HideLoadingAction(private val activity: DramaPlayActivity) : () -> Unit {
    override fun invoke() {
        activity.hideLoading()
    }
}
