package com.syvetor.drama.home;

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
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import unnamed.DebugConfig;
import unnamed.DeviceInfoBuilder;
import unnamed.DramaConfig;
import unnamed.Md5Utils;
import unnamed.MmkvManager;
import unnamed.StringDecoder;
import unnamed.UserSessionManager;

/**
 * Jobs 11 (the Kuaishou-source home) and 27 (withdraw routing) of the home part (issue 10).
 */
@RunWith(RobolectricTestRunner.class)
public class KsHomeWithdrawJobsTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static FragmentActivity host(Fragment page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return activity;
    }

    /** A returning user: the session the server gave at the last login, as the user-session manager stores it
     *  (its store and key names are hidden strings), read back from that store. */
    private static void returningUser() {
        MmkvManager.getInstance().init();
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        MmkvManager.getInstance().getMmkv(hidden).putString(
                hidden + Md5Utils.md5Hex(DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug())), "{\"userId\":\"u1\"}");
        assertNotNull(UserSessionManager.getInstance().getCachedUserInfo());
    }

    /** Job 11: the Kuaishou home puts the Kuaishou drama page (the content module's, over the local tube file)
     *  into its page once the unlock count and the member state are known (here the server's index never comes,
     *  so the unlock count is 0); a tap on a drama hands the player the drama's config, with the one free episode
     *  the home asks for. The player's route itself is a hidden string: DramaPlayActivity.navigateWithConfig's
     *  ARouter.build("") throws "Parameter is invalid" after the config is stored. */
    @Test
    public void ksHomePickHandsThePlayerTheDramaConfig() throws Exception {
        File tubes = File.createTempFile("tubes", ".json");
        Files.write(tubes.toPath(), ("[{\"tubeId\":2001,\"tubeName\":\"Love at Dawn\",\"totalEpisodeCount\":40},"
                + "{\"tubeId\":2002,\"tubeName\":\"The Last Heir\",\"totalEpisodeCount\":60}]")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty(KsTubePage.FILE_PROPERTY, tubes.getPath());
        try {
            returningUser();
            DramaKSHomeFragment home = new DramaKSHomeFragment();
            host(home);
            idle();
            View page = home.requireView();
            assertEquals(View.GONE, page.findViewById(R.id.page_loading).getVisibility());
            ViewGroup container = page.findViewById(R.id.container_layout);
            TextView second = findText(container, "The Last Heir");
            assertNotNull("the drama page lists the tube file's dramas", second);

            try {
                second.performClick();
            } catch (RuntimeException hiddenRoute) {
                assertTrue(String.valueOf(hiddenRoute.getMessage()).contains("Parameter is invalid"));
            }
            DramaConfig picked = DataCenter.getInstance().getConfig();
            assertNotNull(picked);
            assertEquals(2002L, picked.tubeId);
            assertEquals("The Last Heir", picked.tubeName);
            assertEquals(60, picked.totalEpisodeCount);
            assertEquals(1, picked.freeEpisodeCount);
            assertEquals(0, picked.unlockEpisodeCount);
        } finally {
            System.clearProperty(KsTubePage.FILE_PROPERTY);
            tubes.delete();
        }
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
