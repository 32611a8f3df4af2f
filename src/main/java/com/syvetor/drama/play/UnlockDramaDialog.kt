/*
 * Shows a dialog that offers to unlock a drama episode, and it can close itself after a countdown.
 * Each button stores the matching caller callback in runnable and then dismisses, and callDismiss
 * stops the countdown and runs whatever runnable holds. The caller sets the public callbacks,
 * addBalance and the enable flags, then calls show(item, episode, style). show() stores those
 * fields and then starts the optional countdown, which reads its length from DataCenter's fast-ad
 * config. pauseOpenTimber and resumeOpenTimber freeze and release the countdown without stopping
 * its interval.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.DramaItem
import unnamed.StringDecoder

class UnlockDramaDialog(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Each lazy view field caches its first findViewById result, including null, so it must not be
     * read before the content view exists.
     */
    private val tvTitle: TextView? by lazy {
        findViewById(R.id.tv_title)
    }
    private val tvSubTitle: TextView? by lazy {
        findViewById(R.id.tv_sub_title)
    }
    private val tvUnlockitle: TextView? by lazy {
        findViewById(R.id.tv_unlock_title)
    }
    private val tvTitleContent: TextView? by lazy {
        findViewById(R.id.tv_title_content)
    }
    private val ivLottieAnimationView: LottieAnimationView? by lazy {
        findViewById(R.id.iv_lottie_animation_view)
    }
    /**
     * Holds the action that callDismiss runs. Each exit path overwrites it just before dismissing,
     * so the last writer wins.
     */
    private var runnable: Runnable? = null
    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null
    /**
     * Chooses both the layout and which texts init fills. Unknown values fall back to the default
     * layout.
     */
    private var style = 1
    var openRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    var gotoMemberRunnable: Runnable? = null
    var backPressedRunnable: Runnable? = null
    var openTimeOutRunnable: Runnable? = null

    var enableBackPressedCancel = false

    private var isEnableStartOpenTimber = false
    private var openTimberDisposable: Disposable? = null
    /**
     * Counts the ticks that have passed. It is not reset here, so a later start continues from the
     * count it already holds.
     */
    private var countDownSecond = 0.0

    private var countDownTotalSecond = 0.0

    private var pauseOpenCountDown = false

    private val timberTv: TextView? by lazy {
        findViewById(R.id.timber_tv)
    }

    private val canGetMoneyTv: TextView? by lazy {
        findViewById(R.id.tv_can_get_money)
    }
    var addBalance: String? = null

    /**
     * Each one-second tick is delivered on the main thread, so the view writes are safe. A paused
     * tick returns before incrementing, so the display freezes while the interval keeps firing.
     */
    private fun startOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        this.openTimberDisposable =
            Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (pauseOpenCountDown) {
                        return@subscribe
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val tickMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownSecond
                    // With a total of 5, the ticks show 4, 3, 2, 1 and then 0. On that fifth tick
                    // the countdown stops and the dialog closes through openTimeOutRunnable. With
                    // a total of 2.5, the ticks give 1 and then 0, because toInt truncates.
                    val result = (countDownTotalSecond - 1 - countDownSecond).toInt()
                    timberTv?.text = result.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (result <= 0) {
                        // Disposes before dismissing so that no further tick can fire after the
                        // timeout path is chosen.
                        openTimberDisposable?.dispose()
                        runnable = openTimeOutRunnable
                        dismiss()
                        return@subscribe
                    }
                    countDownSecond++
                }
    }

    /**
     * Disposes the countdown before running the stored action, so a timeout tick cannot replace an
     * action the user already chose.
     */
    override fun callDismiss() {
        super.callDismiss()
        openTimberDisposable?.dispose()
        runnable?.run()
    }

    fun checkStartOpenTimber() {
        if (isEnableStartOpenTimber) {
            // If the config comes back null, countDownTotalSecond keeps its earlier value (0 at
            // first), and a value of 0 or less hides the label.
            DataCenter.getInstance().getFastAdConfig {
                it?.apply {
                    countDownTotalSecond = redPacketAutoOpenSec
                }
                if (countDownTotalSecond > 0) {
                    timberTv?.apply {
                        visibility = View.VISIBLE
                        text = countDownTotalSecond.toInt().toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // The countdown starts inside the apply block, so no timer runs when the
                        // label view is absent.
                        startOpenTimber()
                    }
                } else {
                    timberTv?.visibility = View.GONE
                }
            }
        } else {
            timberTv?.visibility = View.GONE
        }
    }

    private val tvUnlockTitle1: TextView? by lazy {
        findViewById(R.id.tv_unlock_title1)
    }

    private val tvUnlockTitle2: TextView? by lazy {
        findViewById(R.id.tv_unlock_title2)
    }

    private val ivOpen: ImageView? by lazy {
        findViewById(R.id.iv_open)
    }

    fun enableStartOpenTimber(enable: Boolean) {
        isEnableStartOpenTimber = enable
    }

    override fun getLayoutResource(): Int {
        // Style 8 has no layout of its own and uses the default one. Style 7 has its own layout
        // but takes the default text branch in init.
        return if (style == 2) {
            R.layout.gz_drama_un_lock_drama_dialog2
        } else if (style == 3) {
            R.layout.gz_drama_un_lock_drama_dialog3
        } else if (style == 4) {
            R.layout.gz_drama_un_lock_drama_dialog4
        } else if (style == 7) {
            R.layout.gz_drama_un_lock_drama_dialog7
        } else {
            R.layout.gz_drama_un_lock_drama_dialog
        }
    }

    override fun init() {
        super.init()
        // enableBackPressedCancel is read only here, so it must be set before init runs. Outside
        // touches never cancel the dialog.
        if (enableBackPressedCancel) {
            setCancelable(true)
        } else {
            setCancelable(false)
        }
        setCanceledOnTouchOutside(false)
        if (style == 2) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (style == 3) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (style == 4) {
            tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (style == 8) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ivOpen?.setImageResource(R.drawable.drama_unlock_drama_dialog_open7)
        } else {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View>(R.id.iv_member)?.setOnClickListener {
            // Clears the pending action and runs the member callback directly, without dismissing.
            // A later dismiss then runs nothing unless another path sets runnable.
            runnable = null
            gotoMemberRunnable?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The callback writes the ticket count into the unlock title view whenever DataCenter
        // delivers it.
        DataCenter.getInstance().getGlobalAdAwardTicket { count ->
            tvUnlockitle?.text = "$count"
        }
    }

    override fun onBackPressed() {
        // Stored before super, because Android's Dialog.onBackPressed cancels the dialog only when
        // it is cancelable.
        runnable = backPressedRunnable
        super.onBackPressed()
    }

    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?, style: Int) {
        this.dramaItem = dramaItem
        this.episode = episode
        // The fields are stored before show() because getLayoutResource, init and onStart read
        // them.
        this.style = style
        show()
        // Runs after show() so that the lazy timer label is looked up once the content view
        // exists.
        checkStartOpenTimber() //开启定时器
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        var dramaName = dramaItem?.name
        // A name longer than 8 characters keeps only its first 7 and gets a suffix. A 10-character
        // name becomes 7 characters plus the suffix, and an 8-character name is kept as it is.
        if (dramaName != null && dramaName.length > 8) {
            dramaName = dramaName.substring(0, 7) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        // A null addBalance leaves the money label untouched. An empty value and a non-empty value
        // each choose a different text, and either text is parsed as HTML.
        addBalance?.apply {
            var result = if (this == "") {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            canGetMoneyTv?.text =
                Html.fromHtml(result)
            canGetMoneyTv?.visibility =
                View.VISIBLE
        }
        // Kotlin string templates print a null name or episode title as the text null.
        tvTitleContent?.text = "${dramaName} ${episode?.title}"
    }

    fun pauseOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val beforeMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        // Only sets the flag. The running interval sees it on its next tick and skips that tick.
        pauseOpenCountDown = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val afterMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }

    fun resumeOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val beforeMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = false
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val afterMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }
}
