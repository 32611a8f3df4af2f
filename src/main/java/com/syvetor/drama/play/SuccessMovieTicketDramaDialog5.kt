/*
 * Shows a result dialog that presents an award as either an experience-only layout or an
 * experience-plus-balance layout, picked from the player's award balance. onStart fills the texts,
 * title and visibilities, and may start a three-second auto-close countdown. onShown and
 * beforeDismiss measure the window bounds of the ticket and red-pocket images into shared fields.
 * beforeDismiss then passes those bounds to whichever callback the closing path stored in
 * resultCallback. Every closing path must set resultCallback before calling dismiss, because that
 * field is what beforeDismiss invokes.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.AnimationDialog3
import unnamed.BiCallback
import unnamed.DimenUtil
import unnamed.StringDecoder

/**
 * Back presses and outside touches are disabled, so the dialog closes through the countdown, the
 * go text or the close button.
 */
class SuccessMovieTicketDramaDialog5(
    activity: Activity
) : AnimationDialog3(activity) {

    private var titleImage: ImageView? = null

    private var moveTicketImage: ImageView? = null

    private var redPocketImage: ImageView? = null

    private var expNumText: TextView? = null

    private var expUnitText: TextView? = null

    private var ticketTitleText: TextView? = null

    private var balanceDescText: TextView? = null

    private var autoCloseTimeText: TextView? = null

    private var balanceView: DramaBalanceView? = null

    private var aniContainer: ViewGroup? = null

    private var expUnit2Text: TextView? = null

    private var expNum2Text: TextView? = null

    private var balanceNumText: TextView? = null

    private var balanceUnitText: TextView? = null

    private var container: ViewGroup? = null

    /**
     * The lazy lookup waits until the group is first read, which happens in onStart or later,
     * after initView has bound the views.
     */
    private val expGroupLazy = lazy { findViewById<Group>(R.id.g_exp) }
    private val expGroup by expGroupLazy

    private val expBalanceGroupLazy = lazy { findViewById<Group>(R.id.g_exp_balance) }
    private val expBalanceGroup by expBalanceGroupLazy

    private var moveTicketImage2: ImageView? = null

    /**
     * Each array is laid out as x, y, width and height in window coordinates, as built by
     * getBoundsInWindow. The array is null when the view had no size when it was measured.
     */
    private var redPocketBounds: IntArray? = null
    private var moveTicketBounds: IntArray? = null
    /**
     * This is reassigned just before each dismiss and invoked once in beforeDismiss with the
     * red-pocket bounds first and the ticket bounds second.
     */
    private var resultCallback: (BiCallback<in IntArray?, in IntArray?, Unit>)? = null

    private var goText: TextView? = null

    private var countdownDisposable: Disposable? = null

    private var successOverTitleImage: ImageView? = null

    @SuppressLint("CheckResult")
    private fun startCountdown() {
        // Any earlier timer is dropped first, so a second onStart cannot leave two countdowns
        // racing to close the dialog.
        countdownDisposable?.dispose()
        // The interval fires immediately and then once per second, so the label reads 3, 2, 1 and
        // then 0. On the tick where sec is 3, the dialog closes.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { sec ->
                autoCloseTimeText?.text = "${3 - sec}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (sec >= 3) {
                    // The timer is stopped before closing so that no further tick can call
                    // finishWithResult again.
                    countdownDisposable?.dispose()
                    finishWithResult()
                }
            }
    }

    private fun finishWithResult() {
        // This path stores showCallback, while the go text stores dismissCallback, so the receiver
        // can tell which way the dialog was closed.
        resultCallback = showCallback
        dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog5
    }

    override fun initView() {
        super.initView()
        // Combined with setCanceledOnTouchOutside(false), this stops the dialog from closing
        // without a callback having been chosen.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicketImage2 = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2Text = findViewById(R.id.tv_exp_unit2)
        expUnit2Text?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2Text = findViewById(R.id.tv_exp_num2)

        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        ticketTitleText = findViewById(R.id.tv_tickect_title)

        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setLoading(false)
        aniContainer = findViewById(R.id.fl_ani)

        goText = findViewById(R.id.iv_go)
        goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goText?.setOnClickListener {
            // The balance view is hidden before dismissing so it is not visible while the dialog
            // goes away.
            resultCallback = dismissCallback
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            finishWithResult()
        }

        // moveTicketImage2 and redPocketImage share the same drawable here, and moveTicketImage
        // gets the red-pocket drawable.
        moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    private fun getBoundsInWindow(view: View): IntArray? {
        val location = IntArray(2)
        // A view that has not been laid out yet has zero width or height. It yields null instead
        // of a bogus position. For example, a 120x80 view at window position (40, 300) gives [40,
        // 300, 120, 80].
        return if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            intArrayOf(location[0], location[1], view.width, view.height)
        } else null
    }

    override fun beforeDismiss() {
        // The countdown is stopped first so that a tick cannot call dismiss again while this one
        // is still in progress.
        countdownDisposable?.dispose()
        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.apply {
                moveTicketBounds = getBoundsInWindow(this)
            }
            redPocketImage?.apply {
                redPocketBounds = getBoundsInWindow(this)
            }
        }
        // This check runs after the one above. Whenever either group is visible, moveTicketBounds
        // is replaced by moveTicketImage2's bounds, and that value is the one passed on.
        if (expBalanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.apply {
                moveTicketBounds = getBoundsInWindow(this)
            }
        }
        // The bounds are taken again at dismiss time so the callback gets the final on-screen
        // positions rather than the ones from onShown.
        resultCallback?.invoke(redPocketBounds, moveTicketBounds)
        super.beforeDismiss()
    }

    /**
     * Bounds are measured here rather than in onStart because views only have a size once the
     * dialog has been laid out and shown.
     */
    override fun onShown() {
        super.onShown()

        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.apply {
                moveTicketBounds = getBoundsInWindow(this)
            }
            redPocketImage?.apply {
                redPocketBounds = getBoundsInWindow(this)
            }
        }

        if (expBalanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.apply {
                moveTicketBounds = getBoundsInWindow(this)
            }
        }
        // The balance animation runs only when sessionKey matches the decoded value and the
        // animation container exists. It receives the bounds measured just above.
        playerInfo?.let { playerInfo ->
            if (playerInfo.sessionKey == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                aniContainer?.let {
                    balanceView?.show(it, moveTicketBounds, redPocketBounds, playerInfo)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onStart() {
        super.onStart()
        playerInfo?.let { playerInfo ->
            if (playerInfo.isBanned) {
                autoCloseTimeText?.let {
                    it.visibility = View.VISIBLE
                    startCountdown()
                }
            } else {
                autoCloseTimeText?.visibility = View.GONE
            }
            // The shown number is the ratio times expSum, truncated toward zero by toInt. For
            // example, a ratio of 0.5 and an expSum of 25 give 12.5, which is shown as 12.
            DataCenter.getInstance().getEpisodeBalanceAward { expSum ->
                balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${(playerInfo.accountInfo.getRatio() * expSum).toInt()}" + ""
            }
            // isSigned is checked before isVip, so a player who is both gets the signed title and
            // button text.
            if (playerInfo.isSigned) {
                titleImage?.apply {
                    layoutParams.width = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_205)
                    layoutParams.height = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    // The existing layoutParams are changed in place, so requestLayout is needed
                    // for the new width and height to take effect.
                    requestLayout()
                }
                val redPocketCountValue = DataCenter.getInstance().getRedPocketCount()
                // Any of the four code checks on the red-pocket count selects the first button
                // text. Every other value selects the second.
                if (UserUtil.isCode12(redPocketCountValue) || UserUtil.isCode13(redPocketCountValue) || UserUtil.isCode14(redPocketCountValue) || UserUtil.isCode15(redPocketCountValue)) {
                    goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                successOverTitleImage?.visibility = View.INVISIBLE
            } else if (playerInfo.isVip) {
                titleImage?.apply {
                    layoutParams.width = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_175)
                    layoutParams.height = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    requestLayout()
                }
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleImage?.visibility = View.VISIBLE
            } else {
                titleImage?.apply {
                    layoutParams.width = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_205)
                    layoutParams.height = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleImage?.visibility = View.INVISIBLE
            }

            // The visibilities are set inside this callback, so onShown may measure before they
            // are final if the callback has not run yet.
            DataCenter.getInstance().getBalanceInfo { balanceInfo ->

                if (playerInfo.awardBalance <= 0.0) {
                    // A zero or negative award balance hides the balance layout and shows only the
                    // experience group with moveTicketImage2.
                    moveTicketImage?.visibility = View.INVISIBLE
                    redPocketImage?.visibility = View.INVISIBLE
                    balanceNumText?.visibility = View.INVISIBLE
                    balanceUnitText?.visibility = View.INVISIBLE
                    ticketTitleText?.visibility = View.INVISIBLE
                    expBalanceGroup?.visibility = View.INVISIBLE
                    expUnitText?.visibility = View.INVISIBLE
                    expNumText?.visibility = View.INVISIBLE

                    expGroup?.visibility = View.VISIBLE
                    moveTicketImage2?.visibility = View.VISIBLE
                    expNum2Text?.visibility = View.VISIBLE
                    expUnit2Text?.visibility = View.VISIBLE

                } else {
                    // A positive balance shows the combined group, with moveTicketImage and
                    // redPocketImage as the two targets measured later.
                    ticketTitleText?.visibility = View.INVISIBLE
                    moveTicketImage2?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.INVISIBLE
                    expNum2Text?.visibility = View.INVISIBLE
                    expUnit2Text?.visibility = View.INVISIBLE
                    expBalanceGroup?.visibility = View.VISIBLE
                    moveTicketImage?.visibility = View.VISIBLE
                    redPocketImage?.visibility = View.VISIBLE
                    balanceNumText?.visibility = View.VISIBLE
                    balanceUnitText?.visibility = View.VISIBLE
                    expUnitText?.visibility = View.VISIBLE
                    expNumText?.visibility = View.VISIBLE
                }

                // Both texts are written whichever branch ran, so the hidden layout also holds
                // current values.
                expNum2Text?.text = "+${playerInfo.awardExp}"

                // expNumText shows the award balance and balanceNumText shows the award
                // experience, which is the reverse of what their names suggest.
                expNumText?.text = "+${playerInfo.awardBalance}"
                expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceNumText?.text = "+${playerInfo.awardExp}"
                balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}
