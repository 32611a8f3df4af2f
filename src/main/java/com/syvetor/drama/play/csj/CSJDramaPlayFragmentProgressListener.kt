/*
 * Schedules a play-complete report for the current episode after a delay derived from the reported
 * progress, replacing any report still pending from an earlier progress call. When the delayed
 * runnable fires, it reports completion and calls DataCenter.requestPlayUrl. Only the success
 * callback marks the episode finished and reports viewing time; the failure callback does nothing.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.MainThreadRunner

/**
 * 播放进度监听回调
 *
 * 功能: 持有 CSJDramaPlayFragment.this, int videoDuration, dramaItem,
 *       int current 四个变量. Function1<Double, Unit> 接口的 Lambda 实现:
 *         1. 计算 currentViewFinishEpisode (毫秒, 扣除 cumulativeViewsMiss)
 *         2. 取消之前未执行的 viewDramaFinishRunnable
 *         3. 延迟 currentViewFinishEpisode 毫秒后上报完播 (trackPlayComplete) 并调用 DataCenter.requestPlayUrl,
 *            成功时标记该集已看完并上报观看时长 (trackViewDuration)
 */
class CSJDramaPlayFragmentProgressListener(
    private val fragment: CSJDramaPlayFragment,
    private val videoDuration: Int,
    private val dramaItem: DramaItem,
    private val current: Int,
) : (Double) -> Unit {
    override fun invoke(p1: Double) {
        // For example, videoDuration 60 and p1 0.5 give 30000; with cumulativeViewsMiss 5000 the
        // delay becomes 25000, and time below becomes 25.
        val nowTime: Long = ((videoDuration * p1) * 1000 ).toLong()
        fragment.currentViewFinishEpisode = nowTime - fragment.cumulativeViewsMiss

        // The !! cannot fail because the field was just assigned. time is computed now and
        // truncated by integer division, so the value reported later is this one, not one
        // recomputed when the runnable runs.
        val time: Long = fragment.currentViewFinishEpisode!! / 1000
        // Cancelling first leaves only the newest progress call's report pending, so frequent
        // updates keep pushing the report back.
        if (fragment.viewDramaFinishRunnable != null) {
            MainThreadRunner.cancel(fragment.viewDramaFinishRunnable)
        }
        fragment.currentViewFinishEpisode?.let {
            fragment.viewDramaFinishRunnable = Runnable {
                DramaTrackReporter.trackPlayComplete(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
                // Without dpDrama, completion is still reported but no request is made.
                dramaItem.dpDrama?.let { dpDrama ->
                    DataCenter.Companion.getInstance().requestPlayUrl(
                        dramaItem,
                        dpDrama.id.toString(),
                        current,
                        2,
                        dpDrama.title,
                        dpDrama.type,
                        1,
                        {
                            // current is used as one-based here: current 1 marks episodes[0].
                            dramaItem.episodes.get(current - 1).finished = true
                            DramaTrackReporter.trackViewDuration(
                                dramaItem, fragment.moduleName, fragment.moduleOrder,
                                fragment.searchKeywords, time
                            )
                        },
                        { }
                    )
                }
            }
            MainThreadRunner.postDelayed(fragment.viewDramaFinishRunnable, it)
        }
    }
}
