package com.syvetor.drama.home;

import static com.syvetor.drama.datacenter.ReturningUser.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.bytedance.sdk.djx.IDJXService;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.ReturningUser;
import com.syvetor.drama.search.DramaSearchActivity;
import com.syvetor.drama.search.DramaSearchPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DramaItem;
import unnamed.SearchCallback;

/**
 * The home tab's history row, search and header. The main page builds its tabs with colours that are hidden strings
 * (RequestTabCallback line 54, Color.parseColor("")), so the home page is hosted here the way the main page's tab
 * adapter hosts it: a new fragment in a page of the activity. Its input is a returning user (ReturningUser: the
 * data center answers from the cached index, the server's host being hidden) and the drama SDK's local list.
 * The index here names no categories: with categories the page stops at its category tabs (HomeFeedJobsTest).
 * The search page stops in DramaSearchActivity.initView (line 341: its navigation-bar colour is a hidden string), so
 * its presenter is driven here as the page drives it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** The returning user's index: lottery-version user mode, level 5, a balance of 0.50, three watched dramas
     *  (one of them from the own source, which the history leaves out). */
    private static final String USER = "\"userMode\":\"lottery\",\"userLevel\":5,"
            + "\"balanceInfo\":{\"showBalance\":\"0.50\",\"balance\":0.5},"
            + "\"viewDramaDetails\":[{\"id\":\"1002\",\"lastViewNo\":3},{\"id\":\"1003\",\"lastViewNo\":2,\"dramaSourceType\":3},"
            + "{\"id\":\"1001\",\"lastViewNo\":7}]";

    private File dramas;

    /** A returning user with the index above, and the drama SDK's list (the local file its stand-in serves). */
    @Before
    public void returningUserAndDramaList() throws Exception {
        ReturningUser.store("{" + USER + "}");
        dramas = File.createTempFile("dramas", ".json");
        Files.write(dramas.toPath(), ("[{\"id\":1001,\"title\":\"Love at Dawn\",\"total\":40},"
                + "{\"id\":1002,\"title\":\"The Last Heir\",\"total\":60},"
                + "{\"id\":1003,\"title\":\"Harbour Lights\",\"total\":12}]").getBytes(StandardCharsets.UTF_8));
        System.setProperty(IDJXService.FILE_PROPERTY, dramas.getPath());
        DJXSdk.init(RuntimeEnvironment.getApplication(), "", new DJXSdkConfig.Builder().build());
        DJXSdk.start(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void noDramaList() {
        System.clearProperty(IDJXService.FILE_PROPERTY);
        dramas.delete();
    }

    private static FragmentActivity host(Fragment page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return activity;
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1000, view.getMeasuredHeight());
    }

    /** The continue-watching row shows the dramas of the user's history, newest first, with the episode
     *  the user is at (dramas of the own source left out). */
    @Test
    public void continueWatchingRowShowsTheUsersHistory() throws Exception {
        DramaHomeFragment home = new DramaHomeFragment();
        host(home);
        RecyclerView row = home.requireView().findViewById(R.id.recent_watch_recycler_view);
        await(() -> row.getAdapter().getItemCount() > 0);
        layOut(row);

        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(2, row.getChildCount());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            View item = row.getChildAt(i);
            shown.add(((TextView) item.findViewById(R.id.title_tv)).getText() + " "
                    + ((TextView) item.findViewById(R.id.watched_no_tv)).getText() + "/"
                    + ((TextView) item.findViewById(R.id.total_no_tv)).getText());
        }
        assertEquals(Arrays.asList("The Last Heir 3/60", "Love at Dawn 7/40"), shown);
    }

    /** The header shows the user's balance, and for a lottery-version user mode the level block with the
     *  user's level. */
    @Test
    public void headerShowsTheUsersBalanceAndLevel() throws Exception {
        DramaHomeFragment home = new DramaHomeFragment();
        host(home);
        View page = home.requireView();
        TextView level = page.findViewById(R.id.user_level_num_tv);
        await(() -> "5".contentEquals(level.getText()));

        assertEquals("0.50", ((TextView) page.findViewById(R.id.amount_tv)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_level_cl).getVisibility());
        assertEquals("5", level.getText().toString());
    }

    /** The home's search bar opens the search page; its presenter answers a keyword with the dramas of the
     *  drama SDK's list whose title holds it, and a blank keyword with nothing. */
    @Test
    public void searchBarOpensTheSearchWhichFindsDramasByKeyword() throws Exception {
        DramaHomeFragment home = new DramaHomeFragment();
        FragmentActivity activity = host(home);
        home.requireView().findViewById(R.id.search_ll).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the search page is started", next);
        assertEquals(DramaSearchActivity.class.getName(), next.getComponent().getClassName());

        List<List<? extends DramaItem>> results = new ArrayList<>();
        DramaSearchPresenter presenter = new DramaSearchPresenter(new RecordingSearch() {
            @Override public void searchDramaResultCallback(List<? extends DramaItem> list) { results.add(list); }
        });
        presenter.searchDrama("Heir", "");
        await(() -> !results.isEmpty());
        presenter.searchDrama(" ", "");
        assertEquals(2, results.size());
        assertEquals(1, results.get(0).size());
        assertEquals("The Last Heir", results.get(0).get(0).getName());
        assertTrue(results.get(1).isEmpty());
    }

    /** The search history: the keywords the search page saves come back when it opens again, and are gone
     *  once cleared. */
    @Test
    public void searchHistoryIsKeptAndCleared() throws Exception {
        List<List<String>> records = new ArrayList<>();
        DramaSearchPresenter presenter = new DramaSearchPresenter(new RecordingSearch() {
            @Override public void searchRecordListCallback(List<String> list) { records.add(list); }
        });
        presenter.saveRecordsAsync(Arrays.asList("Heir", "Love"));
        shadowOf(Looper.getMainLooper()).idle();
        presenter.loadSearchRecords();
        await(() -> records.size() == 1);
        assertEquals(Arrays.asList("Heir", "Love"), records.get(0));

        presenter.clearRecordsAsync();
        shadowOf(Looper.getMainLooper()).idle();
        presenter.loadSearchRecords();
        await(() -> records.size() == 2);
        assertTrue(records.get(1).isEmpty());
    }

    private static class RecordingSearch implements SearchCallback {
        @Override public void searchDramaTipCallback(List<? extends DramaItem> list) { }
        @Override public void searchDramaResultCallback(List<? extends DramaItem> list) { }
        @Override public void guestYouLikeDramaListCallback(List<? extends DramaItem> list) { }
        @Override public void allSeeDramaListCallback(List<? extends DramaItem> list) { }
        @Override public void searchRecordListCallback(List<String> list) { }
    }
}
