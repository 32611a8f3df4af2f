package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Says which kind of ad a GDT (优量汇) loader serves, by the loader's class: the loaders GDT's loader factory
 * (AdLoaderFactory2) makes for each ad type of the position config.
 */
public class AdSourceTypeMapper {

    public static AdSourceType resolveSourceType(AdLoader loader) {
        if (loader instanceof RewardVideoAdapter) {
            return AdSourceType.REWARD_VIDEO;
        }
        if (loader instanceof SplashAdAdapter) {
            return AdSourceType.SPLASH;
        }
        if (loader instanceof GdtBannerAd) {
            return AdSourceType.BANNER;
        }
        if (loader instanceof TencentInterstitialAd) {
            return AdSourceType.FULL_VIDEO;
        }
        if (loader instanceof GdtInterstitialAdapter) {
            return AdSourceType.INTERACTION;
        }
        if (loader instanceof TencentNativeAdLoader || loader instanceof UnifiedNativeAd
                || loader instanceof NativeExpressAdWrapper) {
            return AdSourceType.FEED;
        }
        return AdSourceType.OTHER;
    }
}
