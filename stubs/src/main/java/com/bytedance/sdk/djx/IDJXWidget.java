// Stand-in for com.bytedance.sdk.djx.IDJXWidget (the short-drama SDK's drama detail player), written from the
// project's callers. Its fragment is a plain list: the drama's title, the episode playing, and one row per
// episode (a tap opens it). The drama comes from IDJXService's local file (an id not there gives an empty
// drama). Episodes after the config's free ones are locked: opening one runs the project's unlock listener
// (unlockFlowStart -> its onConfirm -> showCustomAd -> onRewardVerify(true) opens lockSet episodes ->
// unlockFlowEnd). The drama listener hears request start/success and page changes.
package com.bytedance.sdk.djx;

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

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IDJXWidget {
    private final DJXDramaDetailConfig config;
    private final DJXDrama drama;
    private final Set<Integer> unlocked = new HashSet<>();
    private final DramaFragment fragment = new DramaFragment();
    private int current;
    private boolean destroyed;

    IDJXWidget(DJXWidgetDramaDetailParams params) {
        this.config = params.getConfig();
        DJXDrama found = null;
        for (DJXDrama d : IDJXService.loadDramas()) {
            if (d.id == params.getDramaId()) found = d;
        }
        if (found == null) {
            found = new DJXDrama();
            found.id = params.getDramaId();
        }
        this.drama = found;
        this.current = Math.max(1, params.getIndex());
        fragment.widget = this;
    }

    public Fragment getFragment() { return fragment; }

    public int getCurrentDramaIndex() { return current; }

    public void setCurrentDramaIndex(int index) { open(index); }

    /**
     * seekTo ignores the time in this stub, which plays no video; the SDK's widget moves playback
     * of the current episode to that position.
     */
    public void seekTo(long time) { }

    public void refresh() { fragment.render(); }

    public void backRefresh() { fragment.render(); }

    public boolean canBackPress() { return true; }

    public void scrollToTop() {
        if (fragment.getView() instanceof ScrollView) ((ScrollView) fragment.getView()).scrollTo(0, 0);
    }

    public void destroy() { destroyed = true; }

    private IDJXDramaListener listener() {
        return destroyed || config == null ? null : config.getListener();
    }

    private DJXDrama at(int episode) {
        DJXDrama d = new DJXDrama();
        d.id = drama.id;
        d.title = drama.title;
        d.coverImage = drama.coverImage;
        d.status = drama.status;
        d.total = drama.total;
        d.index = episode;
        d.type = drama.type;
        d.desc = drama.desc;
        d.scriptName = drama.scriptName;
        d.scriptAuthor = drama.scriptAuthor;
        return d;
    }

    private Map<String, Object> event(int episode) {
        Map<String, Object> m = new HashMap<>();
        m.put("drama_id", drama.id);
        m.put("title", drama.title);
        m.put("index", episode);
        m.put("total", drama.total);
        return m;
    }

    private boolean isLocked(int episode) {
        return config != null && config.getMode() == DJXDramaUnlockAdMode.MODE_SPECIFIC
                && episode > config.getFreeSet() && !unlocked.contains(episode);
    }

    private void start() {
        IDJXDramaListener l = listener();
        if (l != null) {
            l.onDJXRequestStart(event(current));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 1; i <= drama.total; i++) list.add(event(i));
            l.onDJXRequestSuccess(list);
        }
        open(current);
    }

    private void open(int episode) {
        if (destroyed || episode < 1 || (drama.total > 0 && episode > drama.total)) return;
        if (isLocked(episode)) {
            unlock(episode);
            return;
        }
        current = episode;
        fragment.render();
        IDJXDramaListener l = listener();
        if (l != null) l.onDJXPageChange(episode, event(episode));
    }

    private void unlock(int episode) {
        IDJXDramaUnlockListener ul = config.getUnlockListener();
        if (ul == null) return;
        DJXDrama d = at(episode);
        Map<String, Object> m = event(episode);
        ul.unlockFlowStart(d, info -> {
            if (info == null || info.isCancelled()) {
                ul.unlockFlowEnd(d, IDJXDramaUnlockListener.UnlockErrorStatus.CANCELLED, m);
                return;
            }
            ul.showCustomAd(d, new IDJXDramaUnlockListener.CustomAdCallback() {
                @Override
                public void onShow(String adId) { }

                @Override
                public void onRewardVerify(DJXRewardAdResult result) {
                    if (result == null || !result.isVerify()) {
                        ul.unlockFlowEnd(d, IDJXDramaUnlockListener.UnlockErrorStatus.REWARD_NOT_VERIFIED, m);
                        return;
                    }
                    int count = Math.max(1, info.getLockSet());
                    for (int i = episode; i < episode + count; i++) unlocked.add(i);
                    ul.unlockFlowEnd(d, null, m);
                    open(episode);
                }
            });
        }, m);
    }

    /** The widget's page: title, the episode playing, one row per episode. */
    public static class DramaFragment extends Fragment {
        IDJXWidget widget;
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
            if (widget != null) widget.start();
        }

        void render() {
            if (list == null || widget == null) return;
            list.removeAllViews();
            DJXDrama d = widget.drama;
            if (widget.config != null && widget.config.getBackListener() != null) {
                TextView back = row("<");
                back.setOnClickListener(widget.config.getBackListener());
            }
            row(d.title == null ? "" : d.title);
            row(widget.current + "/" + d.total);
            for (int i = 1; i <= d.total; i++) {
                final int episode = i;
                TextView r = row(episode + (widget.isLocked(episode) ? " \uD83D\uDD12" : ""));
                if (episode == widget.current) r.setBackgroundColor(Color.LTGRAY);
                r.setOnClickListener(v -> widget.open(episode));
            }
        }

        private TextView row(String text) {
            TextView t = new TextView(list.getContext());
            t.setText(text);
            t.setPadding(16, 16, 16, 16);
            list.addView(t);
            return t;
        }
    }
}
