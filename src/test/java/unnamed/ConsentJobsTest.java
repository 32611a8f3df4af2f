package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.exception.HandlerException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;
import com.talratra.guang.R;
import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Consent and account notices: the launcher's privacy step, withdrawing consent, and the notices
 * a server answer about the account brings. The server answers (user state, policy config, logout state) never come
 * here (hidden hosts): tests feed the answer object to the handler the answer reaches. Not run, as the hidden strings
 * stop them: a second start after agreeing (the policy flag and the policy URL share the hidden key "": reading the URL
 * throws ClassCastException); the session start after the launcher's agreement (the consent's flag under the hidden
 * key "" makes UserPrefs.isLoggedIn say signed in, so MainActivity's create skips AppBootstrap.onPrivacyAgreed,
 * AppForegroundMonitor line 127); the notice pages' title and content (AppUnusableNoticeActivity line 32, LogoutTipActivity
 * line 38 read them as strings under the hidden key "", where the answer's own flags and time were stored last), so
 * their confirm button; a start from the background after an answer (UsageTimer2 line 14 reads the key as a time), so
 * the launcher is opened again while the first one is up; AppBootstrap2.showLogoutTip (the flag and the time share one
 * key).
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentJobsTest {

    @Before
    public void freshInstall() throws Exception {
        // The consent singletons outlive a test in this JVM: make them again on this test's app, as its start does.
        for (Class<?> type : new Class<?>[]{PrivacyPolicyManager.class, SessionManager.class, AppState.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Field sessionStarted = AppBootstrap.class.getDeclaredField("initialized");
        sessionStarted.setAccessible(true);
        sessionStarted.set(null, false);
        PrivacyPolicyManager.getInstance();
        MmkvManager.getInstance().init();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static SplashScreen startApp() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idle();
        return splash;
    }

    /** At the first start the launcher shows the privacy policy; agreeing stores it and opens the main screen. */
    @Test
    public void firstStartShowsThePolicyAndAgreeingOpensMain() {
        SplashScreen splash = startApp();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy instanceof PrivacyPolicyDialog && policy.isShowing());
        assertFalse(PrivacyPolicyManager.getInstance().isPolicyDone());

        policy.findViewById(R.id.privacy_agree).performClick();
        idle();
        assertTrue(PrivacyPolicyManager.getInstance().isPolicyDone());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A first MainActivity create (no consent stored yet) tells the start that the policy was agreed
     *  (AppForegroundMonitor → AppBootstrap.onPrivacyAgreed): the session starts, and the analytics SDK's automatic
     *  events, off before the consent, are switched on as its session start does (AppComponents → SensorsData). */
    @Test
    public void firstMainPageStartsTheSession() {
        assertFalse(SensorsDataAPI.sharedInstance().isAutoTrackEnabled());
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
        } catch (HandlerException e) {
            // its review-mode root's tab pages have hidden routes
        }
        assertTrue(SensorsDataAPI.sharedInstance().isAutoTrackEnabled());
    }

    /** A changed policy (the server's config answer) shows its text; declining the policy stores nothing,
     *  opens nothing and closes the launcher. */
    @Test
    public void aChangedPolicyIsShownAndDecliningClosesTheLauncher() throws Exception {
        SplashScreen splash = startApp();
        Dialog policy = ShadowDialog.getLatestDialog();

        // the answer of PrivacyPolicyManager.fetchConfig's request (its keys are hidden: one value stands for all)
        Method answer = PrivacyPolicyManager.class.getDeclaredMethod("handleConfigResponse", Activity.class, JSONObject.class);
        answer.setAccessible(true);
        answer.invoke(PrivacyPolicyManager.getInstance(), splash, new JSONObject().put("", true));
        Dialog changed = ShadowDialog.getLatestDialog();
        assertTrue(changed != policy && changed.isShowing());
        assertEquals("true", ((TextView) changed.findViewById(R.id.privacy_content)).getText().toString());

        policy.findViewById(R.id.privacy_disagree).performClick();
        idle();
        assertFalse(PrivacyPolicyManager.getInstance().isPolicyDone());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    /** Withdrawing consent (AppBootstrap2.checkPrivacyPolicy, which the settings page calls) asks first, then
     *  clears the local data and closes the screens; the next start asks for consent again. */
    @Test
    public void revokingConsentClearsLocalDataAndAsksAgain() throws Exception {
        PrivacyPolicyManager.markPolicyDoneFor(PrivacyPolicyManager.getInstance());
        MmkvManager.getInstance().getMmkv("user").encode("name", "someone");
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();

        AppBootstrap2.checkPrivacyPolicy(settings);
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_disagree).performClick();
        // not idled: the logout ends the process 100 ms later
        assertTrue(settings.isFinishing());
        assertEquals("", MmkvManager.getInstance().getMmkv("user").decodeString("name", ""));

        freshInstall();
        assertFalse(PrivacyPolicyManager.getInstance().isPolicyDone());
    }

    /** The consent the account server keeps (ConsentStore, bound as the app's SdkConstants2 module) counts as
     *  not given when the server doesn't answer (its host is a hidden string). */
    @Test
    public void consentWithoutAServerAnswerIsNotGiven() throws Exception {
        AtomicReference<Boolean> consent = new AtomicReference<>();
        ModuleManager.getModule(SdkConstants2.class).fetchConsent(consent::set);
        for (long end = System.currentTimeMillis() + 10_000; consent.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Boolean.FALSE, consent.get());
    }

    /** The server said the app can't be used: the launcher opened next shows the notice instead of the policy. */
    @Test
    public void unusableAppShowsTheNoticeAtStart() {
        startApp();
        AdRecord answer = new AdRecord();
        answer.statusCode = 200;
        answer.appUnusable = true;
        AppState.onUserInfoReady(AppState.getInstance(), answer, null);

        int dialogs = ShadowDialog.getShownDialogs().size();
        startApp();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppUnusableNoticeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("no policy dialog", dialogs, ShadowDialog.getShownDialogs().size());
    }

    /** The server said the account was cancelled: the launcher opened next shows the logout notice. */
    @Test
    public void cancelledAccountShowsTheLogoutNotice() {
        startApp();
        AdRecord answer = new AdRecord();
        answer.statusCode = 200;
        answer.logoutRequired = true;
        AppState.onUserInfoReady(AppState.getInstance(), answer, null);

        startApp();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LogoutTipActivity.class.getName(), next.getComponent().getClassName());
    }
}
