/*
 * Both closing and failing run the activity's upLevelDramaDialogRunnable after the base handling,
 * so the upgrade dialog follows either outcome.
 */
package com.syvetor.drama.play

import unnamed.AdListener2

/**
 * 加券后的插屏页关闭（或没能展示）：弹出升级弹窗
 */
class MovieTicketPageAction(private val activity: DramaPlayActivity) : AdListener2() {
    override fun onAdClosed() {
        super.onAdClosed()
        activity.upLevelDramaDialogRunnable.run()
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        activity.upLevelDramaDialogRunnable.run()
    }
}
