/*
 * Handles the result of loading an unlock ad for one episode. It always hides the loading
 * indicator first. It then builds a pop-show tracking record, stores it on the activity, reports
 * it and opens the unlock dialog. When a controller with a source id arrives, that work runs
 * inside the DataCenter.dealShowFanli callback and uses the balance it returns. Otherwise it runs
 * at once with an empty balance. The stored record is what the movie-ticket callbacks later report
 * as a click and clear.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.AdController
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.NumberUtils
import unnamed.StringDecoder

/**
 * 处理广告结果的回调类
 * 实现函数式接口 Function1<AdController?, Unit>，用于处理广告回调的结果
 * @param activity 短剧播放页面的Activity实例
 * @param unLockEpisode 需要解锁的剧集信息
 */
class AdResultCallback(private val activity: DramaPlayActivity,
                       private val unLockEpisode: DramaItem.Episode) : Function1<AdController?, Unit> {
    /**
     * 处理广告控制器回调
     * @param adController 广告控制器实例，可能为null
     * 处理逻辑：
     * 1. 隐藏加载动画
     * 2. 如果广告控制器存在且广告信息有来源ID：
     *    - 按 ecpm 展示返利
     *    - 上报弹窗显示埋点
     *    - 显示解锁剧集弹窗
     * 3. 否则：
     *    - 上报弹窗显示埋点
     *    - 显示解锁剧集弹窗
     */
    override fun invoke(adController: AdController?) {
        activity.hideLoading()
        // A null controller and a controller whose adInfo has no sourceId both take the else
        // branch.
        if (adController != null && adController.adInfo.sourceId != null) {
            // The ecpm is passed to dealShowFanli as a string after NumberUtils divides it by
            // 1000.
            val ecpm = adController.adInfo.ecpm
            //根据 ecpm 展示返利
            DataCenter.getInstance().dealShowFanli(NumberUtils.divideDouble(ecpm, 1000.0).toString()) {
                //使用缓存中的用户统计数据
                val trackData = DramaTrackReporter.TrackData()
                // Comes from the cached index, so any null link in the chain gives null here.
                val value = DataCenter.getInstance().getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes
                trackData.dramaItem = activity.dramaItem
                trackData.moduleName = activity.moduleName
                trackData.moduleOrder = activity.moduleOrder
                trackData.searchKeywords = activity.searchKeywords
                trackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                trackData.popButton = ecpm.toString()
                trackData.popVisible = true
                // The count plus one, with a missing count treated as 1: a count of 0 gives 1, 3
                // gives 4, and null gives 2.
                trackData.popType = (value ?: 1) + 1
                // Kept so a later click report can reuse this record; the movie-ticket callbacks
                // set it back to null.
                activity.lastUnlockDramaDialogShowTrack50Data = trackData
                DramaTrackReporter.trackPopShow(trackData)
                // it is the value dealShowFanli hands back to this callback.
                activity.unlockDramaDialog.addBalance = it
                // Mode 1 is used only when there is no ksDramaPlayFragment and
                // UserGroupTestManager has no user id; every other case uses mode 2.
                if (activity.ksDramaPlayFragment == null && !UserGroupTestManager.getInstance().hasUserId()) {
                    activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 1)
                } else {
                    activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 2)
                }
            }
        } else {
            val trackData = DramaTrackReporter.TrackData()
            val value = DataCenter.getInstance().getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes
            trackData.dramaItem = activity.dramaItem
            trackData.moduleName = activity.moduleName
            trackData.moduleOrder = activity.moduleOrder
            trackData.searchKeywords = activity.searchKeywords
            trackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // With no usable ad, the button field is empty and popVisible is false, unlike the ad
            // branch.
            trackData.popButton = ""
            trackData.popVisible = false
            trackData.popType = (value ?: 1) + 1
            activity.lastUnlockDramaDialogShowTrack50Data = trackData
            DramaTrackReporter.trackPopShow(trackData)
            activity.unlockDramaDialog.addBalance = ""
            if (activity.ksDramaPlayFragment == null && !UserGroupTestManager.getInstance().hasUserId()) {
                activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 1)
            } else {
                activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 2)
            }
        }
    }
}
