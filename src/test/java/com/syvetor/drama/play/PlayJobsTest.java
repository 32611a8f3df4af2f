package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;
import android.view.View;
import android.widget.TextView;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import unnamed.AppHelper;
import unnamed.DramaItem;
import unnamed.MmkvManager;
import unnamed.ConfigResponse;
import unnamed.DramaPlayView;
import unnamed.ProgressRedpackBean;
import unnamed.RadarRedpackBean;
import unnamed.UserInfo2;

/** Rules of the playback part (issue 5) that its jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class PlayJobsTest {

    /** Jobs 23/24: the "double it" red-packet dialog either starts the reward video or gives the packet up; each
     *  choice closes the dialog and reports only itself. */
    @Test
    public void doubleItDialogWatchesVideoOrGivesUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger watched = new AtomicInteger();
        AtomicInteger gaveUp = new AtomicInteger();

        DoubleItRedEnvelopeViewDialog dialog = new DoubleItRedEnvelopeViewDialog(activity);
        dialog.setWatchVideoRunnable(() -> { watched.incrementAndGet(); return Unit.INSTANCE; });
        dialog.setGiveUpRunnable(position -> { gaveUp.incrementAndGet(); return Unit.INSTANCE; });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(dialog.isShowing());

        View watch = dialog.findViewById(R.id.red_envelope_bottom);
        assertNotNull(watch);
        watch.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertEquals(1, watched.get());
        assertEquals(0, gaveUp.get());

        dialog.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.findViewById(R.id.give_up).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertEquals(1, watched.get());
        assertEquals(1, gaveUp.get());
    }

    /** Job 16: at the end of a drama the "drama over" dialog runs the action of the button the user chose (the next
     *  drama or close) as it closes, and only that one. */
    @Test
    public void dramaOverDialogRunsTheChosenAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger next = new AtomicInteger();
        AtomicInteger closed = new AtomicInteger();

        DramaOverDramaDialog dialog = new DramaOverDramaDialog(activity);
        dialog.setOpenRunnable(next::incrementAndGet);
        dialog.setCloseRunnable(closed::incrementAndGet);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        dialog.findViewById(R.id.iv_open).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertEquals(1, next.get());
        assertEquals(0, closed.get());
    }

    /** Job 18: the unlock dialog shows the locked episode; "watch the ad" runs the unlock action, "close" runs the
     *  close action, each once the dialog closes. */
    @Test
    public void unlockDialogRunsWatchAdOrClose() {
        AppHelper.init(RuntimeEnvironment.getApplication());
        MmkvManager.getInstance().init();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger unlock = new AtomicInteger();
        AtomicInteger closed = new AtomicInteger();
        DramaItem drama = new DramaItem();
        DramaItem.Episode episode = new DramaItem.Episode();
        episode.index = 3;
        episode.title = "3";
        episode.locked = true;

        UnlockDramaDialog dialog = new UnlockDramaDialog(activity);
        dialog.setOpenRunnable(unlock::incrementAndGet);
        dialog.setCloseRunnable(closed::incrementAndGet);
        dialog.show(drama, episode, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.iv_open).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertEquals(1, unlock.get());
        assertEquals(0, closed.get());

        dialog.show(drama, episode, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, unlock.get());
        assertEquals(1, closed.get());
    }

    /** Job 25: the radar's big red packet shows the amount it adds; "go" closes it and goes on (to the reward
     *  video) with the packet's position; the cashback success dialog shows the award and closes by its cross. */
    @Test
    public void radarBigPacketShowsTheAmountAndGoesOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger went = new AtomicInteger();
        AtomicInteger closed = new AtomicInteger();

        RadarRedPacketsBigViewDialog big = new RadarRedPacketsBigViewDialog(activity);
        big.setAddBalance("0.88");
        big.setGoRunnable(position -> { went.incrementAndGet(); return Unit.INSTANCE; });
        big.setCloseRunnable(position -> { closed.incrementAndGet(); return Unit.INSTANCE; });
        big.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0.88", ((TextView) big.findViewById(R.id.tv_balance_num)).getText().toString());

        big.findViewById(R.id.iv_go).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(big.isShowing());
        assertEquals(1, went.get());
        assertEquals(0, closed.get());

        FanliSuccessRedEnvelopeViewDialog fanli = new FanliSuccessRedEnvelopeViewDialog(activity);
        fanli.setAwardNumber("1.5");
        fanli.setCloseRunnable(position -> { closed.incrementAndGet(); return Unit.INSTANCE; });
        fanli.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1.5", ((TextView) fanli.findViewById(R.id.tv_balance_num)).getText().toString());
        fanli.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(fanli.isShowing());
        assertEquals(1, closed.get());
    }

    /** Job 19: after an episode is unlocked with a movie ticket the success dialog shows (the mode-3 one); a
     *  member sees the "over" title, others not; "go" closes it and hands on through its dismiss callback. */
    @Test
    public void movieTicketSuccessDialogShowsAndGoesOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger handedOn = new AtomicInteger();
        DramaItem.Episode episode = new DramaItem.Episode();
        episode.index = 4;
        UserInfo2 member = new UserInfo2();
        member.isVip = true;

        SuccessMovieTicketDramaDialog3 dialog = new SuccessMovieTicketDramaDialog3(activity);
        dialog.setDismissCallback((from, to) -> { handedOn.incrementAndGet(); return Unit.INSTANCE; });
        dialog.show(episode, member);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_success_over_title).getVisibility());

        dialog.findViewById(R.id.iv_go).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertEquals(1, handedOn.get());

        dialog.show(episode, new UserInfo2());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.iv_success_over_title).getVisibility());
    }

    /** Jobs 24/25: of the earnings config the player asks for, a progress red packet goes to the player's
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

    /** Job 18 (its error path): when no reward video can be had for the unlock (here the unlock positions' names are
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
}
