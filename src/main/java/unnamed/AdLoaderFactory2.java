/*
 * Picks and builds the AdLoader for one ad slot from two inputs: the controller's source name and
 * the slot config's ad type. A concrete loader is chosen only when the source name matches one
 * decoded constant, and then the ad type code selects the class; every loader gets the same six
 * constructor arguments. A null controller, a null config, any other source or an unlisted type
 * returns null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory2 {
    public static AdLoader createAdLoader(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener5, AdSlotState adSlotState, String str) {
        int adType;
        // With a null controller the name is empty, and "".hashCode() is 0, so the source check
        // below can never pass.
        String sourceName = baseAdController != null ? baseAdController.getSourceName() : "";
        // Acts as the match selector: 65535 means no source matched, and 0 means the decoded
        // source matched.
        char c = 65535;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        } else {
            // No branch below handles -1, so a null config always ends in a null loader.
            adType = -1;
        }
        AdLoader adLoader = null;
        // The hash is compared first as a cheap filter, and equals then confirms the match,
        // because different strings can share a hash.
        if (sourceName.hashCode() == 70423 && sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            c = 0;
        }
        if (c == 0) {
            // Only the codes 3, 6 to 13, 22 and 23 map to loaders. Any other code, for example 4,
            // leaves adLoader null.
            if (adType == 3) {
                adLoader = new NativeExpressAdWrapper(context, baseAdController, positionConfigItem, adListener5, adSlotState, str);
            } else if (adType == 22) {
                adLoader = new SplashAdLoader2(context, baseAdController, positionConfigItem, adListener5, adSlotState, str);
            } else if (adType == 23) {
                adLoader = new GdtInterstitialAd(context, baseAdController, positionConfigItem, adListener5, adSlotState, str);
            } else if (adType == 6) {
                adLoader = new RewardVideoAdapter(context, baseAdController, positionConfigItem, adListener5, adSlotState, str);
            } else if (adType == 7) {
                adLoader = new TencentNativeAdLoader(context, baseAdController, positionConfigItem, adListener5, adSlotState, str);
            } else if (adType == 8) {
                adLoader = new SplashAdAdapter(context, baseAdController, positionConfigItem, adListener5, adSlotState, str);
            } else if (adType == 9) {
                adLoader = new GdtBannerAd(context, baseAdController, positionConfigItem, adListener5, adSlotState, str);
            } else if (adType == 10) {
                adLoader = new GdtInterstitialAdapter(context, baseAdController, positionConfigItem, adListener5, adSlotState, str);
            } else if (adType == 11) {
                adLoader = new UnifiedNativeAd(context, baseAdController, positionConfigItem, adListener5, adSlotState, str);
            } else if (adType == 12) {
                adLoader = new TencentInterstitialAd(context, baseAdController, positionConfigItem, adListener5, adSlotState, str);
            } else if (adType == 13) {
                adLoader = new RewardVideoLoader2(context, baseAdController, positionConfigItem, adListener5, adSlotState, str);
            }
        }
        // Null here means no loader applies, not that something failed.
        return adLoader;
    }
}
