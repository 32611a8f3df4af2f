package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 47 through the app's own lifecycle watch, in a JVM of its own: AppBootstrap keeps the Application of its
 *  first start (as the one process of a real run does), so the watch is on the app of this class's only test. */
@RunWith(RobolectricTestRunner.class)
public class TrackForegroundJobsTest {

    /** Job 47: the lifecycle watch the app registers at its start starts the usage timer when the app
     *  comes to the foreground: the time a page is shown is counted. */
    @Test
    public void comingToTheForegroundStartsTheUsageTimer() {
        UsageTimer2 timer = UsageTimer2.getInstance();
        Robolectric.buildActivity(Activity.class).setup();
        long shown = timer.getTotalTime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        long inForeground = timer.getTotalTime();
        assertEquals(shown + 30_000L, inForeground);
        // (going to the background can't be shown here: AppForegroundMonitor then reads a flag under a hidden key,
        // "" as every hidden name, where the timer keeps its long total, and gets a ClassCastException)
    }
}
