/*
 * Chains loading into showing. Once the preloaded ad loads, it is shown under the VIP label with a
 * PlayStatusCallback that wraps holder, so later events reach holder. On load failure the error
 * goes to holder along with this listener's drama, and a new preload request to the presenter is
 * posted on the main thread.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.LabelProvider
import unnamed.MainThreadDispatcher

class PreloadAdCallback(
    private val activity: Activity,
    private val holder: CPOnSPage.DramaListenerHolder,
    private val presenter: DramaPlayPresenter
) : CPOnSPage.DramaListenerHolder() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        CPOnSPage.show(
            activity,
            LabelProvider.resolveVipLabel(),
            PlayStatusCallback(holder, presenter, activity)
        )
    }

    override fun onAdFailed(p1: String?) {
        super.onAdFailed(p1)
        holder.drama = drama
        holder.onAdFailed(p1)
        MainThreadDispatcher.post {
            resumePlayer(presenter, activity)
        }
    }

    companion object {
        private fun resumePlayer(
            presenter: DramaPlayPresenter,
            activity: Activity
        ) {
            presenter.preloadUnLockShowKPA(activity)
        }
    }

}
