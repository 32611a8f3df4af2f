/*
 * Adapts GDTAdSdk to the BaseAdController contract. doLoad resolves an app id from the request
 * config, initializes the SDK and then pauses the controller, while onActivityAttached asks for
 * missing runtime permissions on API 23 and above. The resolved id is kept in the appId field,
 * which getAppId later returns. reportStatus forwards the user's consent to GlobalSetting, and
 * canShowAd, isAvailable and getPriority describe the ad types and rank of this source. Each
 * method times itself and prints the duration only past a fixed threshold.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtSdkProvider extends BaseAdController {

    /**
     * Null until doLoad runs. doLoad may leave it empty when neither lookup yields an id; getAppId
     * reads it.
     */
    private String appId;

    /**
     * checkSelfPermission and requestPermissions exist only from API 23, which is why
     * onActivityAttached guards the call.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity activity) {
        long start = System.currentTimeMillis();
        // Collects only the permissions that are not yet granted among the three checked, so the
        // system dialog lists just the missing ones.
        List<String> permissions = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The request is skipped when all three permissions are granted. 1024 is the request code
        // that the activity's permission result callback receives.
        if (permissions.size() > 0) {
            String[] permissionArray = new String[permissions.size()];
            permissions.toArray(permissionArray);
            activity.requestPermissions(permissionArray, 1024);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039415L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportStatus(boolean canUsePersonalRecommend) {
        long start = System.currentTimeMillis();
        // Hands the consent flag to GlobalSetting.setAgreePrivacyStrategy, then logs it with the
        // source name as prefix.
        GlobalSetting.setAgreePrivacyStrategy(canUsePersonalRecommend);
        LogUtil.warn(null, getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + canUsePersonalRecommend);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039415L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long start = System.currentTimeMillis();
        // Parent attach logic runs first. The permission request follows only on API 23 or later.
        super.onActivityAttached(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039415L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取appId
     *
     * @return appId
     */
    public String getAppId() {
        long start = System.currentTimeMillis();
        // Logs and returns the current appId, which is still null if doLoad has not run.
        LogUtil.logInfo(null, getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appId);
        String result = this.appId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039415L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getTag() {
        long start = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039415L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @Override
    public void doLoad(Context context, AdRequestConfig adRequestConfig) {
        long start = System.currentTimeMillis();
        String categoryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The lookup order is the resolved ad unit id first, then the first entry of the category
        // list for a fixed key. For example, an empty unit id and a list of [a, b] yield a.
        appId = adRequestConfig.getResolvedAdUnitId();
        if (TextUtils.isEmpty(appId)) {
            List<String> categoryList = adRequestConfig.getCategorySelector(categoryKey);
            if (categoryList != null && categoryList.size() > 0) {
                appId = categoryList.get(0);
            }
        }
        // With no id from either source, only an error is logged. The SDK is not initialized and
        // pause is not called.
        if (TextUtils.isEmpty(appId)) {
            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039415L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 关闭应用安装状态采集
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        // 初始化SDK
        GDTAdSdk.init(context, appId);
        // Multi-process mode is switched on after GDTAdSdk.init. pause is reached only on this
        // success path.
        MultiProcessFlag.setMultiProcess(true);
        pause();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039415L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canShowAd(int adType) {
        long start = System.currentTimeMillis();
        // Only types 6 and 12 pass. isAvailable narrows this to 6 alone, so type 12 passes
        // canShowAd but is reported unavailable.
        boolean result = adType == 6 || adType == 12;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039415L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getPriority() {
        long start = System.currentTimeMillis();
        // The timed span contains no work; the method always returns the constant 30002.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039415L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 30002;
    }

    @Override
    public String getSourceName() {
        long start = System.currentTimeMillis();
        // This name is the prefix for the log lines written by reportStatus and getAppId.
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039415L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    @Override
    public boolean isAvailable(int adType) {
        long start = System.currentTimeMillis();
        // True for type 6 only; every other type, including 12, gives false.
        boolean result = adType == 6;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039415L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
