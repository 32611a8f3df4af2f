/*
 * Gathers device, SIM, network, screen and app-package details through static helpers that query
 * Android system services, settings or java.net interfaces on each call. Many helpers catch
 * failures and fall back to an empty string, null, zero or false instead of throwing. Two pieces
 * of static state outlive a single call: a tablet result that isTablet computes once, and a value
 * that setStoredValue fills once and getStoredValue reads. getMacAddress depends on
 * getLocalIpAddress to choose the interface whose hardware address it formats.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

/**
 * 设备信息类
 */
public class DeviceInfo4 {

    /**
     * Evaluated once when the class initializes; true from API level 19 upward.
     */
    public static final boolean IS_KITKAT_OR_HIGHER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    /**
     * Write-once slot: setStoredValue fills it only while it is null or empty, and getStoredValue
     * turns null into "".
     */
    private static String storedValue;

    /**
     * Set before the tablet check runs, so isTablet computes cachedTablet at most once per
     * process.
     */
    private static boolean tabletChecked;
    private static boolean cachedTablet;
    /**
     * Masks screenLayout down to its size bits and compares the result; the size constants run
     * SMALL=1, NORMAL=2, LARGE=3, XLARGE=4, so LARGE and XLARGE pass while UNDEFINED (0) fails.
     */
    private static boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
    /**
     * Returns "" only for a null context; otherwise it returns whatever getLine1Number gives,
     * which can be null, and nothing here catches exceptions from the service lookup.
     */
    public static String getPhoneNumber(Context context) {
        String phoneNumber = "";

        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            phoneNumber = tm.getLine1Number();
        }

        return phoneNumber;
    }
    /**
     * Prefers the SIM country, lowercased and formatted together with the default locale's
     * lowercased language; an empty or missing SIM value, or any Throwable, falls back to the
     * locale's own language and country. For example, language "zh" and SIM "CN" go into the
     * format as "zh" and "cn".
     */
    @SuppressWarnings("deprecation")
    public static String getCountryCode(Context context) {
        Locale locale = Locale.getDefault();
        String res = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                res = tm.getSimCountryIso();
                if (res != null && !res.equals("")) {
                    res = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), res.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }
        if (res == null || res.equals("")) {
            res = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (res == null) {
            res = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return res;
    }
    /**
     * Pixel width from the resources' display metrics, so it follows the current orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The decoded default is returned for a null context or when the lookup throws; otherwise
     * getSimOperator replaces it, possibly with null or "".
     */
    public static String getSimOperator4(Context context) {
        String operator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                operator = tm.getSimOperator();
            } catch (Throwable e) {
            }
        }
        return operator;
    }
    /**
     * Later calls ignore their context and return the cached answer. If isLargeScreen throws, the
     * flag is already set and cachedTablet stays false, so every later call returns false.
     */
    @SuppressWarnings("deprecation")
    public static boolean isTablet(Context context) {
        if (tabletChecked) {
            return cachedTablet;
        }
        tabletChecked = true;
        cachedTablet = isLargeScreen(context);
        return cachedTablet;
    }
    /**
     * Reads this app's own package with flags 0; returns "" when the lookup throws, though
     * versionName itself may be null.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }
    /**
     * Fills a new DisplayMetrics from the default display and joins width and height with a
     * decoded separator, e.g. 1080 and 1920 give "1080", the separator, then "1920".
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels; // 宽度（PX）
        int height = dm.heightPixels; // 高度（PX）
        return width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
    }
    /**
     * True only when an active network exists and reports connected. Only NoSuchFieldError is
     * caught, so other exceptions propagate.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean res = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        res = true;
                    }
                }
            } catch (NoSuchFieldError ex) {
                ex.printStackTrace();
            }
        }
        return res;
    }
    /**
     * Null for a null context; otherwise the value comes from the secure settings table under a
     * decoded key.
     */
    public static String getAndroidId(Context context) {
        String androidId = null;
        if (context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return androidId;
    }

    /**
     * Never returns null: an unset or empty slot yields "".
     */
    public static String getStoredValue(Context context) {
        if (TextUtils.isEmpty(storedValue)) {
            return "";
        }
        return storedValue;
    }
    /**
     * Picks the interface owning the first address from getLocalIpAddress and formats its hardware
     * bytes. A null address or a null hardware address ends in an exception that is caught, so the
     * result is null.
     */
    public static String getMacAddress() {
        String strMacAddr = null;
        try {
            InetAddress ip = getLocalIpAddress();
            byte[] b = NetworkInterface.getByInetAddress(ip).getHardwareAddress();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < b.length; i++) {
                if (i != 0) {
                    buffer.append(':');
                }
                // Masking widens a signed byte correctly: byte -1 becomes 255, giving "ff" rather
                // than "ffffffff".
                String str = Integer.toHexString(b[i] & 0xFF);
                // Pads to two digits, e.g. 0x0A gives "a" then "0a"; after uppercasing, bytes
                // 0x0A, 0xFF read "0A:FF".
                buffer.append((str.length() == 1) ? ("0" + str) : str);
            }
            strMacAddr = buffer.toString().toUpperCase();
        } catch (Exception e) {
        }
        return strMacAddr;
    }
    /**
     * True only when the active network is connected and its type is TYPE_WIFI; any Exception
     * yields false.
     */
    public static boolean isWifiConnected(Context context) {
        boolean res = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null) {
                        if (networkInfo.isConnected()) {
                            int nType = networkInfo.getType();
                            if (nType == ConnectivityManager.TYPE_WIFI) {
                                res = true;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return res;
    }
    /**
     * Returns 0 when the package lookup throws.
     */
    public static int getAppVersionCode(Context context) {
        int versonCode = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versonCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versonCode;
    }
    /**
     * Walks interfaces in enumeration order and returns the first address that is not loopback and
     * whose host text lacks a decoded marker. The inner break keeps that candidate, and the outer
     * check stops the scan. Returns null if nothing qualifies or a SocketException occurs.
     */
    public static InetAddress getLocalIpAddress() {
        InetAddress inetAddress = null;
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress.getHostAddress()
                            .indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
                        break;
                    } else {
                        // Clearing a rejected address matters: without it, a rejected last address
                        // of one interface would pass the outer null check and be returned.
                        inetAddress = null;
                    }
                }
                if (inetAddress != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return inetAddress;
    }
    /**
     * Returns "" when there is no active network or anything throws. Wi-Fi gets one label and
     * other non-mobile types another. Mobile subtypes fall into four groups, each with one label.
     */
    @SuppressWarnings("deprecation")
    public static String getNetworkType(Context context) {
        String strNetworkType = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return strNetworkType;
            }
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                // The subtype is read only for mobile networks; for example HSPAP lands in the
                // second group.
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // Subtypes not listed above, such as newer or unknown ones, share this label.
                    default:
                        strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strNetworkType;
    }
    /**
     * A non-empty SIM ISO is returned unchanged, without lowercasing. Otherwise the default
     * locale's country is lowercased and returned, which can itself be "".
     */
    @SuppressWarnings("deprecation")
    public static String getCountryIso(Context context) {
        String res = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                res = tm.getSimCountryIso();
            }
        } catch (Throwable e) {
        }
        String country = null;
        if (res == null || res.equals("")) {
            country = Locale.getDefault().getCountry();
            country = country.toLowerCase();
        }
        if (country != null) {
            return country;
        }
        return res;
    }
    /**
     * Nothing here guards a null context or service or catches exceptions, and the returned id may
     * be null.
     */
    public static String getDeviceId2(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String deviceId = tm.getDeviceId();
        return deviceId;
    }
    /**
     * First non-empty value wins: setting "a" then "b" keeps "a". Passing null or "" leaves the
     * slot open for a later call.
     */
    public static void setStoredValue(String rawValue) {
        if (TextUtils.isEmpty(storedValue)) {
            storedValue = rawValue;
        }
    }
}
