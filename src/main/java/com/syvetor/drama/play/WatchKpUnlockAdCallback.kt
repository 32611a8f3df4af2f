/*
 * Takes an ad source id and asks the presenter to add a movie ticket for the drama, tagged with
 * the splash ad source type. WatchKpUnlockHideLoading3 hides the loading view when the presenter
 * reports back.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import unnamed.DramaItem
import unnamed.StringDecoder

class WatchKpUnlockAdCallback(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem,
    private val unLockEpisode: DramaItem.Episode
) : (String) -> Unit {
    override fun invoke(sourceId: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val source = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sourceId
        val presenter = (activity.presenter as DramaPlayPresenter)
        // Passes the drama's currentNo and the unlocked episode's index converted to Int. The cast
        // throws if the activity holds another presenter type.
        presenter.addMovieTicketSimple(
            dramaItem,
            dramaItem.currentNo,
            unLockEpisode.index.toInt(),
            sourceId,
            AInfoAdSourceType.SPLASH.type,
            WatchKpUnlockHideLoading3(activity)
        )
    }
}
