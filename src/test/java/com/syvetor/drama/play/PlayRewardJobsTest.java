package com.syvetor.drama.play;

import static com.syvetor.drama.datacenter.ReturningUser.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.datacenter.ReturningUser;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.util.OperateModeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.DramaItem;
import unnamed.DramaPlayView;
import unnamed.ReceiveAwardBean;
import unnamed.UserProfileData;

/**
 * The player's episode grid and withdraw thresholds where they wait on DataCenter: a returning user, whose session and
 * last index the app finds in its store, so the data center answers (the own server never does: its host is hidden).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayRewardJobsTest {

    /** The index of the user's last run: a weak-net user (no user mode, no membership) in test group 1102, whose
     *  real mode is set (mode six, as every mode marker is hidden); a balance of 0.50 against a withdraw minimum of
     *  0.30 and an all-withdraw minimum of 0.40, each reached once before. */
    private static final String INDEX = "{\"realUserMode\":\"six\",\"withdrawGuide\":1102,"
            + "\"balanceInfo\":{\"balance\":0.5,\"withdrawMinMoney\":0.3,\"userWithdrawInfo\":"
            + "{\"configMinAllWithdrawMoney\":\"0.40\",\"reachMinWithdrawTimes\":1,\"reachConfigAllWithdrawTimes\":1}}}";

    /** A returning user, stored as KsHomeWithdrawJobsTest stores one (store and key names are hidden strings). */
    @Before
    public void returningUser() {
        ReturningUser.store(INDEX);
    }

    /** The episode grid from the Pangle player: once the data center answers, the page shows its bottom bar and its
     *  select-episode button opens the episode grid of the drama playing. (The grid's tab colour is hidden: the
     *  dialog stops in SelectEpisodeDialog.updateTabTextView, line 214, as its tabs are attached; PlayEpisodeJobsTest tests the
     *  grid itself.) */
    @Test
    public void selectEpisodeButtonOpensTheEpisodeGrid() throws Exception {
        File dramas = File.createTempFile("dramas", ".json");
        dramas.deleteOnExit();
        Files.writeString(dramas.toPath(), "[{\"id\":1001,\"title\":\"Drama A\",\"total\":12,\"index\":1}]");
        System.setProperty("djx.drama.file", dramas.getPath());
        try {
            DJXSdk.init(RuntimeEnvironment.getApplication(), "", new DJXSdkConfig.Builder().build());
            DJXSdk.start(null);
            CSJDramaPlayFragment page = new CSJDramaPlayFragment();
            Bundle args = new Bundle();
            args.putString(DramaPlayActivity.DRAMA_ID, "1001");
            page.setArguments(args);
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            TextView button = page.requireView().findViewById(R.id.select_episode);
            await(button::hasOnClickListeners);

            // group 1102 is none of the withdraw-guide groups 1-3: the plain bottom bar shows, with its button
            assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.fl_bottom).getVisibility());
            assertEquals(View.GONE, page.requireView().findViewById(R.id.fl_bottom2).getVisibility());
            assertFalse(page.requireView().findViewById(R.id.select_episode2).hasOnClickListeners());
            RuntimeException hiddenColour = null;
            try {
                button.performClick();
            } catch (StringIndexOutOfBoundsException e) {
                hiddenColour = e;
            }
            assertNotNull("the grid's hidden tab colour stops it", hiddenColour);
            Dialog grid = ShadowDialog.getLatestDialog();
            assertTrue(grid instanceof SelectEpisodeDialog);
            assertEquals("Drama A", ((TextView) grid.findViewById(R.id.drama_title)).getText().toString());
            assertEquals("12", ((TextView) grid.findViewById(R.id.drama_episode_total)).getText().toString());
        } finally {
            System.clearProperty("djx.drama.file");
        }
    }

    /** The withdraw thresholds: when an award (the own server's answer) takes the balance from 0.20 to 0.50
     *  in mode six, both thresholds count one more reach and the player gets the award. Each then reports the reach
     *  with the device info, which stops on a hidden service name (DeviceInfo4.getNetworkType: getSystemService("")
     *  is null), from DramaNetModel.postTypeCode / requestTypeWithValue. (The level-up dialog the player shows next
     *  stops on its hidden gradient colours: UpLevelDramaDialog.init, line 37.) */
    @Test
    public void awardAcrossTheThresholdsCountsEachReach() throws Exception {
        List<Integer> modes = new ArrayList<>();
        OperateModeUtil.Companion.getInstance().getRealOperateMode(mode -> { modes.add(mode); return Unit.INSTANCE; });
        await(() -> !modes.isEmpty());
        assertTrue(OperateModeUtil.Companion.getInstance().isOperateModeSix());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ReceiveAwardBean> awards = new ArrayList<>();
        DramaPlayPresenter presenter = new DramaPlayPresenter(new DramaPlayView() {
            @Override public Activity getActivity() { return activity; }
            @Override public void receiveAward1Success(int type, ReceiveAwardBean bean) { awards.add(bean); }
        });
        DramaItem drama = new DramaItem();
        ReceiveAwardBean award = new ReceiveAwardBean();
        new ReceiveAwardSuccessHandler(presenter, 0.2, drama, 3).invoke(award);
        UserProfileData.BalanceInfo.UserWithdrawInfo reached =
                DataCenter.getInstance().getDramaIndexByCache().balanceInfo.userWithdrawInfo;
        int hiddenService = 0;
        for (int i = 0; i < 300 && hiddenService < 2; i++) {
            try {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            } catch (NullPointerException e) {
                hiddenService++;
            }
        }

        assertEquals(2, hiddenService);
        assertEquals(List.of(award), awards);
        assertEquals(drama, award.dramaItem);
        assertEquals(2, reached.reachMinWithdrawTimes);
        assertEquals(2, reached.reachConfigAllWithdrawTimes);
    }
}
