/*
 * Shows a red-pocket success overlay. On attach it loops a Lottie animation, and once the main
 * service is ready and the fetched fast-ad config has a positive auto-open time, it counts down
 * each second in a label and then fires the go callback. The go and close buttons only forward to
 * callbacks the host sets. Detaching alone does not end the countdown; hide or stopAnimation does.
 */
package com.syvetor.drama.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.textview.RegularTextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.StringDecoder
import unnamed.NumberUtils

class NewUserRedPocketSuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val TAG: String =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Inflating with attachToRoot true adds the layout's children to this view and returns this
     * view itself, so rootView and this are the same object.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(
        R.layout.gz_drama_new_user_red_pocket_success_dialog_v2,
        this,
        true
    )

    /**
     * Each lookup runs on first access, which in init comes after inflation; an id missing from
     * the layout gives null, and the safe calls then skip that view.
     */
    private val ivGo: RegularTextView? by lazy {
        rootView.findViewById(R.id.iv_go)
    }

    private val animationView: LottieAnimationView? by lazy {
        rootView.findViewById(R.id.lottie_animation_view)
    }

    private val balanceUnitRightView: TextView? by lazy {
        rootView.findViewById(R.id.tv_balance_num_unit_right)
    }

    private val balanceUnitLeftView: TextView? by lazy {
        rootView.findViewById(R.id.tv_balance_num_unit_left)
    }

    private val balanceNumView: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }

    private val closeView: ImageView? by lazy {
        rootView.findViewById<ImageView>(R.id.iv_close)
    }

    private val balanceNumDescView: TextView? by lazy {
        rootView.findViewById<TextView>(R.id.tv_balance_num_desc)
    }

    private val autoCloseTimeTv: TextView? by lazy {
        findViewById<TextView>(R.id.auto_close_time_tv)
    }

    /**
     * The listeners read the callbacks only when a click happens, so callbacks set after
     * construction still apply, and a click before one is set does nothing.
     */
    init {
        balanceNumDescView?.setText(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        ivGo?.setText(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        balanceUnitRightView?.setText(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        balanceUnitLeftView?.setText(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        autoCloseTimeTv?.setText(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )

        // 拦截点击，避免穿透到下层
        rootView.setOnClickListener {

        }
        ivGo?.setOnClickListener {
            goCallback?.invoke()
        }
        closeView?.setOnClickListener {
            closeCallback?.invoke()
        }
    }

    /**
     * Uses the context directly when it is an Activity, otherwise asks ActivityUtils to resolve
     * one; the result may be null.
     */
    private val activity: Activity?
        get() {
            val activity = if (context is Activity) {
                context as Activity
            } else {
                null
            }
            return activity ?: ActivityUtils.getActivityByContext(context)
        }

    private var closeCallback: (() -> Unit)? = null
    private var goCallback: (() -> Unit)? = null

    private var timerDisposable: Disposable? = null

    @SuppressLint("")
    private fun startCloseTimer() {
        // The config arrives through a callback; a null config or a redPacketAutoOpenSec of zero
        // or less starts no countdown.
        DataCenter.getInstance().getFastAdConfig {
            it?.let { fastAdConfig ->
                if (fastAdConfig.redPacketAutoOpenSec > 0) {
                    // Disposing first keeps a single countdown running when this runs again, for
                    // example on a second attach.
                    timerDisposable?.dispose()
                    // interval emits 0 at once, then 1, 2 and so on each second; ticks are
                    // delivered on the main thread so the label can be updated.
                    timerDisposable = Observable.interval(
                        0,
                        1,
                        TimeUnit.SECONDS
                    ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // With redPacketAutoOpenSec of 3, ticks 0, 1, 2 and 3 show 3, 2, 1 and
                            // 0.
                            val dueTime = fastAdConfig.redPacketAutoOpenSec - it
                            autoCloseTimeTv?.setText(
                                NumberUtils.formatDouble(
                                    dueTime
                                ) + StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            )

                            // On tick 3 the subscription is disposed before goCallback runs, so
                            // the go action fires once, about three seconds after the first tick.
                            if (it >= fastAdConfig.redPacketAutoOpenSec) {
                                timerDisposable?.dispose()
                                goCallback?.invoke()
                            }
                        }
                }


            }
        }
    }

    /**
     * The given text goes into the balance number view; the countdown label is written only by the
     * timer.
     */
    fun setAutoCloseTimeText(timeStr: String) {
        balanceNumView?.setText(timeStr)
    }

    /**
     * INFINITE with RESTART loops the animation from its first frame until stopAnimation cancels
     * it.
     */
    fun playAnimation() {
        animationView?.setAnimation(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        animationView?.repeatCount = LottieDrawable.INFINITE // 无限循环
        animationView?.repeatMode = LottieDrawable.RESTART // 重启播放动画

        animationView?.playAnimation() // 开始播放动画
    }


    fun stopAnimation() {
        timerDisposable?.dispose()

        animationView?.cancelAnimation() // 取消动画
    }

    fun setCloseCallback(closeCallback: (() -> Unit)?) {
        this.closeCallback = closeCallback
    }

    fun getCloseCallback(): (() -> Unit)? {
        return closeCallback
    }

    fun setGoCallback(goCallback: (() -> Unit)?) {
        this.goCallback = goCallback
    }

    fun getGoCallback(): (() -> Unit)? {
        return this.goCallback
    }

    /**
     * Stopping first means no later tick can fire goCallback; with no ViewGroup parent the view is
     * only set to GONE.
     */
    fun hide() {
        stopAnimation()
        visibility = View.GONE; // 设置View的可见性为GONE
        (parent as? ViewGroup)?.removeView(this); // 获取父容器并从中移除自身
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // View 附加到 Window 上
        // 在这里开始播放动画并启动自动关闭倒计时
        playAnimation()
        // The animation starts at once, but the countdown waits until the main service is ready;
        // each attach starts both again.
        ComponentManager.getInstance().getMainService().runWhenReady {
            startCloseTimer()
        };
    }


}
