/*
 * Static helpers that start activities. Each start goes through a try/catch that prints the
 * exception and returns false. openDefaultMarket tries one decoded market URI and, only if that
 * start fails, falls back to openMarketPackage. openUri and openMarketPackage reject a null
 * context or an empty argument before building their intents.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentUtils2 {
    public static void initAppStores() {
        StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Any exception is caught, for example when no installed app handles the intent. The caller
     * only sees false.
     */
    public static boolean startSafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void openDefaultMarket(Context context) {
        String appStores = StringDecoder.decode(new byte[] {}, new byte[] {});
        // The package-based fallback runs only when this first start returns false.
        if (!startSafely(context, new Intent(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                Uri.parse(appStores)))) {
            openMarketPackage(context,
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static boolean launchApp(Context context, String packageName) {
        try {
            // getLaunchIntentForPackage gives null when the package has no launch entry. The
            // failing start then lands in the catch and the method returns false.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 使用URI打开应用程序
    public static boolean openUri(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }
        Intent intent = new Intent(
                StringDecoder.decode(new byte[] {}, new byte[] {}), uri);
        // NEW_TASK lets this start from a non-Activity context such as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startSafely(context, intent);
    }

    public static boolean openMarketPackage(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        // The package name is appended to a decoded prefix to form the market URI.
        Uri uri = Uri.parse(
                StringDecoder.decode(new byte[] {}, new byte[] {}) + packageName);
        Intent intent = new Intent(
                StringDecoder.decode(new byte[] {}, new byte[] {}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startSafely(context, intent);
    }

    /**
     * On success, the result comes back through this activity's onActivityResult with the same
     * requestCode.
     */
    public static boolean startActivityForResultSafely(Activity context, Intent intent, int requestCode) {
        try {
            context.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void initSchemes() {
        StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public static void logEvent(String eventId, String eventVal,
                                boolean previewOpen,
                                boolean previewShow,
                                boolean seoOpen,
                                boolean audioOpen,
                                boolean audioShow) {
        String url = StringDecoder.decode(new byte[] {}, new byte[] {});
        try {
            String.format(url, URLEncoder.encode(eventId,
                    StringDecoder.decode(new byte[] {}, new byte[] {})), eventVal,
                    previewOpen, previewShow, seoOpen, audioOpen, audioShow);
        } catch (Exception e) {

        }
    }
}
