/*
 * Hosts a scrolling page with a lower container sized to this view's height, and coordinates
 * vertical nested scrolling with a list inside that container. On an upward drag,
 * onNestedPreScroll lets this view scroll first through onNestedScrollInternal. Once this view can
 * scroll no further, the tab bar gets its pinned background. On a downward drag, the list scrolls
 * first and onNestedScroll passes any leftover to this view, which clears that background.
 * onInterceptTouchEvent claims drags that start above the container, and isTabOnTheTop is shared
 * state that setTabOnTheTop changes only on a transition.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import com.google.android.material.tabs.TabLayout
import com.syvetor.drama.R
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.max
import unnamed.DimenUtil
import unnamed.StringDecoder

/**
 * [HomeNestedScrollView] 首页嵌套滚动容器：列表上划时先由当前视图消耗滚动，
 * 列表到顶后下拉时由当前视图继续滚动，并根据状态切换标签栏背景。
 */
class HomeNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {

    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * [dramaTabLayout] 剧集标签栏，吸顶时切换背景
     */
    private var dramaTabLayout: TabLayout? = null

    /**
     * [dramaTabLayoutHeight] 剧集标签栏高度
     */
    private var dramaTabLayoutHeight: Int = 0

    /**
     * [dramaTotalListLl] 剧集容器，高度与当前视图保持一致
     */
    private var dramaTotalListLl: View? = null

    /**
     * [tabOutLocation] 剧集容器在 Window 中的位置
     */
    private val tabOutLocation = IntArray(2)

    /**
     * [isTabOnTheTop] 标签栏是否吸顶
     */
    private var isTabOnTheTop = false

    /**
     * [mScrollingParentHelper] 嵌套滚动辅助类，首次使用时创建
     */
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null

    /**
     * [mTopMargin] Tab 停留时距 Window 顶部的距离
     */
    private var mTopMargin: Int = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_88)

    /**
     * [mDownX] 缓存上一次 Down X 的位置
     */
    private var mDownX: Int = 0

    /**
     * [mDownY] 缓存上一次 Down Y 的位置
     */
    private var mDownY: Int = 0

    private var scaledTouchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * [isInSameEvent] 本次手势是否已判断过拦截，ACTION_DOWN、ACTION_UP 时重置
     */
    private var isInSameEvent: Boolean = false

    /**
     * Creates the helper on first call and reuses it, so accepted and stopped nested scrolls are
     * recorded on one instance.
     */
    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }

    private fun getTabCanScrollY(): Int {
        // Returns how far the container's top still lies below mTopMargin in window pixels, never
        // negative. For example, a top at 300 with a margin of 264 gives 36, and a top at 200
        // gives 0.
        return max(tabTopToWindow - mTopMargin, 0)
    }

    /**
     * [tabTopToWindow] 获取 Tab 到 Window 的顶部距离
     */
    private val tabTopToWindow: Int
        get() {
            if (dramaTotalListLl == null) {
                return 0
            }
            // Fills the shared tabOutLocation array; index 1 is the container's top in window
            // pixels, which changes as this view scrolls.
            dramaTotalListLl!!.getLocationInWindow(tabOutLocation)
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            return tabOutLocation[1]
        }

    /**
     * [isTabScrolledTop] 标签栏是否滚动至顶部
     */
    private val isTabScrolledTop: Boolean
        get() {
            return dramaTotalListLl != null && tabTopToWindow <= mTopMargin
        }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // If either id is absent, the field stays null and the methods using it skip their work.
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Accepts every nested scroll, for any axis and for both touch and non-touch types, so a
        // list's fling steps also pass through the callbacks below.
        return true
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dramaTotalListLl == null) {
            return
        }
        // A positive dy moves content toward its end; this view scrolls before the list, and
        // consumed[1] tells the child how much was taken.
        if (isScrollUp(dy)) {
            val realScroll = onNestedScrollInternal(dy, consumed)
            // Zero means this view was already at its maximum scroll, so the whole dy goes to the
            // list and the tab bar counts as pinned.
            if (realScroll <= 0) {
                setTabOnTheTop(true)
            }
        }
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper()?.onNestedScrollAccepted(child, target, axes, type)
    }

    /**
     * Leftover distances reported through this overload are not consumed; the overload with a
     * consumed array does the work.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {

    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // A negative dyUnconsumed is a downward drag the list could not use, and it is taken only
        // once the list cannot scroll toward its top. For example, a scrollY of 20 with a
        // dyUnconsumed of -50 scrolls this view to 0 and adds -20 to consumed[1].
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            onNestedScrollInternal(dyUnconsumed, consumed)
            // 列表已到顶部，剩余的下拉距离由当前视图消耗
            setTabOnTheTop(false)
        }
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        getScrollingParentHelper()?.onStopNestedScroll(target, type)
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // Returning false from both fling callbacks leaves every fling to the list, whose
        // non-touch steps still reach the scroll callbacks.
        return false
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var onIntercept = false
        ev?.let { event ->
            val eventX = event.x.toInt()
            val eventY = event.y.toInt()
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    // 每次手势只判断一次
                    if (!isInSameEvent) {
                        val offsetY = eventY - mDownY
                        val offsetX = eventX - mDownX
                        // 垂直滑动大于水平滑动时，才处理
                        if (abs(offsetY) > abs(offsetX)) {
                            // The touch point in content coordinates is scrollY plus eventY. For
                            // example, a scrollY of 200, an eventY of 300 and a container top of
                            // 600 give 500, above the container, so this view takes the drag.
                            if (dramaTotalListLl != null) {
                                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                        scrollY + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                        eventY + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                        dramaTotalListLl!!.top

                                // 判断触摸位置是否在剧集容器上方
                                if (scrollY + eventY < dramaTotalListLl!!.top) {
                                    // 拦截 Move 事件
                                    onIntercept = true
                                }
                            }
                        }
                        // Set whether or not the drag was taken, so later moves in the same
                        // gesture return false until the next down or up.
                        isInSameEvent = true
                    }
                }
                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                }
                MotionEvent.ACTION_DOWN -> {
                    isInSameEvent = false
                    mDownY = eventY
                    mDownX = eventX

                    // The result is ignored, but the call lets ScrollView's own touch tracking see
                    // the start of the gesture in case it takes the drag later.
                    super.onInterceptTouchEvent(event)
                }
            }
        }
        return onIntercept
    }

    /**
     * [onNestedScrollInternal] 由当前视图滚动 [dy]
     * @param dy 需要滚动的距离
     * @param consumed 不为空时，将实际消耗的距离累加到 consumed[1]
     * @return Int 当前视图实际消耗的距离
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val realConsumed = scrollY
        // ScrollView clamps scrolling to its content range, so the change in scrollY, not dy, is
        // what was consumed. For example, a scrollY of 100 with a maximum of 150 and a dy of 80
        // ends at 150, returns 50 and leaves 30 for the list.
        scrollBy(0, dy)
        val realConsume = scrollY - realConsumed
        if (consumed != null) {
            consumed[1] += realConsume
        }
        return realConsume
    }

    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    private fun setTabOnTheTop(onTheTop: Boolean) {
        // Acts only on a change, so repeated calls during one scroll do not reset the background.
        if (isTabOnTheTop != onTheTop) {
            isTabOnTheTop = onTheTop
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (onTheTop) {
                dramaTabLayout?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLayout?.background = null
            }
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        dramaTotalListLl?.let { view ->
            val layoutParams = view.layoutParams
            // Compared first because assigning layoutParams requests a new layout, which would
            // otherwise happen on every measure pass.
            if (layoutParams.height != measuredHeight) {
                layoutParams.height = measuredHeight
                view.layoutParams = layoutParams
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }
        dramaTabLayout?.let { tabLayout ->
            dramaTabLayoutHeight = tabLayout.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * [viewCanScrollDown] 是否可以向下滚动，即列表上划
     */
    private fun viewCanScrollDown(view: View): Boolean {
        // True while the view can still scroll toward its top, that is, while its first content is
        // not fully shown.
        return view.canScrollVertically(-1)
    }

    /**
     * [viewCanScrollUp] 是否可以向上滚动，即列表下拉
     */
    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }
}
