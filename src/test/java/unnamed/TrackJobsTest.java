package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** Jobs of the tracking/background part (issue 8). */
@RunWith(RobolectricTestRunner.class)
public class TrackJobsTest {

    @Before
    public void setUp() {
        AppHelper.init(RuntimeEnvironment.getApplication());
    }

    /** Job 47: the usage timer counts foreground time; a session shorter than a minute is added when it stops,
     *  and a full minute in the foreground is banked by the timer's tick. */
    @Test
    public void usageTimerCountsForegroundTime() {
        UsageTimer2 timer = UsageTimer2.getInstance();
        long before = timer.getTotalTime();

        timer.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        timer.stop();
        assertEquals(before + 20_000L, timer.getTotalTime());

        timer.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
        // the tick banked one minute and started a new interval
        assertEquals(before + 80_000L, timer.getTotalTime());
        timer.stop();
        assertEquals(before + 80_000L, timer.getTotalTime());
    }
}
