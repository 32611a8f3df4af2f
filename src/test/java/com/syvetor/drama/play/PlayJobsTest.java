package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.hh.pangle.provider.ThirdGGSdkService;
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage;
import com.syvetor.drama.R;
import com.syvetor.drama.a.style.CPOnSPage;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.datacenter.ReturningUser;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.play.ks.KSDramaPlayFragment;
import com.syvetor.drama.util.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.AnimationDialog3;
import unnamed.BiCallback;
import unnamed.ConfigResponse;
import unnamed.DramaConfig;
import unnamed.DramaEpisode2;
import unnamed.DramaItem;
import unnamed.DramaListener;
import unnamed.DramaPlayView;
import unnamed.ProgressRedpackBean;
import unnamed.RadarRedpackBean;
import unnamed.RefreshEvent;
import unnamed.UserInfo2;
import unnamed.UserProfileData;

/**
 * Drama over, unlocks, tickets and red packets through DramaPlayActivity's own wiring: a returning user (the data center
 * answers from the stored index) opens a drama of the local drama file (3 dramas of 12, 6 and 30 episodes) in the
 * player page, hosted as DramaPlayActivity.initDrama's source-1 branch hosts it. initDrama itself stops on its hidden
 * route (every drama id has the hidden "special prefix", so it takes branch 3, DramaPlayActivity line 308, whose route,
 * like branch 1's, is hidden). The Pangle page hands its drama listener to the drama content service
 * (ThirdGGSdkService), whose widget waits on the drama SDK's sign-in, which needs a token read under a hidden key
 * (PangleContentADHelper line 148), so no drama widget is made: the tests play the widget's part and call that
 * listener as the widget would. The player's own server never answers (hidden host): where a job
 * waits on it (the play-URL record, the unlock record), the test hands the player the answer as the presenter would.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayJobsTest {

    /** The index of the user's last run: test group 1102, 2 movie tickets (one added before), a balance of 0.50 and a
     *  cashback rate of 2. */
    private static final String INDEX = "{\"withdrawGuide\":1102,\"currMovieTicket\":2,\"userStatisticalData\":{\"totalAddTicketTimes\":1},"
            + "\"balanceInfo\":{\"balance\":0.5,\"cashbackRate\":2}}";

    private DramaPlayActivity player;
    private CSJDramaPlayFragment page;
    private final List<String> sdk = new ArrayList<>();
    private final List<Integer> videoStates = new CopyOnWriteArrayList<>();

    /** A returning user (the data center keeps the index it first read for the whole class). */
    @Before
    public void returningUser() {
        ReturningUser.store(INDEX);
    }

    @After
    public void tearDown() {
        System.clearProperty("djx.drama.file");
        DataCenter.getInstance().getDramaIndexByCache().newUser = false;
        UserUtil.INSTANCE.setRedPocketFlag(false);
    }

    /** When the last episode of a drama ends, the player shows the "drama over" dialog with its actions:
     *  "close" closes it and the player stays (its "next drama" action opens the hidden home route). */
    @Test
    public void lastEpisodeEndShowsTheDramaOverDialog() throws Exception {
        DramaListener widget = open("1002", 0);
        widget.onVideoPlay(Collections.emptyMap());
        widget.onVideoCompletion(Collections.emptyMap());
        await(() -> shown(DramaOverDramaDialog.class) != null);

        Dialog over = shown(DramaOverDramaDialog.class);
        assertNotNull(over);
        assertEquals("1002", player.getDramaItem$drama_app().getDramaId());
        over.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(over.isShowing());
        assertFalse(player.isFinishing());
    }

    /** A locked episode, no movie ticket left: the player offers the unlock dialog; "close" gives the unlock up:
     *  the episode stays locked under the player's lock, whose tap offers the unlock again (the user-id test tag is
     *  hidden, so UserGroupTestManager.hasUserId holds and DramaPlayActivity.dramaRewardArrivedFail takes that branch). */
    @Test
    public void lockedEpisodeWithoutTicketsOffersTheUnlockDialog() throws Exception {
        DramaListener widget = open("1003", 0);
        View lock = player.findViewById(R.id.iv_drama_play_lock_episode);
        widget.onUnlockRequested(null, 21, adCallback());
        await(() -> shown(UnlockDramaDialog.class) != null);

        Dialog unlock = shown(UnlockDramaDialog.class);
        assertNotNull(unlock);
        assertFalse(lock.hasOnClickListeners());
        unlock.findViewById(R.id.iv_close).performClick();
        await(lock::hasOnClickListeners);
        assertFalse(unlock.isShowing());
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertTrue(player.getDramaItem$drama_app().getEpisode(21).locked);

        lock.performClick();
        await(() -> shown(UnlockDramaDialog.class) != null);
        assertNotNull(shown(UnlockDramaDialog.class));
        assertEquals(List.of(), sdk);
    }

    /** A locked episode and 2 movie tickets: a ticket unlocks it (the widget is told the reward came), the
     *  banner names the episode, and the ticket success dialog of mode 1 shows. */
    @Test
    public void lockedEpisodeWithTicketsIsUnlockedByATicket() throws Exception {
        DramaListener widget = open("1003", 2);
        widget.onUnlockRequested(null, 21, adCallback());
        await(() -> !sdk.isEmpty());

        assertEquals(List.of("granted"), sdk);
        assertFalse(player.getDramaItem$drama_app().getEpisode(21).locked);
        await(() -> shown(SuccessMovieTicketDramaDialog1.class) != null);
        assertNotNull(shown(SuccessMovieTicketDramaDialog1.class));
        assertEquals("21", ((TextView) player.findViewById(R.id.tv_fl_use_movie_ticket_lottery_and_level_withdraw_user))
                .getText().toString());
    }

    /** A movie ticket added for an unlock ad (the presenter's answer to the own server's record) shows
     *  the success dialog first; as it closes, the player spends the ticket on the episode and its banner names it.
     *  The close's callback runs once: the dialog comes back for that unlock only, not again and again; closing it
     *  then asks for no other ticket and brings it back no more. */
    @Test
    @Config(shadows = AwardRequests.class)
    public void ticketAddedByAnAdIsSpentAfterTheSuccessDialog() throws Exception {
        AwardRequests.tickets.set(0);
        open("1003", 2);
        TextView banner = player.findViewById(R.id.tv_fl_use_movie_ticket_lottery_and_level_withdraw_user);
        UserInfo2 added = new UserInfo2();
        added.movieTickets = 1;

        player.addMovieTicketSuccess(added, 1, player.getDramaItem$drama_app().getEpisode(22));
        await(() -> shown(SuccessMovieTicketDramaDialog1.class) != null);
        Dialog success = shown(SuccessMovieTicketDramaDialog1.class);
        assertNotNull(success);
        assertEquals("", banner.getText().toString());
        success.findViewById(R.id.iv_close).performClick();
        await(() -> banner.getText().length() > 0);
        assertEquals("22", banner.getText().toString());
        ReturningUser.await(() -> Collections.frequency(ShadowDialog.getShownDialogs(), success) > 2);
        assertEquals(2, Collections.frequency(ShadowDialog.getShownDialogs(), success));
        assertEquals(1, AwardRequests.tickets.get());

        success.findViewById(R.id.iv_close).performClick();
        ReturningUser.await(() -> Collections.frequency(ShadowDialog.getShownDialogs(), success) > 2
                || AwardRequests.tickets.get() > 1);
        assertFalse(success.isShowing());
        assertEquals(2, Collections.frequency(ShadowDialog.getShownDialogs(), success));
        assertEquals(1, AwardRequests.tickets.get());
        assertEquals("22", banner.getText().toString());
    }

    /** The widget plays an episode to a user who still has the new-user red packet (test group 1102); the
     *  Pangle page's play-URL record fails at the own server's hidden host, and its error callback reports the watched
     *  episode to the player, whose per-episode award path takes the red packet and asks the data center for the
     *  episode's award. That request stops where the own server's host and path are hidden (DataCenter.post, line 450),
     *  before any request queue, so the test notes the award where the data center is asked for it. */
    @Test
    @Config(shadows = AwardRequests.class)
    public void playedEpisodeAsksForItsAward() throws Exception {
        DataCenter.getInstance().getDramaIndexByCache().newUser = true;
        UserUtil.INSTANCE.setRedPocketFlag(null);
        DramaListener widget = open("1001", 0);
        await(() -> UserUtil.INSTANCE.getRedPocketFlag() != null);
        assertEquals(Boolean.TRUE, UserUtil.INSTANCE.getRedPocketFlag());

        widget.onVideoPlay(Collections.emptyMap());
        await(() -> !AwardRequests.asked.isEmpty());
        assertEquals(Boolean.FALSE, UserUtil.INSTANCE.getRedPocketFlag());
        assertEquals(List.of("1001"), AwardRequests.asked);
    }

    /** Notes the drama of each award the data center is asked for (DataCenter.fetchDramaDetail), and counts the movie
     *  tickets it is asked for (requestUserMovieTicket), then asks for them as the data center does. */
    @Implements(DataCenter.class)
    public static class AwardRequests {
        static final List<String> asked = new CopyOnWriteArrayList<>();
        static final AtomicInteger tickets = new AtomicInteger();
        @RealObject private DataCenter center;

        @Implementation
        protected void fetchDramaDetail(DramaItem drama, String ecpm, Function1<?, ?> success, Function1<?, ?> error) {
            asked.add(drama.getDramaId());
            Shadow.directlyOn(center, DataCenter.class, "fetchDramaDetail", ClassParameter.from(DramaItem.class, drama),
                    ClassParameter.from(String.class, ecpm), ClassParameter.from(Function1.class, success),
                    ClassParameter.from(Function1.class, error));
        }

        @Implementation
        protected void requestUserMovieTicket(BiCallback<?, ?, ?> callback) {
            tickets.incrementAndGet();
            Shadow.directlyOn(center, DataCenter.class, "requestUserMovieTicket", ClassParameter.from(BiCallback.class, callback));
        }
    }

    /** The radar red packet of the earnings config, once it has a packet, offers on a tap the "double it"
     *  dialog with the cashback of the current reward ad. No reward ad loads here (the positions' ad config is
     *  hidden, see AdModuleJobsTest), so there is no ad value: the tap offers no dialog and the radar goes on (it
     *  tells the player's video to go on, RadarRedPacketsView.resumeRadarView). */
    @Test
    public void radarTapWithoutAnAdValueOffersNoDoubleItDialog() throws Exception {
        open("1001", 0);
        ConfigResponse config = new ConfigResponse();
        config.radarRedpack = new RadarRedpackBean();
        config.radarRedpack.balanceInfo = new RadarRedpackBean.BalanceInfo();
        config.radarRedpack.balanceInfo.current = 2;
        config.radarRedpack.balanceInfo.total = 5;
        config.radarRedpack.balanceInfo.interval = 10;
        new QueryEarnProgressRedEnvelopeHandler(player.getPresenter()).invoke(config);
        shadowOf(Looper.getMainLooper()).idle();

        EventBus.getDefault().register(this);
        player.findViewById(R.id.iv_radar_red_envelope_cirque_view).performClick();
        ReturningUser.await(() -> shown(DoubleItRedEnvelopeView2Dialog.class) != null);
        EventBus.getDefault().unregister(this);
        assertNull(shown(DoubleItRedEnvelopeView2Dialog.class));
        assertEquals(List.of(1), videoStates);
    }

    /** The radar's config given again while its countdown runs (as the player hands each earnings config to its
     *  radar view) starts the countdown anew from the config's count: the round that the restart cancels counts
     *  nothing. */
    @Test
    public void radarConfigGivenAgainCountsNoCancelledRound() throws Exception {
        open("1001", 0);
        RadarRedpackBean radarConfig = new RadarRedpackBean();
        radarConfig.balanceInfo = new RadarRedpackBean.BalanceInfo();
        radarConfig.balanceInfo.current = 2;
        radarConfig.balanceInfo.total = 5;
        radarConfig.balanceInfo.interval = 10;
        RadarRedPacketsView radar = player.findViewById(R.id.double_it_red_envelope_view_large_rebate_model);
        radar.setRadarConfig(radarConfig);
        radar.setRadarConfig(radarConfig);

        assertEquals("2/5", ((TextView) radar.findViewById(R.id.tv_circle)).getText().toString());
    }

    /** Notes the video states the player posts (RefreshEvent: 0 pauses the video, 1 lets it go on). */
    @Subscribe
    public void videoStatusChange(RefreshEvent event) {
        videoStates.add(event.type);
    }

    /** Of the earnings config the player asks for, a progress red packet goes to the player's
     *  progress packet; without one, the radar packet goes to the radar; no config, nothing. */
    @Test
    public void earningsConfigPicksProgressOrRadarRedPacket() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> applied = new ArrayList<>();
        DramaPlayPresenter presenter = new DramaPlayPresenter(new DramaPlayView() {
            @Override public Activity getActivity() { return activity; }
            @Override public void applyProgressRedpackBean(ProgressRedpackBean bean) { applied.add(bean); }
            @Override public void applyRadarRedpackBean(RadarRedpackBean bean) { applied.add(bean); }
        });
        QueryEarnProgressRedEnvelopeHandler handler = new QueryEarnProgressRedEnvelopeHandler(presenter);
        ConfigResponse config = new ConfigResponse();
        config.progressRedpack = new ProgressRedpackBean();
        config.radarRedpack = new RadarRedpackBean();

        handler.invoke(config);
        assertEquals(List.of(config.progressRedpack), applied);

        config.progressRedpack = null;
        handler.invoke(config);
        handler.invoke(null);
        assertEquals(List.of(applied.get(0), config.radarRedpack), applied);
    }

    /** The unlock's error path: when no reward video can be had for the unlock (here the unlock positions' names are
     *  hidden, so none loads), the unlock reports failure and the episode stays locked. */
    @Test
    public void unlockWithoutARewardVideoFails() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DramaPlayPresenter presenter = new DramaPlayPresenter(() -> activity);
        DramaItem.Episode episode = new DramaItem.Episode();
        episode.index = 5;
        episode.locked = true;
        List<Boolean> results = new ArrayList<>();

        presenter.watchUnlockMovieSkitAdWithoutKey(new DramaItem(), 0, episode, ok -> { results.add(ok); return Unit.INSTANCE; });
        for (int i = 0; i < 60 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        assertEquals(List.of(false), results);
        assertTrue(episode.locked);
    }

    /** Runs the main looper until [done] holds (the data center answers from worker threads; a busy machine is slow). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 5 && !done.getAsBoolean(); i++) {
            ReturningUser.await(done);
        }
    }

    /** The last dialog of the given type that shows. */
    private static Dialog shown(Class<? extends Dialog> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) return dialogs.get(i);
        }
        return null;
    }

    /** The drama widget's ad callback for an unlock: what the player tells the widget. */
    private DramaListener.AdCallback adCallback() {
        return new DramaListener.AdCallback() {
            @Override public void onAdShown() { sdk.add("shown"); }
            @Override public void onAdDismissed() { sdk.add("dismissed"); }
            @Override public void onRewardGranted() { sdk.add("granted"); }
        };
    }

    /**
     * The player page for a drama id, as DramaPlayActivity.initDrama's source-1 branch hosts it: the Pangle page made
     * as ARouter makes it (with the drama id argument), given the activity's callback and session
     * (initDramaPlayFragment) and put into fl_play_container; the drama SDK started on the local drama file. Returns
     * the drama listener the page hands the drama widget, once the drama's detail has reached the player.
     */
    private DramaListener open(String dramaId, int tickets) throws Exception {
        DataCenter.getInstance().getDramaIndexByCache().currMovieTicket = tickets;
        File dramas = File.createTempFile("dramas", ".json");
        dramas.deleteOnExit();
        Files.writeString(dramas.toPath(), "[{\"id\":1001,\"title\":\"Drama A\",\"total\":12,\"index\":1},"
                + "{\"id\":1002,\"title\":\"Drama B\",\"total\":6,\"index\":6},"
                + "{\"id\":1003,\"title\":\"Drama C\",\"total\":30,\"index\":20}]");
        System.setProperty("djx.drama.file", dramas.getPath());
        DJXSdk.init(RuntimeEnvironment.getApplication(), "", new DJXSdkConfig.Builder().build());
        DJXSdk.start(null);
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DramaPlayActivity.class)
                .putExtra(DramaPlayActivity.DRAMA_ID, dramaId);
        ActivityController<DramaPlayActivity> controller = Robolectric.buildActivity(DramaPlayActivity.class, intent);
        try {
            controller.create();
        } catch (RuntimeException hiddenRoute) {
            // initDrama's route (see the class comment)
        }
        player = controller.get();
        page = new CSJDramaPlayFragment();
        Bundle args = new Bundle();
        args.putString(DramaPlayActivity.DRAMA_ID, dramaId);
        page.setArguments(args);
        Field fragment = DramaPlayActivity.class.getDeclaredField("csjDramaPlayFragment");
        fragment.setAccessible(true);
        fragment.set(player, page);
        Method join = DramaPlayActivity.class.getDeclaredMethod("initDramaPlayFragment");
        join.setAccessible(true);
        join.invoke(player);
        player.getSupportFragmentManager().beginTransaction().replace(R.id.fl_play_container, page).commitNow();
        controller.start().resume();
        await(() -> player.getDramaItem$drama_app() != null);
        DramaItem drama = player.getDramaItem$drama_app();
        assertNotNull(drama);
        return page.requestDramaDetailOnIGZDPDramaListener(drama);
    }

    /** The unlock ad shown through PlayStatusCallback closes: the caller's listener hears the close as it hears the
     *  other events (its close handling unlocks the episode). */
    @Test
    public void unlockAdCloseReachesTheCallersListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        CPOnSPage.DramaListenerHolder holder = new CPOnSPage.DramaListenerHolder() {
            @Override public void onAdClosed() { heard.add("closed"); }
        };

        new PlayStatusCallback(holder, new DramaPlayPresenter(() -> activity), activity).onAdClosed();
        assertEquals(List.of("closed"), heard);
    }

    /** The ticket success dialogs of modes 2, 3, 5 and 6 for a player with a money award: the amount by the red packet
     *  is the money award (modes 2 and 5 show the experience award by the experience mark). */
    @Test
    public void ticketSuccessDialogsShowTheAwards() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfo2 info = new UserInfo2();
        info.nickname = "Ann";
        info.awardBalance = 0.3;
        info.awardExp = 20;
        info.accountInfo = new DramaItem();
        AnimationDialog3[] dialogs = {new SuccessMovieTicketDramaDialog2(activity), new SuccessMovieTicketDramaDialog3(activity),
                new SuccessMovieTicketDramaDialog5(activity), new SuccessMovieTicketDramaDialog6(activity)};
        for (AnimationDialog3 dialog : dialogs) {
            dialog.show(info);
            TextView award = dialog.findViewById(dialog instanceof SuccessMovieTicketDramaDialog2
                    || dialog instanceof SuccessMovieTicketDramaDialog5 ? R.id.tv_exp_num : R.id.tv_exp_num2);
            await(() -> award.getText().length() > 0);
            assertEquals("+0.3", award.getText().toString());
        }
        assertEquals("+20", ((TextView) dialogs[0].findViewById(R.id.tv_balance_num)).getText().toString());
        assertEquals("+20", ((TextView) dialogs[2].findViewById(R.id.tv_balance_num)).getText().toString());
    }

    /** The Kuaishou player page (KSDramaPlayFragment) on a device that has been up a while plays an episode of a
     *  minute, of which the earnings config counts half as watched; the episode ends 5 seconds in: the finish report
     *  still waits for the rest of that half. The test plays the Kuaishou content page: it takes the page's playback
     *  listener where the content module is asked for the page. */
    @Test
    @Config(shadows = KsContent.class)
    public void kuaishouEpisodeEndKeepsTheFinishReportWaiting() throws Exception {
        UserProfileData.ConfigInfo saved = DataCenter.getInstance().getDramaIndexByCache().configInfo;
        UserProfileData.ConfigInfo earnings = new UserProfileData.ConfigInfo();
        earnings.viewFinishEpisodeRatio = 0.5;
        DataCenter.getInstance().getDramaIndexByCache().configInfo = earnings;
        DataCenter.getInstance().setConfig(new DramaConfig());
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            KSDramaPlayFragment ks = new KSDramaPlayFragment();
            ks.setArguments(new Bundle());
            ks.setDramaItem(new DramaItem());
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ks).commitNow();
            DramaEpisode2 episode = new DramaEpisode2();
            episode.videoDuration = 60_000;
            episode.info = new DramaEpisode2.KsDramaInfo();
            episode.info.episodeNumber = 1;

            KsContent.playback.onVideoPlayStart(episode);
            ReturningUser.await(() -> ks.getCurrentViewFinishEpisode() != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            KsContent.playback.onVideoPlayEnd(episode);
            assertTrue(ks.getCurrentViewFinishEpisode() > 0);
        } finally {
            DataCenter.getInstance().getDramaIndexByCache().configInfo = saved;
            DataCenter.getInstance().setConfig(null);
        }
    }

    /** Notes the playback listener the Kuaishou player page hands the content module for its page (and makes none). */
    @Implements(ThirdGGSdkService.class)
    public static class KsContent {
        static GZKsContentPage.PlaybackListener playback;

        @Implementation
        protected GZKsContentPage.ContentPage loadContentPage(DramaConfig config, GZKsContentPage.ContentListener content,
                GZKsContentPage.PlaybackListener playback, GZKsContentPage.InteractListener interact) {
            KsContent.playback = playback;
            return null;
        }
    }
}
