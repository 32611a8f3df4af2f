/*
 * Forwards ad lifecycle events to a wrapped holder, and asks the presenter to preload again after
 * an ad fails or closes. Each override runs the base handler first. It then copies this listener's
 * drama onto holder and calls the same event on holder. Failure and close also post
 * preloadUnLockShowKPA to the main thread.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.MainThreadDispatcher

class PlayStatusCallback(
    private val holder: CPOnSPage.DramaListenerHolder,
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : CPOnSPage.DramaListenerHolder() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        // Copied before the forward so the holder's handler sees the current drama.
        holder.drama = drama
        holder.onAdLoaded()
    }

    override fun onAdShowed() {
        super.onAdShowed()
        holder.drama = drama
        holder.onAdShowed()
    }

    override fun onAdFailed(p1: String?) {
        super.onAdFailed(p1)
        holder.drama = drama
        holder.onAdFailed(p1)
        MainThreadDispatcher.post {
            reloadPlayer(presenter, activity)
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        holder.drama = drama
        holder.onAdClosed()
        MainThreadDispatcher.post { restartPlayer(presenter, activity) }
    }

    companion object {
        private fun reloadPlayer(
            presenter: DramaPlayPresenter,
            activity: Activity
        ) {
            presenter.preloadUnLockShowKPA(activity)
        }

        private fun restartPlayer(
            presenter: DramaPlayPresenter,
            activity: Activity
        ) {
            presenter.preloadUnLockShowKPA(activity)
        }
    }
}
