package com.syvetor.drama.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionCallback;
import unnamed.SettingsLauncher;

/**
 * The storage and phone permission page, asked through the main business service
 * (DramaMainBusinessService.requestPermissionThen, as MainActivity asks). Not run: showing the page itself (its hidden
 * texts' spans fail on the empty strings, DramaCheckPermissionActivity line 72), and MainActivity's own ask at the start
 * (the last denial's time is read under the hidden key "" where the consent stored a flag, hasDenied line 106). Once a
 * denial's time is stored, no activity is started here: each start reads that key as a flag (UserPrefs line 324).
 */
@RunWith(RobolectricTestRunner.class)
public class DataPermissionJobsTest {

    private final List<String> answers = new ArrayList<>();

    private final PermissionCallback caller = new PermissionCallback() {
        @Override
        public void onPermissionRequest() {
            answers.add("asked");
        }

        @Override
        public void onPermissionGranted() {
            answers.add("granted");
        }

        @Override
        public void cancel() {
            answers.add("denied");
        }
    };

    /** A denial on the permission page reaches the caller; it is remembered for a day, so the next request opens no
     *  page. */
    @Test
    public void denialReachesTheCallerAndIsNotAskedAgainForADay() {
        IMainBusinessService mainService = ComponentManager.Companion.getInstance().getMainService();
        mainService.requestPermissionThen(caller);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DramaCheckPermissionActivity.class.getName(), page.getComponent().getClassName());

        Robolectric.buildActivity(DramaCheckPermissionActivity.class, page).get().onStorageDenied();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("asked", "denied"), answers);

        answers.clear();
        mainService.requestPermissionThen(caller);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(List.of("granted"), answers);
    }

    /** The app's settings page asked from the application's context (SettingsLauncher.openSettings): when the first
     *  intent finds no activity, the fallback intent starts, in a new task. */
    @Test
    public void settingsFallbackStartsFromTheApplication() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.Settings");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
        IntentFilter filter = new IntentFilter("");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings, filter);
        shadowOf(app).checkActivities(true);
        SettingsLauncher.openSettings(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("", started.getAction());
        assertNull(started.getData());
    }
}
