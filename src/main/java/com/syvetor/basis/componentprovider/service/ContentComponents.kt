package com.syvetor.basis.componentprovider.service

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import unnamed.BiCallback
import unnamed.DpConfig
import unnamed.DrawWidgetListener
import unnamed.TabsRequest

/**
 * The Pangle news widgets as the news tabs use them: a one-channel news fragment and its attachment to its host.
 * Served by the content SDK provider (IThirdGGSdkService, an ARouter provider).
 */
interface DpComponent {

    fun createDpFragment(context: Context?, channel: String?, dpConfig: DpConfig?, callback: ((Fragment) -> Unit)?) {
        val service = thirdGGSdkService()
        if (service is IThirdGGSdkService.DramaService) {
            service.openDramaFragment(context, channel, dpConfig, callback)
        }
    }

    fun attachDpFragment(fragment: Fragment, needRefresh: Boolean, mode: Int) {
        thirdGGSdkService()?.launchFragment(fragment, needRefresh, mode)
    }
}

/**
 * The Pangle draw-video (short-video) feed, served by the content SDK provider's DrawService.
 */
interface DrawWidgetProvider {

    fun loadDrawWidget(
        context: Context?,
        isFullScreen: Boolean,
        pageSize: Int,
        listener: DrawWidgetListener,
        callback: BiCallback<Fragment, DrawWidgetListener.PageCallback, Unit>?
    ) {
        val service = thirdGGSdkService()
        if (service is IThirdGGSdkService.DrawService) {
            service.openPage(context, isFullScreen, pageSize, listener, callback)
        }
    }
}

/**
 * The Baidu (CPU) news of the review-mode news tabs: the channel tabs of a content position and the news
 * fragment of one channel. The content module that serves them is not part of this build, so no tabs and no
 * fragment come back.
 */
interface ContentProvider {

    fun loadTabs(context: Context?, request: TabsRequest, callback: (List<String>) -> Unit) {}

    fun loadContentFragment(
        context: Context?,
        contentPosId: String?,
        channel: String?,
        needRefresh: Boolean,
        mode: Int,
        callback: (Fragment, Runnable) -> Unit
    ) {}
}

private fun thirdGGSdkService(): IThirdGGSdkService? =
    ARouter.getInstance().navigation(IThirdGGSdkService::class.java)
