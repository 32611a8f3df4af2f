/*
 * Decides whether to show an ad when the user switches to the DramaFuliFragment or
 * DramaMineFragment tab, and preloads the next one. checkShowSwitchAd is the entry point. It drops
 * calls made within adIntervalMillis of the last shown ad, then waits for the target fragment to
 * finish loading before loadTabSwitchAd builds a two-position LoadRequest. Both loading paths get
 * their positions from fetchPositions, which caches the pair chosen by the operate mode in the
 * companion. A shown ad stamps lastLoadTime and triggers preLoadTabSwitchAd, so the interval check
 * and the next preload both follow from the show callback.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.ACompareLoadCenter.LoadRequest
import com.syvetor.drama.a.ACompareLoadCenter.LoadRequest.LoadItem
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AdListener2
import unnamed.BiCallback
import unnamed.LabelProvider
import unnamed.ResultBean
import unnamed.StringDecoder

class TabSwitchUtil private constructor() {
    companion object {

        /**
         * Each flag is set the first time a switch arrives while the matching fragment is still
         * loading, so at most one deferred load is queued per fragment; nothing here resets it.
         */
        private var mineAdRequested = false
        private var fuliAdRequested = false

        /**
         * Wall-clock time of the last shown switch ad; the starting value of 0 lets the first
         * switch pass the interval check, because the current time is far larger than any
         * interval.
         */
        var lastLoadTime = 0L

        /**
         * Defaults to 60 seconds until initAdIntervalSec's config callback replaces it with a
         * positive configured value.
         */
        var adIntervalMillis: Long = 60 * 1000

        var switchAdEnabled = true

        /**
         * Cached positions filled by fetchPositions; an empty value means not yet resolved, so a
         * mode that yields no positions is asked for again on every call.
         */
        var aPosition = ""
        var bPosition = ""

        fun getInstance() = SingletonHolder.util

        /**
         * Runs when the companion is first accessed, so the config is requested before the first
         * interval check; the default interval applies until the callback runs.
         */
        init {
            initAdIntervalSec()
        }

        // The configured interval is given in seconds and replaces the default one when positive
        private fun initAdIntervalSec() {
            DataCenter.getInstance().getFastAdConfig {
                if (it != null) {
                    val adIntervalSec = it.interactionAdIntervalSec
                    if (adIntervalSec > 0) {
                        // Example: a configured 30 seconds becomes 30000 ms.
                        adIntervalMillis = (adIntervalSec * 1000).toLong()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.interactionAdIntervalSec + ""
                    }
                }
            }
        }
    }

    /**
     * The holder object is initialized on first access, so getInstance creates the single instance
     * lazily.
     */
    object SingletonHolder {
        val util = TabSwitchUtil()
    }

    fun setSwitchAdEnabled(enable: Boolean) {
        switchAdEnabled = enable
    }

    /**
     * Reports true only for operate modes 1, 4 and 5, the same modes for which fetchPositions
     * resolves positions.
     */
    fun checkNeedShowSwitchAd(callback: (Boolean) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode { mode ->
            callback(mode == 1 || mode == 4 || mode == 5)
        }
    }

    /**
     * The first position is preloaded through CPOnSPage and the second through ACompareLoadCenter;
     * when the mode yields no positions, both calls receive empty strings.
     */
    fun preLoadTabSwitchAd(activity: Activity) {
        fetchPositions(BiCallback { a, b ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LabelProvider.resolveTrialLabel()

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            CPOnSPage.preload(activity, a)
            ACompareLoadCenter.instanceLazy.loadSingle(b, activity)
        })
    }

    /**
     * fragment is compared with the simple class names of the two tab fragments; any other value
     * shows nothing.
     */
    fun checkShowSwitchAd(activity: Activity, fragment: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fragment

        val fuliTag = DramaFuliFragment::class.simpleName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fuliTag

        val mineTag = DramaMineFragment::class.simpleName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mineTag

        // Too soon after the last shown switch ad
        val currTime = System.currentTimeMillis()
        // Example: with the default 60000 ms, a switch 45000 ms after the last shown ad returns
        // here, while a switch at 60000 ms goes on.
        if (currTime - lastLoadTime < adIntervalMillis) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (currTime - lastLoadTime) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adIntervalMillis +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        if (fragment == DramaFuliFragment::class.simpleName) {
            // Loads at once if the fragment has finished loading; otherwise a single load is
            // queued to run when loading completes.
            if (DramaFuliFragment.getFragmentLoadFinishFlag().get()) {
                loadTabSwitchAd(activity)
            } else {
                // Without this flag, repeated switches during loading would each queue another
                // deferred load.
                if (!fuliAdRequested) {
                    fuliAdRequested = true
                    DramaFuliFragment.runWhenFragmentLoaded {
                        loadTabSwitchAd(activity)
                    }
                }
            }
        } else if (fragment == DramaMineFragment::class.simpleName) {
            if (DramaMineFragment.isFragmentLoadFinish.get()) {
                loadTabSwitchAd(activity)
            } else {
                if (!mineAdRequested) {
                    mineAdRequested = true
                    DramaMineFragment.whenLoaded {
                        loadTabSwitchAd(activity)
                    }
                }
            }
        }
    }

    /**
     * Returns the cached pair when both positions are set; otherwise it resolves them from the
     * operate mode, so the callback may run after this method returns.
     */
    private fun fetchPositions(callback: BiCallback<String, String, Unit>) {
        if (aPosition.isNotEmpty() && bPosition.isNotEmpty()) {
            callback.invoke(aPosition, bPosition)
            return
        }

        // The positions depend on the operate mode; other modes get none
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                1, 4 -> {
                    aPosition = LabelProvider.resolveTrialLabel()
                    bPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback.invoke(aPosition, bPosition)
                }
                5 -> {
                    aPosition = LabelProvider.resolveTrialLabel()
                    bPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback.invoke(aPosition, bPosition)
                }
                else -> {
                    // The empty strings are passed on but not cached, so the next call queries the
                    // operate mode again.
                    callback.invoke("", "")
                }
            }
        }
    }

    /**
     * Builds a request whose rules map the first position to a LoadItem of type 1 and the second
     * to a LoadItem of the default type, both with ratio 1.0. linkedMapOf keeps them in that
     * order, and the request is then handed to startLoad.
     */
    private fun loadTabSwitchAd(activity: Activity) {
        fetchPositions(BiCallback { a, b ->
            LoadRequest().apply {
                this.activity = activity
                rules = linkedMapOf(
                    a to LoadItem().apply {
                        ratio = 1.0
                        type = 1
                    },
                    b to LoadItem().apply { ratio = 1.0 }
                )
                listener = object : AdListener2() {
                    override fun onAdShowed() {
                        super.onAdShowed()
                        // Stamping the time here rather than on load makes the interval count from
                        // when an ad was actually shown; the preload then prepares the next ad.
                        lastLoadTime = System.currentTimeMillis()

                        preLoadTabSwitchAd(activity)
                    }

                    override fun onAdFailed(msg: String?) {
                        super.onAdFailed(msg)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                    }

                    override fun onAdShowFailed(error: ResultBean?) {
                        super.onAdShowFailed(error)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error?.message
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        val currTime = System.currentTimeMillis()
                        // The interval is checked again at load time because lastLoadTime may have
                        // moved forward between the request and the load.
                        if (currTime - lastLoadTime < adIntervalMillis) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (currTime - lastLoadTime) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adIntervalMillis +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            return
                        }
                        if (switchAdEnabled) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            return
                        }

                        // this@apply is the LoadRequest being built, so the same request goes to
                        // loadAndShow.
                        ACompareLoadCenter.instanceLazy.loadAndShow(this@apply)
                    }
                }
            }.also {
                ACompareLoadCenter.instanceLazy.startLoad(it)
            }
        })
    }
}
