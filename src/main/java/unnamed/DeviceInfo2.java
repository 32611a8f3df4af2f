/*
 * Static helpers that read device, SIM, locale, time zone, network, screen and clipboard state
 * from Android system services, and report a risk level from RomUtils2 checks. Each method gets
 * its service through getSystemService with a name from StringDecoder.decode, and most of them
 * turn failures into a fallback value. Two static caches, deviceId and statusBarHeight, are filled
 * on the first successful call and returned after that, so later calls skip the lookup.
 * setViewStatusBarHeight builds on getStatusBarHeight, and the risk methods only combine RomUtils2
 * predicates.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo2 {
    /**
     * Returned by getDeviceId in place of a real identifier on Q and later, or when UserPrefs
     * reports a logged-in user.
     */
    private static String defaultValue = "";

    /**
     * Cache for getDeviceId. It stays null until a permitted read succeeds, so while the
     * permission is denied every call tries again.
     */
    private static String deviceId = null;

    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;
    public static final int LEVEL_6 = 6;
    /**
     * The checks run in order, so a device that matches both isManufacturerMatch and isBrandMatchB
     * gets LEVEL_2. A device that matches neither gets LEVEL_1.
     */
    public static int getRiskLevel() {
        if(RomUtils2.isManufacturerMatch()){
            return LEVEL_2;
        }

        if (RomUtils2.isBrandMatchB()){
            return LEVEL_3;
        }

        return LEVEL_1;
    }

    /**
     * 是否有风险
     */
    public static boolean isRiskyEnvironment(){
        // The result is true as soon as any RomUtils2 predicate holds. The branch order only
        // changes which checks run, not the answer.
        if(RomUtils2.brandContainsA() || RomUtils2.isBrandMatchA() || RomUtils2.isSpecialDevice()){
            return true;
        } else if(RomUtils2.isBrandMatchB()) {
            return true;
        } else if(RomUtils2.isModelMatchA() || RomUtils2.isModelMatchB()) {
            return true;
        } else if(RomUtils2.isManufacturerMatch()) {
            return true;
        }

        return false;
    }

    /**
     * Returns the SIM operator from TelephonyManager. A null context, or any Throwable such as one
     * from a null manager, returns the decoded fallback instead.
     */
    public static String getSimOperator3(Context context) {
        String simOperatorStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (context != null) {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return tm.getSimOperator();
            }
        } catch (Throwable e) {

        }
        return simOperatorStr;
    }

    /**
     * 获取设备唯一识别码
     */
    public static String getDeviceId(Context context) {
        // Either of these conditions skips the telephony lookup entirely and never touches the
        // cache.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || UserPrefs.getInstance().isLoggedIn()) {
            return defaultValue;
        } else {
            if (null != deviceId) {
                return deviceId;
            }
            TelephonyManager phone = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (null != phone) {
                // Without the granted permission the cache stays unset and null is returned.
                if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                    deviceId = phone.getDeviceId();
                }
            }
            return deviceId;
        }
    }

    /**
     * 获取设备当前语言代码
     */
    public static String getLocaleCode(Context context) {
        // The code is built in two stages: the SIM country first, then the locale country when the
        // SIM gives none.
        String simCountryCode = null;
        Locale locale = Locale.getDefault();
        try {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telManager != null) {
                simCountryCode = telManager.getSimCountryIso();
                if (simCountryCode != null && !simCountryCode.equals("")) {
                    // Both parts are lowercased before formatting, so language en with SIM country
                    // US is formatted from en and us.
                    simCountryCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), simCountryCode.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }
        // Reached when there is no telephony manager, no SIM country, or the lookup threw, so the
        // default locale's own country fills in.
        if (simCountryCode == null || simCountryCode.equals("")) {
            simCountryCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (simCountryCode == null) {
            simCountryCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return simCountryCode;
    }

    /**
     * 获取当前时区名称
     */
    public static String getTimeZoneName() {
        TimeZone tz = TimeZone.getDefault();
        // Gives the short standard-time name whether or not daylight saving is in effect, in the
        // default locale. For America/New_York this is EST in an English locale.
        String displayName = tz.getDisplayName(false, TimeZone.SHORT);
        return displayName;
    }

    /**
     * 系统顶部StateBar 高度，-1 表示尚未获取
     */
    private static int statusBarHeight = -1;

    /**
     * Loads a class by reflection, creates an instance and reads a field whose value is parsed as
     * a resource id, then resolves that id to pixels. On any exception the cache keeps -1, which
     * is returned and makes the next call retry.
     */
    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight != -1) {
            return statusBarHeight;
        }
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get(object).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static void setViewStatusBarHeight(Context context, View view) {
        // Below KITKAT the view is left unchanged. A view with no layout params is also skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams LayoutParams = view.getLayoutParams();
            int statusHeight = getStatusBarHeight(context);
            if (null != LayoutParams) {
                LayoutParams.height = statusHeight;
                view.setLayoutParams(LayoutParams);
            }
        }
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    public static String getNetworkType(Context context) {
        String netWorkType = "";
        try {
            // A null manager throws inside the try and is caught, which leaves the initial value.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (null == networkInfo) {
                // With no active network the initial value is returned rather than a label.
                return netWorkType;
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes fall into three labels. GPRS, EDGE, CDMA, 1xRTT and iDEN share
                // one; UMTS, EVDO 0 and A, and the HSPA family share another; every other subtype
                // takes the default.
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN: {
                        netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    }
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA: {
                        netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    }
                    default: {
                        netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    }
                }
            } else {
                // Any connection type other than Wi-Fi or mobile gets its own label.
                netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netWorkType;
    }

    public static String getSimCountry(Context context) {
        String sim_country = null;
        try {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telManager != null) {
                // A null ISO string throws here and is swallowed, so control falls through to the
                // locale country below.
                sim_country = telManager.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable e) {
        }
        if (sim_country == null || sim_country.equals("")) {
            sim_country = Locale.getDefault().getCountry().toLowerCase();
        }
        return sim_country;
    }

    /**
     * 按资源标识获取高度，找不到时返回 0
     */
    public static int getNavigationBarHeight(Context context) {
        // This first lookup only checks that the resource exists. The size is read through a
        // second lookup.
        int id = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (id != 0) {
            int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 未授予时请求权限
     */
    public static void requestLocationPermission(Activity activity) {
        // Runtime permission requests exist only from M onward, so on older releases, or with a
        // null activity, nothing happens.
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{}, 0);
            }
        }
    }


    /**
     * 检查网络是否链接
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            // Only NoSuchFieldError is caught here. Other exceptions from the manager reach the
            // caller.
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (mConnectivityManager != null) {
                    NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                    if (mNetworkInfo != null && mNetworkInfo.isConnected()) {
                        return true;
                    }
                }
            } catch (NoSuchFieldError error) {
                error.printStackTrace();
            }
        }
        return false;
    }


    /**
     * 检查是否是WIFI
     */
    public static boolean isWifiConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (mConnectivityManager != null) {
                    NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                    // Requires an active network that is both connected and of TYPE_WIFI, so a
                    // Wi-Fi network that is still connecting reports false.
                    if (mNetworkInfo != null && mNetworkInfo.isConnected()
                            && mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        return true;
                    }
                }
            } catch (Exception error) {
                error.printStackTrace();
            }
        }
        return false;
    }


    public static String getScreenSize(Context context) {
        final WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        // Joins the pixel width and height with a decoded separator, for example 1080 before it
        // and 2340 after it.
        return outMetrics.widthPixels + StringDecoder.decode(new byte[]{}, new byte[]{}) + outMetrics.heightPixels;
    }

    /**
     * 获取系统参数
     */
    private static String getSystemProperty(String propName, String defaultVal) {
        String prop = defaultVal;
        try {
            Class cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method get = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            // Called with propName and defaultVal. Any exception, including a missing class or
            // method, returns defaultVal unchanged.
            prop = (String) get.invoke(cls, propName, defaultVal);
        } catch (Exception ex) {
        }
        return prop;
    }

    public static int getScreenWidth(Context mActivity) {
        WindowManager windowManager = (WindowManager) mActivity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();
        // Width in pixels of the default display, as reported by Display.getWidth.
        return display.getWidth();
    }

    /**
     * 获取剪贴板的文字信息
     */
    public static CharSequence getClipboardText(Context context) {
        CharSequence text = null;
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Null is returned when the clipboard holds no text or when the lookup throws.
            text = clipboardManager.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * 复制信息到剪贴板
     */
    public static void copyToClipboard(Context context, String msg) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike getClipboardText, this has no try, so a failing lookup reaches the caller.
        clipboardManager.setText(msg);
    }

    /**
     * 获取组件信息
     */
    public static String getComponentInfo(Context context) {

        // Reads the name from the current config of the ComponentManager singleton.
        return ComponentManager.Companion.getInstance().getConfig().getName();
    }


}
