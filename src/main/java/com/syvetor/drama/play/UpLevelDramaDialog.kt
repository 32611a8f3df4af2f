/*
 * Non-cancelable dialog that shows the user's level and, when withdraw info is supplied, the level
 * needed for the first withdraw condition and its amount. init looks up the views, and the close
 * and I-see buttons each store their own callback in runnable before dismissing. onStart resets
 * gotoWithdrawPage, then fills the texts from DataCenter's level callbacks and sets the flag when
 * the level is reached. On dismissal callDismiss passes that flag to the stored callback, so the
 * caller learns which button was pressed and whether to open the withdraw page.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter

import unnamed.StringDecoder
import unnamed.TextStyleUtil
import unnamed.UserProfileData

class UpLevelDramaDialog(var activity: Activity) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    /**
     * Null until a button is tapped; callDismiss invokes whatever it holds.
     */
    private var runnable: ((gotoWithdrawPage: Boolean) -> Unit)? = null

    var closeRunnable: ((gotoWithdrawPage: Boolean) -> Unit)? = null

    var iSeeRunnable: ((gotoWithdrawPage: Boolean) -> Unit)? = null

    private var tvLevel: TextView? = null
    private var tvTargetLevel: TextView? = null
    private var tvTargetQian: TextView? = null

    private var tvTargetQianUnit: TextView? = null
    private var tvDesc: TextView? = null
    private var tvISee: TextView? = null
    private var ivClose: View? = null
    private var gotoWithdrawPage: Boolean = false
    override fun init() {
        // Back presses and outside taps therefore do not close it; the two buttons do.
        setCancelable(false)
        tvLevel = findViewById(R.id.tv_level)
        TextStyleUtil.setGradientTextColor(
            tvLevel,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        tvTargetLevel = findViewById(R.id.tv_target_level)
        tvTargetQian = findViewById(R.id.tv_target_qian)
        tvDesc = findViewById(R.id.tv_desc)
        tvISee = findViewById(R.id.tv_i_see)
        tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        tvTargetQianUnit = findViewById(R.id.tv_target_qian_unit)
        tvTargetQianUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivClose = findViewById(R.id.iv_close)
        ivClose?.setOnClickListener {
            // The callback is chosen before dismiss() so that callDismiss can hand it the flag.
            runnable = closeRunnable
            dismiss()
        }
        tvISee?.setOnClickListener {
            runnable = iSeeRunnable
            dismiss()
        }
    }

    private var withdrawInfo: UserProfileData.WithdrawInfo? = null


    /**
     * Only stores the info; the views are filled in the next onStart, so call this before show().
     */
    fun refreshWithdrawInfo(withdrawInfo: UserProfileData.WithdrawInfo) {
        this.withdrawInfo = withdrawInfo
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Reset on each start so a flag from an earlier showing does not carry over when the
        // withdraw info is missing or has no conditions.
        gotoWithdrawPage = false
        var dataCenter = DataCenter
        // The second value of the callback is the level shown here and compared against the target
        // below.
        dataCenter.getInstance().getUserExpAndLevel { i, n ->
            tvLevel?.text = n.toString()
        }
        withdrawInfo?.let { wd1 ->
            tvTargetQian?.text = wd1.amount.toString()
            dataCenter.getInstance().getUserExpAndLevel { grade, n ->
                var withdrawconditions = wd1.withdrawConditions
                withdrawconditions?.let { l ->
                    if (l.isNotEmpty()) {
                        // Only the first condition is considered.
                        val item = wd1.withdrawConditions[0]
                        tvTargetLevel?.text =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.targetNum
                        // Level reached: the button leads to the withdraw page
                        if (n >= item.targetNum) {
                            tvDesc?.text =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wd1.amount.toString()
                            tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            gotoWithdrawPage = true
                        } else {
                            // For example, targetNum 10 and level 7 put the gap of 3 between the
                            // two decoded texts and leave the flag false; a level of 10 or more
                            // takes the branch above.
                            tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            gotoWithdrawPage = false
                            tvDesc?.text =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (item.targetNum - n) +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + wd1.amount.toString()
                        }
                    }
                }
            }
        }
    }


    override fun callDismiss() {
        // Runs the chosen callback before the base dismissal, passing the flag set in onStart; if
        // no button set runnable, nothing is invoked.
        runnable?.invoke(gotoWithdrawPage)
        super.callDismiss()
    }

    override fun getLayoutResource(): Int = R.layout.up_level_drama_dialog
}
