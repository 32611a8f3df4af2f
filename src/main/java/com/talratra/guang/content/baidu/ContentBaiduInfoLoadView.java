/*
 * Wraps a ListView in a SwipeRefreshLayout and turns two gestures into OnLoadListener callbacks: a
 * pull-down calls onRefresh, and the list settling idle with its last row in view calls
 * onLoadMore. onScroll records where the visible window ends, and onScrollStateChanged compares
 * that with the item count to decide whether to load. The loading flag blocks repeat loads until
 * the host calls finishLoading or updateFooter. The footer row holds a loading row and a retry
 * row, and tapping the retry row runs the end-of-list check again.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.DimensionUtils;
import unnamed.StringDecoder;

public final class ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener {

    /**
     * Outer container of the list; its spinner state is driven by setRefreshing and the pull
     * gesture.
     */
    private SwipeRefreshLayout refreshLayout;
    private ListView listView;
    private ViewGroup footerContainer;
    /**
     * Footer row with a progress bar and label, shown while onLoadMore is pending.
     */
    private View loadingView;
    /**
     * Footer row with a single label, shown by updateFooter when a pending load is ended without
     * finishLoading.
     */
    private View retryView;
    private OnLoadListener loadListener;
    /**
     * Set in onScrollStateChanged before onLoadMore is called and cleared by finishLoading or
     * updateFooter; while true, further end-of-list checks do nothing.
     */
    private boolean loading = false;
    /**
     * One past the last visible position, taken from the latest onScroll call.
     */
    private int visibleEnd;
    private int totalItemCount;

    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context,
                                    @Nullable AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Static read of the list field, used by the retry click handler to pass the list into
     * onScrollStateChanged.
     */
    public static ListView getListViewOf(ContentBaiduInfoLoadView view) {
        long currentTimeMillis = System.currentTimeMillis();
        ListView listView = view.listView;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039386L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listView;
    }

    /**
     * Static read of the listener field, which may be null if setLoadListener was never called;
     * the refresh callback checks for that.
     */
    public static OnLoadListener getLoadListenerOf(ContentBaiduInfoLoadView view) {
        long currentTimeMillis = System.currentTimeMillis();
        OnLoadListener listener = view.loadListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039386L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Builds the view tree once per constructor call: this layout holds the refresh layout, which
     * holds the list, whose footer is a FrameLayout stacking the retry and loading rows. Both rows
     * start hidden.
     */
    private void initView(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        LinearLayout ll1 = new LinearLayout(context);
        ProgressBar pb = new ProgressBar(context);
        TextView tv1 = new TextView(context);
        TextView tv2 = new TextView(context);
        LinearLayout ll2 = new LinearLayout(context);
        refreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        footerContainer = new FrameLayout(context);

        loadingView = ll1;
        retryView = ll2;

        // Both footer labels share this one parsed color and a 14sp text size.
        int color = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tv1.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tv1.setTextColor(color);
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        tv2.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tv2.setTextColor(color);
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);

        ll1.setOrientation(LinearLayout.HORIZONTAL);
        ll1.setGravity(Gravity.CENTER);
        ll1.setVisibility(GONE);

        ll2.setOrientation(LinearLayout.HORIZONTAL);
        ll2.setGravity(Gravity.CENTER);
        ll2.setVisibility(GONE);

        LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParams lp3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParams lp6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams lp4 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams lp7 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams lp8 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // The margin is applied only around the retry label, not to the loading row.
        int padding = DimensionUtils.ceilToInt(6.0F);
        lp3.setMargins(padding, padding, padding, padding);

        ll1.addView(pb, lp1);
        ll1.addView(tv1, lp2);
        ll2.addView(tv2, lp3);

        // The retry row is added first, so the loading row draws on top in the FrameLayout; the
        // code shows only one of them at a time.
        footerContainer.addView(ll2, lp8);
        footerContainer.addView(ll1, lp7);

        // The footer stays in the list permanently, and showing or hiding footerContainer controls
        // whether anything appears there.
        listView.addFooterView(footerContainer);

        refreshLayout.addView(listView, lp4);
        addView(refreshLayout, lp6);

        // A pull gesture is forwarded to the listener's onRefresh, and nothing happens if no
        // listener is set. The spinner keeps showing until setRefreshing(false), finishLoading or
        // updateFooter turns it off.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                long currentTimeMillis = System.currentTimeMillis();
                if (getLoadListenerOf(ContentBaiduInfoLoadView.this) != null) {
                    getLoadListenerOf(ContentBaiduInfoLoadView.this).onRefresh();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716174039385L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // This view is its own scroll listener, so the onScroll bookkeeping and the end-of-list
        // check share the fields above.
        listView.setOnScrollListener(this);
        // Tapping the retry footer re-runs the end-of-list check to load more
        ll2.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long currentTimeMillis = System.currentTimeMillis();
                // Passing SCROLL_STATE_IDLE means only the last recorded scroll position and the
                // loading flag decide the outcome, and updateFooter has already cleared the flag
                // when it showed this row.
                onScrollStateChanged(getListViewOf(ContentBaiduInfoLoadView.this),
                        AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
                // Reports the click to the analytics helper after the load check runs.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716174039385L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039386L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRefreshing(boolean refreshing) {
        long currentTimeMillis = System.currentTimeMillis();
        refreshLayout.setRefreshing(refreshing);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039386L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isRefreshing() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean refreshing = refreshLayout.isRefreshing();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039386L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refreshing;
    }

    /**
     * Ends both kinds of load: it stops the spinner, clears the flag so the next end-of-list idle
     * can load again, and hides the footer.
     */
    public void finishLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        setRefreshing(false);
        loading = false;
        footerContainer.setVisibility(GONE);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039386L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Disabling only blocks the pull gesture; load-more still runs because it is driven by the
     * list's scroll listener.
     */
    public void setRefreshEnabled(boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        refreshLayout.setEnabled(enabled);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039386L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callers set the adapter and handle item clicks through this list.
     */
    public ListView getListView() {
        long currentTimeMillis = System.currentTimeMillis();
        ListView listView = this.listView;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039386L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listView;
    }

    /**
     * Passing null turns off both callbacks, since onRefresh and onLoadMore are each guarded by a
     * null check.
     */
    public void setLoadListener(OnLoadListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadListener = listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039386L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If a load is still pending (loading true), the footer switches from the loading row to the
     * retry row. Otherwise the footer is hidden and the spinner stopped. Either way the flag is
     * cleared, so a retry tap or the next scroll can call onLoadMore again.
     */
    public void updateFooter() {
        long currentTimeMillis = System.currentTimeMillis();
        if (loading) {
            footerContainer.setVisibility(VISIBLE);
            retryView.setVisibility(VISIBLE);
            loadingView.setVisibility(GONE);
        } else {
            footerContainer.setVisibility(GONE);
            setRefreshing(false);
        }
        loading = false;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039386L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With firstVisibleItem 10 and visibleItemCount 5, visibleEnd becomes 15. The count reported
     * here includes the footer row, so the two values are equal only when the footer is on screen.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        long currentTimeMillis = System.currentTimeMillis();
        visibleEnd = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039386L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A load starts only when the list comes to rest with its last row visible, for example
     * visibleEnd 15 and totalItemCount 15 with state idle. Flinging or touch-scroll states are
     * ignored, and so is a second idle event while a load is pending.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        long currentTimeMillis = System.currentTimeMillis();
        if (totalItemCount == visibleEnd
            && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (loadListener != null && !loading) {
                // The flag is set and the loading row shown before calling out, so a listener that
                // calls finishLoading or updateFooter synchronously still ends in a consistent
                // footer state.
                loading = true;
                footerContainer.setVisibility(VISIBLE);
                loadingView.setVisibility(VISIBLE);
                retryView.setVisibility(GONE);
                loadListener.onLoadMore();
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716174039386L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Host callbacks: onRefresh comes from the pull gesture, and onLoadMore from reaching the list
     * end or tapping retry.
     */
    public interface OnLoadListener {
        void onRefresh();
        void onLoadMore();
    }
}
