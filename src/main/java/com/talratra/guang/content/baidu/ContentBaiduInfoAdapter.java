/*
 * Adapter for a list that mixes news rows and ad rows. Its own copy of the ContentMeta items
 * decides each row by class: NameHolder items become ad views, and every other item becomes a news
 * view. The two view types keep recycled views matched to the kind of row they render.
 */
package com.talratra.guang.content.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentMeta;
import unnamed.NameHolder;
import unnamed.TimedInfoWrapper;

/**
 * The rows of the Baidu news list: news items (ContentBaiduInfoItemBaiduView) and ad slots (ContentBaiduInfoItemXmView).
 */
public final class ContentBaiduInfoAdapter extends BaseAdapter {
    private static final int TYPE_INFO = 0;
    private static final int TYPE_AD = 1;

    private final List<ContentMeta> data = new ArrayList<>();
    private ContentBaiduInfoItemXmView.AdRemoveListener adRemoveListener;

    /**
     * Copies the given items into the adapter's own list, and a null list just empties it. It does
     * not notify the list, so the screen updates only after the caller calls notifyDataSetChanged.
     */
    public void setData(List<ContentMeta> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
    }

    public void setAdRemoveListener(ContentBaiduInfoItemXmView.AdRemoveListener listener) {
        this.adRemoveListener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ContentMeta getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns (0 and 1), because list views require
        // each type to be below this count.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position) instanceof NameHolder ? TYPE_AD : TYPE_INFO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentMeta item = data.get(position);
        if (item instanceof NameHolder) {
            // A recycled view is reused only when it has the right class; otherwise a new one is
            // created.
            ContentBaiduInfoItemXmView view = convertView instanceof ContentBaiduInfoItemXmView
                    ? (ContentBaiduInfoItemXmView) convertView : new ContentBaiduInfoItemXmView(parent.getContext());
            // The listener is set on every bind, so a recycled view always carries the current
            // listener.
            view.setListener(adRemoveListener);
            view.showAd((NameHolder) item);
            return view;
        }
        ContentBaiduInfoItemBaiduView view = convertView instanceof ContentBaiduInfoItemBaiduView
                ? (ContentBaiduInfoItemBaiduView) convertView : new ContentBaiduInfoItemBaiduView(parent.getContext());
        // An item that is neither a NameHolder nor a TimedInfoWrapper still gets a news view, but
        // that view is left unbound.
        if (item instanceof TimedInfoWrapper) {
            view.bind((TimedInfoWrapper) item);
        }
        return view;
    }
}
