/*
 * Exposes the content and short-drama features to the rest of the app as one service object by
 * implementing several provider interfaces at once. Nearly every method forwards to the
 * PangleContentADHelper singleton. It either passes the caller's callback through or wraps it in a
 * lambda that re-invokes it with the same list or item. The class keeps no state beyond two
 * constants, so all caching and page state live in that helper. The news methods fill in a
 * ContentConfig and report an event before asking the helper for a fragment.
 */
package com.hh.pangle.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPUpdate
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.service.KsContentService
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.center.PangleContentADHelper
import com.talratra.guang.content.base.model.ContentConfig
import unnamed.AppConstants
import unnamed.AppHelper
import unnamed.AppInitializer
import unnamed.BiCallback
import unnamed.DebugConfig
import unnamed.DpConfig
import unnamed.DramaConfig
import unnamed.DramaDetailOptions
import unnamed.DramaEpisode2
import unnamed.DramaWidget
import unnamed.DrawWidgetListener
import unnamed.EventTracker
import unnamed.FragmentLauncher
import unnamed.InitConfig
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.UserPrefs

/**
 * The router resolves this path to an instance of the class, so the string must match the path
 * used at every lookup site.
 */
@Route(path = "/thridAd/provider/thridAdSdk")
class ThirdGGSdkService :
    IThirdGGSdkService,
    IThirdGGSdkService.NewsService,
    IThirdGGSdkService.DrawService,
    IThirdGGSdkService.DramaKSService,
    IThirdGGSdkService.DramaService,
    KsContentService {
    override fun initSdk(context: Context?) {
        // When UserPrefs says ads should not show, or the context is null, nothing is set up:
        // neither the helper init nor AppInitializer.init runs.
        if (UserPrefs.getInstance().shouldShowAd()) {
            context?.let {
                // The helper is set up with the passed context before the app-wide initializer
                // runs.
                PangleContentADHelper.getInstance().initPangleContent(it)
                // The switch settings are enabled only when DebugConfig reports debug mode, so
                // release builds initialise with the switch off.
                val gzSwitchSettings = InitConfig.newBuilder()
                    .setEnabled(DebugConfig.isDebugMode()).build()
                // Uses the application from AppHelper rather than the passed context, so the
                // context matters only for the helper call above.
                AppInitializer.init(AppHelper.getApplication(), gzSwitchSettings)
            }
        }
    }
    /**
     * 该方法不需要实现
     * @param context app context
     */
    override fun init(context: Context?) {

    }

    /**
     * 获取SDK Key
     */
    override fun getSdkKey(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 获取SDK 名称
     */
    override fun getSdkName(): String =StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 获取SDK 版本号
     */
    override fun getSdkVersionCode(): Int = 3020142

    /**
     * 初始化SDK的组件
     */
    override fun initComponent() {
        // Registers COMPONENT_ID (1_000_006) under the host that the same ComponentManager
        // instance reports.
        ComponentManager.getInstance().registerComponent(ComponentManager.getInstance().getHost(), COMPONENT_ID)
    }

    /**
     * Builds a launcher from the fragment and both flags and launches it immediately; nothing is
     * retained here.
     */
    override fun launchFragment(fragment: Fragment, enabled: Boolean, mode: Int) {
        FragmentLauncher.with(fragment, enabled, mode).launch()
    }

    override fun preloadAd(context: Context?, posId: Long) {

    }

    /**
     * 加载短剧
     */
    override fun loadDramaPage(context: Context, page: Int, pageSize: Int, loadCallback: (List<ScriptInfo>) -> Unit) {
        // The lambda forwards the helper's list unchanged, so any paging that page and pageSize
        // produce is applied inside the helper.
        PangleContentADHelper.getInstance().requestAllDramaByRecommend(context,page, pageSize) { list ->
            loadCallback.invoke(list)
        }
    }

    /**
     * The id list goes to the list overload of requestDrama; loadDetailInfo uses the single-id
     * overload, which yields one nullable item.
     */
    override fun loadDramaListByIds(
        context: Context,
        ids: List<Long>,
        loadCallback: (List<ScriptInfo>) -> Unit
    ) {
        PangleContentADHelper.getInstance().requestDrama(context,ids) { list ->
            loadCallback.invoke(list)
        }
    }

    /**
     * 加载短剧详情
     */
    override fun loadDetailInfo(context: Context, id: Long, loadCallback: (ScriptInfo?) -> Unit) {
        // A null item from the helper reaches the caller as null, matching the nullable callback
        // type.
        PangleContentADHelper.getInstance().requestDrama(context,id) { item ->
            loadCallback.invoke(item)
        }
    }

    /**
     * 清理缓存
     */
    override fun clearCache() {
        // resumePlayback makes this same helper call, so clearing the cache and resuming playback
        // do the same thing here.
        PangleContentADHelper.getInstance().disposeDramaKs()
    }

    /**
     * 快手
     * 加载剧集
     */
    override fun loadDrawListByIds(
        context: Context,
        id: Long,
        ids: List<Long>,
        loadCallback: ((List<DramaConfig>) -> Unit)?
    ) {
        // The nullable callback is passed through unwrapped, so a null callback reaches the helper
        // as null; the list loaders above instead wrap theirs in a lambda.
        PangleContentADHelper.getInstance().requestKsDramaByIds(context, id, ids, loadCallback)
    }

    /**
     * 创建剧集参数
     * @param item DramaConfig
     * @param configs GZKsContentPage.PageConfig
     * @param callback GZKsContentPage.PageCallback
     * @param interactListener GZKsContentPage.InteractListener
     * @return GZKsContentPage.PageHolder
     */
    override fun createKsPage(
        item: DramaConfig?,
        configs: GZKsContentPage.PageListener?,
        callback: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageHolder {
        // Each of the three listeners may be null and is forwarded as given; the holder comes
        // straight from the helper.
        return PangleContentADHelper.getInstance()
            .createKsContentPage(item, configs, callback, interactListener)
    }

    /**
     * 加载推荐列表
     */
    override fun loadNewsList(context: Context, loadCallback: (List<ScriptInfo>) -> Unit) {
        // Uses the unpaged requestAllDrama overload, whereas loadDrawFeeds uses the paged one.
        PangleContentADHelper.getInstance().requestAllDrama(context) { list ->
            loadCallback.invoke(list)
        }
    }

    /**
     * 加载栏目列表
     */
    override fun loadContentByChannel(
        context: Context,
        channelId: String,
        loadCallback: (List<ScriptInfo>) -> Unit
    ) {
        // Searches by channelId with the boolean flag fixed to true; loadDramaByChannel makes the
        // same call with page and pageSize added.
        PangleContentADHelper.getInstance()
            .searchDrama(context, channelId, true) { list ->
                loadCallback.invoke(list)
            }
    }

    /**
     * 加载信息流
     */
    override fun loadDramaFeeds(context: Context, loadCallback: (List<ScriptInfo>) -> Unit) {
        // Unpaged counterpart of the requestAllDramaByRecommend call in loadDramaPage.
        PangleContentADHelper.getInstance().requestAllDramaByRecommend(context) { list ->
            loadCallback.invoke(list)
        }
    }

    /**
     * 加载信息流
     * @param context Context
     * @param page Int
     * @param pageSize Int
     * @param loadCallback (List<ScriptInfo>) -> Unit
     */
    override fun loadDrawFeeds(
        context: Context,
        page: Int,
        pageSize: Int,
        loadCallback: (List<ScriptInfo>) -> Unit
    ) {
        // Paged requestAllDrama; the implicit it is the helper's list, handed on unchanged.
        PangleContentADHelper.getInstance().requestAllDrama(context, page, pageSize) {
            loadCallback.invoke(it)
        }
    }

    /**
     * 打开穿山甲 Draw 页面
     * @param context Context?
     * @param isFullScreen Boolean
     * @param pageSize Int
     * @param listener DrawWidgetListener
     * @param callback BiCallback<Fragment, DrawWidgetListener.PageCallback, Unit>?
     */
    override fun openPage(
        context: Context?,
        isFullScreen: Boolean,
        pageSize: Int,
        listener: DrawWidgetListener,
        callback: BiCallback<in Fragment, in DrawWidgetListener.PageCallback, Unit>?
    ) {
        // Both context and callback must be non-null; otherwise no widget is built and the caller
        // is never called back.
        if (context != null && callback != null) {
            PangleContentADHelper.getInstance().buildDrawWidget(context, isFullScreen, pageSize, listener, callback)
        }
    }

    /**
     * 加载新闻一级频道
     * @param context
     * @param dpConfig DpConfig
     * @param loadCallback (Fragment) -> Unit
     */
    override fun openNewsFragment(
        context: Context?,
        dpConfig: DpConfig?,
        loadCallback: ((Fragment) -> Unit)?
    ) {
        if (context != null && loadCallback != null) {
            val channelIds = ArrayList<String>()
            // This writes an empty channel list into the caller's dpConfig. When dpConfig is null
            // the assignment is skipped, and buildContentConfig then reads null.
            dpConfig?.channelIds = channelIds
            // buildContentConfig reads channelIds back from dpConfig, so it has to run after the
            // assignment above.
            val contentConfig = buildContentConfig(dpConfig)
            // The event is reported before the widget is requested, so it fires even if the helper
            // never calls back.
            EventTracker.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContentConfig(contentConfig).report()
            PangleContentADHelper.getInstance().buildNewsTabsWidget(context, contentConfig) {
                loadCallback.invoke(it)
            }
        }
    }

    /**
     * 加载新闻二级频道
     * @param context
     * @param name String
     * @param dpConfig DpConfig
     * @param loadCallback (Fragment) -> Unit
     */
    override fun openDramaFragment(
        context: Context?,
        name: String?,
        dpConfig: DpConfig?,
        loadCallback: ((Fragment) -> Unit)?
    ) {
        // Unlike openNewsFragment, a null name also skips the whole method, because the name
        // becomes both the channel id and the tab argument.
        if (context != null && name != null && loadCallback != null) {
            val channelIds = ArrayList<String>()
            // The list holds exactly the name: for name "comedy", channelIds becomes ["comedy"],
            // and buildContentConfig copies it into the config.
            channelIds.add(name)
            // With a null dpConfig the list is dropped, and the config's channelIds is null even
            // though the name still reaches buildNewsOneTabWidget.
            dpConfig?.channelIds = channelIds
            val contentConfig = buildContentConfig(dpConfig)
            EventTracker.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContentConfig(contentConfig).report()
            PangleContentADHelper.getInstance().buildNewsOneTabWidget(context,name, contentConfig) {
                loadCallback.invoke(it)
            }
        }
    }

    /**
     * 个性化推荐
     */
    override fun setPersonalRec(open: Boolean) {
        // The flag is handed straight to DPUpdate; getPersonRec reads it back from there, not from
        // a local copy.
        DPUpdate.setPersonalRec(open)
    }

    override fun getPersonRec(): Boolean {
        return DPUpdate.getPersonRec()
    }

    override fun onPause() {
        // pausePlayback makes this same helper call.
        PangleContentADHelper.getInstance().releaseKsCache()
    }

    override fun stopPlayback() {
        // release makes this same helper call.
        PangleContentADHelper.getInstance().refreshDramaKs()
    }

    /**
     * Copies four fields from dpConfig, each null when dpConfig is null. prdId comes from
     * AppConstants regardless, so the result always carries it.
     */
    private fun buildContentConfig(dpConfig: DpConfig?): ContentConfig {
        val contentConfig = ContentConfig()
        contentConfig.contentPosId = dpConfig?.contentPosId
        contentConfig.contentPosName = dpConfig?.contentPosName
        contentConfig.prdId = AppConstants.PRD_ID
        contentConfig.channelIds = dpConfig?.channelIds
        contentConfig.sessionId = dpConfig?.sessionId
        return contentConfig
    }

    override fun loadDramaByChannel(
        context: Context,
        channelId: String,
        page: Int,
        pageSize: Int,
        loadCallback: (List<ScriptInfo>) -> Unit
    ) {
        // Paged form of the search in loadContentByChannel, with the flag fixed to true as well.
        PangleContentADHelper.getInstance()
            .searchDrama(context, channelId, true,page,pageSize ) { list ->
                loadCallback.invoke(list)
            }
    }

    override fun loadFeedList(
        context: Context,
        page: Long,
        cursor: Int,
        id: Int,
        loadCallback: (List<DramaConfig>) -> Unit
    ) {
        // Arguments go to the helper in declared order: page (Long), cursor, id, then the
        // callback.
        PangleContentADHelper.getInstance().requestKsFeedPage(context, page, cursor, id,loadCallback)
    }

    override fun loadFeedPage(
        context: Context,
        page: Long,
        size: Long,
        loadCallback: ((DramaConfig?) -> Unit)?
    ) {
        // The callback receives a single nullable DramaConfig rather than a list, and a null
        // callback is forwarded as null.
        PangleContentADHelper.getInstance().requestDramaList(context, page, size,loadCallback)
    }

    override fun loadDrawList(
        context: Context,
        id: Long,
        loadCallback: ((List<DramaConfig>) -> Unit)?
    ) {
        // Asks the helper for the episodes of one drama id; the nullable callback is forwarded as
        // given.
        PangleContentADHelper.getInstance().requestKsDramaEpisodes(context, id, loadCallback)
    }

    override fun loadDrawAd(
        context: Context,
        item: ScriptInfo,
        option: DramaDetailOptions,
        browseProgressCallback: (DramaWidget) -> Unit
    ) {
        // The helper reports back with a DramaWidget through browseProgressCallback.
        PangleContentADHelper.getInstance().createDramaDetail(context, item, option, browseProgressCallback)
    }

    override fun createKsDramaPage(
        context: Context?,
        page: Long,
        size: Int,
        number: Int,
        listener: GZKsContentPage.FeedPageListener
    ): GZKsContentPage.PageHolder {
        // The holder is created and returned by the helper; this class does not keep a reference
        // to it.
        return PangleContentADHelper.getInstance().createKsFeedPage(context, page, size, number, listener)
    }

    /**
     * 快手剧场页: a tap on a drama hands its config to [onDramaClick]
     */
    override fun createContentPage(
        context: Context?,
        userId: String?,
        unlockEpisodeCount: Int,
        freeEpisodeCount: Int,
        onDramaClick: (DramaConfig) -> Unit
    ): GZKsContentPage.ContentPage {
        // Argument order matters: KS_TUBE_POS_ID fills the page slot, freeEpisodeCount the size
        // slot and unlockEpisodeCount the number slot, matching createKsDramaPage's (page, size,
        // number).
        return PangleContentADHelper.getInstance().createKsFeedPage(context, KS_TUBE_POS_ID, freeEpisodeCount, unlockEpisodeCount, object : GZKsContentPage.FeedPageListener {
            override fun onChannelChanged(drama: DramaConfig?) {}
            override fun onRequestLoadFailed(errorMessage: String?, code: Int, type: Int) {}
            override fun onSlideEffect(drama: DramaConfig?) {}
            // Only a tube-button tap reaches the caller, and a null drama is dropped. Channel
            // changes, load failures, slides and purchases are ignored.
            override fun onTubeBtnClick(drama: DramaConfig?) {
                drama?.let { onDramaClick(it) }
            }
            override fun onTubeBuy(drama: DramaConfig?) {}
        })
    }

    /**
     * 快手剧集播放页
     */
    override fun loadContentPage(
        config: DramaConfig?,
        contentListener: GZKsContentPage.ContentListener?,
        playbackListener: GZKsContentPage.PlaybackListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        // This adapter forwards page enter, leave and resume to contentListener; a page pause is
        // not forwarded.
        return PangleContentADHelper.getInstance().createKsContentPage(config, object : GZKsContentPage.PageListener {
            override fun onPageEnter(episode: DramaEpisode2?) { contentListener?.onPageEnter(episode) }
            override fun onPageLeave(episode: DramaEpisode2?) { contentListener?.onPageLeave(episode) }
            override fun onPagePause(episode: DramaEpisode2?) {}
            override fun onPageResume(episode: DramaEpisode2?) { contentListener?.onPageResume(episode) }
        }, object : GZKsContentPage.VideoListener {
            override fun onVideoPlayStart(episode: DramaEpisode2?) { playbackListener?.onVideoPlayStart(episode) }
            // The names differ across the bridge: pause maps to onVideoPlayPause, resume to
            // onVideoPlayChanged and completion to onVideoPlayEnd. Play errors are not forwarded.
            override fun onVideoPlayPaused(episode: DramaEpisode2?) { playbackListener?.onVideoPlayPause(episode) }
            override fun onVideoPlayResume(episode: DramaEpisode2?) { playbackListener?.onVideoPlayChanged(episode) }
            override fun onVideoPlayCompleted(episode: DramaEpisode2?) { playbackListener?.onVideoPlayEnd(episode) }
            override fun onVideoPlayError(episode: DramaEpisode2?, errorCode: Int, errorExtra: Int) {}
        }, interactListener)
    }

    /**
     * Same helper call as onPause.
     */
    override fun pausePlayback() = PangleContentADHelper.getInstance().releaseKsCache()

    /**
     * Same helper call as clearCache.
     */
    override fun resumePlayback() = PangleContentADHelper.getInstance().disposeDramaKs()

    /**
     * Same helper call as stopPlayback.
     */
    override fun release() = PangleContentADHelper.getInstance().refreshDramaKs()

    companion object{
        // Read only by initComponent when registering with ComponentManager.
        private const val COMPONENT_ID = 1_000_006

        /** Kuaishou scene id of the drama (tube) page: not in the sources */
        private const val KS_TUBE_POS_ID = 0L
    }
}
