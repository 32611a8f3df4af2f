/*
 * A non-cancelable tip dialog with a title, a body holding two tappable links, and cancel and
 * agree buttons. Each button calls dismiss() and then stores the matching caller-supplied
 * runnable. The callDismiss override runs whatever runnable is stored at the moment it is invoked.
 * So a button's action reaches it only if callDismiss runs after dismiss() has returned.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import unnamed.StringDecoder

/**
 * @fileName: DramaPlayTipDialog
 */
class DramaPlayTipDialog(context: Context) : AnimationDialog(context) {
    /**
     * Holds the action chosen by the last button press; while it is null, callDismiss runs nothing
     * after the base dismissal.
     */
    private var runnable: Runnable? = null

    /**
     * Base dismissal finishes first, then the chosen action runs, so that action sees the dialog
     * already closing.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    /**
     * Set these before a button is pressed; each click handler reads the field at click time, so
     * reassigning later still takes effect.
     */
    var agreeRunnable:Runnable? = null
    var cancelRunnable:Runnable? = null

    override fun getLayoutResource(): Int {
        return R.layout.hh_drama_play_tip_dialog
    }

    override fun init() {
        // Back-key cancelling is disabled, leaving the two buttons as the intended ways to close
        // and pick an action.
        setCancelable(false)
        // Every lookup is nullable and used with safe calls, so a layout without one of these ids
        // just skips that step.
        val tv_content: TextView? = findViewById(R.id.tv_content)
        val tv_cancel: TextView? = findViewById(R.id.tv_cancel)
        val tv_agree: TextView? = findViewById(R.id.tv_agree)
        val tv_title:TextView? = findViewById(R.id.tv_title)


        tv_title?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tv_content?.let {
            // This plain text is replaced below by the spanned version with links.
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        tv_cancel?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        tv_agree?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }


        //赋值
        tv_content?.let {
            it.text = getVipAndSubscribeProtocolSpanB()
            // LinkMovementMethod is what routes taps to the ClickableSpan onClick methods; the
            // transparent highlight hides the pressed-link background.
            it.movementMethod = LinkMovementMethod.getInstance()
            it.highlightColor = Color.TRANSPARENT

        }
        tv_cancel?.setOnClickListener {
            dismiss()
            runnable = cancelRunnable
        }
        tv_agree?.setOnClickListener {
            dismiss()
            runnable = agreeRunnable
        }
    }


    /**
     * Each link range is given as two prefix lengths of decoded strings, start then end. setSpan
     * throws if end is below start or past the text length, and Color.parseColor throws on an
     * unparsable color string.
     */
    private fun getVipAndSubscribeProtocolSpanB(): SpannableString {
        val spannableString = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        var startIndex = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        var endIndex = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        spannableString.setSpan(
            VipProtocolSpan(),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            DramaStringUtil.NoUnderlineSpan(),
            startIndex,
            endIndex,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The second link reuses the same variables for its own prefix-length range.
        startIndex = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        endIndex = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        spannableString.setSpan(
            SubscribeProtocolSpan(),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            DramaStringUtil.NoUnderlineSpan(),
            startIndex,
            endIndex,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Navigates through the router without touching the dialog, so the dialog stays open after the
     * link is tapped.
     */
    class VipProtocolSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.navigateToMainPage()
        }
    }

    class SubscribeProtocolSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Opens the withdraw page through the router; like the other link, it leaves the
            // dialog open.
            DramaRouterPath.navigateToWithdrawPage()

        }
    }
}
