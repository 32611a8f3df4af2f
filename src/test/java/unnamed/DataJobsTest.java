package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.sun.net.httpserver.HttpServer;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.drama.datacenter.ReturningUser;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** Jobs of the data, network and accounts part: sign-in and session through the account and user
 *  services (UserSessionManager), and analytics reports. */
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

    /** The sign-in goes through the account service to the app's own sign-in (UserSessionManager,
     *  ThirdPartyLogin): without the overlay permission ThirdPartyLogin refuses before it asks WeChat. */
    @Test
    public void signInWithoutOverlayPermissionIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowSettings.setCanDrawOverlays(false);
        AtomicInteger errors = new AtomicInteger();
        AtomicInteger cancels = new AtomicInteger();
        ComponentManager.Companion.getInstance().getAccountService().login(activity, new LoginCallback3() {
            @Override
            public void onError(String errorMessage) {
                errors.incrementAndGet();
            }

            @Override
            public void onCancel() {
                cancels.incrementAndGet();
            }
        });
        assertEquals(1, errors.get());
        assertEquals(0, cancels.get());
    }

    /** Binding Alipay asks the Alipay auth; it fails with the server's error. */
    @Test
    public void alipayBindingFails() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowSettings.setCanDrawOverlays(true);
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

    /** The account profile the balance view and home page ask the account service for, from the cache
     *  (UserCenter.loadUserInfo, DramaHomePresenter.loadUserInfo), is the one the user-session manager kept from the
     *  user's last run; no request goes out. The store and key are the manager's (hidden names). The pages' own cache,
     *  read first, sits under hidden keys that other values of the start share, so the test asks the service as
     *  they do after it. */
    @Test
    public void accountProfileComesFromTheOneKept() {
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        MmkvManager.getInstance().getMmkv(hidden).putString(
                hidden + DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug()).hashCode(),
                "{\"userId\":\"u1\",\"nickname\":\"Ann\",\"headUrl\":\"h.png\"}");
        AtomicReference<UserInfo4> profile = new AtomicReference<>();
        ComponentManager.Companion.getInstance().getAccountService().fetchUserInfo(profile::set, true);
        assertEquals("Ann", profile.get().nickname);
        assertEquals("h.png", profile.get().headUrl);
    }

    /** The session of the user's last run (kept by the user-session manager) answers the user and account
     *  services the pages and requests ask: its user id, the login state (the phone sign-in's token that RemoteConfig
     *  keeps, AppBootstrap2.isLoggedIn: signed out without it, in once it is kept), and a refresh of the account answers from it at once (the session request
     *  would go to the hidden host). */
    @Test
    public void keptSessionAnswersTheUserAndAccountServices() throws Exception {
        ReturningUser.store("{}");
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        // the data center's index lies in the token's hidden slot (DataCenter.updateIndex): with it gone, no token
        MmkvStore.getMmkv(hidden).removeValueForKey(hidden);
        UserSessionManager.resetInstance();
        ComponentManager components = ComponentManager.Companion.getInstance();
        assertFalse(components.getAccountService().isLoggedIn());
        MmkvStore.getMmkv(hidden).encode(hidden, "token1");
        assertEquals("u1", components.getUserService().getUserId());
        assertTrue(components.getAccountService().isLoggedIn());

        AtomicReference<Boolean> refreshed = new AtomicReference<>();
        components.getAccountService().refreshAccount(new ValueCallback2<Boolean>() {
            @Override
            public void onResult(Boolean value) {
                refreshed.set(value);
            }
        });
        waitFor(() -> refreshed.get() != null);
        assertEquals(Boolean.TRUE, refreshed.get());
    }

    /** Once the user allows the device ids (the prefs flag), the OAID the device info carries
     *  (DeviceInfoBuilder.getOaidValue) is the one OaidManager keeps. The device-id SDK gives none here, so the
     *  manager is given one as the SDK's answer to its retry gives it (setOaid). Its prefs key is the hidden "" that
     *  the flag uses too: made after the flag is stored, it would read the flag and throw. */
    @Test
    public void deviceInfoOaidIsTheOneOaidManagerKeeps() {
        OaidManager.setOaid(OaidManager.getInstance(RuntimeEnvironment.getApplication()), "oaid1");
        UserPrefs.getInstance().setFlagValue(true);
        assertEquals("oaid1", DeviceInfoBuilder.getOaidValue(RuntimeEnvironment.getApplication()));
    }

    /** An event the app reports through its analytics component goes to the Sensors SDK
     *  (SensorsTracker.trackEvent). In the program only EventReporter3 reports, and its list of event names is
     *  empty in the first commit, so no event of its reaches this. */
    @Test
    public void reportedEventReachesTheSensorsSdk() throws Exception {
        // the start has started the Sensors SDK with collection off (no consent yet); agreeing turns it on
        // (AppBootstrap.onPrivacyAgreed line 170), which the hidden key stops before here (startSession, line 105)
        SensorsDataAPI.sharedInstance().enableDataCollect();
        List<String> tracked = new CopyOnWriteArrayList<>();
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject event) {
                tracked.add(event.optString("event"));
            }

            @Override
            public void login() {
            }

            @Override
            public void logout() {
            }

            @Override
            public void identify() {
            }

            @Override
            public void resetAnonymousId() {
            }
        });
        ComponentManager.Companion.getInstance().getAnalytics().report("buy_click", new JSONObject());
        waitFor(() -> tracked.contains("buy_click"));
        assertTrue(tracked.toString(), tracked.contains("buy_click"));
    }

    /** After the account refresh the account store answers the token when asked for the token, and the user id
     *  when asked for the user id (the Pangle drama start asks for the token). */
    @Test
    public void accountStoreAnswersTheTokenAndTheUserIdAskedFor() throws Exception {
        ReturningUser.store("{}");
        AccountStore store = AccountStore.getInstance();
        store.setUserId("u9");
        store.setToken("t9");
        AtomicReference<String> token = new AtomicReference<>();
        AtomicReference<String> userId = new AtomicReference<>();
        store.requestToken(new ValueCallback2<String>() {
            @Override
            public void onResult(String value) {
                token.set(value);
            }
        });
        store.requestUserId(new ValueCallback2<String>() {
            @Override
            public void onResult(String value) {
                userId.set(value);
            }
        });
        waitFor(() -> token.get() != null && userId.get() != null);
        assertEquals("t9", token.get());
        assertEquals("u9", userId.get());
    }

    /** A date formatted with a pattern in one locale, then with the same pattern in another, is in the other's words. */
    @Test
    public void sameDatePatternFormatsInEachLocaleAsked() {
        java.util.Date monday = new java.util.Date(4 * 86_400_000L + 43_200_000L);
        assertEquals("Monday", DateFormatHelper.formatDateWithPattern(monday, "EEEE", java.util.Locale.US));
        assertEquals("lundi", DateFormatHelper.formatDateWithPattern(monday, "EEEE", java.util.Locale.FRANCE));
    }

    /** Cropping an image view drawn from a bitmap (BitmapUtils.cropView) leaves the view's own bitmap alive. */
    @Test
    public void croppingAnImageViewKeepsItsBitmap() {
        android.widget.ImageView view = new android.widget.ImageView(RuntimeEnvironment.getApplication());
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(10, 10, android.graphics.Bitmap.Config.ARGB_8888);
        view.setImageBitmap(bitmap);
        view.layout(0, 0, 10, 10);
        assertNotNull(BitmapUtils.cropView(view, 1, 1, 1, 1));
        assertFalse(bitmap.isRecycled());
    }

    /** A blur loader made with a scale of one half caches the blurred image at half the size. */
    @Test
    public void blurLoaderScalesByItsOwnScale() throws Exception {
        BlurImageLoader loader = new BlurImageLoader(5f, 0.5f);
        loader.scheduleBlur(android.graphics.Bitmap.createBitmap(80, 80, android.graphics.Bitmap.Config.ARGB_8888), "k");
        android.widget.ImageView view = new android.widget.ImageView(RuntimeEnvironment.getApplication());
        waitFor(() -> { loader.showCached(view, "k"); return view.getDrawable() != null; });
        assertEquals(40, ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    /** A request built as the builder leaves it (encryption on, as AdConfigApi and GlobalConfigRequest build theirs)
     *  sends its device part encrypted, not only Base64-encoded: the header's part (under the hidden key) is no
     *  readable JSON. The cipher's name is hidden here, so the encryption gives "". */
    @Test
    public void defaultRequestSendsItsDevicePartEncrypted() throws Exception {
        List<Request<?>> sent = new CopyOnWriteArrayList<>();
        RequestQueueManager.getLowThreadQueue(RuntimeEnvironment.getApplication()).addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                sent.add(request);
            }
        });
        ProtoRequest.newBuilder(RuntimeEnvironment.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setUrl("http://localhost:1/config").build().execute();
        String part = new JSONObject(sent.get(0).getHeaders().get("")).optString("");
        assertFalse(part, Convert.decode(part).startsWith("{"));
    }

    /** The ordered JSON array reads the values of a JSON array text. */
    @Test
    public void jsonArrayReadsArrayText() throws Exception {
        JsonArray array = new JsonArray("[1,\"a\"]");
        assertEquals(2, array.length());
        assertEquals("a", array.getString(1));
    }

    /** A request whose encryption is turned off (as its callers may) sends the plain JSON body. */
    @Test
    public void requestWithoutEncryptionSendsPlainBody() throws Exception {
        JsonVolleyRequest request = new JsonVolleyRequest("http://localhost:1/x", new JSONObject().put("a", 1), null, null);
        request.setEncryptionEnabled(false);
        assertEquals("{\"a\":1}", new String(request.getBody(), "UTF-8"));
    }

    /** Writing a text to the storage (as TokenStore keeps its token there) answers true once written. */
    @Test
    public void storageTextWriteAnswersSuccess() {
        assertTrue(FileLogWriter.writeDocumentText(RuntimeEnvironment.getApplication(), "note.txt", "hi"));
        assertEquals("hi", FileLogWriter.readStorageText(RuntimeEnvironment.getApplication(), "note.txt"));
    }

    /** A JSON request built without a method (as AccountApi, AdStatsApi and EncryptedReporter build theirs) sends
     *  its body; a server on this machine reads it. */
    @Test
    public void jsonRequestSendsItsBody() throws Exception {
        AtomicReference<String> got = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/r", exchange -> {
            got.set(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort() + "/r";
        new HurlStack().executeRequest(new JsonVolleyRequest(url, new JSONObject().put("a", 1), null, null), new HashMap<>());
        server.stop(0);
        assertEquals(GZEncodeUtils.aEn3("{\"a\":1}"), got.get());
    }

    /** Rounding to one decimal (NumberFormatUtil.roundToOneDecimal) rounds 0.15 half up, as written. */
    @Test
    public void roundingToOneDecimalRoundsHalfUp() {
        assertEquals(0.2, NumberFormatUtil.roundToOneDecimal(0.15), 0);
    }

    /** Image covers rounded by different radii (RoundedCornersTransform, as the drama notification loads its cover)
     *  are different transforms to Glide's caches. */
    @Test
    public void roundedCoversOfOtherRadiiAreNotTheSameTransform() {
        org.junit.Assert.assertNotEquals(new RoundedCornersTransform(8), new RoundedCornersTransform(16));
    }

    /** An OAID the device-id SDK gives on the first fetch (onOaidReady, not the retry) is the one the manager keeps. */
    @Test
    public void firstFetchedOaidIsKept() {
        OaidManager manager = OaidManager.getInstance(RuntimeEnvironment.getApplication());
        OaidManager.onOaidReady(manager, "oaid2", null);
        assertEquals("oaid2", manager.getOaid());
    }

    /** A model request (BaseRequest.get) that the server answers with its error code (a YGServerError, as
     *  AdJsonRequest delivers one) answers its caller once, with the model that carries the code. */
    @Test
    public void serverErrorAnswersTheModelRequestOnce() {
        AtomicReference<JsonApiClient.Builder> built = new AtomicReference<>();
        BaseRequest api = new BaseRequest(RuntimeEnvironment.getApplication()) {
            @Override
            public String getFunName() {
                return "";
            }

            @Override
            public JsonApiClient.Builder requestBuilder() {
                built.set(super.requestBuilder());
                return built.get();
            }
        };
        List<ApiResult<BaseModel>> answers = new CopyOnWriteArrayList<>();
        api.get(null, "p", BaseModel.class, null, answers::add);
        YGServerError error = new YGServerError();
        error.setErrorCode(7);
        JsonApiClient.Builder.getErrorListener(built.get()).onError(error);
        assertEquals(1, answers.size());
        assertEquals(7, answers.get(0).getData().getCode());
    }
}
