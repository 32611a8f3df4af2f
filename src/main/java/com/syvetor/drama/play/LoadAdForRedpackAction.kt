/*
 * Shows the animated loading view, then asks the presenter to load an ad; ShowAdReadyCallback
 * settles the loading view and passes the controller, or null, to the caller's function.
 */
package com.syvetor.drama.play

import unnamed.AdController

/**
 * 显示 loading 并加载广告。
 */
internal class LoadAdForRedpackAction(private val activity: DramaPlayActivity) :
    ((AdController?) -> Unit) -> Unit {
    override fun invoke(function: (AdController?) -> Unit) {
        activity.showLoadingWithAni()
        (activity.presenter as DramaPlayPresenter).loadAdThen(ShowAdReadyCallback(activity, function))
    }
}
