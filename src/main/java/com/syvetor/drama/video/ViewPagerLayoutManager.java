/*
 * Turns a RecyclerView into a pager that shows one item per page and reports page changes to a
 * listener. When the manager is attached to a RecyclerView, it keeps the view, attaches a
 * PagerSnapHelper and registers itself for child-attach and recycle callbacks, so attaching must
 * come before any of those callbacks. Each scroll step records its delta in mDrift. When scrolling
 * stops and the snapped child sits exactly at its snap position, the listener gets the scroll
 * direction, the adapter position and whether the page is near the end.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityCalculator;
import unnamed.OnViewPagerListener;
import unnamed.StringDecoder;

public class ViewPagerLayoutManager extends LinearLayoutManager
            implements RecyclerView.OnChildAttachStateChangeListener, RecyclerView.RecyclerListener{
    
    
    
    private RecyclerView mRecyclerView;
    /**
     * Does two jobs: it snaps flings to whole pages, and onScrollStateChanged uses it to find
     * which child is the current page.
     */
    private PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    /**
     * Only the sign of the last requested delta is read. Zero or positive counts as forward, so a
     * settle with no movement still reports forward.
     */
    private int mDrift; //位移，用来判断移动方向
    private OnViewPagerListener mOnViewPagerListener;
    
    public ViewPagerLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }
    
    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
    
    
    /**
     * 设置预加载数量
     */
    @Override
    public void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        // Index 0 is extra space at the start of the layout and index 1 at the end, both in
        // pixels. A full screen height at the end lays out the next page before the user reaches
        // it.
        extraLayoutSpace[0] = 200;
        extraLayoutSpace[1] = DensityCalculator.getScreenHeight();
    }
    
    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Callbacks below resolve adapter positions through this field, so they depend on this
        // attach having happened.
        mRecyclerView = view;
        mPagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
        view.setRecyclerListener(this);
    }
    
    /**
     * 监听刚进入Recycler的界面
     */
    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{})
                + mRecyclerView.getChildAdapterPosition(view);
        // Fires on any attach that leaves exactly one child; on the first layout of an empty list,
        // that is the first page.
        if (mOnViewPagerListener != null && getChildCount() == 1) {
            mOnViewPagerListener.onInitComplete();
        }
    }
    
    
    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{})
                + mRecyclerView.getChildAdapterPosition(view);
    }
    
    /**
     * 监听当前Recycler是否滚动到底部
     */
    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE: //不再滑动
                View snapView = mPagerSnapHelper.findSnapView(this);
                if (snapView == null) {
                    return;
                }
                // The result is an {x, y} offset from the snap view to where the helper would
                // settle it.
                int[] snapDistance = mPagerSnapHelper.calculateDistanceToFinalSnap(this, snapView);
                if (snapDistance == null) {
                    return;
                }
                // Only the y offset is compared. Zero means the page is already aligned, so it is
                // reported only once the settle has finished.
                if (snapDistance[1] == 0) {
                    int position = mRecyclerView.getChildAdapterPosition(snapView);
                    if (mOnViewPagerListener != null && position != -1) {
                        // The last flag is true for the final three positions. With 10 items the
                        // threshold is 10-1-2 = 7, so positions 7, 8 and 9 report true.
                        mOnViewPagerListener.onPageSelected(
                                mDrift >= 0,
                                position,
                                position >= getItemCount() - 1 - 2
                        );
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING: //拖拽
            case RecyclerView.SCROLL_STATE_SETTLING: //惯性滑动
            default:
                break;
        }
        
    }
    
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{})
                + holder.getAdapterPosition();
    }
    
    
    /**
     * 监听竖直方向的相对偏移量
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stores the requested delta, not the amount the superclass actually consumes, before
        // delegating the scroll.
        this.mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }
    
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
    
    
    /**
     * Null is allowed; each callback checks for it before use.
     */
    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.mOnViewPagerListener = listener;
    }
    
    
}
