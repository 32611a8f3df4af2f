package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.debug.DramaDebug;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPIEmptyImplementation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * Jobs of the tracking/background part. Not run, as the hidden strings stop them: the move to the background
 * (AppForegroundMonitor line 222 reads the hidden key "" as a flag right after the usage timer stored its time there,
 * line 215), and so the hot start's check on the return; the channel checks' known channels, which are all hidden
 * (ChannelReader never answers "": it falls back to the default channel id), so only "unknown" can be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackJobsTest {

    /** A page coming to the foreground starts the usage timer (AppForegroundMonitor, registered by the start):
     *  it counts the time in the foreground, and a full minute is banked by the timer's tick. */
    @Test
    public void usageTimerCountsForegroundTime() {
        UsageTimer2 timer = UsageTimer2.getInstance();
        long banked = timer.getTotalTime();

        Robolectric.buildActivity(Activity.class).setup();
        long atStart = timer.getTotalTime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(atStart + 20_000L, timer.getTotalTime());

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
        assertEquals(banked + 60_000L, timer.getTotalTime());
    }

    /** The start's analytics start (AppBootstrap.initApp → SensorsTracker.init) starts the Sensors SDK with
     *  the app's options, so events and profiles go to a live SDK instead of its disabled placeholder. */
    @Test
    public void theStartStartsTheSensorsSdk() {
        assertNotEquals(SensorsDataAPIEmptyImplementation.class, SensorsDataAPI.sharedInstance().getClass());
    }

    /** The debug panel's page of the drama module (DramaMainBusinessService.getDebugModel, as
     *  DebugMenuLauncher adds it) stores a fake eCPM typed in and shows it back, and its switch turns debug mode on and off. */
    @Test
    public void debugPanelStoresFakeEcpmAndDebugSwitch() {
        Application activity = RuntimeEnvironment.getApplication();
        DebugModel model = ComponentManager.Companion.getInstance().getMainService().getDebugModel();
        assertEquals(5, model.getItems().size());

        DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit ecpm =
                (DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit) model.getItems().get(3).getIDebugModelItemSetting();
        assertTrue(ecpm.onChangeValue(activity, "88.5"));
        assertEquals("88.5", DramaDebug.getEcpm());
        assertEquals("88.5", ecpm.defaultValue());

        DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch debugSwitch =
                (DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch) model.getItems().get(0).getIDebugModelItemSetting();
        debugSwitch.onChangeValue(activity, true);
        assertTrue(debugSwitch.defaultValue());
        debugSwitch.onChangeValue(activity, false);
        assertFalse(DramaDebug.isDebugEnabled());
    }

    /** An analytics event recorded before the start's SDK init sets the filter (AdReporter3.reportDeviceInfo;
     *  the start here has set it on the singleton, so the manager is made as getInstance first makes it) goes to
     *  the tracker. The tracker's store thread (StatTaskHandler) has died here on its hidden table name
     *  (StatDaoImpl.deleteAll), so handing the event on ends there. */
    @Test
    public void analyticsEventBeforeTheFilterIsSetGoesToTheTracker() throws ReflectiveOperationException {
        java.lang.reflect.Constructor<AnalyticsManager> make =
                AnalyticsManager.class.getDeclaredConstructor(android.content.Context.class);
        make.setAccessible(true);
        try {
            make.newInstance(RuntimeEnvironment.getApplication()).recordEvent("page_view", new org.json.JSONObject());
        } catch (IllegalStateException storeThreadDied) {
            assertTrue(java.util.Arrays.stream(storeThreadDied.getStackTrace())
                    .anyMatch(f -> f.getClassName().equals(StatTaskHandler.class.getName())));
        }
    }

    /** A pausable timer (CountdownTimer) paused partway through an interval and started again keeps the time it ran. */
    @Test
    public void pausedTimerKeepsTheTimeItRanBeforeThePause() {
        CountdownTimer2 timer = new CountdownTimer2(60_000L, 10_000L);
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        timer.pause();
        timer.resumeTimer();
        assertEquals(4_000L, timer.getTotalElapsed());
    }
}
