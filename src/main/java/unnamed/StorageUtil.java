/*
 * Static store and read helpers for one string. storeValue has no body, and readValue returns an
 * empty string.
 */
package unnamed;

import android.content.Context;

public class StorageUtil {

    public static void storeValue(Context context, String msg) {
    }

    public static String readValue(Context context) {
        return "";
    }

}
