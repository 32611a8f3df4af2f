/*
 * A non-cancelable reward dialog that shows one of four layouts: movie tickets alone, tickets with
 * balance, experience alone, or experience with balance. initViews binds the views, sets fixed
 * labels, and picks icon images and margins for the operate mode. onStart then fills in the
 * numbers and leaves one of the four Group views visible, based on the player's awards and the
 * mode. Pressing go or close stores a callback in resultCallback and dismisses. refreshView takes
 * that callback once, measures the icons of the visible layout in window coordinates, and passes
 * the two rectangles to it in a mode-dependent order.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil

import unnamed.AnimationDialog3
import unnamed.UserProfileData.BalanceInfo
import unnamed.BiCallback
import unnamed.DimenUtil
import unnamed.NumberUtils
import unnamed.StringDecoder

/**
 * What the dialog shows depends on three inputs: the operate mode, delivered by callback from
 * OperateModeUtil; the balance info from DataCenter; and the player's awards in playerInfo.
 */
class SuccessMovieTicketDramaDialog1(activity: Activity) : AnimationDialog3(activity) {
    /**
     * Each group is looked up once, on first use, and then cached by lazy. A null from a lookup
     * made before the layout exists would be cached too, so the first access must come after the
     * content view is set.
     */
    private val ticketBalanceGroupLazy: Lazy<Group?> = lazy {
        findViewById(R.id.g_tickect_balance)
    }
    private val expBalanceGroupLazy: Lazy<Group?> = lazy {
        findViewById(R.id.g_exp_balance)
    }
    private val ticketGroupLazy: Lazy<Group?> = lazy {
        findViewById(R.id.g_tickect)
    }
    private val expGroupLazy: Lazy<Group?> = lazy {
        findViewById(R.id.g_exp)
    }
    /**
     * Views bound in initViews. They stay null if an id is absent from the layout, which is why
     * every use below goes through a safe call.
     */
    private var redPocketIcon: ImageView? = null
    private var moveTicketIcon: ImageView? = null
    private var moveTicketIcon2: ImageView? = null
    /**
     * Window rectangles in the form [x, y, width, height], filled by refreshView through
     * computeRectInWindow. They are never reset, so a value from an earlier refresh stays until it
     * is overwritten.
     */
    private var redPocketRect: IntArray? = null
    private var ticketRect: IntArray? = null
    /**
     * Holds the callback chosen by the go or close button. refreshView reads it and clears it, so
     * each press leads to at most one invocation.
     */
    private var resultCallback: BiCallback<in IntArray?, in IntArray?, Unit>? = null
    private var ticketTitleText: TextView? = null
    private var ticketDescText: TextView? = null
    private var ticketTitle2Text: TextView? = null
    private var ticketDesc2Text: TextView? = null
    private var expNum2Text: TextView? = null
    private var expUnit2Text: TextView? = null
    private var balanceNumText: TextView? = null
    private var balanceUnitText: TextView? = null
    private var balanceDescText: TextView? = null
    private var ticketNumText: TextView? = null
    private var ticketNum2Text: TextView? = null
    private var goText: TextView? = null
    private var titleIcon: ImageView? = null
    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    private var containerLayout: ViewGroup? = null
    private var successOverTitle: ImageView? = null

    /**
     * These four accessors only unwrap the lazy group fields; onStart and refreshView go through
     * them.
     */
    private fun findTicketBalanceGroup(): Group? {
        return ticketBalanceGroupLazy.value
    }

    private fun findTicketGroup(): Group? {
        return ticketGroupLazy.value
    }

    private fun findExpGroup(): Group? {
        return expGroupLazy.value
    }

    private fun findExpBalanceGroup(): Group? {
        return expBalanceGroupLazy.value
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog
    }

    override fun initViews() {
        super.initViews()
        // Back presses and outside taps cannot close the dialog. It only ends through the go or
        // close button, and each of them sets resultCallback first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        containerLayout = findViewById(R.id.container)
        successOverTitle = findViewById(R.id.iv_success_over_title)
        titleIcon = findViewById(R.id.iv_title)
        moveTicketIcon = findViewById(R.id.iv_move_tickect)
        moveTicketIcon2 = findViewById(R.id.iv_move_tickect2)
        redPocketIcon = findViewById(R.id.iv_red_pocket)
        ticketNumText = findViewById(R.id.tv_tickect_num)
        ticketNum2Text = findViewById(R.id.tv_tickect_num2)
        ticketTitle2Text = findViewById(R.id.tv_tickect_title2)
        if (ticketTitle2Text != null) {
            // The fixed labels are set once here from StringDecoder. goText's label is replaced
            // again in onStart, depending on whether tickets were awarded.
            ticketTitle2Text?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        ticketDesc2Text = findViewById(R.id.tv_tickect_desc2)
        if (ticketDesc2Text != null) {
            ticketDesc2Text?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)
        if (expUnitText != null) {
            expUnitText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        expUnit2Text = findViewById(R.id.tv_exp_unit2)
        expUnit2Text?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        expNum2Text = findViewById(R.id.tv_exp_num2)
        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        if (balanceUnitText != null) {
            balanceUnitText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        balanceDescText = findViewById(R.id.tv_balance_desc)
        ticketDescText = findViewById(R.id.tv_tickect_desc)
        if (ticketDescText != null) {
            ticketDescText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        ticketTitleText = findViewById(R.id.tv_tickect_title)
        if (ticketTitleText != null) {
            ticketTitleText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        goText = findViewById(R.id.iv_go)
        if (goText != null) {
            goText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        if (goText != null) {
            // The go button hands dismissCallback to refreshView and the close button hands
            // showCallback. The assignment comes before dismiss() so the chosen callback is
            // already in place whenever refreshView reads it afterwards.
            goText?.setOnClickListener { v ->
                resultCallback = dismissCallback
                dismiss()
            }
        }
        findViewById<View?>(R.id.iv_close)?.setOnClickListener { v ->
            resultCallback = showCallback
            dismiss()
        }
        // Modes 4 and 5 show experience instead of movie tickets
        OperateModeUtil.getInstance().getOperateMode { mode: Int ->
            if (mode == 4 || mode == 5) {
                // In these modes the second ticket icon and the red pocket icon both take the exp
                // image, and moveTicketIcon takes the red pocket image, each with a 100dp top
                // margin. Other modes use the ticket and red pocket images with 88dp.
                moveTicketIcon2?.setImageResource(R.drawable.hh_drama_detail_exp)
                redPocketIcon?.setImageResource(R.drawable.hh_drama_detail_exp)
                moveTicketIcon?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                moveTicketIcon?.getLayoutParams()?.let {
                    // The cast requires both icons to sit directly in a ConstraintLayout. Any
                    // other parent type would throw ClassCastException here.
                    val lp = it as ConstraintLayout.LayoutParams;
                    lp.topMargin = DimenUtil.getDimenPixels(R.dimen.gz_dp_100);
                }
                redPocketIcon?.getLayoutParams()?.let {
                    val lp = it as ConstraintLayout.LayoutParams;
                    lp.topMargin = DimenUtil.getDimenPixels(R.dimen.gz_dp_100);
                }
            } else {
                moveTicketIcon2?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                moveTicketIcon?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                redPocketIcon?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                moveTicketIcon?.getLayoutParams()?.let {
                    val lp = it as ConstraintLayout.LayoutParams;
                    lp.topMargin = DimenUtil.getDimenPixels(R.dimen.gz_dp_88);
                }
                redPocketIcon?.getLayoutParams()?.let {
                    val lp = it as ConstraintLayout.LayoutParams;
                    lp.topMargin = DimenUtil.getDimenPixels(R.dimen.gz_dp_88);
                }
            }
        }
    }

    override fun refreshView() {
        // The callback is taken and cleared first, so a later refresh with no new button press
        // invokes nothing.
        val callback = resultCallback
        resultCallback = null
        // b only records whether the ticket-balance group is visible.
        var b = false
        if (findTicketBalanceGroup()?.getVisibility() == View.VISIBLE) {
            b = true
        }
        // With either balance layout visible, the main icon and the red pocket icon are measured.
        // For example, moveTicketIcon at window position (40, 300) sized 120x90 gives ticketRect
        // [40, 300, 120, 90]. In the ticket-only layout neither this check nor the next holds, so
        // both rects keep their earlier values, null on first use.
        if (b || findExpBalanceGroup()?.getVisibility() == View.VISIBLE) {
            moveTicketIcon?.let {
                ticketRect = computeRectInWindow(it);
            }
            redPocketIcon?.let {
                redPocketRect = computeRectInWindow(it);
            }
        }
        // For both experience layouts, ticketRect is taken from moveTicketIcon2. When the
        // exp-balance group is visible, this replaces the value stored just above.
        if (findExpBalanceGroup()?.getVisibility() == View.VISIBLE || findExpGroup()?.getVisibility() == View.VISIBLE) {
            moveTicketIcon2?.let {
                ticketRect = computeRectInWindow(it);
            }
        }

        // The callback and super.refreshView() both run inside the mode callback, so neither
        // happens until the mode is delivered.
        OperateModeUtil.getInstance().getOperateMode { mode: Int ->
            when (mode) {
                4, 5 -> {
                    // In these modes initViews gives moveTicketIcon the red pocket image and
                    // redPocketIcon the exp image, so the two rects are passed in the opposite
                    // order from other modes.
                    callback?.invoke(redPocketRect, ticketRect);
                }

                else -> {
                    callback?.invoke(ticketRect, redPocketRect);
                }
            }
            super.refreshView();
        }
    }

    /**
     * Returns null for a view with zero width or height, such as one not yet laid out. Otherwise
     * it returns [x, y, width, height], with x and y from getLocationInWindow. For example, a 0x90
     * view gives null, not a flat box.
     */
    private fun computeRectInWindow(view: View): IntArray? {
        val result = IntArray(2)
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        view.getLocationInWindow(result);
        return intArrayOf(
            result.get(0),
            result.get(1),
            view.width,
            view.height
        )
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Nothing below runs when playerInfo is null, so the layout stays as initViews left it.
        playerInfo?.let { userInfo ->
            if (userInfo.awardMovieTickets > 0) {
                titleIcon?.let { view ->
                    view.getLayoutParams().width = DimenUtil.getDimenPixels(R.dimen.gz_dp_175);
                    view.getLayoutParams().height = DimenUtil.getDimenPixels(R.dimen.gz_dp_40);
                    view.requestLayout();
                }

                titleIcon?.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                goText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                successOverTitle?.visibility = View.VISIBLE
            } else {
                OperateModeUtil.getInstance().getOperateMode { mode: Int ->
                    titleIcon?.let {
                        it.getLayoutParams().height = DimenUtil.getDimenPixels(R.dimen.gz_dp_40);
                        when (mode) {
                            4, 5 -> {
                                it.getLayoutParams().width = DimenUtil.getDimenPixels(R.dimen.gz_dp_205);
                                titleIcon?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                            }

                            else -> {
                                it.getLayoutParams().width = DimenUtil.getDimenPixels(R.dimen.gz_dp_142);
                                titleIcon?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title)
                            }
                        }
                        it.requestLayout();
                    }
                }

                goText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                successOverTitle?.visibility = View.INVISIBLE
            }

            // Visibility is set on each view as well as on its group. Each of the four branches
            // below leaves exactly one of the four groups VISIBLE and the other three INVISIBLE,
            // and refreshView relies on that to decide which icons to measure.
            DataCenter.getInstance().getBalanceInfo { balanceInfo: BalanceInfo ->
                OperateModeUtil.getInstance().getOperateMode { mode: Int ->
                    if (mode == 4 || mode == 5) {
                        // In modes 4 and 5, a zero or negative balance award shows only the exp
                        // group with moveTicketIcon2. A positive award shows the exp-balance group
                        // with both icons and both number rows.
                        if (userInfo.awardBalance <= 0.0) {
                            findTicketBalanceGroup()?.visibility = View.INVISIBLE
                            moveTicketIcon?.visibility = View.INVISIBLE
                            redPocketIcon?.visibility = View.INVISIBLE
                            balanceNumText?.visibility = View.INVISIBLE
                            balanceUnitText?.visibility = View.INVISIBLE
                            ticketTitleText?.visibility = View.INVISIBLE
                            ticketNumText?.visibility = View.INVISIBLE
                            balanceDescText?.visibility = View.INVISIBLE
                            ticketDescText?.visibility = View.INVISIBLE

                            findExpBalanceGroup()?.visibility = View.INVISIBLE
                            expUnitText?.visibility = View.INVISIBLE
                            expNumText?.visibility = View.INVISIBLE

                            findTicketGroup()?.visibility = View.INVISIBLE
                            ticketNum2Text?.visibility = View.INVISIBLE
                            ticketTitle2Text?.visibility = View.INVISIBLE
                            ticketDesc2Text?.visibility = View.INVISIBLE

                            findExpGroup()?.visibility = View.VISIBLE
                            moveTicketIcon2?.visibility = View.VISIBLE
                            expNum2Text?.visibility = View.VISIBLE
                            expUnit2Text?.visibility = View.VISIBLE
                        } else {
                            findTicketBalanceGroup()?.visibility = View.INVISIBLE
                            ticketTitleText?.visibility = View.INVISIBLE
                            ticketNumText?.visibility = View.INVISIBLE
                            balanceDescText?.visibility = View.INVISIBLE
                            ticketDescText?.visibility = View.INVISIBLE

                            findTicketGroup()?.visibility = View.INVISIBLE
                            moveTicketIcon2?.visibility = View.INVISIBLE
                            ticketNum2Text?.visibility = View.INVISIBLE
                            ticketTitle2Text?.visibility = View.INVISIBLE
                            ticketDesc2Text?.visibility = View.INVISIBLE

                            findExpGroup()?.visibility = View.INVISIBLE
                            expNum2Text?.visibility = View.INVISIBLE
                            expUnit2Text?.visibility = View.INVISIBLE

                            findExpBalanceGroup()?.visibility = View.VISIBLE
                            moveTicketIcon?.visibility = View.VISIBLE
                            redPocketIcon?.visibility = View.VISIBLE
                            balanceNumText?.visibility = View.VISIBLE
                            balanceUnitText?.visibility = View.VISIBLE
                            expUnitText?.visibility = View.VISIBLE
                            expNumText?.visibility = View.VISIBLE
                        }
                        // The numbers are filled in whichever group is visible. For example,
                        // awardExp 20 and awardBalance 0.5 give expNum2Text and balanceNumText
                        // "+20", and expNumText "+0.5".
                        expNum2Text?.text = "+" + userInfo.awardExp
                        expNumText?.text = "+" + userInfo.awardBalance
                        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        balanceNumText?.text = "+" + userInfo.awardExp
                        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        // In other modes, a zero or negative balance award shows only the ticket
                        // group with its second icon, count, title and description. A positive
                        // award shows the ticket-balance group with both icons, the balance and
                        // the description.
                        if (userInfo.awardBalance <= 0.0) {
                            findTicketBalanceGroup()?.visibility = View.INVISIBLE
                            moveTicketIcon?.visibility = View.INVISIBLE
                            redPocketIcon?.visibility = View.INVISIBLE
                            balanceNumText?.visibility = View.INVISIBLE
                            balanceUnitText?.visibility = View.INVISIBLE
                            ticketTitleText?.visibility = View.INVISIBLE
                            ticketNumText?.visibility = View.INVISIBLE
                            balanceDescText?.visibility = View.INVISIBLE
                            ticketDescText?.visibility = View.INVISIBLE

                            findExpBalanceGroup()?.visibility = View.INVISIBLE
                            expUnitText?.visibility = View.INVISIBLE
                            expNumText?.visibility = View.INVISIBLE

                            findExpGroup()?.visibility = View.INVISIBLE
                            expNum2Text?.visibility = View.INVISIBLE
                            expUnit2Text?.visibility = View.INVISIBLE

                            findTicketGroup()?.visibility = View.VISIBLE
                            moveTicketIcon2?.visibility = View.VISIBLE
                            ticketNum2Text?.visibility = View.VISIBLE
                            ticketTitle2Text?.visibility = View.VISIBLE
                            ticketDesc2Text?.visibility = View.VISIBLE
                        } else {
                            findTicketGroup()?.visibility = View.INVISIBLE
                            moveTicketIcon2?.visibility = View.INVISIBLE
                            ticketNum2Text?.visibility = View.INVISIBLE
                            ticketTitle2Text?.visibility = View.INVISIBLE
                            ticketDesc2Text?.visibility = View.INVISIBLE

                            findExpGroup()?.visibility = View.INVISIBLE
                            expNum2Text?.visibility = View.INVISIBLE
                            expUnit2Text?.visibility = View.INVISIBLE

                            findExpBalanceGroup()?.visibility = View.INVISIBLE
                            expUnitText?.visibility = View.INVISIBLE
                            expNumText?.visibility = View.INVISIBLE

                            findTicketBalanceGroup()?.visibility = View.VISIBLE
                            moveTicketIcon?.visibility = View.VISIBLE
                            redPocketIcon?.visibility = View.VISIBLE
                            balanceNumText?.visibility = View.VISIBLE
                            balanceUnitText?.visibility = View.VISIBLE
                            ticketTitleText?.visibility = View.VISIBLE
                            ticketNumText?.visibility = View.VISIBLE
                            balanceDescText?.visibility = View.VISIBLE
                            ticketDescText?.visibility = View.VISIBLE
                        }
                        // Prefixing "" turns the count into a String. Ticket counts get no plus
                        // sign, unlike the balance and exp values.
                        ticketNumText?.text = "" + userInfo.awardMovieTickets
                        ticketNum2Text?.text = "" + userInfo.awardMovieTickets
                        balanceNumText?.text = "+" + userInfo.awardBalance
                        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // Show how much is still missing to reach the minimum withdrawal amount
                        val remain =
                            NumberUtils.subtractDouble(balanceInfo.withdrawMinMoney, userInfo.balance)
                        // Only a positive remainder is shown, formatted by
                        // NumberUtils.formatNumber and placed between two decoded label parts. A
                        // remainder of zero or less clears the description, so no amount from an
                        // earlier show stays on screen.
                        if (remain > 0.0) {
                            balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + NumberUtils.formatNumber(
                                remain
                            ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        } else {
                            balanceDescText?.setText("")
                        }
                    }
                }
            }
        }
    }
}
