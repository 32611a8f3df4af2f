/*
 * Provides a vertical ScrollView that acts as a nested-scrolling parent for a list inside a child
 * container, and pins a tab strip once the page has scrolled as far as it can. Upward drags from
 * the inner list are offered to this view first, in onNestedPreScroll. That method scrolls this
 * view, and once it can consume nothing more it marks the tab as pinned. Downward drags that the
 * list cannot absorb arrive in onNestedScroll, which scrolls this view back and unpins the tab.
 * onInterceptTouchEvent takes vertical drags only when they start above the list container, and
 * onMeasure sizes that container to this view's height.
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
import unnamed.DimenUtil
import unnamed.StringDecoder

/**
 * 首页嵌套滚动容器,根据列表的位置切换Tab的置顶状态
 */
class HomeNestedScrollViewB @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var scaledTouchSlop: Int = 0//最小滑动距离

    private var mDownX = 0
    private var mDownY = 0

    /**
     * Set after the first MOVE of a gesture, so the intercept decision is made once per gesture;
     * DOWN and UP reset it.
     */
    private var isInSameEvent = false

    init {
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private var dramaTabLayout: TabLayout? = null
    private var dramaTabLayoutHeight = 0

    private var dramaTabLl: View? = null

    private var dramaTotalListLl: View? = null

    /**
     * Reused buffer for getLocationInWindow, so no array is allocated per call; index 1 holds the
     * y coordinate.
     */
    private val tabOutLocation = IntArray(2)
    private var isTabOnTheTop = false

    /**
     * 设置Tab是否置顶,并且动态设置置顶时的背景
     * [dramaTabLl]是置顶的容器
     * [isTabOnTheTop]是是否置顶的标识
     */
    private fun setTabOnTheTop(top: Boolean) {
        // The background changes only on a real transition, not on every scroll event that repeats
        // the same state.
        if (isTabOnTheTop != top) {
            isTabOnTheTop = top
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (top) {
                dramaTabLl?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLl?.background = null
            }
        }
    }

    /**
     * Tab置顶时列表距离窗口顶部的距离
     */
    private var mTopMargin = DimenUtil.getDimensionPixel(R.dimen.gz_dp_88)

    /**
     * Created lazily on first use by the accept and stop callbacks.
     */
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null
    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (null == mScrollingParentHelper) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }

    /**
     * 获取TabLayout可以被滚动的距离,即Tab滚动到置顶位置需要的滚动距离：
     * Tab的位置(TabTopToWindow)减去顶部间距(mTopMargin)
     */
    private fun getTabCanScrollY(): Int {
        return Math.max(getTabTopToWindow() - mTopMargin, 0)
    }

    /**
     * 获取Tab距离窗口窗口的绝对位置:即Tab距离Window顶部的距离
     * @return Tab距离Window顶部的距离
     */
    private fun getTabTopToWindow(): Int {
        // Measures the list container rather than the tab itself, and returns 0 when the container
        // is missing.
        dramaTotalListLl?.let {
            it.getLocationInWindow(tabOutLocation)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            return tabOutLocation[1]
        }
        return 0
    }

    private fun isTabScrolledTop(): Boolean {
        val top = dramaTotalListLl?.let {
            getTabTopToWindow() <= mTopMargin
        } ?: false
        return top
    }

    /**
     * 判断目标View是否能够继续向上滚动
     * @param view 目标View:可能是列表
     */
    private fun viewCanScrollDown(view: View): Boolean {
        // A negative direction asks whether content remains above, meaning the view has not
        // reached its own top.
        return view.canScrollVertically(-1)
    }

    /**
     * 判断目标View是否能够继续向下滚动
     * @param view 目标View:可能是列表
     */
    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }

    /**
     * 判断当前滚动条的滚动方向是否向下
     */
    private fun isScrollDown(dy: Int): Boolean {
        // A negative dy means the content scrolls back toward its top, matching the sign used by
        // nested scroll deltas.
        return dy < 0
    }

    /**
     * 判断当前滚动条的滚动方向是否向上
     */
    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Views are resolved after inflation; if an id is absent, the field stays null and the
        // logic that depends on it is skipped.
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
        dramaTabLl = findViewById(R.id.drama_tab_ll)
    }


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var isIntercept = false
        ev?.let {
            val x = it.x.toInt()
            val y = it.y.toInt()

            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    isInSameEvent = false
                    mDownY = y
                    mDownX = x
                    // The superclass still sees DOWN so it can record state for its own dragging;
                    // its return value is ignored, so DOWN is never intercepted here.
                    super.onInterceptTouchEvent(ev)
                }

                MotionEvent.ACTION_MOVE -> {
                    if (!isInSameEvent) {
                        // Deltas are measured from the DOWN point, and direction is judged only on
                        // the first MOVE, so a gesture that starts horizontally is never
                        // intercepted later.
                        val deltaY = y - mDownY
                        val deltaX = x - mDownX
                        if (Math.abs(deltaY) > Math.abs(deltaX)) {
                            if (null != dramaTotalListLl) {
                                val totalListY = dramaTotalListLl!!.top
                                // Converts the touch y into content coordinates. For example,
                                // scrollY 200 and touch y 150 give 350; with the list top at 400,
                                // the drag starts above the list and is intercepted.
                                val absY = scrollY + y
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY + StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + y + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + totalListY
                                //竖直滑动且触点位于列表上方时拦截事件
                                isIntercept = absY < totalListY
                            }
                        }
                        isInSameEvent = true
                    }
                }

                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                }
            }
        }

        // Returns true only on the first MOVE of a vertical drag that starts above the list. Once
        // a drag is intercepted, the ScrollView receives the rest of the gesture directly.
        return isIntercept
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        dramaTotalListLl?.let {
            val dramaTotalListLlLp = it.layoutParams
            // Makes the container exactly as tall as this viewport, so the list fills the screen
            // once the header scrolls away. The equality check stops a new layout request on every
            // measure pass.
            if (dramaTotalListLlLp.height != measuredHeight) {
                dramaTotalListLlLp.height = measuredHeight
                it.layoutParams = dramaTotalListLlLp
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }
        dramaTabLayout?.let {
            dramaTabLayoutHeight = it.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Accepts every nested scroll from any descendant, on any axis and of any type.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    override fun onNestedPreScroll(
        target: View, dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        if (dramaTotalListLl == null) return

        // Only upward scrolls are taken before the child; downward ones go to the list first and
        // reach this view in onNestedScroll.
        if (isScrollUp(dy)) {
            //判断了整个ScrollView的滚动，向上滚动，这时候Tab置顶
            val consumedY = onNestedScrollInternal(dy, consumed)
            //如果上滑事件没有被消费,即不能再上滑了
            if (consumedY <= 0) {
                // Zero consumption means this view is already at its bottom edge, so the list has
                // reached the pinned position.
                setTabOnTheTop(true)
            }
        }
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
        // Uses only the unconsumed remainder, so the list scrolls to its own top before this view
        // moves.
        if (isScrollDown(dyUnconsumed)) {
            if (!viewCanScrollDown(target)) {
                //整个ScrollView向下滚动,并且向下滚动时列表没有消费事件,这时候Tab取消置顶
                onNestedScrollInternal(dyUnconsumed, consumed)
                setTabOnTheTop(false)
            }
        }
    }

    /**
     * Measures consumption as the actual scrollY change, since scrollBy clamps to the scroll
     * range. For example, scrollY 480 with a maximum of 500 and dy 40 consumes 20, which is added
     * to consumed[1] so the child handles only the rest.
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val oldScrollY = scrollY
        scrollBy(0, dy)
        val myConsumed = scrollY - oldScrollY
        if (consumed != null) {
            consumed[1] += myConsumed
        }
        return myConsumed
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        // The helper clears the nested scroll axes it recorded when the scroll was accepted.
        getScrollingParentHelper()?.onStopNestedScroll(target, type)
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper()?.onNestedScrollAccepted(child, target, axes, type)
    }

    /**
     * Returning false leaves the fling to the child.
     */
    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        //不需要实现
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        //不需要实现
        return false
    }

    /**
     * Nested scroll events are handled by the overload above that reports consumption through the
     * array.
     */
    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int
    ) {
        //不需要实现
    }

}
