package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.math.BigDecimal;

/**
 * Job 45: the revenue watchers AdLoadManager runs on each shown ad, as the core's show (the request's listener,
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

    /** An express feed ad at eCPM 150, made with the core's listener (as AdModuleJobsTest makes its ad), handed to the
     *  facade's request as its position config callback hands it a loaded ad, and shown by the request's show. */
    @Test
    public void shownAdsEcpmReachesTheRevenueWatchers() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(page);
        page.setContentView(container);
        AdSlotState slot = new AdSlotState();
        slot.setContainer(container);
        AdRequestController request = (AdRequestController) field(field(field(
                new AdController(page, "feed", new AdListener2() { }), "provider"), "loader"), "controller");
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("9001");
        item.setAdType(17);
        item.setThirdEcpm(150.0);
        TtExpressFeedAd ad = new TtExpressFeedAd(page, new AdSdkManager(), item,
                AdRequestController.getAdListener(request), slot, "feed");
        ad.loadAd();
        idle();
        AdRequestController.startLoad(request, new PositionConfigBean(), ad, "feed");
        idle();

        request.loadAds(page, 0, null);
        idle();
        for (int i = 0; i < 100 && !new BigDecimal("15.000").equals(AdRevenueTracker.getInstance().getLastEcpm()); i++) {
            Thread.sleep(50);   // the watchers run on the task executor's threads
        }

        assertEquals(new BigDecimal("15.000"), AdRevenueTracker.getInstance().getLastEcpm());
        assertEquals(1, container.getChildCount());
    }
}
