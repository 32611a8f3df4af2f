/*
 * Shows a reward dialog that can't be cancelled. It displays an award amount and the user's
 * balance, and hands the red-pocket image's window bounds to a caller-supplied callback when
 * either button is tapped. Callers set awardNumber, closeRunnable and goRunnable before the dialog
 * starts. onStart then fills the amount and asks DataCenter for balance info to fill the total and
 * the gap to the withdrawal minimum.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.NumberUtils
import unnamed.StringDecoder
import unnamed.ViewBoundsUtil

class FanliSuccessRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    /**
     * Both callbacks receive the bounds of ivRedPocket, or null when that view isn't in the
     * layout.
     */
    var closeRunnable: ((IntArray?) -> Unit)? = null
    var goRunnable: ((IntArray?) -> Unit)? = null
    /**
     * Copied into tvBalanceNum on each onStart; when null, the layout's own text stays.
     */
    var awardNumber: String? = null

    private val ivRedPocket: View? by lazy { findViewById(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    private val tvTotalBalanceNum: TextView? by lazy { findViewById(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc: TextView? by lazy { findViewById(R.id.tv_total_balance_desc) }
    private val tvBalanceNumDesc: TextView? by lazy { findViewById(R.id.tv_balance_num_desc) }
    private val ivGo: TextView? by lazy { findViewById(R.id.iv_go) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_left) }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success2_dialog
    }


    override fun init() {
        super.init()
        // With back and outside taps ignored, the close and go buttons are the only ways out.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
        tvBalanceNumDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ivGo?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumUnitRight?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumUnitLeft?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        val ivClose: View? = findViewById(R.id.iv_close)
        ivClose?.setOnClickListener {
            // The bounds are captured before dismiss(), while the dialog is still showing, and
            // then passed to the callback.
            val imgLocation = ivRedPocket?.let { ViewBoundsUtil.getBoundsInWindow(it) }
            dismiss()
            closeRunnable?.invoke(imgLocation)
        }

        val ivGo: View? = findViewById(R.id.iv_go)
        ivGo?.setOnClickListener {
            val imgLocation = ivRedPocket?.let { ViewBoundsUtil.getBoundsInWindow(it) }
            dismiss()
            goRunnable?.invoke(imgLocation)
        }


    }

    @SuppressLint("")
    override fun onStart() {

        super.onStart()
        // This runs on every start, so a reused dialog shows the latest awardNumber.
        awardNumber?.let {
            tvBalanceNum?.setText(it)
        }
        DataCenter.getInstance().getBalanceInfo { balanceInfo ->
            tvTotalBalanceNum?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceInfo.showBalance + "")
            // The gap is withdrawMinMoney minus showBalance; for example, 30 and 12.5 give 17.5,
            // which is formatted and shown.
            val diff = NumberUtils.subtractBig(balanceInfo.withdrawMinMoney.toString(), balanceInfo.showBalance).toDouble()
            if (diff > 0.0) {
                tvTotalBalanceDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + NumberUtils.formatNumber(diff) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                tvTotalBalanceDesc?.setText("")
            }

        }
    }
}
