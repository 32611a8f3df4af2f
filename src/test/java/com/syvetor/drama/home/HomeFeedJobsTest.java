package com.syvetor.drama.home;

import static com.syvetor.drama.datacenter.ReturningUser.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import com.syvetor.drama.view.HomeNestedScrollView;
import android.widget.LinearLayout;
import android.view.MotionEvent;
import android.os.SystemClock;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.bytedance.sdk.djx.IDJXService;
import com.syvetor.drama.R;
import com.syvetor.drama.base.BaseViewHolder;
import com.syvetor.drama.base.DramaBaseViewHolder;
import com.syvetor.drama.datacenter.ReturningUser;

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

import unnamed.DramaCategory;
import unnamed.DramaItem;

/**
 * The home feed of a returning user whose index names the drama categories (ReturningUser: the
 * data center answers from the cached index, the server's host being hidden), filled from the drama SDK's local list.
 * The home page is hosted as the main page's tab adapter hosts it (the main page's own tabs stop at their hidden
 * colours). The categories reach the page, which gives its pager one page per category; attaching the category tabs
 * then stops in DramaHomeFragment.updateTabTextView (line 375: the selected tab's colour is a hidden string), before
 * the loading view goes and the No.1 drama's name reaches the search bar.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedJobsTest {

    /** The index names the categories (ordered, one drama excluded, one pinned first with its heat); the
     *  home page gets them filled from the drama SDK's list and gives its pager one page per category, each page
     *  holding the categories with the dramas of each. */
    @Test
    public void homeFeedGivesEachCategoryOfTheIndexItsPage() throws Exception {
        ReturningUser.store("{\"userMode\":\"lottery\",\"configInfo\":{\"dramaTypeConfigs\":["
                + "{\"typeName\":\"New\",\"ord\":2,\"type\":2},"
                + "{\"typeName\":\"Hot\",\"ord\":1,\"type\":1,\"excludeIds\":[\"1003\"],"
                + "\"specialIdxConfigs\":[{\"idx\":0,\"id\":\"1002\",\"heatNum\":999}]}]}}");
        File dramas = File.createTempFile("dramas", ".json");
        Files.write(dramas.toPath(), ("[{\"id\":1001,\"title\":\"Love at Dawn\",\"total\":40},"
                + "{\"id\":1002,\"title\":\"The Last Heir\",\"total\":60},"
                + "{\"id\":1003,\"title\":\"Harbour Lights\",\"total\":12}]").getBytes(StandardCharsets.UTF_8));
        System.setProperty(IDJXService.FILE_PROPERTY, dramas.getPath());
        try {
            DJXSdk.init(RuntimeEnvironment.getApplication(), "", new DJXSdkConfig.Builder().build());
            DJXSdk.start(null);
            DramaHomeFragment home = new DramaHomeFragment();
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            ViewPager2 pager = home.requireView().findViewById(R.id.drama_view_pager);
            try {
                await(() -> pager.getAdapter() != null);
            } catch (StringIndexOutOfBoundsException stoppedAtTheTabColour) {
                // DramaHomeFragment line 375, past the tab layout's casts: the page goes no further on a device either
            }

            assertNotNull("the categories reached the page", pager.getAdapter());
            assertEquals(2, pager.getAdapter().getItemCount());
            DramaHomeDetailFragment first =
                    (DramaHomeDetailFragment) ((FragmentStateAdapter) pager.getAdapter()).createFragment(0);
            List<String> shown = new ArrayList<>();
            for (DramaCategory category : first.getDramaList()) {
                StringBuilder line = new StringBuilder(category.typeName + ":");
                for (DramaItem drama : category.dramaItems) {
                    line.append(' ').append(drama.getName());
                }
                shown.add(line.toString());
            }
            assertEquals(Arrays.asList("Hot: The Last Heir Love at Dawn",
                    "New: Love at Dawn The Last Heir Harbour Lights"), shown);
            assertEquals(999, first.getDramaList().get(0).dramaItems.get(0).heatNum);
        } finally {
            System.clearProperty(IDJXService.FILE_PROPERTY);
            dramas.delete();
        }
    }

    /** A list's holder reports its drama's exposure once the item is fully shown; bound again to another drama (the
     *  list reuses it), it reports that drama too. Both base holders (BaseViewHolder, DramaBaseViewHolder). */
    @Test
    public void holderBoundAgainReportsItsNewDrama() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return viewType == 0 ? new BaseViewHolder(item) : new DramaBaseViewHolder(item);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemViewType(int position) {
                return position;
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        List<String> reported = new ArrayList<>();
        BaseViewHolder base = (BaseViewHolder) list.findViewHolderForAdapterPosition(0);
        DramaBaseViewHolder drama = (DramaBaseViewHolder) list.findViewHolderForAdapterPosition(1);
        base.setRecyclerView(list);
        drama.setRecyclerView(list);
        base.onBind(reportedDrama("Love at Dawn", reported), 0);
        drama.onBind(reportedDrama("Harbour Lights", reported), 1);
        shadowOf(Looper.getMainLooper()).idle();
        base.onBind(reportedDrama("The Last Heir", reported), 0);
        drama.onBind(reportedDrama("Silent Shore", reported), 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Love at Dawn", "Harbour Lights", "The Last Heir", "Silent Shore"), reported);
    }

    /** A drama whose exposure report (DramaTrackReporter, which reads its name) is noted in [reported]. */
    private static DramaItem reportedDrama(String name, List<String> reported) {
        return new DramaItem() {
            @Override
            public String getName() {
                reported.add(name);
                return name;
            }
        };
    }

    /** The home scroll view takes a vertical drag above the drama list again after a gesture that ended
     *  with no up (cancelled, or kept by the list below). */
    @Test
    public void homeScrollTakesTheDragAgainAfterAGestureWithNoUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeNestedScrollView scroll = new HomeNestedScrollView(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setId(R.id.drama_total_list_ll);
        scroll.addView(list);
        scroll.onFinishInflate();
        list.layout(0, 500, 100, 1000);
        for (int gesture = 1; gesture <= 2; gesture++) {
            long t = SystemClock.uptimeMillis();
            scroll.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 100, 0));
            assertTrue("drag " + gesture, scroll.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 200, 0)));
            scroll.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 50, 200, 0));
        }
    }
}
