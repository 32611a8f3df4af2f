package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** Jobs of the data, network and accounts part (issue 4). */
@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {

    @Before
    public void setUp() {
        AppHelper.init(RuntimeEnvironment.getApplication());
        MmkvManager.getInstance().init();
    }

    /** Runs the main looper until the condition holds (the request threads answer through it), at most 15 s. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Job 5: signing in with WeChat answers cancelled (no WeChat here); binding Alipay fails with the server's error. */
    @Test
    public void weChatSignInIsCancelledAndAlipayBindingFails() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowSettings.setCanDrawOverlays(true);

        AtomicInteger cancelled = new AtomicInteger();
        ThirdPartyLogin.getInstance().loginWithWeChatApp(activity, new LoginCallback3() {
            @Override
            public void onCancel() {
                cancelled.incrementAndGet();
            }
        });
        assertEquals(1, cancelled.get());

        AtomicReference<String> error = new AtomicReference<>();
        AtomicInteger answers = new AtomicInteger();
        ThirdPartyLogin.getInstance().loginWithWeChat(activity, new AlipayLoginCallback() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                answers.incrementAndGet();
            }

            @Override
            public void onCancel() {
                answers.incrementAndGet();
            }

            @Override
            public void onError(String errorMsg) {
                error.set(String.valueOf(errorMsg));
                answers.incrementAndGet();
            }
        });
        waitFor(() -> answers.get() > 0);
        assertEquals(1, answers.get());
        assertNotNull(error.get());
    }

    /** Job 6: the silent login at start asks the server for the session; without an answer the listener is told it
     *  failed, and the next request goes out again (the pending one was cleared). */
    @Test
    public void silentLoginReportsFailureAndCanRetry() throws Exception {
        AtomicInteger failures = new AtomicInteger();
        IndexLoadListener listener = new IndexLoadListener() {
            @Override
            public void onSuccess(UserInfo5 userInfo) {
            }

            @Override
            public void onFailure(String message) {
                failures.incrementAndGet();
            }
        };
        UserSessionManager.getInstance().getUserInfo(listener);
        waitFor(() -> failures.get() >= 1);
        assertEquals(1, failures.get());

        UserSessionManager.getInstance().getUserInfo(listener);
        waitFor(() -> failures.get() >= 2);
        assertEquals(2, failures.get());
        assertFalse(failures.get() > 2);
        assertTrue(UserSessionManager.getInstance().getCachedUserInfo() == null);
    }
}
