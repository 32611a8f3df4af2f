/*
 * Reacts to ad events on the play screen: closing an ad posts RefreshEvent(1), and showing one
 * calls preloadAOnPause on the activity's presenter.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.AdListener2
import unnamed.RefreshEvent

class PlayerEventAdapter(private val activity: DramaPlayActivity) : AdListener2() {
    override fun onAdClosed() {
        super.onAdClosed()
        EventBus.getDefault().post(RefreshEvent(1))
    }

    override fun onAdShowed() {
        super.onAdShowed()
        activity.presenter.preloadAOnPause(activity)
    }
}
