/*
 * Starts two content SDKs, DPSdk for news and draw feeds and DJXSdk for dramas, and hands widget
 * and drama requests to loaders once the needed SDK is ready. Each gated request goes through
 * checkContentInit or checkDramaInit. If the SDK is ready, the success lambda calls the loader; if
 * not, the failure lambda reposts the same public call on the main thread 200 ms later. DPSdk
 * start-up runs through initDramaSdk first, with InitDpSdkAction as its success step. The
 * in-flight flags stop overlapping starts, while contentInitialized and dramaInitialized record
 * the outcomes; the KS methods call dramaKsLoader directly with no readiness check.
 */
package com.hh.pangle.center

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.loader.DramaKSLoader
import com.hh.pangle.loader.DramaLoader
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.base.model.ContentConfigPlatform
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject
import unnamed.AccountStore
import unnamed.AppHelper
import unnamed.BiCallback
import unnamed.ContentActivityTracker
import unnamed.DebugConfig
import unnamed.DpNewsFragmentFactory
import unnamed.DramaConfig
import unnamed.DramaDetailOptions
import unnamed.DramaWidget
import unnamed.DrawFeedFactory
import unnamed.DrawWidgetListener
import unnamed.MainThreadDispatcher
import unnamed.RandomCodeGenerator
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.StringHelper
import unnamed.UserInfo4
import unnamed.UserInfoCallback
import unnamed.UserPrefs
import unnamed.ValueCallback2

/**
 * Callers share one instance from getInstance; the internal constructor still allows other
 * instances inside the module, and those would keep their own flags.
 */
class PangleContentADHelper internal constructor() {
    /**
     * True while initDramaSdk is in flight. A second call during that time fails at once through
     * onFailure, which for public requests means a retry 200 ms later.
     */
    internal var dramaSdkInitializing = false
    /**
     * Filled on the first resolveChannel call and reused afterwards, so later config changes do
     * not alter the channel.
     */
    private var cachedChannel: String? = null
    /**
     * Set only from the DJXSdk login result, so a skipped or failed login leaves it false.
     */
    private var dramaInitialized = false
    /**
     * Set in initDpSdk and cleared by the DPSdk start callback or by any failure path, so it stays
     * true through the whole drama step.
     */
    internal var dpSdkInitializing = false

    /**
     * Holds the last DPSdk.start result; checkContentInit skips start-up once it is true.
     */
    private var contentInitialized = false


    internal var sdkWrapper: DpNewsFragmentFactory = DpNewsFragmentFactory()

    private var drawWidgetFactory: DrawFeedFactory = DrawFeedFactory()

    private var dramaLoader = DramaLoader()

    private var dramaKsLoader = DramaKSLoader()

    /**
     * Makes sure ContentActivityTracker is registered with the application only once for this
     * instance.
     */
    private var needsLifecycleRegister = true

    companion object{
        @get:JvmName("instanceValue")
        private val instance: PangleContentADHelper by lazy(mode= LazyThreadSafetyMode.SYNCHRONIZED) {
            PangleContentADHelper()
        }

        fun getInstance(): PangleContentADHelper = instance

        /**
         * Starts DPSdk and, in the start callback, stores the result in helper.contentInitialized
         * and runs exactly one of the two callbacks.
         */
        internal fun initDpSdkWith(
            context: Context,
            configJson: String?,
            configBuilder: DPSdkConfig.Builder,
            helper: PangleContentADHelper,
            successCallback: () -> Unit,
            errorCallback: () -> Unit
        ) {
            // The application context keeps the SDK from holding on to a short-lived Activity.
            DPSdk.init(context.applicationContext, configJson, configBuilder.build())
            DPSdk.start { success, message ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                helper.contentInitialized = success
                if (success) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    successCallback()
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    errorCallback()
                }
                // The flag is cleared only after the callback has run, so a callback that calls
                // initDpSdk right away would still see it set and fail. Callers retry through
                // postDelayed, so by then the flag is clear.
                helper.dpSdkInitializing = false
            }
        }

    }

    /**
     * Marks DPSdk start-up as in flight, builds a config with the debug flag and resolves the
     * channel, then hands off to initDramaSdk. If the drama step fails, the flag is cleared and
     * errorCallback runs; if it succeeds, InitDpSdkAction carries on with the same channel and
     * builder.
     */
    private fun initDpSdk(context: Context, onSuccess: (() -> Unit)?, errorCallback: (() -> Unit)?) {
        if (dpSdkInitializing) {
            errorCallback?.invoke()
            return
        }
        try {
            dpSdkInitializing = true
            val builder = DPSdkConfig.Builder()
                .debug(DebugConfig.isDebug())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val channel = resolveChannel()
            StringDecoder.decode(
                byteArrayOf(-44, -85, -119, -33, -86, -82, 107, -34, -107, -107, -43, -120, -70, -34, -96, -120, 103, 125, 114),
                byteArrayOf()
            )
            val sdkKey = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + channel
            // The content SDK is started only after the drama SDK has been set up
            initDramaSdk(context, InitDpSdkAction(context, channel, builder, this, { onSuccess?.invoke() }, { errorCallback?.invoke() })) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The drama failure path must clear this flag itself, because DPSdk start never
                // runs and nothing else would reset it.
                dpSdkInitializing = false
                errorCallback?.invoke()
            }
            // This runs after initDramaSdk returns, whatever the drama outcome, because the drama
            // step finishes in callbacks.
            if (needsLifecycleRegister) {
                needsLifecycleRegister = false
                AppHelper.getApplication().registerActivityLifecycleCallbacks(ContentActivityTracker())
            }
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message
            // An exception thrown while the config is built or the drama step is set up resets the
            // flag here, so a later retry is not rejected as overlapping.
            dpSdkInitializing = false
            errorCallback?.invoke()
        }
    }

    /**
     * Requests a user token, reads one field from its JSON, and with a token starts DJXSdk,
     * refreshes user info and logs in. Both callbacks fire only after all of these asynchronous
     * steps have finished.
     */
    private fun initDramaSdk(context: Context, onSuccess: (() -> Unit)?, onFailure: (() -> Unit)?) {
        if (dramaSdkInitializing) {
            onFailure?.invoke()
            return
        }
        try {
            dramaSdkInitializing = true
            StringDecoder.decode(byteArrayOf(), byteArrayOf(49, 48, 51, 56, 54, 49, 52, 57, 57, 57))
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val channel = resolveChannel()
            StringDecoder.decode(
                byteArrayOf(-44, -85, -119, -33, -86, -82, 107, -34, -107, -107, -43, -120, -70, -34, -96, -120, 103, 125, 114),
                byteArrayOf()
            )
            val sdkKey = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + channel
            AccountStore.getInstance().requestToken(object : ValueCallback2<String> {
                override fun onResult(value: String?) {
                    var userToken: String = ""
                    // The null check lets value be used as a non-null String. A missing field
                    // gives an empty token through optString's default, which the branch below
                    // handles.
                    if (!TextUtils.isEmpty(value) && value != null) {
                        userToken = (JSONObject(value).optString(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ))
                    }
                    if (TextUtils.isEmpty(userToken)) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // dramaInitialized stays false here. Callers that go through
                        // checkDramaInit therefore still receive an error and keep retrying.
                        dramaSdkInitializing = false
                        // Without a token the drama SDK is skipped and the success path continues
                        onSuccess?.invoke()
                        return
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val djxConfig: DJXSdkConfig = DJXSdkConfig.Builder()
                        .debug(DebugConfig.isDebug())
                        .build()
                    // The resolved channel is passed as the second argument, the same value that
                    // initDpSdk later hands to InitDpSdkAction.
                    DJXSdk.init(context.applicationContext, channel, djxConfig)
                    DJXSdk.start { success, errorMsg ->
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (success) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // User info is refreshed before login so that the userId read next
                            // comes from the refreshed service state.
                            ComponentManager.getInstance().getUserService().refreshUserInfo(object : UserInfoCallback {
                                override fun onSuccess(userInfo: UserInfo4?) {
                                    // The userId is read from the user service, not from the
                                    // callback's userInfo parameter.
                                    val userId = ComponentManager.getInstance().getUserService().userInfo.userId
                                    val seriesToken = RandomCodeGenerator.generateToken()
                                    // The timestamp is in whole seconds, for example 1234567890123
                                    // ms divided by 1000 gives 1234567890.
                                    val timestamp = System.currentTimeMillis() / 1000
                                    val extraParams: MutableMap<String, String> = HashMap<String, String>()
                                    extraParams[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = userId
                                    // The sign string combines the account token, a freshly
                                    // generated random token, the timestamp and a one-entry map
                                    // holding the userId.
                                    val formattedParams = DJXSdk.service().getSignString(userToken, seriesToken, timestamp, extraParams)
                                    DJXSdk.service()
                                        .login(formattedParams, object : UserLoginCallback {
                                            override fun callback(loginSuccess: Boolean) {
                                                // The login result decides both the stored state and
                                                // which callback runs; the in-flight flag is cleared
                                                // before either callback is called.
                                                dramaInitialized = loginSuccess
                                                dramaSdkInitializing = false
                                                if (loginSuccess) {
                                                    onSuccess?.invoke()
                                                } else {
                                                    onFailure?.invoke()
                                                }
                                            }
                                        })
                                }

                                override fun onError(message: String?) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    // A failed user-info refresh ends drama start-up without
                                    // logging in, so dramaInitialized stays false.
                                    dramaSdkInitializing = false
                                    onFailure?.invoke()
                                }
                            })
                        } else {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // A failed DJXSdk.start ends in the same way as a failed refresh: the
                            // flag is cleared and onFailure runs.
                            dramaSdkInitializing = false
                            onFailure?.invoke()
                        }
                    }
                }
            })
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message
            // This covers exceptions thrown synchronously before requestToken returns.
            dramaSdkInitializing = false
            onFailure?.invoke()
        }
    }

    /**
     * Runs successCallback at once after a successful login. Otherwise it tries drama start-up, or
     * reports an error so that the caller retries.
     */
    private fun checkDramaInit(context: Context, successCallback: () -> Unit, errorCallback: () -> Unit) {
        if (dramaInitialized) {
            successCallback()
            return
        }
        // When the drama service is disabled, content start-up is requested through
        // initPangleContent and the caller is told to retry.
        if (ComponentManager.getInstance().getDramaService().isEnabled()) {
            // The success lambda checks dramaInitialized again because initDramaSdk also reports
            // success when it skips for lack of a token. In that case dramaInitialized is false,
            // errorCallback runs, and a public request is reposted every 200 ms.
            initDramaSdk(context, { if (dramaInitialized) successCallback() else errorCallback() }, errorCallback)
        } else {
            initPangleContent(context)
            errorCallback()
        }
    }

    /**
     * If ads are shown, the default channel is used only when the feature flag is on and the
     * default is valid. If ads are not shown, a valid default is enough. Any other case keeps the
     * fallback, which is assigned first, so the non-null assertion below holds.
     */
    private fun resolveChannel(): String {
        val defaultChannel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val fallbackChannel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (cachedChannel == null) {
            cachedChannel = fallbackChannel
            if (UserPrefs.getInstance().shouldShowAd()) {
                if (ComponentManager.getInstance().getConfig().isFeatureEnabled(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && StringHelper.isValid(defaultChannel)) {
                    cachedChannel = defaultChannel
                }
            } else if (StringHelper.isValid(defaultChannel)) {
                cachedChannel = defaultChannel
            }
        }
        return cachedChannel!!
    }

    /**
     * Mirrors checkDramaInit for DPSdk. The start-up it triggers includes the drama step, so one
     * call can start both SDKs.
     */
    private fun checkContentInit(context: Context, onSuccess: () -> Unit, onFailure: () -> Unit) {
        if (contentInitialized) {
            onSuccess()
            return
        }
        if (ComponentManager.getInstance().getDramaService().isEnabled()) {
            initDpSdk(context, onSuccess, onFailure)
        } else {
            initPangleContent(context)
            onFailure()
        }
    }

    // Each public request retries itself after a short delay when the SDK is not ready yet
    fun buildNewsTabsWidget(context: Context, contentConfig: ContentConfig, callBack: (Fragment) -> Unit) {
        // These assignments change the caller's ContentConfig, and each retry sets the same values
        // again.
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // NewsTabsWidgetAction receives the callback, this helper and the prepared config, and
        // runs only once DPSdk is ready.
        checkContentInit(context, NewsTabsWidgetAction(callBack, this, contentConfig)) {
            MainThreadDispatcher.postDelayed({ buildNewsTabsWidget(context, contentConfig, callBack) }, 200L)
        }
    }

    /**
     * Delegates to dramaKsLoader.resumePlayer with no SDK readiness check.
     */
    fun disposeDramaKs() = dramaKsLoader.resumePlayer()

    fun requestAllDramaByRecommend(context: Context, callBack: (List<ScriptInfo>) -> Unit) {
        checkDramaInit(context, { dramaLoader.requestRecommendDramaFirstPage(callBack) }) {
            MainThreadDispatcher.postDelayed({ requestAllDramaByRecommend(context, callBack) }, 200L)
        }
    }

    fun createKsContentPage(
        dramaConfig: DramaConfig?,
        listener: GZKsContentPage.PageListener?,
        itemListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ) = dramaKsLoader.loadContentPage(dramaConfig, listener, itemListener, interactListener)

    fun initPangleContent(context: Context) {
        // The drama service's initContent is given a callback that starts initDpSdk without
        // callbacks, so that outcome shows only in the stored flags.
        ComponentManager.getInstance().getDramaService().initContent(context) { initDpSdk(context, null, null) }
    }

    fun refreshDramaKs() = dramaKsLoader.clearListeners()

    fun requestDramaList(context: Context, poolId: Long, batchId: Long, callback: ((DramaConfig?) -> Unit)?) {
        // KS drama requests go straight to dramaKsLoader and are neither gated nor retried.
        dramaKsLoader.requestKSDrama(context, poolId, batchId, callback)
    }

    fun searchDrama(context: Context, query: String, isFuzzy: Boolean, page: Int, count: Int, callBack: (List<ScriptInfo>) -> Unit) {
        checkDramaInit(context, { dramaLoader.searchDrama2(query, isFuzzy, page, count, callBack) }) {
            MainThreadDispatcher.postDelayed({ searchDrama(context, query, isFuzzy, page, count, callBack) }, 200L)
        }
    }

    fun requestDrama(context: Context, dramaId: Long, callBack: (ScriptInfo?) -> Unit) {
        checkDramaInit(context, { dramaLoader.requestDramaById(dramaId, callBack) }) {
            MainThreadDispatcher.postDelayed({ requestDrama(context, dramaId, callBack) }, 200L)
        }
    }

    fun buildDrawWidget(
        context: Context,
        enableRefresh: Boolean = true,
        progressBarStyle: Int,
        quizDrawWidgetHandler: DrawWidgetListener,
        callBack: BiCallback<in Fragment, in DrawWidgetListener.PageCallback, Unit>
    ) {
        // The draw feed is created only after DPSdk is ready. The caller gets its fragment
        // together with an adapter that wraps the feed.
        checkContentInit(context, {
            val dpDrawFeed = drawWidgetFactory.createDrawFeed(enableRefresh, progressBarStyle, quizDrawWidgetHandler)
            val factory = DrawWidgetCallbackAdapter(dpDrawFeed)
            val emptyFragment = Fragment()
            // If the feed has no fragment, an empty Fragment is passed, so the callback always
            // receives a non-null Fragment.
            val fragment: Fragment = dpDrawFeed.fragment ?: emptyFragment
            callBack.invoke(fragment, factory)
        }) {
            MainThreadDispatcher.postDelayed({ buildDrawWidget(context, enableRefresh, progressBarStyle, quizDrawWidgetHandler, callBack) }, 200L)
        }
    }

    fun requestKsDramaEpisodes(context: Context, seriesId: Long, callback: ((List<DramaConfig>) -> Unit)?) {
        dramaKsLoader.requestAllDramas(context, seriesId, callback)
    }

    fun requestKsDramaByIds(context: Context, poolId: Long, seriesIds: List<Long>, callback: ((List<DramaConfig>) -> Unit)?) {
        dramaKsLoader.requestTubesByIds(context, poolId, seriesIds, callback)
    }

    fun createKsFeedPage(context: Context?, poolId: Long, seriesId: Int, episodeId: Int, feedListener: GZKsContentPage.FeedListener): GZKsContentPage.ContentPage {
        return dramaKsLoader.createTubePage(context, poolId, seriesId, episodeId, feedListener)
    }

    /**
     * Delegates to dramaKsLoader.pausePlayer with no SDK readiness check.
     */
    fun releaseKsCache() = dramaKsLoader.pausePlayer()

    fun requestAllDramaByRecommend(context: Context, page: Int, count: Int, callBack: (List<ScriptInfo>) -> Unit) {
        // This is the paged version of the recommend request, and it uses the same retry pattern
        // as the first-page overload.
        checkDramaInit(context, { dramaLoader.requestAllDramaByRecommend2(page, count, callBack) }) {
            MainThreadDispatcher.postDelayed({ requestAllDramaByRecommend(context, page, count, callBack) }, 200L)
        }
    }

    fun searchDrama(context: Context, query: String, isFuzzy: Boolean, callBack: (List<ScriptInfo>) -> Unit) {
        checkDramaInit(context, { dramaLoader.searchDramaFirstPage(query, isFuzzy, callBack) }) {
            MainThreadDispatcher.postDelayed({ searchDrama(context, query, isFuzzy, callBack) }, 200L)
        }
    }

    fun buildNewsOneTabWidget(context: Context, channelCategory: String, contentConfig: ContentConfig, callBack: (Fragment) -> Unit) {
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // This works like buildNewsTabsWidget, but it also passes the channel category to
        // NewsOneTabWidgetAction.
        checkContentInit(context, NewsOneTabWidgetAction(callBack, this, channelCategory, contentConfig)) {
            MainThreadDispatcher.postDelayed({ buildNewsOneTabWidget(context, channelCategory, contentConfig, callBack) }, 200L)
        }
    }

    fun requestAllDrama(context: Context, page: Int, count: Int, callBack: (List<ScriptInfo>) -> Unit) {
        checkDramaInit(context, { dramaLoader.requestAllDrama2(page, count, callBack) }) {
            MainThreadDispatcher.postDelayed({ requestAllDrama(context, page, count, callBack) }, 200L)
        }
    }

    fun requestAllDrama(context: Context, callBack: (List<ScriptInfo>) -> Unit) {
        checkDramaInit(context, { dramaLoader.requestAllDramaFirstPage(callBack) }) {
            MainThreadDispatcher.postDelayed({ requestAllDrama(context, callBack) }, 200L)
        }
    }

    fun requestDrama(context: Context, dramaIds: List<Long>, callBack: (List<ScriptInfo>) -> Unit) {
        // Batch lookup by id. The caller's list is captured, so each retry sends the same ids.
        checkDramaInit(context, { dramaLoader.requestDramaByIds(dramaIds, callBack) }) {
            MainThreadDispatcher.postDelayed({ requestDrama(context, dramaIds, callBack) }, 200L)
        }
    }

    fun createDramaDetail(context: Context, gzdpDrama: ScriptInfo, dramaDetailConfig: DramaDetailOptions, callBack: (DramaWidget) -> Unit) {
        checkDramaInit(context, {
            // The detail widget is built only after a successful login and is passed straight to
            // the callback.
            val dramaWidget = dramaLoader.createDetailWidget(gzdpDrama, dramaDetailConfig)
            callBack(dramaWidget)
        }) {
            MainThreadDispatcher.postDelayed({ createDramaDetail(context, gzdpDrama, dramaDetailConfig, callBack) }, 200L)
        }
    }

    fun requestKsFeedPage(context: Context, seriesId: Long, offset: Int, limit: Int, callback: ((List<DramaConfig>) -> Unit)?) {
        // Fetches a range of tubes for one series by offset and limit, through dramaKsLoader with
        // no readiness check.
        dramaKsLoader.requestTubes(context, seriesId, offset, limit, callback)
    }

    /**
     * Creates a KS content page for a pool with the given listeners. This passes straight through
     * to dramaKsLoader.createContentPage.
     */
    fun createKsDramaPage(
        context: Context,
        poolId: Long,
        dramaConfig: DramaConfig?,
        listener: GZKsContentPage.PageListener?,
        itemListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ) = dramaKsLoader.createContentPage(context, poolId, dramaConfig, listener, itemListener, interactListener)

}
