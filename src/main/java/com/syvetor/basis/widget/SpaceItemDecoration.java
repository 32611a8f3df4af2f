/*
 * Sets only the left and right offsets of each item, based on its adapter position and the item
 * count.
 */
package com.syvetor.basis.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a horizontal list: {@code space} between items, {@code startSpace} before the first
 * and {@code endSpace} after the last (pixels).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int startSpace;
    private final int endSpace;

    public SpaceItemDecoration(int space, int startSpace, int endSpace) {
        this.space = space;
        this.startSpace = startSpace;
        this.endSpace = endSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, keeps its offsets unchanged.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // With space 8, startSpace 16, endSpace 16 and 3 items, the lefts are 16, 8, 8 and only
        // the last item gets a right offset of 16. A lone item gets both startSpace and endSpace.
        // With no adapter the count is 0, so no item gets endSpace.
        outRect.left = position == 0 ? startSpace : space;
        outRect.right = position == count - 1 ? endSpace : 0;
    }
}
