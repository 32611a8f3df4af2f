/*
 * Hides the activity's loading view on every call and ignores the Boolean.
 */
package com.syvetor.drama.play

class WatchKpUnlockHideLoading3(private val activity: DramaPlayActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.hideLoading()
    }
}
