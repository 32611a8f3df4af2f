/*
 * Wraps the Sensors Analytics SDK to track events, profile properties and WebView data for the
 * app. init picks a server URL from the device ID prefix, configures and starts the SDK, registers
 * super properties, then calls trackDeviceInfo and trackAppInstall. Profile writes from
 * trackDeviceInfo and trackLoginId go through uploadProfile, which adds a current-time property
 * and chooses between a set-once and an overwriting set. Events go straight to the SDK through
 * trackEvent. The other methods use SensorsDataAPI.sharedInstance(), and init starts the SDK
 * before its own calls to them.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker {

    /**
     * 记录神策事件，调试模式下额外格式化事件详情。
     *
     * @param eventName  事件名称
     * @param properties 事件属性对象
     */
    public static void trackEvent(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
        // The event is tracked before this block, so a JSONException while building the debug
        // object cannot stop the event being sent.
        if (DebugConfig.isDebug()) {
            try {
                JSONObject debugLog = new JSONObject();
                debugLog.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                debugLog.put(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(debugLog.toString());
            } catch (JSONException e) {
            }
        }
    }

    /**
     * 记录设备和版本身份信息。
     *
     * @param context Android Context
     */
    public static void trackDeviceInfo(Context context) {
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the
        // channel: an empty device ID with channel "x" gives loginId "x".
        String oaid = ComponentManager.Companion.getInstance().getDeviceService().getDeviceId();
        final String channel = ChannelReader.getChannel(context);
        String loginId = TextUtils.isEmpty(oaid) ? channel : oaid;

        // Identity properties use set-once, so values already on the profile are kept; the status
        // properties below use a plain set and are overwritten on every call.
        try {
            JSONObject identityProps = new JSONObject();
            identityProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants5.constantKey43);
            identityProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants5.constantKey64);
            identityProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            identityProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginId);
            identityProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants5.constantCode01);
            uploadProfile(identityProps, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This is a separate try block, so a failure while building the identity object does not
        // skip the version and flag upload.
        try {
            JSONObject statusProps = new JSONObject();
            statusProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper2.getVersionCode(context, context.getPackageName()));
            statusProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReflectedFlagChecker.isEnabled());
            uploadProfile(statusProps, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录登录 ID（用户身份）。
     *
     * @param loginId 登录用户 ID
     */
    public static void trackLoginId(String loginId) {
        // This is sent set-once, so a later call with a different ID does not replace the value
        // already on the profile.
        try {
            JSONObject loginProps = new JSONObject();
            loginProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loginId);
            uploadProfile(loginProps, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 为给定的 WebView 启用 Sensors Analytics 跟踪。
     *
     * @param webView 要挂载的 WebView 实例
     */
    public static void enableWebViewTracking(WebView webView) {
        // A null WebView returns without calling the SDK.
        if (webView == null) {
            return;
        }
        SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
    }

    /**
     * 上传用户属性到 Sensors Analytics。
     *
     * @param properties 属性对象
     * @param setOnce    是否仅在属性不存在时设置（profile_set_once）
     */
    public static void uploadProfile(JSONObject properties, boolean setOnce) {
        // A null object is ignored. Otherwise the caller's object is changed in place: a formatted
        // current-time property is added to it before the upload.
        if (null == properties) {
            return;
        }
        try {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils2.formatCurrentTime());
            if (setOnce) {
                SensorsDataAPI.sharedInstance().profileSetOnce(properties);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(properties);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查 AppConstants5.constantKey43 是否为两个指定值之一。
     *
     * @return 匹配时返回 true
     */
    private static boolean isDebugEnvironment() {
        // The hash is checked first and equals then confirms the match, which is the shape of a
        // string switch. A value matching neither hash returns false.
        String value = AppConstants5.constantKey43;
        int hashCode = value.hashCode();
        if (hashCode == 1597327688) {
            return value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (hashCode == 1597329609) {
            return value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static void trackAppInstall() {
        // init calls this last, after the SDK is started and the device profile is uploaded.
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 初始化并注册神策数据客户端。
     *
     * @param application Application 实例
     */
    public static void init(Application application) {
        // The ID prefix for the current debug state chooses the server URL: one URL when the
        // prefix equals constantKey47 and a different one otherwise.
        String prefix = DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug());
        String sensorsDataUrl;
        if (!AppConstants5.constantKey47.equals(prefix)) {
            sensorsDataUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            sensorsDataUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        SAConfigOptions options = new SAConfigOptions(sensorsDataUrl);
        options.setAutoTrackEventType(3)
                .enableLog(DebugConfig.isDebug());

        // When the UserPrefs flag reads false, data collection is disabled before the SDK starts,
        // so collection stays off until that flag is true.
        if (!UserPrefs.getInstance().isFlagSetDefaultFalse()) {
            options.disableDataCollect();
        }
        // The SDK is started before the super properties are registered and before trackDeviceInfo
        // and trackAppInstall, all of which go through sharedInstance().
        SensorsDataAPI.startWithConfigOptions(application, options);

        // The SDK attaches super properties to later events. Any exception here is swallowed, so
        // device info and install tracking still run.
        try {
            final JSONObject registerProps = new JSONObject();
            registerProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants5.constantKey43);
            registerProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelReader.getChannel(application));
            registerProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper2.getVersionCode(application, application.getPackageName()));
            registerProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants5.constantCode01);
            registerProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);

            SensorsDataAPI.sharedInstance().registerSuperProperties(registerProps);
        } catch (Exception e) {
        }
        trackDeviceInfo(application);
        trackAppInstall();
    }

    public static void doNothing() {
    }

}
