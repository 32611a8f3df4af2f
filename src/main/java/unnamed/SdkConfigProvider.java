/*
 * Builds the SDK's AdRequestConfig from a LaunchConfig, shared constants, channel checks and app
 * resources, and caches it in a process-wide singleton. Callers take the instance from getInstance
 * and call buildConfig. The first call fixes the result, so LaunchConfig arguments passed on later
 * calls are ignored. buildLogConfigs turns the launch flags into the log categories handed to the
 * builder.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置提供类
 */
public class SdkConfigProvider {


    /**
     * 获取配置
     */
    public AdRequestConfig buildConfig(@NonNull LaunchConfig launchConfig) {
        // Only the first call builds; later calls return the stored config whatever launchConfig
        // they pass.
        if (config == null) {
            // Source type is 0 on the test channel, 2 on the secondary channel and 1 otherwise.
            // Max retry is 1 when AppSourceChecker reports a restriction, else 0. Settings kind is
            // a lambda, so the component config name is read when it is invoked, not while
            // building.
            AdRequestConfig.AdRequestConfigBuilder builder = AdRequestConfig.newBuilder()
                    .setSplashEnabled(launchConfig.splashFlag)
                    .setSourceType(DeviceInfoBuilder.isTestChannel() ? 0 : DeviceInfoBuilder.isSecondaryChannel() ? 2 : 1)
                    .setAppId(AppConstants5.constantKey21)
                    .setBannerId(AppConstants5.constantKey26)
                    .setSourceName(AppConstants5.constantKey27)
                    .setExtraId(AppConstants5.constantKey27)
                    .setAdDescription(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setCustomTitle(AppConstants5.constantKey43)
                    .setChannelId(ChannelReader.getChannel(AppHelper.getApplication()))
                    .setAppName(AppConstants5.constantKey67)
                    .setAdSourceType(AppConstants5.constantCode02)
                    .setAdType(AppConstants5.constantCode01)
                    .setNetworkName(AppHelper.getApplication().getResources().getString(R.string.app_name))
                    .setSettingsKind(() -> ComponentManager.Companion.getInstance().getConfig().getName())
                    .setAdTitle(AppConstants5.constantKey10)
                    .setDeepLink(AppConstants5.constantKey49)
                    .setCustomSubtitle(AppConstants5.constantKey50)
                    .setExtraTitle(AppConstants5.constantKey51)
                    .setCustomTag(AppConstants5.constantKey56)
                    .setLandingUrl(AppConstants5.constantKey57)
                    .setTrackingTag(AppConstants5.constantKey62)
                    .setPlacementName(AppConstants5.constantKey38)
                    .setInterstitialId(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .setResolvedAdUnitId(AppConstants5.constantKey63)
                    .setExtraParams(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setActivityClass(launchConfig.activityClass)
                    .setDebugEnabled(DebugConfig.isDebug())
                    .setPreloadEnabled(true)
                    .setPageTarget(EventReporter3.class)
                    .setAdsEnabled(AppSourceChecker.isNotBlockedChannel())
                    .setMaxRetry(AppSourceChecker.isRestricted() ? 1 : 0)
                    .setPriority(0)
                    .setCategoryIds(AppSourceChecker.getCheckList())
                    .setExtraInfo(new ConfigInterceptor())
                    .setSkipCheck(launchConfig.showCloseButton)
                    .setFeedTitle(EnvironmentChecker.resolveVariant(AppHelper.getApplication()))
                    .setChannelName(EnvironmentChecker.resolveSourceName())
                    .setLogConfigs(buildLogConfigs(launchConfig.flags));
            // Group id prefers constantKey69 and falls back to constantKey43 when that is null or
            // empty. Any Throwable here is swallowed, and the build still goes ahead.
            try {
                String key = AppConstants5.constantKey69;
                if (TextUtils.isEmpty(key)) {
                    builder.setGroupId(AppConstants5.constantKey43);

                } else {
                    builder.setGroupId(AppConstants5.constantKey69);

                }
            } catch (Throwable e) {
            }

            config = builder.build();
        }
        return config;
    }

    /**
     * 生成 LogConfig
     */
    private LogConfigE[] buildLogConfigs(BooleanFlags flags) {

        // Without flags the defaults are AD_LOAD and AD_SOURCE.
        if (flags == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        } else {
            // Each true flag appends one category in a fixed order. With only alpha and lambda
            // true the result is USER_TAG then AD_SOURCE. With every flag false it is an empty
            // array, not the defaults.
            List<LogConfigE> list = new ArrayList<>();
            if (flags.getAlpha()) {
                list.add(LogConfigE.USER_TAG);
            }

            if (flags.getBeta()) {
                list.add(LogConfigE.AD_STAT_UPLOAD_TAG);
            }

            if (flags.getGamma()) {
                list.add(LogConfigE.AD_STATIST_LOG);
            }

            if (flags.getDelta()) {
                list.add(LogConfigE.RECORD_AD_SHOW_COUNT);
            }

            if (flags.getEpsilon()) {
                list.add(LogConfigE.AD_LOAD);
            }

            if (flags.getZeta()) {
                list.add(LogConfigE.HIGH_ECPM);
            }

            if (flags.getEta()) {
                list.add(LogConfigE.NET_REQUEST);
            }

            if (flags.getTheta()) {
                list.add(LogConfigE.INNER_SENSORS_DATA);
            }

            if (flags.getIota()) {
                list.add(LogConfigE.WIND_CONTROL);
            }

            if (flags.getKappa()) {
                list.add(LogConfigE.BEHAVIOR);
            }

            if (flags.getLambda()) {
                list.add(LogConfigE.AD_SOURCE);
            }

            if (flags.getMu()) {
                list.add(LogConfigE.PUSH);
            }


            if (flags.getNu()) {
                list.add(LogConfigE.AD_LOADER_INTERCEPT);
            }
            return list.toArray(new LogConfigE[0]);
        }
    }

    /**
     * Assigned in the static block from InstanceHolder, so the singleton exists as soon as this
     * class is initialized rather than on the first getInstance call.
     */
    private static final SdkConfigProvider instance;
    /**
     * The cached result of buildConfig; since there is one instance, it is effectively global.
     */
    private AdRequestConfig config;

    //在第一次加载时加载进内存
    static {
        instance = InstanceHolder.getInstance();
    }

    /**
     * Private, so only code inside this class, including InstanceHolder, can create instances.
     */
    private SdkConfigProvider() {
    }

    /**
     * 获取单例对象实例
     */
    public static SdkConfigProvider getInstance() {
        return instance;
    }


    /**
     * Public, so InstanceHolder.getInstance and SdkConfigProvider.getInstance hand out the same
     * object.
     */
    public static class InstanceHolder {

        private static final SdkConfigProvider INSTANCE = new SdkConfigProvider();

        private InstanceHolder() {
        }

        public static SdkConfigProvider getInstance() {
            return INSTANCE;
        }
    }

}
