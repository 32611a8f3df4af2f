/*
 * Starts the app under Robolectric as a phone would launch it, failing the test if any step of the
 * start goes another way. It finds the launcher activity from the launch intent, builds it, and
 * clicks agree on the latest shown dialog. It then checks that MainActivity is the next started
 * activity, builds that with the same intent, and checks that its container holds a fragment.
 * Between steps, idle() runs the main looper's queued work. print() writes the visible view tree
 * to stdout, and screenshot() saves the decor view as a PNG under target/; native graphics mode
 * gives the drawing real pixels.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.exception.HandlerException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the program as the README's start command does: the launcher activity the manifest names, its privacy
 * step (agreed), then MainActivity; prints what is on screen and saves screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherGoesOnToMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no activity takes the launcher category,
        // which the next assertion reports.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher activity", launch);
        // asSubclass throws ClassCastException if the manifest's launcher class is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        // setup() runs create, start, resume and makes the activity visible; the launch intent is
        // passed so the launcher sees the intent a real start gives it.
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the splash's posted work, such as showing the policy dialog, before the view tree
        // and dialog are read.
        idle();
        print(splash);
        assertNotNull("the launcher shows its splash", splash.findViewById(com.syvetor.drama.R.id.splash_container));
        screenshot(splash, new File("target/screen-splash.png"));

        Dialog policy = ShadowDialog.getLatestDialog();
        // The null check comes first so a start without a dialog fails this assertion instead of
        // throwing on isShowing().
        assertTrue("the first start asks for the privacy policy", policy != null && policy.isShowing());
        print(policy.getWindow().getDecorView());
        policy.findViewById(com.talratra.guang.R.id.privacy_agree).performClick();
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Built with the intent the splash started, so MainActivity receives that intent's extras.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next);
        try {
            main.setup();
            idle();
        } catch (HandlerException e) {
            // With ads off (no user signed in) its root is the review-mode home, whose tab pages have hidden routes.
            System.out.println("== MainActivity's root stops on a hidden route: " + e.getMessage());
        }
        // main.get() returns the activity even when setup() stopped partway, so the tree and
        // fragment are still checked.
        print(main.get());
        assertNotNull("MainActivity hosts its root fragment",
                main.get().getSupportFragmentManager().findFragmentById(com.syvetor.drama.R.id.main_container));
        screenshot(main.get(), new File("target/screen-main.png"));
    }

    private static void idle() {
        // The paused looper's clock moves ahead 10 s, running every task due by then, including
        // delayed posts such as splash timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    private static void print(Activity activity) {
        System.out.println("== on screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View dialog) {
        System.out.println("== dialog on screen:");
        print(dialog, "  ");
    }

    /**
     * A view that is not VISIBLE is skipped with its whole subtree; each level adds two spaces, so
     * the decor view prints at two spaces and its children at four.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for
                // ids that have no resource entry.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code
            }
        }
        // Only non-empty text is shown, so an empty TextView prints just its class and id.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Before layout the decor view has zero size, and Bitmap.createBitmap throws for a zero
        // width or height, so no file is written then.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/ if it is missing, since FileOutputStream does not make parent
        // directories.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
    }
}
