package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 45: an ad shown through the ad core (the request's pipeline hears the loader's show) is handed to AdLoadManager,
 * whose watchers compute the revenue reports: EcpmTracker adds up a new user's eCPMs and reports the ARPU (total x 100
 * / 1000, three decimals, rounded up) whenever it changes. AdRevenueTracker, the day's watcher, keys its day on a
 * hidden date pattern (its dateFormat; isSameDay then never holds), so each show starts its day anew: the tests take
 * its first report only.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRevenueJobsTest {

    /** The account module of a user who signed up an hour ago. */
    public static class NewUser extends AccountServiceImpl {
        @Override public long getRegisterTime() { return System.currentTimeMillis() - 3_600_000L; }
    }

    @Before
    public void freshInstall() {
        // the watchers' store holds nothing yet
        MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).clearAll();
    }

    private static AdLoader feedAd(Activity page, double ecpm, AdListener5 listener) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("9001");
        item.setThirdEcpm(ecpm);
        AdSlotState slot = new AdSlotState();
        FrameLayout container = new FrameLayout(page);
        page.setContentView(container);
        slot.setContainer(container);
        return new TtExpressFeedAd(page, new AdSdkManager(), item, listener, slot, "feed");
    }

    @Test
    public void adShownThroughTheAdCoreGoesToTheRevenueWatchers() throws InterruptedException {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        AdRequestController request = new AdRequestController(page, new LabelHolder("feed"));
        AdLoader ad = feedAd(page, 123.45, request.getListener());
        AdRequestController.startLoad(request, new PositionConfigBean(), ad, "feed");
        assertSame(ad, request.getCurrentLoader());
        ad.loadAd();
        shadowOf(Looper.getMainLooper()).idle();

        ad.showAd(page);
        for (int i = 0; i < 200 && AdRevenueTracker.getInstance().getLastEcpm().signum() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);   // the watchers run on the task executor's threads
        }
        assertEquals(new BigDecimal("12.345"), AdRevenueTracker.getInstance().getLastEcpm());
    }

    @Test
    public void newUsersArpuIsTheTotalOfTheShownAds() {
        ModuleManager.register(UserService.class.getCanonicalName(), NewUser.class);
        ModuleManager.init(RuntimeEnvironment.getApplication());
        assertEquals(NewUser.class, ModuleManager.getModule(UserService.class).getClass());
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        EcpmTracker tracker = new EcpmTracker();
        List<String> reported = new ArrayList<>();

        tracker.load(feedAd(page, 123.45, null), reported::add);
        tracker.load(feedAd(page, 76.55, null), reported::add);

        assertEquals(List.of("12.345", "20.000"), reported);
    }
}
