package com.syvetor.drama.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.service.AdComponent;
import com.syvetor.drama.R;
import com.syvetor.drama.a.style.CPOnSPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AdConfig;
import unnamed.AdInfo2;
import unnamed.AdListener2;
import unnamed.AdLoader2;
import unnamed.ResultBean;

/**
 * The full-screen ad page (CPOnSPage) with the ad module answering through the ad facade (AdController), the
 * way AdsJobsTest hands the module its ads: the page loads the ad of its position, shows it, and tells its caller.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPageJobsTest {

    /** A full-screen ad of the module: it loads (or finds no fill) and reports its show as the networks do. */
    static class FullScreenAd implements AdLoader2 {
        static FullScreenAd last;
        static boolean fills;
        final AdConfig config;
        Activity shownOver;
        boolean loaded;

        FullScreenAd(AdConfig config) { this.config = config; last = this; }
        public AdConfig getConfig() { return config; }
        public void setListener(AdListener2 listener) { config.setListener(listener); }
        public void load() {
            new android.os.Handler(Looper.getMainLooper()).post(() -> {
                loaded = fills;
                if (fills) config.getAdListener().onAdLoaded(); else config.getAdListener().onAdFailed("no fill");
            });
        }
        public void show(Activity activity) { shownOver = activity; config.getAdListener().onAdShowed(); }
        public boolean hasAd() { return loaded; }
        public AdInfo2 getAdInfo() { return new AdInfo2(); }
        public void pause() { } public void resume() { } public void refresh() { } public void reset() { }
        public void release() { } public void destroy() { } public void reportShow() { }
    }

    public static class FullScreenAdComponent implements AdComponent {
        @Override public void init(Context context) { }
        @Override public AdLoader2 createAdLoader(AdConfig config) { return new FullScreenAd(config); }
        @Override public boolean isEnabled(String unitId) { return true; }
        @Override public boolean hasAd(String position) { return false; }
        @Override public void clearCache(Context context, Runnable done) { done.run(); }
    }

    static RouteMeta route() {
        return RouteMeta.build(RouteType.PROVIDER, FullScreenAdComponent.class, "/adpagejobstest/ad", "adpagejobstest",
                null, -1, Integer.MIN_VALUE);
    }

    public static class TestGroup implements IRouteGroup {
        @Override public void loadInto(Map<String, RouteMeta> atlas) { atlas.put("/adpagejobstest/ad", route()); }
    }

    /** Registers the provider the way ARouter's register plugin registers generated route and provider tables. */
    @Before
    public void registerAdComponent() throws Exception {
        ARouter.init(RuntimeEnvironment.getApplication());
        Method root = LogisticsCenter.class.getDeclaredMethod("registerRouteRoot", IRouteRoot.class);
        root.setAccessible(true);
        root.invoke(null, (IRouteRoot) groups -> groups.put("adpagejobstest", TestGroup.class));
        Method provider = LogisticsCenter.class.getDeclaredMethod("registerProvider", IProviderGroup.class);
        provider.setAccessible(true);
        provider.invoke(null, (IProviderGroup) providers -> providers.put(AdComponent.class.getName(), route()));
    }

    private final List<String> heard = new ArrayList<>();

    /** Opens the page as its callers do (CPOnSPage.launch) and lets it run until the ad has answered. */
    private CPOnSPage openPage() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CPOnSPage.Launcher.launch(caller, "full-screen", new AdListener2() {
            @Override public void onAdShowed() { heard.add("showed"); }
            @Override public void onVideoFinish() { heard.add("video finished"); }
            @Override public void onAdClosed() { heard.add("closed"); }
            @Override public void onAdFailed(String msg) { heard.add("failed"); }
            @Override public void onAdShowFailed(ResultBean error) { heard.add("show failed"); }
        });
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertEquals(CPOnSPage.class.getName(), next.getComponent().getClassName());
        CPOnSPage page = Robolectric.buildActivity(CPOnSPage.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** The loaded ad is shown over the page; once its video has played the page's close button shows, the ad's own
     *  close after the video is swallowed, and the close button closes the page and tells the caller. */
    @Test
    public void pageShowsItsAdAndClosesByItsButtonAfterTheVideo() {
        FullScreenAd.fills = true;
        CPOnSPage page = openPage();
        assertSame(page, FullScreenAd.last.shownOver);
        assertEquals(List.of("showed"), heard);
        View close = page.findViewById(R.id.iv_close);
        assertEquals(View.INVISIBLE, close.getVisibility());

        FullScreenAd.last.config.getAdListener().onVideoCompleted();
        assertEquals(View.VISIBLE, close.getVisibility());
        FullScreenAd.last.config.getAdListener().onAdClosed();
        assertFalse(page.isFinishing());

        close.performClick();
        assertTrue(page.isFinishing());
        assertEquals(List.of("showed", "video finished", "closed"), heard);
    }

    /** An ad that can't load, or can't show, closes the page (back is ignored on it) and the caller hears the failure. */
    @Test
    public void pageWithoutAnAdClosesAndTellsItsCaller() {
        FullScreenAd.fills = false;
        CPOnSPage page = openPage();
        assertTrue(page.isFinishing());
        assertEquals(List.of("failed"), heard);

        FullScreenAd.fills = true;
        page = openPage();
        FullScreenAd.last.config.getAdListener().onAdFailedAt(new ResultBean(-500, "render"));
        assertTrue(page.isFinishing());
        assertEquals(List.of("failed", "showed", "show failed"), heard);
    }
}
