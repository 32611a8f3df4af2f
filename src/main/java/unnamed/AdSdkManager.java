/*
 * Connects the TTAdSdk advertising library to the BaseAdController contract. loadAd runs one SDK
 * initialisation at a time, guarded by the initStarted flag. A later caller with a callback is
 * answered at once when isPaused() is true; otherwise it is parked in pendingCallbacks. When the
 * SDK's start callback fires, notifyInitResult hands off to dispatchCallbacks, which clears the
 * flag, answers the direct caller and then every parked one. reportStatus pushes a personalisation
 * setting to the SDK as a JSON string. The nested AdSdkController supplies device identifiers and
 * privacy switches to the SDK.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 穿山甲广告。
 */
public class AdSdkManager extends BaseAdController {
    /**
     * Callbacks from loadAd calls that arrived while an initialisation was already running,
     * guarded by its own monitor and emptied by dispatchCallbacks once each has been called; being
     * a HashSet, the same callback object added twice is called only once.
     */
    private final Set<Callback2> pendingCallbacks = new HashSet<>();
    /**
     * True from the moment a loadAd call wins the compareAndSet until dispatchCallbacks resets it;
     * while it is true, further callers cannot initialise the SDK a second time.
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false);

    /**
     * Checks four runtime permissions one by one and collects each one that is not granted;
     * checkSelfPermission and requestPermissions exist only from API 23, which is why
     * onActivityAttached calls this only after a version check.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestMissingPermissions(Activity activity) {
        // Every method here times its own body and prints the elapsed milliseconds with a suffix
        // only when they exceed the fixed threshold; the check never changes the returned result.
        long startTime = System.currentTimeMillis();
        List<String> missingPermissions = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // When all four are already granted nothing is requested, so no permission dialog appears.
        if (missingPermissions.size() > 0) {
            // request the missing permissions
            String[] permissions = new String[missingPermissions.size()];
            missingPermissions.toArray(permissions);
            // The answer arrives in the activity's onRequestPermissionsResult under request code
            // 1025; nothing in this class reads it, so loading does not wait on the user's choice.
            activity.requestPermissions(permissions, 1025);
        }

        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716174040255L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point used by the anonymous SDK callback to report the start outcome; it only
     * forwards to the private dispatchCallbacks of mgr, so a null mgr throws.
     */
    public static void notifyInitResult(AdSdkManager mgr, boolean success, String reason, Callback2 callback) {
        // 回调初始化结果
        long startTime = System.currentTimeMillis();
        mgr.dispatchCallbacks(success, reason, callback);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716174040255L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Builds a one-element JSON array holding one object with two key/value pairs, where only the
     * second value depends on personalized. If a put throws, the stack trace is printed and the
     * array, possibly empty, is still serialised, so the caller always gets a string.
     */
    private String buildConfigJson(boolean personalized) {
        long startTime = System.currentTimeMillis();
        // config
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject item1 = new JSONObject();
            item1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            item1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), personalized ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonArray.put(item1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = jsonArray.toString();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716174040255L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Clears initStarted first, so a loadAd arriving from inside a callback can begin a new
     * initialisation. It then answers the direct caller outside the lock and each queued callback
     * inside it.
     */
    private void dispatchCallbacks(boolean success, String reason, Callback2 callback) {
        long startTime = System.currentTimeMillis();
        initStarted.set(false);
        if (callback != null) {
            callback.onResult(success, reason);
        }
        synchronized (pendingCallbacks) {
            // The set is cleared only after all queued callbacks have run, so each is called once
            // per result; an exception from one stops the loop before the clear and leaves the set
            // unchanged.
            if (pendingCallbacks.size() > 0) {
                for (Callback2 pendingCallback : pendingCallbacks) {
                    pendingCallback.onResult(success, reason);
                }
                pendingCallbacks.clear();
            }
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716174040255L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rebuilds the personalisation JSON and passes it to TTAdSdk.updateAdConfig with only the data
     * field set. It then logs the source name followed by the flag value.
     */
    @Override
    public void reportStatus(boolean personalizedAd) {
        long startTime = System.currentTimeMillis();
        //更新广告设置配置
        String config = buildConfigJson(personalizedAd);
        TTAdConfig ttAdConfig = new TTAdConfig.Builder()
                .data(config)
                .build();
        TTAdSdk.updateAdConfig(ttAdConfig);
        LogUtil.warn(null, getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + personalizedAd);

        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716174040255L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks for permissions at most once per enabled flag, because enabled is cleared after the
     * first attach whether or not a request was made; devices below API 23 skip the request, since
     * permissions there are granted at install time.
     */
    @Override
    public void onActivityAttached(Activity aty) {
        long startTime = System.currentTimeMillis();
        super.onActivityAttached(aty);
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestMissingPermissions(aty);
        }
        enabled = false;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716174040255L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts initialisation with no direct callback, so the outcome reaches only callbacks already
     * queued in pendingCallbacks.
     */
    @Override
    public void doLoad(final Context applicationContext, final AdRequestConfig config) {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAd(applicationContext, config, null);

        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716174040255L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only for status codes 2 and 5; any other value, including zero or a negative, gives
     * false.
     */
    @Override
    public boolean canShowAd(int status) {
        long startTime = System.currentTimeMillis();
        boolean canShow = status == 2 || status == 5;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716174040255L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canShow;
    }

    /**
     * Returns true on every call; the timing block around it measures an empty body.
     */
    @Override
    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716174040255L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The name is decoded again on each call and serves as the log prefix in reportStatus.
     */
    @Override
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        String sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716174040255L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceName;
    }

    /**
     * True only for the five codes 2, 4, 6, 8 and 12; code 2 also passes canShowAd, while 5 does
     * not appear here.
     */
    @Override
    public boolean isAvailable(int status) {
        long startTime = System.currentTimeMillis();
        boolean available = status == 2 || status == 4 || status == 6 || status == 8 || status == 12;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716174040255L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * Initialises and starts the SDK. The result reaches callback and any queued callbacks through
     * dispatchCallbacks, either synchronously when no app id is found or later from the SDK's
     * start callback.
     */
    @Override
    public void loadAd(final Context applicationContext, final AdRequestConfig config, final Callback2 callback) {

        long startTime = System.currentTimeMillis();
        // 初始化已在进行中：已完成则直接回调，否则排队等待结果
        if (!initStarted.compareAndSet(false, true)) {
            if (callback != null) {
                // When isPaused() is true the caller gets success at once without waiting; a null
                // callback is simply dropped in either branch.
                if (isPaused()) {
                    callback.onResult(true, null);
                    LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    synchronized (pendingCallbacks) {
                        // Parked until dispatchCallbacks runs; adding the same callback object
                        // again has no effect.
                        pendingCallbacks.add(callback);
                    }
                    LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (currentTimeMillis > 1716174040255L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        String assetId = StringDecoder.decode(new byte[]{}, new byte[]{});
        // An explicit source id from config wins. Otherwise the first entry of the category list
        // for assetId is used, so a list [a, b] yields a, and a null or empty list leaves sourceId
        // empty.
        String sourceId = config.getSourceId();
        if (TextUtils.isEmpty(sourceId)) {
            List<String> list = config.getCategorySelector(assetId);
            if (list != null && list.size() > 0) {
                sourceId = list.get(0);
            }
        }

        // With no id the SDK is never initialised: the failure goes straight through
        // dispatchCallbacks, which also resets initStarted so a later call can try again.
        if (TextUtils.isEmpty(sourceId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            dispatchCallbacks(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (currentTimeMillis > 1716174040255L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        //初始化adsdk
        TTAdConfig.Builder ttAdConfigBuilder = new TTAdConfig.Builder()
                .appId(sourceId)
                .useTextureView(true) //使用TextureView控件播放视频
                .appName(config.getAppName())
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(config.isEnabled())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true); //是否支持多进程，true支持
        // The custom controller gets the application context and answers the SDK's questions about
        // device data.
        ttAdConfigBuilder.customController(new AdSdkController(applicationContext));
        // init must come before start. start reports later through fail or success, and loadAd
        // returns without waiting for it.
        TTAdSdk.init(applicationContext, ttAdConfigBuilder.build());
        //启动sdk，启动结果会在回调中传入
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String msg) {
                long startTime = System.currentTimeMillis();
                // Formats the error with Locale.CHINA, passing the integer code and the SDK
                // message as its two arguments; the same string is logged and delivered as the
                // failure reason.
                String errorMsg = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(code), msg);
                LogUtil.logError(null, errorMsg);
                notifyInitResult(AdSdkManager.this, false, errorMsg, callback);
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1716174040254L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void success() {
                long startTime = System.currentTimeMillis();
                // pause() is called before any callback runs, so the paused state is already set
                // when callers are told of success.
                pause();
                LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyInitResult(AdSdkManager.this, true, null, callback);
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1716174040254L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716174040255L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the SDK's privacy hooks. Identifiers are read on demand from the application
     * context and the shared store, while alist and phone-state access are hard-coded to false.
     */
    public static final class AdSdkController extends TTCustomController {

        /*
         * Applicationcontext
         */
        private Context appContext;


        private AdSdkController(Context application) {
            // Keeps the application context rather than the one passed in, so holding it does not
            // keep an activity alive.
            this.appContext = application.getApplicationContext();
        }

        @Override
        public boolean alist() {
            long startTime = System.currentTimeMillis();
            boolean alert = false;
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (currentTimeMillis > 1716174040255L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return alert;
        }

        @Override
        public String getDevImei() {
            long startTime = System.currentTimeMillis();
            // Fetched from DeviceInfo each time the SDK asks, with no caching here.
            String imei = DeviceInfo.getImei(appContext);
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (currentTimeMillis > 1716174040255L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }

        @Override
        public String getDevOaid() {
            long startTime = System.currentTimeMillis();
            // Read from the shared store returned by AppBootstrap2 on every call.
            String oaid = AppBootstrap2.getSharedStore().getOaid();
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (currentTimeMillis > 1716174040255L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oaid;
        }

        @Override
        public boolean isCanUsePhoneState() {
            long startTime = System.currentTimeMillis();
            // Always false, whatever permissions the app has been granted.
            boolean canUsePhoneState = false;
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (currentTimeMillis > 1716174040255L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return canUsePhoneState;
        }
    }
}
