package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a grid: [horizontalSpacing] between columns, [verticalSpacing] between rows,
 * [leftEdge] / [rightEdge] at the sides of the grid (pixels).
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val leftEdge: Int,
    private val rightEdge: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) {
            return
        }
        val column = position % spanCount
        // every column gets the same width: share the edges and the spacing between the columns
        val total = leftEdge + rightEdge + horizontalSpacing * (spanCount - 1)
        val perItem = total / spanCount
        outRect.left = leftEdge + column * horizontalSpacing - column * perItem
        outRect.right = perItem - outRect.left
        if (position >= spanCount) {
            outRect.top = verticalSpacing
        }
    }
}
