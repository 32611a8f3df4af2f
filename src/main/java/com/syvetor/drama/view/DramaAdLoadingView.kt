/*
 * A full-screen interstitial that animates while an ad loads and reports the outcome through
 * resultCallback. On attach it starts a looping rotation of a light image and a single 0–100
 * progress fill, and after two seconds it fetches a test group and then an ad config from
 * DataCenter. It then asks ACompareLoadCenter to load between two ad slots and shows the ad once
 * one has loaded. The callback gets true when the ad closes or for group 1105, and false for no
 * Activity, an ineligible group, a missing ID or a failed load or show. Detaching cancels the
 * delayed start and the animators.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdListener2
import unnamed.DoubleSplitParser
import unnamed.MainThreadDispatcher
import unnamed.ResultBean
import unnamed.StringDecoder

/**
 * 短剧广告中间页——等待加载 + 加载完成展示广告
 */
class DramaAdLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * With a root given and attachToRoot true, inflate returns the root itself, so this is the
     * FrameLayout. The click listener set in init therefore swallows every click on the whole
     * page.
     */
    private val rootView: View =
        LayoutInflater.from(context).inflate(R.layout.gz_drama_ad_loading, this, true)

    /**
     * Must be set before the view is attached plus two seconds, because that is when the first
     * result can arrive.
     */
    var resultCallback: ((Boolean) -> Unit)? = null

    /**
     * Lookups are lazy and nullable, so the update methods quietly skip a view missing from the
     * layout.
     */
    private val lightIv by lazy { rootView.findViewById<ImageView?>(R.id.light_iv) }

    private val progressBar by lazy { rootView.findViewById<ProgressBar?>(R.id.progress_bar) }

    private val descTv by lazy { rootView.findViewById<TextView?>(R.id.desc_tv) }

    private var rotateAnimator: ValueAnimator? = null

    private var progressAnimator: ValueAnimator? = null

    private var rotationDeg = 0f

    /**
     * Shared by onAdShowFailed and onAdClosed so that only the first of the two reports. It is
     * never reset.
     */
    private var adShown = false

    /**
     * The fill takes four seconds and does not repeat, while the load starts at two seconds, so
     * the bar can reach 100 before any ad arrives.
     */
    private var animDuration = 4 * 1000L

    /**
     * Kept as one instance so that onDetachedFromWindow can cancel exactly the Runnable that was
     * posted.
     */
    private val loadAdRunnable = Runnable { loadAndShowNewUserAd(getActivity()) }

    init {
        // Consume clicks while the loading page is shown
        rootView.setOnClickListener {
        }
        descTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimations()
        // Delays the load by two seconds. Detaching within that window cancels it, so no request
        // is made.
        MainThreadDispatcher.postDelayed(
            loadAdRunnable,
            2 * 1000L
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This cancels only the pending start. A request already handed to ACompareLoadCenter is
        // not cancelled here.
        MainThreadDispatcher.cancel(loadAdRunnable)
        cancelAnimators()
    }

    private fun loadAndShowNewUserAd(activity: Activity?) {
        // Without an Activity the ad cannot be shown, so this reports false at once.
        if (activity == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            resultCallback?.invoke(false)
            return
        }
        // Only the ten listed codes may go on. Any other group reports false without loading a
        // config.
        DataCenter.getInstance().getWithdrawGuideTest { withdrawGuideTest ->
            if (!UserUtil.isCode1001(withdrawGuideTest)
                && !UserUtil.isCode1002(withdrawGuideTest)
                && !UserUtil.isCode1107(withdrawGuideTest)
                && !UserUtil.isCode1105(withdrawGuideTest)
                && !UserUtil.isCode1003(withdrawGuideTest)
                && !UserUtil.isCode1004(withdrawGuideTest)
                && !UserUtil.isCode1005(withdrawGuideTest)
                && !UserUtil.isCode5(withdrawGuideTest)
                && !UserUtil.isCode6(withdrawGuideTest)
                && !UserUtil.isCode8(withdrawGuideTest)
            ) {
                resultCallback?.invoke(false)
                return@getWithdrawGuideTest
            }
            DataCenter.getInstance().getFastAdConfig { config ->
                val adConfigId: String
                val adConfigId2: String
                val d: Double
                // Codes 1002, 1107 and 1003 take this branch. Both branches read the discount the
                // same way, from index 0 of rewardVideoEcpmDiscount.
                if (UserUtil.isCode1002(withdrawGuideTest) || UserUtil.isCode1107(withdrawGuideTest) || UserUtil.isCode1003(withdrawGuideTest)) {
                    adConfigId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    adConfigId2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    d =
                        DoubleSplitParser.parseDoubleAt(config?.rewardVideoEcpmDiscount, 0)
                } else {
                    adConfigId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    adConfigId2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    d = DoubleSplitParser.parseDoubleAt(config?.rewardVideoEcpmDiscount, 0)
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + d
                // Group 1105 counts as success without loading any ad, even though IDs and a
                // discount were resolved above.
                if (UserUtil.isCode1105(withdrawGuideTest)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    resultCallback?.invoke(true)
                    return@getFastAdConfig
                }
                // Checked after the 1105 shortcut, so that group never reaches this test.
                if (adConfigId.isEmpty() || adConfigId2.isEmpty()) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    resultCallback?.invoke(false)
                    return@getFastAdConfig
                }
                val request = ACompareLoadCenter.LoadRequest()
                // A LinkedHashMap keeps the first ID first. If both IDs are equal, the second put
                // overwrites the first, leaving one rule with ratio d.
                val rules = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.LoadItem>()
                rules[adConfigId] = ACompareLoadCenter.LoadRequest.LoadItem().apply {
                    ratio = 1.0
                }
                rules[adConfigId2] = ACompareLoadCenter.LoadRequest.LoadItem().apply {
                    // For example, a parsed discount of 0.8 gives the second slot ratio 0.8
                    // against the first slot's 1.0.
                    ratio = d
                }
                request.rules = rules
                request.activity = activity
                request.listener = object : AdListener2() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // The request is shown as soon as it loads and is then removed from the
                        // center.
                        ACompareLoadCenter.getInstance().loadAndShow(request)
                        ACompareLoadCenter.getInstance().removeRequest(request)
                    }

                    override fun onAdImpressed() {
                        super.onAdImpressed()
                    }

                    // This reports false without setting adShown, so a later show failure or close
                    // can still report a second time.
                    override fun onAdFailed(msg: String?) {
                        super.onAdFailed(msg)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                        resultCallback?.invoke(false)
                    }

                    override fun onAdShowFailed(resultBean: ResultBean?) {
                        super.onAdShowFailed(resultBean)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resultBean?.message
                        if (!adShown) {
                            adShown = true
                            resultCallback?.invoke(false)
                        }
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        // The page stops animating before reporting success.
                        cancelAnimators()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (!adShown) {
                            adShown = true
                            resultCallback?.invoke(true)
                        }
                    }
                }
                ACompareLoadCenter.getInstance().startLoad(request)
            }
        }
    }

    /**
     * A plain cast works when the view was inflated with an Activity. Otherwise ActivityUtils
     * resolves the Activity from the context.
     */
    private fun getActivity(): Activity? {
        var activity: Activity? = context as? Activity
        if (activity == null) {
            activity = ActivityUtils.getActivityByContext(context)
        }
        return activity
    }

    private fun startRotateAnimation() {
        // Animators are built once and reused, so a reattach calls start() on the same instance
        // and begins again from zero.
        if (rotateAnimator == null) {
            rotateAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                addUpdateListener {
                    updateRotation(it)
                }
                // Input 0..1 over two seconds, repeated forever, scaled by updateRotation into one
                // full turn every two seconds.
                duration = 2 * 1000L
                repeatCount = ValueAnimator.INFINITE
            }
        }
        rotateAnimator?.start()
    }

    private fun startProgressAnimation() {
        if (progressAnimator == null) {
            // Goes linearly from 0 to 100 over animDuration, about 25 per second, so at one second
            // the bar shows 25.
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                interpolator = LinearInterpolator()
                addUpdateListener {
                    updateProgress(it)
                }
                duration = animDuration
            }
        }
        progressAnimator?.start()
    }

    private fun startAnimations() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        startRotateAnimation()
        startProgressAnimation()
    }

    private fun cancelAnimators() {
        // cancel() leaves the views at their last values. The bar is not reset until the next
        // start.
        progressAnimator?.cancel()
        rotateAnimator?.cancel()
    }

    private fun updateProgress(it: ValueAnimator) {
        val pb = progressBar ?: return
        val progress = it.animatedValue as Int
        // Several frames round to the same integer, so this skips setting a value the bar already
        // holds.
        if (progress != pb.progress) {
            pb.progress = progress
            val logMessage =
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${progressBar?.progress}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$progress"
        }
    }

    private fun updateRotation(it: ValueAnimator) {
        // For example, a fraction of 0.25 gives 90 degrees and 0.5 gives 180.
        rotationDeg = (it.animatedValue as Float) * 360f
        if (lightIv?.rotation != rotationDeg) {
            lightIv?.rotation = rotationDeg
            val logMessage =
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${lightIv?.rotation}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$rotationDeg"
        }
    }

    companion object {
        @JvmField
        val LOG_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
