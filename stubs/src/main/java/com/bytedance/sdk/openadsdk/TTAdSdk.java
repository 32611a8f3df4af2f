// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTAdSdk, from its callers: init and start succeed
// (start answers success on the main looper, as the SDK does).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static volatile boolean initialized;

    private TTAdSdk() { }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static void init(Context context, TTAdConfig config) {
        initialized = true;
    }

    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            if (initialized) callback.success();
            else callback.fail(4000, "init not called");
        });
    }

    public static void updateAdConfig(TTAdConfig config) { }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
