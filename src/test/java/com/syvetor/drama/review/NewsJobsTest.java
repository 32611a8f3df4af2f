package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleRegistry;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.syvetor.drama.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Pangle news tabs and the Baidu news tabs of the review mode.
 * The Pangle tabs stop in each news page: TabNewsItemFragment reads its channel under a hidden key (line 52), which its
 * refresh flag shares, so the channel reads null and the content module (ThirdGGSdkService.openDramaFragment) makes
 * no news widget for it. The Baidu tab stops at its first request: the tab page asks the content-config server for its
 * position's channels (ContentProvider.loadTabs), whose URL is hidden (RequestExecutor.createRequest, line 181).
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    @Before
    public void setUp() {
        ARouter.init((Application) RuntimeEnvironment.getApplication());
    }

    private FragmentActivity host() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        return activity;
    }

    /** The news tabs page lays out its channel tabs, one news item page per channel. */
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

    /** The Baidu news tab page lays out its strip under its divider, then asks the content module for its
     *  channels (the request stops: see above). */
    @Test
    public void baiduNewsTabAsksForItsChannels() {
        FragmentActivity activity = host();
        LifecycleRegistry hostLifecycle = (LifecycleRegistry) activity.getLifecycle();
        int watching = hostLifecycle.getObserverCount();
        TabBaiduNewsFragment fragment = TabBaiduNewsFragment.newInstance();
        try {
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        } catch (IllegalArgumentException hiddenUrl) {
            // the content-config request: see the class comment
        }
        ColorDrawable divider = (ColorDrawable) fragment.requireView().findViewById(R.id.v_divider).getBackground();
        assertEquals(ContextCompat.getColor(activity, R.color.color_cccccc), divider.getColor());
        // the content-config request's controller (ContentNetworkController) watches the host page, to drop its
        // requests when the page closes: the page asked the content module for its channels
        assertEquals(watching + 1, hostLifecycle.getObserverCount());
    }

    /** Coming back to the news tabs page (its view made again, the page kept, as on a return from the back stack)
     *  shows each channel tab once. */
    @Test
    public void newsTabsMadeAgainShowEachChannelOnce() {
        FragmentActivity activity = host();
        TabNewsFragment fragment = TabNewsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        ShadowLooper.idleMainLooper();

        ViewPager pager = fragment.requireView().findViewById(R.id.tab_news_view_pager);
        assertEquals(11, pager.getAdapter().getCount());
    }
}
