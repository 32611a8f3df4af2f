/*
 * Connects one ad position described by an AdConfig to an AdController2 loader and relays the
 * loader's events to the config's own listener. Loading and preloading run through TaskGate, keyed
 * by the position. They first check whether the ad component or CacheManager can serve that
 * position, and only then ask the loader. SlotAdListener releases that key when a load succeeds or
 * fails. Each show path lowers the TaskGate ready flag left by an earlier reward video, resets the
 * per-show back-key flags and hands the loader an activity. While a reward or full-screen video is
 * showing, an optional key dialog turns the back key into a finish plus skip and close callbacks.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.ViewGroup

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

/**
 * The controller and its nested SlotAdListener share the three flags below; the listener reads and
 * writes them directly, and resetState clears two of them at the start of each activity-taking
 * show path.
 */
class AdSlotController(config: AdConfig) : AdSlotBase(config) {
    /**
     * Created once in init and kept for the slot's whole life; show paths pass it a new state or
     * an activity but never replace it.
     */
    private val loader: AdController2

    // Whether the close callback was already sent after a back-key close
    private var adClosed = false

    // Whether the skip callback was already sent after a back-key close
    private var sessionActive = false

    // Set while an ad is on screen, cleared when it closes
    private var rewardPending = false

    /**
     * The banner container and view factory are set only when the config supplies them, and a
     * failure in setAdStyle is swallowed so the loader is still built with the remaining settings.
     */
    init {
        val label: LabelHolder = LabelHolder(config.getPosition())
        val state = AdSlotState()
        config.getBannerContainer()?.let { state.setContainer(it) }
        // Each native view request goes to createAdViewFactory, which ignores the type and ad
        // arguments.
        config.getAdViewFactory()?.let { creator ->
            state.setListener { type, context, container, ad ->
                createAdViewFactory(creator, type, context, container, ad)
            }
        }
        try {
            state.setAdStyle(config.getAdStyle())
        } catch (ignored: Throwable) {
        }
        loader = AdController2(config.getContext(), label, state, SlotAdListener(config, this))
    }

    override fun isAdLoaded(): Boolean {
        // Returns false instead of throwing when the loader has no ad loader yet.
        return loader.getAdLoader()?.isReady() ?: false
    }

    override fun showAd() {
        // Delegates straight to the loader's resume, with no flag reset or reward bookkeeping,
        // unlike the three activity-taking show paths.
        loader.resume()
    }

    override fun preload() {
        // The lambda runs when TaskGate runs it for this position; it then chooses between the
        // component's ad, CacheManager and a loader reload.
        TaskGate.getInstance().runWhenKeyReady(getConfig().getPosition()) { showAdWithFallback(this) }
    }

    override fun pauseAd() {
        loader.destroy()
    }

    override fun resumeAd() {
        loader.recycle()
    }

    public override fun finishAd() {
        loader.release()
    }

    public override fun loadAd() {
        // Same gating as preload, but the final fallback is loader.reset() rather than reloadAd().
        TaskGate.getInstance().runWhenKeyReady(getConfig().getPosition()) { loadAdWithFallback(this) }
    }

    public override fun prepareAd(activity: Activity?, config: AdConfig) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getConfig().getPosition() +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Runs before resetState and the show call, while getAdInfo still describes the loader's
        // current ad, so a ready flag raised by a previous reward video is lowered first.
        notifyRewardEnd()

        // The state is rebuilt from the config passed in, not getConfig(), so a caller can supply
        // a different container, factory or style for this showing only.
        val state = AdSlotState()
        config.getBannerContainer()?.let { state.setContainer(it) }
        config.getAdViewFactory()?.let { creator ->
            state.setListener { type, context, container, ad ->
                createAdView(creator, type, context, container, ad)
            }
        }
        try {
            state.setAdStyle(config.getAdStyle())
        } catch (ignored: Throwable) {
        }
        // Clears the back-key skip and close flags so each can fire again for this show; without
        // it, a back press in a later show would send neither callback.
        resetState()
        loader.showAd(activity, state)
    }

    override fun destroyAd(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getConfig().getPosition() +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Same order as prepareAd: lower the reward ready flag, reset the back-key flags, then
        // pass the activity to the loader, here through show.
        notifyRewardEnd()
        resetState()
        loader.show(activity)
    }

    override fun displayAd(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getConfig().getPosition() +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        notifyRewardEnd()
        resetState()
        loader.attach(activity)
    }

    /**
     * Builds a new AdInfo2 on every call. Fields stay at their defaults when the loader has no ad
     * loader or no ad info. The click URL and ad unit id stay null when the statistics info is
     * missing.
     */
    public override fun getAdInfo(): AdInfo2 {
        val info = AdInfo2()
        loader.getAdLoader()?.let { adLoader ->
            info.setSourceId(adLoader.getSourceId())
            info.setEcpm(adLoader.getEcpm())
            info.setAdId(adLoader.getAdId())
            info.setAdType(adLoader.getAdType())
            info.setClickUrl(adLoader.getStatisticsInfo()?.getClickUrl())
            info.setAdUnitId(adLoader.getStatisticsInfo()?.getAdUnitId())
            info.setSessionId(adLoader.getSessionId())
            info.setPositionId(getConfig().getPosition())
        }
        loader.getAdInfo()?.let { adInfo ->
            info.setPackageName(adInfo.getPackageName())

            val type = adInfo.getSourceType()
            if (type != null) {
                // The when is an expression, so it must cover every AdSourceType; a new constant
                // fails to compile until it is mapped. Each constant maps to the AInfoAdSourceType
                // of the same name, e.g. FEED to FEED.
                val typeByAI =
                    when (type) {
                        AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                        AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                        AdSourceType.FEED -> AInfoAdSourceType.FEED
                        AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                        AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                        AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                        AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                        AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                        AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                    }
                info.setSourceType(typeByAI)
            }
        }
        return info
    }

    /**
     * Leaves rewardPending alone; only onAdClosed clears it, after removing the stack record.
     */
    private fun resetState() {
        sessionActive = false
        adClosed = false
    }

    /**
     * Raises the TaskGate ready flag only for reward videos; a null type or any other type, such
     * as FULL_VIDEO, changes nothing.
     */
    private fun notifyRewardStart() {
        val type = getAdInfo().getSourceType()
        if (type != null && type == AInfoAdSourceType.REWARD_VIDEO) {
            TaskGate.getInstance().setReady(true)
        }
    }

    /**
     * Can run several times for one ad, e.g. onVideoFinished and then onAdClosed both call it.
     */
    private fun notifyRewardEnd() {
        val type = getAdInfo().getSourceType()
        if (type != null && type == AInfoAdSourceType.REWARD_VIDEO) {
            TaskGate.getInstance().setReady(false)
        }
    }

    /**
     * Receives the loader's callbacks for one controller and forwards most of them to the config's
     * listener, adding stack, show-count and TaskGate bookkeeping on show, load and close.
     */
    class SlotAdListener(val adConfig: AdConfig, val controller: AdSlotController) : AdListener4 {
        /**
         * Keeps the record pushed on the last show so onAdClosed removes that same object from
         * AdStackManager.
         */
        private var activityRecord: ActivityRecord? = null

        override fun onAdShowed() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfig.getPosition() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Built from getAdInfo after the ad is showing, so it carries the current source id,
            // eCPM and type, plus the config's scene.
            activityRecord = ActivityRecord.fromAdInfo(controller.getAdInfo())
            activityRecord?.scene = adConfig.getScene()
            AdStackManager.getInstance().pushAd(activityRecord)

            // Marks the stack record as pending removal; onAdClosed removes it only while this is
            // true.
            controller.rewardPending = true

            controller.notifyRewardStart()

            adConfig.getAdListener()?.onAdShowed()
            ShowCountManager.getInstance().recordShow(adConfig.getPosition())

            // For video ads, a dialog over the top activity lets the back key close the ad
            if (adConfig.isBackKeyCloseEnabled()) {
                val adSourceType = controller.getAdInfo().getSourceType()
                if (adSourceType != null && (adSourceType == AInfoAdSourceType.REWARD_VIDEO || adSourceType == AInfoAdSourceType.FULL_VIDEO)) {
                    val topActivity = ActivityUtils.getTopActivity()
                    if (topActivity != null) {
                        // Any exception from building or showing the dialog is swallowed, so
                        // onAdShowed still completes.
                        try {
                            val dialog = KeyDialog(topActivity)
                            // Android passes both the down and the up event of a back press to
                            // this listener, so onKeyDown runs twice per press. The once-per-show
                            // flags limit the skip and close callbacks to one each.
                            dialog.setOnKeyListener { di, i, event -> onKeyDown(topActivity, adConfig, this, di, i, event) }
                            dialog.show()
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
        }

        override fun onVideoFinished() {
            // Lowers the reward ready flag when the video ends, before any close callback.
            controller.notifyRewardEnd()
        }

        override fun onAdFailedAt(sh1: AdPlatformInfo?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfig.getPosition() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                (if (sh1 == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sh1)

            val listener = adConfig.getAdListener()
            if (listener != null) {
                val result = ResultBean()
                // With a null sh1 the result has a null message and code 0; otherwise it has the
                // platform name and that platform's priority, e.g. priority 3 gives code 3.
                result.setMessage(sh1?.getPlatformName())
                result.setCode(sh1?.getPriority() ?: 0)
                listener.onAdFailedAt(result)
            }
        }

        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfig.getPosition() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // Load success and failure both release the position key that preload and loadAd pass
            // to runWhenKeyReady.
            TaskGate.getInstance().releaseKeyAsync(adConfig.getPosition())
            adConfig.getAdListener()?.onAdLoaded()
        }

        override fun onAdFailed(msg: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfig.getPosition() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            TaskGate.getInstance().releaseKeyAsync(adConfig.getPosition())
            adConfig.getAdListener()?.onAdFailed(msg)
        }

        override fun onAdClicked() {
            adConfig.getAdListener()?.onAdClicked()
        }

        override fun onRewardFinished() {
            adConfig.getAdListener()?.onRewardFinished()
        }

        override fun onAdClosed() {
            // Only the first close after a show removes the stack record. A repeated close finds
            // rewardPending false and skips the removal, but it still lowers the ready flag and
            // calls the listener.
            if (controller.rewardPending) {
                if (activityRecord != null) {
                    AdStackManager.getInstance().removeAd(activityRecord)
                }
                controller.rewardPending = false
            }
            controller.notifyRewardEnd()
            adConfig.getAdListener()?.onAdClosed()
        }

        override fun onSkippedVideo() {
            adConfig.getAdListener()?.onSkippedVideo()
        }

        /**
         * Per-platform load success is not forwarded, unlike per-platform failure.
         */
        override fun onAdLoadedAt(sh1: AdPlatformInfo?) {}

        override fun onRewardVerified() {
            adConfig.getAdListener()?.onRewardVerified()
        }

        override fun onVideoCompleted() {
            adConfig.getAdListener()?.onVideoCompleted()
        }

        override fun onAdShowFailed(ph1: AdEvent?) {
            // The AdEvent argument is dropped; the config listener only learns that the show
            // failed.
            adConfig.getAdListener()?.onAdShowFailed()
        }

        /**
         * Sends the skip callback once per show.
         */
        private fun handleShown() {
            // sessionActive is cleared only by resetState, so a later back press in the same show
            // sends no second skip.
            if (!controller.sessionActive) {
                adConfig.getAdListener()
                    ?.onSkippedVideo()
                controller.sessionActive = true
            }
        }

        /**
         * Sends the close callback once per show.
         */
        private fun handleShowing() {
            if (!controller.adClosed) {
                adConfig.getAdListener()
                    ?.onAdClosed()

                controller.adClosed = true
            }
        }

        companion object {
            /**
             * On the back key, finishes the ad activity and reports the ad as skipped and closed.
             *
             * @return always false, so the event is passed on.
             */
            private fun onKeyDown(
                activity: Activity,
                config: AdConfig,
                listener: SlotAdListener,
                di: DialogInterface,
                i: Int,
                event: KeyEvent,
            ): Boolean {
                // Any other key code falls through untouched.
                if (i == KeyEvent.KEYCODE_BACK) {
                    try {
                        activity.finish()
                    } catch (ignored: Exception) {
                    }
                    // The closing-by-back-key flag is true only while the skip and close callbacks
                    // run, so listeners can tell a back-key close from a normal one.
                    config.setClosingByBackKey(true)
                    listener.handleShown()
                    listener.handleShowing()
                    config.setClosingByBackKey(false)
                }
                // Returning false leaves the event unconsumed, so the dialog's own key handling
                // still runs.
                return false
            }
        }
    }

    companion object {
        /**
         * An ad already held by the ad component for this position wins. CacheManager.canShow is
         * checked next, and only when both say no is the loader asked to reload. Listener notices
         * are posted through MainThreadRunner, while reloadAd is called on the thread TaskGate
         * runs the lambda on.
         */
        private fun showAdWithFallback(controller: AdSlotController) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.getConfig().getPosition()

            val hasCachedAd = ComponentManager
                .getInstance()
                .getAdComponent()
                .hasAd(controller.getConfig().getPosition())

            if (hasCachedAd) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val detail = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.getConfig().getPosition()
                // Returns right after posting, so neither the cache check nor the reload runs.
                MainThreadRunner.runOnMainThread { notifyAdReady(controller) }
                return
            }

            if (CacheManager.getInstance().canShow(controller.getConfig().getPosition())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val detail = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.getConfig().getPosition()
                MainThreadRunner.runOnMainThread { notifyAdDisplay(controller) }
            } else {
                controller.loader.reloadAd()
            }
        }

        /**
         * Same three-way order as showAdWithFallback, with notifyAdFallback, notifyAdRequested and
         * loader.reset() in place of the show-side actions.
         */
        private fun loadAdWithFallback(controller: AdSlotController) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.getConfig().getPosition()

            val hasCached = ComponentManager
                .getInstance()
                .getAdComponent()
                .hasAd(controller.getConfig().getPosition())

            if (hasCached) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val detail = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.getConfig().getPosition()
                MainThreadRunner.runOnMainThread { notifyAdFallback(controller) }
                return
            }

            if (CacheManager.getInstance().canShow(controller.getConfig().getPosition())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val detail = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + controller.getConfig().getPosition()
                MainThreadRunner.runOnMainThread { notifyAdRequested(controller) }
            } else {
                controller.loader.reset()
            }
        }

        /**
         * Both view helpers are identical: type and ad are unused, and the view comes from an
         * AdViewCreator over the context, container and factory.
         */
        private fun createAdView(
            factory: AdViewFactory,
            type: Int,
            context: Context,
            container: ViewGroup,
            ad: NativeAdBase<*>,
        ): AdView2 {
            return AdViewCreator(context, container, factory).create()
        }

        private fun createAdViewFactory(
            factory: AdViewFactory,
            type: Int,
            context: Context,
            container: ViewGroup,
            ad: NativeAdBase<*>,
        ): AdView2 {
            return AdViewCreator(context, container, factory).create()
        }

        /**
         * Each of the four notify helpers reports to the config listener through onAdFailed with a
         * message from StringDecoder, and does nothing when no listener is set.
         */
        private fun notifyAdReady(controller: AdSlotController) {
            controller.getConfig().getAdListener()?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdRequested(controller: AdSlotController) {
            controller.getConfig().getAdListener()?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdDisplay(controller: AdSlotController) {
            controller.getConfig().getAdListener()?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyAdFallback(controller: AdSlotController) {
            controller.getConfig().getAdListener()?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
