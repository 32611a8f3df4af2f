/*
 * Routes SDK requests and builds the device context attached to them. The public entry points
 * (trackEvent, trackEventWithData, sendInstant, sendWithCallback) all pass a decoded endpoint
 * string into dispatchRequest. When PrivacyPolicyManager reports isAgreed, dispatchRequest queues
 * the request, and init(false) later replays the queue. Otherwise it either sends an event built
 * from deviceInfo, the cached JSON and the payload, or forwards the payload to AdRequestManager
 * with callbacks. Every read or write of cacheStore locks on that store, so the read-modify-write
 * cache methods do not interleave.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkSwitcher {
    /**
     * Shared JSON cache; every method here that touches it synchronizes on this object first.
     */
    private final JsonConfigStore cacheStore;
    /**
     * Unmodifiable map from buildDeviceInfo; null until the constructor or init(false) fills it.
     */
    private Map<String, Object> deviceInfo;
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created lazily by enqueue; holds requests held back while isAgreed is true.
     */
    private List<QueuedRequest> pendingRequests;
    /**
     * Created on first use in isSameDay and reused afterwards.
     */
    private SimpleDateFormat dateFormat;
    private final SettingsStore dateStore;
    /**
     * Android ID read in the constructor or init; buildDeviceInfo adds it only when non-empty, so
     * it must be set before that call.
     */
    private String appKey = null;

    /**
     * Endpoint is compared by equality against decoded strings to pick one of three paths; the
     * callbacks are used only on the two AdRequestManager paths, and any other endpoint sends
     * nothing.
     */
    private void dispatchRequest(String endpoint, String eventName, JSONObject payload,
                                 RequestCallbacks.SuccessListener<JSONObject> success,
                                 RequestCallbacks.ErrorListener errorListener) {
        long cost = System.currentTimeMillis();
        // While isAgreed is true, nothing is sent: the request is queued unchanged for init to
        // replay.
        if (PrivacyPolicyManager.getInstance().isAgreed()) {
            enqueue(endpoint, eventName, payload);
            long v = System.currentTimeMillis() - cost;
            // Elapsed time is printed only when it exceeds this fixed threshold; the same check
            // recurs in the other methods.
            if (v > 1716174040003L + 1) {
                System.out.println(v + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(endpoint)) {
                // Starts from a fresh JSONObject so the unmodifiable deviceInfo map itself is
                // never changed.
                JSONObject info = new JSONObject(deviceInfo);
                // The cache is read under the same lock that mergeCache, removeCachedKey and
                // clearCache use, so a half-written cache is never combined in.
                synchronized (cacheStore) {
                    JSONObject saved = cacheStore.readJson();
                    DeviceReporter.copyJsonObject(saved, info);
                }
                // Payload is combined after the cached values, so both layers end up in the same
                // info object.
                DeviceReporter.copyJsonObject(payload, info);
                String conn = NetworkInfoHelper.describeNetwork(AppBootstrap2.getAppContext());
                // Records a boolean for whether the network description equals a decoded string,
                // followed by the description itself.
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), conn.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), conn);
                long cts = System.currentTimeMillis();
                // Adds the isSameDay result for the current time; that is true whenever dateStore
                // holds nothing.
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSameDay(cts));
                // A deviceInfo entry is copied into info only when info already has the checked
                // key and deviceInfo also contains its key.
                if (info.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && deviceInfo.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                AdRequestManager.getInstance().sendEvent(eventName, info);
            } else {
                // Non-event paths send only a copy of the payload, with no device info or cache
                // added.
                JSONObject req = new JSONObject();
                DeviceReporter.copyJsonObject(payload, req);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(endpoint)) {
                    AdRequestManager.getInstance().loadAd(req, success, errorListener);
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(endpoint)) {
                    AdRequestManager.getInstance().requestAd(req, success, errorListener);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long v = System.currentTimeMillis() - cost;
        if (v > 1716174040003L + 1) {
            System.out.println(v + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Collects SDK, OS, model, app version, screen and ID values into a HashMap, then returns it
     * wrapped read-only.
     */
    private Map<String, Object> buildDeviceInfo() {
        long base = System.currentTimeMillis();
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // Any failure here, including a missing module, is ignored and the SDK version keys
            // are simply absent.
            SdkInfo sdkInfo = ModuleManager.getModule(SdkInfo.class);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getSdkVersionName());
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getSDKVersionCode());
            // The same version code is stored under two keys.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getSDKVersionCode());
        } catch (Exception ignored) {
        }

        String osSign = StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null release string is replaced by a decoded fallback rather than stored as null.
        if (Build.VERSION.RELEASE == null) {
            map.put(osSign, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            map.put(osSign, Build.VERSION.RELEASE);
        }
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceReporter.getManufacturerName());
        String model = Build.MODEL;
        // An empty or null model gets a fallback value; a present one is trimmed.
        if (TextUtils.isEmpty(model)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
        }

        // On failure the version key is left out and the error and exception are logged.
        try {
            PackageInfo pkg = AppBootstrap2.getAppContext()
                    .getPackageManager()
                    .getPackageInfo(AppBootstrap2.getAppContext().getPackageName(), 0);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pkg.versionName);
        } catch (Exception e) {
            LogUtil.logError(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logException(LOG_TAG, e);
        }

        // Metrics give the initial size, which getRealSize may replace below.
        DisplayMetrics metrics = AppBootstrap2.getAppContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        try {
            WindowManager wm = (WindowManager) AppBootstrap2.getAppContext().getSystemService(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            Display d = wm.getDefaultDisplay();
            int rotation = d.getRotation();
            // getRealSize exists only from API 17, so older devices keep the metrics size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point pt = new Point();
                d.getRealSize(pt);
                width = pt.x;
                height = pt.y;
            }

            // Both size entries pass the rotation to DeviceReporter so each key is picked from
            // width and height by orientation.
            map.put(StringDecoder.decode(new byte[]{21, 67, 80, 74, 83, 84, 90, 102, 78, 80, 85, 68, 91}, new byte[]{}),
                    DeviceReporter.pickValueForOtherMode(rotation, width, height));
            map.put(StringDecoder.decode(new byte[]{21, 67, 80, 74, 83, 84, 90, 102, 81, 92, 88, 87, 91, 76}, new byte[]{}),
                    DeviceReporter.pickValueForMode(rotation, width, height));
        } catch (Exception e) {
            // Fallback stores width and height unchanged; if getRealSize already ran before the
            // failure, these are the real-size values.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
        }

        if (!TextUtils.isEmpty(appKey)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appKey);
        }
        // Read-only wrapper so later callers cannot alter the shared deviceInfo.
        Map<String, Object> out = Collections.unmodifiableMap(map);
        long v = System.currentTimeMillis() - base;
        if (v > 1716174040003L + 1) {
            System.out.println(v + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }


    /**
     * Returns true when no value is stored; otherwise compares the stored string with ts formatted
     * by the decoded pattern in the default locale.
     */
    private boolean isSameDay(long ts) {
        long base = System.currentTimeMillis();
        String stored = dateStore.getStoredValue();
        if (TextUtils.isEmpty(stored)) {
            long v = System.currentTimeMillis() - base;
            if (v > 1716174040003L + 1) {
                System.out.println(v + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }
        // Plain string equality, so the result depends entirely on the stored value using the same
        // pattern as dateFormat.
        boolean ok = stored.equals(dateFormat.format(ts));
        long v = System.currentTimeMillis() - base;
        if (v > 1716174040003L + 1) {
            System.out.println(v + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ok;
    }

    /**
     * Fire-and-forget wrapper: dispatches with null success and error listeners.
     */
    private void sendRequest(String endpoint, String eventName, JSONObject payload) {
        long base = System.currentTimeMillis();
        dispatchRequest(endpoint, eventName, payload, null, null);
        long v = System.currentTimeMillis() - base;
        if (v > 1716174040003L + 1) {
            System.out.println(v + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the single instance held by InstanceHolder.
     */
    public static SdkSwitcher getInstance() {
        long base = System.currentTimeMillis();
        SdkSwitcher res = InstanceHolder.get();
        long v = System.currentTimeMillis() - base;
        if (v > 1716174040003L + 1) {
            System.out.println(v + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }


    /**
     * Adds the request to pendingRequests, creating the list first if needed.
     */
    private void enqueue(String endpoint, String eventName, JSONObject payload) {
        long base = System.currentTimeMillis();
        if (pendingRequests == null) pendingRequests = new ArrayList<>();
        // Locked so an add cannot happen while init is iterating and clearing the same list.
        synchronized (pendingRequests) {
            pendingRequests.add(new QueuedRequest(endpoint, eventName, payload));
        }
        long v = System.currentTimeMillis() - base;
        if (v > 1716174040003L + 1) {
            System.out.println(v + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Stored request for later replay; enqueue passes the endpoint as the first argument, so the
     * field named eventName holds the endpoint and eventKey holds the event name.
     */
    public class QueuedRequest {
        public String eventName;
        public String eventKey;
        public JSONObject payload;

        public QueuedRequest(String eventName, String eventKey, JSONObject payload) {
            this.eventName = eventName;
            this.eventKey = eventKey;
            this.payload = payload;
        }
    }


    /**
     * Sends the named event with an empty JSON payload through the decoded event endpoint.
     */
    public void trackEvent(String eventName) {
        long base = System.currentTimeMillis();
        sendRequest(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName, new JSONObject());
        long v = System.currentTimeMillis() - base;
        if (v > 1716174040003L + 1) {
            System.out.println(v + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever readJson gives while the cache lock is held.
     */
    public JSONObject getCachedJson() {
        long base = System.currentTimeMillis();
        synchronized (cacheStore) {
            JSONObject out = cacheStore.readJson();
            long v = System.currentTimeMillis() - base;
            if (v > 1716174040003L + 1) {
                System.out.println(v + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return out;
        }
    }

    /**
     * Read, remove and write happen under one lock, so a concurrent merge cannot be lost between
     * read and write.
     */
    public void removeCachedKey(String key) {
        long base = System.currentTimeMillis();
        synchronized (cacheStore) {
            JSONObject json = cacheStore.readJson();
            json.remove(key);
            cacheStore.writeJson(json);
        }
        long v = System.currentTimeMillis() - base;
        if (v > 1716174040003L + 1) {
            System.out.println(v + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the whole cache with an empty object.
     */
    public void clearCache() {
        long base = System.currentTimeMillis();
        synchronized (cacheStore) {
            cacheStore.writeJson(new JSONObject());
        }
        long v = System.currentTimeMillis() - base;
        if (v > 1716174040003L + 1) {
            System.out.println(v + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trackEventWithData(String eventName, JSONObject payload) {
        long base = System.currentTimeMillis();
        sendRequest(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName, payload);
        long v = System.currentTimeMillis() - base;
        if (v > 1716174040003L + 1) {
            System.out.println(v + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null input returns at once without touching the cache.
     */
    public void mergeCache(JSONObject incoming) {
        long base = System.currentTimeMillis();
        if (incoming == null) {
            long v = System.currentTimeMillis() - base;
            if (v > 1716174040003L + 1) {
                System.out.println(v + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        synchronized (cacheStore) {
            JSONObject current = cacheStore.readJson();
            // DeviceReporter merges incoming into the current cache with case-insensitive keys
            // before the result is written back under the same lock.
            DeviceReporter.mergeJsonIgnoreCase(incoming, current);
            cacheStore.writeJson(current);
        }
        long v = System.currentTimeMillis() - base;
        if (v > 1716174040003L + 1) {
            System.out.println(v + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With skipLoad true nothing happens; otherwise the ID and deviceInfo are rebuilt and queued
     * requests are replayed.
     */
    public void init(boolean skipLoad) {
        long base = System.currentTimeMillis();
        if (!skipLoad) {
            appKey = DeviceInfo.getAndroidId(AppBootstrap2.getAppContext());
            deviceInfo = buildDeviceInfo();
            if (pendingRequests != null) {
                synchronized (pendingRequests) {
                    for (QueuedRequest r : pendingRequests) {
                        // Each queued request is replayed through sendRequest, so it passes the
                        // same isAgreed check in dispatchRequest again; its original callbacks are
                        // not kept, so replay sends none.
                        sendRequest(r.eventName, r.eventKey, r.payload);
                    }
                    // Cleared only after the whole loop, while still holding the list lock.
                    pendingRequests.clear();
                }
            }
        }
        long v = System.currentTimeMillis() - base;
        if (v > 1716174040003L + 1) {
            System.out.println(v + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only entry point that passes callbacks; the event name is null.
     */
    public void sendWithCallback(JSONObject payload, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener errorListener) {
        long base = System.currentTimeMillis();
        dispatchRequest(StringDecoder.decode(new byte[]{}, new byte[]{}), null, payload, success, errorListener);
        long v = System.currentTimeMillis() - base;
        if (v > 1716174040003L + 1) {
            System.out.println(v + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the payload through sendRequest with a null event name and no callbacks.
     */
    public void sendInstant(JSONObject payload) {
        long base = System.currentTimeMillis();
        sendRequest(StringDecoder.decode(new byte[]{}, new byte[]{}), null, payload);
        long v = System.currentTimeMillis() - base;
        if (v > 1716174040003L + 1) {
            System.out.println(v + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom: INSTANCE is created when this class is first loaded, and the JVM runs that
     * initialization once across threads.
     */
    public static class InstanceHolder {
        private static final SdkSwitcher INSTANCE = new SdkSwitcher();

        private InstanceHolder() {
        }

        public static SdkSwitcher get() {
            long base = System.currentTimeMillis();
            SdkSwitcher v = INSTANCE;
            long cost = System.currentTimeMillis() - base;
            if (cost > 1716174040003L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        }
    }

    /**
     * appKey and deviceInfo are filled here only when isAgreed is false, the same condition under
     * which dispatchRequest's event path reads deviceInfo.
     */
    private SdkSwitcher() {
        if (!PrivacyPolicyManager.getInstance().isAgreed()) {
            appKey = DeviceInfo.getAndroidId(AppBootstrap2.getAppContext());
            deviceInfo = buildDeviceInfo();
        }
        // Both stores are created after buildDeviceInfo, which does not use them.
        cacheStore = new JsonConfigStore();
        dateStore = new SettingsStore();
    }

    /**
     * Three string constants, each decoded once when the interface is initialized.
     */
    public interface ReporterKeys {
        String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
