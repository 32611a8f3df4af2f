/*
 * Shows a dialog with a red-envelope amount from progressRedpackBean, the user's total balance,
 * and how much more is needed before withdrawing. Callers set closeRunnable, goRunnable,
 * progressRedpackBean and goTvText before the dialog starts, because onStart reads them. Back
 * press and outside taps do nothing, so the close and go buttons are the only ways out. Each
 * button dismisses the dialog, then passes the red pocket's window bounds to its callback. The
 * balance lines are filled later, when DataCenter delivers balance info.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter

import unnamed.NumberUtils
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBoundsUtil

class DoubleItSuccessRedEnvelopeViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    var closeRunnable: ((IntArray?) -> Unit)? = null
    var goRunnable: ((IntArray?) -> Unit)? = null
    var progressRedpackBean: ProgressRedpackBean? = null
    /**
     * An empty value keeps the go text set in init; onStart only replaces it when this is
     * non-empty.
     */
    var goTvText:String = ""

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success_dialog
    }

    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }


    private val tvBalanceNumUnitLeft
    by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }
    private val tvBalanceNumUnitRight
    by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumDesc
    by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }

    private val ivGo by lazy { findViewById<TextView>(R.id.iv_go) }

    /**
     * The fixed labels are set here once. The go label can later be overridden in onStart.
     */
    override fun init() {
        super.init()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumUnitLeft?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumUnitRight?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ivGo?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // The red pocket's position is handed to the callback; null if the view is missing
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The bounds are read before dismiss(), so they come from the view while it is still
            // shown.
            val location = ivRedPocket?.let { ViewBoundsUtil.getBoundsInWindow(it) }
            dismiss()
            closeRunnable?.invoke(location)
        }


        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val location = ivRedPocket?.let { ViewBoundsUtil.getBoundsInWindow(it) }
            dismiss()
            goRunnable?.invoke(location)
        }
    }

    override fun onStart() {
        super.onStart()
        if (goTvText.isNotEmpty()){
            findViewById<TextView>(R.id.iv_go)?.setText(goTvText)
        }
        // The amount is written only when a bean was supplied; otherwise tvBalanceNum keeps its
        // layout text.
        progressRedpackBean?.let { progressBean ->
            tvBalanceNum?.text = NumberUtils.formatNumber(progressBean.amount).toString()
        }

        // The request runs again on every onStart, and both text views update when the callback
        // arrives.
        DataCenter.getInstance().getBalanceInfo { withdrawSum ->
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawSum.showBalance + ""

            // This is the shortfall, minimum minus current balance, computed on decimal strings.
            // For example, a minimum of 0.3 and a balance of 0.1 gives 0.2, which is greater than
            // 0, so the shortfall text is shown. A balance of 0.5 gives -0.2, so the description
            // is cleared.
            val needAmount = NumberUtils.subtractBig(
                withdrawSum.withdrawMinMoney.toString(),
                withdrawSum.showBalance).toDouble()
            if (needAmount > 0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    NumberUtils.formatNumber(needAmount) +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""
            }

        }

    }
}
