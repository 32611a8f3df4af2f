/*
 * Adapts an ad listener to a single callback. On load it passes ad. On failure it passes null and
 * then posts presenter.preloadAdForKey to the main thread.
 */
package com.syvetor.drama.play

import unnamed.AdController
import unnamed.AdListener2
import unnamed.MainThreadDispatcher

class UnlockResultCallback(
    private val callback: (AdController?) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val ad: AdController
) :
    AdListener2() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        callback(ad)
    }

    override fun onAdFailed(p1: String?) {
        super.onAdFailed(p1)
        // Null tells the caller that no ad is available.
        callback(null)

        MainThreadDispatcher.post {
            resumeAfterAd(presenter)
        }
    }

    companion object {
        private fun resumeAfterAd(presenter: DramaPlayPresenter) {
            presenter.preloadAdForKey()
        }
    }

}
