/*
 * Runs the ad-gated unlock and reward flows for the drama player. It picks one of five
 * AdController instances built in init, using the user flag and counts from AppUsageStore, then
 * loads that controller and reports the outcome through caller callbacks or DataCenter requests
 * such as addMovieTicket and requestInfoText. A separate ACompareLoadCenter request, also built in
 * init, is loaded and shown when the cached withdraw-guide result allows it; its listener posts
 * RefreshEvent 0 or 1 over EventBus on the main thread. Preload methods remember the last
 * placement of each kind so that repeated calls skip duplicate preloads. Several entry points
 * first branch on OperateModeUtil's mode and DataCenter's withdraw guide test.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.util.WithdrawUtil
import java.util.LinkedHashMap
import org.greenrobot.eventbus.EventBus
import unnamed.AdConfig
import unnamed.AdController
import unnamed.AdListener2
import unnamed.BasePresenter
import unnamed.BiCallback
import unnamed.AppUsageStore
import unnamed.DramaItem
import unnamed.DramaPlayView
import unnamed.DramaTracker
import unnamed.LabelProvider
import unnamed.MainThreadDispatcher
import unnamed.ReceiveAwardBean
import unnamed.RefreshEvent
import unnamed.ResultBean
import unnamed.StringDecoder
import unnamed.TicketRequestInfo
import unnamed.UserInfo2

class DramaPlayPresenter(host: DramaPlayView?) : BasePresenter {

    /**
     * Replaced by setActivityHost and set to null in destroy. Callbacks that arrive after destroy
     * therefore find it null, and every use goes through a safe call.
     */
    var host: DramaPlayView? = host
        private set

    /**
     * Built once in init, each with its own placement and the host activity as it was at
     * construction. selectAdByUserLevel chooses among adPrimary, adFallback and adPremium, and
     * selectAwardAd chooses between adAwardSlot and adStandard.
     */
    private var adPrimary: AdController?
    private var adFallback: AdController?
    private var adPremium: AdController?
    private var adStandard: AdController?
    private var adAwardSlot: AdController?
    private var loadCenter: ACompareLoadCenter.LoadRequest
    /**
     * Created on the first showAdWithTimeout call with the activity and screen size at that
     * moment. Later calls reuse it and only swap its listener.
     */
    private var cachedAd: AdController? = null

    /**
     * Dismisses any visible toast through ToastUtils. The unlock ad's failure path runs it before
     * reporting false.
     */
    internal val cancelToast: () -> Unit = { ToastUtils.cancel() }

    // Placements already preloaded, so the same ad is not preloaded twice
    private var lastUnlockPlacement = ""
    private var lastAwardPlacement = ""

    /**
     * For users whose flag passes isCode1108, a first count below 1 gives adPrimary; otherwise a
     * second count of at least 3 gives adPremium, else adFallback. Other users never get
     * adPrimary: a count3 of 2 gives adFallback and a count3 of 3 gives adPremium.
     */
    private fun selectAdByUserLevel(): AdController? {
        val flag = DataCenter.getInstance().getUserFlag()
        if (UserUtil.isCode1108(flag)) {
            val count = AppUsageStore.getCountFor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (count >= 1) {
                val count2 = AppUsageStore.getCountFor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return if (count2 >= 3) adPremium else adFallback
            }
            return adPrimary
        }
        val count3 = AppUsageStore.getCountFor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return if (count3 >= 3) adPremium else adFallback
    }

    /**
     * A count of 0 gives adStandard, and any count of 1 or more gives adAwardSlot.
     */
    private fun selectAwardAd(): AdController? {
        val count = AppUsageStore.getCountFor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return if (count >= 1) adAwardSlot else adStandard
    }

    /**
     * Null means the withdraw guide test has not answered yet. After the first answer, the Boolean
     * is reused for as long as the presenter lives.
     */
    private var needShowUnlockSuccess: Boolean? = null

    /**
     * The activity is read from host here only; a null host leaves every config with a null
     * activity.
     */
    init {
        val primaryConfig = AdConfig()
        primaryConfig.setActivity(host?.activity)
        primaryConfig.setPlacement(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        adPrimary = AdController(primaryConfig)
        val fallbackConfig = AdConfig()
        fallbackConfig.setActivity(host?.activity)
        fallbackConfig.setPlacement(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        adFallback = AdController(fallbackConfig)
        val premiumConfig = AdConfig()
        premiumConfig.setActivity(host?.activity)
        premiumConfig.setPlacement(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        adPremium = AdController(premiumConfig)
        val standardConfig = AdConfig()
        standardConfig.setActivity(host?.activity)
        standardConfig.setPlacement(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        adStandard = AdController(standardConfig)
        val awardConfig = AdConfig()
        awardConfig.setActivity(host?.activity)
        awardConfig.setPlacement(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        adAwardSlot = AdController(awardConfig)
        val request = ACompareLoadCenter.LoadRequest()
        request.activity = host?.activity
        // The LinkedHashMap keeps insertion order, so the VIP-label rule always comes before the
        // optional second rule.
        val rules = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.LoadItem>()
        val key1 = LabelProvider.resolveVipLabel()
        val loadItem1 = ACompareLoadCenter.LoadRequest.LoadItem()
        loadItem1.ratio = 1.0
        loadItem1.type = 1
        rules[key1] = loadItem1
        // The second rule, with ratio 1.0 and no type set, is added only when the flag matches
        // none of codes 9 to 13.
        val flag = DataCenter.getInstance().getUserFlag()
        if (!UserUtil.isCode9(flag) && !UserUtil.isCode10(flag) && !UserUtil.isCode11(
                flag
            ) && !UserUtil.isCode12(flag)
            && !UserUtil.isCode13(flag)
        ) {
            val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val loadItem = ACompareLoadCenter.LoadRequest.LoadItem()
            loadItem.ratio = 1.0
            rules[key] = loadItem
        }
        request.rules = rules
        loadCenter = request
        // This listener belongs to the ACompareLoadCenter request and is separate from the
        // per-flow listeners set on the AdController fields.
        loadCenter.listener = object : AdListener2() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                MainThreadDispatcher.post {
                    EventBus.getDefault().post(RefreshEvent(0))
                }
                // A successful load immediately calls loadAndShow on the same request, so loading
                // leads straight into a show attempt.
                ACompareLoadCenter.instanceLazy.loadAndShow(loadCenter)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                MainThreadDispatcher.post {
                    EventBus.getDefault().post(RefreshEvent(1))
                }
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$msg"
            }

            override fun onAdShowed() {
                super.onAdShowed()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${loadCenter.rules}"
                MainThreadDispatcher.post {
                    EventBus.getDefault().post(RefreshEvent(0))
                }
                // Once this ad has shown, the unlock-success ad is prepared for the next time
                // through preloadUnLockSuccessAd.
                host?.activity?.let { it ->
                    preloadUnLockSuccessAd(it)
                }
            }

            override fun onAdShowFailed(resultBean: ResultBean?) {
                super.onAdShowFailed(resultBean)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${resultBean?.message}"
                MainThreadDispatcher.post {
                    EventBus.getDefault().post(RefreshEvent(1))
                }
            }
        }
    }

    /**
     * Returns at once in debug builds. When the service has at least one valid cache for the base
     * label (queried with 5), the host shows it; otherwise the pause ad is preloaded through
     * preloadAOnPause.
     */
    private fun tryShowAOnPause(activity: Activity) {
        if (DramaDebug.isDebugEnabled()) return
        val syh = ComponentManager.getInstance().getSyhService()
        val caches = syh.getValidCaches(LabelProvider.resolveBaseLabel(), 5)
        if (caches.isNotEmpty()) {
            host?.showAOnPause(LabelProvider.resolveBaseLabel())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadAOnPause(activity)
        }
    }

    /**
     * Users in the free-unlock group get onResult(true) and a ticket without any ad. For everyone
     * else, closing the selected ad reports true and adds the ticket, and a failure cancels the
     * toast and reports false. When no controller is selected, nothing loads and onResult is not
     * invoked.
     */
    fun watchUnlockMovieSkitAd(
        showToken: String?,
        drama: DramaItem,
        position: Int,
        episode: DramaItem.Episode,
        onResult: (Boolean) -> Unit
    ) {
        val flag = DataCenter.getInstance().getUserFlag()
        if (UserUtil.isFreeUnlockGroup(flag)) {
            onResult(true)
            val idx = episode.index.toInt()
            addMovieTicket(drama, position, idx)
            return
        }
        val ad = selectAdByUserLevel()
        if (ad != null) {
            ad.setListener(object : AdListener2() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    onResult(true)
                    addMovieTicket(drama, position, episode.index.toInt())
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    cancelToast()
                    onResult(false)
                }
            })
            ad.loadDefault()
        }
    }

    /**
     * Same flow as watchUnlockMovieSkitAd, with a null show token.
     */
    fun watchUnlockMovieSkitAdWithoutKey(
        drama: DramaItem,
        position: Int,
        episode: DramaItem.Episode,
        onResult: (Boolean) -> Unit
    ) {
        watchUnlockMovieSkitAd(null, drama, position, episode, onResult)
    }

    /**
     * Converts the config timeout from seconds to milliseconds: 2.5 becomes 2500 ms. A zero or
     * negative timeout falls back to 5000 ms, and a null config shows nothing.
     */
    fun showUnLockShowKpa(activity: Activity, inAListenerAdapter: CPOnSPage.DramaListenerHolder) {
        val dc = DataCenter.getInstance()
        dc.getFastAdConfig { config ->
            if (config != null) {
                if (config.interactionAdTimeoutSec > 0.0) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val msg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${config.interactionAdTimeoutSec}"
                    val delayMs = (config.interactionAdTimeoutSec * 1000).toLong()
                    showAdWithTimeout(activity, inAListenerAdapter, delayMs)
                } else {
                    showAdWithTimeout(activity, inAListenerAdapter, 5 * 1000L)
                }
            }
        }
    }

    /**
     * Debug builds get (0.0, 0.0). ykt is the ecpm of the first valid cache for the VIP label
     * (queried with 5), and wx is the ecpm of the first cache for the selected unlock ad's
     * placement (queried with 6). A missing cache leaves 0.0 and starts a preload. The callback
     * runs synchronously, so those preloads never change the values reported.
     */
    fun queryEarnAndWithdrawAmounts(
        activity: Activity,
        callback: BiCallback<in Double, in Double, Unit>
    ) {
        if (DramaDebug.isDebugEnabled()) {
            callback.invoke(0.0, 0.0)
            return
        }
        var ykt = 0.0
        val syh = ComponentManager.getInstance().getSyhService()
        val ws = LabelProvider.resolveVipLabel()
        val caches = syh.getValidCaches(ws, 5)
        if (caches.isNotEmpty()) {
            ykt = caches[0].ecpm
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = "${LabelProvider.resolveVipLabel()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            preloadUnLockShowKPA(activity)
        }
        var wx = 0.0
        val ad = selectAdByUserLevel()
        ad?.getAdParam()?.getPlacement()?.let { key ->
            val wsLocal =
                ComponentManager.getInstance().getSyhService()
                    .getValidCaches(key, 6)
            if (wsLocal.isNotEmpty()) {
                wx = wsLocal[0].ecpm
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg = "$key${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                preloadAdForKey()
            }
        }
        callback.invoke(ykt, wx)
    }

    /**
     * Only swaps the view. The AdController fields keep the activity captured in init.
     */
    fun setActivityHost(host: DramaPlayView?) {
        this.host = host
    }

    /**
     * Calls requestPlayUrl with a fixed 3 and empty lambdas, so the outcome of the request is not
     * observed.
     */
    fun addMovieTicketByOver(
        drama: DramaItem,
        s: String,
        i: Int,
        s1: String,
        s2: String,
        i1: Int
    ) {
        DataCenter.getInstance()
            .requestPlayUrl(
                drama,
                s.toString(),
                i,
                3,
                s1,
                s2,
                i1,
                { },
            )
        {
        }
    }

    /**
     * Builds the ticket request for episode idx; the episode count is 0 when episodes is null. The
     * first lambda passed to loadDramaDetail reports true and the second reports false.
     */
    fun addMovieTicketAlt(
        drama: DramaItem,
        position: Int,
        idx: Int,
        src: String,
        st: Int,
        onResult: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$src"
        DataCenter.getInstance().loadDramaDetail(drama, TicketRequestInfo().apply {
            dramaId = drama.dramaId.toString()
            shortDramaEpisodeId = idx
            shortDramaEpisodeCount = drama.episodes?.size ?: 0
            source = src
            sourceType = st
        }, { onResult(true) }, {
            onResult(false)
        })
    }

    /**
     * Same as addMovieTicketAlt, except that placement is also sent as the request's extra.
     */
    fun addMovieTicketByPlacement(
        drama: DramaItem,
        position: Int,
        idx: Int,
        placement: String?,
        src: String,
        st: Int,
        onResult: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$src"
        DataCenter.getInstance().loadDramaDetail(drama, TicketRequestInfo().apply {
            dramaId = drama.dramaId.toString()
            shortDramaEpisodeId = idx
            shortDramaEpisodeCount = drama.episodes?.size ?: 0
            source = src
            extra = placement
            sourceType = st
        }, { onResult(true) },
            {
                onResult(false)
            })
    }

    /**
     * The callback chain runs in this order: load calls onLoaded and then shows the ad with a tip;
     * show preloads the next award ad; close asks requestInfoText(position, i1, 1) and passes the
     * result as a string. A failure reports null, but only while host is still set.
     */
    fun watchRedEnvelopeAd(
        position: Int,
        i1: Int,
        onLoaded: () -> Unit,
        onResult: (String?) -> Unit
    ) {
        val ad = selectAwardAd()
        if (ad != null) {
            ad.setListener(object : AdListener2() {
                override fun onAdFailed(err: String?) {
                    super.onAdFailed(err)
                    if (host != null) {
                        onResult(null)
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    onLoaded()
                    ad.showWithTip(host?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    DataCenter.getInstance().requestInfoText(
                        position,
                        i1,
                        1,
                    ) { result -> onResult(result?.toString()) }
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    preloadSelectedAd()
                }
            })
            ad.loadDefault()
        }
    }

    /**
     * Gives the caller the award controller once it has loaded; load failures are not reported.
     */
    fun loadAdThen(onAdReady: (AdController) -> Unit) {
        val ad = selectAwardAd()
        if (ad != null) {
            ad.setListener(object : AdListener2() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    onAdReady(ad)
                }
            })
            ad.loadDefault()
        }
    }

    /**
     * Gives the caller the unlock controller chosen by selectAdByUserLevel once it has loaded;
     * load failures are not reported.
     */
    fun loadAdForUnlock(onAdReady: (AdController) -> Unit) {
        val ad = selectAdByUserLevel()
        if (ad != null) {
            ad.setListener(object : AdListener2() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    onAdReady(ad)
                }
            })
            ad.loadDefault()
        }
    }

    /**
     * Fetches balance info first; AddMovieTicketBalanceCallback receives the drama, episode index,
     * this presenter and the position.
     */
    fun addMovieTicket(drama: DramaItem, position: Int, idx: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DataCenter.getInstance().getBalanceInfo(AddMovieTicketBalanceCallback(drama, idx, this, position))
    }

    /**
     * Same request as addMovieTicketAlt; the first lambda reports true and the second false.
     */
    fun addMovieTicketSimple(
        drama: DramaItem,
        position: Int,
        idx: Int,
        src: String,
        st: Int,
        onResult: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$src"
        DataCenter.getInstance().loadDramaDetail(drama, TicketRequestInfo().apply {
            dramaId = drama.dramaId.toString()
            shortDramaEpisodeId = idx
            shortDramaEpisodeCount = drama.episodes?.size ?: 0
            source = src
            sourceType = st
        }, { onResult(true) },
            {
                onResult(false)
            })
    }

    /**
     * Here the extra argument is stored as source and src is stored as extra, and the extra
     * argument is also the value appended to msg.
     */
    fun addMovieTicketWithCallback(
        drama: DramaItem,
        position: Int,
        idx: Int,
        src: String?,
        extra: String,
        st: Int,
        onResult: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$extra"
        DataCenter.getInstance().loadDramaDetail(drama, TicketRequestInfo().apply {
            dramaId = drama.dramaId.toString()
            shortDramaEpisodeId = idx
            shortDramaEpisodeCount = drama.episodes?.size ?: 0
            source = extra
            this.extra = src
            sourceType = st
        }, { onResult(true) },
            {
                onResult(false)
            })
    }

    /**
     * Preloads a fresh controller for the unlock placement and records it in lastUnlockPlacement.
     */
    fun preloadAdForKey() {
        val ad = selectAdByUserLevel()
        // The return inside this let exits the whole function. When the placement was already
        // preloaded, the unlock-success preload below is skipped too, but a null controller still
        // reaches it.
        ad?.getAdParam()?.getPlacement()?.let { key ->
            if (lastUnlockPlacement == key) return
            val config = AdConfig()
            config.setActivity(host?.activity)
            config.setPlacement(key)
            AdController(config).preload()
            lastUnlockPlacement = key
        }
        host?.activity?.let { preloadUnLockSuccessAd(it) }
    }

    /**
     * Passes an UnlockSuccessAdCallback for this activity to the cached show check.
     */
    private fun preloadUnLockSuccessAd(activity: Activity) {
        checkNeedShowUnLockSuccessAd(UnlockSuccessAdCallback(activity))
    }

    /**
     * Asks DataCenter only while needShowUnlockSuccess is null. Calls made before the first answer
     * arrives each send their own query, and every answer overwrites the cache.
     */
    private fun checkNeedShowUnLockSuccessAd(function: (Boolean) -> Unit) {
        if (needShowUnlockSuccess != null) {
            function(needShowUnlockSuccess!!)
        } else {
            DataCenter.getInstance().getWithdrawGuideTest() { code ->
                needShowUnlockSuccess = UserUtil.isCode1005(code)
                function(needShowUnlockSuccess!!)
            }
        }
    }

    /**
     * Shows the load-center ad only when the withdraw guide code passed isCode1005.
     */
    fun checkShowUnLockSuccessAd() {
        checkNeedShowUnLockSuccessAd { show ->
            if (show) {
                ACompareLoadCenter.instanceLazy.show(loadCenter)
            }
        }
    }

    /**
     * With hasSdkKey the container is the full screen width; otherwise it is 77%, so 1080 px
     * becomes 831. The height is 77% of the screen, so 2400 becomes 1848. The bounds are set
     * directly on the FrameLayout and are fixed when cachedAd is first created.
     */
    private fun showAdWithTimeout(activity: Activity, inAListenerAdapter: CPOnSPage.DramaListenerHolder, delayMs: Long) {
        if (cachedAd == null) {
            val cfg = AdConfig()
            cfg.setActivity(activity)
            cfg.setPlacement(LabelProvider.resolveVipLabel())
            val w = if (UserGroupTestManager.getInstance().hasSdkKey()) ScreenUtils.getScreenWidth() else (ScreenUtils.getScreenWidth() * 0.77).toInt()
            val fl = FrameLayout(activity)
            fl.setLeft(0)
            fl.setRight(w)
            fl.setTop(0)
            fl.setBottom((ScreenUtils.getScreenHeight() * 0.77).toInt())
            cfg.setContainer(fl)
            cachedAd = AdController(cfg)
        }
        cachedAd?.setListener(object : AdListener2() {
            override fun onAdClosed() {
                super.onAdClosed()
                inAListenerAdapter.onAdClosed()
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                inAListenerAdapter.onAdFailed(msg)
            }
        })
        cachedAd?.loadWithTimeout(delayMs)
    }

    /**
     * Preloads the award placement unless it matches lastAwardPlacement, then records it.
     */
    fun preloadSelectedAd() {
        val ad = selectAwardAd()
        ad?.getAdParam()?.getPlacement()?.let { key ->
            if (lastAwardPlacement == key) return
            val cfg = AdConfig()
            cfg.setActivity(host?.activity)
            cfg.setPlacement(key)
            AdController(cfg).preload()
            lastAwardPlacement = key
        }
    }

    /**
     * Does nothing in operate modes 4 and 5, or for the free-unlock group and codes 1101, 1102,
     * 1103, 1104, 1106 and 1108. Only the remaining users reach fetchCenterData.
     */
    fun queryEarnProgressRedEnvelope() {
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            if (operateMode == 4 || operateMode == 5) {
                return@getOperateMode
            }

            val flag = DataCenter.getInstance().getUserFlag()
            if (UserUtil.isFreeUnlockGroup(flag)) {
                return@getOperateMode
            }
            if (UserUtil.isCode1101(flag)) {
                return@getOperateMode
            }
            if (UserUtil.isCode1102(flag)) {
                return@getOperateMode
            }
            if (UserUtil.isCode1103(flag)) {
                return@getOperateMode
            }
            if (UserUtil.isCode1106(flag)) {
                return@getOperateMode
            }
            if (UserUtil.isCode1108(flag)) {
                return@getOperateMode
            }
            if (UserUtil.isCode1104(flag)) {
                return@getOperateMode
            }
            DataCenter.getInstance().fetchCenterData(QueryEarnProgressRedEnvelopeHandler(this))
        }

    }

    /**
     * Fetches balance info first; ReceiveAwardRequest gets the drama, the optional amount i, this
     * presenter and src.
     */
    fun receiveAward(drama: DramaItem, src: Int, i: Double? = null) {
        DataCenter.getInstance().getBalanceInfo(ReceiveAwardRequest(drama, i, this, src))
    }

    /**
     * On success, clears the red pocket flag, tracks the red packet price and notifies the host;
     * the failure lambda does nothing.
     */
    fun receiveAwardNewUser() {
        DataCenter.getInstance().fetchDramaInfo({ data: ReceiveAwardBean ->
            UserUtil.setRedPocketFlag(false)
            DramaTracker.trackRedpacketPrice(data.redpacketPrice)
            host?.receiveAwardNewUserSuccess(data)
        }) {
        }
    }

    /**
     * Returns the price as a string only when the award controller exists and its ad info has a
     * position; otherwise it returns null.
     */
    fun getCurrentAdValue(): String? {
        val ad = selectAwardAd()
        return if (ad != null && ad.getAdInfo().getPosition() != null) {
            ad.getAdInfo().getPrice().toString()
        } else {
            null
        }
    }

    /**
     * A ticket count above 0 lets the episode use a ticket; 0 or a negative count routes to
     * canNotUserMovieTicket.
     */
    fun requestUserMovieTicket(episode: DramaItem.Episode, listener: UserInfo2?) {
        DataCenter.getInstance().requestUserMovieTicket { movieTickets, _ ->
            if (movieTickets > 0) host?.canUserMovieTicket(episode, listener) else host?.canNotUserMovieTicket(episode)
        }
    }

    // BasePresenter impl
    override fun pause() {}

    override fun resume() {}

    /**
     * Clears host only; the controllers and cached state stay as they are.
     */
    override fun destroy() {
        this.host = null
    }

    /**
     * Passes the amount to WithdrawUtil with a shared callback object, so results are not tied to
     * this presenter.
     */
    internal fun checkWithdrawThreshold(amount: Double) {
        WithdrawUtil.isReachWithdrawThreshold(amount, CheckWhetherReachWithdrawThresholdCallback)
    }

    /**
     * Same as checkWithdrawThreshold, but checked against the all-money threshold.
     */
    internal fun checkAllWithdrawThreshold(amount: Double) {
        WithdrawUtil.isReachAllMoneyWithdrawThreshold(amount, CheckWhetherReachAllWithdrawThresholdCallback)
    }

    /**
     * True when the flag matches any code from 5 to 15, each of which is checked once.
     */
    internal fun isUserInAnyGroupFor(flag: Int): Boolean {
        return (UserUtil.isCode5(flag)
            || UserUtil.isCode6(flag)
                || UserUtil
            .isCode7(flag)
                || UserUtil.isCode8(flag)
                || UserUtil
            .isCode9(flag)
                || UserUtil.isCode13(flag)
                || UserUtil
            .isCode11(flag)
                || UserUtil.isCode12(flag)
                || UserUtil
            .isCode10(flag)
                || UserUtil.isCode14(flag)
                || UserUtil
            .isCode15(flag))
    }

    /**
     * Modes 1, 4 and 5 each wait for the withdraw guide test and then call tryShowAOnPause,
     * ignoring the test result. Any other mode does nothing.
     */
    fun showAOnPause(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            when (operateMode) {
                1 -> {
                    DataCenter.getInstance()
                        .getWithdrawGuideTest { tryShowAOnPause(activity) }
                }

                4 -> {
                    DataCenter.getInstance()
                        .getWithdrawGuideTest { tryShowAOnPause(activity) }
                }

                5 -> {
                    DataCenter.getInstance()
                        .getWithdrawGuideTest { tryShowAOnPause(activity) }
                }
            }
        }
    }

    /**
     * Each of modes 1, 4 and 5 gets its own withdraw-guide callback, and only the mode 4 callback
     * receives this presenter; other modes preload nothing.
     */
    fun preloadAOnPause(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            when (operateMode) {
                1 -> DataCenter.getInstance().getWithdrawGuideTest(PreloadAOnPauseUserTypeCallback(activity))
                4 -> DataCenter.getInstance().getWithdrawGuideTest(PreloadAOnPauseGroupCallback(this, activity))
                5 -> DataCenter.getInstance().getWithdrawGuideTest(PreloadAOnPauseHandler(activity))
            }
        }
    }

    /**
     * Mirrors preloadAOnPause for the unlock-show preload: one handler per mode, with only mode 4
     * receiving this presenter.
     */
    fun preloadUnLockShowKPA(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            when (operateMode) {
                1 -> {
                    DataCenter.getInstance()
                        .getWithdrawGuideTest(PreloadUnLockShowKpaHandler3(activity))
                }

                4 -> {
                    DataCenter.getInstance()
                        .getWithdrawGuideTest(PreloadUnLockShowKpaHandler1(this, activity))
                }

                5 -> {
                    DataCenter.getInstance()
                        .getWithdrawGuideTest(PreloadUnLockShowKpaHandler2(activity))
                }
            }
        }
    }
}
