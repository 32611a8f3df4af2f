package com.syvetor.drama.datacenter;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.DebugConfig;
import unnamed.DeviceInfoBuilder;
import unnamed.Md5Utils;
import unnamed.MmkvManager;
import unnamed.StringDecoder;
import unnamed.UserSessionManager;

/**
 * A returning user for the job tests: the session and the data-center index of the user's last run, as the
 * user-session manager and DataCenter store them (store and key names are hidden strings), read back from that store.
 * The server's answers never come (its host is hidden), so the data center answers from these.
 */
public final class ReturningUser {
    private ReturningUser() {
    }

    /** Stores the session and the given index and reads them back. */
    public static void store(String index) {
        MmkvManager.getInstance().init();
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        MMKV store = MmkvManager.getInstance().getMmkv(hidden);
        store.putString(hidden + Md5Utils.md5Hex(DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug())), "{\"userId\":\"u1\"}");
        store.putString(hidden, index);
        assertNotNull(UserSessionManager.getInstance().getCachedUserInfo());
        assertNotNull(DataCenter.getInstance().getDramaIndexByCache());
    }

    /** Runs the main looper until [done] holds: the data center answers from a worker thread. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
