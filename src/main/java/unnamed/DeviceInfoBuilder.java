/*
 * Assembles JSON descriptions of the device and app, and builds prefixed, timestamped strings, for
 * callers that send them onward. The prefix helpers read PrefixStore only when debug mode is on
 * and otherwise use AppConstants5 values. The signature builders join such a prefix with a value,
 * separators, flag digits and the current time in milliseconds. buildDeviceInfo fills a fresh
 * object with build, app, channel, time zone, network and identifier fields, then adds an MD5 key.
 * After setCacheEnabled(true) it hands each request to buildCachedDeviceInfo, which keeps one
 * shared object across calls.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoBuilder {

    /**
     * Holds the result of resolveOaid across cached builds. It is resolved again only while it is
     * empty, and clearCache sets it back to empty.
     */
    private static String cachedOaid;
    /**
     * Created on the first cached build that finds it null. Later calls mutate it while holding
     * the class lock, and callers normally receive a parsed copy.
     */
    private static JSONObject cachedDeviceInfo;
    private static StringBuilder scratchBuilder;
    /**
     * Read by buildDeviceInfo on every call. It starts false, so the uncached path runs until
     * setCacheEnabled(true) is called.
     */
    private static boolean cacheEnabled = false;

    /**
     * Outside debug mode this always returns AppConstants5.defaultTypePrefix. In debug mode a
     * non-empty stored prefix is tested against three substrings in turn, and the first match
     * selects its own result. A prefix matching none, or an empty one, falls through to the
     * default.
     */
    public static String getTypePrefix(boolean debug) {
        if (debug) {
            String prefix = PrefixStore.getInstance().getPrefix();
            if (!prefix.isEmpty()) {
                return prefix.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : prefix.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : prefix.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : AppConstants5.defaultTypePrefix;
            }
        }
        return AppConstants5.defaultTypePrefix;
    }

    /**
     * True only when the prefix chosen by getIdPrefix for the current debug state equals one fixed
     * string.
     */
    public static boolean isLegacyBrand() {
        return getIdPrefix(DebugConfig.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads MediaStoreKv under a fixed key, with null as the fallback when nothing is stored.
     */
    public static String getAdvertisingId() {
        return MediaStoreKv.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Same comparison as isLegacyBrand, but against a different fixed string.
     */
    public static boolean isTestChannel() {
        return getIdPrefix(DebugConfig.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same comparison again, against a third fixed string.
     */
    public static boolean isSecondaryChannel() {
        return getIdPrefix(DebugConfig.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Ignores its argument and returns one fixed string in both modes. buildTaggedValueAlt uses it
     * as the prefix.
     */
    public static String getEmptyPrefix(boolean debug) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * In debug mode one particular stored value is swapped for a fixed replacement before the
     * emptiness test. An empty result, or release mode, yields AppConstants5.defaultPrefix.
     */
    public static String getPrefixOrDefault(boolean debug) {
        if (debug) {
            String prefix = PrefixStore.getInstance().getPrefix();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(prefix)) {
                prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (!prefix.isEmpty()) {
                return prefix;
            }
        }
        return AppConstants5.defaultPrefix;
    }

    /**
     * Unlike getPrefixOrDefault, an empty stored prefix in debug mode yields a fixed string rather
     * than the default. Only release mode returns AppConstants5.defaultPrefix.
     */
    public static String getIdPrefix(boolean debug) {
        if (debug) {
            String prefix = PrefixStore.getInstance().getPrefix();
            if (!prefix.isEmpty()) {
                return prefix;
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return AppConstants5.defaultPrefix;
    }

    /**
     * The same unique id fills one field in both device-info builders.
     */
    public static String getUniqueDeviceId() {
        return ComponentManager.Companion.getInstance().getDeviceService().getUniqueId();
    }

    /**
     * Joins the prefix, the value, separators, the type code, a digit that is 0 when filterFlag is
     * true and 1 otherwise, a literal 0 and the current time. For example, typeCode 3 with
     * filterFlag false places 3 and later 1 between the fixed pieces. Calls made in different
     * milliseconds therefore differ.
     */
    public static String buildSignatureBody(int typeCode, String value, String prefix, boolean filterFlag) {
        return prefix + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + typeCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + (filterFlag ? 0 : 1) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * Follows the same tail layout but has no type code. part3 comes before value in the result.
     */
    public static String buildSignature(String part1, String value, String part3, boolean filterFlag) {
        return part1 + part3 + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + (filterFlag ? 0 : 1) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * Takes its prefix from the current debug state. Only the type code sits between the
     * separators, with no flag digit and no literal 0 before the timestamp.
     */
    public static String buildPrefixedSignatureWithInt(int typeCode, String value) {
        return getIdPrefix(DebugConfig.isDebug()) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + typeCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * The single debug argument both picks the prefix and serves as the flag, so debug mode
     * produces digit 0.
     */
    public static String buildPrefixedSignature(String value, String part3, boolean debug) {
        return buildSignature(getIdPrefix(debug), value, part3, debug);
    }

    /**
     * As above, debug drives both the id prefix and the flag digit.
     */
    public static String buildTaggedValueWithPrefix(int typeCode, String value, boolean debug) {
        return buildSignatureBody(typeCode, value, getIdPrefix(debug), debug);
    }

    /**
     * Uses the type prefix from getTypePrefix, with the same flag doubling as the digit source.
     */
    public static String buildTaggedValue(int typeCode, String value, boolean flag) {
        return buildSignatureBody(typeCode, value, getTypePrefix(flag), flag);
    }

    /**
     * Uses the fixed prefix from getEmptyPrefix. The flag therefore affects only the digit.
     */
    public static String buildTaggedValueAlt(int typeCode, String value, boolean flag) {
        return buildSignatureBody(typeCode, value, getEmptyPrefix(flag), flag);
    }

    /**
     * Null input, and input that already contains a fixed substring, are returned unchanged. Any
     * other input gets a separator and the current time appended.
     */
    public static String appendTimestamp(String input) {
        if (input == null || input.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) return input;
        return input + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static String prependIdPrefix(String value, boolean debug) {
        return getIdPrefix(debug) + value;
    }

    /**
     * Debug mode reads an integer from UserPrefs and release mode uses a constant. Both device
     * builders put this value first.
     */
    public static int getSdkCode() {
        return DebugConfig.isDebug() ? UserPrefs.getInstance().getRemoteConfigInt() : AppConstants5.constantCode01;
    }

    // Falls back to the unwrapped payload if wrapping fails
    public static JsonMap wrapJsonObject(JsonMap payload, boolean isDebug) {
        // The first integer field is always 0. The second is 0 in debug mode and 1 otherwise, and
        // the payload is nested under a third key. wrapPayload uses the same layout for
        // JSONObject.
        JsonMap result = new JsonMap();
        try {
            result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), isDebug ? 0 : 1);
            result.putNested(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (Exception e) {
            e.printStackTrace();
            return payload;
        }
        return result;
    }

    /**
     * Nests buildDeviceInfo(context, false, isDebug) under one key, so the oaid field appears only
     * when isDebug is true. After a JSONException the empty outer object is still returned.
     */
    public static JSONObject wrapDeviceInfo(Context context, boolean isDebug) {
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context, false, isDebug));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    // Falls back to the unwrapped device info if wrapping fails
    public static JSONObject wrapPayload(JSONObject deviceInfo, boolean isDebug) {
        // Same two integer fields and nesting as wrapJsonObject, applied to a JSONObject.
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isDebug ? 0 : 1);
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo);
        } catch (Exception e) {
            e.printStackTrace();
            return deviceInfo;
        }
        return result;
    }

    /**
     * Equivalent to buildDeviceInfo(context, false, true), which includes the oaid field but not
     * the separate device id field.
     */
    public static JSONObject buildCommonInfo(Context context) {
        return buildDeviceInfoFull(context, false);
    }

    /**
     * Passes true, so the nested object carries the resolved oaid.
     */
    public static JSONObject buildFullInfo(Context context) {
        return wrapDeviceInfo(context, true);
    }

    /**
     * includeOaid controls both the resolved-oaid field and whether the device id enters the hash.
     * The plain device id field is added only when both flags are true. A null context yields an
     * empty object. A JSONException stops filling partway, and the object is returned with
     * whatever fields were already put.
     */
    public static JSONObject buildDeviceInfo(Context context, boolean includeDeviceId, boolean includeOaid) {
        // With caching on, both flags pass unchanged to the cached builder.
        if (cacheEnabled) {
            return buildCachedDeviceInfo(context, includeDeviceId, includeOaid);
        }
        long startTime = SystemClock.elapsedRealtime();
        JSONObject device = new JSONObject();
        if (context != null) {
            try {
                device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSdkCode());
                if (includeDeviceId && includeOaid) {
                    device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceId(context));
                }
                if (includeOaid) {

                    // If resolving throws, the raw device id is stored under the same key, so the
                    // field is present either way.
                    try {
                        String deviceIdVal = getDeviceId(context);
                        String oaid = ComponentManager.Companion.getInstance().getDeviceService().resolveOaid(deviceIdVal);
                        device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } catch (Exception e) {
                        device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceId(context));
                    }
                }
                device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper2.getVersionCode(context, context.getPackageName()));
                device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper2.getVersionName(context, context.getPackageName()));
                device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelReader.getChannel(context));
                device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceService().getDeviceKey());
                device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                // Four integer fields are filled with -1 on every call.
                device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants5.channelName);

                device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getTimeZoneName());
                device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getTimeZoneId());
                device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.getNetworkType(context));
                device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUniqueDeviceId());
                device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.getDeviceId2(context));
                device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.getStoredValue(context));
                // The oaid and cdid fields are added only when the device service has mdid info
                // and the respective value is non-null. The oaid comes from getOaidValue, so in
                // debug mode a stored override can replace it.
                MdidInfoBean mdid = ComponentManager.Companion.getInstance().getDeviceService().getMdidInfo();
                if (mdid != null) {

                    if (mdid.getOaid() != null) {
                        device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidValue(context));
                    }
                    if (mdid.getCdid() != null) {
                        device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdid.getCdid());
                    }

                }
                device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ResourceIdHelper.getInstance().resolveResourceId(AppHelper.getApplication().getResources()));
                // One timestamp is both stored and hashed, so the stored field and the key agree.
                long timestamp = System.currentTimeMillis();
                device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
                // The hash input is a fixed piece, the channel name, a fixed piece, the device id
                // (only when includeOaid is true), a fixed piece, the timestamp and two fixed
                // pieces. With includeOaid false, the two pieces around the device id slot end up
                // adjacent.
                StringBuilder ba = new StringBuilder();
                ba.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ba.append(AppConstants5.channelName);
                ba.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (includeOaid) {
                    ba.append(getDeviceId(context));
                }
                ba.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ba.append(timestamp);
                ba.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ba.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The lowercased MD5 hex of that input becomes the key field.
                String keyCode = Md5Utils.md5Hex(ba.toString()).toLowerCase();
                device.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keyCode);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        long endTime = SystemClock.elapsedRealtime();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + (endTime - startTime);

        return device;
    }


    /**
     * Returns an empty string unless the UserPrefs flag check passes, so no identifier is read
     * before then. In debug mode, a non-empty value stored in MediaStoreKv takes precedence over
     * DeviceInfo2.
     */
    public static String getDeviceId(Context context) {
        if (!UserPrefs.getInstance().isFlagSetDefaultFalse()) return "";
        if (DebugConfig.isDebug()) {
            String stored = MediaStoreKv.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (!TextUtils.isEmpty(stored)) return stored;
        }
        return DeviceInfo2.getComponentInfo(context);
    }

    /**
     * Uses the same gate and debug override as getDeviceId. Otherwise it reads the oaid from the
     * mdid info, and a null mdid makes this throw NullPointerException, which is why both builders
     * check mdid first.
     */
    public static String getOaidValue(Context context) {
        if (!UserPrefs.getInstance().isFlagSetDefaultFalse()) return "";
        if (DebugConfig.isDebug()) {
            String stored = MediaStoreKv.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (!TextUtils.isEmpty(stored)) return stored;
        }
        return ComponentManager.Companion.getInstance().getDeviceService().getMdidInfo().getOaid();
    }


    /**
     * noDeviceId is passed as includeDeviceId, so true adds the device id field.
     */
    public static JSONObject buildDeviceInfoFull(Context context, boolean noDeviceId) {
        return buildDeviceInfo(context, noDeviceId, true);
    }

    /**
     * Takes effect on the next buildDeviceInfo call. Turning caching off leaves the shared object
     * in place for a later re-enable.
     */
    public static void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    /**
     * Resets only the resolved oaid, so the next cached build with oaidOnly resolves it again. The
     * shared object keeps its other fields.
     */
    public static void clearCache() {
        cachedOaid = "";
    }

    /**
     * Starts from buildCommonInfo. If a given field exists, its string value is AES-encrypted and
     * stored under another key, and the plain field is removed. If encryption throws, the
     * exception is swallowed and the object is returned with that field unchanged.
     */
    public static JSONObject buildEncryptedInfo(Context context) {
        JSONObject info = buildCommonInfo(context);
        try {
            if (info.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String src = info.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                String res = AESUtils.encrypt(src);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), res);
                info.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception ignored) {

        }
        return info;
    }

    /**
     * The class lock serializes every run of this method over the shared object. Fields put on the
     * first call stay as first read. Each call then removes and re-puts the fields that can vary
     * with the flags or over time, so a value left by an earlier call with other flags does not
     * persist.
     */
    public static synchronized JSONObject buildCachedDeviceInfo(Context context, boolean noDeviceId, boolean oaidOnly) {
        long startTime = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                // Built only when no shared object exists yet. This method never refreshes these
                // values afterwards.
                if (cachedDeviceInfo == null) {
                    cachedDeviceInfo = new JSONObject();
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSdkCode());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper2.getVersionCode(context, context.getPackageName()));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper2.getVersionName(context, context.getPackageName()));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelReader.getChannel(context));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants5.channelName);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getTimeZoneName());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getTimeZoneId());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.getNetworkType(context));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }


                // Removed first, so the device id field is present only when the current call
                // passes both flags.
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (noDeviceId && oaidOnly) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceId(context));
                }
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (oaidOnly) {
                    String deviceId = getDeviceId(context);
                    // Resolution runs only while no oaid is cached and a device id exists. With an
                    // empty device id, for example while the UserPrefs gate returns empty,
                    // cachedOaid stays empty and is retried on the next call.
                    if (TextUtils.isEmpty(cachedOaid)) {
                        if (!TextUtils.isEmpty(deviceId)) {
                            cachedOaid = ComponentManager.Companion.getInstance().getDeviceService().resolveOaid(deviceId);
                        }
                    }

                    // Falls back to the raw device id, as in the uncached builder.
                    try {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedOaid);
                    } catch (Exception e) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                    }
                }

                // The device key and unique id are fetched only while their field is empty, so a
                // value obtained once is reused on later calls.
                if (TextUtils.isEmpty(cachedDeviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceService().getDeviceKey());
                }

                if (TextUtils.isEmpty(cachedDeviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUniqueDeviceId());
                }

                // Each remove-then-put pair replaces a value that may differ from the previous
                // call.
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.getDeviceId2(context));

                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.getStoredValue(context));

                MdidInfoBean mdid = ComponentManager.Companion.getInstance().getDeviceService().getMdidInfo();
                if (mdid != null) {
                    if (mdid.getOaid() != null) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidValue(context));
                    }
                    if (mdid.getCdid() != null) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdid.getCdid());
                    }
                }

                // The resource id is looked up again on every call rather than kept from the first
                // build.
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ResourceIdHelper.getInstance().resolveResourceId(AppHelper.getApplication().getResources()));


                // The timestamp is stored and hashed, as in the uncached path.
                long timestamp = System.currentTimeMillis();
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
                // The hash input matches the uncached layout, except that it ends with one fixed
                // piece after the timestamp rather than two.
                StringBuilder ba = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConstants5.channelName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (oaidOnly) {
                    ba.append(getDeviceId(context));
                }
                ba.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(timestamp).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String keyCode = Md5Utils.md5Hex(ba.toString()).toLowerCase();
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keyCode);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long endTime = SystemClock.elapsedRealtime();
        // Hand out a copy so callers cannot modify the cached object
        JSONObject copy;
        try {
            // Round-tripping through toString yields a separate object. If parsing fails, the
            // shared object itself is returned, and a caller's edits would then reach later
            // results.
            copy = new JSONObject(cachedDeviceInfo.toString());
        } catch (JSONException e) {
            return cachedDeviceInfo;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + (endTime - startTime);

        return copy;
    }
}
