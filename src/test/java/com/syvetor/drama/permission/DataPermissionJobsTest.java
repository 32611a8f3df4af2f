package com.syvetor.drama.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelper;
import unnamed.MmkvManager;

/** Job 7 (data/accounts part): the storage and phone permission page. */
@RunWith(RobolectricTestRunner.class)
public class DataPermissionJobsTest {

    private final List<String> answers = new ArrayList<>();

    @Before
    public void setUp() {
        AppHelper.init(RuntimeEnvironment.getApplication());
        MmkvManager.getInstance().init();
    }

    private DramaCheckPermissionActivity startRequested() {
        DramaCheckPermissionActivity.requestPermission(new DramaCheckPermissionActivity.PermissionCallback() {
            @Override
            public void onRejected() {
                answers.add("rejected");
            }

            @Override
            public void onAllowed() {
                answers.add("allowed");
            }
        });
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<DramaCheckPermissionActivity> controller =
                Robolectric.buildActivity(DramaCheckPermissionActivity.class, started);
        return controller.setup().get();
    }

    /** A denial on the permission page is remembered for a day: the app doesn't ask again and the page answers
     *  rejected at once. (Showing the page itself needs its hidden texts: their spans fail on the empty strings.) */
    @Test
    public void deniedPermissionIsNotAskedAgainForADay() {
        assertTrue(DramaCheckPermissionActivity.needRequestPermission(RuntimeEnvironment.getApplication()));
        DramaCheckPermissionActivity.mDramaPermissionCallback = new DramaCheckPermissionActivity.PermissionCallback() {
            @Override
            public void onRejected() {
                answers.add("rejected");
            }

            @Override
            public void onAllowed() {
                answers.add("allowed");
            }
        };
        DramaCheckPermissionActivity page = Robolectric.buildActivity(DramaCheckPermissionActivity.class).get();
        page.onStorageDenied();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(List.of("rejected"), answers);
        assertFalse(DramaCheckPermissionActivity.needRequestPermission(RuntimeEnvironment.getApplication()));

        answers.clear();
        DramaCheckPermissionActivity again = startRequested();
        assertEquals(List.of("rejected"), answers);
        assertTrue(again.isFinishing());
    }
}
