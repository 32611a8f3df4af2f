/*
 * Shows a dialog after the new-user red pocket is opened, with the awarded amount, the total
 * balance and how far that balance is from the withdrawal minimum. Callers set awardNumber and the
 * three callbacks before the dialog starts. init wires the close and go buttons, and onStart fills
 * the amounts from awardNumber and from DataCenter balance info. Close and go both dismiss the
 * dialog, then pass the red pocket view's window bounds to their callback.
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

/**
 * 开拆新手红包 弹框  提现的
 */
class NewUserRedPocketSuccessDialogV2(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    /**
     * Both click callbacks receive ivRedPocket's bounds from ViewBoundsUtil, or null when that
     * view is not found.
     */
    var closeRunnable: ((rect: IntArray?) -> Unit)? = null
    var goRunnable: ((rect: IntArray?) -> Unit)? = null
    var backPressedRunnable: (() -> Unit)? = null
    var awardNumber: String? = null
    private val ivRedPocket by lazy { findViewById<View?>(R.id.iv_red_pocket) }//开拆新手红包 弹框
    private val tvBalanceNum by lazy { findViewById<TextView?>(R.id.tv_balance_num) }// 提现金额
    private val tvTotalBalanceNum by lazy { findViewById<TextView?>(R.id.tv_total_balance_num) }// 总余额
    private val tvTotalBalanceDesc by lazy { findViewById<TextView?>(R.id.tv_total_balance_desc) }// 距离不同的提现阈值描述
    private val tvBalanceNumDesc by lazy { findViewById<TextView?>(R.id.tv_balance_num_desc) }// 提现金额描述
    private val ivGo by lazy { findViewById<TextView?>(R.id.iv_go) }// go到提现去
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView?>(R.id.tv_balance_num_unit_right) }// 提现金额单位
    private val tvBalanceNumUnitLeft by lazy { findViewById<TextView?>(R.id.tv_balance_num_unit_left) }// 提现金额单位


    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog_v2
    }

    override fun init() {
        super.init()
        setCancelable(true)
        // The back key can still cancel the dialog, but a touch outside it does not.
        setCanceledOnTouchOutside(false)

        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View?>(R.id.iv_close)?.setOnClickListener {
            // Bounds are read before dismiss(), while the dialog still shows the view.
            val rect = ivRedPocket?.run { ViewBoundsUtil.getBoundsInWindow(this) }
            dismiss()
            closeRunnable?.invoke(rect)
        }

        findViewById<View?>(R.id.iv_go)?.setOnClickListener {
            val rect = ivRedPocket?.run { ViewBoundsUtil.getBoundsInWindow(this) }
            dismiss()
            goRunnable?.invoke(rect)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // onStart runs on every show, so a null awardNumber leaves tvBalanceNum's current text
        // unchanged.
        awardNumber?.let {
            tvBalanceNum?.text = it
        }

        DataCenter.getInstance().getBalanceInfo {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.showBalance + ""

            // Gap to the withdrawal minimum: with withdrawMinMoney 30 and showBalance 12.5 this is
            // 17.5, so the gap is shown. At a balance of 30 or more it is zero or negative, and
            // the description is cleared.
            val delDiffNum = NumberUtils.subtractBig(it.withdrawMinMoney.toString(), it.showBalance).toDouble()

            if (delDiffNum > 0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + NumberUtils.formatNumber(
                    delDiffNum
                ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Runs after super.onBackPressed(), which cancels the dialog because it is cancelable.
        backPressedRunnable?.invoke()
    }
}
