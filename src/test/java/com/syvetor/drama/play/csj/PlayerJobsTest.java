package com.syvetor.drama.play.csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.a.style.CPOnSPage;
import com.syvetor.drama.play.DramaPlayActivity;

import android.app.Activity;

import com.syvetor.drama.datacenter.ReturningUser;
import com.syvetor.drama.play.PlayerEvent2Listener;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import unnamed.AdListener5;
import unnamed.AdLoaderPool;
import unnamed.AdSlotState;
import unnamed.DramaItem;
import unnamed.GdtInterstitialAd;
import unnamed.GdtSdkProvider;
import unnamed.LabelProvider;

/**
 * Playing with the Pangle drama player (the play page DramaPlayActivity hosts for a drama of source 1) and its
 * pause interstitial, for a returning user (the data center answers from the user's last index).
 * The player asks the content module (ThirdGGSdkService.loadDrawAd) for the drama's episode widget; the module makes
 * it once the drama SDK has signed the user in, and that sign-in needs the user's token, read from the account's
 * answer under a hidden key (PangleContentADHelper.initDramaSdk, line 148): with none, the request waits and re-posts
 * itself (checkDramaInit), so no episode widget comes.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {

    /** The last index of a weak-net user (no user mode, no membership). */
    private static final String INDEX = "{\"withdrawGuide\":1102}";

    @Before
    public void returningUser() {
        ReturningUser.store(INDEX);
    }

    @After
    public void tearDown() {
        System.clearProperty("djx.drama.file");
    }

    /** The page opened for a drama id shows that drama's title, the episode playing and its episode count from the
     *  drama SDK; its back arrow leaves through the host's callback. (The SDK is started from here: the app starts it
     *  only with the user's token, above.) */
    @Test
    public void playPageShowsTheDramaAndLeavesByTheArrow() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CSJDramaPlayFragment page = page("1001");
        AtomicInteger closed = new AtomicInteger();
        AtomicInteger selected = new AtomicInteger();
        page.setDramaPlayCallBack(new Host() {
            @Override public void closeOnClick() { closed.incrementAndGet(); }
            @Override public void onDramaSelected(DramaItem dramaItem) { selected.incrementAndGet(); }
        });
        open(activity, page, () -> selected.get() > 0);

        assertEquals(1, selected.get());
        assertEquals("Drama A", text(page, R.id.drama_title));
        assertEquals("1", text(page, R.id.drama_episode));
        assertTrue(text(page, R.id.drama_episode_total).contains("12"));

        page.requireView().findViewById(R.id.iv_arrow).performClick();
        assertEquals(1, closed.get());
    }

    /** A drama id the drama SDK doesn't know: the page leaves (the host's back press). */
    @Test
    public void unknownDramaLeavesThePage() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        open(activity, page("9999"), activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    /** When an episode ends the player pauses on an interstitial: one loaded for the pause position waits in
     *  the ad core's store for that position, and the player's showAOnPause shows it by CPOnSPage.showPage, called
     *  here as DramaPlayActivity.showAOnPause calls it. (The ad goes into the store by the store's own put, as
     *  AdRequestController puts a loaded ad.) The show's load finds the ad in the store
     *  (AdSlotController.loadAdWithFallback) and answers onAdFailed with a hidden message (notifyAdFallback), so the ad
     *  is not shown: the test ends at that answer, the ad still waiting in the store. */
    @Test
    public void pauseInterstitialStaysInTheAdStoreThroughThePageShow() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("9001");
        item.setThirdEcpm(120.0);
        GdtInterstitialAd ad = new GdtInterstitialAd(activity, new GdtSdkProvider(), item, new AdListener5() { },
                new AdSlotState(), "interstitial");
        ad.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        String position = LabelProvider.INSTANCE.resolveBaseLabel();
        AdLoaderPool.newDefaultStore().put(position, ad);

        List<String> heard = new ArrayList<>();
        CPOnSPage.Launcher.showPage(activity, position, new PlayerEvent2Listener() {
            @Override public void onAdLoaded() { heard.add("loaded"); }
            @Override public void onAdShowed() { heard.add("showed"); }
            @Override public void onAdFailed(String msg) { heard.add("failed"); }
        });
        ReturningUser.await(() -> !heard.isEmpty());
        assertEquals(List.of("failed"), heard);
        assertEquals(1, ComponentManager.Companion.getInstance().getSyhService().getValidCaches(position, 5).size());
    }

    /** As DramaPlayActivity.initDrama builds it (its route path is hidden there): the route's fragment with the drama
     *  id argument (its key hidden), made here as ARouter makes it (arouter-api 1.5.2 hands arguments only to support
     *  library fragments, so its navigation() gives this androidx fragment none);
     *  the drama SDK started on a local drama file. */
    private static CSJDramaPlayFragment page(String dramaId) throws Exception {
        File dramas = File.createTempFile("dramas", ".json");
        dramas.deleteOnExit();
        Files.writeString(dramas.toPath(), "[{\"id\":1001,\"title\":\"Drama A\",\"total\":12,\"index\":1}]");
        System.setProperty("djx.drama.file", dramas.getPath());
        DJXSdk.init(RuntimeEnvironment.getApplication(), "", new DJXSdkConfig.Builder().build());
        DJXSdk.start(null);
        CSJDramaPlayFragment page = new CSJDramaPlayFragment();
        Bundle args = new Bundle();
        args.putString(DramaPlayActivity.DRAMA_ID, dramaId);
        page.setArguments(args);
        return page;
    }

    private static void open(FragmentActivity activity, CSJDramaPlayFragment page, BooleanSupplier done) throws Exception {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25); // the drama detail is merged on a background thread
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(CSJDramaPlayFragment page, int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    private abstract static class Host implements DramaPlayActivity.DramaPlayViewCallback {
        @Override public void onDramaItemChanged(DramaItem dramaItem) { }
        @Override public void onLoadingShown() { }
        @Override public void onVideoStatusChanged(int it) { }
        @Override public void onProgressChanged(int progress) { }
        @Override public void onDialogShown() { }
        @Override public void onUnlockClicked(DramaItem.Episode episode) { }
        @Override public void onCountChanged(int newCount) { }
        @Override public void onRewardReceived(DramaItem.Episode nextEpisode) { }
        @Override public void onPlayComplete() { }
        @Override public void onIndexChanged(int currentIndex) { }
        @Override public void onPlayError() { }
        @Override public void onPlayStateChanged(int playState) { }
        @Override public void onDurationUpdated(int duration) { }
    }
}
