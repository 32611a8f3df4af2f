package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.exception.HandlerException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Walks the program by touch from its start on a phone of 360 x 740 dp: the launcher's privacy dialog (both of its
 * buttons, then a touch on "agree"), and the main screen it opens, whose review-mode home shows its tab strip. Each
 * control must have a size, lie on the screen and be the view a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void everyControlFromTheStartIsReachedByTouch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        idle();

        Dialog policy = ShadowDialog.getLatestDialog();
        assertReachable("privacy: disagree", policy.findViewById(com.talratra.guang.R.id.privacy_disagree));
        touch(assertReachable("privacy: agree", policy.findViewById(com.talratra.guang.R.id.privacy_agree)));
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next);
        try {
            main.setup();
        } catch (HandlerException e) {
            // The review-mode home stops at its first tab page's hidden route after its tab strip is made; the window
            // is shown here so that the strip is laid out and can be checked.
            main.visible();
        }
        idle();
        for (int tab : new int[]{com.syvetor.drama.R.id.shoutianxia, com.syvetor.drama.R.id.shouzixun,
                com.syvetor.drama.R.id.mine}) {
            View view = main.get().findViewById(tab);
            if (view.getVisibility() != View.GONE) {
                assertReachable("main tab " + view.getResources().getResourceEntryName(tab), view);
            }
        }
    }

    /** The control has a size, lies on the screen, and a touch at its centre lands on it. */
    private static View assertReachable(String what, View control) {
        assertTrue(what + " is shown", control.isShown());
        assertTrue(what + " has a size", control.getWidth() > 0 && control.getHeight() > 0);
        int[] at = new int[2];
        control.getLocationOnScreen(at);
        DisplayMetrics screen = control.getResources().getDisplayMetrics();
        assertTrue(what + " lies on the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + control.getWidth() <= screen.widthPixels && at[1] + control.getHeight() <= screen.heightPixels);
        int[] center = center(control);
        View hit = hit(control.getRootView(), center[0], center[1]);
        View reached = hit;
        while (reached != control && reached.getParent() instanceof View) {
            reached = (View) reached.getParent();
        }
        assertSame(what + " is reached by a touch (covered by " + hit + ")", control, reached);
        return control;
    }

    private static int[] center(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[]{at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    /** The view a touch at (x, y) of the window reaches first: the topmost shown child under it, deepest. */
    private static View hit(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                int[] at = new int[2];
                child.getLocationInWindow(at);
                if (child.getVisibility() == View.VISIBLE && x >= at[0] && y >= at[1]
                        && x < at[0] + child.getWidth() && y < at[1] + child.getHeight()) {
                    return hit(child, x, y);
                }
            }
        }
        return view;
    }

    private static void touch(View control) {
        int[] center = center(control);
        long now = SystemClock.uptimeMillis();
        View root = control.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, center[0], center[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, center[0], center[1], 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }
}
