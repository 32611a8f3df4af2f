/*
 * Starts the red packet watch-ad flow for this bean's adId. The caller's integer and result
 * function are passed to the presenter.
 */
package com.syvetor.drama.play

import unnamed.BiCallback
import unnamed.RadarRedpackBean

/**
 * 红包「看广告」。
 */
internal class WatchRedpackAdAction(
    private val activity: DramaPlayActivity,
    private val radarRedpackBean: RadarRedpackBean
) : BiCallback<Int, (String) -> Unit, Unit> {
    override fun invoke(i: Int, function: (String) -> Unit) {
        // Loading shows before the request; HideLoadingAction and RedpackWatchVideoCallback are
        // the presenter's hooks to end it.
        activity.showLoadingWithAni()
        (activity.presenter as DramaPlayPresenter)
            .watchRedEnvelopeAd(
                radarRedpackBean.adId, i, HideLoadingAction(activity),
                RedpackWatchVideoCallback(activity, function)
            )
    }
}
