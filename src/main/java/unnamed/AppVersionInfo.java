/*
 * Reads the app's version name once from PackageManager, caches it, then splits it by a decoded
 * separator to derive numeric major, minor and patch parts and a combined major/minor string. All
 * caches are static and shared by every caller. Each part getter fills its cache lazily through
 * getVersionName, so the first call does the package lookup and later calls reuse the stored
 * values.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionInfo {
    /**
     * -1 means "not computed yet"; when the version name has too few segments the part stays -1
     * and is re-parsed on every call.
     */
    private static int majorVersion = -1;
    private static int minorVersion = -1;

    private static String fullVersion;

    private static int patchVersion = -1;

    private static String versionName;

    private static int getMajorVersion(Context context) {

        if (majorVersion == -1) {
            // Integer.parseInt throws NumberFormatException on a non-numeric segment, and nothing
            // in this class catches it.
            String[] versions = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (versions.length != 0) {
                majorVersion = Integer.parseInt(versions[0]);
            }
        }

        return majorVersion;
    }

    private static int getMinorVersion(Context context) {

        if (minorVersion == -1) {
            String[] versions = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A name that splits into the segments 2 and 5 gives minor 5, while patch stays -1
            // because there are fewer than three segments.
            if (versions.length >= 2) {
                minorVersion = Integer.parseInt(versions[1]);
            }
        }
        return minorVersion;
    }

    public static int getPatchVersion(Context context) {
        if (patchVersion == -1) {
            String[] versions = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (versions.length >= 3) {
                patchVersion = Integer.parseInt(versions[2]);
            }
        }
        return patchVersion;
    }

    public static String getFullVersion(Context context) {
        // Built only when null or empty and never refreshed, so a part that was -1 at that moment
        // stays -1 inside the cached string; with major 2 and minor 5 the result is 2, the
        // separator, then 5.
        if (fullVersion == null || fullVersion.equals("")) {
            fullVersion = getMajorVersion(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMinorVersion(context);
        }
        return fullVersion;
    }

    public static String getVersionName(Context context) {
        // A failed lookup is printed and leaves versionName null, so the next call retries it;
        // until then callers get an empty string.
        if (versionName == null) {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo;
            try {
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (versionName == null) {
            return "";
        }
        return versionName;
    }
}
