/*
 * Shows a non-cancelable reward dialog after a drama unlock or finish, built from the layout and
 * driven by the inherited dialog lifecycle. onCreate binds the views and wires the go and close
 * buttons. onStart picks title art and button text by VIP state and fills in the award and
 * remaining withdrawal gap from DataCenter balance info. onLoaded measures the red pocket and may
 * start the balance animation from it. Each button stores a callback in dismissCallback2 before
 * dismissing, and onDismiss passes it the measured rectangles.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.AnimationDialog3
import unnamed.BiCallback
import unnamed.DimenUtil
import unnamed.NumberUtils
import unnamed.StringDecoder

// 这是解锁短剧成功/剧集全部观看完成
class SuccessMovieTicketDramaDialog6(context: Activity) : AnimationDialog3(context) {

    private var containerView: ViewGroup? = null

    private var successOverTitleImage: ImageView? = null
    private var titleImage: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var expUnitView: TextView? = null
    private var expNumView: TextView? = null
    private var goButton: TextView? = null

    private var balanceDescView: TextView? = null
    private var aniContainer: ViewGroup? = null

    private var balanceView: DramaBalanceView? = null

    private var autoCloseTimeView: TextView? = null
    private var countdownDisposable: Disposable? = null

    /**
     * Invoked once in onDismiss with the title and red pocket rectangles. The go button sets it to
     * the inherited dismissCallback and the close button sets it to showCallback, always just
     * before dismiss.
     */
    private var dismissCallback2: BiCallback<IntArray?, IntArray?, Unit>? = null

    private var titleRect: IntArray? = null
    /**
     * Both rectangles hold [x, y, width, height] in window coordinates, or null when the view had
     * no size when measured.
     */
    private var redPocketRect: IntArray? = null

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog6
    }

    override fun onCreate() {
        super.onCreate()
        // Back and outside touches cannot close the dialog, so closing normally goes through the
        // two buttons, each of which sets dismissCallback2 first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        containerView = findViewById(R.id.container)
        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        redPocketImage = findViewById(R.id.iv_move_tickect2)

        expUnitView = findViewById<TextView>(R.id.tv_exp_unit2)
        expUnitView?.text = StringDecoder.decode("", "")
        expNumView = findViewById<TextView>(R.id.tv_exp_num2)

        balanceDescView = findViewById<TextView>(R.id.tv_balance_desc)
        autoCloseTimeView = findViewById<TextView>(R.id.auto_close_time_tv)
        autoCloseTimeView?.text = StringDecoder.decode("", "")

        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setLoading(false)
        aniContainer = findViewById(R.id.fl_ani)
        goButton = findViewById<TextView>(R.id.iv_go)

        goButton?.text = StringDecoder.decode("", "")

        goButton?.setOnClickListener {
            dismissCallback2 = dismissCallback
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        findViewById<View>(R.id.iv_close)
            ?.setOnClickListener {
                balanceView?.visibility = View.INVISIBLE
                dismissWithCallback()
            }
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Without playerInfo nothing below runs, and the views keep their layout defaults.
        val info = playerInfo ?: return
        // VIP players get a 175dp-wide title and a visible over-title banner. Others get a 205dp
        // title, and the banner is hidden but keeps its space.
        if (info.isVip) {
            titleImage?.run {
                this.layoutParams.width = DimenUtil.getDimensionPx(R.dimen.gz_dp_175)
                this.layoutParams.height = DimenUtil.getDimensionPx(R.dimen.gz_dp_40)
                setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                requestLayout()
            }
            goButton?.text = StringDecoder.decode("", "")
            successOverTitleImage?.visibility = View.VISIBLE
        } else {
            titleImage?.run {
                this.layoutParams.width = DimenUtil.getDimensionPx(R.dimen.gz_dp_205)
                this.layoutParams.height = DimenUtil.getDimensionPx(R.dimen.gz_dp_40)
                setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                requestLayout()
            }
            if (info.isVip) {
                goButton?.text = StringDecoder.decode("", "")
            } else {
                goButton?.text = StringDecoder.decode("", "")
            }
            successOverTitleImage?.visibility = View.INVISIBLE
        }

        // The views are filled only when the balance info arrives, so until then the reward and
        // gap texts keep their layout state.
        DataCenter.getInstance().getBalanceInfo {
            redPocketImage?.visibility = View.VISIBLE
            expNumView?.visibility = View.VISIBLE
            expUnitView?.visibility = View.VISIBLE
            // The award is shown with a leading plus, so an awardBalance of 5 reads "+5".
            expNumView?.text = "+" + info.awardBalance
            expUnitView?.text = StringDecoder.decode("", "")
            // The gap is withdrawMinMoney minus the current balance. For example, 30 minus 12.5
            // gives 17.5, which is positive, so the text is shown. A result of zero or below
            // clears the text and hides the view.
            val regainMoney = NumberUtils.subtractDouble(it.withdrawMinMoney, info.balance)
            if (regainMoney > 0) {
                balanceDescView?.text = StringDecoder.decode("", "") +
                        NumberUtils.formatNumber(regainMoney) + StringDecoder.decode("", "")
                balanceDescView?.visibility = View.VISIBLE
            } else {
                balanceDescView?.text = ""
                balanceDescView?.visibility = View.INVISIBLE
            }
        }
    }

    override fun onLoaded() {
        super.onLoaded()

        redPocketImage?.run {
            // This is measured after load so the view has a size. If the width or height is still
            // zero, the rect is null and show receives null.
            redPocketRect = getViewRect(this)
        }

        // The balance animation plays in aniContainer, starting from the red pocket rect, for VIP
        // players or when sessionKey equals the decoded value.
        playerInfo?.run {
            if (isVip) {
                aniContainer?.let {
                    balanceView?.show(it, null, redPocketRect, this)
                }
            }
            if (sessionKey == StringDecoder.decode("", "")) {
                aniContainer?.let {
                    balanceView?.show(it, null, redPocketRect, this)
                }
            }
        }
    }

    @SuppressLint("")
    private fun startCountdown() {
        countdownDisposable?.dispose()
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { time ->
                autoCloseTimeView?.text = "" + (3 - time) + StringDecoder.decode("", "")
                if (time >= 3) {
                    countdownDisposable?.dispose()
                    dismissWithCallback()
                }
            }
    }

    override fun onDismiss() {
        // The timer is stopped so it cannot tick or call dismiss again once the dialog is closing.
        countdownDisposable?.dispose()
        redPocketImage?.run {
            // The red pocket is measured again so the callback gets its position at close time.
            redPocketRect = getViewRect(this)
        }
        // If no button set the callback, for example when dismiss is called from outside, nothing
        // is invoked.
        dismissCallback2?.invoke(titleRect, redPocketRect)
        super.onDismiss()
    }

    private fun dismissWithCallback() {
        dismissCallback2 = showCallback
        dismiss()
    }

    /**
     * A 120x80 view at window point (40, 300) returns [40, 300, 120, 80]. A view with zero width
     * or height returns null without reading its location.
     */
    private fun getViewRect(view: View): IntArray? {
        val location = IntArray(2)
        var xY: IntArray? = null
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            xY = intArrayOf(location[0], location[1], view.width, view.height)
        }
        return xY
    }
}
