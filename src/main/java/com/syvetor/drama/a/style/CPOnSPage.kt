/*
 * Shows a full-screen ad for a placement, either inside this translucent activity or, for
 * placements listed by LabelProvider.getTipList(), directly over the top activity without opening
 * a page. The launch variants store the caller's listener in a shared companion field and pass the
 * placement ID and flags as intent extras. initView then sizes the container after layout, builds
 * an AdController and shows the ad once it loads. Each ending event finishes the page and reports
 * to the stored listener, while the direct path wraps the listener in ForwardingListener.
 */
package com.syvetor.drama.a.style

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.base.activity.BaseTransparentActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.AdConfig
import unnamed.AdController
import unnamed.AdListener2
import unnamed.DramaTracker
import unnamed.LabelProvider
import unnamed.ResultBean
import unnamed.StringDecoder
import unnamed.WindowHelper

class CPOnSPage : BaseTransparentActivity() {
    private var callCloseTrack = false

    /**
     * Created inside the posted block in initView and null before it runs; the callbacks read it
     * both to show the ad and to get the placement ID passed to DramaTracker.
     */
    private var dramaA: AdController? = null

    /**
     * Set by onVideoCompleted and cleared by the next onAdClosed, so one close arriving after
     * completion leaves the page open until the user taps the close button revealed at completion.
     */
    private var callOnVideoFinish = false

    override fun activityBackgroundColor(): Int {
        return R.color.color_00000000
    }

    override fun backgroundColor(): Int {
        return R.color.color_80000000
    }

    override fun finish() {
        super.finish()
        // Passing 0, 0 removes the exit animation, matching the zero transition the launchers
        // request on entry.
        overridePendingTransition(0, 0)
    }

    override fun initBeforeContentView() {
        super.initBeforeContentView()
        WindowHelper.applyFullScreenFixes(this)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
    }

    /**
     * Lazy, so the lookup happens on first use after the content view is set; it stays invisible,
     * and so ignores taps, until the video completes.
     */
    private val ivClose: View by lazy { findViewById(R.id.iv_close) }

    override fun initView() {
        val container = findViewById<ViewGroup>(R.id.fl_container)
        ivClose.visibility = View.INVISIBLE

        // Runs after the first layout pass so container.width and height hold measured sizes; read
        // earlier they would be 0 and the scaling would give 0.
        container.post {
            // Width stays full when hasSdkKey() is true and is otherwise cut to 77%; height is
            // always cut to 77%. Example: 1080x1920 becomes 831x1478 without the key (831.6 and
            // 1478.4 truncated), or 1080x1478 with it.
            container.layoutParams.width = (if (UserGroupTestManager.getInstance().hasSdkKey())
                container.width else container.width * 0.77).toInt()
            container.layoutParams.height = (container.height * 0.77).toInt()
            container.requestLayout()
            val positionId = intent.getStringExtra(POSITION_ID)
            // Missing extras read as false; only launchAndFinish sets CANNOT_CANCEL to true and
            // only launchWithAutoClose sets AUTO_CLOSE.
            val cannotCancel = intent.getBooleanExtra(CANNOT_CANCEL, false)
            val autoClose = intent.getBooleanExtra(AUTO_CLOSE, false)
            val adConfig = AdConfig()
            adConfig.setContext(this)
            adConfig.setPositionId(positionId)
            adConfig.setContainer(container)
            val dA = AdController(adConfig)
            this.dramaA = dA
            dA.setListener(object : AdListener2() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Shows as soon as loading ends, using this page as the host activity.
                    dramaA?.show(this@CPOnSPage)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // The first close after the video finished is swallowed
                    if (callOnVideoFinish) {
                        callOnVideoFinish = false
                        return
                    }
                    // Reached only when the flag was already false; the page finishes first, then
                    // the stored listener and the tracker are told of the close for this
                    // placement.
                    callOnVideoFinish = false
                    finish()
                    aListenerAdapter?.onAdClosed()
                    DramaTracker.trackAdPosClose(dramaA?.adParam?.getPositionId(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdFailed(ec: String?) {
                    super.onAdFailed(ec)
                    // A load failure closes the page at once and passes the error code on
                    // unchanged.
                    finish()
                    aListenerAdapter?.onAdFailed(ec)
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    // Attached only once the ad is showing, and usable only after onVideoCompleted
                    // makes the button visible.
                    ivClose.setOnClickListener { view ->
                        finish()
                        aListenerAdapter?.onAdClosed()
                        DramaTracker.trackAdPosClose(dramaA?.adParam?.getPositionId(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                    // When cancellable, a tap on baseContentMain closes the page with the same
                    // three steps as the close button; launchAndFinish turns this off.
                    if (!cannotCancel) {
                        baseContentMain.setOnClickListener { view ->
                            finish()
                            aListenerAdapter?.onAdClosed()
                            DramaTracker.trackAdPosClose(dramaA?.adParam?.getPositionId(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        }
                    }
                    // Forwarded after the click handlers exist, so the caller sees the ad as shown
                    // only once it can be closed.
                    aListenerAdapter?.onAdShowed()
                }

                override fun onVideoCompleted() {
                    super.onVideoCompleted()
                    // Arms the flag consumed by onAdClosed, reveals the close button and reports
                    // onVideoFinish; with autoClose the page then ends at once as if the button
                    // had been tapped.
                    callOnVideoFinish = true
                    ivClose.visibility = View.VISIBLE
                    aListenerAdapter?.onVideoFinish()
                    if (autoClose) {
                        finish()
                        aListenerAdapter?.onAdClosed()
                        DramaTracker.trackAdPosClose(dramaA?.adParam?.getPositionId(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }

                override fun onAdFailedAt(bean: ResultBean?) {
                    super.onAdFailedAt(bean)
                    finish()
                    // Show failures reach the caller as onAdShowFailed with the result bean, after
                    // the page finishes.
                    aListenerAdapter?.onAdShowFailed(bean)
                }
            })
            // Hands the controller to a holder listener before loading so its callbacks can reach
            // it.
            if (aListenerAdapter is DramaListenerHolder) {
                (aListenerAdapter as DramaListenerHolder).drama = this.dramaA
            }
            // Loading starts last, after the listener and holder are set, so onAdLoaded cannot
            // arrive before there is a listener to handle it.
            dA.loadDefault()
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_cp_on_s_page
    }

    companion object Launcher {
        private val POSITION_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CANNOT_CANCEL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val AUTO_CLOSE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Shared by every page instance; each launch replaces it, so an open page reports to
         * whichever listener was stored last.
         */
        private var aListenerAdapter: AdListener2? = null

        /**
         * Uses no page and no container; ForwardingListener shows the ad on the top activity once
         * loaded, and a holder listener receives the controller before loading.
         */
        private fun startDirect(context: Context, positionId: String, listener: AdListener2?) {
            val adConfig = AdConfig()
            adConfig.setContext(context)
            adConfig.setPositionId(positionId)
            val dA = AdController(adConfig)
            val adapter = ForwardingListener(listener, dA)
            dA.setListener(adapter)
            if (listener is DramaListenerHolder) {
                listener.drama = dA
            }
            dA.loadDefault()
        }

        fun launch(
            context: Context,
            positionId: String,
            listener: AdListener2?
        ) {
            // Placements in the tip list take the direct path and leave aListenerAdapter
            // untouched.
            if (LabelProvider.getTipList().contains(positionId)) {
                startDirect(context, positionId, listener)
                return
            }
            // Stored before the activity starts because the page's callbacks read it later.
            aListenerAdapter = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(CANNOT_CANCEL, false)
            context.startActivity(intent)
            val activity = ActivityUtils.getActivityByContext(context)
            // Drops the enter animation on the caller's activity; skipped when no activity is
            // found for the context.
            activity?.overridePendingTransition(0, 0)
        }

        fun launchAndFinish(
            context: Context,
            positionId: String,
            listener: AdListener2?
        ) {
            // Same as launch except CANNOT_CANCEL is true, so only the close button ends the page.
            if (LabelProvider.getTipList().contains(positionId)) {
                startDirect(context, positionId, listener)
                return
            }
            aListenerAdapter = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(CANNOT_CANCEL, true)
            context.startActivity(intent)
            val activity = ActivityUtils.getActivityByContext(context)
            activity?.overridePendingTransition(0, 0)
        }

        fun launchWithAutoClose(
            context: Context,
            positionId: String,
            listener: AdListener2?
        ) {
            // Same as launch plus AUTO_CLOSE, so video completion ends the page without a tap.
            if (LabelProvider.getTipList().contains(positionId)) {
                startDirect(context, positionId, listener)
                return
            }
            aListenerAdapter = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(CANNOT_CANCEL, false)
            intent.putExtra(AUTO_CLOSE, true)
            context.startActivity(intent)
            val activity = ActivityUtils.getActivityByContext(context)
            activity?.overridePendingTransition(0, 0)
        }

        /**
         * Builds a detached FrameLayout whose bounds are set directly instead of by layout, sized
         * from the screen with the same 77% rule, then calls showIfReady with no listener.
         * Example: a 1080x2340 screen without the key gives 831x1801.
         */
        fun showAsOverlay(
            context: Context,
            positionId: String,
        ) {
            val adConfig = AdConfig()
            adConfig.setContext(context)
            adConfig.setPositionId(positionId)
            val width = if (UserGroupTestManager.getInstance().hasSdkKey())
                 ScreenUtils.getScreenWidth() else (ScreenUtils.getScreenWidth() * 0.77).toInt()
            val container = FrameLayout(context)
            container.left = 0
            container.right = width
            container.top = 0
            container.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            adConfig.setContainer(container)

            val dA = AdController(adConfig)
            dA.showIfReady()
        }

        /**
         * 预加载广告位的全屏广告，之后打开页面时可直接展示
         */
        fun preload(context: Context, positionId: String) {
            val adConfig = AdConfig()
            adConfig.setContext(context)
            adConfig.setPositionId(positionId)
            // The controller is created only for this call and is not kept.
            AdController(adConfig).preload()
        }

        /**
         * show, showPage, openPage and start all delegate to launch; openPage and start pass no
         * listener.
         */
        fun show(context: Context, positionId: String, listener: AdListener2? = null) {
            launch(context, positionId, listener)
        }

        fun showPage(context: Context, positionId: String, listener: AdListener2? = null) {
            launch(context, positionId, listener)
        }

        fun openPage(context: Context, positionId: String) {
            launch(context, positionId, null)
        }

        fun start(context: Context, positionId: String) {
            launch(context, positionId, null)
        }

        /**
         * Relays each callback to the caller's listener, renaming two of them: onVideoCompleted
         * becomes onVideoFinish and onAdFailedAt becomes onAdShowFailed. With a null listener
         * events are dropped, but a loaded ad is still shown.
         */
        private class ForwardingListener(
            private val listener: AdListener2?,
            private val controller: AdController
        ) : AdListener2() {

            override fun onLoaded() {
                super.onLoaded()
                listener?.onLoaded()
            }

            override fun onAdStarted() {
                super.onAdStarted()
                listener?.onAdStarted()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                listener?.onAdLoaded()

                // Shows on whichever activity is on top when loading finishes; if there is none,
                // the loaded ad is not shown from here.
                val topAvtivity = ActivityUtils.getTopActivity()
                if (topAvtivity != null) {
                    controller.show(topAvtivity)
                }
            }

            override fun onAdClosed() {
                super.onAdClosed()
                listener?.onAdClosed()
            }

            override fun onAdFailed(ec: String?) {
                super.onAdFailed(ec)
                listener?.onAdFailed(ec)
            }

            override fun onVideoCompleted() {
                super.onVideoCompleted()
                listener?.onVideoFinish()
            }

            override fun onAdPaused() {
                super.onAdPaused()
                listener?.onAdPaused()
            }

            override fun onAdResumed() {
                super.onAdResumed()
                listener?.onAdResumed()
            }

            override fun onAdShowed() {
                super.onAdShowed()
                listener?.onAdShowed()
            }

            override fun onAdDestroyed() {
                super.onAdDestroyed()
                listener?.onAdDestroyed()
            }

            override fun onAdFailedAt(bean: ResultBean?) {
                super.onAdFailedAt(bean)
                listener?.onAdShowFailed(bean)
            }
        }
    }

    /**
     * For listeners that need the controller; both the page path and the direct path set drama
     * before loading starts.
     */
    open class DramaListenerHolder : AdListener2() {
        var drama: AdController? = null
    }

    // Back press is ignored on this page
    override fun onBackPressed() {

    }
}
