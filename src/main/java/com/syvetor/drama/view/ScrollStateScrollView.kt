/*
 * Calls onScrolling on every scroll change and reposts one stopCheck runnable each time, so
 * onScrollStop fires once the position has stayed unchanged for 100 ms.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView that tells its listener while it scrolls and when it has come to rest.
 */
class ScrollStateScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    interface ScrollViewListener {
        fun onScrollStop()

        fun onScrolling()
    }

    private var scrollViewListener: ScrollViewListener? = null

    private val stopCheck = Runnable { scrollViewListener?.onScrollStop() }

    fun setScrollViewListener(listener: ScrollViewListener?) {
        scrollViewListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollViewListener?.onScrolling()
        // Removing first keeps only one check pending, so a fling reports one stop, not one per
        // frame.
        removeCallbacks(stopCheck)
        postDelayed(stopCheck, STOP_DELAY_MS)
    }

    override fun onDetachedFromWindow() {
        // Dropped on detach, so no stop is reported for a view that has left the window.
        removeCallbacks(stopCheck)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val STOP_DELAY_MS = 100L
    }
}
