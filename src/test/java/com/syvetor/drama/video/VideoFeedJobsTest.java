/*
 * Tests the review mode's short-video feed under Robolectric. A JSON group is parsed with fastjson
 * into exam beans and fed to ListVideoAdapter, and the answer buttons of a bound video page are
 * clicked to check what the answer listener receives. MyVideoFragment is hosted to check that its
 * container holds a VideoRecyclerView with a paged, empty inner list. The draw-tab test names a
 * temporary JSON file of videos in the system property IDPWidgetFactory.FILE_PROPERTY and clears
 * it in a finally block, so later tests start without it.
 */
package com.syvetor.drama.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.syvetor.drama.review.CSJVideoFragment;
import com.syvetor.drama.review.MyVideoFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The short-video feed of the review mode: the feed's items, their pages and their answers. */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedJobsTest {

    /**
     * Exam 7 is type 1, with a play URL and two answers of which only the second, B, is right.
     * Exam 8 is type 2 with neither, and the test expects type 2 to map to the info-ad view type.
     */
    private static final String GROUP = "{\"currTime\":1,\"examNum\":2,\"exams\":["
            + "{\"examId\":7,\"type\":1,\"playUrl\":\"file:///v7.mp4\",\"answerVos\":["
            + "{\"right\":false,\"optionValue\":\"A\"},{\"right\":true,\"optionValue\":\"B\"}]},"
            + "{\"examId\":8,\"type\":2}]}";

    /** The feed response is read into video items and ad items; a video page shows its answers and reports the one tapped. */
    @Test
    public void feedPageShowsAnswersAndReportsTheTappedOne() {
        List<VideoShowBean> exams = JSON.parseObject(GROUP, NextGroupResp.class).getVideoExamVos();
        assertEquals(2, exams.size());

        ListVideoAdapter adapter = new ListVideoAdapter(null, new VideoInitBean());
        List<VideoShowBean> tapped = new ArrayList<>();
        List<Boolean> rightness = new ArrayList<>();
        adapter.setAnswerClickListener((bean, isRight, isLast, isNeedQuit) -> {
            tapped.add(bean);
            rightness.add(isRight);
        });
        // A fresh list is passed, so the adapter does not hold exams itself; assertSame later
        // compares the tapped bean with exams.get(0).
        adapter.setData(new ArrayList<>(exams));
        assertEquals(ListVideoAdapter.VIEW_TYPE_VIDEO, adapter.getItemViewType(0));
        assertEquals(ListVideoAdapter.VIEW_TYPE_INFO_AD, adapter.getItemViewType(1));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        // The list only serves as the parent that onCreateViewHolder inflates the page into; it is
        // never attached to the activity.
        list.setLayoutManager(new ViewPagerLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        assertTrue(holder instanceof VideoViewHolder);

        ViewGroup answers = holder.itemView.findViewById(R.id.answer_layout);
        assertEquals(2, answers.getChildCount());
        // Child 1 is answer B, the right one, so the listener should get exam 7 with isRight true.
        answers.getChildAt(1).performClick();
        assertSame(exams.get(0), tapped.get(0));
        assertTrue(rightness.get(0));

        // With answering turned off, a tap on answer A must not reach the listener, so tapped
        // stays at one entry.
        adapter.setCanAnswer(false);
        answers.getChildAt(0).performClick();
        assertEquals(1, tapped.size());
    }

    /** The review mode's video tab puts the feed in its page and asks for the first group of videos. */
    @Test
    public void videoTabOpensTheFeed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyVideoFragment fragment = new MyVideoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        ViewGroup container = fragment.requireView().findViewById(R.id.container);
        assertTrue(container.getChildAt(0) instanceof VideoRecyclerView);
        VideoRecyclerView feed = (VideoRecyclerView) container.getChildAt(0);
        // Keeps the last RecyclerView among the feed's direct children; nested lists are not
        // searched.
        RecyclerView pages = null;
        for (int i = 0; i < feed.getChildCount(); i++) {
            if (feed.getChildAt(i) instanceof RecyclerView) {
                pages = (RecyclerView) feed.getChildAt(i);
            }
        }
        assertTrue(pages.getLayoutManager() instanceof ViewPagerLayoutManager);
        assertTrue(pages.getAdapter() instanceof ListVideoAdapter);
        // No videos have been put in the adapter at this point, so it counts zero items.
        assertEquals(0, pages.getAdapter().getItemCount());
    }

    /** The short-video (draw) tab: CSJVideoFragment opens the content SDK's draw feed in its page and the feed plays
     *  the first video of the SDK's list. */
    @Test
    public void drawTabShowsTheSdkFeedPlayingItsFirstVideo() throws Exception {
        // The file lists two videos, groupIds 5 and 6, titled "Clip one" and "Clip two";
        // deleteOnExit removes it when the JVM ends.
        File videos = File.createTempFile("draw", ".json");
        videos.deleteOnExit();
        Files.write(videos.toPath(), "{\"videos\":[{\"groupId\":5,\"title\":\"Clip one\"},{\"groupId\":6,\"title\":\"Clip two\"}]}"
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty(IDPWidgetFactory.FILE_PROPERTY, videos.getPath());
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            CSJVideoFragment fragment = new CSJVideoFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // Runs the main looper's tasks over five seconds of the fake clock, so delayed posts
            // from the feed have run before the page is read.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

            ViewGroup page = fragment.requireView().findViewById(R.id.container);
            List<TextView> rows = new ArrayList<>();
            collect(page, rows);
            // Exactly two TextViews are expected, one per video and in file order; the first one's
            // ColorDrawable background is what marks it as playing.
            assertEquals(2, rows.size());
            assertEquals("Clip one", rows.get(0).getText().toString());
            assertTrue(rows.get(0).getBackground() instanceof ColorDrawable);   // the playing one is marked
        } finally {
            System.clearProperty(IDPWidgetFactory.FILE_PROPERTY);
        }
    }

    /**
     * Walks the tree depth first and adds every TextView, subclasses such as Button included, in
     * child order; any other view that is not a ViewGroup is skipped.
     */
    private static void collect(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
