package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPIEmptyImplementation;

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
                try {
                    shadowOf(looper).idle();
                } catch (IllegalStateException busyElsewhere) {
                    // a looper of the app's start that is not idle-able from here; the timer's own one is
                }
            }
        }
        // the tick banked one minute and started a new interval
        assertEquals(before + 80_000L, timer.getTotalTime());
        timer.stop();
        assertEquals(before + 80_000L, timer.getTotalTime());
    }

    /** Job 46: the analytics start (SensorsTracker.init) starts the Sensors SDK with the app's options, so
     *  events and profiles go to a live SDK instead of its disabled placeholder. */
    @Test
    public void sensorsTrackerStartsTheSdk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorsTracker.init(app);
        assertNotEquals(SensorsDataAPIEmptyImplementation.class, SensorsDataAPI.sharedInstance().getClass());
    }

    /** Job 49: a build whose channel is none of the listed ones (ChannelReader falls back to the default
     *  channel id when the APK carries none) is no known environment, and the all-conditions check fails. */
    @Test
    public void unknownChannelIsNoKnownEnvironment() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(EnvironmentChecker.isKnownEnvironment(app));
        assertFalse(EnvironmentChecker.checkAllConditions(app));
    }
}
