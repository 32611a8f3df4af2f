// Stand-in for com.kwad.sdk.api.KsContentPage (Kuaishou's episode player page for one drama), written from the
// project's callers. Its fragment lists the drama's episodes (a tap switches to one); the page listener hears
// enter/leave/pause/resume and the video listener start/pause/resume of the episode shown. Episodes after the
// drama's free count are marked locked in the items. Nothing is played.
package com.kwad.sdk.api;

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

import com.kwad.sdk.api.tube.KSTubeChannelData;

import java.lang.ref.WeakReference;

public class KsContentPage {
    private static WeakReference<KsContentPage> current = new WeakReference<>(null);

    private final KSTubeChannelData tube;
    private final EpisodeFragment fragment = new EpisodeFragment();
    private PageListener pageListener;
    private VideoListener videoListener;
    private int episode = 1;

    KsContentPage(KSTubeChannelData tube) {
        this.tube = tube;
        fragment.page = this;
    }

    public void setPageListener(PageListener listener) { this.pageListener = listener; }

    public void setVideoListener(VideoListener listener) { this.videoListener = listener; }

    public Fragment getFragment() { return fragment; }

    /**
     * Pausing only tells the video listener of the page resumed last, because no player exists
     * here to stop, unlike the SDK, which pauses its player.
     */
    static void pauseCurrent() {
        KsContentPage p = current.get();
        if (p != null && p.videoListener != null) p.videoListener.onVideoPlayPaused(p.item(p.episode));
    }

    static void resumeCurrent() {
        KsContentPage p = current.get();
        if (p != null && p.videoListener != null) p.videoListener.onVideoPlayResume(p.item(p.episode));
    }

    /**
     * videoDuration is always 0 here because nothing plays, while the SDK reports the episode's
     * real length.
     */
    private ContentItem item(int number) {
        KSTubeChannelData d = new KSTubeChannelData();
        d.tubeId = tube.tubeId;
        d.tubeName = tube.tubeName;
        d.authorId = tube.authorId;
        d.authorName = tube.authorName;
        d.coverUrl = tube.coverUrl;
        d.totalEpisodeCount = tube.totalEpisodeCount;
        d.playCount = tube.playCount;
        d.isFinished = tube.isFinished;
        d.freeEpisodeCount = tube.freeEpisodeCount;
        d.unlockEpisodeCount = tube.unlockEpisodeCount;
        d.episodeNumber = number;
        d.isLocked = tube.freeEpisodeCount > 0 && number > tube.freeEpisodeCount;
        ContentItem item = new ContentItem();
        item.id = tube.tubeId + "_" + number;
        item.position = number - 1;
        item.videoDuration = 0L;
        item.tubeData = d;
        return item;
    }

    private void enter(int number) {
        if (number < 1 || (tube.totalEpisodeCount > 0 && number > tube.totalEpisodeCount)) return;
        if (pageListener != null && number != episode) pageListener.onPageLeave(item(episode));
        episode = number;
        fragment.render();
        if (pageListener != null) pageListener.onPageEnter(item(number));
        if (videoListener != null) videoListener.onVideoPlayStart(item(number));
    }

    public static class ContentItem {
        public String id;
        public int position;
        public long videoDuration;
        public KSTubeChannelData tubeData;
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    /**
     * This stub never calls onVideoPlayCompleted or onVideoPlayError, while the SDK reports them
     * when an episode ends or fails to play.
     */
    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    /** The page: the drama's name, the episode shown, one row per episode. */
    public static class EpisodeFragment extends Fragment {
        KsContentPage page;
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
            if (page != null) page.enter(page.episode);
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page == null) return;
            current = new WeakReference<>(page);
            if (page.pageListener != null) page.pageListener.onPageResume(page.item(page.episode));
        }

        @Override
        public void onPause() {
            super.onPause();
            if (page != null && page.pageListener != null) page.pageListener.onPagePause(page.item(page.episode));
        }

        void render() {
            if (list == null || page == null) return;
            list.removeAllViews();
            TextView title = new TextView(list.getContext());
            title.setText(page.tube.tubeName);
            list.addView(title);
            for (int i = 1; i <= page.tube.totalEpisodeCount; i++) {
                final int number = i;
                TextView row = new TextView(list.getContext());
                row.setText(String.valueOf(number));
                row.setPadding(16, 16, 16, 16);
                if (number == page.episode) row.setBackgroundColor(Color.LTGRAY);
                row.setOnClickListener(v -> page.enter(number));
                list.addView(row);
            }
        }
    }
}
