/*
 * Moves ad data between Intents, JSON payloads and handlers. attachExtras and putPayloadExtra copy
 * strings into Intent extras, and buildPayload wraps a channel and a raw ad response in one JSON
 * string. handleOpenPayload reads an optional nested config object, which can set the device ID
 * and the pending tag and can launch the configured Activity. It then passes the payload to up to
 * two bridge methods, found once by reflection in the static block, and calls ShieldGate.check if
 * neither returns true.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class AdIntentHelper {
    // 缓存的反射Method（首选）
    private static Method primaryBridgeMethod;
    // 缓存的反射Method（备用）
    private static Method fallbackBridgeMethod;

    // 静态初始化：通过反射加载可选的处理方法，失败时对应Method为null
    static {
        // Each lookup has its own try, so a missing primary class does not stop the fallback
        // method from being resolved.
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            primaryBridgeMethod = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception e) {
            // 反射失败，primaryBridgeMethod = null
        }
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fallbackBridgeMethod = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception e) {
            // 反射失败，fallbackBridgeMethod = null
        }
    }

    /**
     * Does nothing if the intent is null or the route is null or empty. The data extra is added
     * only when data is non-empty, so the receiver cannot tell missing data from empty data.
     */
    public static void attachExtras(Intent intent, String route, String data) {
        long startTime = System.currentTimeMillis();

        if (intent == null || TextUtils.isEmpty(route)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039876L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), route);
        if (!TextUtils.isEmpty(data)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039876L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String buildPayload(String channel, String rawAdResponse) {
        long startTime = System.currentTimeMillis();

        // If rawAdResponse is not valid JSON, the exception is caught after the channel has been
        // stored, so the returned string holds only the channel entry.
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(rawAdResponse));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String result = payload.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039876L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void handleOpenPayload(Context context, String payload) {
        long startTime = System.currentTimeMillis();

        // 解析负载中的配置，按需启动Activity
        try {
            // Any failure in this config block, including unparsable payload text, is ignored, and
            // the bridge chain below still runs.
            JSONObject root = new JSONObject(payload);
            JSONObject custom = root.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (custom != null) {
                String deviceId = custom.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // optString returns an empty string for a missing key, so the device ID is
                // replaced only when the config supplies a non-empty value.
                if (!TextUtils.isEmpty(deviceId)) {
                    AppBootstrap2.setDeviceId(deviceId);
                }

                // The pending tag is set every time a config object is present, so if the key is
                // missing the tag is reset to an empty string.
                AdReporter3.setPendingTag(custom.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                if (custom.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                        && AppBootstrap2.getAppConfig() != null
                        && AppBootstrap2.getAppConfig().getActivityClass() != null) {
                    // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
                    Intent launchIntent = new Intent(context, AppBootstrap2.getAppConfig().getActivityClass());
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launchIntent);
                }
            }
        } catch (Exception ignored) {
        }

        // 依次尝试：首选方法 → 备用方法 → 默认处理
        boolean shielded = false;
        try {
            if (primaryBridgeMethod != null) {
                // A null result fails when unboxed, and a non-Boolean result fails the cast. Both
                // are caught and count as false, so the next handler is tried.
                shielded = (boolean) primaryBridgeMethod.invoke(null, context, payload);
            }
        } catch (Exception ignored) {
        }
        if (!shielded) {
            try {
                if (fallbackBridgeMethod != null) {
                    shielded = (boolean) fallbackBridgeMethod.invoke(null, context, payload);
                }
            } catch (Exception ignored) {
            }
        }
        if (!shielded) {
            // Reached when both bridges are missing, threw an exception or returned false.
            ShieldGate.check(context, payload);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039876L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void putPayloadExtra(Intent intent, JSONObject payload) {
        long startTime = System.currentTimeMillis();

        // If both arguments are non-null, the extra is always set; it becomes an empty string when
        // the payload lacks the key.
        if (intent != null && payload != null) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039876L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
