package com.syvetor.drama.datacenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;

import kotlin.Unit;
import unnamed.AppHelper;
import unnamed.DramaItem;
import unnamed.MmkvManager;
import unnamed.UserProfileData;

/** The drama data behind the home lists and the search: DataCenter over the short-drama SDK. */
@RunWith(RobolectricTestRunner.class)
public class DataCenterJobsTest {
    private File dramas;

    @Before
    public void setUp() throws Exception {
        AppHelper.init(RuntimeEnvironment.getApplication());
        MmkvManager.getInstance().init();
        dramas = File.createTempFile("dramas", ".json");
        Files.write(dramas.toPath(), ("[{\"id\":1001,\"title\":\"Love at Dawn\",\"total\":40},"
                + "{\"id\":1002,\"title\":\"The Last Heir\",\"total\":60},"
                + "{\"id\":1003,\"title\":\"love letters\",\"total\":30}]").getBytes(StandardCharsets.UTF_8));
        System.setProperty("djx.drama.file", dramas.getPath());
        // the app start starts the short-drama SDK (ThirdGGSdkService.initSdk)
        DJXSdk.init(RuntimeEnvironment.getApplication(), "", new DJXSdkConfig.Builder().build());
        DJXSdk.start(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        System.clearProperty("djx.drama.file");
        dramas.delete();
    }

    private static List<String> names(List<? extends DramaItem> items) {
        List<String> names = new ArrayList<>();
        for (DramaItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void searchAndMorePagesComeFromTheDramaSdk() {
        DataCenter center = DataCenter.getInstance();

        // the search: the SDK's fuzzy match, then only titles that contain the keyword as typed
        AtomicReference<List<? extends DramaItem>> found = new AtomicReference<>();
        center.searchDrama("Love", list -> {
            found.set(list);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Love at Dawn"), names(found.get()));

        // one more page of the home list, without the dramas already shown (titles)
        List<String> shown = new ArrayList<>(Arrays.asList("The Last Heir"));
        AtomicReference<List<? extends DramaItem>> page = new AtomicReference<>();
        center.requestDramasByType(1, shown, list -> {
            page.set(list);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Love at Dawn", "love letters"), names(page.get()));
        assertEquals(3, shown.size());

        // dramas asked by id come in the asked order, unknown ids left out
        AtomicReference<List<? extends DramaItem>> byIds = new AtomicReference<>();
        center.fetchDramasByIds(Arrays.asList("1003", "9999", "1001"), list -> {
            byIds.set(list);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("love letters", "Love at Dawn"), names(byIds.get()));
    }

    /** The coins to add at the user's stair, and the amount without the ad (divided by the configured divisor),
     *  given to 16 digits when the quotient does not end. */
    @Test
    public void addBalanceWithoutAdIsGivenForADivisorOfThree() {
        UserProfileData.BalanceInfo.BalanceStairConfig.StairConfig stair = new UserProfileData.BalanceInfo.BalanceStairConfig.StairConfig();
        stair.currBalanceMin = "0";
        stair.currBalanceMax = "10";
        stair.addBalanceMin = "1";
        stair.addBalanceMax = "1";
        UserProfileData.BalanceInfo info = new UserProfileData.BalanceInfo();
        info.balance = 5;
        info.balanceStairConfig = new UserProfileData.BalanceInfo.BalanceStairConfig();
        info.balanceStairConfig.stairConfigs = Arrays.asList(stair);
        info.balanceStairConfig.noAdDivide = "3";
        List<String> got = new ArrayList<>();
        new AddBalanceLambda((add, withoutAd) -> {
            got.add(add);
            got.add(withoutAd);
            return Unit.INSTANCE;
        }, DataCenter.getInstance()).invoke(info);
        assertEquals(Arrays.asList("1", "0.3333333333333333"), got);
    }

    /** A copied drama keeps its episodes' durations. */
    @Test
    public void copiedDramaKeepsEpisodeDurations() {
        DramaItem item = new DramaItem();
        item.dramaSourceType = 2;
        DramaItem.Episode episode = DramaItem.Episode.create(1, false);
        episode.duration = 90000L;
        item.episodes = new ArrayList<>(Arrays.asList(episode));
        assertEquals(90000L, DramaItem.copyOf(item).episodes.get(0).duration);
    }
}
