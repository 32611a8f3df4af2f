package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 45: the revenue watcher that AdLoadManager runs on an ad (AdRevenueTracker) adds the ad's eCPM to the day's
 * revenue and hands on the new ARPU (revenue x 100 / 1000, three decimals, rounded up) for the report.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRevenueJobsTest {

    @Test
    public void shownAdsEcpmBecomesTheReportedArpu() {
        // a fresh install: the tracker's store holds nothing yet
        MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).clearAll();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("9001");
        item.setThirdEcpm(123.45);
        AdLoader loader = new TtExpressFeedAd(RuntimeEnvironment.getApplication(), new AdSdkManager(), item, null,
                new AdSlotState(), "feed");
        List<String> reported = new ArrayList<>();

        AdRevenueTracker.getInstance().load(loader, reported::add);

        assertEquals(List.of("12.345"), reported);
    }
}
