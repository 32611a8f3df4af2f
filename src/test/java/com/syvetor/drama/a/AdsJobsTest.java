/*
 * Tests the ad-loading layer against an ad module built here: PricedAdComponent is registered
 * through ARouter's LogisticsCenter as the AdComponent provider. As a result, every AdLoader2 the
 * tested code creates is a PricedAd. Its eCPM comes from a static table keyed by position id, and
 * its show records that position in a static list. Each test first sets those two static fields,
 * then registers the provider, and then drives ACompareLoadCenter, AdManager or EcpmReport. Loads
 * finish in a message posted to the main looper, so each test idles the looper before it checks
 * what was loaded.
 */
package com.syvetor.drama.a;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.basis.componentprovider.service.AdComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdConfig;
import unnamed.AdInfo2;
import unnamed.AdListener2;
import unnamed.AdLoader2;

@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {
    /** The ad of one position as the ad module would hand it out: it loads at a given eCPM. */
    static class PricedAd implements AdLoader2 {
        /**
         * info stays null until the posted load runs, so hasAd and getAdInfo report no ad before
         * the looper is idled.
         */
        final AdConfig config; final double ecpm; final List<String> shown; AdInfo2 info;
        PricedAd(AdConfig config, double ecpm, List<String> shown) { this.config = config; this.ecpm = ecpm; this.shown = shown; }
        public AdConfig getConfig() { return config; }
        public void setListener(AdListener2 l) { config.setListener(l); }
        /**
         * The result is posted rather than delivered inside load, so callers hear onAdLoaded only
         * after the main looper runs. The listener is read from the config at that moment, so a
         * listener set after load but before idling still gets the call.
         */
        public void load() { new android.os.Handler(Looper.getMainLooper()).post(() -> { info = new AdInfo2(); info.setAdId("ad-" + config.getPositionId()); info.setEcpm(ecpm); config.getAdListener().onAdLoaded(); }); }
        public void show(Activity a) { shown.add(config.getPositionId()); }
        public boolean hasAd() { return info != null; }
        public AdInfo2 getAdInfo() { return info; }
        public void pause() {} public void resume() {} public void refresh() {} public void reset() {} public void release() {} public void destroy() {} public void reportShow() {}
    }

    /** The ad module's ARouter provider as the test gives it: every position loads at its eCPM from the table. */
    public static class PricedAdComponent implements AdComponent {
        /**
         * Static, so the tables are shared by every PricedAd and every test; each test overwrites
         * both before any loader is created.
         */
        static Map<String, Double> ecpms;
        static List<String> shown;
        @Override public void init(android.content.Context context) {}
        /**
         * ecpms.get answers null for a position missing from the table, and unboxing that into the
         * double parameter throws NullPointerException.
         */
        @Override public AdLoader2 createAdLoader(AdConfig config) { return new PricedAd(config, ecpms.get(config.getPositionId()), shown); }
        @Override public boolean isEnabled(String unitId) { return true; }
        /**
         * Reports no ready ad for any position, so callers that check the module's cache first
         * always go on to load.
         */
        @Override public boolean hasAd(String position) { return false; }
        /**
         * The callback runs at once, on the caller's thread.
         */
        @Override public void clearCache(android.content.Context context, Runnable done) { done.run(); }
    }

    /**
     * The path's first segment and the group must both be "adsjobstest", matching the group key
     * used by registerAdComponent and the atlas key in AdsJobsTestGroup.
     */
    static com.alibaba.android.arouter.facade.model.RouteMeta adComponentRoute() {
        return com.alibaba.android.arouter.facade.model.RouteMeta.build(
                com.alibaba.android.arouter.facade.enums.RouteType.PROVIDER, PricedAdComponent.class,
                "/adsjobstest/adcomponent", "adsjobstest", null, -1, Integer.MIN_VALUE);
    }

    /** The route group of the test's provider, as arouter-compiler would generate it. */
    public static class AdsJobsTestGroup implements com.alibaba.android.arouter.facade.template.IRouteGroup {
        @Override public void loadInto(Map<String, com.alibaba.android.arouter.facade.model.RouteMeta> atlas) {
            atlas.put("/adsjobstest/adcomponent", adComponentRoute());
        }
    }

    /** Registers PricedAdComponent as the AdComponent provider, the way ARouter's register plugin registers route and provider tables. */
    private static void registerAdComponent() {
        // registerRouteRoot and registerProvider are private in LogisticsCenter, hence the
        // reflection. The root maps the group to AdsJobsTestGroup, and the provider index maps
        // AdComponent's class name to the route, so a lookup by that interface resolves to
        // PricedAdComponent.
        try {
            Class<?> center = com.alibaba.android.arouter.core.LogisticsCenter.class;
            java.lang.reflect.Method root = center.getDeclaredMethod("registerRouteRoot", com.alibaba.android.arouter.facade.template.IRouteRoot.class);
            root.setAccessible(true);
            root.invoke(null, (com.alibaba.android.arouter.facade.template.IRouteRoot) groups -> groups.put("adsjobstest", AdsJobsTestGroup.class));
            java.lang.reflect.Method provider = center.getDeclaredMethod("registerProvider", com.alibaba.android.arouter.facade.template.IProviderGroup.class);
            provider.setAccessible(true);
            provider.invoke(null, (com.alibaba.android.arouter.facade.template.IProviderGroup) providers -> providers.put(AdComponent.class.getName(), adComponentRoute()));
        } catch (ReflectiveOperationException e) {
            // A failed lookup fails the test here rather than letting it run with no provider.
            throw new AssertionError(e);
        }
    }

    @Test
    public void bestEcpmRaceShowsTheHighestWeightedAd() {
        final Map<String, Double> ecpms = new HashMap<>();
        ecpms.put("a", 100.0);
        ecpms.put("b", 150.0);
        final List<String> shown = new ArrayList<>();
        PricedAdComponent.ecpms = ecpms;
        PricedAdComponent.shown = shown;
        // ARouter is initialised before the tables are registered, and the static fields are set
        // before both steps.
        com.alibaba.android.arouter.launcher.ARouter.init(org.robolectric.RuntimeEnvironment.getApplication());
        registerAdComponent();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ACompareLoadCenter.LoadRequest request = new ACompareLoadCenter.LoadRequest();
        request.setActivity(activity);
        // The LinkedHashMap keeps the rules in the order a, then b.
        Map<String, ACompareLoadCenter.LoadRequest.LoadItem> rules = new LinkedHashMap<>();
        ACompareLoadCenter.LoadRequest.LoadItem a = new ACompareLoadCenter.LoadRequest.LoadItem();
        a.setRatio(1.0);
        ACompareLoadCenter.LoadRequest.LoadItem b = new ACompareLoadCenter.LoadRequest.LoadItem();
        b.setRatio(0.5);
        rules.put("a", a);
        rules.put("b", b);
        request.setRules(rules);
        final int[] loaded = {0};
        request.setListener(new AdListener2() {
            @Override public void onAdLoaded() { loaded[0]++; }
        });

        ACompareLoadCenter.getInstance().startLoad(request, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Both positions load, yet the request's listener must hear onAdLoaded exactly once.
        assertEquals(1, loaded[0]);

        ACompareLoadCenter.getInstance().loadAndShow(request);
        // Checked without idling, so the winning ad must be shown within the loadAndShow call.
        assertEquals(List.of("a"), shown);   // b: 150 x 0.5 = 75 < a: 100 x 1.0
    }

    /** The dual-slot manager: the first slot loads, then the second one fails; its caller hears the load once. */
    @Test
    public void dualSlotManagerTellsTheLoadOnceWhenTheSecondSlotFailsAfterTheFirstLoaded() throws ReflectiveOperationException {
        final Map<String, Double> ecpms = new HashMap<>();
        ecpms.put("first", 100.0);
        ecpms.put("second", 50.0);
        PricedAdComponent.ecpms = ecpms;
        PricedAdComponent.shown = new ArrayList<>();
        com.alibaba.android.arouter.launcher.ARouter.init(org.robolectric.RuntimeEnvironment.getApplication());
        registerAdComponent();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> heard = new ArrayList<>();
        unnamed.AdManager manager = new unnamed.AdManager();
        manager.setCallback(new unnamed.AdManager.AdCallback() {
            @Override public void onStateChanged(boolean visible) {}
            @Override public void onHidden() {}
            @Override public void onFallback() { heard.add("fallback"); }
            @Override public void onFailed() { heard.add("failed"); }
            @Override public void onExpired() {}
            @Override public void onAdLoaded() { heard.add("loaded"); }
        });

        // The first and second positions each get a PricedAd; idling lets both posted loads
        // finish, with first at 100 and second at 50.
        manager.loadAd(activity, "first", "second", new android.widget.FrameLayout(activity));
        shadowOf(Looper.getMainLooper()).idle();
        // secondaryAd is private. Its failure is delivered straight through its config's listener
        // after it has already loaded, which makes the second slot fail late.
        java.lang.reflect.Field second = unnamed.AdManager.class.getDeclaredField("secondaryAd");
        second.setAccessible(true);
        ((AdLoader2) second.get(manager)).getConfig().getAdListener().onAdFailed("no ad");

        // A late failure must produce neither "failed" nor "fallback", and the load is told only
        // once.
        assertEquals(List.of("loaded"), heard);
    }

    /** An eCPM report's series records sorted: those of one ad type come together, the latest first. */
    @Test
    public void ecpmReportSeriesSortGroupsTheAdTypes() {
        unnamed.EcpmReport report = com.alibaba.fastjson.JSON.parseObject("{\"seriesEcpmList\":[{\"adType\":2,"
                + "\"execTime\":2},{\"adType\":1,\"execTime\":1},{\"adType\":2,\"execTime\":1}]}", unnamed.EcpmReport.class);
        // Collections.sort uses SeriesEcpm's own ordering and is stable. Here [2@2, 1@1, 2@1]
        // becomes [1@1, 2@2, 2@1]: type 1 comes before type 2, and within type 2 the larger
        // execTime comes first.
        java.util.Collections.sort(report.seriesEcpmList);
        List<String> sorted = new ArrayList<>();
        for (unnamed.EcpmReport.SeriesEcpm s : report.seriesEcpmList) sorted.add(s.adType + "@" + s.execTime);
        assertEquals(List.of("1@1", "2@2", "2@1"), sorted);
    }
}
