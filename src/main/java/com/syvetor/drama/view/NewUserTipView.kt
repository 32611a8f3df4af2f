/*
 * Shows a full-screen popup that offers a new user a swipeable carousel of recommended dramas and
 * a free-watch button, which may first require a rewarded ad. A host attaches through setCallback
 * or setListener; the first attach runs requestData, which loads recommendations and their drama
 * records into two lists kept index-aligned, then showRecommend builds the pager, reports onShow
 * and may start an auto-click countdown. The button, a tapped page and an expired countdown all
 * pass through requestAd, which picks between loading an ad in showDramaA and going straight to
 * goToWatch. The shared currentIndex, set by the pager's page callback, decides which drama every
 * action uses, and each outcome reaches the host through notifyResult.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdConfig
import unnamed.AdController
import unnamed.AnimationLoader
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.DramaTracker
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.UserProfileData

/**
 * Inflates its own layout as its content. Several texts, the title background, the countdown
 * switch and the video icon are set from DataCenter callbacks, so they can change after
 * construction.
 */
class NewUserTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private val rootView: View
    /**
     * Set from the withdraw-guide test code in init and read only by updateBtnTimeout, so it must
     * be set before the deferred block in showRecommend runs.
     */
    private var btnTimeoutEnabled = false
    /**
     * Countdown length in seconds, copied from the fast ad config's autoPlayDramaSec; it stays 0
     * when that config is null, and 0 keeps the countdown hidden.
     */
    private var countdownSec = 0.0
    private var countdownDisposable: Disposable? = null
    private val rootCl: ViewGroup? by lazy { rootView.findViewById(R.id.tip_root_cl) }
    private val viewPager: ViewPager2? by lazy { rootView.findViewById(R.id.view_pager) }
    private val freeGetBtnCl: View? by lazy { rootView.findViewById(R.id.free_get_btn_cl) }
    internal val freeGetTv: TextView? by lazy { rootView.findViewById(R.id.free_get_tv) }
    private val titleCl1: TextView? by lazy { rootView.findViewById(R.id.drama_new_user_tip_title_cl1) }
    internal val videoIconIv: ImageView? by lazy { rootView.findViewById(R.id.video_icon_iv) }
    private val titleCl: ViewGroup? by lazy { rootView.findViewById(R.id.drama_new_user_tip_title_cl) }
    private val timeOutTv: TextView? by lazy { rootView.findViewById(R.id.free_get_btn_time_out_tv) }
    /**
     * Recommendations in display order; dramaList holds the matching DramaItem at the same index,
     * or null where no playable record was found.
     */
    internal val recommendList = mutableListOf<UserProfileData.ConfigInfo.RecommendDrama>()
    internal val dramaList = mutableListOf<DramaItem?>()
    /**
     * Page shown first. It is replaced in requestData by the last recommendation with center == 1
     * and stays 1 when none has it.
     */
    internal var startPosition = 1
    private var listener: TipListener? = null
    private var callback: NewUserTipCallback? = null
    private var loadingDialog: CoverPageLoadingDialog? = null
    private var delayDisposable: Disposable? = null
    /**
     * Set while an ad is being loaded or shown, so repeated clicks cannot start a second load;
     * resetAdState clears it.
     */
    private val adShowing = AtomicBoolean(false)
    internal var adController: AdController? = null
    internal var closeDialog: DramaCloseDialogView? = null
    private var adapter: RecyclerView.Adapter<NewUserTipHolder>? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Index of the selected page, used for both recommendList and dramaList; tracking calls report
     * it 1-based.
     */
    private var currentIndex = 0
    /**
     * True until the first onPageSelected, which comes from setCurrentItem in setupViewPager
     * rather than from the user.
     */
    private var suppressTrack: Boolean = true
    internal var countdownSuffix = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    init {
        // With attachToRoot set to true, inflate returns this view, so every lazy lookup below
        // searches this popup's own hierarchy.
        rootView = LayoutInflater.from(context).inflate(
            R.layout.gz_drama_new_user_tip, this, true
        )
        freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleCl1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // An empty click listener makes the root clickable, so taps on the popup background are
        // consumed instead of reaching views underneath.
        rootCl?.setOnClickListener { }
        // The title text depends on the drama source type and, for source 1, on the withdraw-guide
        // test code; the text set just above stays only until these callbacks answer.
        DataCenter.getInstance().getDramaSourceType { dramaSourceType ->
            if (dramaSourceType == 1) {
                DataCenter.getInstance().getWithdrawGuideTest { code ->
                    if (UserUtil.isCode1003(code)) {
                        titleCl1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        titleCl1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            } else {
                titleCl1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        // Code 1004 enables the countdown and uses the alternate title background; codes 1101 to
        // 1104 enable it with the normal background; every other code disables it.
        DataCenter.getInstance().getWithdrawGuideTest { code ->
            if (UserUtil.isCode1004(code)) {
                setBtnTimeoutEnabled(true)
                titleCl?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg2)
            } else {
                val need = UserUtil.isCode1101(code) || UserUtil.isCode1102(code) ||
                        UserUtil.isCode1103(code) || UserUtil.isCode1104(code)
                setBtnTimeoutEnabled(need)
                titleCl?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
            }
        }
        // The video icon is only shown when an ad has to be watched first
        requestAd { need ->
            if (need) {
                videoIconIv?.visibility = View.VISIBLE
            } else {
                videoIconIv?.visibility = View.GONE
            }
        }
        // The countdown is cancelled first so it cannot auto-click after the user already has. The
        // host is then notified, the click is tracked with the 1-based position, and requestAd
        // picks the ad path or direct playback.
        freeGetBtnCl?.setOnClickListener {
            cancelCountdown()
            listener?.onItemClick()
            val drama = dramaList.getOrNull(currentIndex)
            DramaTrackReporter.trackPopClick(
                drama,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                currentIndex + 1,
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                drama
            )
            requestAd { needAdBlock ->
                if (needAdBlock) {
                    showDramaA()
                } else {
                    goToWatch()
                }
            }
        }
        // The navigation bar is made black while the popup is up; goToWatch sets it back to white.
        if (context is Activity) {
            BarUtils.setNavBarColor(context,
                ContextCompat.getColor(context, R.color.color_000000))
        }
    }

    private fun startCountdown() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countdownSec
        // interval emits 0, 1, 2 and so on, one per second, and the shown value is countdownSec -
        // 1 - t truncated. With countdownSec 5, updateBtnTimeout first shows 5, then 4, 3, 2 and
        // 1, and t = 4 gives 0, which fires autoBtnClick after five seconds. With 4.5 the ticks
        // show 3, 2, 1 and then 0 at t = 3.
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + t
                val time = (countdownSec - 1 - t).toInt()
                timeOutTv?.text = time.toString() + countdownSuffix
                // When the countdown runs out the button is clicked automatically
                if (time <= 0) {
                    cancelCountdown()
                    autoBtnClick()
                }
            }
    }

    private fun cancelCountdown() {
        // Disposing more than once does nothing, so every exit path can call this; the field keeps
        // the disposed instance.
        countdownDisposable?.dispose()
    }

    /**
     * Stores the selected drama in DataCenter, then branches on the test code. Codes 1002, 1107
     * and 1004 wait for the fast ad config and go to goToWatch without loading an ad here. Any
     * other code builds an AdController whose place code depends on whether the code is one of
     * 1101 to 1104, and loads it only if no other ad is in progress.
     */
    internal fun showDramaA() {
        if (dramaList.size > currentIndex) {
            DataCenter.getInstance().setDrama(dramaList[currentIndex])
        }
        DataCenter.getInstance().getWithdrawGuideTest { code1 ->
            if (UserUtil.isCode1002(code1) || UserUtil.isCode1107(code1) ||
                UserUtil.isCode1004(code1)
            ) {
                DataCenter.getInstance().getFastAdConfig {
                    goToWatch()
                }
            } else {
                val config = AdConfig()
                config.activity = getActivity()
                if (UserUtil.isCode1101(code1) || UserUtil.isCode1102(code1) ||
                    UserUtil.isCode1103(code1) || UserUtil.isCode1104(code1)
                ) {
                    config.placeCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    config.placeCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                adController = AdController(config)
                // Only one ad may be loaded at a time
                if (adShowing.compareAndSet(false, true)) {
                    // The loading dialog appears only if the ad has not displayed within 500 ms;
                    // onAdDisplay disposes the timer through dismissLoading.
                    showLoadingDelayed()
                    val controller = adController!!
                    controller.setListener(object : AdController.AdControllerListener {
                        override fun onAdRequest() {
                        }

                        override fun onAdDisplay() {
                            dismissLoading()
                            checkShowToast()
                        }

                        override fun onAdComplete(
                            errorCode: Int, errorMsg: String?, block: Boolean
                        ) {
                            // The guard and loading dialog are reset first so a later click can
                            // load again. Playback follows a blocked completion with code 200,
                            // codes 1002 or 1001, or any completion that is not blocked; a blocked
                            // completion with another code leaves the popup open.
                            resetAdState()
                            if (block && errorCode == 200) {
                                goToWatch()
                            } else if (errorCode == 1002) {
                                goToWatch()
                            } else if (errorCode == 1001) {
                                goToWatch()
                            } else if (!block) {
                                goToWatch()
                            }
                        }
                    })
                    controller.loadDefault()
                }
            }
        }
    }

    /**
     * Shows the second-ad toast when the ad appears, only when the fast ad config has a non-empty
     * secondAdToast.
     */
    internal fun checkShowToast() {
        DataCenter.getInstance().getFastAdConfig {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it?.secondAdToast
            it?.secondAdToast?.let {
                if (it.isNotEmpty()) {
                    DramaToastDialogView(context).showToast(it, 1000L, 1000L)
                }
            }
        }
    }

    /**
     * Uses the context directly when it is an Activity, otherwise asks ActivityUtils to find one
     * from it; the result can still be null.
     */
    internal fun getActivity(): Activity? {
        val activity = if (context is Activity) {
            context as Activity
        } else {
            null
        }
        return activity ?: ActivityUtils.getActivityByContext(context)
    }

    /**
     * Runs only when the countdown was enabled. If the config is null, countdownSec keeps its old
     * value, so a positive value from an earlier call still starts the countdown. The initial
     * label shows the truncated seconds before the first tick changes it.
     */
    private fun updateBtnTimeout() {
        if (btnTimeoutEnabled) {
            DataCenter.getInstance().getFastAdConfig { config ->
                if (null != config) {
                    countdownSec = config.autoPlayDramaSec
                }
                if (countdownSec > 0) {
                    timeOutTv?.let {
                        it.visibility = View.VISIBLE
                        it.text = countdownSec.toInt().toString() + countdownSuffix
                        startCountdown()
                    }
                } else {
                    timeOutTv?.visibility = View.GONE
                }
            }
        } else {
            timeOutTv?.visibility = View.GONE
        }
    }

    private fun showLoadingDelayed() {
        // The 500 ms delay keeps the dialog from flashing when the ad loads quickly. The dialog is
        // built once and reused on later loads.
        delayDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (null == loadingDialog) {
                    loadingDialog = CoverPageLoadingDialog(
                        getActivity()!!, StringDecoder.decode(byteArrayOf(), byteArrayOf()), true, false
                    )
                }
                loadingDialog?.show()
            }
    }

    /**
     * Called from onAdComplete so the next ad request is accepted and no loading dialog stays on
     * screen.
     */
    private fun resetAdState() {
        adShowing.set(false)
        dismissLoading()
    }

    /**
     * Prepares the carousel. Side padding of 70dp on the pager's inner RecyclerView, with
     * clipToPadding off, lets the neighbouring pages show at the edges, where ViewPagerTransformer
     * shrinks them. The adapter is set only after the page callback is registered, so the first
     * selection from setCurrentItem reaches the callback.
     */
    private fun setupViewPager() {
        viewPager?.apply {
            offscreenPageLimit = 1
            // ViewPager2 holds its RecyclerView as its first child; this reference is kept to look
            // up holders by adapter position.
            val child = getChildAt(0) as RecyclerView
            val padding = DimenUtil.toPx(R.dimen.gz_dp_70)
            child.setPadding(padding, 0, padding, 0)
            child.clipToPadding = false
            recyclerView = child
            setPageTransformer(ViewPagerTransformer())
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val lastIndex = currentIndex
                    currentIndex = position
                    // The previous page loses its cover background at once. The new page's
                    // background is posted so it runs after the pending layout, when that holder
                    // may be found.
                    recyclerView?.let {
                        (it.findViewHolderForAdapterPosition(lastIndex) as? NewUserTipHolder)?.hideCoverBg()
                        it.post {
                            (it.findViewHolderForAdapterPosition(currentIndex) as? NewUserTipHolder)?.showCoverBg()
                        }
                    }
                    val dramaItem = dramaList.getOrNull(currentIndex)
                    // The first selection comes from setCurrentItem and is not tracked
                    if (!suppressTrack) {
                        DramaTrackReporter.trackPopClick(
                            dramaItem,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentIndex + 1,
                            "",
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        DramaTracker.trackPopupButtonClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            dramaItem
                        )
                    } else {
                        suppressTrack = false
                    }
                    // Enter-drama tracking is sent for every selection, including the suppressed
                    // first one, and is deferred until the main service is ready.
                    ComponentManager.getInstance().getMainService()
                        .runWhenReady {
                        DramaTrackReporter.trackEnterDrama(
                            dramaItem,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentIndex + 1
                        )
                    }
                }

            })
            // Item count comes from recommendList, and dramaList is read with getOrNull, so a
            // position with no matching record binds with a null drama.
            val dramaAdapter = object : RecyclerView.Adapter<NewUserTipHolder>() {

                override fun getItemCount(): Int {
                    return recommendList.size
                }

                override fun onBindViewHolder(holder: NewUserTipHolder, position: Int) {
                    val item = recommendList[position]
                    val drama = dramaList.getOrNull(position)
                    // Tapping a page follows the same path as the button: cancel the countdown,
                    // notify, track, then let requestAd pick the ad or direct playback.
                    holder.itemView.setOnClickListener {
                        cancelCountdown()
                        listener?.onItemClick()
                        val clickedDrama = dramaList.getOrNull(position)
                        DramaTrackReporter.trackEnterPage(
                            clickedDrama,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentIndex + 1
                        )
                        DramaTracker.trackPopupButtonClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            clickedDrama
                        )
                        requestAd(object : (Boolean) -> Unit {
                            override fun invoke(needAdBlock: Boolean) {
                                if (needAdBlock) {
                                    showDramaA()
                                } else {
                                    goToWatch()
                                }
                            }
                        })
                    }
                    holder.onBind(item, drama)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup, viewType: Int
                ): NewUserTipHolder {
                    val inflate = LayoutInflater.from(parent.context).inflate(
                        R.layout.gz_drama_new_user_tip_holder, parent, false
                    )
                    return NewUserTipHolder(inflate)
                }
            }
            this@NewUserTipView.adapter = dramaAdapter
            setAdapter(dramaAdapter)
            // Jumps without animation; the selection this causes is the one suppressTrack skips.
            setCurrentItem(startPosition, false)
        }
    }

    /**
     * Passes true when the withdraw-guide code matches any of 1000 to 1004, 1101 to 1104, 1107 or
     * 1108, and false for any other code.
     */
    private fun requestAd(needAdBlock: (Boolean) -> Unit) {
        DataCenter.getInstance().getWithdrawGuideTest { code ->
            needAdBlock(UserUtil.isCode1000(code) || UserUtil.isCode1001(code) || UserUtil.isCode1002(
                code) ||
                    UserUtil.isCode1003(code) || UserUtil.isCode1004(code) || UserUtil.isCode1101(
                        code) ||
                    UserUtil.isCode1102(code) || UserUtil.isCode1103(code) || UserUtil.isCode1104(
                        code) ||
                    UserUtil.isCode1107(code) || UserUtil.isCode1108(code))
        }
    }

    /**
     * Loads the recommendations. An empty result reports onResult(false), which lets a host using
     * setCallback remove the view.
     */
    private fun requestData() {
        DataCenter.getInstance().getNewUserRecommend {
            if (it.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                getListener()?.onResult(this, false)
            } else {
                recommendList.clear()
                recommendList.addAll(it)
                // Ids are split by DramaUtil.hasSpecialPrefix into two groups, and only the group
                // for the current source type is fetched below.
                val androidIds = mutableListOf<String>()
                val harmonyIds = mutableListOf<String>()
                it.forEachIndexed { index, item ->
                    if (DramaUtil.hasSpecialPrefix(item.id)) {
                        harmonyIds.add(item.id)
                    } else {
                        androidIds.add(item.id)
                    }
                    // Later matches overwrite earlier ones. With center values 0, 1, 1 the start
                    // position becomes 2; with none set it stays at its old value.
                    if (item.center == 1) {
                        startPosition = index
                    }
                }
                // For each recommendation this takes the first record with the same id and a
                // non-null url, or null, so dramaList lines up with recommendList by index.
                // Example: ids "a" and a prefixed "b" under the non-harmony source fetch only "a",
                // so index 1 gets null.
                val onDramaList: (ArrayList<DramaItem>) -> Unit = { records ->
                    recommendList.forEach { item ->
                        // 按推荐位置对应剧集，过滤空地址数据
                        dramaList.add(records.find { it.dramaId == item.id && it.url != null })
                    }
                    if (dramaList.any { it != null }) {
                        showRecommend(startPosition, recommendList)
                    } else {
                        listener?.onResult(this, false)
                    }
                }
                DataCenter.getInstance().getDramaSourceType { source ->
                    if (source == DramaSourceType.DRAMA_SOURCE_HARMONY) {
                        DataCenter.getInstance().fetchHarmony(harmonyIds, onDramaList)
                    } else {
                        DataCenter.getInstance().fetchDramaList(androidIds, onDramaList)
                    }
                }
            }
        }
    }

    /**
     * Runs only when the countdown reaches 0. It reports onAutoPlay instead of onItemClick, then
     * tracks and picks ad or playback like a manual click.
     */
    private fun autoBtnClick() {
        listener?.onAutoPlay()
        val drama = dramaList.getOrNull(currentIndex)
        DramaTrackReporter.trackPopClick(
            drama,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            currentIndex + 1,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        DramaTracker.trackPopupButtonClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            drama
        )
        requestAd(needAdBlock = { needAdBlock ->
            if (needAdBlock) {
                showDramaA()
            } else {
                goToWatch()
            }
        })
    }

    /**
     * The parameters shadow the fields of the same names. Show tracking and the countdown start
     * are deferred until the main service is ready, so the countdown cannot begin before that.
     */
    internal fun showRecommend(
        startPosition: Int, recommendList: List<UserProfileData.ConfigInfo.RecommendDrama>,
    ) {
        setupViewPager()
        adjustTopMargin(startPosition, recommendList)
        listener?.onShow(this)
        val dramaItem = dramaList.getOrNull(currentIndex)
        val service = ComponentManager.getInstance().getMainService()
        service.runWhenReady {
            DramaTrackReporter.trackPopShowSimple(
                dramaItem,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                currentIndex + 1,
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            DramaTracker.trackPopupEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaItem)
            updateBtnTimeout()
        }
    }

    internal fun dismissLoading() {
        // Disposing the delay timer keeps a pending loading dialog from appearing after the ad has
        // already shown or finished.
        delayDisposable?.dispose()
        loadingDialog?.dismiss()
    }

    /**
     * Removes the button's top margin when pages will show no text. noSlogan is true when no
     * recommendation has text. Only when the start position is 1 does it also require every drama
     * title to be empty, because NewUserTipHolder falls back to the title. Otherwise a missing
     * slogan alone is enough.
     */
    private fun adjustTopMargin(
        startPosition: Int,
        recommendList: List<UserProfileData.ConfigInfo.RecommendDrama>,
    ) {
        var noSlogan = recommendList.all { TextUtils.isEmpty(it.recommendation) }
        if (startPosition == 1) {
            if (noSlogan) {
                noSlogan = dramaList.all { TextUtils.isEmpty(it?.title) }
            }
        }
        freeGetBtnCl?.let { btn ->
            (btn.layoutParams as ViewGroup.MarginLayoutParams).apply {
                if (noSlogan) {
                    topMargin = 0
                } else {
                    topMargin = DimenUtil.toPx(R.dimen.gz_dp_20)
                }
                btn.layoutParams = this
            }
        }
    }

    /**
     * Shows the second-ad toast and, when the config has selectDramaAdCloseSec, attaches runnable
     * to a close dialog once the toast's display time has passed. With a value of 3 the toast
     * stays 3000 ms and the dialog is set up 3000 ms later. The dialog is created once and reused.
     * With no toast text nothing is shown and runnable is never attached.
     */
    internal fun showCloseToast(runnable: Runnable) {
        DataCenter.getInstance().getFastAdConfig { config ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config?.secondAdToast
            config?.secondAdToast?.let {
                if (it.isNotEmpty()) {
                    val toast = DramaToastDialogView(context)
                    val selectDramaAdCloseSec = config.selectDramaAdCloseSec
                    if (selectDramaAdCloseSec != null) {
                        val showDuration = selectDramaAdCloseSec * 1000L
                        toast.showToast(it, 1000L, showDuration)
                        // The close dialog is set up once the toast has been shown
                        MainThreadRunner.postDelayed({
                            if (null == closeDialog) {
                                closeDialog = DramaCloseDialogView(
                                    context, config.selectDramaAdCloseType
                                )
                            }
                            closeDialog?.setCloseListener(runnable)
                        }, showDuration)
                    } else {
                        // 无时会停留默认3秒
                        toast.showToast(it, 1000L, 3000L)
                    }
                }
            }
        }
    }

    fun getListener(): TipListener? = listener

    /**
     * For source type 1 this opens the player for the selected drama and reports success. An index
     * outside dramaList reports failure, and a null drama passes id "0". For other sources it
     * calls onCancel, which under setCallback hides the popup, and then reports failure.
     */
    fun goToWatch() {
        DataCenter.getInstance().getDramaSourceType { source ->
            var has = false
            if (source == 1) {
                if (currentIndex < dramaList.size) {
                    val drama = dramaList[currentIndex]
                    val dramaId = (drama?.dramaId ?: 0).toString()
                    DramaPlayActivity.navigateWithParams(
                        dramaId,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        currentIndex + 1,
                        "",
                        context
                    )
                    has = true
                }
            } else {
                // 直接关闭
                getListener()?.onCancel()
            }
            // Restores the navigation bar colour changed to black in init before the result
            // reaches the host.
            if (context is Activity) {
                BarUtils.setNavBarColor(context as Activity,
                    ContextCompat.getColor(context, R.color.color_ffffff))
            }
            notifyResult(has)
        }
    }

    /**
     * Only the first call with an empty list starts loading. A later call, once recommendations
     * are loaded, reports onResult(false) at once.
     */
    fun setListener(listener: TipListener?) {
        this.listener = listener
        if (recommendList.isEmpty()) {
            // 拉取推荐列表
            requestData()
        } else {
            notifyResult(false)
        }
    }

    fun notifyResult(success: Boolean) {
        listener?.onResult(this, success)
    }

    /**
     * 宿主页面（主页）接入气泡：出现时加到页面上，结束时从页面移除
     */
    fun setCallback(callback: NewUserTipCallback?) {
        // The listener built here maps each popup event to the host callback. onResult always asks
        // the host to remove the view and reports unlock success only for a true result, which
        // goToWatch gives only after opening the player.
        this.callback = callback
        setListener(object : TipListener {
            override fun onAutoPlay() {
                callback?.onAutoBtnClick()
            }

            override fun onCancel() {
                hide(false)
            }

            override fun onShow(view: View) {
                callback?.onAddView(view)
            }

            override fun onResult(view: View, adResult: Boolean) {
                callback?.onRemoveView(view, false)
                if (adResult) {
                    callback?.onUnlockSuccess()
                }
            }

            override fun onItemClick() {
                callback?.onBtnClick()
            }
        })
    }

    /**
     * 隐藏气泡
     * @param isStartInnerBuy 是否因打开内购页而隐藏
     */
    fun hide(isStartInnerBuy: Boolean) {
        // Timers and the loading dialog are stopped first so neither the auto-click nor a delayed
        // dialog fires after the host removes the view.
        cancelCountdown()
        dismissLoading()
        callback?.onRemoveView(this, isStartInnerBuy)
    }

    /**
     * Has an effect only before updateBtnTimeout runs; later changes do not start or stop a
     * running countdown.
     */
    fun setBtnTimeoutEnabled(enable: Boolean) {
        btnTimeoutEnabled = enable
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the countdown so autoBtnClick cannot run on a detached view, and clears any
        // pending or shown loading dialog.
        cancelCountdown()
        dismissLoading()
    }

    /**
     * Binds one carousel page. The cover background is toggled by the page callback so only the
     * selected page shows it.
     */
    class NewUserTipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val coverRiv: RoundImageView? by lazy {
            itemView.findViewById(R.id.cover_riv)
        }
        private val coverBgV: View? by lazy {
            itemView.findViewById(R.id.cover_bg_v)
        }
        private val descTv: TextView? by lazy {
            itemView.findViewById(R.id.desc_tv)
        }

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        /**
         * The cover is loaded only when a drama record exists, with an empty string standing in
         * for a null url; otherwise the image view is left as it was. The description prefers the
         * recommendation text, falls back to the drama title, and hides the text view when both
         * are empty.
         */
        fun onBind(
            item: UserProfileData.ConfigInfo.RecommendDrama,
            dramaItem: DramaItem?,
        ) {
            dramaItem?.let {
                AnimationLoader.loadImageDefault(itemView.context, coverRiv, it.url ?: "")
            }
            val tips = if (!TextUtils.isEmpty(item.recommendation)) {
                item.recommendation
            } else {
                if (dramaItem == null || dramaItem.title.isNullOrEmpty()) {
                    ""
                } else {
                    dramaItem.title
                }
            }
            descTv?.apply {
                if (!TextUtils.isEmpty(tips)) {
                    text = tips
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * ViewPager 渐变移动动画
     **/
    class ViewPagerTransformer: ViewPager2.PageTransformer {

        private val mMinScale = 0.7f
        private val mDefaultScale = 1f
        /**
         * Scales a page from 1 at the centre to 0.7 one page away, pivoting on the edge nearest
         * the centre page. At position -0.5 the factor is 0.5 * 0.3 + 0.7 = 0.85, pivoted at the
         * right edge; at 0.25 it is 0.75 * 0.3 + 0.7 = 0.925, pivoted at the left edge. Pages
         * beyond one page away stay at 0.7.
         */
        override fun transformPage(page: View, position: Float) {
            val pageWidth: Int = page.width
            page.pivotY = (page.height / 2).toFloat()
            page.pivotX = (pageWidth / 2).toFloat()

            // 从右到左 依次为 1 0 -1
            when {
                position < -1 -> {
                    // [-Infinity,-1)
                    // This page is way off-screen to the left.
                    page.scaleX = mMinScale
                    page.scaleY = mMinScale
                    page.pivotX = pageWidth.toFloat()
                }
                position <= 1 -> { // [-1,1]
                    // Modify the default slide transition to shrink the page as well
                    if (position < 0) {
                        val scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale
                        page.scaleX = scaleFactor
                        page.scaleY = scaleFactor
                        page.pivotX = pageWidth.toFloat()
                    } else { // [0,1]
                        val scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale
                        page.scaleX = scaleFactor
                        page.scaleY = scaleFactor
                        page.pivotX = 0f
                    }
                }
                else -> { // (1,+Infinity]
                    // This page is way off-screen to the right.
                    page.pivotX = 0f
                    page.scaleX = mMinScale
                    page.scaleY = mMinScale
                }
            }
        }

    }

    /**
     * Implemented by the host page that adds and removes this popup; setCallback turns the popup's
     * TipListener events into these calls.
     */
    interface NewUserTipCallback {
        fun onAddView(view: View)
        fun onRemoveView(view: View, isStartInnerBuy: Boolean)
        fun onUnlockSuccess()
        fun onBtnClick()
        fun onAutoBtnClick()
    }

    /**
     * Events raised by the popup. onResult carries whether playback was opened, and it fires once
     * loading fails, once no drama matches, or once goToWatch finishes.
     */
    interface TipListener {
        fun onAutoPlay()
        fun onCancel()
        fun onShow(view: View)
        fun onResult(view: View, adResult: Boolean)
        fun onItemClick()
    }

}
