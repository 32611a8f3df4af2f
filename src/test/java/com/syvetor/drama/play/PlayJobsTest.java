package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

/** Rules of the playback part (issue 5) that the reward jobs rest on. */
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
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());

        View watch = dialog.findViewById(R.id.red_envelope_bottom);
        assertNotNull(watch);
        watch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, watched.get());
        assertEquals(0, gaveUp.get());

        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.give_up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, watched.get());
        assertEquals(1, gaveUp.get());
    }
}
