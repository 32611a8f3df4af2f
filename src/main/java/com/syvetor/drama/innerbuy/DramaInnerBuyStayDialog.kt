/*
 * Shows a cancelable dialog with a price, an expiry time and a title description, and reports user
 * actions through optional callbacks. The setters store the price and expiry in fields, so values
 * set before init are not lost. Init finds the views, fills the fixed labels with decoded text and
 * then applies the stored values. Close and cancel dismiss the dialog before running their
 * callbacks. The confirm button only runs the pay callback and leaves the dialog open.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import unnamed.StringDecoder

class DramaInnerBuyStayDialog(activity : Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    var onCloseCallback : Runnable? = null
    var onLeaveCallback : Runnable? = null
    var onPayCallback : Runnable? = null
    var onShowCallback : Runnable? = null

    var activity : Activity = activity
    private var expireTimeTv: TextView? = null
    private var freeDramaNumTv: TextView? = null

    private var titleDescTv : TextView? = null
    private var openNowPriceTv : TextView? = null

    private var openNowPrice: String = ""

    private var expireTime: String = ""

    /**
     * Stores the price and updates the view only if init has already bound it; otherwise init
     * applies the stored value later.
     */
    fun setOpenNowPrice(price: String) {
        openNowPrice = price
        openNowPriceTv?.text = price
    }

    fun setExpireTime(expireTime: String) {
        this.expireTime = expireTime
        // The title description is cleared when the expiry equals one decoded string and gets
        // other decoded text otherwise; init repeats the same choice.
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
            titleDescTv?.text = ""
        } else {
            titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expireTimeTv?.text = expireTime
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_buy_stay_dialog
    }

    override fun init() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val titleTv = findViewById<TextView>(R.id.title_tv)
        titleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val sureTv = findViewById<TextView>(R.id.sure_tv)
        sureTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val openNowTextTv = findViewById<TextView>(R.id.open_now_text_tv)
        openNowTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val freeDramaNumDesc = findViewById<TextView>(R.id.free_drama_num_desc)
        freeDramaNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val openNowPriceTvUnit = findViewById<TextView>(R.id.open_now_price_tv_unit)
        openNowPriceTvUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        expireTimeTv = findViewById(R.id.expire_time_tv)
        // This default expiry text stays unless a non-empty expiry was stored before init.
        expireTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        freeDramaNumTv = findViewById(R.id.free_drama_num_tv)

        freeDramaNumTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        titleDescTv = findViewById(R.id.title_desc_tv)
        openNowPriceTv = findViewById(R.id.open_now_price_tv)

        // View fields are null until this point, so setters called earlier only stored their
        // values, which are reapplied here. An empty expiry leaves the default label and leaves
        // the title description unset.
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        openNowPriceTv?.text = openNowPrice

        // Dismisses first and then notifies, so the callback runs with the dialog already closed.
        findViewById<View>(R.id.close_iv)?.setOnClickListener {
            dismiss()
            onCloseCallback?.run()
        }

        // Paying does not dismiss; the callback owner decides whether to close the dialog.
        findViewById<View>(R.id.sure_tv)?.setOnClickListener {
            onPayCallback?.run()
        }

        val cancelTv = findViewById<TextView>(R.id.cancel_tv)
        cancelTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        cancelTv?.setOnClickListener {
            dismiss()
            onLeaveCallback?.run()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun callDismiss() {
        super.callDismiss()
    }

    /**
     * The show callback runs only after the superclass show has returned.
     */
    override fun show() {
        super.show()

        onShowCallback?.run()
    }
}
