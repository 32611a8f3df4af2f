/*
 * Sets the top margin of the arrow and top-episode views from the loading state. Each change is
 * applied on the view's post queue.
 */
package com.syvetor.drama.play.inner

import android.widget.FrameLayout
import unnamed.BiCallback

class InnerDramaPlayFragmentLazyFetchData3_3(private val fragment:InnerDramaPlayFragment) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(isLoading: Boolean, state: Int) {
        // Only the pair (true, 2) picks dp62; for example, isLoading true with state 1 falls back
        // to dp16.
        val topMargin = if (isLoading && state == 2) {
            fragment.dp62
        } else {
            fragment.dp16
        }
        fragment.ivArrow?.let { view ->
            view.post {
                // The cast requires FrameLayout params and throws for any other layout type.
                val layoutParams = view.layoutParams
                (layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
                view.requestLayout()
            }
        }
        fragment.topDramaEpisode?.let { view ->
            view.post {
                val layoutParams = view.layoutParams
                (layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
                view.requestLayout()
            }
        }
    }
}
