// Stand-in for Pangle's short-drama SDK entry com.bytedance.sdk.djx.DJXSdk, written from the project's callers.
// init/start succeed (start answers on the main looper); service() serves the dramas of a local JSON file
// (see IDJXService); factory() makes the drama detail widget.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class DJXSdk {
    private static final IDJXService SERVICE = new IDJXService();
    private static final IDJXWidgetFactory FACTORY = new IDJXWidgetFactory();
    private static volatile boolean initialized;
    private static volatile boolean started;

    private DJXSdk() { }

    public static void init(Context context, String channel, DJXSdkConfig config) {
        initialized = true;
    }

    public static void start(StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            started = initialized;
            if (listener != null) listener.onStartComplete(started, started ? "" : "init not called");
        });
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXService service() {
        return SERVICE;
    }

    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }
}
