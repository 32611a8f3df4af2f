/*
 * Shows search-history tags as a flow of styled, clickable text views, newest first. The string
 * list tags and the view list tagViews are meant to mirror each other by index. String changes
 * happen at once, while view changes are posted to the UI queue, so the two can differ until those
 * runnables run. setTags replaces everything and rebuilds all views. addTag rejects blank strings
 * and exact duplicates, caps the list at 10 by dropping the last entry, and inserts at index 0.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DimenUtil;
import unnamed.StringDecoder;

public class SearchFlowLayout extends FlowLayout{
    /**
     * Copy-on-write lists give loops a snapshot, so a change made during the duplicate scan in
     * addTag does not throw. getTags hands out this live list, and edits through it do not touch
     * the views.
     */
    private List<String> tags = new CopyOnWriteArrayList<>();
    private List<TagTextView> tagViews = new CopyOnWriteArrayList<>();
    /**
     * Each TagTextView captures the listener when it is built, so a later setTagClickListener
     * affects only views built after it.
     */
    private OnTagClickListener tagClickListener;
    
    
    public SearchFlowLayout(Context context) {
        super(context);
    }
    
    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public OnTagClickListener getTagClickListener() {
        return tagClickListener;
    }
    
    public List<String> getTags() {
        return tags;
    }
    
    
    public void setTags(List<String> tags) {
        if (tags == null) {
            return;
        }
        // The caller's list is copied, so later changes to it do not reach this layout.
        this.tags.clear();
        this.tags.addAll(tags);
        post(() -> {
            rebuildTagViews();
        });
    }
    
    private void rebuildTagViews() {
        // Both the view list and the children are rebuilt in tags order, which restores index
        // alignment between tags and tagViews.
        tagViews.clear();
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TagTextView tagTextView = new TagTextView(getContext(), tags.get(i), getTagClickListener());
            tagViews.add( tagTextView);
            addView(tagTextView);
        }
    }
    
    public void setTagClickListener(OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }
    
    public boolean addTag(String tag) {
        if (TextUtils.isEmpty(tag) || tag.trim().length() == 0) {
            return false;
        }
        // Matching uses exact, case-sensitive equality. A duplicate is not moved to the front, and
        // false is returned.
        for (String s : tags) {
            if (tag.equals(s)) {
                return false;
            }
        }
        int count = tags.size();
        // Example: with 10 tags, index 9 is dropped and the new tag goes to index 0, so the size
        // stays 10.
        if (count >= 10) {
            tags.remove(count -1);
            // This removes the view at the same index and relies on tagViews mirroring tags when
            // this runs.
            TagTextView removeView = tagViews.remove(count -1);
            if (removeView != null) {
                post(() -> {
                    removeTagView(removeView);
                });
            }
        }
        tags.add(0, tag);
        post(() -> {
            addTagView(tag);
        });
        return true;
    }
    
    
    private void removeTagView(TagTextView removeView) {
        removeView(removeView);
    }

    public interface OnTagClickListener {
        public void onTagClick(String text);
    }
    
    private void addTagView(String tag) {
        TagTextView tagView = new TagTextView(getContext(), tag, getTagClickListener());
        // tagViews changes here, inside the posted runnable, while tags already changed when
        // addTag returned.
        tagViews.add(0, tagView);
        addView(tagView, 0);
    }
    
    public static class TagTextView extends AppCompatTextView {
        public TagTextView(@NonNull Context context) {
            super(context);
            bind(null, null);
        }
    
        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            bind(null, null);
        }
    
        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            bind(null, null);
        }
    
        public TagTextView(@NonNull Context context, String tag, SearchFlowLayout.OnTagClickListener clickListener) {
            super(context);
            bind(tag, clickListener);
        }


        /**
         * The XML constructors pass null for both arguments, which gives a styled view with no
         * text and no click handling.
         */
        private void bind(String tag, SearchFlowLayout.OnTagClickListener clickListener) {

            applyStyle();
            if (clickListener != null) {
                setOnClickListener((v)-> {
                    clickListener.onTagClick(tag);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            if (tag != null) {
                setText(tag);
            }

        }

        private void applyStyle() {
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // recognised color format.
            setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setGravity(Gravity.CENTER);
            // Horizontal padding comes from the gz_dp_8 resource and vertical padding from
            // gz_dp_4, converted to pixels.
            setPadding(DimenUtil.getPixelSize(R.dimen.gz_dp_8), DimenUtil.getPixelSize(R.dimen.gz_dp_4), DimenUtil.getPixelSize(R.dimen.gz_dp_8), DimenUtil.getPixelSize(R.dimen.gz_dp_4));
            setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.drama_corner_14_solid_ffffff));
        }
    }
    
}
