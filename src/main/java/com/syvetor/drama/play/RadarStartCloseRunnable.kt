/*
 * When invoked with a position array, runs the given action, then the dialog-close function, then
 * resumeRadarView on the radar view, in that order.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/**
 * 雷达大红包弹窗点关闭：收起动画层，关闭弹窗并继续雷达扫描
 */
class RadarStartCloseRunnable(
    private val action: () -> Unit,
    private val radarView: RadarRedPacketsView,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean
) : (IntArray?) -> Unit {
    override fun invoke(position: IntArray?) {
        action()
        showRadarRedPacketsDialogCloseFun()
        radarView.resumeRadarView()
    }
}
