package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.syvetor.drama.R;
import com.talratra.guang.content.core.ContentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Jobs of the review-mode content and news part (issue 7). */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    @Before
    public void setUp() {
        ARouter.init((Application) RuntimeEnvironment.getApplication());
    }

    private FragmentActivity host() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    /** Job 37: the news tabs page lays out its channel tabs, one news item page per channel. */
    @Test
    public void newsTabsShowOneItemPagePerChannel() {
        FragmentActivity activity = host();
        TabNewsFragment fragment = TabNewsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        ViewPager pager = fragment.requireView().findViewById(R.id.tab_news_view_pager);
        TabLayout tabs = fragment.requireView().findViewById(R.id.news_top_tab);
        assertEquals(11, pager.getAdapter().getCount());
        assertEquals(11, tabs.getTabCount());
        assertTrue(((TabNewsFragment.TabPagerAdapter) pager.getAdapter()).getItem(0) instanceof TabNewsItemFragment);
    }

    /** Job 38, the standalone news page as the manifest declares it: it opens with its action bar, and the bar's back
     *  button closes it. (With a content id it asks the content-config server, whose URL is a hidden string.) */
    @Test
    public void contentPageOpensAndItsBackButtonClosesIt() {
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class).setup().get();
        ViewGroup bar = activity.findViewById(R.id.content_sdk_content_layout_actionbar);
        assertEquals(View.GONE, activity.findViewById(R.id.content_sdk_content_layout_error).getVisibility());
        bar.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
