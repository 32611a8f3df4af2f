package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syvetor.drama.R;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.drama.main.DramaMainFragmentReceiveAward1;
import com.syvetor.drama.main.StartMainFlowCallback;
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog;
import com.syvetor.drama.play.UnlockDramaDialog;
import com.syvetor.drama.search.DramaSearchActivity;
import com.syvetor.drama.search.DramaSearchPresenter;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.bytedance.sdk.djx.IDJXService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.DramaCategory;
import unnamed.DramaItem;
import unnamed.ReceiveAwardBean;
import unnamed.ScriptInfo;
import unnamed.SearchCallback;
import unnamed.UserProfileData;

/**
 * Jobs of the home tab (issue 10). The main page builds its tabs with colours and titles that are hidden strings
 * (Color.parseColor("") throws), so each home page is hosted here the way the main page's tab adapter hosts it:
 * a new fragment in a page of the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static FragmentActivity host(Fragment page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void assertSearchOpened(FragmentActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the search page is started", next);
        assertEquals(DramaSearchActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Jobs 9, 12 and 13: the home page shows its search bar and its header (level, balance, withdraw);
     *  a tap on the search bar opens the search page. */
    @Test
    public void homeShowsHeaderAndItsSearchBarOpensSearch() {
        DramaHomeFragment home = new DramaHomeFragment();
        FragmentActivity activity = host(home);
        View page = home.requireView();
        for (int id : new int[]{R.id.search_ll, R.id.user_level_cl, R.id.amount_tv, R.id.withdraw_tv,
                R.id.recent_watch_recycler_view, R.id.drama_tab_layout, R.id.drama_view_pager}) {
            assertEquals(View.VISIBLE, page.findViewById(id).getVisibility());
        }

        page.findViewById(R.id.search_ll).performClick();
        assertSearchOpened(activity);
    }

    /** Job 10: the continue-watching row shows the watched dramas (title, episodes) the history answer brings
     *  (the answer itself needs the user session, whose device info reads a hidden service name); an empty
     *  history hides the row. */
    @Test
    public void continueWatchingRowShowsTheWatchedDramas() {
        DramaHomeFragment home = new DramaHomeFragment();
        host(home);
        DramaItem watched = drama("1001", "Love at Dawn");
        watched.lastViewNo = 3;

        home.dramaListHistoryCallback(Collections.singletonList(watched));
        RecyclerView row = home.requireView().findViewById(R.id.recent_watch_recycler_view);
        row.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        row.layout(0, 0, 1000, 400);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(1, row.getChildCount());
        View item = row.getChildAt(0);
        assertEquals("Love at Dawn", ((TextView) item.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("40", ((TextView) item.findViewById(R.id.total_no_tv)).getText().toString());

        home.dramaListHistoryCallback(Collections.emptyList());
        assertEquals(View.GONE, row.getVisibility());
        assertEquals(View.GONE, home.requireView().findViewById(R.id.recent_watch_title_tv).getVisibility());
    }

    /** Job 13: the header shows the balance of the balance answer, and the level block only for a user mode
     *  of the lottery version. */
    @Test
    public void headerShowsBalanceAndLevelForTheUserMode() {
        DramaHomeFragment home = new DramaHomeFragment();
        host(home);
        View page = home.requireView();
        UserProfileData.BalanceInfo balance = new UserProfileData.BalanceInfo();
        balance.showBalance = "12.50";
        home.balanceInfoCallback(balance);
        assertEquals("12.50", ((TextView) page.findViewById(R.id.amount_tv)).getText().toString());

        home.userModeCallback(null);
        assertEquals(View.GONE, page.findViewById(R.id.user_level_cl).getVisibility());
        home.userLevelCallback(7);
        assertEquals("7", ((TextView) page.findViewById(R.id.user_level_num_tv)).getText().toString());
    }

    /** Job 22: when the main flow learns the user is new, the main page shows the new-user red packet
     *  (the unlock dialog in its red-packet style). */
    @Test
    public void newUserGetsTheRedPacketDialog() {
        DramaMainFragment main = new DramaMainFragment();
        host(main);
        new StartMainFlowCallback(main.getPresenter()).invoke(true, 0);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof UnlockDramaDialog);
        assertTrue(shown.isShowing());
        assertFalse(main.newUserRedPocketDialogIsDismiss());
    }

    /** Job 23: after the award of a "double it" video (guide-test group 1001) the main page shows the
     *  doubled-reward dialog with the award amount. */
    @Test
    public void doubledRewardShowsItsAmount() {
        DramaMainFragment main = new DramaMainFragment();
        host(main);
        ReceiveAwardBean award = new ReceiveAwardBean();
        award.awardBalance = 1.5;
        new DramaMainFragmentReceiveAward1(true, main, award).invoke(1001);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof DoubleItSuccessRedEnvelopeViewDialog);
        assertTrue(shown.isShowing());
        assertEquals("1.5", ((TextView) shown.findViewById(R.id.tv_balance_num)).getText().toString());
    }

    /** Job 12: the search page's presenter answers a keyword with the dramas whose title holds it (from the
     *  short-drama SDK's list), and a blank keyword with nothing. (The page itself can't start: its colours
     *  are hidden strings.) */
    @Test
    public void searchFindsTheDramasByKeyword() throws Exception {
        File dramas = File.createTempFile("dramas", ".json");
        Files.write(dramas.toPath(), ("[{\"id\":1001,\"title\":\"Love at Dawn\",\"total\":40},"
                + "{\"id\":1002,\"title\":\"The Last Heir\",\"total\":60}]").getBytes(StandardCharsets.UTF_8));
        System.setProperty(IDJXService.FILE_PROPERTY, dramas.getPath());
        try {
            DJXSdk.init(RuntimeEnvironment.getApplication(), "", new DJXSdkConfig.Builder().build());
            DJXSdk.start(null);
            shadowOf(Looper.getMainLooper()).idle();
            List<List<? extends DramaItem>> results = new ArrayList<>();
            DramaSearchPresenter presenter = new DramaSearchPresenter(new SearchCallback() {
                @Override public void searchDramaTipCallback(List<? extends DramaItem> list) { }
                @Override public void searchDramaResultCallback(List<? extends DramaItem> list) { results.add(list); }
                @Override public void guestYouLikeDramaListCallback(List<? extends DramaItem> list) { }
                @Override public void allSeeDramaListCallback(List<? extends DramaItem> list) { }
                @Override public void searchRecordListCallback(List<String> list) { }
            });

            presenter.searchDrama("Heir", "");
            shadowOf(Looper.getMainLooper()).idle();
            presenter.searchDrama(" ", "");
            assertEquals(2, results.size());
            assertEquals(1, results.get(0).size());
            assertEquals("The Last Heir", results.get(0).get(0).getName());
            assertTrue(results.get(1).isEmpty());
        } finally {
            System.clearProperty(IDJXService.FILE_PROPERTY);
            dramas.delete();
        }
    }

    /** Job 9 (a category sub-tab): the home page's category page lists the dramas of its category. (The
     *  categories come with the server index, and the tab strip's colours are hidden strings.) */
    @Test
    public void categoryPageListsItsDramas() {
        DramaCategory hot = new DramaCategory();
        hot.typeName = "Hot";
        hot.dramaItems.add(drama("1001", "Love at Dawn"));
        hot.dramaItems.add(drama("1002", "The Last Heir"));
        DramaCategory other = new DramaCategory();
        other.typeName = "New";
        other.dramaItems.add(drama("1003", "love letters"));
        DramaHomeDetailFragment page = DramaHomeDetailFragment.Companion.newInstance("Hot");
        page.setDramaList(Arrays.asList(hot, other));
        host(page);

        RecyclerView grid = page.requireView().findViewById(R.id.recycler_view);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 2000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.title_tv);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        assertEquals(Arrays.asList("Love at Dawn", "The Last Heir"), titles);
    }

    /** Job 12 (history): the keywords the search page saves come back when it opens again, and are gone
     *  once cleared. */
    @Test
    public void searchHistoryIsKeptAndCleared() throws Exception {
        List<List<String>> records = new ArrayList<>();
        DramaSearchPresenter presenter = new DramaSearchPresenter(new SearchCallback() {
            @Override public void searchDramaTipCallback(List<? extends DramaItem> list) { }
            @Override public void searchDramaResultCallback(List<? extends DramaItem> list) { }
            @Override public void guestYouLikeDramaListCallback(List<? extends DramaItem> list) { }
            @Override public void allSeeDramaListCallback(List<? extends DramaItem> list) { }
            @Override public void searchRecordListCallback(List<String> list) { records.add(list); }
        });
        presenter.saveRecordsAsync(Arrays.asList("Heir", "Love"));
        shadowOf(Looper.getMainLooper()).idle();
        presenter.loadSearchRecords();
        awaitRecords(records, 1);
        assertEquals(Arrays.asList("Heir", "Love"), records.get(0));

        presenter.clearRecordsAsync();
        shadowOf(Looper.getMainLooper()).idle();
        presenter.loadSearchRecords();
        awaitRecords(records, 2);
        assertTrue(records.get(1).isEmpty());
    }

    /** The records are read on an I/O thread and handed over on the main thread. */
    private static void awaitRecords(List<?> records, int count) throws InterruptedException {
        for (int i = 0; i < 200 && records.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static DramaItem drama(String id, String title) {
        ScriptInfo script = new ScriptInfo();
        script.id = id;
        script.title = title;
        script.total = 40;
        script.desc = "";
        script.type = "Romance";
        DramaItem item = new DramaItem();
        item.dpDrama = script;
        item.gzType = 1; // no type tip: the tip's colours are hidden strings
        return item;
    }
}
