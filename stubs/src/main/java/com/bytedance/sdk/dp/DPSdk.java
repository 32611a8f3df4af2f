// Stand-in for Pangle's content SDK entry com.bytedance.sdk.dp.DPSdk, written from the project's callers.
// init/start succeed (start answers on the main looper); factory() makes the news and draw-video widgets, which
// list the items of the local file named by "dp.news.file" (see IDPWidgetFactory).
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class DPSdk {
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory();
    private static volatile boolean initialized;

    private DPSdk() { }

    public static void init(Context context, String channel, DPSdkConfig config) {
        initialized = true;
    }

    public static void start(StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onStartComplete(initialized, initialized ? "" : "init not called");
        });
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }
}
