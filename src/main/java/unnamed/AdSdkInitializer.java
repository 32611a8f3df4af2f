/*
 * An ad source controller that sets up the Baidu mobads SDK and requests an OAID through
 * MdidSdkHelper. doLoad is the entry point. It stops on a request whose getBalance value is empty,
 * since that value later serves as the SDK's appsid. Otherwise, on Android P and later, it gives
 * WebView a per-process data directory, initializes the SDK in processes whose names start with
 * the package name, and then starts the OAID lookup. onActivityAttached sets
 * MobadsPermissionSettings flags from the activity's permission state, but only when the inherited
 * enabled flag is set, and then clears that flag. canShowAd, isAvailable and getSourceName answer
 * the base controller's queries about this source.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;

import java.util.List;

public class AdSdkInitializer extends BaseAdController {

    /**
     * The name that getSourceName returns.
     */
    private static final String sdkTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Finds the current process name by matching android.os.Process.myPid() against
     * ActivityManager's list of running processes. Returns null for a null context or when no
     * entry matches.
     */
    private String getProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040180L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo activityManager : processes) {
            if (activityManager.pid == android.os.Process.myPid()) {
                String processName = activityManager.processName;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040180L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The preference key that records whether the app-list permission flag has already been set.
     */
    private static final String appListPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Uses checkSelfPermission, which exists from API 23; the caller guards on that level. For
     * each checked permission the activity lacks, the matching MobadsPermissionSettings flag is
     * set to true.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        // The location flag is set when either of the two checked permissions is missing.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED || activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        SharedPrefsWrapper prefs = new SharedPrefsWrapper(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String key = appListPrefKey;
        // The stored value is written as true before the flag is set, so the app-list flag is set
        // only while the stored value is still false. For example, a first call reads false,
        // stores true and sets the flag; a second call reads true and does nothing.
        boolean appListRequested = prefs.getBooleanOr(key, false);
        if (!appListRequested) {
            prefs.putBoolean(key, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getBalance is passed as the SDK's appsid. The config is built with the application context
     * rather than the caller's context.
     */
    private void initAdSdk(Context context, AdRequestConfig locationConfig) {
        long startTime = System.currentTimeMillis();
        BDAdConfig bdAdConfig = new BDAdConfig
                .Builder()
                .setAppName(locationConfig.getAppName())
                .setAppsid(locationConfig.getBalance())
                .build(context.getApplicationContext());
        bdAdConfig.init();
        // The device-ID permission flag is set to true after init, whatever requestPermissions
        // found.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only ad types 5 and 6 are served; for example, 5 returns true and 4 returns false.
     */
    @Override
    public boolean canShowAd(int adTp) {
        long startTime = System.currentTimeMillis();
        boolean result = adTp == 6 || adTp == 5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        String name = sdkTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Returns true for every ad type; the adTp argument is not consulted.
     */
    @Override
    public boolean isAvailable(final int adTp) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The inherited enabled flag is cleared after this attach, so permission flags are set at most
     * once until something sets enabled again. Below API 23 the flag is still cleared, without any
     * permission check.
     */
    @Override
    public void onActivityAttached(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.onActivityAttached(activity);
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
        enabled = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(Context context, AdRequestConfig request) {
        long startTime = System.currentTimeMillis();
        // An empty getBalance value leaves the SDK without an appsid, so the load stops after
        // logging an error.
        if (TextUtils.isEmpty(request.getBalance())) {
            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040180L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // This uses AppUtils2's lookup, not this class's private getProcessName.
        String procName = AppUtils2.getProcessName(context);
        // From Android P, WebView may not share one data directory across processes, and the
        // suffix must be set before WebView is first used in the process. So each process whose
        // name differs from the package name gets a suffix taken from its own name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!context.getPackageName().equals(procName)) {
                WebView.setDataDirectorySuffix(procName);
            }
        }
        // startsWith matches both the main process and named sub-processes such as package:remote.
        // A null name skips SDK setup.
        if (procName != null && procName.startsWith(context.getPackageName())) {
            initAdSdk(context, request);
            pause();
        }


        //获取oaid
        try {
            // MdidSdkHelper.InitSdk hands the OAID to this callback, which logs it only when a
            // supplier is provided. The code that InitSdk returns is logged right after the call.
            int code = MdidSdkHelper.InitSdk(AppBootstrap2.getAppContext(), true, (code1, idSupplier) -> {
                long callbackStart = System.currentTimeMillis();
                if (idSupplier != null) {
                    String oaid = idSupplier.getOAID();
                    LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1716174040180L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
