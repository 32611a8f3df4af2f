/*
 * Non-cancelable reward dialog. onCreate binds views and click handlers, and onStart fills the
 * texts and title image from the player's VIP state and from award and balance data loaded
 * asynchronously. onShow measures the ticket image and, for a VIP player or a matching session
 * key, plays the balance view's animation in the animation container toward it. Every close goes
 * through finishCallback: the go button selects dismissCallback, while the close button and the
 * countdown select showCallback. onDismiss re-measures the ticket image and passes the source and
 * target bounds to whichever callback was selected.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.AnimationDialog3
import unnamed.BiCallback
import unnamed.DimenUtil
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog3 : AnimationDialog3{
    constructor(activity: Activity) : super(activity)

    override fun onShow() {
        super.onShow()
        // Measured here rather than in onCreate because getViewBounds needs a laid-out view; if
        // the image still has zero size, targetBounds becomes null.
        moveTicketImage?.let {
            targetBounds = getViewBounds(it)
        }
        playerInfo?.let {
            if(it.isVip){
                redPacketAnimContainer?.let { container ->
                    dramaBalanceView?.show(container,
                        null,
                        targetBounds,
                        it)
                }
            }
            if(it.sessionKey == StringDecoder.decode(byteArrayOf(), byteArrayOf())){
                redPacketAnimContainer?.let { container ->
                    dramaBalanceView?.show(container,
                        null,
                        targetBounds,
                        it)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog3
    }

    override fun onCreate() {
        super.onCreate()
        // With back and outside touches disabled, the dialog ends only through the go button, the
        // close button or onCountdownEnd, each of which sets finishCallback first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        container = findViewById(R.id.container)
        successOverTitle = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect2)
        expUnitText = findViewById<TextView>(R.id.tv_exp_unit2)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expNumText = findViewById(R.id.tv_exp_num2)

        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById<TextView>(R.id.auto_close_time_tv)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        dramaBalanceView = findViewById<DramaBalanceView>(R.id.drama_balance_view)?.apply {
            this.setLoading(false)
        }
        redPacketAnimContainer = findViewById(R.id.fl_ani)

        goButton = findViewById<TextView>(R.id.iv_go)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            setOnClickListener {
                // Must be set before dismiss(), because onDismiss reads finishCallback to decide
                // which bounds callback to run.
                finishCallback = dismissCallback
                dramaBalanceView?.visibility = View.INVISIBLE
                dismiss()
            }
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dramaBalanceView?.visibility = View.INVISIBLE
            onCountdownEnd()
        }
       moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    /**
     * Stays null until a close path picks a callback; while it is null, onDismiss invokes nothing.
     */
    private var finishCallback: BiCallback<in IntArray?, in IntArray?, Unit>? = null
    override fun onDismiss() {
        // Stops any running countdown so a later tick cannot call onCountdownEnd and dismiss a
        // second time.
        countdownDisposable?.dispose()
        // Measured again so the callback gets the image's position at closing time, which may be
        // null if it has no size.
        moveTicketImage?.let {
            targetBounds = getViewBounds(it)
        }
        finishCallback?.invoke(
            sourceBounds, targetBounds
        )
        // The selected callback runs before the base dismissal.
        super.onDismiss()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        playerInfo?.let {player ->
            com.syvetor.drama.datacenter.DataCenter.getInstance().getEpisodeBalanceAward { award ->
                balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (award * player.accountInfo.getRatio()).toInt() + ""
            }

            // VIP players get a 175×40 dp title with the over-title shown; all others get a 205×40
            // dp title with it hidden.
            if (player.isVip) {
                titleImage?.let { image ->
                    image.layoutParams.width =
                        DimenUtil.getPixelSize(R.dimen.gz_dp_175)
                    image.layoutParams.height =
                        DimenUtil.getPixelSize(R.dimen.gz_dp_40)
                    image.setImageResource(
                        R.drawable.drama_over_movie_ticket_drama_dialog_title
                    )
                    // Needed because the layout params were changed in place, and the new size
                    // only applies after a new layout pass.
                    image.requestLayout()

                }
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitle?.visibility = View.VISIBLE
            } else {
                titleImage?.let { image ->
                    image.layoutParams.width =
                        DimenUtil.getPixelSize(R.dimen.gz_dp_205)
                    image.layoutParams.height =
                        DimenUtil.getPixelSize(R.dimen.gz_dp_40)
                    image.setImageResource(
                        R.drawable.drama_success_movie_ticket_drama_dialog_title2
                    )
                    image.requestLayout()
                }
                if (player.isVip) {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                successOverTitle?.visibility = View.INVISIBLE
            }

            // The reward views stay hidden until balance info arrives; the shown amount comes from
            // player.awardBalance, not from the callback's argument.
            com.syvetor.drama.datacenter.DataCenter.getInstance().getBalanceInfo{ balanceInfo ->
                moveTicketImage?.visibility = View.VISIBLE
                expNumText?.visibility = View.VISIBLE
                expUnitText?.visibility = View.VISIBLE
                expNumText?.text = "+" + player.awardBalance
                expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    // 每秒刷新一次倒计时，3 秒后自动关闭
    @SuppressLint("")
    private fun startCountdown() {
        // Disposing first keeps two timers from running at once and closing the dialog twice.
        countdownDisposable?.dispose()
        // interval(0, 1) emits 0 at once and then one value per second; ticks are produced on the
        // io scheduler and handled on the main thread, where the views are updated.
        this.countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::updateCountdown)
    }

    private fun updateCountdown(tick: Long) {
        // Ticks 0, 1, 2 and 3 show 3, 2, 1 and 0, so the dialog closes at tick 3, about three
        // seconds after the start.
        autoCloseTimeText?.text = (3 - tick).toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (tick >= 3) {
            countdownDisposable?.dispose()
            onCountdownEnd()
        }

    }

    /**
     * Shared by the close button and the countdown, so both hand the bounds to showCallback rather
     * than dismissCallback.
     */
    private fun onCountdownEnd() {
        finishCallback = showCallback
        dismiss()
    }

    /**
     * Returns [x, y, width, height] in window coordinates, or null when the view has not been
     * measured yet.
     */
    private fun getViewBounds(view: View): IntArray? {
        val location = IntArray(2)
        return if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            intArrayOf(location[0], location[1], view.width, view.height)
        } else null
    }


    private var titleImage: ImageView? = null
    private var successOverTitle: ImageView? = null
    private var expUnitText: TextView? = null
    private var balanceDescText: TextView? = null
    private var autoCloseTimeText: TextView? = null
    private var container: ViewGroup? = null
    private var redPacketAnimContainer: ViewGroup? = null
    private var expNumText: TextView? = null
    private var dramaBalanceView: DramaBalanceView? = null
    private var goButton: TextView? = null
    private var moveTicketImage: ImageView? = null
    private var countdownDisposable: Disposable? = null
    private var sourceBounds: IntArray? = null
    private var targetBounds: IntArray? = null
}
