/*
 * Answers device and ROM questions from static state gathered once at class load: the lowercased
 * brand, plus a ROM type and version string read from a system property file (below API 26) or a
 * reflected static getter. Brand, model and ROM-type checks compare those values with decoded
 * marker strings. The version checks run a decoded pattern over the ROM version, split the match
 * into numeric components and compare them against fixed thresholds, each ANDed with
 * isSpecialDevice. Separately, isFloatingWindowAllowed reads an app-op mode or an application
 * flag, and isLargeScreenCached memoises a screen-size test.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RomUtils2 {
    private static final String sysPropKeyA;
    private static final String appOpsKey;
    private static final String propertyKey;
    private static final String versionMarker;
    private static final String modelMarkerB;
    private static final String modelMarkerA;
    private static final String brandMarker;
    /**
     * Boards matched exactly against Build.BOARD in isBoardInList.
     */
    private static final String[] specialBoards;
    /**
     * Set once the large-screen result below has been computed; it guards largeScreenCached, not a
     * floating-window result.
     */
    private static boolean floatingCached;
    private static boolean largeScreenCached;
    private static final String brand;
    /**
     * Both ROM fields are lowercased or null; they stay null if the reflective lookup in the
     * static block throws, which makes hasRomType and every isRomType check false.
     */
    private static String romType;
    private static String romVersion;

    static {
        floatingCached = false;
        largeScreenCached = false;
        specialBoards = new String[0];
        sysPropKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
        appOpsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        propertyKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        versionMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
        modelMarkerB = StringDecoder.decode(new byte[]{}, new byte[]{});
        modelMarkerA = StringDecoder.decode(new byte[]{}, new byte[]{});
        brandMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Lowercased so every contains check must use a lowercase marker to match.
        brand = Build.BRAND.toLowerCase();
        Properties properties = new Properties();
        // Below API 26 the properties are first read from a file under the system directory
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream sfi = null;
            try {
                sfi = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                properties.load(sfi);
            }
            catch(Exception sfi2) {
                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), sfi2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            finally {
                CommonUtils.closeQuietly(sfi);
            }
        }

        // A failure to find the getter class or method lands in the catch, leaving both ROM fields
        // null.
        try {
            // Values missing from the file are looked up through a reflected static getter
            Method get = Class.forName(StringDecoder.decode(new byte[]{80, 94, 87, 74, 89, 88, 80, 23, 86, 74, 31, 99, 74, 75, 66, 84, 89, 105, 75, 86, 65, 85, 65, 76, 95, 84, 71}, new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{String.class});
            RomUtils2.romType = RomUtils2.getSystemProperty(properties, get, StringDecoder.decode(new byte[]{67, 95, 29, 85, 95, 68, 93, 23, 76, 80, 31, 70, 86, 74, 69, 88, 91, 87, 23, 87, 80, 93, 86}, new byte[]{}));
            RomUtils2.romVersion = RomUtils2.getSystemProperty(properties, get, StringDecoder.decode(new byte[]{67, 95, 29, 90, 67, 88, 88, 93, 23, 93, 88, 67, 67, 84, 87, 72, 26, 80, 93}, new byte[]{}));
        }
        catch(Exception v1_1) {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), v1_1, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean brandContainsA() {
        return RomUtils2.brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** Brands whose landscape width leaves out the status bar on both sides before Android O. */
    public static boolean brandContainsB() {
        return RomUtils2.brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandMarkerMatch() {
        return RomUtils2.brand.contains(RomUtils2.brandMarker);
    }

    /**
     * Reads the app-op mode through a reflected AppOpsManager method taking op, uid and package.
     * Only MODE_ALLOWED yields true; any other mode, a null manager or a reflection failure yields
     * false.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkAppOp(Context context, int op) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }

        AppOpsManager manager = (AppOpsManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            Method method = manager.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{int.class, int.class, String.class});
            // Binder.getCallingUid returns this process's own uid when not inside an incoming
            // binder call.
            Object v1_1 = method.invoke(manager, new Object[]{op, Binder.getCallingUid(), context.getPackageName()});
            return ((Integer)v1_1).intValue() == AppOpsManager.MODE_ALLOWED ? true : false;
        }
        catch(Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Prefers the loaded Properties and falls back to invoking the getter statically (null
     * receiver), swallowing its exceptions. The result is lowercased, or null when both sources
     * miss.
     */
    @Nullable
    private static String getSystemProperty(Properties props, Method get, String key) {
        String property = props.getProperty(key);
        if(property == null) {
            try {
                property = (String)get.invoke(null, key);
            }
            catch(Exception e) {
            }
        }

        return property == null ? property : property.toLowerCase();
    }

    public static boolean hasRomType() {
        return !TextUtils.isEmpty(RomUtils2.romType);
    }

    public static boolean isBrandMatchA() {
        return RomUtils2.brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                RomUtils2.brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandMatchB() {
        return RomUtils2.brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                RomUtils2.brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Exact, case-sensitive match; a null BOARD is never in the list.
     */
    private static boolean isBoardInList(String[] boards) {
        String board = Build.BOARD;
        if(board == null) {
            return false;
        }

        for(String b : boards) {
            if(board.equals(b)) {
                return true;
            }
        }

        return false;
    }

    /**
     * On KitKat and later the app-op check decides alone; on older releases a single bit of the
     * application flags decides, and any exception leaves the result false.
     */
    public static boolean isFloatingWindowAllowed(Context context) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return RomUtils2.checkAppOp(context, 24);
        }

        boolean result = false;
        try {
            if((context.getApplicationInfo().flags & 0x8000000) == 0x8000000) {
                result = true;
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private static boolean isLargeScreen(Context context) {
        // The low four bits of screenLayout hold the size class, where 3 is large and 4 is xlarge,
        // so both count as large.
        return (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }

    /**
     * The first call computes and stores the answer; later calls ignore their context and return
     * the stored value even if the configuration changed.
     */
    public static boolean isLargeScreenCached(Context context) {
        if(RomUtils2.floatingCached) {
            return RomUtils2.largeScreenCached;
        }

        RomUtils2.largeScreenCached = RomUtils2.isLargeScreen(context);
        RomUtils2.floatingCached = true;
        return RomUtils2.largeScreenCached;
    }

    public static boolean isManufacturerMatch() {
        // Whole-string equality after lowercasing, unlike the substring brand checks.
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Defaults to true when the version, the pattern match or the matched text is missing, so the
     * outcome then rests on isSpecialDevice alone.
     */
    public static boolean isMinVersionOk() {
        boolean ok = true;
        if(RomUtils2.romVersion != null && !RomUtils2.romVersion.equals("")) {
            Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(RomUtils2.romVersion);
            if(matcher.find()) {
                String versionStr = matcher.group();
                if(versionStr != null && !versionStr.equals("")) {
                    String[] v = versionStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Version text that does not split into exactly three components is accepted
                    // rather than rejected.
                    if(v.length != 3) {
                        ok = true;
                    }
                    else {
                        // Components compare against a 5, 2, 4 threshold: 5.2.3 gives false, 5.2.4
                        // and 5.3.0 give true, 4.9.9 gives false. A non-numeric component makes
                        // parseInt throw NumberFormatException to the caller.
                        int majorVer = Integer.parseInt(v[0]);
                        if(majorVer < 5) {
                            ok = false;
                        }
                        else if(majorVer != 5) {
                            ok = true;
                        }
                        else {
                            int minorVer = Integer.parseInt(v[1]);
                            if(minorVer < 2) {
                                ok = false;
                            }
                            else if(minorVer != 2) {
                                ok = true;
                            }
                            else {
                                ok = Integer.parseInt(v[2]) < 4 ? false : true;
                            }
                        }
                    }
                }
            }
        }

        // Even a passing version yields false unless the device is special.
        return RomUtils2.isSpecialDevice() && ok;
    }

    public static boolean isModelMatchA() {
        String model = Build.MODEL;
        // Null-safe and lowercased, so the marker must be lowercase.
        return model == null ? false : model.toLowerCase().contains(RomUtils2.modelMarkerA);
    }

    public static boolean isModelMatchB() {
        String model = Build.MODEL;
        return model == null ? false : model.toLowerCase().contains(RomUtils2.modelMarkerB);
    }

    /**
     * Comparing the constant against romType keeps a null romType from throwing; it simply returns
     * false.
     */
    public static boolean isRomTypeA() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(RomUtils2.romType);
    }

    public static boolean isRomTypeB() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(RomUtils2.romType);
    }

    public static boolean isRomTypeC() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(RomUtils2.romType);
    }

    public static boolean isRomTypeD() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(RomUtils2.romType);
    }

    public static boolean isRomTypeE() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(RomUtils2.romType);
    }

    /**
     * With specialBoards as initialised, the board test never matches and the result equals
     * isVersionMatch.
     */
    public static boolean isSpecialDevice() {
        return RomUtils2.isBoardInList(RomUtils2.specialBoards) || RomUtils2.isVersionMatch();
    }

    /**
     * Only the first component matters: 7.1 gives true and 8.0 gives false. A missing or unmatched
     * version leaves the result false.
     */
    public static boolean isVersionBelow8() {
        boolean below = false;
        if(RomUtils2.romVersion != null && !RomUtils2.romVersion.equals("")) {
            Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(RomUtils2.romVersion);
            if(matcher.find()) {
                String versionStr = matcher.group();
                if(versionStr != null && !versionStr.equals("")) {
                    String[] v = versionStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(v.length < 1) {
                        below = false;
                    }
                    else if(Integer.parseInt(v[0]) < 8) {
                        below = true;
                    }
                    else {
                        below = false;
                    }
                }
            }
        }

        return RomUtils2.isSpecialDevice() && below;
    }

    /**
     * Substring test on the lowercased version, so the marker must also be lowercase to match.
     */
    public static boolean isVersionMatch() {
        return !TextUtils.isEmpty(RomUtils2.romVersion) && RomUtils2.romVersion.contains(RomUtils2.versionMarker);
    }
}
