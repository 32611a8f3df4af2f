/*
 * Hosts ad banners for NameHolder entries inside one list row. It keeps one AdBannerController per
 * entry, so showing the same entry again reuses its controller. Showing an ad hides every other
 * child, and release destroys all controllers and drops the listener.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdBannerController;
import unnamed.ContentMeta;
import unnamed.NameHolder;

/**
 * 用于显示广告的自定义控件
 */
public final class ContentBaiduInfoItemXmView extends RelativeLayout {
    /**
     * Holds one controller per ad entry, so the banner for an entry is built once and refreshed on
     * later shows.
     */
    private Map<ContentMeta, AdBannerController> itemViews = new HashMap<>();
    private AdRemoveListener listener;

    public ContentBaiduInfoItemXmView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemXmView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemXmView(Context context, @Nullable AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示广告
     *
     * @param info 信息
     */
    public void showAd(NameHolder info) {
        if (info == null) {
            return;
        }
        AdBannerController controller = itemViews.get(info);
        if (controller == null) {
            controller = new AdBannerController(this, info);
            // The listener is passed only when a controller is created, so setListener after that
            // does not reach existing controllers.
            controller.setCallback(listener);
            itemViews.put(info, controller);
        }
        View adView = controller.getAdView();
        for (int i = 0; i < getChildCount(); i++) {
            View view1 = getChildAt(i);
            // Every child except this entry's ad view is set invisible, so one row shows only the
            // current banner while the others keep their layout space.
            if (adView != view1 && view1 != null && view1.getVisibility() != View.INVISIBLE) {
                view1.setVisibility(View.INVISIBLE);
            }
        }
        controller.refreshAd();
    }

    public void setListener(AdRemoveListener listener) {
        this.listener = listener;
    }

    /**
     * 释放资源
     */
    public void release() {
        if (itemViews != null) {
            for (ContentMeta key : itemViews.keySet()) {
                AdBannerController amc = itemViews.get(key);
                if (amc != null) {
                    amc.destroy();
                }
            }
            itemViews.clear();
            // The map is set to null, so this view cannot be used for showAd after release.
            itemViews = null;
        }
        listener = null;
    }

    /**
     * 广告移除监听
     */
    public interface AdRemoveListener {
        /**
         * Called with the ad entry when its banner should leave the list; the fragment's handler
         * then removes the entry and refreshes the adapter.
         */
        void onAdRemoved(ContentMeta data);
    }
}
