/*
 * Shows a new-user unlock-success tip by inflating its layout into itself, then reports a show
 * event each time it is attached to a window and a pop-click event when the close view is tapped.
 * Closing goes through dismiss, which only hands this view to dismissListener, so a listener must
 * be set before the tap or nothing happens. setAnimatorTopMargin needs animator_view's layout
 * params to be ConstraintLayout.LayoutParams.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import kotlin.jvm.JvmOverloads
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

/**
 * 快手新人礼「解锁成功」提示的自定义View
 *
 * 点击关闭按钮时上报埋点并通过 [DismissListener] 通知外部关闭，
 * 展示时上报曝光埋点。
 */
class NewUserTipUnlockSuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 关闭事件回调
     */
    interface DismissListener {
        fun onDismiss(selfView: View)
    }

    /**
     * 关闭事件监听
     */
    var dismissListener: DismissListener? = null

    /**
     * tip_root_cl
     */
    private val tipRootCl: ViewGroup? by lazy {
        // These lazy lookups read layoutView, which is assigned only in init, so touching any of
        // them earlier throws UninitializedPropertyAccessException.
        layoutView.findViewById<ViewGroup>(R.id.tip_root_cl)
    }

    /**
     * close_v
     */
    private val closeV: View? by lazy {
        layoutView.findViewById<View>(R.id.close_v)
    }

    /**
     * animator_view
     */
    private val animatorView: KSNewUserTipAnimatorView by lazy {
        // Unlike the other two lookups, this type is non-null, so a missing animator_view throws
        // on first access.
        layoutView.findViewById<KSNewUserTipAnimatorView>(R.id.animator_view)
    }

    /**
     * 填充后的布局
     */
    private lateinit var layoutView: View

    private val activity: Activity?
        get() {
            // This is recomputed on every read; when the context is not an Activity, ActivityUtils
            // resolves one, and null skips the nav bar color.
            val activity = if (context is Activity) context as Activity else null
            return activity ?: ActivityUtils.getActivityByContext(context)
        }

    companion object {
        @JvmField
        val label: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    init {
        // 填充布局
        val view = LayoutInflater.from(context).inflate(
            R.layout.gz_drama_new_user_tip_kuaishou,
            this,
            true
        )
        // This must be set before the lazy view lookups below run.
        layoutView = view

        // 拦截根布局点击，避免点击穿透
        tipRootCl?.setOnClickListener { }

        // 关闭按钮：上报埋点后通知外部关闭
        closeV?.setOnClickListener {
            val dramaTrackReporter = DramaItem()
            dramaTrackReporter.dramaSourceType = 2
            DramaTrackReporter.trackPopClick(dramaTrackReporter, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The click event is reported first, then the listener is notified.
            dismiss()
        }

        // 设置导航栏颜色
        activity?.let {
            // The navigation bar color is set once, at construction.
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(context, R.color.color_000000),
            )
        }
    }

    // 设置动画视图的上边距
    fun setAnimatorTopMargin(topMargin: Int) {
        val animatorViewLayoutParams = animatorView.layoutParams as ConstraintLayout.LayoutParams
        // The animator's stroke width is subtracted and the result truncated, e.g. 100 minus 4.5
        // gives 95.5, stored as 95.
        animatorViewLayoutParams.topMargin = (topMargin -
                animatorView.strokeWidth).toInt()
        // Reassigning the params requests a new layout.
        animatorView.layoutParams = animatorViewLayoutParams
    }

    /**
     * 通知外部关闭本视图
     */
    fun dismiss() {
        dismissListener?.onDismiss(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 统计埋点 - 展示
        val dramaTrackReporter = DramaItem()
        dramaTrackReporter.dramaSourceType = 2
        // Every attach to a window reports again, so a re-added view counts as another show.
        DramaTrackReporter.trackPopShowSimple(dramaTrackReporter, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
