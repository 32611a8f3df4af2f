/*
 * Gathers facts about the Android device, its SIM, network, screen, location and the app's own
 * package, each through a static method that queries a system service, Settings, PackageManager,
 * the runtime or a network interface. Several results are kept in static fields (imei, androidId,
 * macAddress, firstInstallTime, cachedCoordinates, the tablet flag), so later calls in the same
 * process skip the platform lookup and all callers share one value. The two user-agent strings are
 * filled by a task that initUserAgent hands to TaskExecutor, and the getters only read the fields,
 * so they return null until that task has run or a setter was called. Identifier lookups ask the
 * SdkInfo module from ModuleManager for opt-outs and for a custom ID that takes precedence over
 * the Android ID. Every method records its start time and prints its elapsed time only past a
 * fixed threshold, and that block never changes what the method returns.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo {
    /**
     * Result of the large-screen test. It is meaningful only once tabletChecked is true; before
     * that it holds the default false.
     */
    private static boolean tablet;
    /**
     * WebView default user agent. It is written by the initUserAgent task or by setWebUserAgent
     * and stays null until one of them runs.
     */
    private static String webUserAgent;
    /**
     * System property value read in the same initUserAgent task; null until then, or if the
     * property is absent.
     */
    private static String systemUserAgent;
    /**
     * Install timestamp in milliseconds since the epoch. Zero means not loaded, so a failed
     * lookup, which stores 0, is tried again on the next call.
     */
    private static long firstInstallTime;
    /**
     * Cached Settings.Secure value shared by getDeviceId and getAndroidId. Null means not loaded
     * yet.
     */
    private static String androidId;
    /**
     * Null means getImei has not resolved a value, and the next call queries again. A non-null
     * value, including the empty string, is returned as is without another lookup.
     */
    private static String imei = null;
    /**
     * Guards tablet. It is set before the screen test runs, so even a failed first test is never
     * repeated.
     */
    private static boolean tabletChecked;
    /**
     * Set once the user-agent task has been submitted, after which initUserAgent returns at its
     * first check.
     */
    private static boolean userAgentScheduled;
    /**
     * SDK level flag computed once when the class is initialized.
     */
    public final static boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    /**
     * Cached result of getMacAddress. Only non-null results are stored, so a null lookup is
     * retried, while an empty string is kept.
     */
    private static String macAddress = null;
    /**
     * Longitude then latitude from the first successful getLocation. Callers receive this same
     * array instance, so writing into it changes what later calls return.
     */
    private static double[] cachedCoordinates;

    /**
     * Reads the default display's metrics through WindowManager and joins width and height around
     * a separator string. For example, 1080 by 2340 gives "1080", the separator, then "2340". The
     * values follow the current rotation, so turning the device swaps the two numbers.
     */
    public static String getScreenSize(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        String size = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    public static String getImsi(Context context) {
        long startTime = System.currentTimeMillis();
        // An app whose targetSdkVersion is Q or higher never queries the subscriber ID, whatever
        // permissions it holds, and gets the fallback string below.
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {//阻止目标版本大于等于Q获取imsi
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // TelephonyManager is queried only when this runtime permission is granted; a denied
            // permission takes the same fallback path as the Q case.
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                    == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null result, for example with no SIM, is returned unchanged and is not
                // replaced by the fallback.
                String subscriberId = telephonyManager.getSubscriberId();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040466L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return subscriberId;
            }
        }
        // Shared fallback for both the target-SDK block and the denied permission.
        String fallback = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallback;
    }

    /**
     * Trims Build.MANUFACTURER and compares it to a fixed name, ignoring case. A null manufacturer
     * is replaced by a fixed string first, so the comparison always gets an argument.
     */
    public static boolean isManufacturerMatch() {
        long startTime = System.currentTimeMillis();
        String m = Build.MANUFACTURER;
        m = (m == null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : m.trim();
        boolean match = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(m);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return match;
    }

    /**
     * Reads an integer from Settings.Secure with a default of 0. Any non-zero value counts as
     * enabled, and any Throwable from the read yields false.
     */
    public static boolean isAdbEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        boolean enabled = false;
        try {
            enabled = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
        } catch (Throwable t) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * availableProcessors reports how many processors the runtime can use at this moment, so the
     * count can differ between calls on devices that switch cores on and off.
     */
    public static int getCpuCount() {
        long startTime = System.currentTimeMillis();
        int count = Runtime.getRuntime().availableProcessors();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Same read pattern as isAdbEnabled on a different Settings.Secure key: non-zero means
     * enabled, a missing key means 0, and a failure means false.
     */
    public static boolean isDevelopmentSettingsEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        boolean enabled = false;
        try {
            enabled = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
        } catch (Throwable t) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Delegates to PhoneUtils. Unlike the Settings checks, a Throwable here makes the method
     * return true, so a failure reads as a ready SIM.
     */
    public static boolean isSimCardReady() {
        long startTime = System.currentTimeMillis();
        boolean ready;
        try {
            ready = PhoneUtils.isSimCardReady();
        } catch (Throwable t) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * True only when a context is given, ConnectivityManager is available, and the active network
     * exists and reports connected. Every other case, including a caught exception, leaves false.
     */
    public static boolean isNetworkConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean connected = false;
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (mConnectivityManager != null) {
                    NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                    if (mNetworkInfo != null && mNetworkInfo.isConnected()) {
                        connected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return connected;
    }

    /**
     * Same test as isNetworkConnected, plus the active network must be of type WIFI. A connected
     * mobile network therefore returns false.
     */
    public static boolean isWifiConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean connected = false;
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (mConnectivityManager != null) {
                    NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                    if (mNetworkInfo != null && mNetworkInfo.isConnected()) {
                        if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            connected = true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return connected;
    }

    /**
     * On the first call it resolves the IMEI and stores it in the static imei field, and later
     * calls return the stored value. The local variable named imei shadows the field, which is why
     * the field is written as DeviceInfo.imei.
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long startTime = System.currentTimeMillis();
        if (imei != null) {
            if (!TextUtils.isEmpty(imei)) {
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }
            String cached = imei;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }

        String imei = null;
        SdkInfo depend = ModuleManager.getModule(SdkInfo.class);

        // On Android Q and above the lookup is skipped and the empty string is stored, so later
        // calls return "" without querying again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//阻止Android Q及以上获取imei
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            imei = "";
        } else {
            // Both the SdkInfo opt-out and the runtime permission must allow the query; otherwise
            // a warning is logged and the local value stays null.
            if (!depend.isImeiDisabled() &&
                    ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                            == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Android O and above has the dedicated getImei call, and earlier versions use
                // getDeviceId.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = telephonyManager.getImei();
                } else {
                    imei = telephonyManager.getDeviceId();
                }

                if (imei == null) {
                    DeviceInfo.imei = "";
                    LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
                }

            } else {
                LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Stores whatever the branches produced. When that is null, for example after a denied
        // permission or a null query result, the next call repeats the whole lookup.
        DeviceInfo.imei = imei;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imei;
    }

    /**
     * Only reads the field filled by initUserAgent or setWebUserAgent, so before either runs it
     * returns null.
     */
    public static String getWebUserAgent() {
        long startTime = System.currentTimeMillis();
        String ua = webUserAgent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ua;
    }

    /**
     * A stored value above zero is returned at once. Otherwise the app's own PackageInfo is read,
     * and a NameNotFoundException leaves 0, which is stored and retried on the next call.
     */
    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        if (firstInstallTime > 0) {
            long cached = firstInstallTime;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        PackageManager packMgr = context.getPackageManager();
        long installTime = 0;
        try {
            PackageInfo packageInfo = packMgr.getPackageInfo(context.getPackageName(), 0);
            installTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        firstInstallTime = installTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return installTime;
    }

    /**
     * Only reads the field filled by the initUserAgent task or setSystemUserAgent; null before
     * either has run.
     */
    public static String getSystemUserAgent() {
        long startTime = System.currentTimeMillis();
        String ua = systemUserAgent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ua;
    }

    /**
     * Reads versionName from the app's own PackageInfo. Any exception leaves the empty string, and
     * a package without a versionName in its manifest yields null.
     */
    public static String getVersionName(Context context) {
        long startTime = System.currentTimeMillis();
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Reads the integer versionCode from the app's own PackageInfo, returning 0 when the lookup
     * throws.
     */
    public static int getVersionCode(Context context) {
        long startTime = System.currentTimeMillis();
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * Takes the application from SdkInfo and the identifier that DeviceInfoCollector caches for
     * it. No application or an empty identifier returns false whatever flag was passed.
     */
    public static boolean xorByPackageParity(boolean flag) {
        long startTime = System.currentTimeMillis();
        Application application = ModuleManager.getModule(SdkInfo.class).getApplication();
        String pkg = application == null ? "" : DeviceInfoCollector.getCachedIdentifier(application);
        if (TextUtils.isEmpty(pkg)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The last character's code decides the result: an odd code keeps flag and an even code
        // inverts it. For example, 'a' (97) returns the flag unchanged and 'b' (98) returns its
        // opposite.
        char c = pkg.charAt(pkg.length() - 1);
        if (c % 2 != 1) flag = !flag;
        LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Prefers the SIM's country ISO code. If TelephonyManager is missing, throws, or reports null
     * or "", the default Locale's country is used in lower case, which is itself "" when the
     * locale has no country.
     */
    public static String getCountryCode(Context context) {
        long startTime = System.currentTimeMillis();
        String countrycode = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                countrycode = tm.getSimCountryIso();
            }
        } catch (Throwable ignored) {
        }
        if (countrycode == null || countrycode.equals("")) {
            Locale locale = Locale.getDefault();
            countrycode = locale.getCountry().toLowerCase();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countrycode;
    }

    /**
     * Stores the value and returns the same string so a caller can use the assignment inline.
     */
    public static String setSystemUserAgent(String ua) {
        long startTime = System.currentTimeMillis();
        systemUserAgent = ua;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ua;
    }

    /**
     * Same store-and-return as setSystemUserAgent, for the WebView user agent.
     */
    public static String setWebUserAgent(String ua) {
        long startTime = System.currentTimeMillis();
        webUserAgent = ua;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ua;
    }

    /**
     * Starts from a fixed string and replaces it with TelephonyManager.getSimOperator, the MCC and
     * MNC digits of the SIM. A null or empty operator result replaces the starting value too,
     * while a null context or a Throwable keeps it.
     */
    public static String getSimOperator2(Context context) {
        long startTime = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                s = tm.getSimOperator();
            } catch (Throwable ignored) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Builds a tag from the default Locale's language and a country code, both lower-cased,
     * through one format pattern. The SIM country is preferred; for example, language "en" with
     * SIM country "GB" is formatted from "en" and "gb".
     */
    public static String getLocaleTag(Context context) {
        long startTime = System.currentTimeMillis();
        String countryCode, ret = null;

        Locale locale = Locale.getDefault();
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                countryCode = tm.getSimCountryIso();
                if (countryCode != null && !countryCode.equals("")) {
                    ret = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), countryCode.toLowerCase());
                }
            }
        } catch (Throwable ignored) {
        }
        // Reached when the SIM path threw or gave no country; the Locale's own country takes its
        // place, so "en" with locale country "US" is formatted from "en" and "us".
        if (ret == null || ret.equals("")) {
            countryCode = locale.getCountry().toLowerCase();
            ret = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), countryCode.toLowerCase());
        }
        if (ret == null) ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Same trim-and-compare as isManufacturerMatch, against the fixed string built on its own
     * comparison line.
     */
    public static boolean isManufacturerEqual() {
        long startTime = System.currentTimeMillis();
        String m = Build.MANUFACTURER;
        m = (m == null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : m.trim();
        boolean equal = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(m);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equal;
    }

    /**
     * Calls xorByPackageParity with true, so the result is true for an odd last character and
     * false for an even one or for a missing identifier.
     */
    public static boolean checkPackageParity() {
        long startTime = System.currentTimeMillis();
        boolean result = xorByPackageParity(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Width in pixels of the default display in its current rotation, read the same way as
     * getScreenSize.
     */
    public static int getScreenWidth(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        int width = dm.widthPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return width;
    }

    /**
     * Height in pixels of the default display in its current rotation, read the same way as
     * getScreenSize.
     */
    public static int getScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        int height = dm.heightPixels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * Masks screenLayout down to its size bits. The size constants rise from small through normal
     * and large to xlarge, so the comparison with LARGE accepts both large and xlarge.
     */
    private static boolean isLargeScreen(Context context) {
        long startTime = System.currentTimeMillis();
        boolean large = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return large;
    }

    /**
     * True when either of the two providers queried here is enabled; both must be off for false.
     */
    private static boolean isLocationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        LocationManager lm = (LocationManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean gps_enabled = false;
        boolean network_enabled = false;
        gps_enabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        network_enabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean enabled = gps_enabled || network_enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Schedules the user-agent lookup at most once. It returns early if the task was already
     * submitted or if either field was already set, for example through a setter.
     */
    public static void initUserAgent(final Context context) {
        long startTime = System.currentTimeMillis();
        if (userAgentScheduled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (webUserAgent != null || systemUserAgent != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TaskExecutor.executeAsync(new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                try {
                    // The system value is stored first, so if the WebView call then throws, the
                    // system value stays and only the web value is missing. Errors are printed,
                    // not rethrown.
                    setSystemUserAgent(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    setWebUserAgent(WebSettings.getDefaultUserAgent(context));
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                long runElapsed = System.currentTimeMillis() - runStart;
                if (runElapsed > 1716174040465L) {
                    System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Set on the calling thread right after the task is handed off. A task that later fails is
        // never scheduled again, and both getters can keep returning null.
        userAgentScheduled = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The first call runs the large-screen test and caches it. Because tabletChecked is set before
     * the test, an exception from it leaves later calls returning the default false.
     */
    public static boolean isTablet(Context context) {
        long startTime = System.currentTimeMillis();
        if (tabletChecked) {
            boolean cached = tablet;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        tabletChecked = true;
        boolean largeScreen = isLargeScreen(context);
        tablet = largeScreen;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return largeScreen;
    }

    /**
     * Returns the stored pair if there is one. Otherwise it checks the permissions and whether
     * location is enabled, then picks a last known fix without requesting a new one.
     */
    public static double[] getLocation(Context context) {
        long startTime = System.currentTimeMillis();
        if (cachedCoordinates != null) {
            double[] cached = cachedCoordinates;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // From Android M the method gives up only when both location permissions are denied;
        // either one is enough to continue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                    != PackageManager.PERMISSION_GRANTED) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040466L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }

        if (!isLocationEnabled(context)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Location bestLocation = null;
        double[] loc = null;

        // Scans the last known fix of every enabled provider and keeps the one with the smallest
        // accuracy radius, where smaller is better. For example, a GPS fix at 12 m beats a network
        // fix at 40 m.
        for (String provider : lm.getProviders(true)) {
            Location lastLocation = lm.getLastKnownLocation(provider);
            if (lastLocation == null) continue;
            if (bestLocation == null || lastLocation.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = lastLocation;
            }
        }
        if (bestLocation != null) {
            // Longitude comes first in the array. Only a found fix is stored, so a null result is
            // tried again on the next call.
            loc = new double[] { bestLocation.getLongitude(), bestLocation.getLatitude() };
            cachedCoordinates = loc;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loc;
    }

    /**
     * Maps the active network to a label: no active network gives "", WIFI has one label, other
     * non-mobile types share another, and a caught exception returns whatever value was set before
     * it.
     */
    public static String getNetworkType(Context context) {
        long startTime = System.currentTimeMillis();
        String netType = "";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040466L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes fall into three listed groups, GPRS and EDGE, UMTS through
                // TD_SCDMA, and LTE, each with its own label. Any subtype not listed, such as
                // NETWORK_TYPE_NR or NETWORK_TYPE_UNKNOWN, gets the default label.
                int nType = info.getSubtype();
                switch (nType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }

            } else {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return netType;
    }

    /**
     * Tries sources in a fixed order: the custom ID from SdkInfo, then the debug-only tokens, then
     * the cached Android ID, then a fresh Android ID lookup. The first non-empty value wins.
     */
    public static String getDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        SdkInfo depend = ModuleManager.getModule(SdkInfo.class);
        if (depend != null) {
            String pushId = depend.getCustomDeviceId();
            if (!TextUtils.isEmpty(pushId)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040466L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return pushId;
            }
        }
        // debug mode only: external token and stored token
        if (depend != null && depend.isDebug()) {
            String externalToken = getIdFromProviders(context, depend.getTokenKey());
            if (!TextUtils.isEmpty(externalToken)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040466L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return externalToken;
            }
            externalToken = TokenStore.getToken(context, depend.getTokenKey());
            if (!TextUtils.isEmpty(externalToken)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040466L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return externalToken;
            }
        }
        if (androidId != null) {
            String cached = androidId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // When SdkInfo disables the Android ID, "" is returned and nothing is stored, so the check
        // runs again on every call.
        if (depend.isAndroidIdDisabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        // getAndroidId stores its own result as well; storing only non-empty values here keeps an
        // empty value from being cached by this path.
        String did = getAndroidId(context);
        if (!TextUtils.isEmpty(did)) {
            androidId = did;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return did;
    }

    /**
     * Tries the clipboard token and then the content provider token for the given key, returning
     * the first non-empty one or "" when neither has a value. The local named imei holds whichever
     * token is found.
     */
    public static String getIdFromProviders(Context context, String key) {
        long startTime = System.currentTimeMillis();
        String imei = null;

        imei = TokenStore.readClipboardToken(context, key);
        if (!TextUtils.isEmpty(imei)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }
        imei = TokenStore.queryProviderToken(context, key);
        if (!TextUtils.isEmpty(imei)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Resolves the app's own uid and package through PackageManager and asks AppOpsManager for the
     * mode of an operation.
     */
    public static boolean isAppOpAllowed(Context context) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int mode;
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // the result of the first check is not used
                appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        appInfo.uid, appInfo.packageName);
                // Only MODE_ALLOWED counts. MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT all return
                // false, as does any exception, while devices below KitKat return true.
                mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        appInfo.uid, appInfo.packageName);
            } catch (Exception e) {
                e.printStackTrace();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040466L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mode == AppOpsManager.MODE_ALLOWED;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * 获取手机mac地址
     */
    public static String getMacAddress(Context context) {
        // Returns the stored address when present. Otherwise the source depends on the SDK level:
        // WifiInfo below M, the first line of a shell command from M up to N, and a named network
        // interface from N on.
        long startTime = System.currentTimeMillis();
        if (macAddress != null) {
            String cached = macAddress;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        String macSerial = null;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            macSerial = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {//24=android 7.0
            macSerial = readShellOutput();
        } else {
            macSerial = readMacFromInterface();
        }

        // Any non-null result is stored, including "" from readMacFromInterface or
        // getWifiMacAddress, so an empty result is never looked up again, while a null one is.
        if (macSerial != null) {
            macAddress = macSerial;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return macSerial;
    }

    /**
     * Runs a command through Runtime.exec and keeps only the first output line, trimmed. No
     * output, or an IOException, returns null.
     */
    private static String readShellOutput() {
        long startTime = System.currentTimeMillis();
        String result = null;
        String line = "";
        Process pp = null;
        LineNumberReader input = null;
        InputStreamReader ir = null;
        try {
            pp = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ir = new InputStreamReader(pp.getInputStream());
            input = new LineNumberReader(ir);
            // The loop leaves at the first non-null line, so any later output lines are never
            // read.
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    result = line.trim();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored value if there is one. The SdkInfo opt-out returns "" without storing it,
     * and a null context returns null.
     */
    public static String getAndroidId(Context context) {
        long startTime = System.currentTimeMillis();
        if (androidId != null) {
            String cached = androidId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        SdkInfo depend = ModuleManager.getModule(SdkInfo.class);
        if (depend.isAndroidIdDisabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String androidId = null;
        if (context != null) {
            // The Settings.Secure result is stored even when it is null, so a null result leads to
            // a fresh query next time. The local androidId shadows the field, hence the qualified
            // write.
            androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DeviceInfo.androidId = androidId;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return androidId;
    }

    /**
     * 获取mac地址
     *
     * @param context 上下文
     * @return 地址
     */
    private static String getWifiMacAddress(Context context) {
        // A null context returns "" (which getMacAddress then stores). A failure in
        // getConnectionInfo leaves wifiInfo null, and that case returns null, so it is retried
        // later.
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        WifiManager wifiMan = null;
        WifiInfo wifiInfo = null;
        wifiMan = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            wifiInfo = wifiMan.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wifiInfo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String macAddress = wifiInfo.getMacAddress();
        if (!TextUtils.isEmpty(macAddress)) {
            // Upper-casing uses Locale.ENGLISH so hex letters convert the same way under any
            // default locale, for example a Turkish one.
            macAddress = macAddress.toUpperCase(Locale.ENGLISH);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return macAddress;
    }

    private static String readMacFromInterface() {
        long startTime = System.currentTimeMillis();
        String result;
        try {
            // getNetworkInterfaces can return null when there are no interfaces; calling
            // nextElement on it then lands in the catch below, which returns "".
            Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
            NetworkInterface nif;
            // nextElement() throws once the interfaces are exhausted; that ends up in the catch below
            do {
                nif = all.nextElement();
                if (nif == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174040466L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return "";
                }
            } while (!nif.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // getHardwareAddress is null for interfaces without a hardware address, and that case
            // returns "".
            byte[] macBytes = nif.getHardwareAddress();
            if (macBytes == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040466L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            StringBuilder res1 = new StringBuilder();
            // Each byte of the address is formatted with the same pattern, so a 6-byte address
            // gives six formatted pieces joined in order.
            for (byte b : macBytes) {
                res1.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
            }

            if (!TextUtils.isEmpty(res1)) {
                // Drops only the last character of the joined string and leaves every earlier
                // piece intact; an empty builder is skipped so deleteCharAt is not called on it.
                res1.deleteCharAt(res1.length() - 1);
            }
            result = res1.toString();
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
