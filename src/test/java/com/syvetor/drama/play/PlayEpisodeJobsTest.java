package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.DramaItem;
import unnamed.ScriptInfo;

/**
 * Choose an episode from the episode grid (SelectEpisodeDialog, as the players' select-episode button opens
 * it). The players set that button's listener only once DataCenter answers (UserUtil.needShowNewUserRedPocket), and
 * DataCenter's answers wait on the user session from the own server, whose host is hidden; so the dialog is opened
 * here as the button opens it. Its tab strip's colours and the grid items' text colours are hidden strings:
 * Color.parseColor("") throws in SelectEpisodeDialog.updateTabTextView (line 214) as the tabs are attached, and in
 * TabEpisodePageAdapter.convert as an item is bound. What comes before and around those runs, and is tested.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayEpisodeJobsTest {

    @Test
    public void episodeGridSplitsTheDramaIntoTabsOf21AndHandsThePickedEpisodeToThePlayer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().start().get();
        DramaItem drama = new DramaItem();
        drama.dpDrama = new ScriptInfo();
        drama.dpDrama.id = "1001";
        drama.dpDrama.title = "Drama A";
        drama.dpDrama.total = 45;
        drama.dpDrama.current = 23;
        drama.episodes = new ArrayList<>();
        for (int i = 1; i <= 45; i++) {
            drama.episodes.add(DramaItem.Episode.create(i, i > 10));
        }
        List<DramaItem.Episode> picked = new ArrayList<>();
        SelectEpisodeDialog dialog = new SelectEpisodeDialog(activity, drama,
                episode -> { picked.add(episode); return Unit.INSTANCE; }, () -> Unit.INSTANCE, () -> Unit.INSTANCE);

        try {
            dialog.show();
        } catch (StringIndexOutOfBoundsException hiddenColour) {
            // the hidden tab colour stops the dialog as its tab strip is attached (see the class comment)
        }
        assertEquals("Drama A", ((TextView) dialog.findViewById(R.id.drama_title)).getText().toString());
        assertEquals("45", ((TextView) dialog.findViewById(R.id.drama_episode_total)).getText().toString());

        ViewPager2 pager = dialog.findViewById(R.id.tab_episode_view_pager);
        SelectEpisodeDialog.EpisodeTabAdapter tabs = (SelectEpisodeDialog.EpisodeTabAdapter) pager.getAdapter();
        assertEquals(3, tabs.getItemCount());
        assertEquals("1-21", tabs.getTabs().get(0).getTitle());
        assertEquals("22-42", tabs.getTabs().get(1).getTitle());
        assertEquals("43-45", tabs.getTabs().get(2).getTitle());

        // the tab of the current episode: its grid (not laid out here, where each item's colour would throw)
        TabEpisodePageFragment page = tabs.createFragment(1);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = page.requireView().findViewById(R.id.rv_content);
        TabEpisodePageFragment.TabEpisodePageAdapter items = (TabEpisodePageFragment.TabEpisodePageAdapter) grid.getAdapter();
        assertEquals(21, items.getData().size());
        assertEquals(Integer.valueOf(22), items.getData().get(0).index);
        assertEquals(Integer.valueOf(23), items.getCurrentIndex());
        // the user session's refresh fails (hidden host): the grid shows each episode's own lock state
        assertFalse(items.getMemberUserWhetherItWorks());

        // a pick in the grid goes to the player's callback
        page.getOnItemClickListener().invoke(items.getData().get(1));
        assertEquals(1, picked.size());
        assertEquals(Integer.valueOf(23), picked.get(0).index);
        assertTrue(picked.get(0).locked);
    }
}
