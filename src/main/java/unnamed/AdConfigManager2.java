package unnamed;

import com.android.volley.Request;

/** Sends the app-server requests through the app's shared Volley queue. */
public final class AdConfigManager2 {
    private AdConfigManager2() {
    }

    public static void addRequest(Request<?> request) {
        RequestQueueManager.getDefaultQueue(AppHelper.getApplication()).add(request);
    }
}
