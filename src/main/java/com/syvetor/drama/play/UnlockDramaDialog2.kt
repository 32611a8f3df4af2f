/*
 * A non-cancelable unlock dialog with open, double-open and close buttons that shows reward
 * amounts in tvBalanceNum and tvDouble. Each button stores one of the caller's public runnables in
 * runnable and dismisses, and callDismiss then runs the stored one. show and show2 record the item
 * and episode and set needIvNoWatchA before showing. onStart reads that flag to choose which
 * amounts fill the two text views and whether ivNoWatchA is visible. Amounts come from addBalance
 * and addBalanceHalf when addBalance is set, otherwise from the DataCenter.requestMinEcpm callback
 * combined with jlEcpm and kpEcpm.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.NumberUtils
import unnamed.StringDecoder
import unnamed.TextStyleUtil

class UnlockDramaDialog2(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Runs after the dialog closes through iv_open. doubleRunnable pairs with v_double_open and
     * closeRunnable with iv_close.
     */
    var openRunnable: Runnable? = null

    var closeRunnable: Runnable? = null

    var doubleRunnable: Runnable? = null

    /**
     * Holds the callback picked by the last button click. Nothing here clears it after it runs.
     */
    private var runnable: Runnable? = null

    private var dramaItem: DramaItem?=null
    private var episode: DramaItem.Episode?=null

    /**
     * When null or empty, onStart requests amounts through requestMinEcpm. Otherwise this value
     * and addBalanceHalf go straight to dealShowFanli.
     */
    var addBalance: String? = null

    var addBalanceHalf: String? = null
    /**
     * jlEcpm and kpEcpm are read only on the requestMinEcpm path. A value of zero or below falls
     * back to the requested value. A positive value is divided by 1000, so 2500.0 becomes 2.5.
     */
    var jlEcpm=0.0
    var kpEcpm=0.0
    /**
     * Set to true by show and to false by show2. It is reset on every show call, so each showing
     * picks its own display mode.
     */
    private var needIvNoWatchA=true


    /**
     * The parent dismissal runs first, so the chosen callback only runs after the dialog has begun
     * closing.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog5
    }

    override fun init() {
        super.init()

        this.apply {
            // Back presses and outside touches cannot close the dialog, so the user leaves through
            // the buttons wired below.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        findViewById<View>(R.id.iv_open)?.apply {
            setOnClickListener {
                // The callback is stored before dismiss() so that callDismiss finds it when it
                // runs.
                runnable = openRunnable
                dismiss()
            }
        }
        findViewById<View>(R.id.v_double_open)?.apply {
            setOnClickListener {
                runnable = doubleRunnable
                dismiss()
            }
        }

        ivClose?.apply {
            setOnClickListener {
                runnable = closeRunnable
                dismiss()
            }
        }

        tvTitle?.apply {
            setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        tvTitleDesc?.apply {
            setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }


        TextStyleUtil.setGradientTextColor(
            tvBalanceNum,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        TextStyleUtil.setGradientTextColor(
            tvBalanceNumUnitRight,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        tvBalanceNumUnitRight?.apply {
            setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }



    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // TextUtils.isEmpty is true for both null and a zero-length string.
        if (TextUtils.isEmpty(addBalance)) {
            DataCenter.getInstance().requestMinEcpm {

                // In show mode, tvBalanceNum gets kpEcpm/1000 when kpEcpm is positive. Otherwise
                // it gets the requested value passed through NumberUtils.divideDefault.
                if (needIvNoWatchA) {

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val kpEcpmMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
                    DataCenter.getInstance().dealShowFanli(
                        if (kpEcpm <= 0) {
                            NumberUtils.divideDefault(
                                it,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ).toString()

                        } else {
                            NumberUtils.divideDouble(kpEcpm, 1000.0)
                                .toString()


                        }
                    ) {
                        tvBalanceNum?.setText(it)
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val jlEcpmMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm
                // With no positive jlEcpm, tvDouble gets fixed text. Only show2 mode then fills
                // tvBalanceNum from the requested value.
                if (jlEcpm <= 0) {
                    tvDouble?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    if (!needIvNoWatchA) {
                        DataCenter.getInstance().dealShowFanli(

                            NumberUtils.divideDefault(
                                it,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ).toString()
                        ) {
                            tvBalanceNum?.setText(it)
                        }
                    }

                } else {
                    // jlEcpm/1000 goes to dealShowFanli, so 3000.0 is sent as 3.0. Its result is
                    // appended to tvDouble's label, and in show2 mode it is also divided via
                    // divideString with 4 as the last argument for tvBalanceNum.
                    DataCenter.getInstance().dealShowFanli(

                        NumberUtils.divideDouble(jlEcpm, 1000.0).toString()
                    ) {
                        if (!needIvNoWatchA) {
                            tvBalanceNum?.setText(
                                NumberUtils.formatNumberString(
                                    NumberUtils.divideString(
                                        it,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        4
                                    )

                                )
                            )
                        }
                        tvDouble?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + "")
                    }
                }
            }
        } else {
            // In show mode, tvBalanceNum shows addBalanceHalf. A null addBalanceHalf leaves the
            // view unchanged.
            if (needIvNoWatchA) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val addBalanceHalfMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalanceHalf
                addBalanceHalf?.let {
                    DataCenter.getInstance().dealShowFanli(
                        it
                    ) {
                        tvBalanceNum?.setText(it)
                    }
                }
            } else {

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val addBalanceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance
            // The full addBalance feeds tvDouble. In show2 mode it also feeds tvBalanceNum through
            // the same divideString and formatNumberString chain used on the request path.
            addBalance?.let {
                DataCenter.getInstance().dealShowFanli(
                    it
                ) { s ->
                    if (!needIvNoWatchA) {
                        tvBalanceNum?.setText(NumberUtils.formatNumberString(NumberUtils.divideString(s,StringDecoder.decode(byteArrayOf(), byteArrayOf()),4)))
                    }
                    tvDouble?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s + "")
                }
            }
        }

        if (needIvNoWatchA) {
            ivNoWatchA?.visibility=View.VISIBLE
        } else {
            // INVISIBLE hides the image but keeps its layout space, so other views do not shift
            // between the two modes.
            ivNoWatchA?.visibility=View.INVISIBLE
        }

    }

    /**
     * These views are looked up on first access and cached. Each use goes through ?. so a missing
     * id leaves that view untouched.
     */
    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }


    private val tvDouble by lazy {
        findViewById<TextView>(R.id.tv_double)
    }

    private val tvTitle by lazy {
        findViewById<TextView>(R.id.tv_title)
    }

    private val tvTitleDesc by lazy {
        findViewById<TextView>(R.id.tv_title_desc)
    }

    private val tvBalanceNumUnitRight by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_right)
    }

    private val ivNoWatchA by lazy {
        findViewById<ImageView>(R.id.iv_no_watch_a)
    }

    private val ivClose by lazy {
        findViewById<View>(R.id.iv_close)
    }


    /**
     * Unlock variant that shows ivNoWatchA and fills tvBalanceNum from the half or kpEcpm amount.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?){
        this.dramaItem=dramaItem
        this.episode=episode
        needIvNoWatchA=true
        show()
    }

     /**
      * Variant that hides ivNoWatchA and fills tvBalanceNum from the divided full or jlEcpm
      * amount.
      */
     fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?){
        this.dramaItem=dramaItem
        this.episode=episode
        needIvNoWatchA=false
        show()
    }
}
