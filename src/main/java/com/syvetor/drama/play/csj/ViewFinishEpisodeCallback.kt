package com.syvetor.drama.play.csj

/**
 * 完播比例配置的回调：ratio 为看完一集的比例，show 为是否按比例计完播
 */
abstract class ViewFinishEpisodeCallback : (Double) -> Unit {
    abstract fun onViewFinishEpisodeRatio(show: Boolean, ratio: Double)

    override fun invoke(ratio: Double) {
        onViewFinishEpisodeRatio(ratio >= 0.0, ratio)
    }
}
