package com.syvetor.drama.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.service.AdComponent;
import com.syvetor.drama.fuli.DramaFuliFragment;
import com.syvetor.drama.util.TabSwitchUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The interstitial when the user switches to the Fuli (welfare) tab, with the ad module answering as in
 * {@link AdsJobsTest}. The two positions come from the operate mode (DataCenter's index, which waits on the user
 * session whose request has a hidden host), so the test gives TabSwitchUtil the positions the mode would give it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTabSwitchJobsTest {

    private static void registerAdComponent() throws Exception {
        ARouter.init(RuntimeEnvironment.getApplication());
        Method root = LogisticsCenter.class.getDeclaredMethod("registerRouteRoot", IRouteRoot.class);
        root.setAccessible(true);
        root.invoke(null, (IRouteRoot) groups -> groups.put("adsjobstest", AdsJobsTest.AdsJobsTestGroup.class));
        Method provider = LogisticsCenter.class.getDeclaredMethod("registerProvider", IProviderGroup.class);
        provider.setAccessible(true);
        provider.invoke(null, (IProviderGroup) providers -> providers.put(AdComponent.class.getName(), AdsJobsTest.adComponentRoute()));
    }

    @After
    public void forgetPositions() {
        TabSwitchUtil.Companion.setAPosition("");
        TabSwitchUtil.Companion.setBPosition("");
        TabSwitchUtil.Companion.setLastLoadTime(0L);
    }

    @Test
    public void switchingToFuliShowsTheBetterAdOnceThePageHasLoadedAndNotAgainWithinTheInterval() throws Exception {
        Map<String, Double> ecpms = new HashMap<>();
        ecpms.put("tab-a", 100.0);
        ecpms.put("tab-b", 150.0);
        List<String> shown = new ArrayList<>();
        AdsJobsTest.PricedAdComponent.ecpms = ecpms;
        AdsJobsTest.PricedAdComponent.shown = shown;
        registerAdComponent();
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        TabSwitchUtil.Companion.setAPosition("tab-a");
        TabSwitchUtil.Companion.setBPosition("tab-b");
        TabSwitchUtil.Companion.setLastLoadTime(0L);

        // DramaMainFragment on a page change away from home: switch ads on, then the check for the new tab's page
        TabSwitchUtil.Companion.getInstance().setSwitchAdEnabled(false);
        TabSwitchUtil.Companion.getInstance().checkShowSwitchAd(main, DramaFuliFragment.class.getSimpleName());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.isEmpty());                       // waits for the welfare page

        DramaFuliFragment.Companion.notifyFragmentLoadFinish();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("tab-b"), shown);             // 150 beats 100

        TabSwitchUtil.Companion.setLastLoadTime(System.currentTimeMillis());   // as the shown ad's callback sets it
        TabSwitchUtil.Companion.getInstance().checkShowSwitchAd(main, DramaFuliFragment.class.getSimpleName());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("tab-b"), shown);             // within the interval: nothing more
    }
}
