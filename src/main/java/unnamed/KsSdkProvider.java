/*
 * Adapts KsAdSDK to BaseAdController. doLoad reads an app id, app key and web key from the request
 * config and falls back to a category list when the id is empty. It then initializes the SDK with
 * a config whose custom controller supplies device identifiers and declines several capabilities.
 * reportStatus passes consent both to the parent and to KsAdSDK.setPersonalRecommend. canShowAd
 * accepts types 1 and 2, while isAvailable returns false for every type. Each method, including
 * those of the controller, times itself and prints only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

/**
 * 快手广告 sdk provider
 */
public class KsSdkProvider extends BaseAdController {

    @Override
    public void reportStatus(boolean authorize) {
        long start = System.currentTimeMillis();
        // The parent handles the flag first, then the same flag goes to
        // KsAdSDK.setPersonalRecommend.
        super.reportStatus(authorize);
        KsAdSDK.setPersonalRecommend(authorize);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040357L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(Context context, AdRequestConfig adRequestConfig) {
        long start = System.currentTimeMillis();
        String categoryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The app id comes from getLandingUrl, the app key from getBannerId and the web key from
        // getExtraParams of the request config.
        String appId = adRequestConfig.getLandingUrl();
        String appKey = adRequestConfig.getBannerId();
        String appWebKey = adRequestConfig.getExtraParams();
        // Only the app id has a fallback: the first entry of the category list for a fixed key.
        // The key and the web key are used as read.
        if (TextUtils.isEmpty(appId)) {
            List<String> categoryList = adRequestConfig.getCategorySelector(categoryKey);
            if (categoryList != null && categoryList.size() > 0) {
                appId = categoryList.get(0);
            }
        }
        // Without an app id, an error is logged and the method returns. KsAdSDK is not initialized
        // and pause is not called.
        if (TextUtils.isEmpty(appId)) {
            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174040357L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null app key or web key is replaced with an empty string before it reaches the
        // builder. Debug logging follows adRequestConfig.isEnabled, and notifications are turned
        // on.
        KsAdSDK.init(context,
                new SdkConfig.Builder()
                        .appId(appId)
                        .appName(adRequestConfig.getAppName())
                        .showNotification(true)
                        // 是否开启调试日志
                        .debug(adRequestConfig.isEnabled())
                        .appKey(appKey == null ? "" : appKey)
                        .appWebKey(appWebKey == null ? "" : appWebKey)
                        .customController(new KsCustomController() {

                    @Override
                    public String getImei() {
                        long start = System.currentTimeMillis();
                        // Reads the IMEI through DeviceInfo, using the context captured from
                        // doLoad's parameter.
                        String imei = DeviceInfo.getImei(context);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716174040357L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return imei;
                    }

                    @Override
                    public boolean canUseOaid() {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716174040357L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        // Reports OAID use as not allowed. getOaid below is separate and still
                        // returns the value held by AppBootstrap2's shared store.
                        return false;
                    }

                    @Override
                    public String getOaid() {
                        long start = System.currentTimeMillis();
                        // Returns whatever the shared store holds, which may be null or empty if
                        // it was never set.
                        String oaid = AppBootstrap2.getSharedStore().getOaid();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716174040357L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return oaid;
                    }

                    @Override
                    public String getAndroidId() {
                        long start = System.currentTimeMillis();
                        // The Android id comes from DeviceInfo.getDeviceId with the same captured
                        // context.
                        String androidId = DeviceInfo.getDeviceId(context);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716174040357L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return androidId;
                    }

                    @Override
                    public boolean canReadInstalledPackages() {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716174040357L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        // Reading installed packages is declined without any condition.
                        return false;
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716174040357L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        // Phone-state access is declined without any condition as well.
                        return false;
                    }
                }).build());
        // Reached only after KsAdSDK.init returns, so pause follows a completed init call.
        pause();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040357L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canShowAd(int adType) {
        long start = System.currentTimeMillis();
        // Types 1 and 2 are showable. isAvailable returns false for these and every other type.
        boolean result = adType == 1 || adType == 2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040357L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSourceName() {
        long start = System.currentTimeMillis();
        // The name used to identify this source to the controller framework.
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040357L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    @Override
    public boolean isAvailable(int adType) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040357L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false for every ad type; the timed span around it contains no work.
        return false;
    }
}
