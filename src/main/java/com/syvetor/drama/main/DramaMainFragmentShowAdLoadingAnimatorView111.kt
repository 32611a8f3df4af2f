/*
 * Whatever flag is passed, cancels the presenter's pending timeout and then dismisses the ad
 * loading animation.
 */
package com.syvetor.drama.main

internal class DramaMainFragmentShowAdLoadingAnimatorView111(
    private val fragment: DramaMainFragment
) : Function1<Boolean, Unit> {
    override fun invoke(loading: Boolean) {
        fragment.presenter.disposeTimeout()
        fragment.dismissAdLoadingAnimatorView()
    }
}
