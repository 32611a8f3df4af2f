/*
 * Shows a non-cancelable unlock dialog with a balance figure and a doubling button. Their text is
 * filled in onStart, either from the caller's addBalance and addBalanceHalf strings or, when
 * addBalance is empty, from jlEcpm and kpEcpm passed through DataCenter.requestMinEcpm and
 * dealShowFanli. Each of the three clickable views stores one of the caller's public runnables and
 * then dismisses, and callDismiss runs the stored runnable after the base dismissal. Callers set
 * the amount fields and runnables first, then call show or show2, which differ only in the
 * needIvNoWatchA flag that picks how the double button text is built.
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

/*
 * 解锁剧弹窗
 * */
class UnlockDramaDialog3(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Views are looked up on first access rather than at construction, and the ?. accesses below
     * skip a view whose id isn't found.
     */
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvDouble by lazy { findViewById<TextView>(R.id.tv_double) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvTitleDesc by lazy { findViewById<TextView>(R.id.tv_title_desc) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val ivNoWatchA by lazy { findViewById<ImageView>(R.id.iv_no_watch_a) }
    private val ivClose by lazy { findViewById<View>(R.id.iv_close) }
    /**
     * Preset amounts from the caller; when addBalance is null or empty, onStart ignores both and
     * works from jlEcpm and kpEcpm instead.
     */
    var addBalance: String? = null
    var addBalanceHalf: String? = null
    public var jlEcpm: Double = 0.0
    public var kpEcpm: Double = 0.0
    /**
     * Holds the action picked by the last button click for callDismiss to run; it is null until a
     * button is clicked and then keeps the last choice.
     */
    private var runnable: Runnable? = null
    public var openRunnable: Runnable? = null
    public var doubleRunnable: Runnable? = null
    public var closeRunnable: Runnable? = null


    /**
     * The chosen action runs only after super.callDismiss returns; a dismissal without a fresh
     * click runs whatever runnable was stored earlier, or nothing if none was.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog6
    }

    override fun init() {
        super.init()
        // Back presses and outside taps can't cancel the dialog, so the three click handlers below
        // are how it closes with an action.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Each handler records its action before calling dismiss, because callDismiss reads
        // runnable during the dismissal.
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()

        }
        findViewById<View>(R.id.v_double_open)?.setOnClickListener {
            runnable = doubleRunnable
            dismiss()
        }
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }

        //3a部分顶部标题和副标题
        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTitleDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        //余额右侧文案
        TextStyleUtil.setGradientTextColor(tvBalanceNum, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        TextStyleUtil.setGradientTextColor(
            tvBalanceNumUnitRight,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        //3c部分余额
        if (TextUtils.isEmpty(addBalance)) {
            DataCenter.getInstance().requestMinEcpm {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val jlEcpmMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm
                // A non-positive jlEcpm falls back to the value handed back by requestMinEcpm; a
                // positive one is passed with 1000.0 to NumberUtils.divideDouble, and the
                // dealShowFanli result fills the balance.
                if (jlEcpm <= 0.0) {
                    DataCenter.getInstance().dealShowFanli(
                        NumberUtils.divideDefault(
                            it,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ).toString()
                    ) {
                        tvBalanceNum?.text = it
                    }

                } else {
                    DataCenter.getInstance().dealShowFanli(
                        NumberUtils.divideDouble(
                            jlEcpm,
                            1000.0
                        ).toString()
                    ) {
                        tvBalanceNum?.text = it
                    }
                }
                //3b
                if (!needIvNoWatchA) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                //3b部分翻倍按钮
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val kpEcpmMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
                // With no positive kpEcpm the double button gets fixed text; otherwise the scaled
                // kpEcpm goes through dealShowFanli, and needIvNoWatchA picks whether that result
                // is shown directly or first passed through divideString with argument 4 and then
                // formatNumber.
                if (kpEcpm <= 0.0) {
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    DataCenter.getInstance().dealShowFanli(
                        NumberUtils.divideDouble(
                            kpEcpm,
                            1000.0
                        ).toString()
                    ) {
                        if (needIvNoWatchA) {
                            tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())+it+""
                        } else {
                            tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())+ NumberUtils.formatNumber(
                                NumberUtils.divideString(
                                    it,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    4
                                ).toDouble()
                            )+""
                        }
                    }
                }
            }

        } else {
            //3c部分余额(原来得)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val addBalanceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf())+addBalance

            // addBalance can't be null here because isEmpty was false, so this block always runs,
            // and the value goes to dealShowFanli unchanged.
            addBalance?.let {
                DataCenter.getInstance().dealShowFanli(
                    it
                ) {
                    tvBalanceNum?.text = it
                }
            }
            //3b
            if (!needIvNoWatchA) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            //3b部分翻倍按钮
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val addBalanceHalfMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf())+addBalanceHalf

            // addBalanceHalf is checked on its own: if the caller left it null, the double button
            // keeps whatever text it already had.
            addBalanceHalf?.let {
                DataCenter.getInstance().dealShowFanli(
                    it
                ) {
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""
                }
            }

        }
        // Runs on every start after the branches above, whatever needIvNoWatchA is, so
        // iv_no_watch_a is hidden but still takes up layout space.
        ivNoWatchA?.visibility = View.INVISIBLE
    }


    /**
     * Stores the item and episode and sets needIvNoWatchA before show(), because onStart reads the
     * flag when the dialog starts; show2 does the same with the flag false.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }

    /**
     * Read only in onStart; true shows the double button value as dealShowFanli returns it, and
     * false reformats it first.
     */
    internal var needIvNoWatchA :Boolean = true

    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }

}
