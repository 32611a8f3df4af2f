/*
 * Exposes static handlers for a JavaScript bridge. Each takes parameters from a JSONObject whose
 * keys come from StringDecoder, and either returns a value directly or reports it later through a
 * dsbridge CompletionHandler. Network type, toasts, vibration, routing, user info, local key-value
 * storage, cache clearing and loading dialogs are thin wrappers over app helpers and Android
 * services. Downloads are queued by building a CacheKey and a DownloadTaskBuilder and handing both
 * to DownloadManager2. The file download reports numeric status codes through the handler, and the
 * cached-file scan runs on BackgroundExecutor before completing. No state is kept between calls,
 * apart from a dialog that showLoadingDialog returns to the caller and dismissLoading later
 * closes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * JS 桥接 API 类
 */
public final class JsBridgeApi {

    /**
     * 返回根据 Activity 计算出的比例
     */
    public static double getActivityRatio(Activity activity) {
        // The window's notch height is the only input DensityCalculator receives here, so the
        // ratio depends on nothing else about the activity.
        return DensityCalculator.calculateRatio(WindowHelper.getNotchHeight(activity));
    }

    /**
     * 获取当前连接的网络类型
     *
     * @return 包含网络类型的 json 字符串
     */
    public static String getNetworkType() {
        // Default label, kept when the device is connected but the ethernet check fails and no
        // available active network is reported.
        String networkTypeStr = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});

        if (NetworkUtils.isConnected()) {
            // Ethernet counts before anything else: isMobileConnected only inspects TYPE_ETHERNET,
            // so a connected or connecting ethernet link wins even while Wi-Fi is also up.
            if (isMobileConnected()) {
                networkTypeStr = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
            } else {
                // May be null when there is no connectivity service or no active network, in which
                // case the default label from above is kept.
                NetworkInfo info = getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        networkTypeStr = StringDecoder.decode(
                                new byte[]{},
                                new byte[]{});
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // Subtypes are grouped by radio generation: the 2G technologies, the 3G
                        // UMTS/HSPA/EVDO family plus TD-SCDMA, LTE together with IWLAN, and NR
                        // each get their own label.
                        switch (info.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                            case TelephonyManager.NETWORK_TYPE_GSM:
                                networkTypeStr = StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{});
                                break;
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                networkTypeStr = StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{});
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                            case TelephonyManager.NETWORK_TYPE_IWLAN:
                                networkTypeStr = StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{});
                                break;
                            case TelephonyManager.NETWORK_TYPE_NR:
                                networkTypeStr = StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{});
                                break;
                            default:
                                // Unlisted subtypes fall back to a case-insensitive comparison of
                                // the subtype name against three decoded names; a match gets one
                                // label and anything else gets another.
                                String subtypeName = info.getSubtypeName();
                                if (subtypeName.equalsIgnoreCase(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{})) ||
                                        subtypeName.equalsIgnoreCase(StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}))
                                        || subtypeName.equalsIgnoreCase(StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{})
                                )) {
                                    networkTypeStr = StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{});
                                } else {
                                    networkTypeStr = StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{});
                                }
                        }
                    } else {
                        // Active networks that are neither Wi-Fi nor mobile, such as Bluetooth or
                        // VPN, get a separate label.
                        networkTypeStr = StringDecoder.decode(
                                new byte[]{},
                                new byte[]{});
                    }
                }
            }
        } else {
            // Disconnected is the only case that yields an empty string rather than a decoded
            // label.
            networkTypeStr = "";
        }

        // The label is wrapped in a single-key JSON object, so the bridge always receives a JSON
        // string, even when put fails and the object stays empty.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    networkTypeStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * JS桥接-显示吐司
     *
     * @param jsonObject
     */
    public static void showToast(JSONObject jsonObject) {
        // Null input and missing or empty text both return silently without showing anything.
        if (jsonObject == null) return;
        String text = jsonObject.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        if (TextUtils.isEmpty(text)) return;
        // Posting to the main thread lets the toast show no matter which thread the bridge call
        // arrives on.
        MainThreadRunner.runOnMainThread(() -> ToastUtil.makeText(AppHelper.getApplication(), text, Toast.LENGTH_SHORT).show());
    }

    /**
     * 加密并添加时间戳
     *
     * @param jsonObject 参数
     */
    public static String encryptWithTimestamp(JSONObject jsonObject) {
        try {
            // Mutates the caller's object in place: the current epoch milliseconds are added
            // before encryption, so repeated calls with the same object overwrite that one key.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            byte[] encrypt = CryptoUtil.encrypt(jsonObject.toString().getBytes(), 3);
            // Flag 2 is Base64.NO_WRAP, so the encrypted bytes become one line with no newlines.
            return new String(Base64.encode(encrypt, 2), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the unencrypted JSON is returned, including the timestamp if it was
            // already added.
            return jsonObject.toString();
        }
    }

    /**
     * Js交互-关闭加载框
     *
     * @param dialog 加载框
     */
    public static void dismissLoading(LoadingV2Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 震动
     *
     * @param jsonObject {@code jsonObject}
     */
    public static void vibrate(JSONObject jsonObject) {
        // Duration in milliseconds, defaulting to 500 when the key is missing or not numeric.
        int delay = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                500);
        Vibrator vb = (Vibrator) AppHelper.getApplication()
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Devices without vibration hardware ignore the request.
        if (vb.hasVibrator()) {
            vb.vibrate(delay);
        }
    }

    /**
     * JS 查询能否打开指定目标，结果通过 handler 返回
     */
    public static void canOpenUri(Context context, JSONObject jsonObject, CompletionHandler handler) {
        // The value is passed as a URI string to IntentUtils2.openUri, whose boolean result is
        // stored under one decoded key.
        String pkgName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject resultJson = new JSONObject();
        try {
            if (IntentUtils2.openUri(context, pkgName)) {
                resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        true);
            } else {
                resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The handler is completed even if put threw, in which case JS receives an empty object.
        handler.complete(resultJson.toString());
    }

    /**
     * 以太网是否已连接或正在连接
     *
     * @return 以太网是否连接
     */
    public static boolean isMobileConnected() {
        ConnectivityManager manager =
                (ConnectivityManager) Utils.getApp().getSystemService(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        //noinspection ConstantConditions
        if (manager == null) return false;
        // Only the ethernet network's state is read; mobile or Wi-Fi connections do not make this
        // return true.
        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        if (info == null) return false;
        NetworkInfo.State state = info.getState();
        if (state == null) return false;
        // CONNECTING counts as connected, so a link still being set up already returns true.
        return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
    }

    /**
     * 开始下载任务
     */
    public static void startDownloadTask(JSONObject json) {
        boolean extendFlag = json.optBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String url = json.optString(
                StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Without a tag, the current time becomes the tag, so each untagged call gets its own
        // cache identity.
        String tag = json.optString(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(System.currentTimeMillis()));
        // The flag, URL and tag together identify the task and its cached file for
        // DownloadManager2.
        CacheKey cacheKey = new CacheKey();
        cacheKey.setFlag(extendFlag);
        cacheKey.setUrl(url);
        cacheKey.setTag(tag);
        DownloadTaskBuilder builder = DownloadTaskBuilder.obtain();
        builder.setCacheProvider(new CacheFileProvider());
        // When the flag is true no InstallCallback is attached, but the notification install
        // creator and the file-exists check are still set.
        if (!extendFlag) {
            builder.setCallback(new InstallCallback());
        }
        builder.setInstallCreator(new NotificationInstallCreator());
        builder.setCheck(new FileExistCheck());
        // Starting is asynchronous; this method reports nothing back to JS.
        DownloadManager2.getInstance()
                .start(cacheKey, builder);
    }

    /**
     * 跳转到指定页面
     * 如果 json 包含 uri 路由地址，且 isCb 为 true，则带回调跳转
     *
     * @param json     json
     * @param callback 路由跳转页面回调
     */
    public static void navigateRoute(JSONObject json, NavCallback callback) {
        // Null input, or a missing or empty route, returns without navigating.
        if (json == null) return;
        String uri = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isCb = json.optBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        if (TextUtils.isEmpty(uri)) return;
        try {
            Postcard postcard = ARouter.getInstance()
                    .build(Uri.parse(uri));
            // The callback is only used when the boolean key is true; otherwise navigation happens
            // with no callback.
            if (isCb) {
                // 打开页面并等待回调
                postcard.navigation(null, callback);
            } else {
                postcard.navigation();
            }
        } catch (Exception ex) {
            // Parse and navigation errors are printed and swallowed, so JS gets no failure signal.
            ex.printStackTrace();
        }
    }

    /**
     * 获取 User 数据
     * 用于 h5
     *
     * @return User json
     */
    public static String getUserInfoJson() {
        // The user object from the component's user service is serialized with fastjson, and the
        // result goes to H5 as-is.
        Object user = ComponentManager.Companion.getInstance()
                .getUserService()
                .getUserInfo();
        return JSON.toJSONString(user);
    }

    /**
     * 是否存在权限
     *
     * @param jsonObject 包含权限键
     */
    public static boolean isAppAvailable(JSONObject jsonObject) {
        // Null input, or a missing or empty value, is reported as false before any check.
        if (jsonObject == null) {
            return false;
        }
        String pName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(pName)) {
            return false;
        }
        // The string is checked as a permission name against the application context.
        return AppHelper.isPermissionGranted(AppHelper.getApplication(), pName);
    }

    /**
     * 清理app缓存
     */
    public static void clearAppCache(Context context, CompletionHandler handler) {
        // JS is answered only after the ad component's clear-cache callback runs, and always with
        // an empty JSON object.
        ComponentManager.Companion.getInstance().getAdComponent().clearCache(context, () -> {
            JSONObject resultJson = new JSONObject();
            handler.complete(resultJson.toString());
        });
    }

    /**
     * 查询本地数据
     *
     * @param jsonObject {@code jsonObject}
     */
    public static String queryLocalData(JSONObject jsonObject) {
        // Reading is delegated entirely to JsonMmkvStore, which also decides which keys in the
        // object matter.
        return JsonMmkvStore.readValue(jsonObject);
    }

    /**
     * 保存本地数据
     *
     * @param jsonObject {@code jsonObject}
     */
    public static void saveLocalData(JSONObject jsonObject) {
        // Writing is delegated to JsonMmkvStore; nothing is returned to JS.
        JsonMmkvStore.saveValue(jsonObject);
    }

    /**
     * 收集有效的缓存文件
     *
     * @param jsonObject {@code jsonObject}
     * @param handler    结果回调
     */
    public static void collectValidFiles(JSONObject jsonObject, CompletionHandler handler) {
        // When the array key is absent, no background work is scheduled and the handler is never
        // completed.
        JSONArray dAppInfos = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (dAppInfos != null) {
            final int count = dAppInfos.length();
            // File listing and APK validation run off the calling thread; the handler is completed
            // from the background thread.
            BackgroundExecutor.getInstance()
                    .execute(() -> {
                try {
                    JSONArray dAppArray = new JSONArray();
                    for (int i = 0; i < count; i++) {
                        JSONObject dAppObject = dAppInfos.getJSONObject(i);
                        // URL
                        String url = dAppObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        // The tag falls back to the URL, so entries without a tag are matched by
                        // the file name derived from their URL.
                        String tag = dAppObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                        // 缓存子目录
                        String cacheSubDir = dAppObject.optString(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A null listing, such as a missing directory, skips the entry without
                        // failing the whole scan.
                        File[] files = ExternalCacheStore.getCacheSubdir(cacheSubDir).listFiles();
                        if (files != null) {
                            // 从缓存的文件中查找对应文件
                            for (File file : files) {
                                // 缓存的文件存在
                                if (file.getName().equals(ExternalCacheStore.tempFileName(tag)) && !file.isDirectory()) {
                                    // Only a regular file whose name equals
                                    // ExternalCacheStore.tempFileName(tag) is considered.
                                    String filePath = file.getAbsolutePath();
                                    // Each matched file is checked as an APK; the original entry
                                    // object, not the file path, is added to the result.
                                    boolean isValid = AppHelper2.isValidApkFile(AppHelper.getApplication(), filePath);
                                    // 如果文件是有效的
                                    if (isValid) {
                                        dAppArray.put(dAppObject);
                                    }
                                    // Scanning stops at the first name match even when that file
                                    // is invalid, so each entry is added at most once.
                                    break;
                                }
                            }
                        }
                    }
                    JSONObject resultJson = new JSONObject();
                    // The result holds only the valid entries, in their input order; for example,
                    // three inputs of which two have valid cached APKs give a two-element array.
                    resultJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dAppArray);
                    handler.complete(resultJson.toString());
                } catch (Exception e) {
                    // An exception, such as a non-object array element, abandons the whole scan,
                    // and the handler is not completed.
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * 获取当前活动网络信息
     *
     * @return networkInfo or null
     */
    public static NetworkInfo getActiveNetworkInfo() {
        @SuppressWarnings("ConstantConditions")
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp()
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns null when the connectivity service is unavailable; callers must also handle a
        // null active network.
        if (cm == null) return null;
        return cm.getActiveNetworkInfo();
    }

    /**
     * 本地数据检查
     *
     * @param jsonObject {@code jsonObject}
     */
    public static boolean hasLocalData(JSONObject jsonObject) {
        // Delegates to JsonMmkvStore.removeValueCheck, and its boolean is returned to JS
        // unchanged.
        return JsonMmkvStore.removeValueCheck(jsonObject);
    }

    /**
     * 文件下载
     */
    public static void downloadFile(JSONObject json, CompletionHandler handler) {
        // The tag defaults to the URL, and the path defaults to a decoded value; these choose the
        // cache directory and file identity.
        String url = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String tag = json.optString(
                StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        final String path = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty URL returns without ever completing the handler.
        if (TextUtils.isEmpty(url)) return;
        CacheKey cacheKey = new CacheKey();
        // The flag is always false here, unlike startDownloadTask, where it comes from JS.
        cacheKey.setFlag(false);
        cacheKey.setUrl(url);
        cacheKey.setTag(tag);

        DownloadTaskBuilder builder = DownloadTaskBuilder.obtain();
        // The file goes to an ExternalCacheStore rooted at the requested path instead of the
        // CacheFileProvider that startDownloadTask uses.
        builder.setCacheProvider(new ExternalCacheStore(path));
        builder.setCheck(new FileExistCheck());
        // Status codes reported under one decoded key: 0 at start, 1 on progress, 2 on success and
        // -1 on failure. Start and progress use setProgressData so JS keeps listening, while
        // success and failure call complete to end the call.
        builder.setCallback(new DownloadListenerWrapper(new DownloadCallback() {
            @Override
            public void onStart() {
                JSONObject resultUrl = new JSONObject();
                try {
                    resultUrl.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.setProgressData(resultUrl.toString());
            }

            @Override
            public void onSuccess(File file) {
                JSONObject resultUrl = new JSONObject();
                try {
                    resultUrl.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(resultUrl.toString());
            }

            @Override
            public void onDownloadProgress(long downloadedBytes, long totalBytes) {
                JSONObject resultUrl = new JSONObject();
                // Double division, for example 512 of 2048 bytes gives 0.25. If totalBytes is 0
                // the result is Infinity (or NaN when both are 0), not an exception.
                double progress = Double.parseDouble(downloadedBytes + "") / totalBytes;
                String strProgress;
                // Ratios above 1, including Infinity from an unknown total, are replaced by a
                // fixed decoded label instead of a percentage.
                if (progress > 1) {
                    strProgress = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    // The ratio is scaled to a percentage before formatting, so 0.25 becomes 25.0
                    // in the decoded pattern, followed by a decoded suffix.
                    strProgress = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            progress * 100) + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                try {
                    // Raw byte counts are sent alongside the formatted string, so JS can compute
                    // its own progress.
                    resultUrl.put(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            downloadedBytes);
                    resultUrl.put(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            totalBytes);
                    resultUrl.put(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            strProgress);
                    resultUrl.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.setProgressData(resultUrl.toString());
            }

            @Override
            public void onFailure(Throwable throwable) {
                JSONObject resultUrl = new JSONObject();
                try {
                    resultUrl.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.complete(resultUrl.toString());
            }
        }));
        // The builder and key are handed off to DownloadManager2, and every later result reaches
        // JS only through the wrapped callback.
        DownloadManager2.getInstance().start(cacheKey, builder);
    }

    /**
     * 展示加载框
     *
     * @param context    context
     * @param dialog     dialog（可以为空）
     * @param jsonObject jsonObject
     * @return dialog
     */
    public static LoadingV2Dialog showLoadingDialog(Context context, LoadingV2Dialog dialog, JSONObject jsonObject) {
        // A passed-in dialog is reused; a new one is created only when none exists, so the caller
        // should keep the returned instance.
        if (dialog == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                // Falls back to the top of ActivityStack when the context does not resolve to an
                // activity, for example an application context.
                activity = ActivityStack.getInstance().getTop();
            }
            if (activity != null) {
                dialog = new LoadingV2Dialog(activity);
            }
        }
        if (dialog != null) {
            // Image URL and cancelable flag are applied only when options are given; cancelable
            // defaults to false and the image URL to an empty string.
            if (jsonObject != null) {
                String imageUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        "");
                boolean cancelable = jsonObject.optBoolean(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        false);
                dialog.setImageUrl(imageUrl);
                dialog.setCancelable(cancelable);
            }
            dialog.show();
        }
        // May return null when no activity could be found; nothing is shown in that case.
        return dialog;
    }
}
