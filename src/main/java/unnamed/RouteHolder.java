/*
 * Process-wide singleton that parks one pending route (an HTML string plus a WebViewHolder
 * subclass) and one AdCallback2 until a consumer takes them. Each take method returns the stored
 * item and clears it, so each item is handed out once. A second set before a take replaces the
 * earlier item.
 */
package unnamed;

import android.util.Pair;

public class RouteHolder {
    /**
     * volatile is required for the double-checked locking in getInstance, so other threads never
     * see a partly built instance.
     */
    private static volatile RouteHolder instance;
    private AdCallback2 callback;
    private Pair<String, Class<? extends WebViewHolder>> pendingRoute;

    public static RouteHolder getInstance() {
        long start = System.currentTimeMillis();
        // The unsynchronized first check skips the lock once the instance exists; the second check
        // inside the lock stops two threads from both creating one.
        if (instance == null) {
            synchronized (RouteHolder.class) {
                try {
                    if (instance == null) {
                        instance = new RouteHolder();
                    }
                } catch (Throwable e) {
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1716174039892L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        RouteHolder result = instance;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039892L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setPendingRoute(String html, Class<? extends WebViewHolder> cls) {
        long start = System.currentTimeMillis();
        // The route is stored as a new Pair and overwrites any route that has not been taken yet.
        this.pendingRoute = new Pair<>(html, cls);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039892L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Pair<String, Class<? extends WebViewHolder>> takePendingRoute() {
        long start = System.currentTimeMillis();
        Pair<String, Class<? extends WebViewHolder>> route = this.pendingRoute;
        // Clearing the field after reading makes a second call return null until setPendingRoute
        // runs again.
        this.pendingRoute = null;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039892L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return route;
    }

    public void setCallback(AdCallback2 callback) {
        long start = System.currentTimeMillis();
        this.callback = callback;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039892L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdCallback2 takeCallback() {
        long start = System.currentTimeMillis();
        AdCallback2 cb = this.callback;
        // Same take-once rule as takePendingRoute: the callback is returned once, and later calls
        // get null until setCallback is called again.
        this.callback = null;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716174039892L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cb;
    }
}
