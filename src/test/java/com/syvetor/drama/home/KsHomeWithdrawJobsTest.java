package com.syvetor.drama.home;

import static com.syvetor.drama.datacenter.ReturningUser.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsTubePage;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.datacenter.ReturningUser;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment;
import com.syvetor.drama.util.OperateModeUtil;
import com.syvetor.drama.util.WithdrawUtil;
import com.syvetor.drama.web.DramaOverallWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import unnamed.DramaConfig;

/**
 * The Kuaishou-source home and withdraw routing of the home part.
 */
@RunWith(RobolectricTestRunner.class)
public class KsHomeWithdrawJobsTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static FragmentActivity host(Fragment page) throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        // let the page's own data requests settle first: requests that overlap may wait for the next one
        final long until = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > until);
        return activity;
    }

    /** The index the server gave on the user's last run (lottery-version user mode, level 5, two level-withdraw
     *  tiers, a balance of 0.50), as DataCenter caches it. */
    private static final String INDEX = "{\"userMode\":\"lottery\",\"userLevel\":5,"
            + "\"configInfo\":{\"unlockEpisodeConfigInfo\":{\"globalUnlockEpisode\":3}},"
            + "\"balanceInfo\":{\"showBalance\":\"0.50\",\"balance\":0.5,\"withdrawMinMoney\":0.3},"
            + "\"withdrawInfos\":[{\"type\":3,\"withdrawStatus\":0,\"amount\":\"0.30\","
            + "\"withdrawConditions\":[{\"conditionType\":4,\"targetNum\":3}]},"
            + "{\"type\":3,\"withdrawStatus\":0,\"amount\":\"1.00\","
            + "\"withdrawConditions\":[{\"conditionType\":4,\"targetNum\":8}]}]}";

    /** A returning user whose last run left the index above (the server's answers never come: its host is hidden). */
    @Before
    public void returningUser() {
        ReturningUser.store(INDEX);
    }

    /** The Kuaishou home puts the Kuaishou drama page (the content module's, over the local tube file)
     *  into its page once the unlock count and the member state are known; a tap on a drama hands the player the
     *  drama's config, with the index's unlock count and the one free episode the home asks for. The player's
     *  route itself is a hidden string: DramaPlayActivity.navigateWithConfig's ARouter.build("") throws
     *  "Parameter is invalid" after the config is stored. */
    @Test
    public void ksHomePickHandsThePlayerTheDramaConfig() throws Exception {
        File tubes = File.createTempFile("tubes", ".json");
        Files.write(tubes.toPath(), ("[{\"tubeId\":2001,\"tubeName\":\"Love at Dawn\",\"totalEpisodeCount\":40},"
                + "{\"tubeId\":2002,\"tubeName\":\"The Last Heir\",\"totalEpisodeCount\":60}]")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty(KsTubePage.FILE_PROPERTY, tubes.getPath());
        try {
            DramaKSHomeFragment home = new DramaKSHomeFragment();
            host(home);
            View page = home.requireView();
            await(() -> page.findViewById(R.id.page_loading).getVisibility() == View.GONE);
            assertEquals(View.GONE, page.findViewById(R.id.page_loading).getVisibility());
            ViewGroup container = page.findViewById(R.id.container_layout);
            TextView second = findText(container, "The Last Heir");
            assertNotNull("the drama page lists the tube file's dramas", second);

            RuntimeException hiddenRoute = null;
            try {
                second.performClick();
            } catch (RuntimeException e) {
                hiddenRoute = e;
            }
            assertTrue(String.valueOf(hiddenRoute).contains("Parameter is invalid"));
            DramaConfig picked = DataCenter.getInstance().getConfig();
            assertNotNull(picked);
            assertEquals(2002L, picked.tubeId);
            assertEquals("The Last Heir", picked.tubeName);
            assertEquals(60, picked.totalEpisodeCount);
            assertEquals(1, picked.freeEpisodeCount);
            assertEquals(3, picked.unlockEpisodeCount);
        } finally {
            System.clearProperty(KsTubePage.FILE_PROPERTY);
            tubes.delete();
        }
    }

    /** The withdraw button of the Kuaishou home: the route asks the operate mode (a user mode is set, and
     *  as every mode marker is a hidden string the mode is big cashback), then the user mode, which names the
     *  order H5; that route is a hidden string: DramaRouterPath.jumpToWithDrawShowGuide's
     *  ARouter.build("") throws "Parameter is invalid". (For the same reason mode 5's shop H5 and the lottery
     *  branch with its guide are never reached from this route.) */
    @Test
    public void ksHomeWithdrawRoutesToTheOrderPage() throws Exception {
        DramaKSHomeFragment home = new DramaKSHomeFragment();
        host(home);
        home.requireView().findViewById(R.id.withdraw_tv).performClick();
        RuntimeException hiddenRoute = null;
        try {
            await(() -> false);
        } catch (RuntimeException e) {
            hiddenRoute = e;
        }
        assertNotNull("the order H5 route is built", hiddenRoute);
        assertTrue(String.valueOf(hiddenRoute.getMessage()).contains("Parameter is invalid"));
        List<Boolean> bigCashback = new ArrayList<>();
        OperateModeUtil.Companion.getInstance().isOperateModeBigCashBack(yes -> { bigCashback.add(yes); return Unit.INSTANCE; });
        await(() -> !bigCashback.isEmpty());
        assertEquals(Collections.singletonList(true), bigCashback);
    }

    /** The home's withdraw button, lottery version: the floating cash H5 opens over the page, loading the
     *  cash path. */
    @Test
    public void homeWithdrawInTheLotteryVersionOpensTheFloatingCashPage() throws Exception {
        DramaHomeFragment home = new DramaHomeFragment();
        FragmentActivity activity = host(home);
        home.requireView().findViewById(R.id.withdraw_tv).performClick();
        ViewGroup content = activity.findViewById(android.R.id.content);
        await(() -> floatingPage(content) != null);
        DramaOverallWebView floating = floatingPage(content);
        assertNotNull("the floating cash H5 is on the page", floating);
        assertEquals(DramaRouterPath.INSTANCE.getDRAMA_CASH_PATH(), shadowOf(floating.getWebView()).getLastLoadedUrl());
    }

    /** The rules the withdraw prompts rest on: the withdraw tier is the first open level tier the user's
     *  level reaches, the next one the first it does not; the balance can be withdrawn when it covers the tier;
     *  an award reaches the withdraw threshold when it takes the balance across the minimum. */
    @Test
    public void withdrawRulesFollowTheLevelAndTheBalance() throws Exception {
        DataCenter center = DataCenter.getInstance();
        List<Object> answers = new ArrayList<>();
        center.getWithdrawInfo(info -> { answers.add(info.amount); return Unit.INSTANCE; });
        await(() -> answers.size() == 1);
        center.checkNextBalanceCouldWithdraw(info -> { answers.add(info.amount); return Unit.INSTANCE; });
        await(() -> answers.size() == 2);
        center.isCurrentBalanceWithdrawable(could -> { answers.add(could); return Unit.INSTANCE; });
        await(() -> answers.size() == 3);
        WithdrawUtil.INSTANCE.isReachWithdrawThreshold(0.2, (reached, min, info) -> { answers.add(reached); return Unit.INSTANCE; });
        await(() -> answers.size() == 4);
        WithdrawUtil.INSTANCE.isReachWithdrawThreshold(0.4, (reached, min, info) -> { answers.add(reached); return Unit.INSTANCE; });
        await(() -> answers.size() == 5);
        assertEquals(Arrays.asList("0.30", "1.00", true, true, false), answers);
    }

    private static DramaOverallWebView floatingPage(ViewGroup content) {
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof DramaOverallWebView) {
                return (DramaOverallWebView) content.getChildAt(i);
            }
        }
        return null;
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
