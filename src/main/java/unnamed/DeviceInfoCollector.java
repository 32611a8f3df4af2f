/*
 * Gathers device, app and SDK details into JSON and hands out string values chosen by the SDK run
 * mode. buildDeviceJson reads the SdkInfo and UserService modules from ModuleManager, the Context
 * and Build fields, and fills one JSONObject whose keys all come from StringDecoder.
 * attachDeviceInfo nests that object into a caller's JSON and passes the result to wrapJson, which
 * nests it once more. The getters such as getDeviceId and getAppKey each pick one of four decoded
 * strings by run mode, with SdkInfo fetched through getDeviceService. No fields hold state, and
 * every method times itself and prints the elapsed milliseconds with a decoded suffix when they
 * pass a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {
    /**
     * STATUS_LEGACY and STATUS_UNKNOWN both equal 0, so comparing a status against either gives
     * the same result.
     */
    @Deprecated
    public static final int STATUS_LEGACY = 0;
    public static final int STATUS_UNKNOWN = 0;

    /**
     * Returns one of four decoded strings picked by the SdkInfo run mode. Modes 0, 2 and 3 each
     * have a branch, and any other value, such as 1 or -1, falls to the last. getRunMode is read
     * afresh for each comparison. A null SdkInfo makes the first comparison throw
     * NullPointerException.
     */
    public static String getDeviceId() {
        long startTime = System.currentTimeMillis();
        SdkInfo service = getDeviceService();
        // The returned value depends on the run mode the SDK was configured with
        if (service.getRunMode() == 0) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            // Elapsed is wall-clock milliseconds since entry. The diagnostic line prints only when
            // it passes the fixed threshold, and the returned value is the same either way.
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        } else if (service.getRunMode() == 2) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        } else if (service.getRunMode() == 3) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        } else {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        }
    }

    /**
     * Builds the device JSON from the Context, SdkInfo, UserService and Build. A null context
     * skips everything and yields an empty object. The three inner try blocks let the device id,
     * IMEI and secret entries fail on their own. Any other exception stops filling at that step,
     * and the method returns whatever entries were put so far.
     */
    public static JSONObject buildDeviceJson(Context context) {
        long startTime = System.currentTimeMillis();
        JSONObject logError = new JSONObject();
        SdkInfo sdkInfo = ModuleManager.getModule(SdkInfo.class);
        // UserService is null-checked before its single use further down, unlike sdkInfo. A null
        // sdkInfo throws at isLocalOnly, and the outer catch then returns an empty object.
        UserService user = ModuleManager.getModule(UserService.class);
        if (context != null) {
            try {
                String mdmDeviceId;
                // In local-only mode a fixed decoded value replaces the device id. Otherwise the
                // saved id is preferred, and DeviceInfo is asked only when the saved id is null or
                // empty.
                if (sdkInfo.isLocalOnly()) {
                    mdmDeviceId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    mdmDeviceId = sdkInfo.getSavedDeviceId();
                    if (TextUtils.isEmpty(mdmDeviceId)) {
                        mdmDeviceId = DeviceInfo.getDeviceId(context);
                    }
                }
                try {
                    // The same id goes in twice under different keys, once through
                    // StringCipher.encrypt and once through Convert.encode. An empty id stores
                    // empty strings for both. Both puts share one try, so if encrypt throws, the
                    // second entry is skipped as well.
                    logError.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            !TextUtils.isEmpty(mdmDeviceId) ? StringCipher.encrypt(mdmDeviceId) : "");
                    logError.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            !TextUtils.isEmpty(mdmDeviceId) ? Convert.encode(mdmDeviceId) : "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The IMEI is stored encrypted, or as an empty string when none comes back. A
                    // failure here leaves this key unset but lets the later entries continue.
                    String Imei = DeviceInfo.getImei(context);
                    logError.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            !TextUtils.isEmpty(Imei) ? StringCipher.encrypt(Imei) : "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                logError.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // These SdkInfo values are put as returned. org.json's put with a null value
                // removes the key instead of storing it, so an absent value simply drops out of
                // the object.
                logError.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getOsName());
                logError.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getAppVersion());
                logError.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getSdkVersion());
                logError.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getChannel());
                logError.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getSDKVersionCode());
                // The version name is looked up for this app's own package through AppUtils2, not
                // taken from SdkInfo.
                logError.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AppUtils2.getVersionName(context, context.getPackageName()));
                logError.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getAppId());
                logError.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getTimeZone());
                try {
                    // The secret is added only when it is non-empty, and only in encrypted form.
                    // If encryption throws, the key is left out and building goes on.
                    String logInfo = sdkInfo.getSecret();
                    if (!TextUtils.isEmpty(logInfo)) {
                        logInfo = StringCipher.encrypt(logInfo);
                        logError.put(StringDecoder.decode(new byte[]{}, new byte[]{}), logInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The user identity is URL-encoded with a decoded charset name. If that charset is
                // unsupported, UnsupportedEncodingException jumps to the outer catch, and every
                // entry after this one is missing.
                String exception = sdkInfo.getUserIdentity();
                logError.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        TextUtils.isEmpty(exception) ? ""
                                : URLEncoder.encode(exception, StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Build fields add the brand, maker, model and OS release. They are read from the
                // platform, not from SdkInfo.
                logError.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                logError.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                logError.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                logError.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                logError.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // The session token key is added only when the token is non-empty. getSessionToken
                // is called twice, once to test and once to store.
                if (!TextUtils.isEmpty(sdkInfo.getSessionToken())) {
                    logError.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getSessionToken());
                }
                // The user id is added only when both the UserService module and its UserInfo are
                // present.
                if (user != null) {
                    UserInfo userInfo = user.getUserInfo();
                    if (userInfo != null) {
                        logError.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }
                // The signature is put last, so any exception that reaches the outer catches
                // leaves it out.
                logError.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getSignature());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logError;
    }

    /**
     * Puts a fresh buildDeviceJson result into the caller's object under a decoded key, which
     * changes json itself. It then returns wrapJson of it, normally a new object one level deeper.
     * For example, a caller object holding key a becomes a wrapper whose single entry holds a plus
     * the device object. A null json throws NullPointerException at put, and the JSONException
     * catch does not stop that.
     */
    public static JSONObject attachDeviceInfo(JSONObject json, Context context) {
        long startTime = System.currentTimeMillis();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceJson(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Wrapping runs even when the put above failed, so the caller gets the wrapped shape
        // without the device entry.
        json = wrapJson(json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Uses the same run-mode dispatch as getDeviceId over its own four decoded strings. Modes 0, 2
     * and 3 select branches, and every other mode uses the last one.
     */
    public static String getUniqueKey() {
        long startTime = System.currentTimeMillis();
        SdkInfo service = getDeviceService();
        if (service.getRunMode() == 0) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        } else if (service.getRunMode() == 2) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        } else if (service.getRunMode() == 3) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        } else {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        }
    }

    /**
     * Returns the object stored under a decoded key. The result is null when json is null, when
     * the key is absent, or when its value is not a JSONObject, since optJSONObject returns null
     * in those cases.
     */
    @Nullable
    public static JSONObject getNestedObject(JSONObject json) {
        long startTime = System.currentTimeMillis();
        JSONObject nested = json == null ? null
                : json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nested;
    }

    /**
     * Returns a decoded string chosen by run mode through the same four-way dispatch. Nothing is
     * read from the Context or device.
     */
    public static String getAppKey() {
        long startTime = System.currentTimeMillis();
        SdkInfo service = getDeviceService();
        if (service.getRunMode() == 0) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        } else if (service.getRunMode() == 2) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        } else if (service.getRunMode() == 3) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        } else {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        }
    }

    /**
     * Returns a decoded string picked by run mode in the same way as the other getters. Any mode
     * other than 0, 2 or 3 takes the final branch.
     */
    public static String getChannelId() {
        long startTime = System.currentTimeMillis();
        SdkInfo service = getDeviceService();
        if (service.getRunMode() == 0) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        } else if (service.getRunMode() == 2) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        } else if (service.getRunMode() == 3) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        } else {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        }
    }

    /**
     * Concatenates the three parts, then appends one of two decoded separators, chosen by whether
     * a decoded marker already occurs in the joined text. After that it appends a further decoded
     * piece and the current time in milliseconds. A null part is appended as the text null by
     * StringBuilder. Two calls with equal parts in the same millisecond give equal results.
     */
    public static String buildTimestampedToken(String first, String second, String third) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        // indexOf returns -1 when the marker is absent, which selects the first separator. Any
        // match position, including 0, selects the second.
        if ((builder.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}))) == -1) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The timestamp is read here, after the concatenation, separately from startTime.
        String string = builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(System.currentTimeMillis()).toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Returns only a decoded string picked by run mode. No network state is queried in this
     * method.
     */
    public static String getNetworkType() {
        long startTime = System.currentTimeMillis();
        SdkInfo service = getDeviceService();
        if (service.getRunMode() == 0) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        } else if (service.getRunMode() == 2) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        } else if (service.getRunMode() == 3) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        } else {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        }
    }

    /**
     * Looks up SdkInfo from ModuleManager for the run-mode getters. A null result makes the
     * caller's first getRunMode call throw NullPointerException.
     */
    private static SdkInfo getDeviceService() {
        long startTime = System.currentTimeMillis();
        SdkInfo sdkInfo = ModuleManager.getModule(SdkInfo.class);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkInfo;
    }

    /**
     * Nests json one level under a decoded key in a new object, so callers may receive either the
     * nested or the plain shape. A null json yields an empty wrapper, because put with a null
     * value removes the key.
     */
    public static JSONObject wrapJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (Exception e) {
            // Fall back to the unwrapped object
            wrapper = json;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    /**
     * Returns a decoded string picked by run mode. No hardware serial is read here.
     */
    public static String getSerialNumber() {
        long startTime = System.currentTimeMillis();
        SdkInfo service = getDeviceService();
        if (service.getRunMode() == 0) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        } else if (service.getRunMode() == 2) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        } else if (service.getRunMode() == 3) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        } else {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        }
    }

    /**
     * Nests the array under a decoded key. Unlike wrapJson, a failure is ignored and the empty
     * wrapper is returned rather than the input. A null array also leaves the wrapper empty.
     */
    public static JSONObject wrapArray(JSONArray array) {
        long startTime = System.currentTimeMillis();
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    /**
     * Prefers the id saved in SdkInfo and falls back to DeviceInfo only when that id is null or
     * empty. This is the same choice buildDeviceJson makes outside local-only mode, but the id is
     * returned plain, without encryption. A null SdkInfo throws here, because nothing catches it.
     */
    public static String getCachedIdentifier(Context context) {
        long startTime = System.currentTimeMillis();
        SdkInfo module = ModuleManager.getModule(SdkInfo.class);
        String string = module.getSavedDeviceId();
        string = TextUtils.isEmpty(string) ? DeviceInfo.getDeviceId(context) : string;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Returns a decoded string picked by run mode through the shared four-way dispatch. No network
     * interface is read here.
     */
    public static String getMacAddress() {
        long startTime = System.currentTimeMillis();
        SdkInfo service = getDeviceService();
        if (service.getRunMode() == 0) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        } else if (service.getRunMode() == 2) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        } else if (service.getRunMode() == 3) {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        } else {
            String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040445L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        }
    }
}
