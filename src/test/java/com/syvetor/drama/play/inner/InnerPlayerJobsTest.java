package com.syvetor.drama.play.inner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static com.syvetor.drama.datacenter.ReturningUser.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.syvetor.drama.play.DramaPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;


import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.DramaEpisode;

/**
 * Playing with the own player. InnerDramaPlayFragment is hosted as DramaPlayActivity.initDrama's source-3 branch hosts
 * it, with the route's arguments (that branch's route is a hidden string, so the test makes the page). The own source's
 * drama comes from the own server (DataCenter.requestDramaDetails), whose host is hidden: no drama comes, so no
 * episode reaches the player from the page; the player's own rule (episodes one after another) is tested on its view.
 */
@RunWith(RobolectricTestRunner.class)
public class InnerPlayerJobsTest {

    /** The page resumes (its player has nothing to restart before an episode came), asks the data center
     *  for the drama, and as none comes it goes back. */
    @Test
    public void ownPlayerPageAsksForTheDramaAndGoesBackWhenNoneComes() throws Exception {
        InnerDramaPlayFragment page = new InnerDramaPlayFragment();
        Bundle args = new Bundle();
        args.putString(DramaPlayActivity.DRAMA_ID, "zp1001");
        page.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page)
                .setMaxLifecycle(page, Lifecycle.State.RESUMED).commitNow();
        assertTrue(page.isResumed());
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    /** The player's rule: when an episode ends, the player goes on to the next. */
    @Test
    public void whenAnEpisodeEndsThePlayerGoesOnToTheNext() {
        InnerDramaPlayView view = playView();
        List<Integer> stopped = new ArrayList<>();
        view.setControlCallback(new InnerDramaPlayView.ControlCallback() {
            @Override public void onVideoPaused(int episode) { }
            @Override public void onVideoPrepared(int episode) { }
            @Override public void onVideoStopped(int episode) { stopped.add(episode); }
            @Override public void onVideoStarted(int episode) { }
            @Override public void onVideoCompleted(int episode) { }
            @Override public boolean hasNextEpisode(int episode) { return false; }
            @Override public void onPageChanged(int episode) { }
            @Override public void onEpisodeEnding(int episode, Runnable replay) { }
        });
        view.setVideoList(episodes(3), 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, view.getCurrentEpisodeNumber());

        InnerVideoView player = find(view);
        assertNotNull("the first episode's page holds the player", player);
        player.onCompletion();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(List.of(1), stopped);
        assertEquals(2, view.getCurrentEpisodeNumber());
    }

    /** The player's view on screen in an activity; each episode lasts a minute. */
    private static InnerDramaPlayView playView() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InnerDramaPlayView view = new InnerDramaPlayView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(720, 1280));
        return view;
    }

    private static List<DramaEpisode> episodes(int count) {
        List<DramaEpisode> episodes = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            DramaEpisode episode = new DramaEpisode();
            episode.episodeNo = i;
            episode.setPlayUrl("file:///episode" + i + ".mp4");
            episodes.add(episode);
        }
        return episodes;
    }

    private static InnerVideoView find(View view) {
        if (view instanceof InnerVideoView) {
            return (InnerVideoView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                InnerVideoView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The player given a shorter episode list than before (another drama's) shows the new list: its first episode
     *  holds the player. */
    @Test
    public void aShorterEpisodeListReplacesTheOldOne() {
        InnerDramaPlayView view = playView();
        for (int count : new int[]{3, 1}) {
            view.setVideoList(episodes(count), 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        assertEquals(1, view.getCurrentEpisodeNumber());
        assertNotNull("the episode's page holds the player", find(view));
    }

    /** The player's audio focus (AudioFocusController), given up, is asked for again on the next request. The
     *  controller's audio service name is hidden, so it is given the audio service as a device gives it. */
    @Test
    public void audioFocusGivenUpIsAskedForAgain() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        unnamed.AudioFocusController focus = new unnamed.AudioFocusController(new InnerVideoView(activity));
        java.lang.reflect.Field service = unnamed.AudioFocusController.class.getDeclaredField("audioManager");
        service.setAccessible(true);
        android.media.AudioManager audio = activity.getSystemService(android.media.AudioManager.class);
        service.set(focus, audio);
        focus.requestFocus();
        Object first = shadowOf(audio).getLastAudioFocusRequest();
        focus.abandonFocus();
        focus.requestFocus();
        assertNotSame(first, shadowOf(audio).getLastAudioFocusRequest());
    }
}
