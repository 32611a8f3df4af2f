/*
 * Declares the content services a provider hands out: drama, news, draw and Kuaishou tube content,
 * each as a nested interface, next to the SDK-wide calls for setup, personal recommendation,
 * caching and playback. The load methods return nothing and deliver their results through the
 * callback they take. The Kuaishou page factories instead return their PageHolder at once and
 * report later events through the listeners passed in. Most page openers take a nullable context
 * and a nullable callback.
 */
package com.syvetor.basis.componentprovider.thridggsdk

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.BiCallback
import unnamed.DpConfig
import unnamed.DramaConfig
import unnamed.DramaDetailOptions
import unnamed.DramaWidget
import unnamed.DrawWidgetListener
import unnamed.ScriptInfo

/**
 * The third-party content SDKs (Pangle drama/news/draw content, Kuaishou tubes), which
 * the content module answers as the ARouter provider "/thridAd/provider/thridAdSdk".
 */
interface IThirdGGSdkService : IProvider {

    /** Drama lists and the drama page. */
    interface DramaService {
        /**
         * page and pageSize choose the slice of the drama list, and the matching ScriptInfo list
         * goes to loadCallback.
         */
        fun loadDramaPage(context: Context, page: Int, pageSize: Int, loadCallback: (List<ScriptInfo>) -> Unit)
        fun loadDramaListByIds(context: Context, ids: List<Long>, loadCallback: (List<ScriptInfo>) -> Unit)
        /**
         * A single drama is delivered, and the callback may receive null, unlike the list loaders.
         */
        fun loadDetailInfo(context: Context, id: Long, loadCallback: (ScriptInfo?) -> Unit)
        fun loadDramaFeeds(context: Context, loadCallback: (List<ScriptInfo>) -> Unit)
        fun loadDramaByChannel(context: Context, channelId: String, page: Int, pageSize: Int, loadCallback: (List<ScriptInfo>) -> Unit)
        /**
         * Every argument may be null; the drama page comes back as a Fragment through loadCallback
         * rather than as a return value.
         */
        fun openDramaFragment(context: Context?, name: String?, dpConfig: DpConfig?, loadCallback: ((Fragment) -> Unit)?)
        /**
         * browseProgressCallback receives DramaWidget objects for the given drama item, shaped by
         * option.
         */
        fun loadDrawAd(context: Context, item: ScriptInfo, option: DramaDetailOptions, browseProgressCallback: (DramaWidget) -> Unit)
    }

    /** News lists and the news page. */
    interface NewsService {
        fun loadNewsList(context: Context, loadCallback: (List<ScriptInfo>) -> Unit)
        fun loadContentByChannel(context: Context, channelId: String, loadCallback: (List<ScriptInfo>) -> Unit)
        fun openNewsFragment(context: Context?, dpConfig: DpConfig?, loadCallback: ((Fragment) -> Unit)?)
    }

    /** The draw (full-screen video stream) page and its lists. */
    interface DrawService {
        /**
         * The callback is optional and receives DramaConfig objects, not ScriptInfo like the feed
         * loaders.
         */
        fun loadDrawListByIds(context: Context, id: Long, ids: List<Long>, loadCallback: ((List<DramaConfig>) -> Unit)?)
        fun loadDrawFeeds(context: Context, page: Int, pageSize: Int, loadCallback: (List<ScriptInfo>) -> Unit)
        fun loadDrawList(context: Context, id: Long, loadCallback: ((List<DramaConfig>) -> Unit)?)
        /**
         * The callback gets the page fragment together with the listener's PageCallback;
         * isFullScreen and pageSize shape the page.
         */
        fun openPage(
            context: Context?,
            isFullScreen: Boolean,
            pageSize: Int,
            listener: DrawWidgetListener,
            callback: BiCallback<in Fragment, in DrawWidgetListener.PageCallback, Unit>?
        )
    }

    /** Kuaishou tubes: their lists and pages. */
    interface DramaKSService {
        /**
         * Unlike the load methods this returns the PageHolder directly, and all four listeners may
         * be null.
         */
        fun createKsPage(
            item: DramaConfig?,
            configs: GZKsContentPage.PageListener?,
            callback: GZKsContentPage.VideoListener?,
            interactListener: GZKsContentPage.InteractListener?
        ): GZKsContentPage.PageHolder

        fun createKsDramaPage(context: Context?, page: Long, size: Int, number: Int, listener: GZKsContentPage.FeedPageListener): GZKsContentPage.PageHolder
        fun loadFeedList(context: Context, page: Long, cursor: Int, id: Int, loadCallback: (List<DramaConfig>) -> Unit)
        /**
         * Delivers one nullable DramaConfig for the page, and the callback itself may be null.
         */
        fun loadFeedPage(context: Context, page: Long, size: Long, loadCallback: ((DramaConfig?) -> Unit)?)
    }

    fun initSdk(context: Context?)
    fun getSdkKey(): String
    fun getSdkName(): String
    fun getSdkVersionCode(): Int
    fun initComponent()
    fun launchFragment(fragment: Fragment, enabled: Boolean, mode: Int)
    fun preloadAd(context: Context?, posId: Long)
    fun clearCache()
    fun setPersonalRec(open: Boolean)
    fun getPersonRec(): Boolean
    fun onPause()
    fun stopPlayback()
}
