package com.syvetor.basis.componentprovider.service

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.talratra.guang.content.baidu.BaiduInfoFragment
import com.talratra.guang.content.baidu.BaiduModule
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.base.network.ContentNetworkController
import unnamed.AppHelper
import unnamed.BaiduContentHandler
import unnamed.BiCallback
import unnamed.ContentLoader
import unnamed.DebugConfig
import unnamed.DpConfig
import unnamed.DrawWidgetListener
import unnamed.InitConfig
import unnamed.TabsRequest
import unnamed.TextOptions
import unnamed.TextStyle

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
 * fragment of one channel, from the content module's Baidu news (BaiduModule, BaiduContentHandler) with the
 * config the content-config server gives for the position, as ContentActivity gets it.
 */
interface ContentProvider {

    fun loadTabs(context: Context?, request: TabsRequest, callback: (List<String>) -> Unit) {
        contentConfig(context, request.key) { config ->
            val options = TextOptions.builder(request.key).setStyle(object : TextStyle {
                override fun onLoaded(loader: ContentLoader, channelNameList: List<String>) = callback(channelNameList)
                override fun onLoadedError(module: String?) {}
            }).build()
            baiduModule.loadInfo(context, options, config)
        }
    }

    fun loadContentFragment(
        context: Context?,
        contentPosId: String?,
        channel: String?,
        needRefresh: Boolean,
        mode: Int,
        callback: (Fragment, Runnable) -> Unit
    ) {
        contentConfig(context, contentPosId) { config ->
            val fragment = BaiduContentHandler(context, TextOptions.builder(contentPosId).build(), config).createFragment(channel)
            callback(fragment, Runnable { (fragment as BaiduInfoFragment).requestData() })
        }
    }
}

/** The content module's Baidu news, set up as the module registry sets up its modules. */
private val baiduModule: BaiduModule by lazy {
    BaiduModule().apply { init(AppHelper.getApplication(), InitConfig.newBuilder().setEnabled(DebugConfig.isDebugMode()).build()) }
}

private fun contentConfig(context: Context?, contentPosId: String?, onConfig: (ContentConfig) -> Unit) {
    ContentNetworkController(context).getContentConfig(contentPosId).setSuccessListener { config ->
        if (config != null) onConfig(config)
    }.send()
}

private fun thirdGGSdkService(): IThirdGGSdkService? =
    ARouter.getInstance().navigation(IThirdGGSdkService::class.java)
