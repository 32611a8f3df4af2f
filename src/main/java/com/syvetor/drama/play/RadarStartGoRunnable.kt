/*
 * Runs addAndShowAction, then asks RadarRedPacketsCenter to start the big video on the top
 * activity with the config id and current count, handing the outcome to
 * StartWatchBigVideoCallback.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/**
 * 雷达大红包弹窗点“去领取”：收起动画层，看大视频领取红包
 */
class RadarStartGoRunnable(
    private val addAndShowAction: () -> Unit,
    private val radarView: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val addBalance: String
) : (IntArray?) -> Unit {
    override fun invoke(position: IntArray?) {
        addAndShowAction()
        // Without a radarConfig the action above has already run, but no video starts.
        val config = radarView.radarConfig ?: return
        RadarRedPacketsCenter.getInstance().startWatchBigVideo(
            ActivityUtils.getTopActivity(),
            validCache,
            config.configId,
            radarView.currentCount,
            StartWatchBigVideoCallback(showRadarRedPacketsDialogCloseFun, radarView, validCache, active)
        )
    }
}
