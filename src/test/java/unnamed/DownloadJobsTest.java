package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import wendu.dsbridge.CompletionHandler;

/**
 * An H5 page has an APK downloaded and installed (JsBridgeApi, the helpers of the app's common JS bridge).
 * The page's JSON keys are hidden strings (""), so the page's address stands under the key "" here; it is
 * served by a small HTTP server on this machine. Nothing in the tree calls JsBridgeApi (the common bridge object that did is
 * not in the first commit), so the tests call it as that bridge would.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {

    private static final byte[] APK = {'P', 'K', 3, 4, 42};

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        AppHelper.init(app);
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/promoted.apk", exchange -> {
            exchange.sendResponseHeaders(200, APK.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(APK);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String address(String file) {
        return "http://localhost:" + server.getAddress().getPort() + "/" + file;
    }

    private static void awaitDownloads() throws InterruptedException {
        // the downloads run in order on the one background worker
        CountDownLatch done = new CountDownLatch(1);
        BackgroundExecutor.getInstance().execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** startDownloadTask: the APK is written to the app's cache, a notification offers it, and the installer is
     *  started on it through the app's FileProvider. */
    @Test
    public void pageDownloadsAndInstallsApk() throws Exception {
        String url = address("promoted.apk");
        JsBridgeApi.startDownloadTask(new JSONObject().put("", url));
        awaitDownloads();

        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull(install);
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.syvetor.drama", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File written = new File(app.getExternalCacheDir(), url);
        assertArrayEquals(APK, Files.readAllBytes(written.toPath()));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(notifications).getNotification(url.hashCode()).contentIntent);
    }

    /** downloadFile: the page hears the start and progress, then "done" (2) with the file in its cache folder;
     *  a second call finds the file there and answers done without downloading; a missing file answers -1. */
    @Test
    public void pageHearsDownloadProgressAndResult() throws Exception {
        String url = address("promoted.apk");
        Answers answers = new Answers();
        JsBridgeApi.downloadFile(new JSONObject().put("", url), answers);
        awaitDownloads();
        assertEquals("[{\"\":0}, {\"\":1}]", answers.progress.toString());
        assertEquals("[{\"\":2}]", answers.done.toString());
        File cached = new File(ExternalCacheStore.getCacheSubdir(url), ExternalCacheStore.resourceFileName(url));
        assertArrayEquals(APK, Files.readAllBytes(cached.toPath()));

        Answers again = new Answers();
        JsBridgeApi.downloadFile(new JSONObject().put("", url), again);
        awaitDownloads();
        assertTrue(again.progress.isEmpty());
        assertEquals("[{\"\":2}]", again.done.toString());

        Answers missing = new Answers();
        JsBridgeApi.downloadFile(new JSONObject().put("", address("gone.apk")), missing);
        awaitDownloads();
        assertEquals("[{\"\":-1}]", missing.done.toString());
    }

    private static class Answers implements CompletionHandler<String> {
        final List<String> progress = new ArrayList<>();
        final List<String> done = new ArrayList<>();

        @Override
        public void complete(String value) {
            done.add(value);
        }

        @Override
        public void setProgressData(String value) {
            progress.add(value);
        }
    }

    /** The APK cache of startDownloadTask (CacheFileProvider) finds an APK it holds again, as DownloadManager2 asks
     *  it before its FileExistCheck, so the APK is not downloaded again. */
    @Test
    public void apkCacheFindsTheApkItHolds() throws Exception {
        CacheKey key = new CacheKey();
        key.setTag("a.apk");
        CacheFileProvider cache = new CacheFileProvider();
        Files.write(cache.getResourceFile(key).toPath(), APK);
        assertTrue(new FileExistCheck().isDownloaded(cache.getResourceFile(key)));
    }

    /** A strategy file that the ad core's downloader (ResourceDownloader, as AdStrategyManager2 loads one) asks for
     *  and the server answers with 404 fails the load and is not kept as the file. */
    @Test
    public void missingStrategyFileFailsAndIsNotKept() throws Exception {
        AdStrategyManager store = AdStrategyManager.getInstance();
        List<String> answers = new ArrayList<>();
        CountDownLatch answered = new CountDownLatch(1);
        new ResourceDownloader(store).load("s.bin", address("gone.bin"), new BidCallback<String>() {
            @Override
            public void onSuccess(String path) {
                answers.add("success");
                answered.countDown();
            }

            @Override
            public void onFailure(String message) {
                answers.add("failure");
                answered.countDown();
            }
        });
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        assertEquals(List.of("failure"), answers);
        assertNull(store.getExistingFile("s.bin"));
    }
}
