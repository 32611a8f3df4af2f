/*
 * Forwards to the presenter's red envelope earn progress query; the cast throws if the activity
 * holds another presenter type.
 */
package com.syvetor.drama.play

/**
 * 查询红包进度。
 */
internal class QueryEarnProgressAction(private val activity: DramaPlayActivity) : () -> Unit {
    override fun invoke() {
        (activity.presenter as DramaPlayPresenter).queryEarnProgressRedEnvelope()
    }
}
