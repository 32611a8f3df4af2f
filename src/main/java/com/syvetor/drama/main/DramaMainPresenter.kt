/*
 * Drives the main drama screen's flow: it reads the operate mode, fetches data through DataCenter
 * and passes the results to a DramaMainView. It also handles two interstitial ad paths. In the
 * first, one lazily built ACompareLoadCenter request races against the new-user red pocket dialog,
 * and three flags guarded by syncLock decide when the load is cancelled. In the second, an
 * AdController load races against a timer started by startNewUserInnerScreenAdTimber, and the
 * adLoaded and timerStarted flags guarded by timerLock make sure only one side acts. Most results
 * come back through callbacks, so dialogView may already be null when they arrive.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdConfig
import unnamed.AdController
import unnamed.AdListener2
import unnamed.AppUsageStore
import unnamed.BasePresenter
import unnamed.DramaMainView
import unnamed.MainThreadRunner
import unnamed.ResultBean
import unnamed.StringDecoder
import unnamed.UserProfileData

class DramaMainPresenter  : BasePresenter {


    /**
     * Set by the owning screen and cleared in destroy; every use in this class goes through a null
     * check, so late callbacks do nothing once it is null.
     */
    var dialogView: DramaMainView? = null

    /**
     * Becomes true only when the timeout timer fires; after that, the load and fail callbacks in
     * loadAndShowNewUserInnerScreenAd skip their work.
     */
    private val timerStarted = AtomicBoolean(false)

    /**
     * Set by the AdController load or fail callback, so a timer that fires later does not invoke
     * its timeout callback.
     */
    private val adLoaded = AtomicBoolean(false)

    private val timerLock = Any()

    /**
     * Must be set before the AdController load starts; onAdFailed measures the elapsed time from
     * it.
     */
    internal var startTime: Long = 0L
    /**
     * Together with configReady and adDisplayed, these are read and written only under syncLock so
     * the dialog side and the ad side see one consistent state.
     */
    private val loadCompleted = AtomicBoolean()
    private val configReady = AtomicBoolean()
    private val adDisplayed = AtomicBoolean()
    private var syncLock = Any()

    init {
        timerStarted.set(false)
        adLoaded.set(false)
        startTime = 0L
        loadCompleted.set(false)
        configReady.set(false)
        adDisplayed.set(false)
    }

    /**
     * Called from the dialog side. If the ad has already loaded successfully and the dialog is
     * still open, it cancels the pending load. It always records adDisplayed, so an ad that loads
     * afterwards performs the cancel in onAdLoaded instead; whichever of the two arrives second
     * does the cancel.
     */
    internal fun tryShowNewUserRedPocket() {
        // With no request built yet there is nothing to cancel, and adDisplayed stays unset.
        if (adLoadConfig == null) return

        synchronized(syncLock) {
            if (loadCompleted.get() && configReady.get()) {
                val v = dialogView
                if (null != v && !v.newUserRedPocketDialogIsDismiss()) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adLoadConfig?.rules
                    ACompareLoadCenter.getInstance().cancelLoad(adLoadConfig!!)
                }
            }
            adDisplayed.set(true)
        }

    }

    /**
     * 加载插屏广告
     */
    internal fun loadInnerScreenAd(activity: Activity, placementId: String, isFirstTime: Boolean = false) {

        // The request is built only once, so later calls reuse the first placementId, activity and
        // listener and only start the load again.
        if (null == adLoadConfig) {
            adLoadConfig = ACompareLoadCenter.LoadRequest().apply {
                this.activity = activity
                val rules = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.LoadItem>()
                // A single rule with ratio 1.0 sends the whole load to this one placement.
                rules[placementId] = ACompareLoadCenter.LoadRequest.LoadItem().apply {
                    ratio = 1.0
                    type = 1
                }
                this.rules = rules
            }
            adLoadConfig!!.listener = object :  AdListener2() {
                override fun onAdShowFailed(resultBean: ResultBean?) {
                    super.onAdShowFailed(resultBean)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resultBean?.message
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    // A failed load counts as completed but not ready, so tryShowNewUserRedPocket
                    // will not cancel anything.
                    synchronized(syncLock) {
                        this@DramaMainPresenter.loadCompleted.set(true)
                        this@DramaMainPresenter.configReady.set(false)
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    //让挂起的插屏红包弹窗继续展示
                     this@DramaMainPresenter.dialogView?.resumeNewUserRedPocketDialogOpenTimber()
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val v = this@DramaMainPresenter.dialogView
                    // Pauses the dialog's countdown only while the dialog is still showing;
                    // onAdClosed resumes it.
                    if (v != null && !v.newUserRedPocketDialogIsDismiss()) {
                        this@DramaMainPresenter.dialogView?.pauseNewUserRedPocketDialogOpenTimber()
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    synchronized(syncLock) {
                        // The dialog side has already run tryShowNewUserRedPocket, so the cancel
                        // must happen here, because that method will not run again for this load.
                        if (adDisplayed.get()) {
                            val v = dialogView
                            if (v != null && !v.newUserRedPocketDialogIsDismiss()) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adLoadConfig?.rules
                                ACompareLoadCenter.getInstance().cancelLoad(adLoadConfig!!)
                            }
                        }
                        loadCompleted.set(true)
                        configReady.set(true)
                    }
                }

            }
        }
        // A first-time caller marks the dialog side as already reached, so a later onAdLoaded
        // cancels the load at once.
        if (isFirstTime) {
            adDisplayed.set(true)
        }
        ACompareLoadCenter.getInstance().startLoad(adLoadConfig!!, 8000L)

    }

    private var adLoadConfig: ACompareLoadCenter.LoadRequest? = null

    /**
     * Holds the timer from startNewUserInnerScreenAdTimber, so a new timer or disposeTimeout can
     * stop the previous one.
     */
    private var timeoutDisposable: Disposable? = null

    /**
     * 这个可以保证最小间隔时长
     */
    internal var timeoutMillis: Long = 3000L

    /**
     * Both callbacks get receiveNext and this presenter, so they can report back to the view.
     */
    fun receiveAward(receiveNext: Boolean = false) {
        DataCenter.getInstance().fetchDramaInfo(
            ReceiveAwardCallback(receiveNext, this),
            ReceiveAwardMessageCallback(receiveNext, this)
        )
    }

    /**
     * 加载插屏广告
     */
    internal fun loadAndShowNewUserInnerScreenAd(
        activity: Activity,
        placementId: String,
        success: ((isSuccess: Boolean) -> Unit)? = null,
        dismiss: (() -> Unit)? = null
    ) {
        val ad = AdConfig().apply {
            this.activity = activity
            this.setAdPosition(placementId)
        }

        // The listener is attached before the fast-ad config is requested, so no load callback is
        // missed.
        val adController = AdController(ad)
        adController.setListener(object : AdListener2() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                synchronized(timerLock) {
                    // Acts only if the timer has not fired yet; it stops the timer and fetches the
                    // fast-ad config again, then hands the rest of the flow to
                    // NewUserInnerScreenAdLoaded.
                    if (!timerStarted.get()) {
                        disposeTimeout()

                        DataCenter.getInstance().getFastAdConfig(
                            NewUserInnerScreenAdLoaded(
                                adController,
                                this@DramaMainPresenter,
                                success,
                                activity
                            )
                        )
                    }
                    // Set even when the timer has already fired, so the timer body never runs the
                    // timeout callback after a load.
                    adLoaded.set(true)
                }
            }

            override fun onAdClosed() {
                super.onAdClosed()
                dismiss?.invoke()
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                synchronized(timerLock) {
                    if (!timerStarted.get()) {
                        disposeTimeout()
                        val now = System.currentTimeMillis()
                        // Example: with timeoutMillis 3000 and a failure 1200 ms after startTime,
                        // delay is 1800 and success(false) is posted 1800 ms later. A failure at
                        // 3500 ms gives -500, so the call is immediate.
                        val delay = timeoutMillis - (System.currentTimeMillis() - startTime)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(startTime) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(now) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + delay +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (delay > 0) {
                            MainThreadRunner.postDelayed({ success?.invoke(false) }, delay)
                        } else {
                            success?.invoke(false)
                        }

                    }
                    adLoaded.set(true)
                }
            }

            override fun onAdFailedAt(resultBean: ResultBean?) {
                super.onAdFailedAt(resultBean)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resultBean?.message
                // Unlike onAdFailed, this reports failure at once, without checking the timer or
                // setting adLoaded.
                success?.invoke(false)
            }
        })

        DataCenter.getInstance().getFastAdConfig(NewUserInnerScreenAdConfigLoaded(adController))

    }

    /**
     * 按配置的秒数启动计时，到时插屏广告仍未加载完成则回调 timeoutCallback
     */
    internal fun startNewUserInnerScreenAdTimber(timeoutCallback: (() -> Unit)?) {
        // Resets the flag so that the load and fail callbacks act again until the new timer fires.
        timerStarted.set(false)
        timeoutDisposable?.dispose()
        DataCenter.getInstance().getFastAdConfig { config: UserProfileData.FastAdConfig? ->
            val seconds = config?.interactionAdTimeoutSec ?: 0.0
            if (seconds > 0.0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + seconds + ""
                // Converting with toLong truncates the configured seconds, so 2.7 waits 2 seconds
                // and 0.5 waits 0.
                timeoutDisposable = Observable.timer(seconds.toLong(), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Same lock as the ad callbacks, so either the load result or the timeout
                        // wins, never both.
                        synchronized(timerLock) {
                            if (!adLoaded.get()) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                timeoutCallback?.invoke()
                            }
                            timerStarted.set(true)
                        }
                    }
            }
        }
    }


    /**
     * Stops a pending timer so that it never fires; timerStarted is not touched.
     */
    fun disposeTimeout() {
        timeoutDisposable?.dispose()
    }

    fun requestTab() {
        // The tab index is fetched first; the operate mode is then read, and both reach
        // RequestTabCallback.
        DataCenter.getInstance().fetchTabIndex { tab ->
            OperateModeUtil.getInstance().getOperateMode(
                RequestTabCallback(
                    this@DramaMainPresenter,
                    tab
                )
            )
        }
    }
    fun checkNewUserTip() {
        checkNewUserTip {
            dialogView?.showNewUserTip(it)
        }
    }
    /**
     * Wraps the boolean callback for checkLotteryAndLevelWithdraw; the public overload routes the
     * result to showNewUserTip.
     */
    private fun checkNewUserTip(call: (isShowNewUserTip: Boolean) -> Unit) {
        val checkNewUserTipCallback = NewUserTipCheckLambda(call)
        DataCenter.getInstance().checkLotteryAndLevelWithdraw(checkNewUserTipCallback)
    }



    /**
     * Only drops the view reference; pending timers and ad loads are not cancelled here.
     */
    override fun destroy() {
        this.dialogView = null
    }

    /**
     * 是否需要看剧
     */
    fun needShowFloatWindow(showFloatWindows: (isShowFloatWindow: Boolean) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode(
            NeedShowFloatWindowCallback(
                showFloatWindows
            )
        )
    }

    fun showNewUserRedPocketDialog(byAd: Boolean) {
        this.dialogView?.showNewUserRedPocketDialog(byAd)
    }
    /**
     * 开始主流程
     */
    fun startMainFlow(activity: Activity) {
        // Branches on the operate mode; values other than 1 to 4 start no further request.
        OperateModeUtil.getInstance().getOperateMode {
            when (it) {
                1 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DataCenter.getInstance().getWithdrawGuideTest(
                        MainFlowCodeHandler(
                            this@DramaMainPresenter,
                            activity
                        )
                    )
                }
                2 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Requests a refresh only when the stored date is not today; otherwise it goes
                    // straight to the new-user tip check, as mode 3 does.
                    if (!AppUsageStore.isDateToday()) {
                        DataCenter.getInstance().requestRefresh(
                            MainFlowGroupCallback(
                                this@DramaMainPresenter
                            )
                        )
                    } else {
                       checkNewUserTip()
                    }
                }
                3 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                   checkNewUserTip()
                }
                4 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    // MainFlowBiCallback gets the presenter and activity so it can continue the
                    // flow once the red pocket decision is known.
                    UserUtil.needShowNewUserRedPocket(
                        MainFlowBiCallback(
                            this@DramaMainPresenter,
                            activity
                        )
                    )
                }
                5 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
    }
    override fun pause() {

    }


    override fun resume() {

    }

    fun checkShowFloatWindow() {
        OperateModeUtil.getInstance().getOperateMode {
            // The new-user guide check runs only in operate mode 4; other modes do nothing here.
            if (it == 4) {
                UserUtil.needShowNewUserGuide(
                    ShowFloatWindowCallback(
                        this@DramaMainPresenter
                    )
                )
            }
        }
    }

    fun checkPreLoadDramaA(activity: Activity) {
        // The activity is passed through to CheckPreLoadDramaAHandler, which receives the operate
        // mode.
        OperateModeUtil.getInstance().getOperateMode(
            CheckPreLoadDramaAHandler(activity)
        )
    }
}
