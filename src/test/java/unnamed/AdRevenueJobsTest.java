package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 45: the revenue watchers AdLoadManager runs on each shown ad. EcpmTracker adds up the eCPMs of the ads a new
 * user (signed up less than a day ago) is shown and reports the ARPU (total x 100 / 1000, three decimals, rounded up)
 * whenever it changes. AdRevenueTracker, the day's watcher, keys its day on a hidden date pattern (its dateFormat, so
 * isSameDay never holds and each show starts its day anew): its total is not asserted.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRevenueJobsTest {

    private static AdLoader shownFeedAd(double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("9001");
        item.setThirdEcpm(ecpm);
        return new TtExpressFeedAd(RuntimeEnvironment.getApplication(), new AdSdkManager(), item, null,
                new AdSlotState(), "feed");
    }

    @Test
    public void newUsersArpuIsTheTotalOfTheShownAds() {
        // the account module reads the sign-up time the server gave on the user's first run, as it does at the start
        MMKV store = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - 3_600_000L);
        ModuleManager.getModule(UserService.class).setApplication(RuntimeEnvironment.getApplication());
        store.clearAll();   // the watchers' store holds nothing yet
        EcpmTracker tracker = new EcpmTracker();
        List<String> reported = new ArrayList<>();

        tracker.load(shownFeedAd(123.45), reported::add);
        tracker.load(shownFeedAd(76.55), reported::add);

        assertEquals(List.of("12.345", "20.000"), reported);
    }
}
