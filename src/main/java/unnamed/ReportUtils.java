/*
 * Fills an EventTracker.EventBuilder with report fields taken from a ContentConfig, a SceneConfig
 * or the device, and builds request IDs. Each add method only puts key/value pairs into the
 * caller's builder, with every key produced by StringDecoder, so the caller decides when the event
 * is sent. Each public method times its own work with System.currentTimeMillis and prints the
 * elapsed time only when it exceeds a fixed threshold. The class keeps no state between calls.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import java.util.UUID;

/**
* 上报相关工具类
*/
public final class ReportUtils {
    /**
     * Throwing here means the class can't be instantiated, even through reflection, so it is used
     * only through its static methods.
     */
    private ReportUtils() {
        throw new RuntimeException(ReportUtils.class.getSimpleName() + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Puts nine ContentConfig values in one chain; a null contentConfig fails at the first field
     * read, before anything is added. Only the channel ID goes through String.valueOf, so it is
     * stored as text (a channel of 7 becomes "7") while the other values keep their own types.
     */
    public static void addContentParams(EventTracker.EventBuilder builder, ContentConfig contentConfig) {
        long startTime = System.currentTimeMillis();
        builder.put(StringDecoder.decode(new byte[]{},new byte[]{}), contentConfig.contentPosId)
                .put(StringDecoder.decode(new byte[]{},new byte[]{}), contentConfig.contentPosName)
                .put(StringDecoder.decode(new byte[]{},new byte[]{}), contentConfig.type)
                .put(StringDecoder.decode(new byte[]{},new byte[]{}), contentConfig.stgId)
                .put(StringDecoder.decode(new byte[]{},new byte[]{}), contentConfig.platform)
                .put(StringDecoder.decode(new byte[]{},new byte[]{}), contentConfig.sourceId)
                .put(StringDecoder.decode(new byte[]{},new byte[]{}), String.valueOf(contentConfig.getChannelId()))
                .put(StringDecoder.decode(new byte[]{},new byte[]{}), contentConfig.adPosId)
                .put(StringDecoder.decode(new byte[]{},new byte[]{}), contentConfig.getSessionId());
        long end = System.currentTimeMillis();
        // Both times come from the wall clock, so a clock change between the two reads can shift
        // the difference that is compared here.
        if (end - startTime > 1716174046440L) {
            System.out.println(end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 添加设备相关的所有字段
     */
    public static void addDeviceParams(EventTracker.EventBuilder builder) {
        long startTime = System.currentTimeMillis();
        // This one application context serves the network, package, display and Android ID lookups
        // below.
        Context context = AppBootstrap2.getAppContext();
        //设备相关
        builder.put(StringDecoder.decode(new byte[]{},new byte[]{}), AppBootstrap2.getDeviceIdentifier());
        builder.put(StringDecoder.decode(new byte[]{},new byte[]{}), ModuleManager.getModule(DeviceInfo3.class).getCurrentCity());
        // The same constant 3001 is stored again under a second key further down.
        builder.put(StringDecoder.decode(new byte[]{},new byte[]{}), 3001);
        builder.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        builder.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        String osVersion = Build.VERSION.RELEASE;
        // TextUtils.isEmpty covers both null and "", so either case gets the decoded fallback;
        // otherwise the version is trimmed first.
        builder.put(StringDecoder.decode(new byte[]{},new byte[]{}), TextUtils.isEmpty(osVersion) ? StringDecoder.decode(new byte[]{},new byte[]{}) : osVersion.trim());
        String model = Build.MODEL;
        builder.put(StringDecoder.decode(new byte[]{},new byte[]{}), TextUtils.isEmpty(model) ? StringDecoder.decode(new byte[]{},new byte[]{}) : model.trim());
        builder.put(StringDecoder.decode(new byte[]{},new byte[]{}), NetworkInfoHelper.describeNetwork(context));
        builder.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        builder.put(StringDecoder.decode(new byte[]{},new byte[]{}), 3001);
        builder.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        builder.put(StringDecoder.decode(new byte[]{},new byte[]{}), Boolean.TRUE);
        builder.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceReporter.getManufacturerName());
        // If the package lookup fails, the error is logged and both version fields are left out,
        // while the rest of the fields are still added.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            builder.put(StringDecoder.decode(new byte[]{},new byte[]{}), packageInfo.versionCode);
            builder.put(StringDecoder.decode(new byte[]{},new byte[]{}), packageInfo.versionName);
        } catch (Exception e) {
            LogUtil.logThrowable(e);
        }
        // These sizes stay in use if the display block below fails before getRealSize runs.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        try {
            WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
            Display display = wm.getDefaultDisplay();
            int rotation = display.getRotation();
            // On API 17 and above, getRealSize replaces the resource metrics with the display's
            // full size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            // Rotation, width and height go to DeviceReporter, which returns the value for each of
            // these two keys.
            builder.put(StringDecoder.decode(new byte[]{73, 93, 108, 75, 85, 67, 81, 92, 87, 102, 70, 89, 87, 76, 94},new byte[]{}), DeviceReporter.pickValueForOtherMode(rotation, width, height));
            builder.put(StringDecoder.decode(new byte[]{73, 93, 108, 75, 85, 67, 81, 92, 87, 102, 89, 85, 90, 95, 94, 69},new byte[]{}), DeviceReporter.pickValueForMode(rotation, width, height));
        } catch (Exception e) {
            // On failure, the raw width and height go under separate keys instead; if the failure
            // came after getRealSize, these are the real sizes.
            builder.put(StringDecoder.decode(new byte[]{},new byte[]{}), width);
            builder.put(StringDecoder.decode(new byte[]{},new byte[]{}), height);
        }
        // The Android ID is added only when it is non-empty, so events can lack this key.
        String androidId = DeviceInfo.getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            builder.put(StringDecoder.decode(new byte[]{},new byte[]{}), androidId);
        }
        long end = System.currentTimeMillis();
        if (end - startTime > 1716174046440L) {
            System.out.println(end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Adds six SceneConfig values in one chain, with no conversion or checks; a null sceneConfig
     * throws before anything is put.
     */
    public static void addSceneParams(EventTracker.EventBuilder builder, SceneConfig sceneConfig) {
        long startTime = System.currentTimeMillis();
        builder.put(StringDecoder.decode(new byte[]{},new byte[]{}), sceneConfig.getId())
                .put(StringDecoder.decode(new byte[]{},new byte[]{}), sceneConfig.getSceneId())
                .put(StringDecoder.decode(new byte[]{},new byte[]{}), sceneConfig.getPlaceId())
                .put(StringDecoder.decode(new byte[]{},new byte[]{}), sceneConfig.getAdId())
                .put(StringDecoder.decode(new byte[]{},new byte[]{}), sceneConfig.getAdInsertId())
                .put(StringDecoder.decode(new byte[]{},new byte[]{}), sceneConfig.getPlatformName());
        long end = System.currentTimeMillis();
        if (end - startTime > 1716174046440L) {
            System.out.println(end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 生成requestId
     */
    public static String generateRequestId() {
        long startTime = System.currentTimeMillis();
        // Joins the Android ID, a random UUID, wall time and elapsed nanoseconds, then hashes the
        // result with Md5Util. A null Android ID joins as the text "null", and the UUID keeps two
        // calls in the same instant apart.
        String requestId = Md5Util.stringMd5(DeviceInfo.getAndroidId(AppBootstrap2.getAppContext()) + UUID.randomUUID() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());
        long end = System.currentTimeMillis();
        if (end - startTime > 1716174046440L) {
            System.out.println(end - startTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return requestId;
    }
}
