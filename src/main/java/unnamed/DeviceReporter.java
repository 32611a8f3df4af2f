/*
 * Builds small JSON reports about the app and device and hands them to SdkSwitcher, which either
 * sends them at once (sendInstant) or merges them into its cache (mergeCache). It also has JSON
 * copy and merge helpers and two int selectors. Report values come from AppBootstrap2, AppUtils
 * and Build, and the JSON keys come from StringDecoder.decode. All methods are static and keep no
 * state, and JSON exceptions are printed or swallowed rather than passed to the caller.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceReporter {
    /**
     * Copies each key of the first object into the second and replaces values under the same name.
     * A null source leaves the target unchanged.
     */
    public static void copyJsonObject(JSONObject jSONObject, JSONObject jSONObject2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (jSONObject == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174040002L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A failure mid-loop, such as a null target, is swallowed, so the target may hold only the
        // keys copied before it.
        try {
            for (Iterator<String> keys = jSONObject.keys(); keys.hasNext(); ) {
                String next = keys.next();
                jSONObject2.put(next, jSONObject.get(next));
            }
        } catch (Exception unused) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040002L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns i3 when the mode i is 0 or 2, otherwise i2. For example, (2, 5, 9) gives 9 and (1,
     * 5, 9) gives 5.
     */
    public static int pickValueForMode(int i, int i2, int i3) {
        long currentTimeMillis = System.currentTimeMillis();
        if (i == 0 || i == 2) {
            i2 = i3;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i2;
    }

    /**
     * Copies each source key into the target after dropping one target key that matches it when
     * case is ignored, so the source's spelling wins: merging source {"Name":1} into target
     * {"name":0} leaves {"Name":1}.
     */
    public static void mergeJsonIgnoreCase(JSONObject jSONObject, JSONObject jSONObject2) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null argument or a JSON failure ends the merge silently, and whatever was merged so
        // far stays.
        try {
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                Iterator<String> keys2 = jSONObject2.keys();
                while (true) {
                    if (keys2.hasNext()) {
                        String next2 = keys2.next();
                        // An empty source key matches nothing, so it is put without removing any
                        // target key.
                        if (!TextUtils.isEmpty(next) && next.toLowerCase().equals(next2.toLowerCase())) {
                            jSONObject2.remove(next2);
                            // Breaking right after remove keeps the target's key iterator from
                            // advancing over a changed map, which would throw
                            // ConcurrentModificationException. It also means at most one case
                            // variant is removed for each source key.
                            break;
                        }
                    } else {
                        break;
                    }
                }
                jSONObject2.put(next, jSONObject.get(next));
            }
        } catch (Exception unused) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040002L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the device identifier, app id and app name at once through sendInstant. If any put
     * throws JSONException, nothing is sent.
     */
    public static void reportAppInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getDeviceIdentifier());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getAppId());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            SdkSwitcher.getInstance().sendInstant(jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirror of pickValueForMode: returns i2 when i is 0 or 2, otherwise i3. For example, (2, 5,
     * 9) gives 5 and (1, 5, 9) gives 9.
     */
    public static int pickValueForOtherMode(int i, int i2, int i3) {
        long currentTimeMillis = System.currentTimeMillis();
        if (i != 0 && i != 2) {
            i2 = i3;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i2;
    }

    /**
     * Puts the object into SdkSwitcher's cache through mergeCache, not through the immediate
     * sendInstant that reportAppInfo uses.
     */
    public static void uploadJson(JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        SdkSwitcher.getInstance().mergeCache(jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns Build.MANUFACTURER trimmed. A null value becomes a default from StringDecoder, three
     * case-insensitive matches each become a fixed name, and any other name comes back unchanged.
     */
    public static String getManufacturerName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = Build.MANUFACTURER;
        if (str == null) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            str = str.trim();
        }
        try {
            // An empty trimmed name skips the matching and is returned as it is.
            if (!TextUtils.isEmpty(str)) {
                // A few known manufacturer names are replaced by fixed values
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716174040003L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return str;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis3 > 1716174040003L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return str;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
                    // The third match does not return here but falls through to the shared return
                    // below, which gives the same result.
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1716174040003L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return str;
            }
        } catch (Exception unused) {
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1716174040003L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Collects the device identifier and the app id (each put twice, under separate decode calls),
     * the app version code and the SDK level, then merges them into SdkSwitcher's cache.
     */
    public static void reportDeviceDetails() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getDeviceIdentifier());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getDeviceIdentifier());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getAppId());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getAppId());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike reportAppInfo, the merge runs even after a JSONException, so the cache may get
        // only the fields put before the failure.
        SdkSwitcher.getInstance().mergeCache(jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040003L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
