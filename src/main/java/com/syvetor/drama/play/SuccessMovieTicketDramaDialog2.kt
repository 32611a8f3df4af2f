/*
 * Shows a reward dialog built from playerInfo and animates or reports where the reward images sit
 * on screen. onStart fills the texts and picks one of two layouts. If awardBalance is positive,
 * the balance-and-exp group is shown; otherwise the exp-only group is shown. Banned players also
 * get a countdown that closes the dialog. onLoaded measures the image bounds into moveTicketRect
 * and redPocketRect and, for signed players, hands them to balanceView. onDismiss measures again
 * and passes both rects to whichever callback the closing path chose.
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
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.AnimationDialog3
import unnamed.BiCallback
import unnamed.DimenUtil
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog2 : AnimationDialog3 {
    constructor(activity: Activity) : super(activity)

    private var container: ViewGroup? = null
    private var successOverTitleView: ImageView? = null
    private var titleView: ImageView? = null
    private var moveTicketView: ImageView? = null
    private var moveTicket2View: ImageView? = null
    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null
    private var expNum2View: TextView? = null
    private var expUnit2View: TextView? = null
    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    private var ticketTitleView: TextView? = null
    private var balanceDescView: TextView? = null
    private var autoCloseTimeView: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var aniContainer: ViewGroup? = null
    private var goButton: TextView? = null
    private var redPocketView: ImageView? = null
    private var countdownDisposable: Disposable? = null

    /**
     * Window bounds as [x, y, width, height], filled by getViewRect; null until measured or when
     * the view had no size.
     */
    private var moveTicketRect: IntArray? = null
    private var redPocketRect: IntArray? = null

    /**
     * Stays null until a closing path assigns dismissCallback or showCallback, so a dismiss
     * reached any other way invokes nothing in onDismiss.
     */
    private var onDismissCallback: BiCallback<in IntArray?, in IntArray?, Unit>? = null

    override fun getLayoutId(): Int = R.layout.gz_drama_success_movie_ticket_drama_dialog2

    override fun onCreate() {
        super.onCreate()
        // Back presses and outside taps cannot close the dialog. Within this class, only the go
        // button, the close button and the countdown call dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        container = findViewById(R.id.container)
        successOverTitleView = findViewById(R.id.iv_success_over_title)
        titleView = findViewById(R.id.iv_title)
        moveTicketView = findViewById(R.id.iv_move_tickect)
        moveTicket2View = findViewById(R.id.iv_move_tickect2)
        redPocketView = findViewById(R.id.iv_red_pocket)
        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById(R.id.tv_exp_unit)
        expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2View = findViewById(R.id.tv_exp_unit2)
        expUnit2View?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        expNum2View = findViewById(R.id.tv_exp_num2)
        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById(R.id.tv_balance_unit)
        balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleView = findViewById(R.id.tv_tickect_title)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        autoCloseTimeView = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setLoading(false)
        aniContainer = findViewById(R.id.fl_ani)
        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Choosing dismissCallback here, instead of the showCallback that dismissWithResult picks,
        // lets the receiver tell this exit from the close and timeout exits.
        goButton?.setOnClickListener {
            onDismissCallback = dismissCallback
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            dismissWithResult()
        }

        moveTicket2View?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketView?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketView?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    override fun onDismiss() {
        // Stops the countdown first, so a late tick cannot call dismissWithResult on a dialog
        // already closing.
        countdownDisposable?.dispose()

        val group = getExpBalanceGroup()
        if (group != null && group.visibility == View.VISIBLE) {
            moveTicketView?.let { view ->
                moveTicketRect = getViewRect(view)
            }

            redPocketView?.let { view ->
                redPocketRect = getViewRect(view)
            }
        }

        // This block runs after the one above with the same balance-group check. Whenever it
        // passes, moveTicketRect ends up holding moveTicket2View's bounds, not moveTicketView's.
        val group2 = getExpBalanceGroup()
        val group3 = getExpGroup()
        if((group2 != null && group2.visibility == View.VISIBLE) || (group3 != null && group3.visibility == View.VISIBLE)){
            moveTicket2View?.let {
                moveTicketRect = getViewRect(it)
            }

        }


        // The callback gets the red pocket rect first and the ticket rect second, and either may
        // be null.
        onDismissCallback?.invoke(redPocketRect, moveTicketRect)
        super.onDismiss()
    }

    /**
     * Takes the location from getLocationInWindow and the size from the view itself. For a view at
     * window position (40, 300) sized 120 by 80, the result is [40, 300, 120, 80]. A view that is
     * GONE or not yet laid out has zero size and yields null.
     */
    private fun getViewRect(view: View): IntArray? {
        val result = IntArray(2)
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        view.getLocationInWindow(result)
        return intArrayOf(result[0], result[1], view.width, view.height)
    }

    /**
     * The lookup runs once on first access and is cached, so it must not be first called before
     * the layout exists.
     */
    private val expBalanceGroupLazy = lazy { findViewById<Group>(R.id.g_exp_balance) }
    private fun getExpBalanceGroup(): Group? {
        return expBalanceGroupLazy.value
    }

    private val expGroupLazy = lazy { findViewById<Group>(R.id.g_exp) }
    private fun getExpGroup(): Group? {
        return expGroupLazy.value
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // With no playerInfo, none of the views are filled and the countdown never starts.
        playerInfo?.also{ data->
            if (data.isBanned) {
                autoCloseTimeView?.run {
                    visibility = View.VISIBLE
                    startCountdown()
                }
            } else {
                autoCloseTimeView?.visibility = View.GONE
            }

            // The awarded amount from DataCenter is multiplied by the account ratio, and the
            // product is cut to an Int before being appended to the decoded prefix.
            DataCenter.getInstance().getEpisodeBalanceAward {
                balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())+( data.accountInfo.getRatio() * it).toInt()  + ""
            }

            // The signed and plain branches set the same 205 by 40 title image. Only the VIP
            // branch uses the narrower 175 width and shows the over-title image. requestLayout is
            // needed because the size is changed through layoutParams.
            if (data.isSigned) {
                titleView?.let { view ->
                    view.layoutParams.width = DimenUtil.getDimen(R.dimen.gz_dp_205)
                    view.layoutParams.height = DimenUtil.getDimen(R.dimen.gz_dp_40)
                    view.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    view.requestLayout()
                }

                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleView?.visibility = View.INVISIBLE
            } else if (data.isVip) {
                titleView?.let { view ->
                    view.layoutParams.width = DimenUtil.getDimen(R.dimen.gz_dp_175)
                    view.layoutParams.height = DimenUtil.getDimen(R.dimen.gz_dp_40)
                    view.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    view.requestLayout()
                }

                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleView?.visibility = View.VISIBLE
            } else {
                titleView?.let { view ->
                    view.layoutParams.width = DimenUtil.getDimen(R.dimen.gz_dp_205)
                    view.layoutParams.height = DimenUtil.getDimen(R.dimen.gz_dp_40)
                    view.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    view.requestLayout()
                }

                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleView?.visibility = View.INVISIBLE
            }
            // The visibility switch runs inside the balance-info callback, so the measuring in
            // onLoaded and onDismiss sees whichever group this last made visible.
            DataCenter.getInstance().getBalanceInfo {
                // A zero or negative awardBalance hides every balance element and shows only the
                // exp group, with moveTicket2View and its texts.
                if(data.awardBalance <= 0){
                    moveTicketView?.visibility = View.INVISIBLE
                    redPocketView?.visibility = View.INVISIBLE
                    balanceNumView?.visibility = View.INVISIBLE
                    balanceUnitView?.visibility = View.INVISIBLE
                    ticketTitleView?.visibility = View.INVISIBLE
                    getExpBalanceGroup()?.visibility = View.INVISIBLE
                    expUnitView?.visibility = View.INVISIBLE
                    expNumView?.visibility = View.INVISIBLE
                    getExpGroup()?.visibility = View.VISIBLE
                    moveTicket2View?.visibility = View.VISIBLE
                    expNum2View?.visibility=View.VISIBLE
                    expUnit2View?.visibility=View.VISIBLE
                }else{
                    ticketTitleView?.visibility = View.INVISIBLE
                    moveTicket2View?.visibility = View.INVISIBLE
                    getExpGroup()?.visibility = View.INVISIBLE
                    expNum2View?.visibility=View.INVISIBLE
                    expUnit2View?.visibility=View.INVISIBLE
                    getExpBalanceGroup()?.visibility = View.VISIBLE
                    moveTicketView?.visibility = View.VISIBLE
                    redPocketView?.visibility = View.VISIBLE
                    balanceNumView?.visibility = View.VISIBLE
                    balanceUnitView?.visibility = View.VISIBLE
                    expUnitView?.visibility = View.VISIBLE
                    expNumView?.visibility = View.VISIBLE
                }


                // expNumView carries awardBalance while balanceNumView and expNum2View carry
                // awardExp. Each number gets a plus sign, so an awardExp of 50 reads "+50".
                expNum2View?.text = "+" + data.awardExp
                expNumView?.text = "+" + data.awardBalance
                expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceNumView?.text="+"+data.awardExp
                balanceUnitView?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    override fun onLoaded() {
        super.onLoaded()
        // Measures after loading so that the rects passed to balanceView reflect the laid-out
        // positions. The same ticket-rect overwrite as in onDismiss applies.
        val group = getExpBalanceGroup()
        if (group != null && group.visibility == View.VISIBLE) {
            moveTicketView?.let { view ->
                moveTicketRect = getViewRect(view)
            }

            redPocketView?.let { view ->
                redPocketRect = getViewRect(view)
            }
        }

        val group2 = getExpBalanceGroup()
        val group3 = getExpGroup()
        if((group2 != null && group2.visibility == View.VISIBLE) || (group3 != null && group3.visibility == View.VISIBLE)){
            moveTicket2View?.let {
                moveTicketRect = getViewRect(it)
            }

        }

        // Only signed players get the balance animation. Others keep the measured rects for
        // onDismiss alone.
        val data = playerInfo ?: return
        if (!data.isSigned) {
            return
        }

        val c = aniContainer
        val b = balanceView
        // show may receive null rects when the measured views had no size.
        if (c != null && b != null) {
            b.show(c, moveTicketRect, redPocketRect, data)
        }
    }

    @SuppressLint("")
    private fun startCountdown() {
        // Disposing any earlier subscription keeps a repeated onStart from running two timers at
        // once.
        countdownDisposable?.dispose()
        // The timer ticks on the io scheduler but is observed on the main thread, so the text
        // updates and dismissWithResult run on the UI thread.
        countdownDisposable = io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                // The first tick arrives at once with value 0, so the label shows 3, 2, 1 and then
                // 0. On the tick with value 3, about three seconds in, the dialog closes.
                autoCloseTimeView?.text = (3 - it).toString()+ StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (it >= 3) {
                    countdownDisposable?.dispose()
                    dismissWithResult()
                }
            }
    }

    /**
     * Shared by the close button and the countdown. It marks the exit with showCallback before
     * dismiss, so onDismiss reports the rects through it.
     */
    private fun dismissWithResult() {
        onDismissCallback = showCallback
        dismiss()
    }
}
