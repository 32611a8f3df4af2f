// Stand-in for com.bytedance.sdk.dp.IDPWidget (a content widget: news list or draw-video feed), from the
// project's callers. Its fragment is a plain list of the file's items (see IDPWidgetFactory):
//  - news: on show it reports refresh start, asks onDPNewsFilter which group ids to leave out, lists the rest
//    (a tap reports onDPNewsItemClick) and reports refresh finish;
//  - draw: on show it reports request start/success and plays page 0; setCurrentPage (or a tap) moves to a page,
//    reporting the page change and video play, the page left reporting video completion.
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IDPWidget {
    private final DPWidgetNewsParams newsParams;
    private final String category;
    private final DPWidgetDrawParams drawParams;
    private final ListFragment fragment = new ListFragment();
    private List<Map<String, Object>> items = new ArrayList<>();
    private int page = -1;

    private IDPWidget(DPWidgetNewsParams newsParams, String category, DPWidgetDrawParams drawParams) {
        this.newsParams = newsParams;
        this.category = category;
        this.drawParams = drawParams;
        fragment.widget = this;
    }

    static IDPWidget news(DPWidgetNewsParams params, String category) {
        return new IDPWidget(params == null ? DPWidgetNewsParams.obtain() : params, category, null);
    }

    static IDPWidget draw(DPWidgetDrawParams params) {
        return new IDPWidget(null, null, params == null ? DPWidgetDrawParams.obtain() : params);
    }

    public Fragment getFragment() { return fragment; }

    public void setCurrentPage(int index) {
        if (drawParams == null || index < 0 || index >= items.size() || index == page) return;
        IDPDrawListener l = drawParams.listener;
        if (l != null && page >= 0) l.onDPVideoCompletion(items.get(page));
        page = index;
        fragment.render();
        if (l != null) {
            l.onDPPageChange(index, items.get(index));
            l.onDPVideoPlay(items.get(index));
        }
    }

    private static long groupId(Map<String, Object> item) {
        Object id = item.get("groupId");
        return id instanceof Number ? ((Number) id).longValue() : -1L;
    }

    private void load() {
        if (drawParams != null) {
            items = IDPWidgetFactory.loadItems("videos");
            IDPDrawListener l = drawParams.listener;
            if (l != null) {
                l.onDPRequestStart(null);
                l.onDPRequestSuccess(new ArrayList<>(items));
            }
            page = -1;
            if (!items.isEmpty()) setCurrentPage(0);
            else fragment.render();
            return;
        }
        IDPNewsListener l = newsParams.listener;
        if (l != null) l.onDPRefreshStart();
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> item : IDPWidgetFactory.loadItems("news")) {
            if (category == null || category.equals(item.get("category"))) all.add(item);
        }
        List<Long> dropped = l == null ? null : l.onDPNewsFilter(new ArrayList<>(all));
        items = new ArrayList<>();
        for (Map<String, Object> item : all) {
            if (dropped == null || !dropped.contains(groupId(item))) items.add(item);
        }
        fragment.render();
        if (l != null) l.onDPRefreshFinish();
    }

    private void click(int index) {
        if (drawParams != null) {
            setCurrentPage(index);
        } else if (newsParams.listener != null) {
            newsParams.listener.onDPNewsItemClick(items.get(index));
        }
    }

    /** The widget's page: one row per item (for draw videos the playing one is marked). */
    public static class ListFragment extends Fragment {
        IDPWidget widget;
        private LinearLayout list;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            ScrollView scroll = new ScrollView(inflater.getContext());
            list = new LinearLayout(inflater.getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            scroll.addView(list);
            return scroll;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (widget != null) widget.load();
        }

        void render() {
            if (list == null || widget == null) return;
            list.removeAllViews();
            for (int i = 0; i < widget.items.size(); i++) {
                final int index = i;
                Object title = widget.items.get(i).get("title");
                TextView row = new TextView(list.getContext());
                row.setText(title == null ? "" : String.valueOf(title));
                row.setPadding(16, 16, 16, 16);
                if (widget.drawParams != null && i == widget.page) row.setBackgroundColor(Color.LTGRAY);
                row.setOnClickListener(v -> widget.click(index));
                list.addView(row);
            }
        }
    }
}
