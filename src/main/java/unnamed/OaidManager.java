/*
 * Obtains a device identifier, caches it in preferences and reports one result event. fetchOaid is
 * the entry point: a cached value is handed on at once, a stored retry flag leads to scheduling
 * request type 4, and otherwise a single foreground request starts, guarded by the static
 * requestStartTime. requestOaid chooses MiitHelper or OpenIdLoader from the app config. Its
 * callbacks either report and deliver the value (foreground) or quietly refresh the cache
 * (background, started once through initOnce). reportResult sends its event only while the
 * persisted reported flag is false, and may set needRetry.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidManager {
    /**
     * -1 means no foreground request is in flight; being static, it is shared by all instances,
     * and reportResult reads it to compute elapsed time.
     */
    public static long requestStartTime = -1;
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    private static volatile OaidManager instance = null;
    private SharedPrefsWrapper prefs;
    private String oaid;
    /**
     * Loaded in the constructor along with needRetry, so both flags survive restarts; reported
     * stops repeated events, and needRetry turns later uncached fetches into scheduling.
     */
    private boolean reported;
    private boolean needRetry;
    /**
     * Guards initOnce, so the background refresh starts at most once per instance.
     */
    private boolean initStarted = false;

    public OaidManager(Context context) {
        prefs = new SharedPrefsWrapper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        oaid = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reported = prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        needRetry = prefs.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Only the first call's context is used; later calls return the existing instance whatever
     * context they pass.
     */
    public static OaidManager getInstance(Context context) {
        if (instance == null) {
            synchronized (OaidManager.class) {
                if (instance == null) {
                    instance = new OaidManager(context);
                }
            }
        }
        return instance;
    }

    private void initOnce(Context context) {
        if (initStarted) return;
        initStarted = true;
        // retry=true means success only updates the field, the store and the preferences, while
        // failure is ignored and nothing is reported.
        requestOaid(context, true, null);
    }

    public void fetchOaid(Context context, Runnable onReadyCallback) {
        // Checks run in order: cached value, then retry flag, then in-flight guard; the first two
        // still call initOnce, so a background refresh follows.
        if (!TextUtils.isEmpty(oaid)) {
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
            saveOaid(oaid, onReadyCallback);
            initOnce(context);
            return;
        }
        if (needRetry) {
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppState.getInstance().scheduleRequest(4);
            initOnce(context);
            return;
        }
        // A second call made while a foreground request is pending returns at once, and its
        // callback is not queued for that request.
        if (requestStartTime != -1) {
            return;
        }
        requestStartTime = SystemClock.elapsedRealtime();
        requestOaid(context, false, onReadyCallback);
    }

    private void requestOaid(final Context context, final boolean retry, final Runnable onReadyCallback) {
        AdRequestConfig appConfig = AppBootstrap2.getAppConfig();
        // isCacheValid returns false, so MiitHelper is used only when there is no config or its
        // target title is empty; otherwise OpenIdLoader gets the title.
        if (isCacheValid() || appConfig == null || TextUtils.isEmpty(appConfig.getTargetTitle())) {
            String manufacturer = Build.MANUFACTURER;
            // A null manufacturer is replaced before trimming, so the equalsIgnoreCase checks
            // below never see null.
            manufacturer = (manufacturer == null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : manufacturer.trim();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer) || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                // On a match neither loader runs; a foreground call reports 1008611 and schedules
                // type 4, and a background call just returns.
                if (!retry) {
                    reportResult(context, 1008611, "");
                    AppState.getInstance().scheduleRequest(4);
                }
                return;
            }
            new MiitHelper(new MiitHelper.Callback() {
                @Override
                public void onSuccess(@NonNull String oaid) {
                    if (retry) {
                        AppBootstrap2.setStoreValue(oaid);
                        setOaid(OaidManager.this, oaid);
                        getPrefs(OaidManager.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } else {
                        // Foreground success: report with code 200 and the value, then deliver
                        // through saveOaid, which runs the callback.
                        reportResult(context, 200, oaid);
                        onOaidReady(OaidManager.this, oaid, onReadyCallback);
                    }
                }

                @Override
                public void onFailure(int code) {
                    if (!retry) {
                        reportResult(context, code, "");
                        AppState.getInstance().scheduleRequest(4);
                    }
                }
            }).fetch(context);
        } else {
            // appConfig is non-null here, because reaching the else branch requires a config with
            // a non-empty title.
            new OpenIdLoader(new OpenIdLoader.Callback2() {
                @Override
                public void onSuccess(@NonNull String oaid) {
                    if (retry) {
                        AppBootstrap2.setStoreValue(oaid);
                        setOaid(OaidManager.this, oaid);
                        getPrefs(OaidManager.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } else {
                        reportResult(context, 200, oaid);
                        onOaidReady(OaidManager.this, oaid, onReadyCallback);
                    }
                }

                @Override
                public void onFailure(int code) {
                    if (!retry) {
                        reportResult(context, code, "");
                        AppState.getInstance().scheduleRequest(4);
                    }
                }
            }).start(context, appConfig.getTargetTitle());
        }
    }

    private void reportResult(Context context, int code, String msg) {
        // Measured from the stamp set in fetchOaid; for example, a start of 1000 ms and now 1350
        // ms gives 350.
        long elapsed = SystemClock.elapsedRealtime() - requestStartTime;
        LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        // Cleared before the reported check, so the in-flight guard resets even when the event was
        // already sent.
        requestStartTime = -1;
        if (reported) return;
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elapsed);
            // 200 is the only success code; any other code gets an error type, and unlisted codes
            // keep the default set just above the switch.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code == 200);
            if (code != 200) {
                String errType = StringDecoder.decode(new byte[]{}, new byte[]{});
                switch (code) {
                    case 1008613:
                        errType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008612:
                        errType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008611:
                        errType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008615:
                        errType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 500:
                        errType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errType);
            } else {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            }
        } catch (JSONException e) {
            // On JSONException, the partly filled object is still sent below.
            e.printStackTrace();
        }
        SdkSwitcher.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        // Once this is persisted, no later result sends an event, in this run or a later one.
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        reported = true;
        // Only code 500 with a connected network sets needRetry; the next uncached fetchOaid then
        // schedules type 4 instead of requesting.
        if (code == 500 && DeviceInfo.isNetworkConnected(context)) {
            needRetry = true;
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
    }

    public static void notifyResult(OaidManager manager, Context context, int code, String msg) {
        manager.reportResult(context, code, msg);
    }

    public static void onOaidReady(OaidManager manager, String oaid, Runnable onReadyCallback) {
        manager.saveOaid(oaid, onReadyCallback);
    }

    private void saveOaid(String value, final Runnable onReadyCallback) {
        // The field and the store are set before the callback runs, so the callback can read
        // getOaid; the preferences write and scheduleRequest(3) follow it.
        oaid = value;
        AppBootstrap2.setStoreValue(value);
        if (onReadyCallback != null) onReadyCallback.run();
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        AppState.getInstance().scheduleRequest(3);
    }

    private boolean isCacheValid() {
        return false;
    }

    public static SharedPrefsWrapper getPrefs(OaidManager manager) {
        return manager.prefs;
    }

    public static String setOaid(OaidManager manager, String oaid) {
        // Sets only the field; the background callbacks write the store and the preferences
        // themselves, and they don't schedule type 3.
        manager.oaid = oaid;
        return oaid;
    }

    /** The OAID kept from the last fetch (DeviceService answers it). */
    public String getOaid() {
        return oaid;
    }
}
