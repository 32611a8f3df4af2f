/*
 * Asks the activity's presenter to query the earn-progress red envelope again on every invocation.
 */
package com.syvetor.drama.play

/**
 * 刷新进度红包数据的回调
 */
internal class ProgressRedpackRefreshAction(private val activity: DramaPlayActivity) : Function0<Unit> {
    override fun invoke() {
        activity.presenter.queryEarnProgressRedEnvelope()
    }
}
