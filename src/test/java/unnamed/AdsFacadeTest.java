/*
 * Exercises AdController over an ad component that ARouter resolves to SlowAdComponent. Before
 * each test, that component is registered by calling LogisticsCenter's private registration
 * methods through reflection. SlowAdComponent makes a SlowAd for each loader request. A SlowAd
 * never has an ad, counts its load calls and keeps the latest instance in a static field. Through
 * it, the tests reach the listener the controller put on the config and play the network's late
 * answers by hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.service.AdComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The ad facade (AdController) over the ad module's component, as the drama pages use it. */
@RunWith(RobolectricTestRunner.class)
public class AdsFacadeTest {

    /** An ad whose network never answers until the test makes it. */
    static class SlowAd implements AdLoader2 {
        /**
         * Each new SlowAd replaces this, so the tests read the loader the controller made most
         * recently.
         */
        static SlowAd last;
        final AdConfig config;
        /**
         * Incremented by each load(); the time-limit test expects exactly one.
         */
        int loads;

        SlowAd(AdConfig config) {
            this.config = config;
            last = this;
        }

        public AdConfig getConfig() { return config; }
        /**
         * The listener is stored on the config, which is why the tests reach it through
         * config.getAdListener().
         */
        public void setListener(AdListener2 listener) { config.setListener(listener); }
        public void load() { loads++; }
        public void show(Activity activity) { }
        /**
         * Always false, so the ad is never ready and only the controller's time limit can end the
         * load.
         */
        public boolean hasAd() { return false; }
        public AdInfo2 getAdInfo() { return new AdInfo2(); }
        public void pause() { }
        public void resume() { }
        public void refresh() { }
        public void reset() { }
        public void release() { }
        public void destroy() { }
        public void reportShow() { }
    }

    /** The ad module's provider as the test gives it. */
    public static class SlowAdComponent implements AdComponent {
        @Override public void init(Context context) { }
        @Override public AdLoader2 createAdLoader(AdConfig config) { return new SlowAd(config); }
        @Override public boolean isEnabled(String unitId) { return true; }
        @Override public boolean hasAd(String position) { return false; }
        /**
         * Runs the callback at once on the caller's thread.
         */
        @Override public void clearCache(Context context, Runnable done) { done.run(); }
    }

    /**
     * The path's first segment matches the group name "adsfacadetest", and both the group table
     * and the provider index return this same route.
     */
    static RouteMeta route() {
        return RouteMeta.build(RouteType.PROVIDER, SlowAdComponent.class, "/adsfacadetest/ad", "adsfacadetest", null, -1,
                Integer.MIN_VALUE);
    }

    public static class TestGroup implements IRouteGroup {
        @Override public void loadInto(Map<String, RouteMeta> atlas) { atlas.put("/adsfacadetest/ad", route()); }
    }

    /** Registers the provider the way ARouter's register plugin registers generated route and provider tables. */
    @Before
    public void registerAdComponent() throws Exception {
        // ARouter must be initialised before the reflective registrations below add entries to its
        // tables.
        ARouter.init(RuntimeEnvironment.getApplication());
        Method root = LogisticsCenter.class.getDeclaredMethod("registerRouteRoot", IRouteRoot.class);
        root.setAccessible(true);
        // Maps the group name to TestGroup, whose loadInto adds the route when ARouter first looks
        // up that group.
        root.invoke(null, (IRouteRoot) groups -> groups.put("adsfacadetest", TestGroup.class));
        Method provider = LogisticsCenter.class.getDeclaredMethod("registerProvider", IProviderGroup.class);
        provider.setAccessible(true);
        // The provider index is keyed by the interface's class name, so a lookup of AdComponent
        // finds SlowAdComponent's route.
        provider.invoke(null, (IProviderGroup) providers -> providers.put(AdComponent.class.getName(), route()));
    }

    @Test
    public void adThatMissesItsTimeIsReportedFailedAndItsLateCloseIsDropped() {
        AdConfig config = new AdConfig();
        config.setContext(RuntimeEnvironment.getApplication());
        config.setPositionId("full-screen");
        final List<String> heard = new ArrayList<>();
        AdController controller = new AdController(config, new AdListener2() {
            @Override public void onAdFailed(String msg) { heard.add("failed"); }
            @Override public void onAdClosed() { heard.add("closed"); }
        });

        controller.loadAdDelayed(3000);
        // Moving the clock 3 s runs the task due at 3000 ms, so the time limit fires while SlowAd
        // still has no ad.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(List.of("failed"), heard);

        SlowAd.last.config.getAdListener().onAdClosed();   // the network answers after the page gave up
        assertEquals(List.of("failed"), heard);

        SlowAd.last.config.getAdListener().onAdClosed();   // a later ad run is heard again
        assertEquals(List.of("failed", "closed"), heard);
    }

    /** A load with a time limit (loadAdDelayed, loadAdDefault) asks the network for the ad at once. */
    @Test
    public void loadWithItsTimeLimitAsksTheAdToLoad() {
        AdConfig config = new AdConfig();
        config.setContext(RuntimeEnvironment.getApplication());
        config.setPositionId("full-screen");
        AdController controller = new AdController(config, new AdListener2() { });

        controller.loadAdDelayed(3000);
        // Read without idling the looper, so the load must happen inside the loadAdDelayed call
        // itself.
        assertEquals(1, SlowAd.last.loads);
    }
}
