package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.syvetor.drama.datacenter.ReturningUser;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;
import java.util.function.BiFunction;

/**
 * The revenue watchers AdLoadManager runs on each shown ad, as the core's show (the request's listener,
 * onAdStart) hands them the request's current loader. AdRevenueTracker, the day's watcher, keys its day on a hidden
 * date pattern (its dateFormat, so isSameDay never holds and each show starts its day anew): its last eCPM is the
 * shown ad's eCPM x 100 / 1000.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRevenueJobsTest {

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A CSJ express feed ad at eCPM 150, a Kuaishou native ad (style 11) at eCPM 90 and a GDT banner at eCPM 120
     *  (whose show the network reports only as its exposure), each made with the core's listener (as AdModuleJobsTest
     *  makes its ad), handed to the facade's request as its position config callback hands it a loaded ad, and shown
     *  by the request's show. */
    @Test
    public void shownAdsEcpmReachesTheRevenueWatchers() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<BiFunction<CompositeAdListener, AdSlotState, AdLoader>> ads = List.of(
                (listener, slot) -> new TtExpressFeedAd(page, new AdSdkManager(), item(17, 0, 150.0), listener, slot, "feed"),
                (listener, slot) -> new NativeAdLoader(page, new KsSdkProvider(), item(3, 11, 90.0), listener, slot, "feed"),
                (listener, slot) -> new GdtBannerAd(page, new GdtSdkProvider(), item(9, 0, 120.0), listener, slot, "feed"));
        List<String> lastEcpms = List.of("15.000", "9.000", "12.000");
        for (int a = 0; a < ads.size(); a++) {
            FrameLayout container = new FrameLayout(page);
            page.setContentView(container);
            AdSlotState slot = new AdSlotState();
            slot.setContainer(container);
            AdRequestController request = (AdRequestController) field(field(field(
                    new AdController(page, "feed", new AdListener2() { }), "provider"), "loader"), "controller");
            AdLoader ad = ads.get(a).apply(AdRequestController.getAdListener(request), slot);
            ad.loadAd();
            idle();
            AdRequestController.startLoad(request, new PositionConfigBean(), ad, "feed");
            idle();

            request.loadAds(page, 0, null);
            idle();
            BigDecimal expected = new BigDecimal(lastEcpms.get(a));
            // the watchers run on the task executor's threads
            ReturningUser.await(() -> expected.equals(AdRevenueTracker.getInstance().getLastEcpm()));

            assertEquals(ad.getClass().getSimpleName(), expected, AdRevenueTracker.getInstance().getLastEcpm());
            assertEquals(ad.getClass().getSimpleName(), 1, container.getChildCount());
        }
    }

    private static PositionConfigBean.PositionConfigItem item(int adType, int adStyle, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("9001");
        item.setAdType(adType);
        item.setAdStyle(adStyle);
        item.setThirdEcpm(ecpm);
        return item;
    }
}
