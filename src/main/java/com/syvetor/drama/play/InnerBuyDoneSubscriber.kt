/*
 * run registers this object with the default EventBus and then navigates away through ARouter.
 * When an ActivityDestroyEvent is posted, eventInnerBuyDone closes the unlock dialog, unregisters
 * the object and asks DataCenter to refresh with a CheckUseMovieTicketCallback for the same
 * episode. run must come first, or the handler receives no events.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.ActivityDestroyEvent
import unnamed.DramaItem
import unnamed.StringDecoder

/**
 * 内部购买完成事件订阅者
 * 实现 Runnable 接口，用于处理剧集购买完成后的内部逻辑
 */
class InnerBuyDoneSubscriber(private val activity: DramaPlayActivity, private val unLockEpisode: DramaItem.Episode) : Runnable {

    /**
     * EventBus 事件回调方法
     * 处理购买完成事件，关闭解锁弹窗、注销自身并刷新数据
     */
    @Subscribe
    fun eventInnerBuyDone(event: ActivityDestroyEvent) {
        activity.unlockDramaDialog.dismissNoAnimation()
        // After unregistering, further events are ignored, so each run leads to at most one
        // refresh.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        DataCenter.getInstance().requestRefresh(CheckUseMovieTicketCallback(activity, unLockEpisode))
    }

    /**
     * 注册 EventBus 并通过 ARouter 跳转页面
     */
    override fun run() {
        // Registering before navigating means an event posted while the routed page is open is
        // still caught.
        if (!EventBus.getDefault().isRegistered(this@InnerBuyDoneSubscriber)) {
            EventBus.getDefault().register(this@InnerBuyDoneSubscriber)
        }
        //ARouter路由
        val postcard = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        postcard.navigation(activity)
    }
}
