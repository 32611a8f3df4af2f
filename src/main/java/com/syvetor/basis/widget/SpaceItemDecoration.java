package com.syvetor.basis.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a horizontal list: {@code start} before the first item, {@code between} between
 * items, {@code end} after the last (px).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int start;
    private final int between;
    private final int end;

    public SpaceItemDecoration(int start, int between, int end) {
        this.start = start;
        this.between = between;
        this.end = end;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.left = position == 0 ? start : between;
        outRect.right = position == count - 1 ? end : 0;
    }
}
