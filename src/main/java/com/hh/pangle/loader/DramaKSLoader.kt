/*
 * Wraps the KsAdSDK short-drama tube API to list dramas, open tube pages and open per-drama
 * content pages, turning SDK data into DramaConfig and DramaEpisode2 objects. Listing runs through
 * requestTubes or requestTubesByIds, which share one KsTubePage cached by obtainTubePage.
 * createTubePage builds its own cached scene and tube params, which loadContentPage later reuses.
 * Content pages get SDK listeners from setupContentPage that forward to whichever page and video
 * listeners are stored in this loader's fields at event time.
 */
package com.hh.pangle.loader

import android.content.Context
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam
import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult
import unnamed.DeviceInfoBuilder
import unnamed.DramaConfig
import unnamed.DramaEpisode2
import unnamed.StringDecoder

/**
 * Holds two separate caches: tubePage for listing requests, and scene plus tubeParam for
 * createTubePage and loadContentPage.
 */
class DramaKSLoader {

    private var interactListener: GZKsContentPage.InteractListener? = null


    /**
     * Read by every content page's SDK listener when an event fires, not when the page is built.
     * Setting a new value therefore redirects events from pages created earlier too.
     */
    private var contentPageListener: GZKsContentPage.PageListener? = null


    /**
     * Shared like contentPageListener. clearListeners nulls it, and the ?. calls in
     * setupContentPage then drop video events.
     */
    private var videoListener: GZKsContentPage.VideoListener? = null

    // Cached instances for reuse
    private var scene: KsScene? = null

    private var tubePage: KsTubePage? = null

    private var tubeParam: KSTubeParam? = null

    /**
     * Walks pages recursively into one shared list and fires callBack once at the end. Paging
     * stops only on an empty page, not on a short one. Example: pages 1 and 2 return 30 items each
     * and page 3 returns 0, so callBack gets 60 items after three requests. A page of 12 still
     * triggers another request.
     */
    private fun requestAllKSDrama(
        context: Context,
        posId: Long,
        page: Int,
        allGZdpDramas: MutableList<DramaConfig>,
        callBack: ((List<DramaConfig>) -> Unit)?
    ) {
        // 30 dramas per page, until an empty page comes back
        requestTubes(context, posId, page, 30) { dramas ->
            if (dramas.isEmpty()) {
                // message is built but not printed
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas
                // requestTubes also passes an empty list on SDK errors, so an error on page N ends
                // paging and returns what pages 1 to N-1 gathered.
                callBack?.invoke(allGZdpDramas)
            } else {
                allGZdpDramas.addAll(dramas)
                // Each call passes the same allGZdpDramas instance, so results build up in request
                // order.
                requestAllKSDrama(context, posId, page + 1, allGZdpDramas, callBack)
            }
        }
    }

    /**
     * Creates or retrieves a cached KsTubePage.
     */
    private fun obtainTubePage(context: Context?, posId: Long): KsTubePage? {
        // Cached after the first successful load, so posId only matters on that call; later calls
        // reuse the first page whatever posId they pass. If loadTubePage returns null, the field
        // stays null and the next call tries again.
        if (tubePage == null) {
            val tubeScene = KsScene.Builder(posId).build()
            // This local val shadows the tubeParam field, so the zero free and unlock counts here
            // never reach createTubePage or loadContentPage.
            val tubeParam = KSTubeParam.obtain()
                .setFreeEpisodeCount(0)
                .setUnlockEpisodeCount(0)
                .setShowTitleBar(false)
                .setUserId(DeviceInfoBuilder.getDeviceId(context))
                .setUserName("")
                .setDisableUnLockTipDialog(true)
                .setDisableAutoOpenPlayPage(true)
            tubePage = KsAdSDK.getLoadManager().loadTubePage(tubeScene, tubeParam)
        }
        return tubePage
    }

    fun requestAllDramas(context: Context, posId: Long, callback: ((List<DramaConfig>) -> Unit)?) {
        // Start recursion
        requestAllKSDrama(context, posId, 1, mutableListOf(), callback)
    }

    /**
     * Loads a content page from the scene and params set up by createTubePage.
     */
    fun loadContentPage(
        config: DramaConfig?,
        contentListener: GZKsContentPage.PageListener?,
        videoCallback: GZKsContentPage.VideoListener?,
        interactCallback: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageHandle {
        this.contentPageListener = contentListener
        this.videoListener = videoCallback
        this.interactListener = interactCallback

        // Loads a new KsTubePage on every call instead of reusing one. scene and tubeParam are
        // whatever createTubePage cached; both are still null if it has not run.
        val ksTubePage = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        // rawData must be the KSTubeChannelData that Converter.toDrama stored. Any other non-null
        // type makes the cast throw ClassCastException, and null passes through.
        val ksContentPage = ksTubePage?.loadTubeContentPage(config?.rawData as KSTubeChannelData?)

        ksContentPage?.apply {
            this@DramaKSLoader.setupContentPage(this)
        }
        // The handle is returned even when no content page was loaded, wrapping null in that case.
        return ContentPageHandle(ksContentPage)
    }

    fun createTubePage(
        context: Context?,
        posId: Long,
        freeEpisodeCount: Int,
        unlockEpisodeCount: Int,
        listener: GZKsContentPage.TubePageListener
    ): GZKsContentPage.PageHandle {
        // Built only once, so freeEpisodeCount, unlockEpisodeCount and the user id from the first
        // call persist. Later arguments are ignored.
        if (tubeParam == null) {
            tubeParam = KSTubeParam.obtain()
                .setFreeEpisodeCount(freeEpisodeCount) // 外部传入
                .setUnlockEpisodeCount(unlockEpisodeCount) // 外部传入
                .setShowTitleBar(false)
                .setUserId(DeviceInfoBuilder.getDeviceId(context))                   // 用户 ID
                .setUserName("")                 // 用户名
                .setDisableUnLockTipDialog(true)   // 禁用解锁提示弹窗
                .setDisableAutoOpenPlayPage(true)  // 禁用自动打开播放页
        }

        if (scene == null) {
            // Like tubeParam, this keeps the posId of the first createTubePage call.
            scene = KsScene.Builder(posId).build()
        }

        // Unlike scene and tubeParam, the tube page itself is loaded fresh on each call and never
        // stored in the tubePage field.
        val ksTubePage = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        ksTubePage?.setPageInteractListener(object : KsTubePage.PageInteractListener {
            override fun onChannelChanged(data: KSTubeChannelData?) {
                // toDrama returns null only for null data, so the listener receives null exactly
                // when the SDK passes null.
                listener.onChannelChanged(Converter.toDrama(data))
            }

            override fun onRequestLoadFailed(errorMessage: String?, code: Int, type: Int) {
                listener.onRequestLoadFailed(errorMessage, code, type)
            }

            override fun onRequestLoadSuccess(page: Int, page1: Int) {
            }

            override fun onSlideEffect(data: KSTubeChannelData?) {
                listener.onSlideEffect(Converter.toDrama(data))
            }

            override fun onTubeBtnClick(data: KSTubeChannelData?) {
                listener.onTubeBtnClick(Converter.toDrama(data))
            }

            override fun onTubeBuy(data: KSTubeChannelData?) {
                listener.onTubeBuy(Converter.toDrama(data))
            }

            override fun onTubePageClose() {
            }
        })
        return TubePageWrapper(ksTubePage)
    }

    /**
     * Requests tubes - USES CACHED TUBE PAGE
     */
    fun requestTubes(
        context: Context,
        posId: Long,
        pageNo: Int,
        pageSize: Int,
        callback: ((List<DramaConfig>) -> Unit)?
    ) {
        // Uses the page cached by obtainTubePage; if it is null, no request is made and callback
        // never runs.
        val tubePage = obtainTubePage(context, posId)
        tubePage?.requestTube(pageNo, pageSize, object : KSTubeLoadListener {
            override fun onError(code: Int, msg: String) {
                // message is built but not printed
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                // Errors come out as an empty list, the same signal requestAllKSDrama uses to stop
                // paging.
                callback?.invoke(ArrayList())
            }

            override fun onSuccess(tubeResult: KSTubeResult) {
                // message is built but not printed
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
                // mapNotNull drops null entries from tubeList, and a null tubeList yields an empty
                // list.
                val dramas = tubeResult.tubeList?.mapNotNull { Converter.toDrama(it) } ?: ArrayList()
                callback?.invoke(dramas)
            }
        })
    }

    fun requestKSDrama(context: Context, posId: Long, dramaId: Long, callBack: ((DramaConfig?) -> Unit)?) {
        // Requests a one-element id list and keeps only the first converted result, or null if the
        // list comes back empty.
        requestTubesByIds(context, posId, arrayListOf(dramaId)) { dramas ->
            callBack?.invoke(dramas.firstOrNull())
        }
    }

    /**
     * Creates a Content Page for a specific drama.
     */
    fun createContentPage(
        context: Context,
        posId: Long,
        config: DramaConfig?,
        contentListener: GZKsContentPage.PageListener?,
        videoCallback: GZKsContentPage.VideoListener?,
        interactCallback: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageHandle {
        // Uses the listing cache rather than createTubePage's scene and params, so the free and
        // unlock counts here are the zeros set in obtainTubePage.
        val tubePage = obtainTubePage(context, posId)
        this.contentPageListener = contentListener
        this.videoListener = videoCallback
        this.interactListener = interactCallback

        val ksContentPage = tubePage?.loadTubeContentPage(config?.rawData as KSTubeChannelData?)

        ksContentPage?.apply {
            this@DramaKSLoader.setupContentPage(this)
        }
        return ContentPageHandle(ksContentPage)
    }

    /**
     * The SDK listeners are set per page, but each looks up the loader's listener fields through
     * ?. when an event fires.
     */
    private fun setupContentPage(contentPage: KsContentPage) {
        contentPage.setPageListener(object : KsContentPage.PageListener {
            override fun onPageEnter(item: KsContentPage.ContentItem?) {
                // toEpisode returns null when the item or its tubeData is null, so listeners must
                // accept a null episode.
                contentPageListener?.onPageEnter(Converter.toEpisode(item))
            }

            override fun onPageLeave(item: KsContentPage.ContentItem?) {
                contentPageListener?.onPageLeave(Converter.toEpisode(item))
            }

            override fun onPagePause(item: KsContentPage.ContentItem?) {
                contentPageListener?.onPagePause(Converter.toEpisode(item))
            }

            override fun onPageResume(item: KsContentPage.ContentItem?) {
                contentPageListener?.onPageResume(Converter.toEpisode(item))
            }
        })

        contentPage.setVideoListener(object : KsContentPage.VideoListener {
            override fun onVideoPlayCompleted(item: KsContentPage.ContentItem?) {

                videoListener?.onVideoPlayCompleted(Converter.toEpisode(item))

            }

            override fun onVideoPlayError(
                item: KsContentPage.ContentItem?,
                errorCode: Int,
                errorExtra: Int
            ) {
                videoListener?.onVideoPlayError(Converter.toEpisode(item), errorCode, errorExtra)
            }

            override fun onVideoPlayPaused(item: KsContentPage.ContentItem?) {
                videoListener?.onVideoPlayPaused(Converter.toEpisode(item))
            }

            override fun onVideoPlayResume(item: KsContentPage.ContentItem?) {
                videoListener?.onVideoPlayResume(Converter.toEpisode(item))
            }

            override fun onVideoPlayStart(item: KsContentPage.ContentItem?) {
                videoListener?.onVideoPlayStart(Converter.toEpisode(item))
            }
        })
    }

    fun pausePlayer() {
        // A static SDK call with no page argument, so it acts on whichever player the SDK treats
        // as current, not on a page this loader created.
        KsAdSDK.pauseCurrentPlayer()
    }

    fun resumePlayer() {
        KsAdSDK.resumeCurrentPlayer()
    }

    /**
     * Only nulls the stored callbacks. SDK listeners already set on content pages stay attached
     * and simply stop forwarding.
     */
    fun clearListeners() {
        interactListener = null
        contentPageListener = null
        videoListener = null
    }

    fun requestTubesByIds(context: Context, posId: Long, tubeIds: List<Long>, callback: ((List<DramaConfig>) -> Unit)?) {
        val tubePage = obtainTubePage(context, posId)
        tubePage?.requestTube(tubeIds, object : KSTubeLoadListener {
            override fun onError(code: Int, msg: String) {
                // message is built but not printed
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            }

            override fun onSuccess(tubeResult: KSTubeResult) {
                // message is built but not printed
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
                // Converts only when tubeList is non-null, dropping null entries as requestTubes
                // does.
                tubeResult.tubeList?.let { list ->
                        callback?.invoke(list.mapNotNull { Converter.toDrama(it) })
                }
            }
        })
    }

    /**
     * Named Converter, so the Converter.toDrama and Converter.toEpisode calls above resolve to
     * this companion.
     */
    companion object Converter {
        fun toEpisode(item: KsContentPage.ContentItem?): DramaEpisode2? {
            if (item == null) return null
            // An item without tubeData gives null, even though its id and position are present.
            val tubeData = item.tubeData ?: return null
                return DramaEpisode2().apply {
                    this.id = item.id
                    this.position = item.position
                    this.videoDuration = item.videoDuration
                    this.info = DramaEpisode2.KsDramaInfo().apply {
                        authorId = tubeData.authorId
                        authorName = tubeData.authorName
                        tubeId = tubeData.tubeId
                        tubeName = tubeData.tubeName
                        episodeNumber = tubeData.episodeNumber
                        totalEpisodeCount = tubeData.totalEpisodeCount
                        playCount = tubeData.playCount
                        coverUrl = tubeData.coverUrl
                        finished = tubeData.isFinished
                        locked = tubeData.isLocked
                        freeEpisodeCount = tubeData.freeEpisodeCount
                        unlockEpisodeCount = tubeData.unlockEpisodeCount
                    }
                    // Keeps the SDK item so callers can reach fields the mapping above does not
                    // copy.
                    this.contentItem = item
                }

        }

        fun toDrama(channel: KSTubeChannelData?): DramaConfig? {
            channel ?: return null
                return DramaConfig().apply {
                    authorId = channel.authorId
                    authorName = channel.authorName
                    tubeId = channel.tubeId
                    tubeName = channel.tubeName
                    totalEpisodeCount = channel.totalEpisodeCount
                    playCount = channel.playCount
                    coverUrl = channel.coverUrl
                    finished = channel.isFinished
                    freeEpisodeCount = channel.freeEpisodeCount
                    unlockEpisodeCount = channel.unlockEpisodeCount
                    // Keeping the SDK object lets loadContentPage and createContentPage cast
                    // rawData back to KSTubeChannelData to open that drama.
                    rawData = channel
                }

        }
    }
}
